package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * If a program has other metadata not yet supported in the MusicXML format, each type of metadata
 * can go in a miscellaneous-field element.
 * 
 * <p>Java class for miscellaneous-field complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "miscellaneous-field")
public class MiscellaneousField {

}
