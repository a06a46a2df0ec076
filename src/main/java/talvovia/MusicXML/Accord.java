package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The accord type represents the tuning of a single string in the scordatura element.
 * 
 * <p>Java class for accord complex type. Only the type is declared: its content is not bound, so it
 * is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accord")
public class Accord {

}
