package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The octave shift type indicates where notes are shifted up or down from their true pitched values
 * because of printing difficulty.
 * 
 * <p>Java class for octave-shift complex type. Only the type is declared: its content is not bound,
 * so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "octave-shift")
public class OctaveShift {

}
