package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The figured-bass element represents figured bass notation. Figures are ordered from top to
 * bottom.
 * 
 * <p>Java class for figured-bass complex type.
 * 
 * <p>The following schema fragment specifies the part of the content bound by this class.
 * 
 * <pre>
 * &lt;complexType name="figured-bass">
 *   &lt;sequence>
 *     &lt;element name="figure" type="{}figure" maxOccurs="unbounded"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "figured-bass", propOrder = {
    "figure"
})
public class FiguredBass {

    // Top figure first. Duration, footnote, level and the attributes are not bound.
    @XmlElement(required = true)
    protected List<Figure> figure;

    /**
     * Gets the value of the figure property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot, so there is no
     * <CODE>set</CODE> method for the figure property. For example, to add a new item:
     * <pre>
     *    getFigure().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Figure }
     */
    public List<Figure> getFigure() {
        if (figure == null) {
            figure = new ArrayList<Figure>();
        }
        return this.figure;
    }

}
