package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The bass-step type represents the pitch step of the bass of the current chord within the harmony
 * element.
 * 
 * <p>Java class for bass-step complex type. Only the type is declared: its content is not bound, so
 * it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bass-step")
public class BassStep {

}
