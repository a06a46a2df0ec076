package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 * The score-part type collects part-wide information for each part in a score. Often, each MusicXML
 * part corresponds to a track in a Standard MIDI Format 1 file. The score-instrument elements are
 * used when there are multiple instruments per track.
 * 
 * <p>Java class for score-part complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="score-part">
 *   &lt;sequence>
 *     &lt;element name="part-name" type="{}part-name"/>
 *     &lt;element name="score-instrument" type="{}score-instrument" maxOccurs="unbounded" minOccurs="0"/>
 *     &lt;element name="midi-instrument" type="{}midi-instrument" maxOccurs="unbounded" minOccurs="0"/>
 *   &lt;/sequence>
 *   &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "score-part", propOrder = {
    "partName",
    "scoreInstrument",
    "midiDeviceAndMidiInstrument"
})
public class ScorePart {

    @XmlElement(name = "part-name", required = true)
    protected PartName partName;
    @XmlElement(name = "score-instrument")
    protected List<ScoreInstrument> scoreInstrument;
    // MusicXML 3.0 repeats (midi-device?, midi-instrument?) here. Only midi-instrument is bound;
    // midi-device is skipped on reading.
    @XmlElements({
        @XmlElement(name = "midi-instrument", type = MidiInstrument.class)
    })
    protected List<Object> midiDeviceAndMidiInstrument;
    // An xs:ID: the target of ScorePartwise.Part.id, unique in the document.
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected java.lang.String id;

    /**
     * Gets the value of the partName property.
     * 
     * @return
     *     possible object is
     *     {@link PartName }
     */
    public PartName getPartName() {
        return partName;
    }

    /**
     * Sets the value of the partName property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartName }
     */
    public void setPartName(PartName value) {
        this.partName = value;
    }

    /**
     * Gets the value of the scoreInstrument property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the scoreInstrument property. For example, to add a new item:
     * <pre>
     *    getScoreInstrument().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ScoreInstrument }
     */
    public List<ScoreInstrument> getScoreInstrument() {
        if (scoreInstrument == null) {
            scoreInstrument = new ArrayList<ScoreInstrument>();
        }
        return this.scoreInstrument;
    }

    /**
     * Gets the value of the midiDeviceAndMidiInstrument property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the midiDeviceAndMidiInstrument property. For example, to add a
     * new item:
     * <pre>
     *    getMidiDeviceAndMidiInstrument().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link MidiInstrument }
     */
    public List<Object> getMidiDeviceAndMidiInstrument() {
        if (midiDeviceAndMidiInstrument == null) {
            midiDeviceAndMidiInstrument = new ArrayList<Object>();
        }
        return this.midiDeviceAndMidiInstrument;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String }
     */
    public java.lang.String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     */
    public void setId(java.lang.String value) {
        this.id = value;
    }

}
