package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The tied element represents the notated tie. The tie element represents the tie sound.
 * 
 * <p>Java class for tied complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="tied">
 *   &lt;attribute name="type" use="required" type="{}start-stop-continue" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tied")
public class Tied {

    // "start", "stop" or "continue". The line, position and placement attributes are not bound.
    @XmlAttribute(name = "type", required = true)
    protected StartStopContinue type;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link StartStopContinue }
     */
    public StartStopContinue getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link StartStopContinue }
     */
    public void setType(StartStopContinue value) {
        this.type = value;
    }

}
