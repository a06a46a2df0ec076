package Solvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import talvovia.MusicXML.FiguredBass;
import talvovia.MusicXML.Harmony;
import talvovia.MusicXML.KindValue;
import talvovia.MusicXML.ObjectFactory;
import talvovia.MusicXML.StyleText;

/**
 * Chord analysis (root, quality, symbols, figured bass, tonicization), the quality codes the
 * filtered point symmetry view relies on, and the analysis written to and read from MusicXML.
 */
public class ChordAnalysisTest
{
	private static final Key C_MAJOR = new Key(0, true, 0);
	private static final Key A_MINOR = new Key(0, false, 0);

	/**
	 * A chord of MIDI numbers, the notes spelled in the key.
	 */
	private static Chord createChord(Key key, Vector vProperties, int... rgiMidi)
	{
		Vector vNotes = new Vector();
		for (int iMidi : rgiMidi)
		{
			Vector vNoteProperties = new Vector();
			vNoteProperties.add(new ScalaNumber((byte) (iMidi - 60)));
			vNoteProperties.add(key.getTonicReference());
			vNotes.add(new Note(0, 480, vNoteProperties));
		}
		return new Chord(0, 480, vNotes, key, vProperties);
	}

	private static Chord createChord(Key key, int... rgiMidi)
	{
		return createChord(key, new Vector(), rgiMidi);
	}

	private static Note createPitchClassNote(String sName)
	{
		Vector vProperties = new Vector();
		vProperties.add(new PitchClass(sName));
		return new Note(vProperties);
	}

	/**
	 * Root name, pop symbol, Roman numeral, figured bass and function bass of the chord.
	 */
	private static void assertAnalysis(Chord chord, String sRoot, String sPop, String sRoman, String sFiguredBass, String sFunctionBass)
	{
		assertEquals(sRoot, chord.getRoot().getCorrectlySpelledPitchClassName());
		assertEquals(sPop, chord.getPopChordSymbol());
		assertEquals(sRoman, chord.getChordSymbol());
		assertEquals(sRoman, chord.getXMLFunction());
		assertEquals(sFiguredBass, chord.getFiguredBassSymbol());
		assertEquals(sFunctionBass, chord.getFunctionBassSymbol());
	}

	@Test
	public void triadsAndDominantSeventhInversionsInCMajor()
	{
		Chord chord = createChord(C_MAJOR, 48, 64, 67, 72);
		assertAnalysis(chord, "C", "C", "I", "", "T1");
		assertEquals(StepClassSet.QUALITY_MAJOR, chord.getChordQuality());
		assertEquals(7, chord.getStepClassSet().getType());
		assertFalse(chord.m_bTonicization);
		assertEquals("C", chord.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName());

		// first inversion of D minor: F A D
		chord = createChord(C_MAJOR, 53, 57, 62);
		assertAnalysis(chord, "D", "Dm/F", "ii6", "6", "S4");
		assertEquals("m", Chord.getQualityString(chord.getChordQuality()));

		// second inversion of C major
		assertAnalysis(createChord(C_MAJOR, 55, 60, 64), "C", "C/G", "I64", "6\n4", "T5");

		// G7 in each position
		chord = createChord(C_MAJOR, 43, 59, 62, 65);
		assertAnalysis(chord, "G", "G7", "V7", "7", "D5");
		assertEquals(15, chord.getStepClassSet().getType());
		assertTrue(chord.getStepClassSet().isSeventhChord());
		assertFalse(chord.getStepClassSet().isNinthChord());
		assertEquals("F", chord.getStepClassSet().getSeventh().getCorrectlySpelledPitchClassName());
		assertAnalysis(createChord(C_MAJOR, 47, 55, 62, 65), "G", "G7/B", "V65", "6\n5", "D7");
		assertAnalysis(createChord(C_MAJOR, 50, 55, 59, 65), "G", "G7/D", "V43", "4\n3", "D2");
		assertAnalysis(createChord(C_MAJOR, 53, 55, 59, 62), "G", "G7/F", "V42", "4\n2", "D4");
	}

	@Test
	public void chromaticChordsInAMinor()
	{
		assertAnalysis(createChord(A_MINOR, 45, 60, 64), "A", "Am", "i", "", "T1");
		// E G# B D: the raised leading tone takes no sign
		assertAnalysis(createChord(A_MINOR, 52, 56, 59, 62), "E", "E7", "V7", "7", "D5");

		Chord chord = createChord(A_MINOR, 56, 59, 62, 65);
		assertAnalysis(chord, "G#", "G#dim7", "viio7", "7", "D7");
		assertEquals(StepClassSet.QUALITY_DIMINISHED_SEVENTH, chord.getChordQuality());

		chord = createChord(A_MINOR, 48, 52, 56);
		assertAnalysis(chord, "C", "Caug", "III+", "", "T3");
		// the raised fourth is spelled D#, not Eb, so F A D# is an Italian sixth
		assertAnalysis(createChord(A_MINOR, 53, 57, 63), "D#", "D#dim(bb3)/F", "It+6", "6", "S6");
		assertEquals(StepClassSet.QUALITY_AUGMENTED, chord.getChordQuality());

		// the root is the member with the shortest chain of thirds, not the bass: C E G A is A minor
		// seventh over C
		assertAnalysis(createChord(A_MINOR, 48, 52, 55, 57), "A", "Am7/C", "i65", "6\n5", "T3");
	}

	@Test
	public void tonicizationAndImportedSymbols()
	{
		Key keyG = new Key(createPitchClassNote("G"));
		Vector vProperties = new Vector();
		vProperties.add(new Tonicization(new TemporaryTonic(keyG, 0, 480)));
		Chord chord = createChord(C_MAJOR, vProperties, 50, 54, 57, 60);
		assertTrue(chord.m_bTonicization);
		assertAnalysis(chord, "D", "D7", "V7/V", "7", "D5");
		assertEquals("V", chord.getXMLTonicization());
		assertEquals("", createChord(C_MAJOR, 50, 54, 57, 60).getXMLTonicization());

		// the .ksx path: a tonic equal to the main key's clears the flag and keeps the main key
		Note noteKey = createPitchClassNote("C");
		chord.setTonicization(noteKey);
		assertFalse(chord.m_bTonicization);
		assertSame(C_MAJOR, chord.getTonicization().getKey());
		assertEquals("II7", chord.getChordSymbol());
		Note noteD = createPitchClassNote("D");
		chord.setTonicization(noteD);
		assertTrue(chord.m_bTonicization);
		assertEquals("D", chord.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName());
		// ii is tonicized as a minor key, V in a minor key as a major one
		assertEquals("I7/ii", chord.getChordSymbol());
		assertEquals("ii", chord.getXMLTonicization());
		assertEquals(480, chord.getTonicization().getTemporaryTonic().getEndTime());
		chord = createChord(A_MINOR, 59, 63, 66);
		chord.setTonicization(createPitchClassNote("E"));
		assertEquals("V/V", chord.getChordSymbol());

		vProperties = new Vector();
		vProperties.add(new ChordSymbol("V65/V", "V"));
		vProperties.add(new FiguredBassSymbol("#6\n5"));
		chord = createChord(C_MAJOR, vProperties, 48, 64, 67);
		assertEquals("V65/V", chord.getChordSymbol());
		assertEquals("V", chord.getXMLTonicization());
		assertEquals("#6\n5", chord.getFiguredBassSymbol());
		assertEquals("C", chord.getPopChordSymbol());
	}

	@Test
	public void filteredPointSymmetryCodes()
	{
		// root, third and ninth (C E D over C) is the type that also shows the ninth ring
		assertEquals(19, createChord(C_MAJOR, 48, 62, 64).getStepClassSet().getType());
		// a ninth chord reports seventh and ninth; an eleventh chord neither
		StepClassSet scs = createChord(C_MAJOR, 43, 59, 62, 65, 69).getStepClassSet();
		assertTrue(scs.isNinthChord() && scs.isSeventhChord());
		assertEquals(StepClassSet.QUALITY_DOMINANT_NINTH, scs.getChordQuality());
		scs = createChord(C_MAJOR, 43, 59, 62, 65, 69, 72).getStepClassSet();
		assertTrue(scs.isEleventhChord() && !scs.isNinthChord() && !scs.isSeventhChord());

		// The inflection ring shows the pitch classes from ti of the chromatic-chord key (for 171 the
		// sol of that key); every note of the chord must be among them.
		int[] rgiNineRing = { 0, 1, 2, 4, 5, 6, 8, 9, 10 };
		Object[][] rgoCases = {
			{ A_MINOR, new int[] { 48, 52, 56 }, 5, rgiNineRing },
			{ C_MAJOR, new int[] { 50, 54, 56, 60 }, 15, rgiNineRing },
			{ A_MINOR, new int[] { 48, 52, 56, 58 }, 21, rgiNineRing },
			{ C_MAJOR, new int[] { 54, 56, 60 }, 39, rgiNineRing },
			{ C_MAJOR, new int[] { 59, 62, 65 }, 22, new int[] { 0, 2, 3, 5, 6, 8, 9, 11 } },
			{ A_MINOR, new int[] { 56, 59, 62, 65 }, 171, new int[] { 0, 1, 3, 4, 6, 7, 9, 10 } } };
		for (Object[] rgoCase : rgoCases)
		{
			Key key = (Key) rgoCase[0];
			Chord chord = createChord(key, (int[]) rgoCase[1]);
			int iQuality = ((Integer) rgoCase[2]).intValue();
			assertEquals(iQuality, chord.getChordQuality());
			Key keyChromatic = key.getKeyForChromaticChord(chord);
			int iTi = keyChromatic.getScaleDegree(iQuality == 171 ? 1 : 5).getPCNumber();
			for (int iMidi : (int[]) rgoCase[1])
			{
				boolean bOnRing = false;
				for (int iOffset : (int[]) rgoCase[3])
				{
					bOnRing |= (iTi + iOffset) % 12 == iMidi % 12;
				}
				assertTrue("quality " + iQuality + ", MIDI " + iMidi, bOnRing);
			}
		}

		assertEquals(0, C_MAJOR.getFPSRotationMode(createChord(C_MAJOR, 48, 52, 55)));
		assertEquals(1, C_MAJOR.getFPSRotationMode(createChord(C_MAJOR, 50, 54, 57)));
		assertEquals(-1, C_MAJOR.getFPSRotationMode(createChord(C_MAJOR, 46, 50, 53)));
		assertEquals(2, C_MAJOR.getFPSRotationMode(createChord(C_MAJOR, 49, 52, 55, 58)));

		// chord ring vertex indexes must not be negative
		for (int iMidi = 60; iMidi < 72; iMidi++)
		{
			byte byArpClass = new Ratio(createChord(C_MAJOR, iMidi).getRoot()).getArpClassForFourNoteChord();
			assertTrue(byArpClass >= 0 && byArpClass < 7);
		}
	}

	@Test
	public void harmonyKindsAndFiguredBassInMusicXML()
	{
		for (int iQuality = 0; iQuality < 256; iQuality++)
		{
			KindValue.fromValue(HarmonyWrapper.convertChordQualityToKind(iQuality));
		}
		assertEquals("diminished-seventh", HarmonyWrapper.convertChordQualityToKind(171));
		assertEquals("dominant", HarmonyWrapper.convertChordQualityToKind(StepClassSet.QUALITY_DOMINANT_SEVENTH));

		// a harmony as MusicXMLWriter writes a tonicized chord
		ObjectFactory objFactory = new ObjectFactory();
		Harmony harmony = objFactory.createHarmony();
		String[] rgsFunctions = { "V7/V", "V" };
		for (String sFunction : rgsFunctions)
		{
			StyleText function = objFactory.createStyleText();
			function.setValue(sFunction);
			harmony.getHarmonyChord().add(function);
			harmony.getHarmonyChord().add(objFactory.createKind());
		}
		HarmonyWrapper harmonyWrapper = new HarmonyWrapper(0, 480, harmony);
		assertEquals(-1, harmonyWrapper.getLevel());
		harmony.setLevel(objFactory.createLevel());
		harmony.getLevel().setValue("2");
		harmonyWrapper = new HarmonyWrapper(0, 480, harmony);
		assertTrue(harmonyWrapper.isTonicization());
		assertEquals(2, harmonyWrapper.getLevel());
		assertEquals("V7/V", harmonyWrapper.getChordSymbol().getFunction());
		assertEquals("V", harmonyWrapper.getChordSymbol().getTonicization());
		harmony.getHarmonyChord().subList(2, 4).clear();
		assertFalse(new HarmonyWrapper(0, 480, harmony).isTonicization());
		assertNull(new HarmonyWrapper(0, 480, objFactory.createHarmony()).getChordSymbol());

		FiguredBass figuredBass = objFactory.createFiguredBass();
		FiguredBassWrapper figuredBassWrapper = new FiguredBassWrapper(0, 480, figuredBass);
		assertNull(figuredBassWrapper.getFiguredBassSymbol());
		figuredBassWrapper.setFigure("#6\n4\nb\n5/\n", objFactory);
		assertEquals(4, figuredBass.getFigure().size());
		assertEquals("sharp", figuredBass.getFigure().get(0).getPrefix().getValue());
		assertEquals("6", figuredBass.getFigure().get(0).getFigureNumber().getValue());
		assertNull(figuredBass.getFigure().get(1).getPrefix());
		assertEquals("flat", figuredBass.getFigure().get(2).getPrefix().getValue());
		assertNull(figuredBass.getFigure().get(2).getFigureNumber());
		assertEquals("slash", figuredBass.getFigure().get(3).getSuffix().getValue());
		assertEquals("#6\n4\nb\n5/", figuredBassWrapper.getFiguredBassSymbol().getFigures());
	}
}
