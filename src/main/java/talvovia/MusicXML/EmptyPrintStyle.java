package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The empty-print-style type represents an empty element with print-style attribute group.
 * 
 * <p>Java class for empty-print-style complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "empty-print-style")
public class EmptyPrintStyle {

}
