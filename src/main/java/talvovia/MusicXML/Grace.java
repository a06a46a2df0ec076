package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The grace type indicates the presence of a grace note.
 * 
 * <p>Java class for grace complex type. Only the type is declared: its content is not bound, so
 * only the presence of the element is read, and it is written back empty.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "grace")
public class Grace {

}
