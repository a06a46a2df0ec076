package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Time signatures are represented by the beats element for the numerator and the beat-type element
 * for the denominator.
 * 
 * <p>Java class for time complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="time">
 *   &lt;sequence maxOccurs="unbounded">
 *     &lt;element name="beats" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     &lt;element name="beat-type" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "time", propOrder = {
    "timeSignature"
})
public class Time {

    // beats and beat-type pairs in document order; the name of each JAXBElement tells which is
    // which. Both are text, since beats may read "3+2". Build the entries with
    // ObjectFactory.createTimeBeats and createTimeBeatType. senza-misura and interchangeable are
    // not bound.
    @XmlElementRefs({
        @XmlElementRef(name = "beats", type = JAXBElement.class),
        @XmlElementRef(name = "beat-type", type = JAXBElement.class)
    })
    protected List<JAXBElement<java.lang.String>> timeSignature;

    /**
     * Gets the value of the timeSignature property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the timeSignature property. For example, to add a new item:
     * <pre>
     *    getTimeSignature().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link java.lang.String }{@code >} }
     */
    public List<JAXBElement<java.lang.String>> getTimeSignature() {
        if (timeSignature == null) {
            timeSignature = new ArrayList<JAXBElement<java.lang.String>>();
        }
        return this.timeSignature;
    }

}
