package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Articulations and accents are grouped together here.
 * 
 * <p>Java class for articulations complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "articulations")
public class Articulations {

}
