package Solvalor;

import java.util.Vector;

/**
 * The notes sounding together over the ticks [start, end), in a main key and possibly tonicized,
 * with their analysis: root, quality, Roman numeral, function bass, pop symbol and figured bass.
 * A chord symbol or figured bass read from MusicXML takes precedence over the computed one.
 */
public class Chord
{
	private static final String[] ROMAN_NUMERALS = { "I", "II", "III", "IV", "V", "VI", "VII" };
	/**
	 * Function letter of each scale degree I..VII: tonic, subdominant or dominant.
	 */
	private static final String FUNCTION_LETTERS = "TSTSDTD";
	private static final int[] MAJOR_SCALE = { 0, 2, 4, 5, 7, 9, 11 };
	private static final int[] MINOR_SCALE = { 0, 2, 3, 5, 7, 8, 10 };
	private static final int[] HARMONIC_MINOR_SCALE = { 0, 2, 3, 5, 7, 8, 11 };

	private long m_lStartTime;
	private long m_lEndTime;
	private Vector m_vNotes;					// elts are Note objects
	private Key m_key;
	private Tonicization m_tonicization;
	private ChordSymbol m_chordSymbol = null;
	private FiguredBassSymbol m_figuredBassSymbol = null;

	StepClassSet m_scsStepClassSet;
	/**
	 * True when the chord's tonicization has a tonic other than the main key's.
	 */
	boolean m_bTonicization = false;

	/**
	 * A chord in the main key, without tonicization.
	 */
	public Chord(long lStartTime, long lEndTime, Vector vNotes, Key key)
	{
		this(lStartTime, lEndTime, vNotes, key, new Vector());
	}

	/**
	 * @param vProperties may hold a Tonicization, a ChordSymbol and a FiguredBassSymbol
	 */
	public Chord(long lStartTime, long lEndTime, Vector vNotes, Key key, Vector vProperties)
	{
		m_lStartTime = lStartTime;
		m_lEndTime = lEndTime;
		m_vNotes = vNotes;
		m_key = key;
		for (int i = 0; i < vProperties.size(); i++)
		{
			Object property = vProperties.get(i);
			if (property instanceof Tonicization)
			{
				m_tonicization = (Tonicization) property;
			}
			else if (property instanceof ChordSymbol)
			{
				m_chordSymbol = (ChordSymbol) property;
			}
			else if (property instanceof FiguredBassSymbol)
			{
				m_figuredBassSymbol = (FiguredBassSymbol) property;
			}
		}
		if (m_tonicization == null)
		{
			m_tonicization = new Tonicization(new TemporaryTonic(m_key, m_lStartTime, m_lEndTime));
		}
		m_bTonicization = m_tonicization.getTonicNote().getPCNumber() != m_key.getTonicNote().getPCNumber();
		m_scsStepClassSet = new StepClassSet(vNotes);
	}

	public long getStartTime()
	{
		return m_lStartTime;
	}

	public long getEndTime()
	{
		return m_lEndTime;
	}

	/**
	 * The Note objects of the chord; a sustained note is shared by consecutive chords.
	 */
	public Vector getNotes()
	{
		return m_vNotes;
	}

	/**
	 * Number of notes.
	 */
	public int length()
	{
		return m_vNotes.size();
	}

	/**
	 * The main key.
	 */
	public Key getKey()
	{
		return m_key;
	}

	/**
	 * The tonicization; for a chord that is not tonicized it holds the main key.
	 */
	public Tonicization getTonicization()
	{
		return m_tonicization;
	}

	/**
	 * Tonicizes the chord on the key of noteKey over the chord's span: minor when noteKey is a
	 * degree of the main key's scale with a minor third above it there (e.g. ii, iii and vi in
	 * major, iv in minor), so that a secondary dominant reads "V/ii", major otherwise. A tonic
	 * equal to the main key's tonic puts the chord back in its main key.
	 */
	public void setTonicization(Note noteKey)
	{
		if (noteKey.getPCNumber() == m_key.getTonicNote().getPCNumber())
		{
			m_tonicization = new Tonicization(new TemporaryTonic(m_key, m_lStartTime, m_lEndTime));
			m_bTonicization = false;
		}
		else
		{
			// the third above noteKey in the main key's scale, minor with its raised seventh
			int[] rgiScale = m_key.isMajor() ? MAJOR_SCALE : HARMONIC_MINOR_SCALE;
			int iThirdPC = m_key.getTonicNote().getPCNumber() + rgiScale[(getDegree(m_key, noteKey) + 2) % 7];
			boolean bMinor = getAccidentalPrefix(m_key, noteKey).isEmpty()
					&& Math.floorMod(iThirdPC - noteKey.getPCNumber(), 12) == 3;
			Key keyTonicized = new Key(noteKey, !bMinor, 0, Long.MAX_VALUE);
			m_tonicization = new Tonicization(new TemporaryTonic(keyTonicized, m_lStartTime, m_lEndTime));
			m_bTonicization = true;
		}
	}

	/**
	 * Drops a chord symbol read from MusicXML, so that the Roman numeral follows a key the user
	 * supplies afterwards.
	 */
	public void removeImportedChordSymbol()
	{
		m_chordSymbol = null;
	}

	public Note getRoot()
	{
		return m_scsStepClassSet.getRoot();
	}

	public StepClassSet getStepClassSet()
	{
		return m_scsStepClassSet;
	}

	/**
	 * The quality code (see StepClassSet).
	 */
	public int getChordQuality()
	{
		return m_scsStepClassSet.getChordQuality();
	}

	/**
	 * The pop-symbol suffix of a quality code, e.g. "m" for minor and "7" for a dominant seventh.
	 */
	public static String getQualityString(int iChordQuality)
	{
		return StepClassSet.getQualityString(iChordQuality);
	}

	/**
	 * The Roman numeral, e.g. "V65", "ii6", "viio7", "V/V"; the imported one when there is one.
	 */
	public String getChordSymbol()
	{
		if (m_chordSymbol != null)
		{
			return m_chordSymbol.getFunction();
		}
		String sSymbol = getRomanNumeral();
		if (m_bTonicization)
		{
			sSymbol += "/" + getXMLTonicization();
		}
		return sSymbol;
	}

	/**
	 * The harmony function written to MusicXML: the Roman numeral of getChordSymbol().
	 */
	public String getXMLFunction()
	{
		return getChordSymbol();
	}

	/**
	 * The Roman numeral of the tonicized key in the main key, upper case for a major key and lower
	 * case for a minor one ("V", "ii"); "" when the chord is not tonicized.
	 */
	public String getXMLTonicization()
	{
		if (m_chordSymbol != null)
		{
			return m_chordSymbol.getTonicization();
		}
		if (!m_bTonicization)
		{
			return "";
		}
		Key keyTonicized = m_tonicization.getKey();
		Note noteTonic = keyTonicized.getTonicNote();
		String sNumeral = ROMAN_NUMERALS[getDegree(m_key, noteTonic)];
		if (keyTonicized.isMinor())
		{
			sNumeral = sNumeral.toLowerCase();
		}
		return getAccidentalPrefix(m_key, noteTonic) + sNumeral;
	}

	/**
	 * The function letter of the root's degree (T, S or D) followed by the bass's scale degree,
	 * e.g. "D7" for V6, both in the chord's local key.
	 */
	public String getFunctionBassSymbol()
	{
		Key key = m_tonicization.getKey();
		Note noteBass = m_scsStepClassSet.getBass();
		return FUNCTION_LETTERS.charAt(getDegree(key, getRoot())) + getAccidentalPrefix(key, noteBass)
				+ (getDegree(key, noteBass) + 1);
	}

	/**
	 * Root name and quality suffix, with "/bass" when the bass is not the root, e.g. "G7/B", "Am".
	 */
	public String getPopChordSymbol()
	{
		Note noteRoot = getRoot();
		Note noteBass = m_scsStepClassSet.getBass();
		String sSymbol = noteRoot.getCorrectlySpelledPitchClassName() + getQualityString(getChordQuality());
		if (noteBass.getPCNumber() != noteRoot.getPCNumber())
		{
			sSymbol += "/" + noteBass.getCorrectlySpelledPitchClassName();
		}
		return sSymbol;
	}

	/**
	 * The figured bass, one figure per line from the top, e.g. "6\n4"; "" for a root-position triad.
	 * The imported one when there is one.
	 */
	public String getFiguredBassSymbol()
	{
		if (m_figuredBassSymbol != null)
		{
			return m_figuredBassSymbol.getFigures();
		}
		return computeFiguredBass();
	}

	/**
	 * Roman numeral and pop symbol, e.g. "V65 (G7/B)".
	 */
	public String getChordInfo()
	{
		return getChordSymbol() + " (" + getPopChordSymbol() + ")";
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Ticks: " + m_lStartTime + "-" + m_lEndTime + "\nNotes:");
		for (int i = 0; i < m_vNotes.size(); i++)
		{
			sb.append(" " + ((Note) m_vNotes.get(i)).getCorrectlySpelledMidiPitchName());
		}
		sb.append("\nKey: " + m_key.getTonicNote().getCorrectlySpelledPitchClassName()
				+ ", tonicization: " + m_tonicization.getTonicNote().getCorrectlySpelledPitchClassName());
		sb.append("\nChord: " + getChordInfo() + ", figured bass: " + getFiguredBassSymbol().replace('\n', ' ') + "\n");
		return sb.toString();
	}

	/**
	 * The Roman numeral of the chord in its local key, with the inversion figures.
	 */
	String getRomanNumeral()
	{
		Key key = m_tonicization.getKey();
		Note noteRoot = getRoot();
		String sForm = StepClassSet.getRomanForm(getChordQuality());
		String sFiguredBass = computeFiguredBass();
		String sFigure;
		if (noteRoot.getStepClassNumber() == m_scsStepClassSet.getBass().getStepClassNumber())
		{
			// root position: the highest figure, "7" for a seventh chord, "" for a triad
			int iNewLine = sFiguredBass.indexOf('\n');
			sFigure = iNewLine < 0 ? sFiguredBass : sFiguredBass.substring(0, iNewLine);
		}
		else
		{
			sFigure = sFiguredBass.replace("\n", "");
		}
		String sNumeral = ROMAN_NUMERALS[getDegree(key, noteRoot)];
		String sPrefix = getAccidentalPrefix(key, noteRoot);
		if (sForm.equals("M"))
		{
			return sPrefix + sNumeral + sFigure;
		}
		if (sForm.equals("m"))
		{
			return sPrefix + sNumeral.toLowerCase() + sFigure;
		}
		if (sForm.equals("o"))
		{
			return sPrefix + sNumeral.toLowerCase() + "o" + sFigure;
		}
		if (sForm.equals("h"))
		{
			return sPrefix + sNumeral.toLowerCase() + "\u00f8" + sFigure;
		}
		if (sForm.equals("+"))
		{
			return sPrefix + sNumeral + "+" + sFigure;
		}
		// augmented sixth chords are named, e.g. "It+6", "Fr+43", "Ger+65"
		return sForm + sFigure;
	}

	/**
	 * The generic intervals above the bass, one per line, largest first, abbreviated as usual:
	 * in root position only the members above the fifth ("7", "9\n7"); in inversion "6", "6\n4",
	 * "6\n5", "4\n3", "4\n2" for the triads and seventh chords, every interval otherwise.
	 */
	String computeFiguredBass()
	{
		Note noteBass = m_scsStepClassSet.getBass();
		int iBassStep = noteBass.getStepClassNumber();
		if (iBassStep == getRoot().getStepClassNumber())
		{
			int iType = m_scsStepClassSet.getType();
			StringBuilder sb = new StringBuilder();
			for (int k = 6; k >= 3; k--)
			{
				if ((iType & (1 << k)) != 0)
				{
					sb.append(sb.length() > 0 ? "\n" : "").append(2 * k + 1);
				}
			}
			return sb.toString();
		}
		// bit i - 1 set for each generic interval i (2..7) above the bass
		int iIntervals = 0;
		for (int i = 0; i < m_vNotes.size(); i++)
		{
			int iInterval = Math.floorMod(((Note) m_vNotes.get(i)).getStepClassNumber() - iBassStep, 7) + 1;
			if (iInterval > 1)
			{
				iIntervals |= 1 << (iInterval - 1);
			}
		}
		int[][] rgiAbbreviations = { { 3, 6 }, { 4, 6 }, { 3, 5, 6 }, { 3, 4, 6 }, { 2, 4, 6 } };
		String[] rgsAbbreviations = { "6", "6\n4", "6\n5", "4\n3", "4\n2" };
		for (int i = 0; i < rgiAbbreviations.length; i++)
		{
			int iMask = 0;
			for (int j = 0; j < rgiAbbreviations[i].length; j++)
			{
				iMask |= 1 << (rgiAbbreviations[i][j] - 1);
			}
			if (iMask == iIntervals)
			{
				return rgsAbbreviations[i];
			}
		}
		StringBuilder sb = new StringBuilder();
		for (int iInterval = 7; iInterval >= 2; iInterval--)
		{
			if ((iIntervals & (1 << (iInterval - 1))) != 0)
			{
				sb.append(sb.length() > 0 ? "\n" : "").append(iInterval);
			}
		}
		return sb.toString();
	}

	/**
	 * The scale degree 0..6 (I..VII) of the note's step in the key.
	 */
	static int getDegree(Key key, Note note)
	{
		return Math.floorMod(note.getStepClassNumber() - key.getTonicNote().getStepClassNumber(), 7);
	}

	/**
	 * "b", "#", "bb" or "##" when the note is lowered or raised against its degree of the key's
	 * scale (in minor the seventh degree may be raised without a sign); "" otherwise.
	 */
	static String getAccidentalPrefix(Key key, Note note)
	{
		int iDegree = getDegree(key, note);
		int iScalePC = key.getTonicNote().getPCNumber() + (key.isMajor() ? MAJOR_SCALE : MINOR_SCALE)[iDegree];
		int iDifference = Math.floorMod(note.getPCNumber() - iScalePC + 6, 12) - 6;
		if (key.isMinor() && iDegree == 6 && iDifference == 1)
		{
			iDifference = 0;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < Math.abs(iDifference); i++)
		{
			sb.append(iDifference > 0 ? '#' : 'b');
		}
		return sb.toString();
	}
}
