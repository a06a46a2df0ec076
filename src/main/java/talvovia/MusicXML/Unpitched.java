package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The unpitched type represents musical elements that are notated on the staff but lack definite
 * pitch, such as unpitched percussion and speaking voice.
 * 
 * <p>Java class for unpitched complex type. Only the type is declared: its content is not bound, so
 * only the presence of the element is read, and it is written back empty.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "unpitched")
public class Unpitched {

}
