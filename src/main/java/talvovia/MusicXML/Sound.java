package talvovia.MusicXML;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The sound element contains general playback parameters. They can stand alone within a
 * part/measure, or be a component element within a direction. Tempo is expressed in quarter notes
 * per minute.
 * 
 * <p>Java class for sound complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="sound">
 *   &lt;attribute name="tempo" type="{}non-negative-decimal" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sound")
public class Sound {

    // Quarter notes per minute; null when the sound sets no tempo. The other playback attributes
    // and the content are not bound.
    @XmlAttribute(name = "tempo")
    protected BigDecimal tempo;

    /**
     * Gets the value of the tempo property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     */
    public BigDecimal getTempo() {
        return tempo;
    }

    /**
     * Sets the value of the tempo property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     */
    public void setTempo(BigDecimal value) {
        this.tempo = value;
    }

}
