package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * A tuplet element is present when a tuplet is to be displayed graphically, in addition to the
 * sound data provided by the time-modification elements.
 * 
 * <p>Java class for tuplet complex type. Only the type is declared: its content is not bound, so it
 * is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tuplet")
public class Tuplet {

}
