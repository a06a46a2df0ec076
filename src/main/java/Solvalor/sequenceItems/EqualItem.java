package Solvalor.sequenceItems;

/**
 * The "equal" statement of a sequence file: n equal divisions of the formal octave. The formal
 * octave is kept as written, or null when the statement has none.
 */
public class EqualItem
{
	private int m_nDivisions;
	private String m_sFormalOctave;

	public EqualItem(int nDivisions, String sFormalOctave)
	{
		m_nDivisions = nDivisions;
		m_sFormalOctave = sFormalOctave;
	}

	public int getNumberOfDivisions()
	{
		return m_nDivisions;
	}

	/**
	 * Null when not given.
	 */
	public String getFormalOctave()
	{
		return m_sFormalOctave;
	}
}
