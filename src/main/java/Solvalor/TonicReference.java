package Solvalor;

/**
 * The tonic (and mode) of the key a note is spelled in. A note carrying one is spelled as in that
 * key; an empty reference (no tonic) is ignored.
 */
public class TonicReference extends NoteProperty
{
	private Note m_noteTonic = null;
	private boolean m_bMajor = true;

	/**
	 * Refers to the major key on the given tonic.
	 */
	public TonicReference(Note noteTonic)
	{
		this(noteTonic, true);
	}

	/**
	 * Copies another reference; null gives an empty reference.
	 */
	public TonicReference(TonicReference tonicReference)
	{
		if (tonicReference != null)
		{
			m_noteTonic = tonicReference.m_noteTonic;
			m_bMajor = tonicReference.m_bMajor;
		}
	}

	TonicReference(Note noteTonic, boolean bMajor)
	{
		m_noteTonic = noteTonic;
		m_bMajor = bMajor;
	}

	/**
	 * The tonic, or null for an empty reference.
	 */
	public Note getTonicNote()
	{
		return m_noteTonic;
	}

	boolean isMajor()
	{
		return m_bMajor;
	}
}
