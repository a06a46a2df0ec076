package Solvalor;

/**
 * A tonicization span of the meta track: the key temporarily in force over [start, end).
 */
public class TemporaryTonic extends MusicalEvent
{
	private Key m_key;

	public TemporaryTonic(Key key, long lStartTime, long lEndTime)
	{
		super(TYPE_TEMPORARYTONIC, lStartTime, lEndTime);
		m_key = key;
	}

	public Key getKey()
	{
		return m_key;
	}

	/**
	 * The tonic of the temporary key.
	 */
	public Note getTonicNote()
	{
		return m_key.getTonicNote();
	}
}
