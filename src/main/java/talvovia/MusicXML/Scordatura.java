package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Scordatura string tunings are represented by a series of accord elements, similar to the
 * staff-tuning elements.
 * 
 * <p>Java class for scordatura complex type. Only the type is declared: its content is not bound,
 * so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "scordatura")
public class Scordatura {

}
