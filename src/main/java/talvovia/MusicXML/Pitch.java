package talvovia.MusicXML;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Pitch is represented as a combination of the step of the diatonic scale, the chromatic
 * alteration, and the octave.
 * 
 * <p>Java class for pitch complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="pitch">
 *   &lt;sequence>
 *     &lt;element name="step" type="{}step"/>
 *     &lt;element name="alter" type="{}semitones" minOccurs="0"/>
 *     &lt;element name="octave" type="{}octave"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pitch", propOrder = {
    "step",
    "alter",
    "octave"
})
public class Pitch {

    @XmlElement(required = true)
    protected Step step;
    // Chromatic alteration in semitones, for example -1 for flat; decimal so that microtones can be
    // given. Null when absent, which means 0.
    protected BigDecimal alter;
    // 0 to 9, with octave 4 starting at middle C. A required element, so it is an int.
    protected int octave;

    /**
     * Gets the value of the step property.
     * 
     * @return
     *     possible object is
     *     {@link Step }
     */
    public Step getStep() {
        return step;
    }

    /**
     * Sets the value of the step property.
     * 
     * @param value
     *     allowed object is
     *     {@link Step }
     */
    public void setStep(Step value) {
        this.step = value;
    }

    /**
     * Gets the value of the alter property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     */
    public BigDecimal getAlter() {
        return alter;
    }

    /**
     * Sets the value of the alter property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     */
    public void setAlter(BigDecimal value) {
        this.alter = value;
    }

    /**
     * Gets the value of the octave property.
     * 
     */
    public int getOctave() {
        return octave;
    }

    /**
     * Sets the value of the octave property.
     * 
     */
    public void setOctave(int value) {
        this.octave = value;
    }

}
