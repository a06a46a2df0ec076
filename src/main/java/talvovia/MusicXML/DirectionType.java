package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Textual direction types may have more than 1 component due to multiple fonts.
 * 
 * <p>Java class for direction-type complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="direction-type">
 *   &lt;choice>
 *     &lt;element name="words" type="{}formatted-text" maxOccurs="unbounded"/>
 *   &lt;/choice>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "direction-type", propOrder = {
    "words"
})
public class DirectionType {

    // Only words are bound. A direction-type holding anything else (dynamics, wedge, metronome,
    // ...) reads with an empty list.
    protected List<FormattedText> words;

    /**
     * Gets the value of the words property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the words property. For example, to add a new item:
     * <pre>
     *    getWords().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FormattedText }
     */
    public List<FormattedText> getWords() {
        if (words == null) {
            words = new ArrayList<FormattedText>();
        }
        return this.words;
    }

}
