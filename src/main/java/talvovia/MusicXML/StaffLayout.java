package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Staff layout includes the vertical distance from the bottom line of the previous staff in this
 * system to the top line of the staff specified by the number attribute.
 * 
 * <p>Java class for staff-layout complex type. Only the type is declared: its content is not bound,
 * so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "staff-layout")
public class StaffLayout {

}
