package Solvalor;

/**
 * A run of consecutive chords, given by original chord numbers (indexes in Sequence.getChords()).
 * Both ends are inclusive.
 */
public class ChordSpan
{
	int m_iStartChordNumber;
	int m_iEndChordNumber;

	public ChordSpan(int iStartChordNumber, int iEndChordNumber)
	{
		m_iStartChordNumber = iStartChordNumber;
		m_iEndChordNumber = iEndChordNumber;
	}

	/**
	 * Original number of the first chord of the span.
	 */
	public int getStartChordNumber()
	{
		return m_iStartChordNumber;
	}

	/**
	 * Original number of the last chord of the span (inclusive).
	 */
	public int getEndChordNumber()
	{
		return m_iEndChordNumber;
	}
}
