/*
 * Builds Notes from property lists (Scala degree, MIDI number, pitch class, tonic reference) and
 * checks the pitch, step, alteration, octave and spelled name each one yields. It also checks
 * spelling inside a key, a round trip from a spelled name back to a pitch class, and the symbol
 * conversion.
 */
package Solvalor;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * Pitch, spelling and octave of notes built from Scala degrees, pitch classes and tonic
 * references.
 */
public class NoteTest
{
	/**
	 * The properties are handed to Note in argument order, collected in a Vector.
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

	private static ScalaNumber degree(int iDegree)
	{
		// The degree is cast to byte, so only values from -128 to 127 pass through unchanged.
		return new ScalaNumber((byte) iDegree);
	}

	@Test
	public void scalaDegreeGivesStepAlterAndOctave()
	{
		// Degree 1 gives MIDI 61, spelled C#4 by default, while degree 3 is spelled as E flat.
		// Degree -1 is B3, and MIDI 84 is C6 under the same octave count.
		Note note = createNote(degree(1));
		assertEquals(61, note.getMidiPitchNumber());
		assertEquals(0, note.getStepClassNumber());
		assertEquals(Note.ALTER_SHARP, note.getAlter());
		assertEquals("C#4", note.getCorrectlySpelledMidiPitchName());
		note = createNote(degree(3));
		assertEquals("E", note.getStepName());
		assertEquals(Note.ALTER_FLAT, note.getAlter());
		assertEquals(4, note.getOctaveNumber());
		assertEquals("B3", createNote(degree(-1)).getCorrectlySpelledMidiPitchName());
		assertEquals("C6", createNote(new MidiNumber((byte) 84)).getCorrectlySpelledMidiPitchName());
	}

	@Test
	public void octaveFollowsTheSpelledStep()
	{
		// The octave follows the spelled letter: B# at degree 0 belongs to octave 3, and Cb at
		// degree -1 belongs to octave 4.
		Note note = createNote(degree(0), new PitchClass("B#"));
		assertEquals("B", note.getStepName());
		assertEquals(3, note.getOctaveNumber());
		assertEquals(4, createNote(degree(-1), new PitchClass("Cb")).getOctaveNumber());
	}

	@Test
	public void tonicReferenceSpellsInItsKey()
	{
		// On its own, degree 8 spells Ab. A key built with signature 4 respells it G#, and a tonic
		// reference made from null falls back to Ab.
		assertEquals("Ab", createNote(degree(8)).getCorrectlySpelledPitchClassName());
		Note note = createNote(new Key(4, true, 0).getTonicReference(), degree(8));
		assertEquals("G#", note.getCorrectlySpelledPitchClassName());
		note = createNote(new TonicReference((TonicReference) null), degree(8));
		assertEquals("Ab", note.getCorrectlySpelledPitchClassName());
	}

	@Test
	public void spelledNamesRoundTripThroughPitchClass()
	{
		// For each sampled signature and all 12 pitch classes, a spelled name must parse back to
		// the same number and re-spell unchanged. The name is also the failure message, so a
		// failure shows which spelling broke.
		int[] iaSignatures = {-7, -5, 0, 4, 7};
		for (int iSignature : iaSignatures)
		{
			for (int iPC = 0; iPC < 12; iPC++)
			{
				Note note = createNote(new Key(iSignature, false, 0).getTonicReference(), PitchClass.getPC(iPC));
				String sName = note.getCorrectlySpelledPitchClassName();
				assertEquals(sName, iPC, new PitchClass(sName).getPCNumber());
				assertEquals(sName, createNote(new PitchClass(sName)).getCorrectlySpelledPitchClassName());
			}
		}
	}

	@Test
	public void pitchClassReducesModTwelve()
	{
		// Values are reduced into 0..11 even when negative: 14 gives 2 and -1 gives 11. Degree -12
		// to pitch class 0 therefore has interval type 0.
		assertEquals(2, new PitchClass(14).getPCNumber());
		assertEquals(11, new PitchClass(-1).getPCNumber());
		assertEquals(0, new Interval(createNote(degree(-12)), createNote(new PitchClass(0))).getType());
		assertEquals(7, new Interval(createNote(degree(0)), createNote(degree(7))).getType());
	}

	@Test(expected = IllegalArgumentException.class)
	public void pitchClassRejectsUnknownName()
	{
		new PitchClass("H");
	}

	@Test
	public void arpClassesRunAlongTheChainOfThirds()
	{
		// Counting along thirds from C (C, E, G, B upward and C, A, F, D downward), G is 2, B is 3
		// and D is -3.
		assertEquals(-3, createNote(new PitchClass("D")).getArpClassNumber());
		assertEquals(0, createNote(new PitchClass("C")).getArpClassNumber());
		assertEquals(2, createNote(new PitchClass("G")).getArpClassNumber());
		assertEquals(3, createNote(new PitchClass("B")).getArpClassNumber());
	}

	@Test
	public void asciiAccidentalsBecomeSigns()
	{
		// The "b" and "#" after a letter or before a Roman numeral become flat and sharp signs,
		// and "Ebb" gets two flats. The "b" inside "sub" stays a letter.
		assertEquals("B\u266D7 F\u266Fm \u266DVI E\u266D\u266D sub", Note.convertToProperSharpOrFlatSymbols("Bb7 F#m bVI Ebb sub"));
	}
}
