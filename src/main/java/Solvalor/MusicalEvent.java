package Solvalor;

/**
 * Base of every track and meta-track event: a typed tick span. Spans are half-open, so an event
 * covers start <= t < end. The type code tells the kind of event without a cast.
 */
public abstract class MusicalEvent
{
	public static final int TYPE_NOTE = 0;
	public static final int TYPE_PARAMETER = 1;
	public static final int TYPE_INSTRUMENT = 2;
	public static final int TYPE_TEMPO = 3;
	public static final int TYPE_METER = 5;
	public static final int TYPE_KEY = 8;
	public static final int TYPE_TEMPORARYTONIC = 9;
	public static final int TYPE_TRACKSTART = 11;

	private int m_iType;
	private long m_lStartTime;
	private long m_lEndTime;

	protected MusicalEvent(int iType, long lStartTime, long lEndTime)
	{
		m_iType = iType;
		m_lStartTime = lStartTime;
		m_lEndTime = lEndTime;
	}

	/**
	 * One of the TYPE_ codes.
	 */
	public int getType()
	{
		return m_iType;
	}

	/**
	 * First tick of the span.
	 */
	public long getStartTime()
	{
		return m_lStartTime;
	}

	/**
	 * First tick after the span.
	 */
	public long getEndTime()
	{
		return m_lEndTime;
	}

	public void setStartTime(long lStartTime)
	{
		m_lStartTime = lStartTime;
	}

	public void setEndTime(long lEndTime)
	{
		m_lEndTime = lEndTime;
	}
}
