package Solvalor;

/**
 * A chord symbol read from a MusicXML harmony: the function text (a Roman numeral such as "V65" or
 * "V/V") and, where the harmony carries one, the function text of its tonicization ("V"; "" when
 * none). It takes precedence over the symbol the chord computes.
 */
public class ChordSymbol
{
	private String m_sFunction;
	private String m_sTonicization;

	public ChordSymbol(String sFunction, String sTonicization)
	{
		m_sFunction = sFunction;
		m_sTonicization = sTonicization == null ? "" : sTonicization;
	}

	/**
	 * The Roman numeral text of the chord.
	 */
	public String getFunction()
	{
		return m_sFunction;
	}

	/**
	 * The Roman numeral of the tonicized key, or "" when there is none.
	 */
	public String getTonicization()
	{
		return m_sTonicization;
	}
}
