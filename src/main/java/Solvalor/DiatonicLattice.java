package Solvalor;

import java.util.Vector;

/**
 * The diatonic lattice of one layer of a Concatenation: the layer's chords in order, each a column
 * of its step classes, turned by the lattice's rotation. It also finds the layer's pervasively
 * fluent passages (PFPs). A primitive line runs through consecutive chords of the layer, taking in
 * each chord one step class equal to or next to the one before; a PFP is a maximal run of two or
 * more consecutive chords that a primitive line runs through from end to end.
 */
public class DiatonicLattice
{
	private Vector m_vChords;					// every chord of the sequence, by original number
	private Vector<Integer> m_vChordNumbers;	// original numbers of this layer's chords, ascending
	private int m_iRotation = 0;

	DiatonicLattice(Vector vChords, Vector<Integer> vChordNumbers)
	{
		m_vChords = vChords;
		m_vChordNumbers = vChordNumbers;
	}

	/**
	 * The original chord numbers of the layer, ascending. The Concatenation edits this vector.
	 */
	Vector<Integer> getChordNumbers()
	{
		return m_vChordNumbers;
	}

	/**
	 * Sets the rotation of the lattice to a level 0..6 (other values are taken modulo 7). It does
	 * not add to the current rotation.
	 */
	public void rotateLattice(int iRotation)
	{
		m_iRotation = ((iRotation % 7) + 7) % 7;
	}

	/**
	 * The rotation 0..6. A note of step class s sits in row (s - rotation + 7) % 7.
	 */
	public int getRotation()
	{
		return m_iRotation;
	}

	/**
	 * The passage from chord iStartChordNo to chord iEndChordNo (original numbers, both in this
	 * layer) with every primitive line that runs through it, or null when the chords are not in
	 * the layer in that order or no primitive line runs through them.
	 */
	public PervasivelyFluentPassage getPFP(int iStartChordNo, int iEndChordNo)
	{
		int iStart = m_vChordNumbers.indexOf(Integer.valueOf(iStartChordNo));
		int iEnd = m_vChordNumbers.indexOf(Integer.valueOf(iEndChordNo));
		if (iStart < 0 || iEnd <= iStart)
		{
			return null;
		}
		Vector<PrimitiveLine> vLines = getPrimitiveLines(getStepClassMasks(), iStart, iEnd);
		if (vLines.isEmpty())
		{
			return null;
		}
		return new PervasivelyFluentPassage(iStartChordNo, iEndChordNo, vLines);
	}

	/**
	 * All PFPs of the layer in order of their first chord. Two of them may overlap when no line
	 * runs through their union.
	 */
	public Vector<PervasivelyFluentPassage> getPFPs()
	{
		Vector<PervasivelyFluentPassage> vPFPs = new Vector<PervasivelyFluentPassage>();
		int[] rgiMasks = getStepClassMasks();
		// A run from column a is maximal on the left unless the run from a - 1 already reaches as
		// far, because every line through a - 1 .. e also runs through a .. e.
		int iPreviousEnd = -1;
		for (int a = 0; a < rgiMasks.length; a++)
		{
			int iEnd = getFluentEnd(rgiMasks, a);
			if (iEnd > a && iEnd > iPreviousEnd)
			{
				vPFPs.add(new PervasivelyFluentPassage(m_vChordNumbers.get(a).intValue(),
						m_vChordNumbers.get(iEnd).intValue(), getPrimitiveLines(rgiMasks, a, iEnd)));
			}
			iPreviousEnd = iEnd;
		}
		return vPFPs;
	}

	/**
	 * One 7-bit mask of step classes per column of the layer.
	 */
	int[] getStepClassMasks()
	{
		int[] rgiMasks = new int[m_vChordNumbers.size()];
		for (int i = 0; i < rgiMasks.length; i++)
		{
			Chord chord = (Chord) m_vChords.get(m_vChordNumbers.get(i).intValue());
			Vector vNotes = chord.getNotes();
			for (int j = 0; j < vNotes.size(); j++)
			{
				rgiMasks[i] |= 1 << ((Note) vNotes.get(j)).getStepClassNumber();
			}
		}
		return rgiMasks;
	}

	/**
	 * The step classes equal to or next to those in the mask, modulo 7.
	 */
	static int spread(int iMask)
	{
		int iUp = ((iMask << 1) | (iMask >> 6)) & 127;
		int iDown = ((iMask >> 1) | (iMask << 6)) & 127;
		return iMask | iUp | iDown;
	}

	/**
	 * The last column that some primitive line starting in column iStart reaches.
	 */
	static int getFluentEnd(int[] rgiMasks, int iStart)
	{
		int iReach = rgiMasks[iStart];
		int k = iStart;
		while (k + 1 < rgiMasks.length && iReach != 0)
		{
			int iNext = spread(iReach) & rgiMasks[k + 1];
			if (iNext == 0)
			{
				break;
			}
			iReach = iNext;
			k++;
		}
		return k;
	}

	/**
	 * The primitive lines through columns iFrom..iTo: one from each step class of the first column
	 * that a line through the whole passage can start on. From column to column a line keeps its
	 * step when it can (a common tone), else moves a step up, else a step down, always to a step
	 * from which the last column can still be reached. Empty when no line runs through.
	 */
	Vector<PrimitiveLine> getPrimitiveLines(int[] rgiMasks, int iFrom, int iTo)
	{
		Vector<PrimitiveLine> vLines = new Vector<PrimitiveLine>();
		int n = iTo - iFrom + 1;
		// rgiReachesEnd[i]: the steps of column iFrom + i from which a line runs on to the last column
		int[] rgiReachesEnd = new int[n];
		rgiReachesEnd[n - 1] = rgiMasks[iTo];
		for (int i = n - 2; i >= 0; i--)
		{
			rgiReachesEnd[i] = spread(rgiReachesEnd[i + 1]) & rgiMasks[iFrom + i];
		}
		for (int s = 0; s < 7; s++)
		{
			if ((rgiReachesEnd[0] & (1 << s)) == 0)
			{
				continue;
			}
			int[] rgiSteps = new int[n];
			rgiSteps[0] = s;
			for (int i = 1; i < n; i++)
			{
				int d = 0;
				while ((rgiReachesEnd[i] & (1 << getNeighbour(rgiSteps[i - 1], d))) == 0)
				{
					d++;
				}
				rgiSteps[i] = getNeighbour(rgiSteps[i - 1], d);
			}
			vLines.add(new PrimitiveLine(rgiSteps, this));
		}
		return vLines;
	}

	/**
	 * The step equal to (d = 0), above (1) or below (2) step s.
	 */
	static int getNeighbour(int s, int d)
	{
		return d == 0 ? s : (d == 1 ? (s + 1) % 7 : (s + 6) % 7);
	}
}
