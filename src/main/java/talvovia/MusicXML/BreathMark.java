package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The breath-mark element indicates a place to take a breath.
 * 
 * <p>Java class for breath-mark complex type. Only the type is declared: its content is not bound,
 * so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "breath-mark")
public class BreathMark {

}
