package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The figure type represents a single figure within a figured-bass element.
 * 
 * <p>Java class for figure complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="figure">
 *   &lt;sequence>
 *     &lt;element name="prefix" type="{}style-text" minOccurs="0"/>
 *     &lt;element name="figure-number" type="{}style-text" minOccurs="0"/>
 *     &lt;element name="suffix" type="{}style-text" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "figure", propOrder = {
    "prefix",
    "figureNumber",
    "suffix"
})
public class Figure {

    // prefix and suffix hold accidental-like text such as "sharp", "flat" or "slash" around the
    // number. Extend, footnote and level are not bound.
    protected StyleText prefix;
    // The number as text, for example "6".
    @XmlElement(name = "figure-number")
    protected StyleText figureNumber;
    protected StyleText suffix;

    /**
     * Gets the value of the prefix property.
     * 
     * @return
     *     possible object is
     *     {@link StyleText }
     */
    public StyleText getPrefix() {
        return prefix;
    }

    /**
     * Sets the value of the prefix property.
     * 
     * @param value
     *     allowed object is
     *     {@link StyleText }
     */
    public void setPrefix(StyleText value) {
        this.prefix = value;
    }

    /**
     * Gets the value of the figureNumber property.
     * 
     * @return
     *     possible object is
     *     {@link StyleText }
     */
    public StyleText getFigureNumber() {
        return figureNumber;
    }

    /**
     * Sets the value of the figureNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link StyleText }
     */
    public void setFigureNumber(StyleText value) {
        this.figureNumber = value;
    }

    /**
     * Gets the value of the suffix property.
     * 
     * @return
     *     possible object is
     *     {@link StyleText }
     */
    public StyleText getSuffix() {
        return suffix;
    }

    /**
     * Sets the value of the suffix property.
     * 
     * @param value
     *     allowed object is
     *     {@link StyleText }
     */
    public void setSuffix(StyleText value) {
        this.suffix = value;
    }

}
