package Solvalor;

/**
 * A pitch as a MIDI note number (middle C = 60).
 */
public class MidiNumber extends NoteProperty
{
	private byte m_byNumber;

	public MidiNumber(byte byNumber)
	{
		m_byNumber = byNumber;
	}

	public byte getNumber()
	{
		return m_byNumber;
	}
}
