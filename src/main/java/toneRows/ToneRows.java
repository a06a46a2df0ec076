package toneRows;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The tone rows of the open tone-row analysis dialogs (the .trx file), one for each
 *          dialog, in the order the dialogs were opened.
 *       
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="toneRow" type="{}toneRow" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "toneRow"
})
@XmlRootElement(name = "toneRows")
public class ToneRows {

    // The element's type is the named complex type toneRow, so ToneRow is a top-level class.
    protected List<ToneRow> toneRow;

    /**
     * Gets the value of the toneRow property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the toneRow property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ToneRow }
     * 
     * 
     */
    public List<ToneRow> getToneRow() {
        if (toneRow == null) {
            toneRow = new ArrayList<ToneRow>();
        }
        return this.toneRow;
    }

}
