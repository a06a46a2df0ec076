package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The bar-style-color type contains barline style and color information.
 * 
 * <p>Java class for bar-style-color complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bar-style-color")
public class BarStyleColor {

}
