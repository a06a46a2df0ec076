package Solvalor;

/**
 * The pitch-class interval from one note up to another, in semitones 0..11. Type 0 means both
 * notes have the same pitch class.
 */
public class Interval
{
	private int m_iType;

	public Interval(Note noteFrom, Note noteTo)
	{
		m_iType = Math.floorMod(noteTo.getPCNumber() - noteFrom.getPCNumber(), 12);
	}

	public int getType()
	{
		return m_iType;
	}
}
