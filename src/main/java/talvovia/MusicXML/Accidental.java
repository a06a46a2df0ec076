package talvovia.MusicXML;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 * The accidental element represents actual notated accidentals. Valid values include
 *          sharp, natural, flat, double-sharp, sharp-sharp, flat-flat, natural-sharp, natural-flat,
 *          quarter-flat, quarter-sharp, three-quarters-flat, and three-quarters-sharp.
 *          The cautionary and editorial attributes are for notating pitches that are cautionary
 *          or come from another source.
 *       
 * 
 * <p>Java class for accidental complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="accidental">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;>accidental-value">
 *       &lt;attGroup ref="{}yes-no-attributes"/>
 *       &lt;attGroup ref="{}symbol-size"/>
 *       &lt;attGroup ref="{}color"/>
 *       &lt;attGroup ref="{}optional-position"/>
 *       &lt;attGroup ref="{}font"/>
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accidental", propOrder = {
    "value"
})
public class Accidental {

    // Binding is by field, so JAXB reads and writes these fields directly and the accessors below
    // serve program code only. The element's text becomes value and every other field is an
    // attribute. A null field means the attribute was absent when read and is left out when
    // written.
    @XmlValue
    protected AccidentalValue value;
    // The four YesNo attributes are independent flags. Null differs from an explicit no because it
    // leaves the attribute out of the document.
    @XmlAttribute(name = "cautionary")
    protected YesNo cautionary;
    @XmlAttribute(name = "editorial")
    protected YesNo editorial;
    @XmlAttribute(name = "parentheses")
    protected YesNo parentheses;
    @XmlAttribute(name = "bracket")
    protected YesNo bracket;
    // Null leaves the size unstated; otherwise it is one of the SymbolSize values.
    @XmlAttribute(name = "size")
    protected SymbolSize size;
    // On reading, CollapsedStringAdapter trims the text and turns each internal run of whitespace
    // into one space, so "  a   b " arrives as "a b".
    @XmlAttribute(name = "color")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected java.lang.String color;
    // Position offsets are held as BigDecimal with the scale written in the document. "10.50"
    // keeps scale 2 and is not equal() to "10.5", though compareTo treats them as the same number.
    @XmlAttribute(name = "default-x")
    protected BigDecimal defaultX;
    @XmlAttribute(name = "default-y")
    protected BigDecimal defaultY;
    @XmlAttribute(name = "relative-x")
    protected BigDecimal relativeX;
    @XmlAttribute(name = "relative-y")
    protected BigDecimal relativeY;
    // Whitespace is collapsed on reading, as for color.
    @XmlAttribute(name = "font-family")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected java.lang.String fontFamily;
    @XmlAttribute(name = "font-style")
    protected FontStyle fontStyle;
    // Unlike font-family, font-size has no adapter, so its text is kept with any surrounding
    // whitespace.
    @XmlAttribute(name = "font-size")
    protected java.lang.String fontSize;
    @XmlAttribute(name = "font-weight")
    protected FontWeight fontWeight;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link AccidentalValue }
     */
    public AccidentalValue getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccidentalValue }
     */
    public void setValue(AccidentalValue value) {
        this.value = value;
    }

    /**
     * Gets the value of the cautionary property.
     * 
     * @return
     *     possible object is
     *     {@link YesNo }
     */
    public YesNo getCautionary() {
        return cautionary;
    }

    /**
     * Sets the value of the cautionary property.
     * 
     * @param value
     *     allowed object is
     *     {@link YesNo }
     */
    public void setCautionary(YesNo value) {
        this.cautionary = value;
    }

    /**
     * Gets the value of the editorial property.
     * 
     * @return
     *     possible object is
     *     {@link YesNo }
     */
    public YesNo getEditorial() {
        return editorial;
    }

    /**
     * Sets the value of the editorial property.
     * 
     * @param value
     *     allowed object is
     *     {@link YesNo }
     */
    public void setEditorial(YesNo value) {
        this.editorial = value;
    }

    /**
     * Gets the value of the parentheses property.
     * 
     * @return
     *     possible object is
     *     {@link YesNo }
     */
    public YesNo getParentheses() {
        return parentheses;
    }

    /**
     * Sets the value of the parentheses property.
     * 
     * @param value
     *     allowed object is
     *     {@link YesNo }
     */
    public void setParentheses(YesNo value) {
        this.parentheses = value;
    }

    /**
     * Gets the value of the bracket property.
     * 
     * @return
     *     possible object is
     *     {@link YesNo }
     */
    public YesNo getBracket() {
        return bracket;
    }

    /**
     * Sets the value of the bracket property.
     * 
     * @param value
     *     allowed object is
     *     {@link YesNo }
     */
    public void setBracket(YesNo value) {
        this.bracket = value;
    }

    /**
     * Gets the value of the size property.
     * 
     * @return
     *     possible object is
     *     {@link SymbolSize }
     */
    public SymbolSize getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     * 
     * @param value
     *     allowed object is
     *     {@link SymbolSize }
     */
    public void setSize(SymbolSize value) {
        this.size = value;
    }

    /**
     * Gets the value of the color property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String }
     */
    public java.lang.String getColor() {
        return color;
    }

    /**
     * Sets the value of the color property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     */
    public void setColor(java.lang.String value) {
        this.color = value;
    }

    /**
     * Gets the value of the defaultX property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     */
    public BigDecimal getDefaultX() {
        return defaultX;
    }

    /**
     * Sets the value of the defaultX property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     */
    public void setDefaultX(BigDecimal value) {
        this.defaultX = value;
    }

    /**
     * Gets the value of the defaultY property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     */
    public BigDecimal getDefaultY() {
        return defaultY;
    }

    /**
     * Sets the value of the defaultY property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     */
    public void setDefaultY(BigDecimal value) {
        this.defaultY = value;
    }

    /**
     * Gets the value of the relativeX property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     */
    public BigDecimal getRelativeX() {
        return relativeX;
    }

    /**
     * Sets the value of the relativeX property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     */
    public void setRelativeX(BigDecimal value) {
        this.relativeX = value;
    }

    /**
     * Gets the value of the relativeY property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     */
    public BigDecimal getRelativeY() {
        return relativeY;
    }

    /**
     * Sets the value of the relativeY property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     */
    public void setRelativeY(BigDecimal value) {
        this.relativeY = value;
    }

    /**
     * Gets the value of the fontFamily property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String }
     */
    public java.lang.String getFontFamily() {
        return fontFamily;
    }

    /**
     * Sets the value of the fontFamily property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     */
    public void setFontFamily(java.lang.String value) {
        this.fontFamily = value;
    }

    /**
     * Gets the value of the fontStyle property.
     * 
     * @return
     *     possible object is
     *     {@link FontStyle }
     */
    public FontStyle getFontStyle() {
        return fontStyle;
    }

    /**
     * Sets the value of the fontStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link FontStyle }
     */
    public void setFontStyle(FontStyle value) {
        this.fontStyle = value;
    }

    /**
     * Gets the value of the fontSize property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String }
     */
    public java.lang.String getFontSize() {
        return fontSize;
    }

    /**
     * Sets the value of the fontSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     */
    public void setFontSize(java.lang.String value) {
        this.fontSize = value;
    }

    /**
     * Gets the value of the fontWeight property.
     * 
     * @return
     *     possible object is
     *     {@link FontWeight }
     */
    public FontWeight getFontWeight() {
        return fontWeight;
    }

    /**
     * Sets the value of the fontWeight property.
     * 
     * @param value
     *     allowed object is
     *     {@link FontWeight }
     */
    public void setFontWeight(FontWeight value) {
        this.fontWeight = value;
    }

}
