package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The note-size type indicates the percentage of the regular note size to use for notes with a cue
 * and large size as defined in the type element.
 * 
 * <p>Java class for note-size complex type. Only the type is declared: its content is not bound, so
 * it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "note-size")
public class NoteSize {

}
