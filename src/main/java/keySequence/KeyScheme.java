package keySequence;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The key scheme of a sequence (the .ksx file): the temporary tonics in time order,
 *          each covering a run of consecutive chords that share one tonic.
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
 *         &lt;element name="temporaryTonic" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="startTime" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *                   &lt;element name="endTime" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *                   &lt;element name="pitchClassName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="major" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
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
    "temporaryTonic"
})
@XmlRootElement(name = "keyScheme")
public class KeyScheme {

    protected List<KeyScheme.TemporaryTonic> temporaryTonic;

    /**
     * Gets the value of the temporaryTonic property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the temporaryTonic property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link KeyScheme.TemporaryTonic }
     * 
     * 
     */
    public List<KeyScheme.TemporaryTonic> getTemporaryTonic() {
        if (temporaryTonic == null) {
            temporaryTonic = new ArrayList<KeyScheme.TemporaryTonic>();
        }
        return this.temporaryTonic;
    }


    /**
     * A tonic in force from startTime to endTime (ticks), named by its correctly spelled
     *          pitch-class name, in major or minor.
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
     *         &lt;element name="startTime" type="{http://www.w3.org/2001/XMLSchema}long"/>
     *         &lt;element name="endTime" type="{http://www.w3.org/2001/XMLSchema}long"/>
     *         &lt;element name="pitchClassName" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="major" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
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
        "startTime",
        "endTime",
        "pitchClassName",
        "major"
    })
    public static class TemporaryTonic {

        protected long startTime;
        protected long endTime;
        // Null until set: saveKeySequence relies on a new instance having no name, so that the
        // first chord always opens a new entry.
        @XmlElement(required = true)
        protected String pitchClassName;
        protected boolean major;

        /**
         * Gets the value of the startTime property.
         * 
         */
        public long getStartTime() {
            return startTime;
        }

        /**
         * Sets the value of the startTime property.
         * 
         */
        public void setStartTime(long value) {
            this.startTime = value;
        }

        /**
         * Gets the value of the endTime property.
         * 
         */
        public long getEndTime() {
            return endTime;
        }

        /**
         * Sets the value of the endTime property.
         * 
         */
        public void setEndTime(long value) {
            this.endTime = value;
        }

        /**
         * Gets the value of the pitchClassName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPitchClassName() {
            return pitchClassName;
        }

        /**
         * Sets the value of the pitchClassName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPitchClassName(String value) {
            this.pitchClassName = value;
        }

        /**
         * Gets the value of the major property.
         * 
         */
        public boolean isMajor() {
            return major;
        }

        /**
         * Sets the value of the major property.
         * 
         */
        public void setMajor(boolean value) {
            this.major = value;
        }

    }

}
