package Solvalor;

/**
 * How a duration is written: a main type as MusicXML names it ("256th" ... "quarter" ... "long"),
 * dots, and a tuplet ratio (actual notes in the time of normal notes). Plain values take up to
 * three dots, tuplets up to one. A duration that none of these gives exactly is written as the
 * longest type that fits in it. The note's beat in its measure is kept for the writer.
 */
public class RhythmicValue extends NoteProperty
{
	/**
	 * Main types, indexed by value code + 3.
	 */
	private static final String[] MAIN_TYPES = {"256th", "128th", "64th", "32nd", "16th", "eighth",
		"quarter", "half", "whole", "breve", "long"};
	private static final int LOWEST_CODE = -3;
	private static final int HIGHEST_CODE = 7;
	private static final int MAX_DOTS = 3;
	private static final int MAX_DOTS_OF_TUPLET = 1;
	/**
	 * Tuplets tried in this order, as {actual notes, normal notes}.
	 */
	private static final int[][] TUPLETS = {{3, 2}, {5, 4}, {6, 4}, {7, 4}, {9, 8}};

	private float m_fBeatNumber;
	private int m_iMainTypeValueCode;
	private int m_nDots = 0;
	private int m_iActualNotes = 1;
	private int m_iNormalNotes = 1;

	/**
	 * @param lDuration ticks, read at the ticks per quarter of the meter
	 * @param meter the meter the note starts in
	 * @param iMeasureNo the absolute measure the note starts in
	 * @param fBeatNumber the 0-based beat the note starts on
	 */
	public RhythmicValue(long lDuration, Meter meter, int iMeasureNo, float fBeatNumber)
	{
		m_fBeatNumber = fBeatNumber;
		long lTicksPerQNote = meter.getDivision();
		if (findValue(lDuration, lTicksPerQNote, 1, 1, MAX_DOTS))
		{
			return;
		}
		for (int i = 0; i < TUPLETS.length; i++)
		{
			if (findValue(lDuration, lTicksPerQNote, TUPLETS[i][0], TUPLETS[i][1], MAX_DOTS_OF_TUPLET))
			{
				m_iActualNotes = TUPLETS[i][0];
				m_iNormalNotes = TUPLETS[i][1];
				return;
			}
		}
		m_iMainTypeValueCode = LOWEST_CODE;
		for (int iCode = HIGHEST_CODE; iCode > LOWEST_CODE; iCode--)
		{
			if (getLengthIn512thsOfQNote(iCode, 0) * lTicksPerQNote <= lDuration * 512)
			{
				m_iMainTypeValueCode = iCode;
				break;
			}
		}
	}

	/**
	 * Looks for a type and up to nMaxDots dots whose length, times normal / actual, is the duration.
	 */
	private boolean findValue(long lDuration, long lTicksPerQNote, int iActualNotes, int iNormalNotes, int nMaxDots)
	{
		for (int iCode = HIGHEST_CODE; iCode >= LOWEST_CODE; iCode--)
		{
			for (int nDots = 0; nDots <= nMaxDots; nDots++)
			{
				if (lDuration * 512 * iActualNotes == getLengthIn512thsOfQNote(iCode, nDots) * lTicksPerQNote * iNormalNotes)
				{
					m_iMainTypeValueCode = iCode;
					m_nDots = nDots;
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A type of code c lasts 2^(c + 6) 512ths of a quarter, and n dots make that 2 - 2^-n times as
	 * long.
	 */
	private static long getLengthIn512thsOfQNote(int iCode, int nDots)
	{
		return (1L << (iCode + 6 - nDots)) * ((1L << (nDots + 1)) - 1);
	}

	public float getBeatNumber()
	{
		return m_fBeatNumber;
	}

	/**
	 * The MusicXML type name, e.g. "eighth".
	 */
	public String getMainType()
	{
		return MAIN_TYPES[m_iMainTypeValueCode - LOWEST_CODE];
	}

	/**
	 * log2 steps from the 32nd: 256th = -3, 32nd = 0, 16th = 1, eighth = 2, quarter = 3 ... long = 7.
	 */
	public int getMainTypeValueCode()
	{
		return m_iMainTypeValueCode;
	}

	public int getNumberOfDots()
	{
		return m_nDots;
	}

	public boolean isTuplet()
	{
		return m_iActualNotes != m_iNormalNotes;
	}

	/**
	 * 1 when not a tuplet.
	 */
	public int getActualNotes()
	{
		return m_iActualNotes;
	}

	/**
	 * 1 when not a tuplet.
	 */
	public int getNormalNotes()
	{
		return m_iNormalNotes;
	}
}
