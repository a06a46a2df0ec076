package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The empty-print-style-align-object type represents an empty element with print-object and
 * print-style-align attribute groups.
 * 
 * <p>Java class for empty-print-object-style-align complex type. Only the type is declared: its
 * content is not bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "empty-print-object-style-align")
public class EmptyPrintObjectStyleAlign {

}
