package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The other-appearance type is used to define any graphical settings not yet in the current version
 * of the MusicXML format.
 * 
 * <p>Java class for other-appearance complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "other-appearance")
public class OtherAppearance {

}
