package talvovia.MusicXML;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Clefs are represented by a combination of sign, line, and clef-octave-change elements.
 * 
 * <p>Java class for clef complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="clef">
 *   &lt;sequence>
 *     &lt;element name="sign" type="{}clef-sign"/>
 *     &lt;element name="line" type="{}staff-line" minOccurs="0"/>
 *     &lt;element name="clef-octave-change" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clef", propOrder = {
    "sign",
    "line",
    "clefOctaveChange"
})
public class Clef {

    @XmlElement(required = true)
    protected ClefSign sign;
    // Staff line counted from the bottom; null leaves the default for the sign.
    protected BigInteger line;
    // Octaves to transpose, for example -1 for a tenor G clef; null when absent.
    @XmlElement(name = "clef-octave-change")
    protected BigInteger clefOctaveChange;

    /**
     * Sets the value of the sign property.
     * 
     * @param value
     *     allowed object is
     *     {@link ClefSign }
     */
    public void setSign(ClefSign value) {
        this.sign = value;
    }

    /**
     * Sets the value of the line property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     */
    public void setLine(BigInteger value) {
        this.line = value;
    }

    /**
     * Sets the value of the clefOctaveChange property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     */
    public void setClefOctaveChange(BigInteger value) {
        this.clefOctaveChange = value;
    }

}
