package toneRows;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the toneRows package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The main window and the tone-row analysis
 * dialogs build the tone rows file (.trx) through these methods.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: toneRows
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ToneRows }
     * 
     */
    public ToneRows createToneRows() {
        return new ToneRows();
    }

    /**
     * Create an instance of {@link ToneRow }
     * 
     */
    public ToneRow createToneRow() {
        return new ToneRow();
    }

}
