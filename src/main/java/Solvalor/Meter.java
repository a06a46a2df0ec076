package Solvalor;

/**
 * A time signature over a span of the meta track, cut into measures from its start. Measure
 * numbers are absolute: the meter's first measure has getMeasureNumber() (1 by default), and they
 * run on across meters. Beats are 0-based and fractional within the measure. A span that is not
 * a whole number of bars ends with a shorter last measure. setDivision must be called before the
 * arithmetic is used.
 */
public class Meter extends MusicalEvent
{
	private int m_iTopNumber;
	private int m_iBottomNumber;
	private int m_iTicksPerQNote = 0;
	private int m_iMeasureNumber = 1;

	/**
	 * @param lEndTime the first tick after the meter (not its duration)
	 */
	public Meter(int iTopNumber, int iBottomNumber, long lStartTime, long lEndTime)
	{
		super(TYPE_METER, lStartTime, lEndTime);
		m_iTopNumber = iTopNumber;
		m_iBottomNumber = iBottomNumber;
	}

	public void setDivision(int iTicksPerQNote)
	{
		m_iTicksPerQNote = iTicksPerQNote;
	}

	int getDivision()
	{
		return m_iTicksPerQNote;
	}

	/**
	 * Sets the absolute number of this meter's first measure.
	 */
	public void setMeasureNumber(int iMeasureNumber)
	{
		m_iMeasureNumber = iMeasureNumber;
	}

	/**
	 * The absolute number of this meter's first measure.
	 */
	public int getMeasureNumber()
	{
		return m_iMeasureNumber;
	}

	public int getTopNumber()
	{
		return m_iTopNumber;
	}

	public int getBottomNumber()
	{
		return m_iBottomNumber;
	}

	public int getBeatsPerBar()
	{
		return m_iTopNumber;
	}

	/**
	 * E.g. 1920 for 4/4 at 480 ticks per quarter.
	 */
	public int getTicksPerBar()
	{
		return m_iTopNumber * 4 * m_iTicksPerQNote / m_iBottomNumber;
	}

	private float getTicksPerBeat()
	{
		return 4.0f * m_iTicksPerQNote / m_iBottomNumber;
	}

	/**
	 * Measures in the span, a last partial bar included.
	 */
	public int getNumberOfMeasures()
	{
		long lTicksPerBar = getTicksPerBar();
		return (int) ((getEndTime() - getStartTime() + lTicksPerBar - 1) / lTicksPerBar);
	}

	/**
	 * The absolute measure holding the tick, or -1 when the tick is outside this meter.
	 */
	public int getMeasureNumberOfTickValue(long lTickTime)
	{
		if (lTickTime < getStartTime() || lTickTime >= getEndTime())
		{
			return -1;
		}
		return m_iMeasureNumber + (int) ((lTickTime - getStartTime()) / getTicksPerBar());
	}

	/**
	 * The 0-based beat of the tick in its measure, e.g. 1.5 halfway through the second beat, or -1
	 * when the tick is outside this meter.
	 */
	public float getBeatNumberOfTickValue(long lTickTime)
	{
		if (getMeasureNumberOfTickValue(lTickTime) == -1)
		{
			return -1;
		}
		return ((lTickTime - getStartTime()) % getTicksPerBar()) / getTicksPerBeat();
	}

	/**
	 * The measure of the event's start, or -1 when it starts outside this meter.
	 */
	public int getMeasureNumberOfMusicalEvent(MusicalEvent me)
	{
		return getMeasureNumberOfTickValue(me.getStartTime());
	}

	/**
	 * The first tick of an absolute measure, or -1 when the measure is not in this meter.
	 */
	public long getStartTimeOfMeasureNumber(int iMeasureNumber)
	{
		if (iMeasureNumber < m_iMeasureNumber || iMeasureNumber >= m_iMeasureNumber + getNumberOfMeasures())
		{
			return -1;
		}
		return getStartTime() + (long) (iMeasureNumber - m_iMeasureNumber) * getTicksPerBar();
	}

	/**
	 * The first tick after an absolute measure, or -1 when the measure is not in this meter.
	 */
	public long getEndTimeOfMeasureNumber(int iMeasureNumber)
	{
		long lStartTime = getStartTimeOfMeasureNumber(iMeasureNumber);
		if (lStartTime == -1)
		{
			return -1;
		}
		return Math.min(lStartTime + getTicksPerBar(), getEndTime());
	}

	/**
	 * The tick of a 0-based beat in an absolute measure (beat 0 is the measure start), or -1 when
	 * the measure is not in this meter.
	 */
	public long getTickValueAtBeatNo(int iMeasureNumber, float fBeatNumber)
	{
		long lStartTime = getStartTimeOfMeasureNumber(iMeasureNumber);
		if (lStartTime == -1)
		{
			return -1;
		}
		return lStartTime + Math.round(fBeatNumber * getTicksPerBeat());
	}

	/**
	 * How many ticks the note runs past the end of the measure: 0 when it ends within or at the end
	 * of it, -1 when the measure is not in this meter.
	 */
	public long getDurationOfCarryoverIntoNextMeasure(int iMeasureNumber, Note note)
	{
		long lEndTimeOfMeasure = getEndTimeOfMeasureNumber(iMeasureNumber);
		if (lEndTimeOfMeasure == -1)
		{
			return -1;
		}
		return Math.max(0, note.getEndTime() - lEndTimeOfMeasure);
	}
}
