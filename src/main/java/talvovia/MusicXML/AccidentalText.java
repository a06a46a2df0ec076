package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The accidental-text type represents an element with an accidental value and text-formatting
 * attributes.
 * 
 * <p>Java class for accidental-text complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accidental-text")
public class AccidentalText {

}
