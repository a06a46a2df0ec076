/*
 * Checks Key on notes built from bare property lists: signatures derived from a tonic and mode,
 * tonics from a signature, scale degrees and solfege indexes, accidentals against the signature,
 * chromatic spelling and equality. Keys are built both from a tonic note and from a signature
 * count with a mode flag, so the tests cover both constructors.
 */
package Solvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * Signatures, scale degrees, solfege, accidentals and spelling of Key.
 */
public class KeyTest
{
	/**
	 * Builds a timeless note that carries only the given properties.
	 */
	private static Note createNote(NoteProperty... properties)
	{
		Vector<NoteProperty> vProperties = new Vector<NoteProperty>();
		for (NoteProperty property : properties)
		{
			vProperties.add(property);
		}
		return new Note(vProperties);
	}

	private static Note createNote(String sPitchClass)
	{
		return createNote(new PitchClass(sPitchClass));
	}

	@Test
	public void signatureAndTonic()
	{
		// B minor comes out as two sharps and C minor as three flats, so a minor tonic is mapped
		// to its own signature, not to its relative major's.
		assertEquals(2, new Key(createNote("D")).getKeySignature());
		assertEquals(2, new Key(createNote("B"), false, 0, 960).getKeySignature());
		assertEquals(-3, new Key(createNote("C"), false, 0, 960).getKeySignature());
		Key key = new Key(-3, false, 0);
		assertEquals("C", key.getTonicNote().getCorrectlySpelledPitchClassName());
		assertTrue(key.isMinor());
		assertEquals("Db", new Key(-5, true, 0L).getTonicNote().getCorrectlySpelledPitchClassName());
		assertEquals("F#", new Key(3, false, 0).getTonicNote().getCorrectlySpelledPitchClassName());
		assertEquals(Long.MAX_VALUE, new Key(createNote("C"), 480).getEndTime());
	}

	@Test
	public void scaleDegreesAndSolfegeInMajor()
	{
		Key key = new Key(createNote("G"));
		assertEquals("D", key.getScaleDegree(1).getCorrectlySpelledPitchClassName());
		assertEquals("F#", key.getScaleDegree(5).getCorrectlySpelledPitchClassName());
		assertEquals("C", key.getScaleDegree(6).getCorrectlySpelledPitchClassName());
		// getSolfege returns the same index getScaleDegree takes, so in G major F# is 5 both ways.
		// A pitch outside the scale, such as F, gives -1.
		assertEquals(0, key.getSolfege(createNote(new ScalaNumber((byte) -5))));
		assertEquals(5, key.getSolfege(createNote("F#")));
		assertEquals(4, key.getSolfege(createNote("B")));
		assertEquals(-1, key.getSolfege(createNote("F")));
		assertTrue(key.isNoteTonic(createNote("G")));
	}

	@Test
	public void scaleDegreesAndSolfegeInMinor()
	{
		Key key = new Key(0, false, 0);
		assertEquals("A", key.getTonicNote().getCorrectlySpelledPitchClassName());
		assertEquals("E", key.getScaleDegree(1).getCorrectlySpelledPitchClassName());
		assertEquals("G#", key.getScaleDegree(5).getCorrectlySpelledPitchClassName());
		assertEquals("C", key.getScaleDegree(4).getCorrectlySpelledPitchClassName());
		assertEquals(4, key.getSolfege(createNote("C")));
		assertEquals(3, key.getSolfege(createNote("F")));
		assertEquals(-1, key.getSolfege(createNote("C#")));
	}

	@Test
	public void accidentalsAgainstTheSignature()
	{
		Key key = new Key(2, true, 0);
		// ScalaNumber counts semitones above C, so in D major 6 is F#, which the signature holds.
		// Then 5 is F natural, one semitone below the signature's F#, which gives -1.
		assertFalse(key.isAccidental(createNote(key.getTonicReference(), new ScalaNumber((byte) 6))));
		Note noteFNatural = createNote(key.getTonicReference(), new ScalaNumber((byte) 5));
		assertTrue(key.isAccidental(noteFNatural));
		assertEquals(-1, key.getAccidentalOfNote(noteFNatural));
		Key keyAMinor = new Key(0, false, 0);
		assertEquals(1, keyAMinor.getAccidentalOfNote(createNote(keyAMinor.getTonicReference(), new ScalaNumber((byte) 8))));
		assertFalse(key.isAccidental(new Note(0, 480, new Vector())));
	}

	@Test
	public void chromaticNotesSpelledByKey()
	{
		// Sharp keys spell pitch class 10 as A#, flat keys 6 as Gb; Db major still names 4 as E,
		// and C major names 3 Eb.
		assertEquals("A#", PitchClass.getCorrectlySpelledPCName(new Key(4, true, 0), 10));
		assertEquals("Gb", PitchClass.getCorrectlySpelledPCName(new Key(-3, true, 0), 6));
		assertEquals("E", PitchClass.getCorrectlySpelledPCName(new Key(-5, true, 0), 4));
		assertEquals("B#", PitchClass.getCorrectlySpelledPCName(new Key(4, false, 0), 0));
		assertEquals("Eb", PitchClass.getCorrectlySpelledPCName(new Key(0, true, 0), 3));
	}

	@Test
	public void keysAreEqualByTonicAndMode()
	{
		// Start and end times take no part in equality: only tonic and mode are compared.
		assertEquals(new Key(createNote("C")), new Key(0, true, 480, 960));
		assertNotEquals(new Key(createNote("C")), new Key(-3, false, 0));
		assertNotEquals(new Key(createNote("C")), new Key(1, true, 0));
	}
}
