package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * 
 * The note-type type indicates the graphic note type, from 256th to long.
 * 
 * <p>Java class for note-type complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="note-type">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;>note-type-value">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "note-type", propOrder = {
    "value"
})
public class NoteType {

    // A String rather than an enum: one of the values, "1024th", cannot be a Java constant name, so
    // no enum is made for note-type-value. The size attribute is not bound.
    @XmlValue
    protected java.lang.String value;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String }
     */
    public java.lang.String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     */
    public void setValue(java.lang.String value) {
        this.value = value;
    }

}
