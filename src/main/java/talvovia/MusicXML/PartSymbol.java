package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The part-symbol type indicates how a symbol for a multi-staff part is indicated in the score;
 * brace is the default value.
 * 
 * <p>Java class for part-symbol complex type. Only the type is declared: its content is not bound,
 * so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "part-symbol")
public class PartSymbol {

}
