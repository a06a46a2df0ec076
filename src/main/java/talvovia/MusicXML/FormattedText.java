package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * 
 * The formatted-text type represents a text element with text-formatting attributes.
 * 
 * <p>Java class for formatted-text complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="formatted-text">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "formatted-text", propOrder = {
    "value"
})
public class FormattedText {

    // The element text, for example the words of a direction. The text-formatting attributes are
    // not bound.
    @XmlValue
    protected java.lang.String value;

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
