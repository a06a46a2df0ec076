package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The non-arpeggiate type indicates that this note is at the top or bottom of a bracket indicating
 * to not arpeggiate these notes.
 * 
 * <p>Java class for non-arpeggiate complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "non-arpeggiate")
public class NonArpeggiate {

}
