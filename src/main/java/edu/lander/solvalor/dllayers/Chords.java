package edu.lander.solvalor.dllayers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The chords of a sequence that lie in a diatonic lattice layer above the first one
 *          (the .dlx file). Chords that are only in the first layer are not listed.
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
 *         &lt;element name="chord" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="startTime" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *                   &lt;element name="endTime" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *                   &lt;element name="maxLayerNo" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
    "chord"
})
@XmlRootElement(name = "chords")
public class Chords {

    // The main window casts what unmarshal returns, so this class is a root element and not a
    // JAXBElement declaration.
    protected List<Chords.Chord> chord;

    /**
     * Gets the value of the chord property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the chord property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Chords.Chord }
     * 
     * 
     */
    public List<Chords.Chord> getChord() {
        if (chord == null) {
            chord = new ArrayList<Chords.Chord>();
        }
        return this.chord;
    }


    /**
     * One chord, identified by its start and end times in ticks, and the number of layers
     *          it reaches.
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
     *         &lt;element name="maxLayerNo" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
        "maxLayerNo"
    })
    public static class Chord {

        protected long startTime;
        protected long endTime;
        // The number of layers the chord is in: one more than the index of its deepest layer,
        // so a chord whose deepest layer has index 1 is written as 2.
        protected int maxLayerNo;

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
         * Gets the value of the maxLayerNo property.
         * 
         */
        public int getMaxLayerNo() {
            return maxLayerNo;
        }

        /**
         * Sets the value of the maxLayerNo property.
         * 
         */
        public void setMaxLayerNo(int value) {
            this.maxLayerNo = value;
        }

    }

}
