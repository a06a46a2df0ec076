package Solvalor.sequenceItems;

/**
 * The "notation" statement of a sequence file: the note-name system and, optionally, its formal
 * octave as written (null when not given).
 */
public class NotationItem
{
	private String m_sSystem;
	private String m_sFormalOctave;

	public NotationItem(String sSystem, String sFormalOctave)
	{
		m_sSystem = sSystem;
		m_sFormalOctave = sFormalOctave;
	}

	public String getSystem()
	{
		return m_sSystem;
	}

	/**
	 * Null when not given.
	 */
	public String getFormalOctave()
	{
		return m_sFormalOctave;
	}
}
