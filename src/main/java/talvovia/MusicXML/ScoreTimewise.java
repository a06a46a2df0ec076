package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The score-timewise element is the root element for a timewise MusicXML score. It includes a
 * score-header group followed by a series of measures with parts inside.
 * 
 * <p>Java class for anonymous complex type. Only the type and its nested types are declared: a
 * timewise score is turned into a partwise one before it is read, so no content is bound.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "score-timewise")
public class ScoreTimewise {

    /**
     * 
     * <p>Java class for anonymous complex type: the measure element of a timewise score. Only
     * the type is declared.
     * 
     */
    // Anonymous like every nested type: a named type here would clash with the measure type
    // nested in ScorePartwise.Part when the context is built.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Measure {

        /**
         * 
         * <p>Java class for anonymous complex type: the part element inside a timewise measure.
         * Only the type is declared.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Part {

        }

    }

}
