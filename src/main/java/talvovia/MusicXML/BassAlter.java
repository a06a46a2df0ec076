package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The bass-alter type represents the chromatic alteration of the bass of the current chord within
 * the harmony element.
 * 
 * <p>Java class for bass-alter complex type. Only the type is declared: its content is not bound,
 * so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bass-alter")
public class BassAlter {

}
