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
 * The part-list identifies the different musical parts in this document. Each part has an ID that
 * is used later within the musical data.
 * 
 * <p>Java class for part-list complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="part-list">
 *   &lt;sequence>
 *     &lt;element name="score-part" type="{}score-part" maxOccurs="unbounded"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "part-list", propOrder = {
    "partGroupOrScorePart"
})
public class PartList {

    // Only score-part is bound. part-group elements (braces and brackets) are skipped on reading,
    // so the list holds ScorePart objects only, in document order.
    @XmlElements({
        @XmlElement(name = "score-part", type = ScorePart.class)
    })
    protected List<Object> partGroupOrScorePart;

    /**
     * Gets the value of the partGroupOrScorePart property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the partGroupOrScorePart property. For example, to add a new
     * item:
     * <pre>
     *    getPartGroupOrScorePart().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ScorePart }
     */
    public List<Object> getPartGroupOrScorePart() {
        if (partGroupOrScorePart == null) {
            partGroupOrScorePart = new ArrayList<Object>();
        }
        return this.partGroupOrScorePart;
    }

}
