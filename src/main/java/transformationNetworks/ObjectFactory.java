package transformationNetworks;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the transformationNetworks package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The main window and the pitch-class set
 * analysis dialogs build the transformation networks file (.tnx) through these methods.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: transformationNetworks
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TransformationNetworks }
     * 
     */
    public TransformationNetworks createTransformationNetworks() {
        return new TransformationNetworks();
    }

    /**
     * Create an instance of {@link TransformationNetworks.Network }
     * 
     */
    public TransformationNetworks.Network createTransformationNetworksNetwork() {
        return new TransformationNetworks.Network();
    }

    /**
     * Create an instance of {@link TransformationNetworks.Network.NoteSet }
     * 
     */
    public TransformationNetworks.Network.NoteSet createTransformationNetworksNetworkNoteSet() {
        return new TransformationNetworks.Network.NoteSet();
    }

}
