package Solvalor;

import Solvalor.sequenceItems.DivisionItem;
import Solvalor.sequenceItems.EqualItem;
import Solvalor.sequenceItems.ExcludeItem;
import Solvalor.sequenceItems.FrequencyItem;
import Solvalor.sequenceItems.NotationItem;
import Solvalor.sequenceItems.VelocityItem;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Reads a Scala sequence file (.seq): "!" comment lines and statements of the form
 * "time command arguments" in absolute ticks. The zero-time statements are division, equal,
 * exclude, frequency, notation and velocity; "track n" starts track n (lines before any track
 * statement belong to track 1); timesig, tempo and key go to the meta track; program, parameter
 * and note go to the current track. Program numbers run from 1 to 128; tempo is given in
 * microseconds per quarter note, or as "qpm pm"; "key tonic [major|minor]" sets a key from its
 * time on.
 * <p>
 * It also builds the music data for MusicXMLReader, so both formats get the same meta track
 * rules: contiguous meters, keys and tempos, a 4/4 meter, a C major key and a division by default.
 */
public class SEQFileParser
{
	static final int DEFAULT_DIVISION = 64;

	String m_sFilePath;
	Sequence m_sequence = null;

	Vector m_vComments = new Vector();			// elts are Comment objects
	SequenceParameters m_spSequenceParameters = new SequenceParameters();
	Vector m_vMusicData = new Vector();			// elts are track Vectors; element 0 is the meta track
	Vector m_vTrackNumbers = new Vector();			// elts are the Integer track numbers; element 0 stands for the meta track

	byte m_byLowestPitch = 0;
	byte m_byHighestPitch = -1;					// lowest above highest: no notes yet
	Note m_noteShortest = null;

	/**
	 * Meter changes as {start time, top number, bottom number}, keys and tempos, collected
	 * before the meta track is built.
	 */
	Vector<long[]> m_vMeterChanges = new Vector<long[]>();
	Vector<Key> m_vKeys = new Vector<Key>();
	Vector<Tempo> m_vTempos = new Vector<Tempo>();

	long m_lEndTime = 0;
	int m_nMeasures = 0;

	Vector m_vCurrentTrack = null;

	/**
	 * For the command line: getSequence() builds the sequence after parse().
	 */
	public SEQFileParser(String sFilePath)
	{
		this(sFilePath, null);
	}

	/**
	 * parse() sets the end time and number of measures of the given sequence.
	 */
	public SEQFileParser(String sFilePath, Sequence sequence)
	{
		m_sFilePath = sFilePath;
		m_sequence = sequence;
		m_vMusicData.add(new Vector());
		m_vTrackNumbers.add(Integer.valueOf(0));
	}

	/**
	 * Reads the file and builds the music data. A bad line throws an IOException naming its line
	 * number.
	 */
	public void parse() throws Exception
	{
		BufferedReader reader = new BufferedReader(new FileReader(m_sFilePath));
		try
		{
			String sLine;
			int iLineNo = 0;
			while ((sLine = reader.readLine()) != null)
			{
				iLineNo++;
				String sStatement = sLine.trim();
				if (sStatement.startsWith("!"))
				{
					m_vComments.add(new Comment(iLineNo, sStatement));
					continue;
				}
				int iIndexOfComment = sStatement.indexOf('!');
				if (iIndexOfComment != -1)
				{
					sStatement = sStatement.substring(0, iIndexOfComment).trim();
				}
				if (sStatement.length() == 0)
				{
					continue;
				}
				try
				{
					parseStatement(sStatement.split("\\s+"));
				}
				catch (RuntimeException e)
				{
					throw new IOException(m_sFilePath + ", line " + iLineNo + ": " + e.getMessage() + " in \"" + sStatement + "\"", e);
				}
			}
		}
		finally
		{
			reader.close();
		}
		buildMusicData(0);
	}

	void parseStatement(String[] rgsWords)
	{
		if (rgsWords.length < 2)
		{
			throw new IllegalArgumentException("missing command");
		}
		long lTime = Long.parseLong(rgsWords[0]);
		if (lTime < 0)
		{
			throw new IllegalArgumentException("negative time");
		}
		String sCommand = rgsWords[1].toLowerCase();
		switch (sCommand)
		{
			case "division":
				m_spSequenceParameters.setDivision(new DivisionItem(getPositive(rgsWords, 2)));
				break;
			case "equal":
				m_spSequenceParameters.setEqual(new EqualItem(getPositive(rgsWords, 2), getOptional(rgsWords, 3)));
				break;
			case "exclude":
				int iChannel = getInRange(rgsWords, 2, 1, 16);
				if (m_spSequenceParameters.getExclude() == null)
				{
					m_spSequenceParameters.setExclude(new ExcludeItem(iChannel));
				}
				else
				{
					m_spSequenceParameters.getExclude().addChannel(iChannel);
				}
				break;
			case "frequency":
				String sDegree = getOptional(rgsWords, 3);
				m_spSequenceParameters.setFrequency(new FrequencyItem(Double.parseDouble(getArgument(rgsWords, 2)),
						sDegree == null ? 0 : Integer.parseInt(sDegree)));
				break;
			case "notation":
				m_spSequenceParameters.setNotation(new NotationItem(getArgument(rgsWords, 2), getOptional(rgsWords, 3)));
				break;
			case "velocity":
				m_spSequenceParameters.setVelocity(new VelocityItem(getInRange(rgsWords, 2, 0, 127)));
				break;
			case "track":
				m_vCurrentTrack = getTrack(Integer.parseInt(getArgument(rgsWords, 2)));
				break;
			case "timesig":
				String[] rgsFraction = getArgument(rgsWords, 2).split("/");
				if (rgsFraction.length != 2)
				{
					throw new IllegalArgumentException("time signature is not top/bottom");
				}
				int iTop = Integer.parseInt(rgsFraction[0]);
				int iBottom = Integer.parseInt(rgsFraction[1]);
				if (iTop <= 0 || iBottom <= 0)
				{
					throw new IllegalArgumentException("time signature must be positive");
				}
				m_vMeterChanges.add(new long[] {lTime, iTop, iBottom});
				break;
			case "tempo":
				float fQNotesPerMinute;
				if ("pm".equalsIgnoreCase(getOptional(rgsWords, 3)))
				{
					fQNotesPerMinute = Float.parseFloat(getArgument(rgsWords, 2));
				}
				else
				{
					fQNotesPerMinute = 60000000.0F / getPositive(rgsWords, 2);
				}
				if (!(fQNotesPerMinute > 0))
				{
					throw new IllegalArgumentException("tempo must be positive");
				}
				m_vTempos.add(new Tempo(fQNotesPerMinute, lTime, Long.MAX_VALUE));
				break;
			case "key":
				String sMode = getOptional(rgsWords, 3);
				if (sMode != null && !sMode.equalsIgnoreCase("major") && !sMode.equalsIgnoreCase("minor"))
				{
					throw new IllegalArgumentException("mode must be major or minor");
				}
				Vector vProperties = new Vector();
				vProperties.add(new PitchClass(getArgument(rgsWords, 2)));
				m_vKeys.add(new Key(new Note(vProperties), !"minor".equalsIgnoreCase(sMode), lTime, Long.MAX_VALUE));
				break;
			case "program":
				Instrument instrument = new Instrument((byte) (getInRange(rgsWords, 2, 1, 128) - 1));
				instrument.setEndTime(lTime);
				instrument.setStartTime(lTime);
				getCurrentTrack().add(instrument);
				break;
			case "parameter":
				getCurrentTrack().add(new Parameter((byte) getInRange(rgsWords, 2, 0, 127),
						Integer.parseInt(getArgument(rgsWords, 3)), lTime, lTime));
				break;
			case "note":
				byte byDegree = Byte.parseByte(getArgument(rgsWords, 2));
				addNote(getCurrentTrack(), lTime, lTime + getPositive(rgsWords, 3), byDegree);
				break;
			default:
				throw new IllegalArgumentException("unknown command \"" + rgsWords[1] + "\"");
		}
	}

	static String getArgument(String[] rgsWords, int iIndex)
	{
		if (iIndex >= rgsWords.length)
		{
			throw new IllegalArgumentException("missing argument");
		}
		return rgsWords[iIndex];
	}

	static String getOptional(String[] rgsWords, int iIndex)
	{
		return iIndex < rgsWords.length ? rgsWords[iIndex] : null;
	}

	static int getPositive(String[] rgsWords, int iIndex)
	{
		return getInRange(rgsWords, iIndex, 1, Integer.MAX_VALUE);
	}

	static int getInRange(String[] rgsWords, int iIndex, int iMin, int iMax)
	{
		int iValue = Integer.parseInt(getArgument(rgsWords, iIndex));
		if (iValue < iMin || iValue > iMax)
		{
			throw new IllegalArgumentException(iValue + " is outside " + iMin + " to " + iMax);
		}
		return iValue;
	}

	/**
	 * Statements before the first track statement go to track 1.
	 */
	Vector getCurrentTrack()
	{
		if (m_vCurrentTrack == null)
		{
			m_vCurrentTrack = getTrack(1);
		}
		return m_vCurrentTrack;
	}

	/**
	 * Returns the track with this number, appending a new one, headed by its track-start event,
	 * the first time the number is seen.
	 */
	Vector getTrack(int iTrackNo)
	{
		int iIndex = m_vTrackNumbers.indexOf(Integer.valueOf(iTrackNo));
		if (iIndex > 0)
		{
			return (Vector) m_vMusicData.get(iIndex);
		}
		Vector vTrack = new Vector();
		vTrack.add(new TrackStart(iTrackNo, 0));
		m_vTrackNumbers.add(Integer.valueOf(iTrackNo));
		m_vMusicData.add(vTrack);
		return vTrack;
	}

	/**
	 * Adds a note on a scale degree; buildMusicData gives it its rhythmic value.
	 */
	void addNote(Vector vTrack, long lStartTime, long lEndTime, byte byDegree)
	{
		Vector vProperties = new Vector();
		vProperties.add(new ScalaNumber(byDegree));
		vTrack.add(new Note(lStartTime, lEndTime, vProperties));
	}

	/**
	 * Builds the meta track and finishes the tracks. The last meter ends on the first bar line at
	 * or after both the last note's end and lMinimumEndTime; that is the end of the sequence, where
	 * the last key and tempo end too. Keys and tempos at or after it are dropped.
	 */
	void buildMusicData(long lMinimumEndTime)
	{
		if (m_spSequenceParameters.getDivision() == null)
		{
			m_spSequenceParameters.setDivision(new DivisionItem(DEFAULT_DIVISION));
		}
		int iDivision = m_spSequenceParameters.getDivision().getTicksPerQNote();

		long lLastNoteEndTime = lMinimumEndTime;
		for (int i = 1; i < m_vMusicData.size(); i++)
		{
			Vector vTrack = (Vector) m_vMusicData.get(i);
			for (int j = 0; j < vTrack.size(); j++)
			{
				MusicalEvent musicalEvent = (MusicalEvent) vTrack.get(j);
				if (musicalEvent.getType() == MusicalEvent.TYPE_NOTE)
				{
					lLastNoteEndTime = Math.max(lLastNoteEndTime, musicalEvent.getEndTime());
				}
			}
		}

		// Meters: sorted by time, a later change at the same time wins, and 4/4 fills the start
		Vector vMetaTrack = (Vector) m_vMusicData.get(0);
		Collections.sort(m_vMeterChanges, Comparator.comparingLong(rgl -> rgl[0]));
		if (m_vMeterChanges.isEmpty() || m_vMeterChanges.get(0)[0] > 0)
		{
			m_vMeterChanges.add(0, new long[] {0, 4, 4});
		}
		int iMeasureNo = 1;
		long lEndTime = 0;
		for (int i = 0; i < m_vMeterChanges.size(); i++)
		{
			long[] rglMeter = m_vMeterChanges.get(i);
			if (i + 1 < m_vMeterChanges.size())
			{
				lEndTime = m_vMeterChanges.get(i + 1)[0];
				if (lEndTime == rglMeter[0])
				{
					continue;
				}
			}
			else
			{
				long lTicksPerBar = rglMeter[1] * 4L * iDivision / rglMeter[2];
				long nBars = Math.max(1, (lLastNoteEndTime - rglMeter[0] + lTicksPerBar - 1) / lTicksPerBar);
				lEndTime = rglMeter[0] + nBars * lTicksPerBar;
			}
			Meter meter = new Meter((int) rglMeter[1], (int) rglMeter[2], rglMeter[0], lEndTime);
			meter.setDivision(iDivision);
			meter.setMeasureNumber(iMeasureNo);
			iMeasureNo += meter.getNumberOfMeasures();
			vMetaTrack.add(meter);
		}
		m_lEndTime = lEndTime;
		m_nMeasures = iMeasureNo - 1;

		if (m_vKeys.isEmpty())
		{
			m_vKeys.add(new Key(0, true, 0, Long.MAX_VALUE));
		}
		// The first key holds from the start
		Collections.sort(m_vKeys, Comparator.comparingLong(MusicalEvent::getStartTime));
		m_vKeys.get(0).setStartTime(0);
		addSpans(vMetaTrack, m_vKeys);
		Collections.sort(m_vTempos, Comparator.comparingLong(MusicalEvent::getStartTime));
		addSpans(vMetaTrack, m_vTempos);
		Collections.sort(vMetaTrack, Comparator.comparingLong(MusicalEvent::getStartTime));

		// Notes get their rhythmic value in the meter where they start
		for (int i = 1; i < m_vMusicData.size(); i++)
		{
			Vector vTrack = (Vector) m_vMusicData.get(i);
			for (int j = 1; j < vTrack.size(); j++)
			{
				MusicalEvent musicalEvent = (MusicalEvent) vTrack.get(j);
				if (musicalEvent.getType() != MusicalEvent.TYPE_NOTE)
				{
					continue;
				}
				Note note = (Note) musicalEvent;
				long lStartTime = note.getStartTime();
				Meter meter = (Meter) getMetaTrackEventAtTime(vMetaTrack, MusicalEvent.TYPE_METER, lStartTime);
				Vector vProperties = new Vector();
				vProperties.add(new ScalaNumber((byte) note.getPitchNumber()));
				// The key sounding at the note's start spells it (G# rather than Ab in E major)
				vProperties.add(((Key) getMetaTrackEventAtTime(vMetaTrack, MusicalEvent.TYPE_KEY, lStartTime)).getTonicReference());
				vProperties.add(new RhythmicValue(note.getDuration(), meter,
						meter.getMeasureNumberOfTickValue(lStartTime), meter.getBeatNumberOfTickValue(lStartTime)));
				note = new Note(lStartTime, note.getEndTime(), vProperties);
				vTrack.set(j, note);

				if (m_byLowestPitch > m_byHighestPitch)
				{
					m_byLowestPitch = (byte) note.getPitchNumber();
					m_byHighestPitch = m_byLowestPitch;
				}
				m_byLowestPitch = (byte) Math.min(m_byLowestPitch, note.getPitchNumber());
				m_byHighestPitch = (byte) Math.max(m_byHighestPitch, note.getPitchNumber());
				if (m_noteShortest == null || note.getDuration() < m_noteShortest.getDuration())
				{
					m_noteShortest = note;
				}
			}
			// Stable, so the track-start event stays first and an instrument stays before its note
			Collections.sort(vTrack, Comparator.comparingLong(me -> ((MusicalEvent) me).getStartTime()));
		}

		if (m_sequence != null)
		{
			m_sequence.setSequenceEndTime(m_lEndTime);
			m_sequence.setNumberOfMeasures(m_nMeasures);
		}
	}

	/**
	 * Adds events sorted by start to the meta track so that each ends where the next starts and
	 * the last ends with the sequence. Of events with the same start the later wins, and an event
	 * equal to the one before it only lengthens that one.
	 */
	void addSpans(Vector vMetaTrack, Vector<? extends MusicalEvent> vEvents)
	{
		MusicalEvent mePrevious = null;
		for (int i = 0; i < vEvents.size(); i++)
		{
			MusicalEvent musicalEvent = vEvents.get(i);
			if (musicalEvent.getStartTime() >= m_lEndTime)
			{
				break;
			}
			if (i + 1 < vEvents.size() && vEvents.get(i + 1).getStartTime() == musicalEvent.getStartTime())
			{
				continue;
			}
			if (mePrevious != null && isSameValue(mePrevious, musicalEvent))
			{
				continue;
			}
			if (mePrevious != null)
			{
				mePrevious.setEndTime(musicalEvent.getStartTime());
			}
			vMetaTrack.add(musicalEvent);
			mePrevious = musicalEvent;
		}
		if (mePrevious != null)
		{
			mePrevious.setEndTime(m_lEndTime);
		}
	}

	static boolean isSameValue(MusicalEvent me1, MusicalEvent me2)
	{
		if (me1 instanceof Tempo)
		{
			return ((Tempo) me1).getQNotesPerMinute() == ((Tempo) me2).getQNotesPerMinute();
		}
		return me1.equals(me2);
	}

	/**
	 * Returns the meta-track event of the given type that sounds at the tick, or null.
	 */
	static MusicalEvent getMetaTrackEventAtTime(Vector vMetaTrack, int iType, long lTime)
	{
		for (int i = 0; i < vMetaTrack.size(); i++)
		{
			MusicalEvent musicalEvent = (MusicalEvent) vMetaTrack.get(i);
			if (musicalEvent.getType() == iType && musicalEvent.getStartTime() <= lTime
					&& lTime < musicalEvent.getEndTime())
			{
				return musicalEvent;
			}
		}
		return null;
	}

	/**
	 * Returns a sequence ready for the MusicXML writer: chords created and every chord on layer 0.
	 */
	public Sequence getSequence()
	{
		if (m_sequence == null)
		{
			m_sequence = new Sequence(m_vComments, m_spSequenceParameters, m_vMusicData, m_vTrackNumbers.size() - 1);
			m_sequence.m_seqFileParser = this;
			m_sequence.setSequenceEndTime(m_lEndTime);
			m_sequence.setNumberOfMeasures(m_nMeasures);
			m_sequence.setPitchRange(m_byLowestPitch, m_byHighestPitch);
			m_sequence.createChords();
			m_sequence.setConcatenation(new Concatenation(m_sequence.getChords(), new int[m_sequence.getChords().size()]));
		}
		return m_sequence;
	}
}
