package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The empty-trill-sound type represents an empty element with print-style, placement, and
 * trill-sound attributes.
 * 
 * <p>Java class for empty-trill-sound complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "empty-trill-sound")
public class EmptyTrillSound {

}
