package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The first-fret type indicates which fret is shown in the top space of the frame; it is fret 1 if
 * the element is not present.
 * 
 * <p>Java class for first-fret complex type. Only the type is declared: its content is not bound,
 * so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "first-fret")
public class FirstFret {

}
