package Solvalor;

/**
 * A pitch as a degree of the sequence's scale. Degree 0 is the base note, middle C, so in
 * 12-tone equal temperament the MIDI number is 60 + degree.
 */
public class ScalaNumber extends NoteProperty
{
	private byte m_byDegree;

	public ScalaNumber(byte byDegree)
	{
		m_byDegree = byDegree;
	}

	public byte getDegree()
	{
		return m_byDegree;
	}
}
