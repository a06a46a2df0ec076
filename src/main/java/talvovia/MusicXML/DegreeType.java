package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The degree-type type indicates if this degree is an addition, alteration, or subtraction relative
 * to the kind of the current chord.
 * 
 * <p>Java class for degree-type complex type. Only the type is declared: its content is not bound,
 * so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "degree-type")
public class DegreeType {

}
