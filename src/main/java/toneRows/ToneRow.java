package toneRows;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * A twelve-tone row as pitch-class numbers 0-11 in row order, and whether its matrix
 *          shows note names rather than numbers.
 *       
 * 
 * <p>Java class for toneRow complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="toneRow">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pitchClassNumber" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded"/>
 *         &lt;element name="showNoteNames" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "toneRow", propOrder = {
    "pitchClassNumber",
    "showNoteNames"
})
public class ToneRow {

    // A repeated element, so the list holds one Integer per pitchClassNumber element.
    @XmlElement(type = Integer.class)
    protected List<Integer> pitchClassNumber;
    protected boolean showNoteNames;

    /**
     * Gets the value of the pitchClassNumber property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pitchClassNumber property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getPitchClassNumber() {
        if (pitchClassNumber == null) {
            pitchClassNumber = new ArrayList<Integer>();
        }
        return this.pitchClassNumber;
    }

    /**
     * Gets the value of the showNoteNames property.
     * 
     */
    public boolean isShowNoteNames() {
        return showNoteNames;
    }

    /**
     * Sets the value of the showNoteNames property.
     * 
     */
    public void setShowNoteNames(boolean value) {
        this.showNoteNames = value;
    }

}
