package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * 
 * Kind indicates the type of chord. Degree elements can then add, subtract, or alter from these
 * starting points.
 * 
 * <p>Java class for kind complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="kind">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;>kind-value">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kind", propOrder = {
    "value"
})
public class Kind {

    // The kind of chord as a KindValue. A text that is not a MusicXML 3.0 kind reads as null. The
    // formatting attributes (use-symbols, text and the others) are not bound.
    @XmlValue
    protected KindValue value;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link KindValue }
     */
    public KindValue getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link KindValue }
     */
    public void setValue(KindValue value) {
        this.value = value;
    }

}
