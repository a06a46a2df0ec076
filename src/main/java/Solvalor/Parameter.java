package Solvalor;

/**
 * A controller value (parameter number and value) of a track over a span. The MusicXML writer
 * also uses it as a bare time span for placing harmonies.
 */
public class Parameter extends MusicalEvent
{
	private byte m_byNumber;
	private int m_iValue;

	public Parameter(byte byNumber, int iValue, long lStartTime, long lEndTime)
	{
		super(TYPE_PARAMETER, lStartTime, lEndTime);
		m_byNumber = byNumber;
		m_iValue = iValue;
	}

	public byte getNumber()
	{
		return m_byNumber;
	}

	public int getValue()
	{
		return m_iValue;
	}
}
