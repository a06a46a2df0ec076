package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The bookmark type serves as a well-defined target for an incoming simple XLink.
 * 
 * <p>Java class for bookmark complex type. Only the type is declared: its content is not bound, so
 * it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookmark")
public class Bookmark {

}
