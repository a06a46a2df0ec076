package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The notehead-text type represents text that is displayed inside a notehead, as is done in some
 * educational music.
 * 
 * <p>Java class for notehead-text complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notehead-text")
public class NoteheadText {

}
