package Solvalor;

import java.util.Vector;

/**
 * What the chord builder finds at its current start time: whether nothing sounds there (skip),
 * the next event time, and the notes sounding at the start.
 */
public class ChordTimeInfo
{
	private boolean m_bSkip;
	private long m_lEventTime;
	private Vector m_vNotes;	// elts are Note objects

	public ChordTimeInfo(boolean bSkip, long lEventTime, Vector vNotes)
	{
		m_bSkip = bSkip;
		m_lEventTime = lEventTime;
		m_vNotes = vNotes;
	}

	public boolean getSkip()
	{
		return m_bSkip;
	}

	public long getEventTime()
	{
		return m_lEventTime;
	}

	public Vector getNotesVector()
	{
		return m_vNotes;
	}
}
