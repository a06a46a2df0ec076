package Solvalor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.Test;

import edu.lander.solvalor.dllayers.Chords;
import edu.lander.solvalor.dllayers.ObjectFactory;

/**
 * Layers of the diatonic lattice (promote, insert, remove, levels, .dlx) and the pervasively
 * fluent passages of a layer.
 */
public class ConcatenationTest
{
	private static final Key C_MAJOR = new Key(0, true, 0);

	/**
	 * Chord i spans [480 i, 480 (i + 1)) and holds C major notes of the given MIDI numbers.
	 */
	private static Vector<Chord> createChords(int[]... rgrgiMidi)
	{
		Vector<Chord> vChords = new Vector<Chord>();
		for (int i = 0; i < rgrgiMidi.length; i++)
		{
			Vector vNotes = new Vector();
			for (int iMidi : rgrgiMidi[i])
			{
				Vector vProperties = new Vector();
				vProperties.add(new ScalaNumber((byte) (iMidi - 60)));
				vProperties.add(C_MAJOR.getTonicReference());
				vNotes.add(new Note(480 * i, 480 * (i + 1), vProperties));
			}
			vChords.add(new Chord(480 * i, 480 * (i + 1), vNotes, C_MAJOR));
		}
		return vChords;
	}

	private static Vector<Chord> createTriads(int n)
	{
		int[][] rgrgiMidi = new int[n][];
		Arrays.fill(rgrgiMidi, new int[] { 60, 64, 67 });
		return createChords(rgrgiMidi);
	}

	@Test
	public void promoteInsertAndRemove()
	{
		Vector<Chord> vChords = createTriads(5);
		Concatenation concatenation = new Concatenation(vChords, new int[5]);
		assertEquals(1, concatenation.getNumberOfLayers());
		assertNull(concatenation.getChord(0, 5));

		// promoting into the layer one past the last creates it, kept in chord order
		concatenation.addChords(1, new int[] { 3, 1 });
		concatenation.addChords(2, new int[] { 3 });
		assertEquals(3, concatenation.getNumberOfLayers());
		assertArrayEquals(new int[] { 1, 3 }, concatenation.getOriginalChordNumbers(1));
		assertTrue(concatenation.getChord(1, 1) == vChords.get(3));
		assertNull(concatenation.getChord(1, 2));
		assertEquals(2, concatenation.getDeepestLayerForChord(3));
		assertEquals(1, concatenation.getDeepestLayerForChord(1));
		assertEquals(0, concatenation.getDeepestLayerForChord(0));
		assertNotNull(concatenation.getDiatonicLattice(2));

		assertNull(concatenation.validateLayerForInsertion(0, new int[] { 1 }));
		assertNull(concatenation.validateLayerForInsertion(4, new int[] { 1 }));
		assertEquals(0, concatenation.validateLayerForInsertion(3, new int[] { 3 }).size());
		assertEquals(Arrays.asList(3), concatenation.validateLayerForInsertion(2, new int[] { 1 }));

		// a new layer 2 of chords 1 and 3 pushes the old layer 2 one deeper
		Vector<Chord> vInserted = new Vector<Chord>();
		vInserted.add(vChords.get(3));
		vInserted.add(vChords.get(1));
		concatenation.insertLayer(2, vInserted);
		assertEquals(4, concatenation.getNumberOfLayers());
		assertArrayEquals(new int[] { 1, 3 }, concatenation.getOriginalChordNumbers(2));
		assertEquals(3, concatenation.getDeepestLayerForChord(3));
		assertEquals(2, concatenation.getDeepestLayerForChord(1));

		Vector<Chord> vRemoved = new Vector<Chord>();
		vRemoved.add(vChords.get(3));
		concatenation.removeChords(2, vRemoved);
		assertArrayEquals(new int[] { 1 }, concatenation.getOriginalChordNumbers(2));
		concatenation.removeChords(0, vRemoved);
		assertEquals(5, concatenation.getSizeOfLayer(0));

		concatenation.removeLayers(new Vector<Integer>(Arrays.asList(1, 3)));
		assertEquals(2, concatenation.getNumberOfLayers());
		assertArrayEquals(new int[] { 1 }, concatenation.getOriginalChordNumbers(1));
		assertEquals(0, concatenation.getDeepestLayerForChord(3));
	}

	@Test
	public void layersFromLevelsAndFromDlx()
	{
		Vector<Chord> vChords = createTriads(4);
		Concatenation concatenation = new Concatenation(vChords, new int[] { 0, 2, 1, 0 });
		assertEquals(3, concatenation.getNumberOfLayers());
		assertArrayEquals(new int[] { 1, 2 }, concatenation.getOriginalChordNumbers(1));
		assertArrayEquals(new int[] { 1 }, concatenation.getOriginalChordNumbers(2));

		// the .dlx stores the deepest layer + 1; an entry matching no chord is ignored
		ObjectFactory objFactory = new ObjectFactory();
		Chords chordsDllLayers = objFactory.createChords();
		long[][] rglEntries = { { 480, 960, 3 }, { 1440, 1920, 2 }, { 1440, 1800, 3 } };
		for (long[] rglEntry : rglEntries)
		{
			Chords.Chord xmlChord = objFactory.createChordsChord();
			xmlChord.setStartTime(rglEntry[0]);
			xmlChord.setEndTime(rglEntry[1]);
			xmlChord.setMaxLayerNo((int) rglEntry[2]);
			chordsDllLayers.getChord().add(xmlChord);
		}
		concatenation = new Concatenation(vChords, chordsDllLayers);
		assertEquals(3, concatenation.getNumberOfLayers());
		assertArrayEquals(new int[] { 1, 3 }, concatenation.getOriginalChordNumbers(1));
		assertEquals(2, concatenation.getDeepestLayerForChord(1));
		assertEquals(1, concatenation.getDeepestLayerForChord(3));
	}

	/**
	 * The step classes of each line of the passage, read back through the lattice rotation the way
	 * the main window does.
	 */
	private static Set<String> getLineSteps(PervasivelyFluentPassage pfp, int iRotation)
	{
		Set<String> setLines = new HashSet<String>();
		for (PrimitiveLine line : pfp.getPrimitiveLines())
		{
			StringBuilder sb = new StringBuilder();
			for (Integer intLevel : line.getLine())
			{
				sb.append((intLevel.intValue() + iRotation + 7) % 7);
			}
			setLines.add(sb.toString());
		}
		return setLines;
	}

	@Test
	public void pervasivelyFluentPassages()
	{
		// C E G, B D G, C | E A, F A: no step of E A is next to C, so the passage breaks there
		Vector<Chord> vChords = createChords(new int[] { 60, 64, 67 }, new int[] { 59, 62, 67 }, new int[] { 60 },
				new int[] { 64, 69 }, new int[] { 65, 69 });
		Concatenation concatenation = new Concatenation(vChords);
		DiatonicLattice lattice = concatenation.getDiatonicLattice(0);
		Vector<PervasivelyFluentPassage> vPFPs = lattice.getPFPs();
		assertEquals(2, vPFPs.size());
		assertEquals(0, vPFPs.get(0).getStartChordNumber());
		assertEquals(2, vPFPs.get(0).getEndChordNumber());
		assertEquals(3, vPFPs.get(1).getStartChordNumber());
		assertEquals(4, vPFPs.get(1).getEndChordNumber());
		assertNull(lattice.getPFP(1, 3));

		// one line from each first step that runs through (C and E, not G), by common tone, else a
		// step up, else down; under any rotation the levels lead back to the same step classes
		Set<String> setExpected = new HashSet<String>(Arrays.asList("010", "210"));
		assertEquals(setExpected, getLineSteps(lattice.getPFP(0, 2), 0));
		lattice.rotateLattice(10);
		assertEquals(3, lattice.getRotation());
		assertEquals(setExpected, getLineSteps(lattice.getPFP(0, 2), 3));

		// C | D A | G: the two passages overlap, because no line runs through all three
		vPFPs = new Concatenation(createChords(new int[] { 60 }, new int[] { 62, 69 }, new int[] { 67 }))
				.getDiatonicLattice(0).getPFPs();
		assertEquals(2, vPFPs.size());
		assertEquals(1, vPFPs.get(0).getEndChordNumber());
		assertEquals(1, vPFPs.get(1).getStartChordNumber());

		// a deeper layer joins its own chords: C E G then F A, one passage from chord 0 to chord 4
		concatenation.addChords(1, new int[] { 0, 4 });
		vPFPs = concatenation.getDiatonicLattice(1).getPFPs();
		assertEquals(1, vPFPs.size());
		assertEquals(4, vPFPs.get(0).getEndChordNumber());
	}
}
