package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The root type indicates a pitch like C, D, E vs. a scale degree like 1, 2, 3.
 * 
 * <p>Java class for root complex type. Only the type is declared: its content is not bound, so only
 * the presence of the element is read, and it is written back empty.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "root")
public class Root {

}
