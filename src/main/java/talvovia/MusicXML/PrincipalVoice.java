package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The principal-voice type represents principal and secondary voices in a score, either for
 * analysis or for square bracket symbols that appear in a score.
 * 
 * <p>Java class for principal-voice complex type. Only the type is declared: its content is not
 * bound, so it is skipped on reading.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "principal-voice")
public class PrincipalVoice {

}
