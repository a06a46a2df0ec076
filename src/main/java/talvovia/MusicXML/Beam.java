package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Beam values include begin, continue, end, forward hook, and backward hook.
 * 
 * <p>Java class for beam complex type. Only the type is declared: its content is not bound, so it
 * is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "beam")
public class Beam {

}
