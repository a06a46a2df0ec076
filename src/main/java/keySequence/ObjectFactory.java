package keySequence;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the keySequence package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The main window builds its key sequence
 * file (.ksx) through these methods.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: keySequence
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link KeyScheme }
     * 
     */
    public KeyScheme createKeyScheme() {
        return new KeyScheme();
    }

}
