package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The metronome-tuplet type uses the same element structure as the time-modification element along
 * with some attributes from the tuplet element.
 * 
 * <p>Java class for metronome-tuplet complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "metronome-tuplet")
public class MetronomeTuplet {

}
