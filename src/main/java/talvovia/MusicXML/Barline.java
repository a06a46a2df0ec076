package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * If a barline is other than a normal single barline, it should be represented by a barline type
 * that describes it.
 * 
 * <p>Java class for barline complex type. Only the type is declared: its content is not bound, so
 * it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "barline")
public class Barline {

}
