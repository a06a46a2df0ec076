package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The hammer-on and pull-off elements are used in guitar and fretted instrument notation.
 * 
 * <p>Java class for hammer-on-pull-off complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hammer-on-pull-off")
public class HammerOnPullOff {

}
