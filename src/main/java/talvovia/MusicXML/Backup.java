package talvovia.MusicXML;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The backup and forward elements are required to coordinate multiple voices in one part, including
 * music on multiple staves. The backup type is generally used to move between voices and staves.
 * Duration values should always be positive.
 * 
 * <p>Java class for backup complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="backup">
 *   &lt;sequence>
 *     &lt;element name="duration" type="{}positive-divisions"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "backup", propOrder = {
    "duration"
})
public class Backup {

    // In divisions of a quarter note. BigDecimal.equals also compares the scale, so "480" and
    // "480.0" are not equal.
    @XmlElement(required = true)
    protected BigDecimal duration;

    /**
     * Gets the value of the duration property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     */
    public BigDecimal getDuration() {
        return duration;
    }

    /**
     * Sets the value of the duration property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     */
    public void setDuration(BigDecimal value) {
        this.duration = value;
    }

}
