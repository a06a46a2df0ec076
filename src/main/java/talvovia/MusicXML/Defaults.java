package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The defaults type specifies score-wide defaults for scaling, layout, and appearance.
 * 
 * <p>Java class for defaults complex type. Only the type is declared: its content is not bound, so
 * it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "defaults")
public class Defaults {

}
