package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The accordion-registration type is used for accordion registration symbols.
 * 
 * <p>Java class for accordion-registration complex type. Only the type is declared: its content is
 * not bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accordion-registration")
public class AccordionRegistration {

}
