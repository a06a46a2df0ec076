package Solvalor;

import java.util.Vector;

/**
 * A note over the ticks [start, end), built from NoteProperty objects. Its pitch comes from a
 * ScalaNumber (MIDI 60 + degree), a MidiNumber or, without an octave, a PitchClass. Its spelling
 * comes from a spelled PitchClass, else from the key of its TonicReference, else from C major.
 * Octave numbers follow MusicXML: middle C is C4.
 */
public class Note extends MusicalEvent
{
	public static final int ALTER_FLAT_FLAT = -2;
	public static final int ALTER_FLAT = -1;
	public static final int ALTER_NATURAL = 0;
	public static final int ALTER_SHARP = 1;
	public static final int ALTER_SHARP_SHARP = 2;

	private static final int MIDI_NUMBER_OF_SCALA_DEGREE_0 = 60;

	private Vector m_vProperties;	// elts are NoteProperty objects
	private ScalaNumber m_scalaNumber = null;
	private MidiNumber m_midiNumber = null;
	private PitchClass m_pitchClass = null;
	private TonicReference m_tonicReference = null;
	private RhythmicValue m_rhythmicValue = null;

	/**
	 * A note of pitch class C at tick 0.
	 */
	public Note()
	{
		super(TYPE_NOTE, 0, 0);
		m_vProperties = new Vector();
		m_vProperties.add(new PitchClass(0));
		readProperties();
	}

	/**
	 * A note at tick 0 with the given properties.
	 */
	public Note(Vector vProperties)
	{
		this(0, 0, vProperties);
	}

	/**
	 * A copy with the same span and properties.
	 */
	public Note(Note note)
	{
		this(note.getStartTime(), note.getEndTime(), note.m_vProperties);
	}

	/**
	 * @param lStartTime the attack tick
	 * @param lEndTime the release tick (not the duration)
	 * @param vProperties NoteProperty objects; may be empty
	 */
	public Note(long lStartTime, long lEndTime, Vector vProperties)
	{
		super(TYPE_NOTE, lStartTime, lEndTime);
		m_vProperties = new Vector(vProperties);
		readProperties();
	}

	private void readProperties()
	{
		for (int i = 0; i < m_vProperties.size(); i++)
		{
			Object property = m_vProperties.get(i);
			if (property instanceof ScalaNumber)
			{
				m_scalaNumber = (ScalaNumber) property;
			}
			else if (property instanceof MidiNumber)
			{
				m_midiNumber = (MidiNumber) property;
			}
			else if (property instanceof PitchClass)
			{
				m_pitchClass = (PitchClass) property;
			}
			else if (property instanceof TonicReference)
			{
				m_tonicReference = (TonicReference) property;
			}
			else if (property instanceof RhythmicValue)
			{
				m_rhythmicValue = (RhythmicValue) property;
			}
		}
	}

	public long getAttackTime()
	{
		return getStartTime();
	}

	public long getReleaseTime()
	{
		return getEndTime();
	}

	public long getDuration()
	{
		return getEndTime() - getStartTime();
	}

	/**
	 * Null when the note was built without one.
	 */
	public RhythmicValue getRhythmicValue()
	{
		return m_rhythmicValue;
	}

	/**
	 * Null when the note was built without one.
	 */
	public TonicReference getTonicReference()
	{
		return m_tonicReference;
	}

	boolean hasPitch()
	{
		return m_scalaNumber != null || m_midiNumber != null || m_pitchClass != null;
	}

	private boolean hasOctave()
	{
		return m_scalaNumber != null || m_midiNumber != null;
	}

	/**
	 * The MIDI number: 60 + Scala degree, the MIDI number, or for a bare pitch class the one in the
	 * octave of middle C. -1 for a note without pitch.
	 */
	public int getMidiPitchNumber()
	{
		if (m_scalaNumber != null)
		{
			return MIDI_NUMBER_OF_SCALA_DEGREE_0 + m_scalaNumber.getDegree();
		}
		if (m_midiNumber != null)
		{
			return m_midiNumber.getNumber();
		}
		if (m_pitchClass != null)
		{
			return MIDI_NUMBER_OF_SCALA_DEGREE_0 + m_pitchClass.getPCNumber();
		}
		return -1;
	}

	/**
	 * The Scala degree; without one, the MIDI number minus 60.
	 */
	public int getPitchNumber()
	{
		if (m_scalaNumber != null)
		{
			return m_scalaNumber.getDegree();
		}
		return getMidiPitchNumber() - MIDI_NUMBER_OF_SCALA_DEGREE_0;
	}

	/**
	 * Pitch class 0..11, C = 0.
	 */
	public byte getPCNumber()
	{
		if (!hasOctave() && m_pitchClass != null)
		{
			return m_pitchClass.getPCNumber();
		}
		return (byte) Math.floorMod(getMidiPitchNumber(), 12);
	}

	/**
	 * Same as getPCNumber().
	 */
	public byte getPitchClassNumber()
	{
		return getPCNumber();
	}

	/**
	 * {step, alter} of this note: the spelled PitchClass when it matches the pitch, else as in the
	 * key of the TonicReference, else as in C major.
	 */
	int[] getSpelling()
	{
		byte byPC = getPCNumber();
		if (m_pitchClass != null && m_pitchClass.isSpelled() && m_pitchClass.getPCNumber() == byPC)
		{
			return new int[] {m_pitchClass.getStep(), m_pitchClass.getAlter()};
		}
		if (m_tonicReference != null && m_tonicReference.getTonicNote() != null)
		{
			return PitchClass.spell(byPC, m_tonicReference.getTonicNote().getFifthsPosition(), m_tonicReference.isMajor());
		}
		return PitchClass.spell(byPC, 0, true);
	}

	/**
	 * Place of the spelled name on the line of fifths (C = 0, G = 1, F = -1, F# = 6, Bb = -2).
	 */
	public int getFifthsPosition()
	{
		int[] iaSpelling = getSpelling();
		return PitchClass.STEP_FIFTHS[iaSpelling[0]] + 7 * iaSpelling[1];
	}

	/**
	 * Step class 0..6 of the spelled name, C = 0 ... B = 6.
	 */
	public byte getStepClassNumber()
	{
		return (byte) getSpelling()[0];
	}

	/**
	 * Place of the step class on the chain of thirds D F A C E G B, from -3 (D) to 3 (B), C = 0.
	 */
	public byte getArpClassNumber()
	{
		// a third is two steps and 4 * 2 = 1 mod 7, so 4 * step counts thirds from C
		return (byte) (Math.floorMod(4 * getStepClassNumber() + 3, 7) - 3);
	}

	/**
	 * "A" to "G".
	 */
	public String getStepName()
	{
		return "" + PitchClass.STEP_NAMES.charAt(getSpelling()[0]);
	}

	/**
	 * One of the ALTER_ values: -1 for a flat, 1 for a sharp.
	 */
	public int getAlter()
	{
		return getSpelling()[1];
	}

	/**
	 * The octave of the spelled name as in MusicXML, e.g. 4 for C4 (MIDI 60) and 3 for B#3 (also
	 * MIDI 60).
	 */
	public int getOctaveNumber()
	{
		return Math.floorDiv(getMidiPitchNumber() - getAlter(), 12) - 1;
	}

	/**
	 * ASCII name such as "F#" or "Bb"; new PitchClass(String) reads it back.
	 */
	public String getCorrectlySpelledPitchClassName()
	{
		int[] iaSpelling = getSpelling();
		return PitchClass.getName(iaSpelling[0], iaSpelling[1]);
	}

	/**
	 * Name and octave such as "C#4"; a bare pitch class gives its name only.
	 */
	public String getCorrectlySpelledMidiPitchName()
	{
		if (!hasOctave())
		{
			return getCorrectlySpelledPitchClassName();
		}
		return getCorrectlySpelledPitchClassName() + getOctaveNumber();
	}

	/**
	 * Turns ASCII accidentals into the sharp and flat signs: every "#", and every "b" that follows
	 * a note letter, a flat or any character other than a lower-case letter ("Bb", "bVI", "7b9");
	 * a "b" inside a word is kept.
	 */
	public static String convertToProperSharpOrFlatSymbols(String s)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == '#')
			{
				c = '\u266F';
			}
			else if (c == 'b')
			{
				char cPrevious = (i == 0) ? ' ' : sb.charAt(i - 1);
				if (!Character.isLowerCase(cPrevious))
				{
					c = '\u266D';
				}
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
