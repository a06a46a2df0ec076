package talvovia.MusicXML;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The key type represents a key signature. Both traditional and non-traditional key signatures are
 * supported.
 * 
 * <p>Java class for key complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="key">
 *   &lt;sequence>
 *     &lt;element name="fifths" type="{}fifths"/>
 *     &lt;element name="mode" type="{}mode" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "key", propOrder = {
    "fifths",
    "mode"
})
public class Key {

    // Traditional keys only: the signed number of sharps (positive) or flats (negative). Cancel and
    // the key-step, key-alter and key-octave forms are not bound, so a non-traditional key reads
    // with fifths null.
    @XmlElement(required = true)
    protected BigInteger fifths;
    // xs:string, not an enum: "major" and "minor" as well as the church modes and "none".
    protected java.lang.String mode;

    /**
     * Gets the value of the fifths property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     */
    public BigInteger getFifths() {
        return fifths;
    }

    /**
     * Sets the value of the fifths property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     */
    public void setFifths(BigInteger value) {
        this.fifths = value;
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String }
     */
    public java.lang.String getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     */
    public void setMode(java.lang.String value) {
        this.mode = value;
    }

}
