package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Notations refer to musical notations, not XML notations. Multiple notations are allowed in order
 * to represent multiple editorial levels.
 * 
 * <p>Java class for notations complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="notations">
 *   &lt;choice maxOccurs="unbounded" minOccurs="0">
 *     &lt;element name="tied" type="{}tied"/>
 *     &lt;element name="arpeggiate" type="{}arpeggiate"/>
 *     &lt;element name="accidental-mark" type="{}accidental-mark"/>
 *   &lt;/choice>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notations", propOrder = {
    "tiedOrSlurOrTuplet"
})
public class Notations {

    // Only the notations with a complete binding are listed. Slurs, tuplets, glissandos, slides,
    // ornaments, technical marks, articulations, dynamics, fermatas, non-arpeggiate and
    // other-notation are skipped on reading.
    @XmlElements({
        @XmlElement(name = "tied", type = Tied.class),
        @XmlElement(name = "arpeggiate", type = Arpeggiate.class),
        @XmlElement(name = "accidental-mark", type = AccidentalMark.class)
    })
    protected List<Object> tiedOrSlurOrTuplet;

    /**
     * Gets the value of the tiedOrSlurOrTuplet property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the tiedOrSlurOrTuplet property. For example, to add a new item:
     * <pre>
     *    getTiedOrSlurOrTuplet().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Tied }
     * {@link Arpeggiate }
     * {@link AccidentalMark }
     */
    public List<Object> getTiedOrSlurOrTuplet() {
        if (tiedOrSlurOrTuplet == null) {
            tiedOrSlurOrTuplet = new ArrayList<Object>();
        }
        return this.tiedOrSlurOrTuplet;
    }

}
