package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The arrow element represents an arrow used for a musical technical indication.
 * 
 * <p>Java class for arrow complex type. Only the type is declared: its content is not bound, so it
 * is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "arrow")
public class Arrow {

}
