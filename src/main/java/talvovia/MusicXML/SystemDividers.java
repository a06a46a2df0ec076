package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The system-dividers element indicates the presence or absence of system dividers (also known as
 * system separation marks) between systems displayed on the same page.
 * 
 * <p>Java class for system-dividers complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "system-dividers")
public class SystemDividers {

}
