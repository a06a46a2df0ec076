package Solvalor;

import java.util.Vector;

/**
 * A primitive line of a pervasively fluent passage: one step class in each chord column of the
 * passage, each equal to or next to (one step above or below) the one before. The step classes are
 * kept as such; getLine() gives them as lattice levels under the lattice's current rotation.
 */
public class PrimitiveLine
{
	private int[] m_rgiStepClasses;
	private DiatonicLattice m_diatonicLattice;

	PrimitiveLine(int[] rgiStepClasses, DiatonicLattice diatonicLattice)
	{
		m_rgiStepClasses = rgiStepClasses;
		m_diatonicLattice = diatonicLattice;
	}

	/**
	 * One Integer per chord column from the start of the passage to its end: the lattice level of
	 * the line's step class, (stepClass - rotation + 7) % 7, which is the note's row in the diatonic
	 * lattice. Adding the rotation back, (level + rotation) % 7, gives the step class again, which
	 * is how the main window finds the note cell of each column.
	 */
	public Vector<Integer> getLine()
	{
		Vector<Integer> vLine = new Vector<Integer>();
		int iRotation = m_diatonicLattice.getRotation();
		for (int i = 0; i < m_rgiStepClasses.length; i++)
		{
			vLine.add(Integer.valueOf((m_rgiStepClasses[i] - iRotation + 7) % 7));
		}
		return vLine;
	}
}
