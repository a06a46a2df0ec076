package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Brackets are combined with words in a variety of modern directions.
 * 
 * <p>Java class for bracket complex type. Only the type is declared: its content is not bound, so
 * it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bracket")
public class Bracket {

}
