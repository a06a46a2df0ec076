package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * A direction is a musical indication that is not necessarily attached to a specific note. Two or
 * more may be combined to indicate words followed by the start of a dashed line, the end of a wedge
 * followed by dynamics, etc.
 * 
 * <p>Java class for direction complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="direction">
 *   &lt;sequence>
 *     &lt;element name="direction-type" type="{}direction-type" maxOccurs="unbounded"/>
 *     &lt;element name="sound" type="{}sound" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "direction", propOrder = {
    "directionType",
    "sound"
})
public class Direction {

    @XmlElement(name = "direction-type", required = true)
    protected List<DirectionType> directionType;
    // Playback of the direction, for example its tempo. Offset, voice, staff and the attributes are
    // not bound.
    protected Sound sound;

    /**
     * Gets the value of the directionType property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the directionType property. For example, to add a new item:
     * <pre>
     *    getDirectionType().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DirectionType }
     */
    public List<DirectionType> getDirectionType() {
        if (directionType == null) {
            directionType = new ArrayList<DirectionType>();
        }
        return this.directionType;
    }

    /**
     * Gets the value of the sound property.
     * 
     * @return
     *     possible object is
     *     {@link Sound }
     */
    public Sound getSound() {
        return sound;
    }

    /**
     * Sets the value of the sound property.
     * 
     * @param value
     *     allowed object is
     *     {@link Sound }
     */
    public void setSound(Sound value) {
        this.sound = value;
    }

}
