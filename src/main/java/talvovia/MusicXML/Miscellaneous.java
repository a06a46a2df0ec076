package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * If a program has other metadata not yet supported in the MusicXML format, it can go in the
 * miscellaneous element.
 * 
 * <p>Java class for miscellaneous complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "miscellaneous")
public class Miscellaneous {

}
