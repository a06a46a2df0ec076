package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The content of the degree-value type is a number indicating the degree of the chord (1 for the
 * root, 3 for third, etc).
 * 
 * <p>Java class for degree-value complex type. Only the type is declared: its content is not bound,
 * so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "degree-value")
public class DegreeValue {

}
