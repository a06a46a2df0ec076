package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The barre element indicates placing a finger over multiple strings on a single fret.
 * 
 * <p>Java class for barre complex type. Only the type is declared: its content is not bound, so it
 * is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "barre")
public class Barre {

}
