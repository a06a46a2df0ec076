package Solvalor;

import java.util.Vector;

/**
 * A pervasively fluent passage (PFP) of one layer of the diatonic lattice: a maximal run of two or
 * more consecutive chords of the layer that at least one primitive line runs through from end to
 * end. The chord numbers are original chord numbers, both inclusive.
 */
public class PervasivelyFluentPassage extends ChordSpan
{
	private Vector<PrimitiveLine> m_vPrimitiveLines;

	PervasivelyFluentPassage(int iStartChordNumber, int iEndChordNumber, Vector<PrimitiveLine> vPrimitiveLines)
	{
		super(iStartChordNumber, iEndChordNumber);
		m_vPrimitiveLines = vPrimitiveLines;
	}

	/**
	 * The primitive lines that run through the whole passage (at least one): one from each step
	 * class of the first chord that such a line can start on (see DiatonicLattice).
	 */
	public Vector<PrimitiveLine> getPrimitiveLines()
	{
		return m_vPrimitiveLines;
	}
}
