package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The midi-instrument type defines MIDI 1.0 instrument playback. The id attribute refers to the
 * score-instrument affected by the change.
 * 
 * <p>Java class for midi-instrument complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="midi-instrument">
 *   &lt;sequence>
 *     &lt;element name="midi-program" type="{}midi-128" minOccurs="0"/>
 *   &lt;/sequence>
 *   &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "midi-instrument", propOrder = {
    "midiProgram"
})
public class MidiInstrument {

    // 1 to 128, one more than the General MIDI program code. Null when absent.
    @XmlElement(name = "midi-program")
    protected Integer midiProgram;
    // An IDREF holding the ScoreInstrument itself, which must be in the same tree.
    @XmlAttribute(name = "id", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object id;

    /**
     * Gets the value of the midiProgram property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     */
    public Integer getMidiProgram() {
        return midiProgram;
    }

    /**
     * Sets the value of the midiProgram property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     */
    public void setMidiProgram(Integer value) {
        this.midiProgram = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     */
    public Object getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     */
    public void setId(Object value) {
        this.id = value;
    }

}
