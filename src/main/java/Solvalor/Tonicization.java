package Solvalor;

/**
 * The key a chord is heard in: a temporary tonic (a TemporaryTonic of the meta track) for a
 * tonicized chord, otherwise a TemporaryTonic of the chord's main key over the chord's span.
 */
public class Tonicization
{
	private TemporaryTonic m_temporaryTonic;

	public Tonicization(TemporaryTonic temporaryTonic)
	{
		m_temporaryTonic = temporaryTonic;
	}

	public TemporaryTonic getTemporaryTonic()
	{
		return m_temporaryTonic;
	}

	/**
	 * The key of the temporary tonic.
	 */
	public Key getKey()
	{
		return m_temporaryTonic.getKey();
	}

	/**
	 * The tonic of the temporary key.
	 */
	public Note getTonicNote()
	{
		return m_temporaryTonic.getTonicNote();
	}
}
