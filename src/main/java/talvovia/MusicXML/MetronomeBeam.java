package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The metronome-beam type works like the beam type in defining metric relationships, but does not
 * include all the attributes available in the beam type.
 * 
 * <p>Java class for metronome-beam complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "metronome-beam")
public class MetronomeBeam {

}
