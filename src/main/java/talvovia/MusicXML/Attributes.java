package talvovia.MusicXML;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The attributes element contains musical information that typically changes on measure boundaries.
 * This includes key and time signatures, clefs, transpositions, and staving.
 * 
 * <p>Java class for attributes complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="attributes">
 *   &lt;sequence>
 *     &lt;element name="divisions" type="{}positive-divisions" minOccurs="0"/>
 *     &lt;element name="key" type="{}key" maxOccurs="unbounded" minOccurs="0"/>
 *     &lt;element name="time" type="{}time" maxOccurs="unbounded" minOccurs="0"/>
 *     &lt;element name="clef" type="{}clef" maxOccurs="unbounded" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attributes", propOrder = {
    "divisions",
    "key",
    "time",
    "clef"
})
public class Attributes {

    // Divisions per quarter note, the unit of every duration, backup and forward that follows. Null
    // when this attributes element does not change it. Staves, part-symbol, instruments,
    // staff-details, transpose, directive and measure-style are not bound.
    protected BigDecimal divisions;
    protected List<Key> key;
    protected List<Time> time;
    protected List<Clef> clef;

    /**
     * Gets the value of the divisions property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     */
    public BigDecimal getDivisions() {
        return divisions;
    }

    /**
     * Sets the value of the divisions property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     */
    public void setDivisions(BigDecimal value) {
        this.divisions = value;
    }

    /**
     * Gets the value of the key property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the key property. For example, to add a new item:
     * <pre>
     *    getKey().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Key }
     */
    public List<Key> getKey() {
        if (key == null) {
            key = new ArrayList<Key>();
        }
        return this.key;
    }

    /**
     * Gets the value of the time property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the time property. For example, to add a new item:
     * <pre>
     *    getTime().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Time }
     */
    public List<Time> getTime() {
        if (time == null) {
            time = new ArrayList<Time>();
        }
        return this.time;
    }

    /**
     * Gets the value of the clef property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the clef property. For example, to add a new item:
     * <pre>
     *    getClef().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Clef }
     */
    public List<Clef> getClef() {
        if (clef == null) {
            clef = new ArrayList<Clef>();
        }
        return this.clef;
    }

    /**
     * 
     * Directives are like directions, but can be grouped together with attributes for
     * convenience. This is typically used for tempo markings at the beginning of a piece of
     * music.
     * 
     * <p>Java class for anonymous complex type. Only the type is declared: its content is not
     * bound.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Directive {

    }

}
