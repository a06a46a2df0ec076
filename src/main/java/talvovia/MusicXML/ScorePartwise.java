package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 * The score-partwise element is the root element for a partwise MusicXML score. It includes a
 * score-header group followed by a series of parts with measures inside.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;element name="score-partwise">
 *   &lt;complexType>
 *     &lt;sequence>
 *       &lt;element name="part-list" type="{}part-list"/>
 *       &lt;element name="part" maxOccurs="unbounded">...&lt;/element>
 *     &lt;/sequence>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "partList",
    "part"
})
@XmlRootElement(name = "score-partwise")
public class ScorePartwise {

    // Of the score header only the part list is bound; work, movement, identification, defaults and
    // credit are skipped on reading.
    @XmlElement(name = "part-list", required = true)
    protected PartList partList;
    @XmlElement(required = true)
    protected List<ScorePartwise.Part> part;

    /**
     * Gets the value of the partList property.
     * 
     * @return
     *     possible object is
     *     {@link PartList }
     */
    public PartList getPartList() {
        return partList;
    }

    /**
     * Sets the value of the partList property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartList }
     */
    public void setPartList(PartList value) {
        this.partList = value;
    }

    /**
     * Gets the value of the part property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the part property. For example, to add a new item:
     * <pre>
     *    getPart().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ScorePartwise.Part }
     */
    public List<ScorePartwise.Part> getPart() {
        if (part == null) {
            part = new ArrayList<ScorePartwise.Part>();
        }
        return this.part;
    }

    /**
     * 
     * A part of a partwise score: its measures, in order.
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the part of the content bound by this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;sequence>
     *     &lt;element name="measure" maxOccurs="unbounded">...&lt;/element>
     *   &lt;/sequence>
     *   &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
     * &lt;/complexType>
     * </pre>
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "measure"
    })
    public static class Part {

        @XmlElement(required = true)
        protected List<ScorePartwise.Part.Measure> measure;
        // An IDREF: it holds the ScorePart itself, not its id text. On writing, the ScorePart must
        // be in the same tree (in the part list); on reading, JAXB resolves the id to that
        // ScorePart.
        @XmlAttribute(name = "id", required = true)
        @XmlIDREF
        @XmlSchemaType(name = "IDREF")
        protected Object id;

        /**
         * Gets the value of the measure property.
         * 
         * <p>This accessor method returns a reference to the live list, not a snapshot, so there is
         * no <CODE>set</CODE> method for the measure property. For example, to add a new item:
         * <pre>
         *    getMeasure().add(newItem);
         * </pre>
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link ScorePartwise.Part.Measure }
         */
        public List<ScorePartwise.Part.Measure> getMeasure() {
            if (measure == null) {
                measure = new ArrayList<ScorePartwise.Part.Measure>();
            }
            return this.measure;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return
         *     possible object is
         *     {@link Object }
         */
        public Object getId() {
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *     allowed object is
         *     {@link Object }
         */
        public void setId(Object value) {
            this.id = value;
        }

        /**
         * 
         * A measure of a part in a partwise score. Its content is the music-data group: notes,
         * backups, forwards, directions, attributes, harmonies, figured basses and sounds, in
         * document order.
         * 
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the part of the content bound by this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;group ref="{}music-data"/>
         *   &lt;attribute name="number" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
         * &lt;/complexType>
         * </pre>
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "noteOrBackupOrForward"
        })
        public static class Measure {

            // One list keeps the measure content in document order, which is also the time order
            // that backup and forward rely on. Only the kinds of content the program reads or
            // writes are bound; print, barline, grouping, link and bookmark are skipped on reading,
            // so a score saved again after reading is written without them.
            @XmlElements({
                @XmlElement(name = "note", type = Note.class),
                @XmlElement(name = "backup", type = Backup.class),
                @XmlElement(name = "forward", type = Forward.class),
                @XmlElement(name = "direction", type = Direction.class),
                @XmlElement(name = "attributes", type = Attributes.class),
                @XmlElement(name = "harmony", type = Harmony.class),
                @XmlElement(name = "figured-bass", type = FiguredBass.class),
                @XmlElement(name = "sound", type = Sound.class)
            })
            protected List<Object> noteOrBackupOrForward;
            // A token, not a number: MusicXML allows measure numbers such as "12a" or "X1".
            // Whitespace is collapsed on reading.
            @XmlAttribute(name = "number", required = true)
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            @XmlSchemaType(name = "token")
            protected java.lang.String number;

            /**
             * Gets the value of the noteOrBackupOrForward property.
             * 
             * <p>This accessor method returns a reference to the live list, not a snapshot, so
             * there is no <CODE>set</CODE> method for the noteOrBackupOrForward property. For
             * example, to add a new item:
             * <pre>
             *    getNoteOrBackupOrForward().add(newItem);
             * </pre>
             * 
             * <p>Objects of the following type(s) are allowed in the list
             * {@link Note }
             * {@link Backup }
             * {@link Forward }
             * {@link Direction }
             * {@link Attributes }
             * {@link Harmony }
             * {@link FiguredBass }
             * {@link Sound }
             */
            public List<Object> getNoteOrBackupOrForward() {
                if (noteOrBackupOrForward == null) {
                    noteOrBackupOrForward = new ArrayList<Object>();
                }
                return this.noteOrBackupOrForward;
            }

            /**
             * Gets the value of the number property.
             * 
             * @return
             *     possible object is
             *     {@link java.lang.String }
             */
            public java.lang.String getNumber() {
                return number;
            }

            /**
             * Sets the value of the number property.
             * 
             * @param value
             *     allowed object is
             *     {@link java.lang.String }
             */
            public void setNumber(java.lang.String value) {
                this.number = value;
            }

        }

    }

}
