package Solvalor;

import java.util.Vector;

/**
 * A key (tonic and mode) over a span of the meta track. The key signature is the signed count of
 * fifths (sharps positive, flats negative); a minor key has the signature of its relative major.
 * Scale degrees are numbered in fifths order from the tonic: 0 do, 1 sol, 2 re, 3 la, 4 mi,
 * 5 ti, 6 fa; in minor 3 is the minor sixth, 4 the minor third and 5 the raised seventh.
 */
public class Key extends MusicalEvent
{
	/**
	 * Place of each scale degree on the line of fifths relative to the tonic, in degree order.
	 */
	static final int[] MAJOR_FIFTHS = {0, 1, 2, 3, 4, 5, -1};
	static final int[] MINOR_FIFTHS = {0, 1, 2, -4, -3, 5, -1};

	private Note m_noteTonic;
	private boolean m_bMajor;

	/**
	 * The major key on the tonic, from tick 0 on.
	 */
	public Key(Note noteTonic)
	{
		this(noteTonic, true, 0, Long.MAX_VALUE);
	}

	/**
	 * The major key on the tonic, from the start tick on.
	 */
	public Key(Note noteTonic, long lStartTime)
	{
		this(noteTonic, true, lStartTime, Long.MAX_VALUE);
	}

	public Key(Note noteTonic, boolean bMajor, long lStartTime, long lEndTime)
	{
		super(TYPE_KEY, lStartTime, lEndTime);
		m_noteTonic = noteTonic;
		m_bMajor = bMajor;
	}

	/**
	 * The key with the signature and mode, from the start tick on; e.g. (-5, true) is Db major.
	 */
	public Key(int iKeySignature, boolean bMajor, long lStartTime)
	{
		this(iKeySignature, bMajor, lStartTime, Long.MAX_VALUE);
	}

	public Key(int iKeySignature, boolean bMajor, long lStartTime, long lEndTime)
	{
		this(createNote(bMajor ? iKeySignature : iKeySignature + 3), bMajor, lStartTime, lEndTime);
	}

	/**
	 * A note of the pitch class spelled at a place of the line of fifths.
	 */
	private static Note createNote(int iFifthsPosition)
	{
		int[] iaSpelling = PitchClass.getSpellingOfFifthsPosition(iFifthsPosition);
		Vector vProperties = new Vector();
		vProperties.add(new PitchClass(iaSpelling[0], iaSpelling[1]));
		return new Note(vProperties);
	}

	public Note getTonicNote()
	{
		return m_noteTonic;
	}

	public boolean isMajor()
	{
		return m_bMajor;
	}

	public boolean isMinor()
	{
		return !m_bMajor;
	}

	/**
	 * Signed count of fifths, e.g. 2 for D major and B minor, -3 for C minor.
	 */
	public int getKeySignature()
	{
		int iTonicFifths = m_noteTonic.getFifthsPosition();
		return m_bMajor ? iTonicFifths : iTonicFifths - 3;
	}

	/**
	 * The scale degree of the note's pitch class in fifths order (0 tonic ... 6 fa), or -1 when the
	 * note is not in the scale.
	 */
	public int getSolfege(Note note)
	{
		int iInterval = Math.floorMod(note.getPCNumber() - m_noteTonic.getPCNumber(), 12);
		int[] iaScale = m_bMajor ? MAJOR_FIFTHS : MINOR_FIFTHS;
		for (int i = 0; i < iaScale.length; i++)
		{
			if (PitchClass.getPCOfFifthsPosition(iaScale[i]) == iInterval)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * The spelled pitch class of a scale degree in fifths order (0 tonic, 1 sol ... 5 ti, 6 fa).
	 */
	public Note getScaleDegree(int iDegree)
	{
		int[] iaScale = m_bMajor ? MAJOR_FIFTHS : MINOR_FIFTHS;
		return createNote(m_noteTonic.getFifthsPosition() + iaScale[Math.floorMod(iDegree, 7)]);
	}

	public boolean isNoteTonic(Note note)
	{
		return getSolfege(note) == 0;
	}

	/**
	 * A reference to this key, for spelling notes in it.
	 */
	public TonicReference getTonicReference()
	{
		return new TonicReference(m_noteTonic, m_bMajor);
	}

	/**
	 * True when the note's spelled alter differs from what the key signature gives its step, so
	 * the note needs an accidental sign. A note without pitch needs none.
	 */
	public boolean isAccidental(Note note)
	{
		return getAccidentalOfNote(note) != 0;
	}

	/**
	 * 1 when the note is raised against the key signature, -1 when lowered, 0 when it agrees (and
	 * for a note without pitch).
	 */
	public int getAccidentalOfNote(Note note)
	{
		if (!note.hasPitch())
		{
			return 0;
		}
		int[] iaSpelling = note.getSpelling();
		return Integer.signum(iaSpelling[1] - getAlterOfStepInKeySignature(iaSpelling[0]));
	}

	/**
	 * The alter the key signature gives a step, e.g. 1 for F in D major.
	 */
	int getAlterOfStepInKeySignature(int iStep)
	{
		// the signature holds the places iKeySignature - 1 .. iKeySignature + 5 of the line of fifths
		return -Math.floorDiv(PitchClass.STEP_FIFTHS[iStep] + 1 - getKeySignature(), 7);
	}

	/**
	 * Keys are equal when tonic pitch class and mode are.
	 */
	@Override
	public boolean equals(Object object)
	{
		if (!(object instanceof Key))
		{
			return false;
		}
		Key key = (Key) object;
		return m_bMajor == key.m_bMajor && m_noteTonic.getPCNumber() == key.m_noteTonic.getPCNumber();
	}

	@Override
	public int hashCode()
	{
		return 2 * m_noteTonic.getPCNumber() + (m_bMajor ? 1 : 0);
	}

	/**
	 * How the filtered point symmetry view should change this key so that every note of the chord
	 * agrees with the key signature: 0 no change, 1 add a sharp (or turn minor into major), -1
	 * remove a sharp (or turn major into minor), 2 read the raised notes one step lower, because
	 * the chord has both raised and lowered notes.
	 */
	public int getFPSRotationMode(Chord chord)
	{
		boolean bRaised = false;
		boolean bLowered = false;
		Vector vNotes = chord.getNotes();
		for (int i = 0; i < vNotes.size(); i++)
		{
			int iAccidental = getAccidentalOfNote((Note) vNotes.get(i));
			bRaised |= iAccidental > 0;
			bLowered |= iAccidental < 0;
		}
		if (bRaised && bLowered)
		{
			return 2;
		}
		if (bRaised)
		{
			return 1;
		}
		return bLowered ? -1 : 0;
	}

	/**
	 * The key whose leading tone (ti, getScaleDegree(5)) is the root of a chromatic chord: this key
	 * when its ti already is the root, otherwise the key a half step above the root, minor for the
	 * diminished-type qualities 22 and 171 and major for the others. Its ti (for quality 171 its
	 * sol) starts the inflection ring of the filtered point symmetry view, which then shows every
	 * note of the augmented-type and diminished-type chords, and it spells the ring.
	 */
	public Key getKeyForChromaticChord(Chord chord)
	{
		Note noteRoot = chord.getRoot();
		if (getScaleDegree(5).getPCNumber() == noteRoot.getPCNumber())
		{
			return this;
		}
		int iStep = (noteRoot.getStepClassNumber() + 1) % 7;
		int iAlter = Math.floorMod(noteRoot.getPCNumber() + 1 - PitchClass.STEP_PCS[iStep] + 6, 12) - 6;
		Vector vProperties = new Vector();
		vProperties.add(new PitchClass(iStep, iAlter));
		int iQuality = chord.getChordQuality();
		boolean bMajor = iQuality != StepClassSet.QUALITY_DIMINISHED && iQuality != StepClassSet.QUALITY_DIMINISHED_SEVENTH;
		return new Key(new Note(vProperties), bMajor, getStartTime(), getEndTime());
	}
}
