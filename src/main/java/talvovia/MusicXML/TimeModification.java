package talvovia.MusicXML;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Time modification indicates tuplets, double-note tremolos, and other durational changes. A
 * time-modification element shows how the cumulative, sounding effect of tuplets and double-note
 * tremolos compare to the written note type represented by the type and dot elements.
 * 
 * <p>Java class for time-modification complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="time-modification">
 *   &lt;sequence>
 *     &lt;element name="actual-notes" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *     &lt;element name="normal-notes" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "time-modification", propOrder = {
    "actualNotes",
    "normalNotes"
})
public class TimeModification {

    // For a triplet of eighths: 3 actual notes in the time of 2 normal notes. normal-type and
    // normal-dot are not bound.
    @XmlElement(name = "actual-notes", required = true)
    protected BigInteger actualNotes;
    @XmlElement(name = "normal-notes", required = true)
    protected BigInteger normalNotes;

    /**
     * Sets the value of the actualNotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     */
    public void setActualNotes(BigInteger value) {
        this.actualNotes = value;
    }

    /**
     * Sets the value of the normalNotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     */
    public void setNormalNotes(BigInteger value) {
        this.normalNotes = value;
    }

}
