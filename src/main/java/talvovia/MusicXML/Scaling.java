package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Margins, page sizes, and distances are all measured in tenths to keep MusicXML data in a
 * consistent coordinate system as much as possible.
 * 
 * <p>Java class for scaling complex type. Only the type is declared: its content is not bound, so
 * it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "scaling")
public class Scaling {

}
