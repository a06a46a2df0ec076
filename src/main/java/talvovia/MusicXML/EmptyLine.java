package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The empty-line type represents an empty element with line-shape, line-type, line-length,
 * dashed-formatting, print-style and placement attributes.
 * 
 * <p>Java class for empty-line complex type. Only the type is declared: its content is not bound,
 * so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "empty-line")
public class EmptyLine {

}
