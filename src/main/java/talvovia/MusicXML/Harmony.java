package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The harmony type represents harmony analysis, including chord symbols in popular music as well as
 * functional harmony analysis in classical music. If there are alternate harmonies possible, this
 * can be specified using multiple harmony elements differentiated by type.
 * 
 * <p>Java class for harmony complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="harmony">
 *   &lt;sequence>
 *     &lt;group ref="{}harmony-chord" maxOccurs="unbounded"/>  ((root | function), kind)
 *     &lt;element name="level" type="{}level" minOccurs="0"/>
 *   &lt;/sequence>
 *   &lt;attribute name="type" type="{}harmony-type" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "harmony", propOrder = {
    "harmonyChord",
    "level"
})
public class Harmony {

    // The harmony-chord groups in document order: a Root or a function (StyleText), then its Kind,
    // repeated for each chord of the harmony. MusicXMLWriter writes a second function and kind pair
    // for a tonicization. Root has no bound content, so only its presence is read; inversion, bass
    // and degree are skipped on reading.
    @XmlElements({
        @XmlElement(name = "root", type = Root.class),
        @XmlElement(name = "function", type = StyleText.class),
        @XmlElement(name = "kind", type = Kind.class)
    })
    protected List<Object> harmonyChord;
    // Frame, offset, footnote and staff are not bound.
    protected Level level;
    // "explicit", "implied" or "alternate"; null when absent. The other attributes are not bound.
    @XmlAttribute(name = "type")
    protected HarmonyType type;

    /**
     * Gets the value of the harmonyChord property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the harmonyChord property. For example, to add a new item:
     * <pre>
     *    getHarmonyChord().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Root }
     * {@link StyleText }
     * {@link Kind }
     */
    public List<Object> getHarmonyChord() {
        if (harmonyChord == null) {
            harmonyChord = new ArrayList<Object>();
        }
        return this.harmonyChord;
    }

    /**
     * Gets the value of the level property.
     * 
     * @return
     *     possible object is
     *     {@link Level }
     */
    public Level getLevel() {
        return level;
    }

    /**
     * Sets the value of the level property.
     * 
     * @param value
     *     allowed object is
     *     {@link Level }
     */
    public void setLevel(Level value) {
        this.level = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link HarmonyType }
     */
    public HarmonyType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link HarmonyType }
     */
    public void setType(HarmonyType value) {
        this.type = value;
    }

}
