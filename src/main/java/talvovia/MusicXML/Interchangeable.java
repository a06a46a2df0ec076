package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The interchangeable type is used to represent the second in a pair of interchangeable dual time
 * signatures, such as the 6/8 in 3/4 (6/8).
 * 
 * <p>Java class for interchangeable complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "interchangeable")
public class Interchangeable {

}
