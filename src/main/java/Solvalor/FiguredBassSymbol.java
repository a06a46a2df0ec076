package Solvalor;

/**
 * A figured bass read from MusicXML: its figures as text, one figure per line from the top, such
 * as "6\n4" or "#6". It takes precedence over the figured bass the chord computes.
 */
public class FiguredBassSymbol
{
	private String m_sFigures;

	public FiguredBassSymbol(String sFigures)
	{
		m_sFigures = sFigures;
	}

	/**
	 * The figures, one per line.
	 */
	public String getFigures()
	{
		return m_sFigures;
	}
}
