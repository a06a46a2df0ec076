package Solvalor;

/**
 * A pitch class 0..11 (C = 0), optionally with its spelling (step and alter) when it was built
 * from a name such as "F#" or "Bb". Also holds the spelling rules used by Note and Key.
 */
public class PitchClass extends NoteProperty
{
	static final String STEP_NAMES = "CDEFGAB";
	/**
	 * Pitch class of each natural step, indexed by step class (C = 0 ... B = 6).
	 */
	static final int[] STEP_PCS = {0, 2, 4, 5, 7, 9, 11};
	/**
	 * Place of each natural step on the line of fifths (F = -1, C = 0, G = 1 ... B = 5); a sharp
	 * adds 7 and a flat subtracts 7.
	 */
	static final int[] STEP_FIFTHS = {0, 2, 4, -1, 1, 3, 5};
	/**
	 * Step class of the natural steps F, C, G, D, A, E, B (the inverse of STEP_FIFTHS, shifted by 1).
	 */
	private static final int[] FIFTHS_STEPS = {3, 0, 4, 1, 5, 2, 6};

	private byte m_byPC;
	private int m_iStep = -1;	// -1 when not spelled
	private int m_iAlter = 0;

	/**
	 * The pitch class of any integer, reduced mod 12 (so -1 and 11 are both B).
	 */
	public PitchClass(int iPC)
	{
		m_byPC = (byte) Math.floorMod(iPC, 12);
	}

	/**
	 * Parses a step letter followed by any number of "#" or "b", e.g. "C", "F#", "Bb", "Ebb".
	 */
	public PitchClass(String sName)
	{
		int iStep = sName.isEmpty() ? -1 : STEP_NAMES.indexOf(Character.toUpperCase(sName.charAt(0)));
		if (iStep < 0)
		{
			throw new IllegalArgumentException("Not a pitch class name: \"" + sName + "\"");
		}
		int iAlter = 0;
		for (int i = 1; i < sName.length(); i++)
		{
			char c = sName.charAt(i);
			if (c == '#')
			{
				iAlter++;
			}
			else if (c == 'b')
			{
				iAlter--;
			}
			else
			{
				throw new IllegalArgumentException("Not a pitch class name: \"" + sName + "\"");
			}
		}
		setSpelling(iStep, iAlter);
	}

	PitchClass(int iStep, int iAlter)
	{
		setSpelling(iStep, iAlter);
	}

	private void setSpelling(int iStep, int iAlter)
	{
		m_iStep = iStep;
		m_iAlter = iAlter;
		m_byPC = (byte) Math.floorMod(STEP_PCS[iStep] + iAlter, 12);
	}

	public byte getPCNumber()
	{
		return m_byPC;
	}

	boolean isSpelled()
	{
		return m_iStep != -1;
	}

	int getStep()
	{
		return m_iStep;
	}

	int getAlter()
	{
		return m_iAlter;
	}

	public static PitchClass getPC(int iPC)
	{
		return new PitchClass(iPC);
	}

	/**
	 * Spells a pitch class in a key, e.g. 8 is "G#" in A minor and "Ab" in C major.
	 */
	public static String getCorrectlySpelledPCName(Key key, int iPC)
	{
		int[] iaSpelling = spell(iPC, key.getTonicNote().getFifthsPosition(), key.isMajor());
		return getName(iaSpelling[0], iaSpelling[1]);
	}

	/**
	 * Returns {step, alter} for a pitch class in the key whose tonic sits at the given place on the
	 * line of fifths. Scale notes (in minor with the raised seventh) are spelled as in the key; a
	 * note outside the scale takes its natural name if it has one, otherwise the name nearest the
	 * key on the line of fifths (C major: C# Eb F# Ab Bb; C minor: Db E F# A, the raised fourth of
	 * the augmented sixths and of V/V rather than a lowered fifth).
	 */
	static int[] spell(int iPC, int iTonicFifths, boolean bMajor)
	{
		int iPCMod = Math.floorMod(iPC, 12);
		int[] iaScale = bMajor ? Key.MAJOR_FIFTHS : Key.MINOR_FIFTHS;
		for (int i = 0; i < iaScale.length; i++)
		{
			if (getPCOfFifthsPosition(iTonicFifths + iaScale[i]) == iPCMod)
			{
				return getSpellingOfFifthsPosition(iTonicFifths + iaScale[i]);
			}
		}
		for (int iStep = 0; iStep < 7; iStep++)
		{
			if (STEP_PCS[iStep] == iPCMod)
			{
				return new int[] {iStep, 0};
			}
		}
		// 12 neighbouring places hold every pitch class once
		int iPos = iTonicFifths - (bMajor ? 4 : 5);
		while (getPCOfFifthsPosition(iPos) != iPCMod)
		{
			iPos++;
		}
		return getSpellingOfFifthsPosition(iPos);
	}

	static int getPCOfFifthsPosition(int iPos)
	{
		return Math.floorMod(7 * iPos, 12);
	}

	/**
	 * {step, alter} of a place on the line of fifths, e.g. 6 gives F# and -2 gives Bb.
	 */
	public static int[] getSpellingOfFifthsPosition(int iPos)
	{
		int iAlter = Math.floorDiv(iPos + 1, 7);
		// the natural place iPos - 7 * iAlter lies in -1..5 (F..B)
		return new int[] {FIFTHS_STEPS[iPos - 7 * iAlter + 1], iAlter};
	}

	/**
	 * ASCII name such as "C", "F#", "Bb" or "Fbb".
	 */
	public static String getName(int iStep, int iAlter)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(STEP_NAMES.charAt(iStep));
		for (int i = 0; i < Math.abs(iAlter); i++)
		{
			sb.append(iAlter > 0 ? '#' : 'b');
		}
		return sb.toString();
	}
}
