package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The beat-repeat type is used to indicate that a single beat (but possibly many notes) is
 * repeated.
 * 
 * <p>Java class for beat-repeat complex type. Only the type is declared: its content is not bound,
 * so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "beat-repeat")
public class BeatRepeat {

}
