package talvovia.MusicXML;

import java.math.BigDecimal;
import java.math.BigInteger;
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
 * Notes are the most common type of MusicXML data. The MusicXML format distinguishes between
 * elements used for sound information and elements used for notation information (e.g., tie is used
 * for sound, tied for notation). Thus grace notes do not have a duration element.
 * 
 * <p>Java class for note complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="note">
 *   &lt;sequence>
 *     &lt;choice>
 *       &lt;sequence>
 *         &lt;element name="grace" type="{}grace"/>
 *         &lt;group ref="{}full-note"/>  (chord?, (pitch | unpitched | rest))
 *         &lt;element name="tie" type="{}tie" maxOccurs="2" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;sequence>
 *         &lt;element name="cue" type="{}empty"/>
 *         &lt;group ref="{}full-note"/>
 *         &lt;element name="duration" type="{}positive-divisions"/>
 *       &lt;/sequence>
 *       &lt;sequence>
 *         &lt;group ref="{}full-note"/>
 *         &lt;element name="duration" type="{}positive-divisions"/>
 *         &lt;element name="tie" type="{}tie" maxOccurs="2" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/choice>
 *     &lt;element name="instrument" type="{}instrument" minOccurs="0"/>
 *     &lt;element name="voice" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     &lt;element name="type" type="{}note-type" minOccurs="0"/>
 *     &lt;element name="dot" type="{}empty-placement" maxOccurs="unbounded" minOccurs="0"/>
 *     &lt;element name="accidental" type="{}accidental" minOccurs="0"/>
 *     &lt;element name="time-modification" type="{}time-modification" minOccurs="0"/>
 *     &lt;element name="staff" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" minOccurs="0"/>
 *     &lt;element name="notations" type="{}notations" maxOccurs="unbounded" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "note", propOrder = {
    "content"
})
public class Note {

    // The whole content of a note is one list of JAXBElements in document order, because the same
    // names (tie, duration) appear in several branches of the content model. Each entry is made by
    // the ObjectFactory.createNoteX method of its name and is told apart by
    // getName().getLocalPart(): "pitch" holds a Pitch, "duration" a BigDecimal, "tie" a Tie,
    // "voice" a java.lang.String, "staff" a BigInteger, "type" a NoteType, "instrument" an
    // Instrument, "notations" a Notations; "chord", "cue" (Empty), "rest" (Rest), "grace" (Grace),
    // "unpitched" (Unpitched) and "dot" (EmptyPlacement) count by their presence. Only these names
    // are bound; stem, notehead, notehead-text, beam, lyric, play, footnote and level are skipped
    // on reading. The attributes of note are not bound. Anything put into the list that is not a
    // JAXBElement cannot be written: the marshaller reports it as an element without
    // @XmlRootElement.
    @XmlElementRefs({
        @XmlElementRef(name = "grace", type = JAXBElement.class),
        @XmlElementRef(name = "chord", type = JAXBElement.class),
        @XmlElementRef(name = "pitch", type = JAXBElement.class),
        @XmlElementRef(name = "unpitched", type = JAXBElement.class),
        @XmlElementRef(name = "rest", type = JAXBElement.class),
        @XmlElementRef(name = "tie", type = JAXBElement.class),
        @XmlElementRef(name = "cue", type = JAXBElement.class),
        @XmlElementRef(name = "duration", type = JAXBElement.class),
        @XmlElementRef(name = "instrument", type = JAXBElement.class),
        @XmlElementRef(name = "voice", type = JAXBElement.class),
        @XmlElementRef(name = "type", type = JAXBElement.class),
        @XmlElementRef(name = "dot", type = JAXBElement.class),
        @XmlElementRef(name = "accidental", type = JAXBElement.class),
        @XmlElementRef(name = "time-modification", type = JAXBElement.class),
        @XmlElementRef(name = "staff", type = JAXBElement.class),
        @XmlElementRef(name = "notations", type = JAXBElement.class)
    })
    protected List<JAXBElement<?>> content;

    /**
     * Gets the value of the content property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the content property. For example, to add a new item:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link Grace }{@code >} }
     * {@link JAXBElement }{@code <}{@link Empty }{@code >} }
     * {@link JAXBElement }{@code <}{@link Pitch }{@code >} }
     * {@link JAXBElement }{@code <}{@link Unpitched }{@code >} }
     * {@link JAXBElement }{@code <}{@link Rest }{@code >} }
     * {@link JAXBElement }{@code <}{@link Tie }{@code >} }
     * {@link JAXBElement }{@code <}{@link BigDecimal }{@code >} }
     * {@link JAXBElement }{@code <}{@link Instrument }{@code >} }
     * {@link JAXBElement }{@code <}{@link java.lang.String }{@code >} }
     * {@link JAXBElement }{@code <}{@link NoteType }{@code >} }
     * {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >} }
     * {@link JAXBElement }{@code <}{@link Accidental }{@code >} }
     * {@link JAXBElement }{@code <}{@link TimeModification }{@code >} }
     * {@link JAXBElement }{@code <}{@link BigInteger }{@code >} }
     * {@link JAXBElement }{@code <}{@link Notations }{@code >} }
     */
    public List<JAXBElement<?>> getContent() {
        if (content == null) {
            content = new ArrayList<JAXBElement<?>>();
        }
        return this.content;
    }

}
