package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The credit type represents the appearance of the title, composer, arranger, lyricist, copyright,
 * dedication, and other text and graphics that commonly appear on the first page of a score.
 * 
 * <p>Java class for credit complex type. Only the type is declared: its content is not bound, so it
 * is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "credit")
public class Credit {

}
