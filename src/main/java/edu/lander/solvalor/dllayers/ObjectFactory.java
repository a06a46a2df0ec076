package edu.lander.solvalor.dllayers;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the edu.lander.solvalor.dllayers package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The main window builds its diatonic lattice
 * layers file (.dlx) through these methods.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: edu.lander.solvalor.dllayers
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Chords }
     * 
     */
    public Chords createChords() {
        return new Chords();
    }

    /**
     * Create an instance of {@link Chords.Chord }
     * 
     */
    public Chords.Chord createChordsChord() {
        return new Chords.Chord();
    }

}
