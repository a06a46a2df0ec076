package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The tie element indicates that a tie begins or ends with this note. The tie element indicates
 * sound; the tied element indicates notation.
 * 
 * <p>Java class for tie complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="tie">
 *   &lt;attribute name="type" use="required" type="{}start-stop" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tie")
public class Tie {

    // Written as "start" or "stop" through the @XmlEnumValue of StartStop. The time-only attribute
    // is not bound.
    @XmlAttribute(name = "type", required = true)
    protected StartStop type;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link StartStop }
     */
    public StartStop getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link StartStop }
     */
    public void setType(StartStop value) {
        this.type = value;
    }

}
