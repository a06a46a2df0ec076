package Solvalor;

import java.util.Vector;

/**
 * The step classes (0..6, C..B) of a chord's notes, ordered as a stack of thirds from the root.
 * The root is the member from which the step classes form the shortest chain of thirds; ties go to
 * the bass, then to the lower note. The type is a mask of the members present: root 1, third 2,
 * fifth 4, seventh 8, ninth 16, eleventh 32, thirteenth 64 (1 a single step class, 7 a triad, 15 a
 * seventh chord, 19 root, third and ninth, 127 a thirteenth chord).
 *
 * The class also holds the one table of chord quality codes, shared by the chord symbols, the
 * MusicXML harmony kinds and the filtered point symmetry view. There the augmented-type codes 5,
 * 15, 21 and 39 take the 9-vertex inflection ring and the diminished-type codes 22 and 171 the
 * 8-vertex ring.
 */
public class StepClassSet
{
	public static final int QUALITY_OTHER = 0;
	public static final int QUALITY_MAJOR = 1;
	public static final int QUALITY_MINOR = 2;
	public static final int QUALITY_DOMINANT_SEVENTH = 3;
	public static final int QUALITY_MAJOR_SEVENTH = 4;
	public static final int QUALITY_AUGMENTED = 5;
	public static final int QUALITY_MINOR_SEVENTH = 6;
	public static final int QUALITY_HALF_DIMINISHED_SEVENTH = 7;
	public static final int QUALITY_MINOR_MAJOR_SEVENTH = 8;
	public static final int QUALITY_AUGMENTED_MAJOR_SEVENTH = 9;
	public static final int QUALITY_POWER = 10;
	public static final int QUALITY_DOMINANT_NINTH = 11;
	public static final int QUALITY_MAJOR_NINTH = 12;
	public static final int QUALITY_MINOR_NINTH = 13;
	public static final int QUALITY_FRENCH_SIXTH = 15;
	public static final int QUALITY_DOMINANT_ELEVENTH = 16;
	public static final int QUALITY_MAJOR_ELEVENTH = 17;
	public static final int QUALITY_MINOR_ELEVENTH = 18;
	public static final int QUALITY_AUGMENTED_SEVENTH = 21;
	public static final int QUALITY_DIMINISHED = 22;
	public static final int QUALITY_GERMAN_SIXTH = 23;
	public static final int QUALITY_DOMINANT_THIRTEENTH = 24;
	public static final int QUALITY_MAJOR_THIRTEENTH = 25;
	public static final int QUALITY_MINOR_THIRTEENTH = 26;
	public static final int QUALITY_ITALIAN_SIXTH = 39;
	public static final int QUALITY_DIMINISHED_SEVENTH = 171;

	/**
	 * The quality table: code, pop-symbol suffix, MusicXML kind value, and Roman numeral form ("M"
	 * upper case, "m" lower case, "o" lower case with "o", "h" lower case with a half-diminished
	 * sign, "+" upper case with "+", or the name that replaces the numeral).
	 */
	private static final Object[][] QUALITY_TABLE = {
		{ QUALITY_OTHER, "", "other", "M" },
		{ QUALITY_MAJOR, "", "major", "M" },
		{ QUALITY_MINOR, "m", "minor", "m" },
		{ QUALITY_DIMINISHED, "dim", "diminished", "o" },
		{ QUALITY_AUGMENTED, "aug", "augmented", "+" },
		{ QUALITY_POWER, "5", "power", "M" },
		{ QUALITY_DOMINANT_SEVENTH, "7", "dominant", "M" },
		{ QUALITY_MAJOR_SEVENTH, "maj7", "major-seventh", "M" },
		{ QUALITY_MINOR_SEVENTH, "m7", "minor-seventh", "m" },
		{ QUALITY_MINOR_MAJOR_SEVENTH, "m(maj7)", "major-minor", "m" },
		{ QUALITY_HALF_DIMINISHED_SEVENTH, "m7b5", "half-diminished", "h" },
		{ QUALITY_DIMINISHED_SEVENTH, "dim7", "diminished-seventh", "o" },
		{ QUALITY_AUGMENTED_SEVENTH, "aug7", "augmented-seventh", "+" },
		{ QUALITY_AUGMENTED_MAJOR_SEVENTH, "maj7#5", "other", "+" },
		{ QUALITY_DOMINANT_NINTH, "9", "dominant-ninth", "M" },
		{ QUALITY_MAJOR_NINTH, "maj9", "major-ninth", "M" },
		{ QUALITY_MINOR_NINTH, "m9", "minor-ninth", "m" },
		{ QUALITY_DOMINANT_ELEVENTH, "11", "dominant-11th", "M" },
		{ QUALITY_MAJOR_ELEVENTH, "maj11", "major-11th", "M" },
		{ QUALITY_MINOR_ELEVENTH, "m11", "minor-11th", "m" },
		{ QUALITY_DOMINANT_THIRTEENTH, "13", "dominant-13th", "M" },
		{ QUALITY_MAJOR_THIRTEENTH, "maj13", "major-13th", "M" },
		{ QUALITY_MINOR_THIRTEENTH, "m13", "minor-13th", "m" },
		{ QUALITY_ITALIAN_SIXTH, "dim(bb3)", "Italian", "It+" },
		{ QUALITY_FRENCH_SIXTH, "7b5", "French", "Fr+" },
		{ QUALITY_GERMAN_SIXTH, "dim7(bb3)", "German", "Ger+" } };

	private Note m_noteBass = null;
	private Note m_noteRoot = null;
	private Note[] m_rgnoteMembers = new Note[7];	// the lowest note k thirds above the root
	private int m_iType = 0;
	private int m_iChordQuality = QUALITY_OTHER;

	public StepClassSet(Vector vNotes)
	{
		Note[] rgnoteOfStep = new Note[7];	// the lowest note of each step class
		for (int i = 0; i < vNotes.size(); i++)
		{
			Note note = (Note) vNotes.get(i);
			int iStep = note.getStepClassNumber();
			if (m_noteBass == null || note.getPitchNumber() < m_noteBass.getPitchNumber())
			{
				m_noteBass = note;
			}
			if (rgnoteOfStep[iStep] == null || note.getPitchNumber() < rgnoteOfStep[iStep].getPitchNumber())
			{
				rgnoteOfStep[iStep] = note;
			}
		}
		if (m_noteBass == null)
		{
			return;
		}

		int iBassStep = m_noteBass.getStepClassNumber();
		int iRootStep = -1;
		int iShortest = 7;
		for (int r = 0; r < 7; r++)
		{
			if (rgnoteOfStep[r] == null)
			{
				continue;
			}
			int iLength = 0;
			for (int s = 0; s < 7; s++)
			{
				if (rgnoteOfStep[s] != null)
				{
					iLength = Math.max(iLength, getThirdsAbove(r, s));
				}
			}
			if (iLength < iShortest
					|| (iLength == iShortest && iRootStep != iBassStep
						&& (r == iBassStep || rgnoteOfStep[r].getPitchNumber() < rgnoteOfStep[iRootStep].getPitchNumber())))
			{
				iShortest = iLength;
				iRootStep = r;
			}
		}
		m_noteRoot = rgnoteOfStep[iRootStep];
		for (int s = 0; s < 7; s++)
		{
			if (rgnoteOfStep[s] != null)
			{
				int k = getThirdsAbove(iRootStep, s);
				m_rgnoteMembers[k] = rgnoteOfStep[s];
				m_iType |= 1 << k;
			}
		}
		m_iChordQuality = computeChordQuality();
	}

	/**
	 * How many thirds step class s lies above step class r (0..6).
	 */
	static int getThirdsAbove(int r, int s)
	{
		return ((s - r + 7) * 4) % 7;
	}

	/**
	 * Semitones from the root up to the member k thirds above it, or -1 when it is missing.
	 */
	private int getSemitonesOfMember(int k)
	{
		if (m_rgnoteMembers[k] == null)
		{
			return -1;
		}
		return Math.floorMod(m_rgnoteMembers[k].getPCNumber() - m_noteRoot.getPCNumber(), 12);
	}

	private int computeChordQuality()
	{
		int iThird = getSemitonesOfMember(1);
		int iFifth = getSemitonesOfMember(2);
		int iSeventh = getSemitonesOfMember(3);
		boolean bPerfectFifth = iFifth == 7 || iFifth == -1;

		if (iSeventh == -1)
		{
			if (iThird == 4 && bPerfectFifth) return QUALITY_MAJOR;
			if (iThird == 3 && bPerfectFifth) return QUALITY_MINOR;
			if (iThird == 3 && iFifth == 6) return QUALITY_DIMINISHED;
			if (iThird == 4 && iFifth == 8) return QUALITY_AUGMENTED;
			if (iThird == 2 && iFifth == 6) return QUALITY_ITALIAN_SIXTH;
			if (iThird == -1 && iFifth == 7) return QUALITY_POWER;
			return QUALITY_OTHER;
		}
		int iQuality = QUALITY_OTHER;
		if (iThird == 4 && bPerfectFifth && iSeventh == 10) iQuality = QUALITY_DOMINANT_SEVENTH;
		else if (iThird == 4 && bPerfectFifth && iSeventh == 11) iQuality = QUALITY_MAJOR_SEVENTH;
		else if (iThird == 3 && bPerfectFifth && iSeventh == 10) iQuality = QUALITY_MINOR_SEVENTH;
		else if (iThird == 3 && bPerfectFifth && iSeventh == 11) iQuality = QUALITY_MINOR_MAJOR_SEVENTH;
		else if (iThird == 3 && iFifth == 6 && iSeventh == 10) iQuality = QUALITY_HALF_DIMINISHED_SEVENTH;
		else if (iThird == 3 && (iFifth == 6 || iFifth == -1) && iSeventh == 9) iQuality = QUALITY_DIMINISHED_SEVENTH;
		else if (iThird == 4 && iFifth == 8 && iSeventh == 10) iQuality = QUALITY_AUGMENTED_SEVENTH;
		else if (iThird == 4 && iFifth == 8 && iSeventh == 11) iQuality = QUALITY_AUGMENTED_MAJOR_SEVENTH;
		else if (iThird == 4 && iFifth == 6 && iSeventh == 10) iQuality = QUALITY_FRENCH_SIXTH;
		else if (iThird == 2 && iFifth == 6 && iSeventh == 9) iQuality = QUALITY_GERMAN_SIXTH;

		// Dominant, major and minor sevenths with a ninth, eleventh or thirteenth on top
		int iTop = getTopMember();
		if (iTop >= 4)
		{
			int[] rgiBase = { QUALITY_DOMINANT_SEVENTH, QUALITY_MAJOR_SEVENTH, QUALITY_MINOR_SEVENTH };
			int[][] rgiExtended = {
				{ QUALITY_DOMINANT_NINTH, QUALITY_DOMINANT_ELEVENTH, QUALITY_DOMINANT_THIRTEENTH },
				{ QUALITY_MAJOR_NINTH, QUALITY_MAJOR_ELEVENTH, QUALITY_MAJOR_THIRTEENTH },
				{ QUALITY_MINOR_NINTH, QUALITY_MINOR_ELEVENTH, QUALITY_MINOR_THIRTEENTH } };
			for (int i = 0; i < rgiBase.length; i++)
			{
				if (iQuality == rgiBase[i])
				{
					return rgiExtended[i][iTop - 4];
				}
			}
		}
		return iQuality;
	}

	/**
	 * The highest member present, in thirds above the root (0 root .. 6 thirteenth).
	 */
	int getTopMember()
	{
		int iTop = 0;
		for (int k = 0; k < 7; k++)
		{
			if ((m_iType & (1 << k)) != 0)
			{
				iTop = k;
			}
		}
		return iTop;
	}

	/**
	 * The mask of the members present (see the class comment).
	 */
	public int getType()
	{
		return m_iType;
	}

	/**
	 * The chord quality code from the table above.
	 */
	public int getChordQuality()
	{
		return m_iChordQuality;
	}

	/**
	 * True for a chord with a seventh and nothing above a ninth; a ninth chord is also a seventh
	 * chord.
	 */
	public boolean isSeventhChord()
	{
		return m_rgnoteMembers[3] != null && getTopMember() <= 4;
	}

	/**
	 * True for a chord with a seventh whose highest member is the ninth.
	 */
	public boolean isNinthChord()
	{
		return m_rgnoteMembers[3] != null && getTopMember() == 4;
	}

	/**
	 * True for a chord whose highest member is the eleventh.
	 */
	public boolean isEleventhChord()
	{
		return getTopMember() == 5;
	}

	/**
	 * The chord's seventh (its lowest note of that step class), or null.
	 */
	public Note getSeventh()
	{
		return m_rgnoteMembers[3];
	}

	/**
	 * The root (its lowest note of that step class); null only for a set without notes.
	 */
	Note getRoot()
	{
		return m_noteRoot;
	}

	/**
	 * The lowest note.
	 */
	Note getBass()
	{
		return m_noteBass;
	}

	/**
	 * The pop-symbol suffix of a quality code, "" for an unknown code.
	 */
	static String getQualityString(int iChordQuality)
	{
		return (String) getQualityRow(iChordQuality)[1];
	}

	/**
	 * The MusicXML kind value of a quality code, "other" for an unknown code.
	 */
	static String getKindOfQuality(int iChordQuality)
	{
		return (String) getQualityRow(iChordQuality)[2];
	}

	/**
	 * The Roman numeral form of a quality code (see QUALITY_TABLE).
	 */
	static String getRomanForm(int iChordQuality)
	{
		return (String) getQualityRow(iChordQuality)[3];
	}

	private static Object[] getQualityRow(int iChordQuality)
	{
		for (int i = 0; i < QUALITY_TABLE.length; i++)
		{
			if (((Integer) QUALITY_TABLE[i][0]).intValue() == iChordQuality)
			{
				return QUALITY_TABLE[i];
			}
		}
		return QUALITY_TABLE[0];
	}
}
