package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The bass type is used to indicate a bass note in popular music chord symbols, e.g. G/C.
 * 
 * <p>Java class for bass complex type. Only the type is declared: its content is not bound, so it
 * is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bass")
public class Bass {

}
