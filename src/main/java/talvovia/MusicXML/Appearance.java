package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The appearance type controls general graphical settings for the music's final form appearance on
 * a printed page of display.
 * 
 * <p>Java class for appearance complex type. Only the type is declared: its content is not bound,
 * so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "appearance")
public class Appearance {

}
