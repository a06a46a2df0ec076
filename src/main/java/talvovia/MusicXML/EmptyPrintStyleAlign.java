package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The empty-print-style-align type represents an empty element with print-style-align attribute
 * group.
 * 
 * <p>Java class for empty-print-style-align complex type. Only the type is declared: its content is
 * not bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "empty-print-style-align")
public class EmptyPrintStyleAlign {

}
