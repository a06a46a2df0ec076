package Solvalor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stax.StAXSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import talvovia.MusicXML.Attributes;
import talvovia.MusicXML.Backup;
import talvovia.MusicXML.Direction;
import talvovia.MusicXML.FiguredBass;
import talvovia.MusicXML.Forward;
import talvovia.MusicXML.Harmony;
import talvovia.MusicXML.MidiInstrument;
import talvovia.MusicXML.Pitch;
import talvovia.MusicXML.ScorePart;
import talvovia.MusicXML.ScorePartwise;
import talvovia.MusicXML.Sound;
import talvovia.MusicXML.StartStop;
import talvovia.MusicXML.Tie;
import talvovia.MusicXML.Time;

/**
 * Reads a MusicXML 3.0 file into the music data of a sequence. Ticks are the divisions of the
 * first part, and measure n of the sequence is the n-th measure of the first part, whose actual
 * length decides its meter. Each part becomes as many tracks as its overlapping notes need; tied
 * notes merge into one note, chord notes share their start, and rests, cue and grace notes are
 * skipped. Keys, meters, harmonies and figured basses come from the first part, tempos from every
 * part. The score tree is kept, so that saving adds the analysis to it.
 */
public class MusicXMLReader
{
	static final int PARTWISE = 0;
	static final int TIMEWISE = 1;
	static final int OPUS = 2;

	String m_sFilePath;
	Sequence m_sequence;
	SEQFileParser m_seqFileParser = null;
	ScorePartwise m_spScorePartwise = null;

	/**
	 * The score links of an opus file, in document order.
	 */
	Vector<String> m_vOpusScores = null;

	/**
	 * Ticks per quarter note, the divisions of the first part.
	 */
	int m_iTicksPerQNote = 1;
	boolean m_bInexactDurations = false;
	int m_nTracks = 0;

	/**
	 * The start tick of each measure of the first part.
	 */
	Vector<Long> m_vMeasureStartTimes = new Vector<Long>();

	/**
	 * Harmonies and figured basses of the first part as {Long start, element} until the end of
	 * the sequence is known, then as wrappers.
	 */
	Vector<Object[]> m_vHarmonyEntries = new Vector<Object[]>();
	Vector<Object[]> m_vFiguredBassEntries = new Vector<Object[]>();
	Vector<HarmonyWrapper> m_vHarmonies = new Vector<HarmonyWrapper>();
	Vector<FiguredBassWrapper> m_vFiguredBasses = new Vector<FiguredBassWrapper>();

	public MusicXMLReader(String sFilePath, Sequence sequence)
	{
		m_sFilePath = sFilePath;
		m_sequence = sequence;
	}

	static XMLInputFactory createXMLInputFactory()
	{
		XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		return xif;
	}

	/**
	 * Reads the file without loading its DTD and returns 0 for a partwise score, 1 for a
	 * timewise score (turned into a partwise tree) and 2 for an opus. Any other root element
	 * throws an IOException.
	 */
	public int openMusicXMLFile() throws Exception
	{
		FileInputStream inputStream = new FileInputStream(m_sFilePath);
		try
		{
			XMLStreamReader xsr = createXMLInputFactory().createXMLStreamReader(inputStream);
			while (xsr.hasNext() && xsr.getEventType() != XMLStreamConstants.START_ELEMENT)
			{
				xsr.next();
			}
			String sRootName = xsr.getEventType() == XMLStreamConstants.START_ELEMENT ? xsr.getLocalName() : "";
			if (sRootName.equals("opus"))
			{
				m_vOpusScores = new Vector<String>();
				while (xsr.hasNext())
				{
					if (xsr.next() == XMLStreamConstants.START_ELEMENT && xsr.getLocalName().equals("score"))
					{
						m_vOpusScores.add(xsr.getAttributeValue("http://www.w3.org/1999/xlink", "href"));
					}
				}
				return OPUS;
			}
			if (!sRootName.equals("score-partwise") && !sRootName.equals("score-timewise"))
			{
				throw new IOException(m_sFilePath + " is not a MusicXML score: its root element is <" + sRootName + ">");
			}
			Unmarshaller unmarshaller = JAXBContext.newInstance("talvovia.MusicXML").createUnmarshaller();
			if (sRootName.equals("score-partwise"))
			{
				m_spScorePartwise = (ScorePartwise) unmarshaller.unmarshal(xsr);
				return PARTWISE;
			}
			DOMResult domResult = new DOMResult();
			TransformerFactory.newInstance().newTransformer().transform(new StAXSource(xsr), domResult);
			m_spScorePartwise = (ScorePartwise) unmarshaller.unmarshal(convertTimewiseToPartwise((Document) domResult.getNode()));
			return TIMEWISE;
		}
		finally
		{
			inputStream.close();
		}
	}

	/**
	 * Regroups a timewise document by part: the score header is copied, and each part gets the
	 * measures, with their attributes, that hold its content.
	 */
	static Document convertTimewiseToPartwise(Document docTimewise) throws Exception
	{
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element elementTimewise = docTimewise.getDocumentElement();
		Element elementPartwise = document.createElement("score-partwise");
		document.appendChild(elementPartwise);
		if (elementTimewise.hasAttribute("version"))
		{
			elementPartwise.setAttribute("version", elementTimewise.getAttribute("version"));
		}
		Map<String, Element> mapParts = new LinkedHashMap<String, Element>();
		for (Node nodeChild = elementTimewise.getFirstChild(); nodeChild != null; nodeChild = nodeChild.getNextSibling())
		{
			if (!(nodeChild instanceof Element))
			{
				continue;
			}
			if (!nodeChild.getNodeName().equals("measure"))
			{
				elementPartwise.appendChild(document.importNode(nodeChild, true));
				continue;
			}
			for (Node nodePart = nodeChild.getFirstChild(); nodePart != null; nodePart = nodePart.getNextSibling())
			{
				if (!(nodePart instanceof Element) || !nodePart.getNodeName().equals("part"))
				{
					continue;
				}
				String sId = ((Element) nodePart).getAttribute("id");
				Element elementPart = mapParts.get(sId);
				if (elementPart == null)
				{
					elementPart = document.createElement("part");
					elementPart.setAttribute("id", sId);
					mapParts.put(sId, elementPart);
				}
				Node nodeMeasure = document.importNode(nodeChild, false);
				for (Node nodeContent = nodePart.getFirstChild(); nodeContent != null; nodeContent = nodeContent.getNextSibling())
				{
					nodeMeasure.appendChild(document.importNode(nodeContent, true));
				}
				elementPart.appendChild(nodeMeasure);
			}
		}
		for (Element elementPart : mapParts.values())
		{
			elementPartwise.appendChild(elementPart);
		}
		return document;
	}

	/**
	 * The score links that openMusicXMLFile found in an opus.
	 */
	public Vector<String> getOpus()
	{
		return m_vOpusScores;
	}

	/**
	 * Resolves the score links of an opus against its folder. A sequence holds one score, so
	 * this throws an IOException that names the scores to open instead.
	 */
	public Vector<File> getOpusFileList(Vector<String> vScores) throws IOException
	{
		Vector<File> vFiles = new Vector<File>();
		File fileFolder = new File(m_sFilePath).getAbsoluteFile().getParentFile();
		for (String sScore : vScores)
		{
			vFiles.add(new File(fileFolder, sScore));
		}
		throw new IOException(m_sFilePath + " is an opus; open one of its scores instead: " + vFiles);
	}

	/**
	 * The score tree that was read, for saving the analysis into it.
	 */
	public ScorePartwise getMusicXMLTree()
	{
		return m_spScorePartwise;
	}

	/**
	 * Builds the music data of the score read by openMusicXMLFile into m_seqFileParser, then adds
	 * 25 units to the progress dialog when there is one.
	 */
	public void processMusicXML() throws Exception
	{
		List<ScorePartwise.Part> listParts = m_spScorePartwise.getPart();
		if (listParts.isEmpty())
		{
			throw new IOException(m_sFilePath + " has no parts");
		}
		m_seqFileParser = new SEQFileParser(m_sFilePath, m_sequence);
		m_iTicksPerQNote = getFirstDivisions(listParts.get(0));
		m_seqFileParser.m_spSequenceParameters.setDivision(new Solvalor.sequenceItems.DivisionItem(m_iTicksPerQNote));

		long lEndOfLastMeasure = 0;
		for (int i = 0; i < listParts.size(); i++)
		{
			lEndOfLastMeasure = Math.max(lEndOfLastMeasure, readPart(listParts.get(i), i == 0));
		}
		if (m_bInexactDurations)
		{
			System.out.println("WARNING: durations in " + m_sFilePath + " were rounded to the divisions of the first part.");
		}
		m_seqFileParser.buildMusicData(lEndOfLastMeasure);

		long lEndTime = m_seqFileParser.m_lEndTime;
		sortByTime(m_vHarmonyEntries);
		for (int i = 0; i < m_vHarmonyEntries.size(); i++)
		{
			m_vHarmonies.add(new HarmonyWrapper(getEntryTime(m_vHarmonyEntries, i), getEntryTime(m_vHarmonyEntries, i + 1, lEndTime),
					(Harmony) m_vHarmonyEntries.get(i)[1]));
		}
		sortByTime(m_vFiguredBassEntries);
		for (int i = 0; i < m_vFiguredBassEntries.size(); i++)
		{
			// A figured bass also ends at the next harmony: the writer gives a root-position
			// chord a harmony without a figured bass.
			long lStartTime = getEntryTime(m_vFiguredBassEntries, i);
			long lFiguredBassEndTime = getEntryTime(m_vFiguredBassEntries, i + 1, lEndTime);
			for (int j = 0; j < m_vHarmonyEntries.size(); j++)
			{
				if (getEntryTime(m_vHarmonyEntries, j) > lStartTime)
				{
					lFiguredBassEndTime = Math.min(lFiguredBassEndTime, getEntryTime(m_vHarmonyEntries, j));
					break;
				}
			}
			m_vFiguredBasses.add(new FiguredBassWrapper(lStartTime, lFiguredBassEndTime, (FiguredBass) m_vFiguredBassEntries.get(i)[1]));
		}

		if (m_sequence != null && m_sequence.m_JFrameSolvalor != null && m_sequence.m_JFrameSolvalor.getProgressDialog() != null)
		{
			m_sequence.m_JFrameSolvalor.getProgressDialog().addWorkDone(25);
		}
	}

	static void sortByTime(Vector<Object[]> vEntries)
	{
		Collections.sort(vEntries, Comparator.comparingLong(rgo -> (Long) rgo[0]));
	}

	static long getEntryTime(Vector<Object[]> vEntries, int iIndex)
	{
		return (Long) vEntries.get(iIndex)[0];
	}

	/**
	 * The start of the entry at the index, or lEndTime past the last entry.
	 */
	static long getEntryTime(Vector<Object[]> vEntries, int iIndex, long lEndTime)
	{
		return iIndex < vEntries.size() ? getEntryTime(vEntries, iIndex) : lEndTime;
	}

	/**
	 * The first divisions given in the part, or 1.
	 */
	static int getFirstDivisions(ScorePartwise.Part part)
	{
		for (ScorePartwise.Part.Measure measure : part.getMeasure())
		{
			for (Object object : measure.getNoteOrBackupOrForward())
			{
				if (object instanceof Attributes && ((Attributes) object).getDivisions() != null
						&& ((Attributes) object).getDivisions().signum() > 0)
				{
					return ((Attributes) object).getDivisions().intValue();
				}
			}
		}
		return 1;
	}

	/**
	 * Converts a duration in the part's current divisions to ticks.
	 */
	long toTicks(BigDecimal bdDuration, int iDivisions)
	{
		if (bdDuration == null)
		{
			return 0;
		}
		BigDecimal bdTicks = bdDuration.multiply(BigDecimal.valueOf(m_iTicksPerQNote));
		BigDecimal bdRounded = bdTicks.divide(BigDecimal.valueOf(iDivisions), 0, RoundingMode.HALF_UP);
		if (bdRounded.multiply(BigDecimal.valueOf(iDivisions)).compareTo(bdTicks) != 0)
		{
			m_bInexactDurations = true;
		}
		return bdRounded.longValue();
	}

	/**
	 * Reads the notes, instruments and tempos of a part into new tracks; the first part also
	 * gives the measure start times, meters, keys, harmonies and figured basses. Returns the end
	 * of the part's last measure.
	 */
	long readPart(ScorePartwise.Part part, boolean bFirstPart)
	{
		Map<Object, Integer> mapPrograms = new HashMap<Object, Integer>();
		int iInstrument = -1;
		if (part.getId() instanceof ScorePart)
		{
			for (Object object : ((ScorePart) part.getId()).getMidiDeviceAndMidiInstrument())
			{
				if (object instanceof MidiInstrument && ((MidiInstrument) object).getMidiProgram() != null)
				{
					int iCode = ((MidiInstrument) object).getMidiProgram() - 1;
					mapPrograms.put(((MidiInstrument) object).getId(), iCode);
					if (iInstrument == -1)
					{
						iInstrument = iCode;
					}
				}
			}
		}

		Vector<long[]> vNotes = new Vector<long[]>();			// {start, end, MIDI pitch, instrument code}
		Map<String, long[]> mapOpenTies = new HashMap<String, long[]>();
		int iDivisions = m_iTicksPerQNote;
		int iTopNumber = 4;
		int iBottomNumber = 4;
		int[] rgiLastMeter = null;
		long lMeasureStartTime = 0;

		List<ScorePartwise.Part.Measure> listMeasures = part.getMeasure();
		for (int iMeasure = 0; iMeasure < listMeasures.size(); iMeasure++)
		{
			if (bFirstPart)
			{
				m_vMeasureStartTimes.add(lMeasureStartTime);
			}
			else if (iMeasure < m_vMeasureStartTimes.size())
			{
				lMeasureStartTime = m_vMeasureStartTimes.get(iMeasure);
			}
			else
			{
				System.out.println("WARNING: measures after measure " + iMeasure + " of a part are beyond the first part and not read.");
				break;
			}
			long lCursor = 0;
			long lMeasureLength = 0;
			long lLastNoteStart = 0;
			for (Object object : listMeasures.get(iMeasure).getNoteOrBackupOrForward())
			{
				long lTime = lMeasureStartTime + lCursor;
				if (object instanceof Attributes)
				{
					Attributes attributes = (Attributes) object;
					if (attributes.getDivisions() != null && attributes.getDivisions().signum() > 0)
					{
						iDivisions = attributes.getDivisions().intValue();
					}
					if (bFirstPart && !attributes.getKey().isEmpty() && attributes.getKey().get(0).getFifths() != null)
					{
						talvovia.MusicXML.Key key = attributes.getKey().get(0);
						m_seqFileParser.m_vKeys.add(new Key(key.getFifths().intValue(), !"minor".equals(key.getMode()), lTime, Long.MAX_VALUE));
					}
					if (bFirstPart && !attributes.getTime().isEmpty())
					{
						int[] rgiTime = readTime(attributes.getTime().get(0));
						if (rgiTime != null)
						{
							iTopNumber = rgiTime[0];
							iBottomNumber = rgiTime[1];
						}
					}
				}
				else if (object instanceof Backup)
				{
					lCursor -= toTicks(((Backup) object).getDuration(), iDivisions);
				}
				else if (object instanceof Forward)
				{
					lCursor += toTicks(((Forward) object).getDuration(), iDivisions);
				}
				else if (object instanceof talvovia.MusicXML.Note)
				{
					Map<String, Object> mapContent = new HashMap<String, Object>();
					boolean bTieStart = false;
					for (JAXBElement<?> jaxbe : ((talvovia.MusicXML.Note) object).getContent())
					{
						String sName = jaxbe.getName().getLocalPart();
						mapContent.put(sName, jaxbe.getValue());
						if (sName.equals("tie") && ((Tie) jaxbe.getValue()).getType() == StartStop.START)
						{
							bTieStart = true;
						}
					}
					long lDuration = toTicks((BigDecimal) mapContent.get("duration"), iDivisions);
					long lStartTime = lLastNoteStart;
					if (!mapContent.containsKey("chord"))
					{
						lStartTime = lCursor;
						lLastNoteStart = lCursor;
						lCursor += lDuration;
					}
					Pitch pitch = (Pitch) mapContent.get("pitch");
					if (pitch != null && lDuration > 0 && !mapContent.containsKey("grace") && !mapContent.containsKey("cue"))
					{
						Object objectInstrument = mapContent.get("instrument");
						if (objectInstrument != null && mapPrograms.containsKey(((talvovia.MusicXML.Instrument) objectInstrument).getId()))
						{
							iInstrument = mapPrograms.get(((talvovia.MusicXML.Instrument) objectInstrument).getId());
						}
						long lAbsoluteStartTime = lMeasureStartTime + lStartTime;
						long lMidiPitch = getMidiPitch(pitch);
						String sTieKey = mapContent.get("voice") + "/" + lMidiPitch;
						long[] rglNote = mapOpenTies.remove(sTieKey);
						if (rglNote != null && rglNote[1] == lAbsoluteStartTime)
						{
							rglNote[1] += lDuration;
						}
						else
						{
							rglNote = new long[] {lAbsoluteStartTime, lAbsoluteStartTime + lDuration, lMidiPitch, iInstrument};
							vNotes.add(rglNote);
						}
						if (bTieStart)
						{
							mapOpenTies.put(sTieKey, rglNote);
						}
					}
				}
				else if (object instanceof Direction && ((Direction) object).getSound() != null)
				{
					addTempo(((Direction) object).getSound(), lTime);
				}
				else if (object instanceof Sound)
				{
					addTempo((Sound) object, lTime);
				}
				else if (bFirstPart && object instanceof Harmony)
				{
					m_vHarmonyEntries.add(new Object[] {lTime, object});
				}
				else if (bFirstPart && object instanceof FiguredBass)
				{
					m_vFiguredBassEntries.add(new Object[] {lTime, object});
				}
				lMeasureLength = Math.max(lMeasureLength, lCursor);
			}
			if (bFirstPart)
			{
				// An empty measure lasts as its time signature says
				if (lMeasureLength == 0)
				{
					lMeasureLength = iTopNumber * 4L * m_iTicksPerQNote / iBottomNumber;
				}
				int[] rgiMeter = getMeterOfLength(lMeasureLength, iTopNumber, iBottomNumber);
				if (rgiLastMeter == null || rgiLastMeter[0] != rgiMeter[0] || rgiLastMeter[1] != rgiMeter[1])
				{
					m_seqFileParser.m_vMeterChanges.add(new long[] {lMeasureStartTime, rgiMeter[0], rgiMeter[1]});
					rgiLastMeter = rgiMeter;
				}
			}
			lMeasureStartTime += lMeasureLength;
		}
		addTracks(vNotes);
		return lMeasureStartTime;
	}

	/**
	 * Returns {beats, beat-type} of a time signature; composite beats such as "3+2" are added up.
	 * Returns null when there are none.
	 */
	static int[] readTime(Time time)
	{
		int[] rgiTime = new int[2];
		for (JAXBElement<String> jaxbe : time.getTimeSignature())
		{
			try
			{
				if (jaxbe.getName().getLocalPart().equals("beats") && rgiTime[0] == 0)
				{
					for (String sBeats : jaxbe.getValue().trim().split("\\+"))
					{
						rgiTime[0] += Integer.parseInt(sBeats.trim());
					}
				}
				else if (jaxbe.getName().getLocalPart().equals("beat-type") && rgiTime[1] == 0)
				{
					rgiTime[1] = Integer.parseInt(jaxbe.getValue().trim());
				}
			}
			catch (NumberFormatException e)
			{
				return null;
			}
		}
		return (rgiTime[0] > 0 && rgiTime[1] > 0) ? rgiTime : null;
	}

	/**
	 * The meter of a measure of the given length: the time signature when it fits, otherwise
	 * the smallest power-of-two bottom number from the time signature's up that gives whole beats
	 * (a quarter-note pickup in 4/4 gives 1/4), or else the reduced fraction of a whole note.
	 */
	int[] getMeterOfLength(long lLength, int iTopNumber, int iBottomNumber)
	{
		long lWhole = 4L * m_iTicksPerQNote;
		if (iTopNumber * lWhole == lLength * iBottomNumber)
		{
			return new int[] {iTopNumber, iBottomNumber};
		}
		for (long lBottom = iBottomNumber; lBottom <= 128; lBottom *= 2)
		{
			if ((lLength * lBottom) % lWhole == 0)
			{
				return new int[] {(int) (lLength * lBottom / lWhole), (int) lBottom};
			}
		}
		long lGcd = java.math.BigInteger.valueOf(lLength).gcd(java.math.BigInteger.valueOf(lWhole)).longValue();
		return new int[] {(int) (lLength / lGcd), (int) (lWhole / lGcd)};
	}

	void addTempo(Sound sound, long lTime)
	{
		if (sound.getTempo() != null && sound.getTempo().signum() > 0)
		{
			m_seqFileParser.m_vTempos.add(new Tempo(sound.getTempo().floatValue(), lTime, Long.MAX_VALUE));
		}
	}

	static long getMidiPitch(Pitch pitch)
	{
		int iStep = "C D EF G A B".indexOf(pitch.getStep().value());
		long lAlter = pitch.getAlter() == null ? 0 : Math.round(pitch.getAlter().doubleValue());
		return (pitch.getOctave() + 1) * 12 + iStep + lAlter;
	}

	/**
	 * Puts a part's notes on tracks where they do not overlap, higher notes first, each track
	 * with an instrument event wherever its instrument changes.
	 */
	void addTracks(Vector<long[]> vNotes)
	{
		Collections.sort(vNotes, (rgl1, rgl2) -> rgl1[0] != rgl2[0] ? Long.compare(rgl1[0], rgl2[0]) : Long.compare(rgl2[2], rgl1[2]));
		Vector<Vector> vTracks = new Vector<Vector>();
		Vector<long[]> vTrackStates = new Vector<long[]>();	// {end of the last note, instrument code}
		for (long[] rglNote : vNotes)
		{
			int k = 0;
			while (k < vTracks.size() && vTrackStates.get(k)[0] > rglNote[0])
			{
				k++;
			}
			if (k == vTracks.size())
			{
				vTracks.add(m_seqFileParser.getTrack(++m_nTracks));
				vTrackStates.add(new long[] {0, -1});
			}
			long[] rglState = vTrackStates.get(k);
			if (rglNote[3] >= 0 && rglNote[3] != rglState[1])
			{
				// A track's first instrument holds from the start
				long lTime = rglState[1] == -1 ? 0 : rglNote[0];
				Instrument instrument = new Instrument((byte) rglNote[3]);
				instrument.setEndTime(lTime);
				instrument.setStartTime(lTime);
				vTracks.get(k).add(instrument);
				rglState[1] = rglNote[3];
			}
			m_seqFileParser.addNote(vTracks.get(k), rglNote[0], rglNote[1], (byte) (rglNote[2] - 60));
			rglState[0] = rglNote[1];
		}
	}

	/**
	 * The harmony of the first part sounding at the time, or null.
	 */
	public HarmonyWrapper getCurrentHarmonyAtTime(long lTime)
	{
		for (HarmonyWrapper harmonyWrapper : m_vHarmonies)
		{
			if (harmonyWrapper.getStartTime() <= lTime && lTime < harmonyWrapper.getEndTime())
			{
				return harmonyWrapper;
			}
		}
		return null;
	}

	/**
	 * The figured bass of the first part sounding at the time, or null.
	 */
	public FiguredBassWrapper getCurrentFiguredBassAtTime(long lTime)
	{
		for (FiguredBassWrapper figuredBassWrapper : m_vFiguredBasses)
		{
			if (figuredBassWrapper.getStartTime() <= lTime && lTime < figuredBassWrapper.getEndTime())
			{
				return figuredBassWrapper;
			}
		}
		return null;
	}

	/**
	 * The backup's duration, 0 when it has none.
	 */
	public static int getDuration(Backup backup)
	{
		return backup.getDuration() == null ? 0 : backup.getDuration().intValue();
	}

	/**
	 * The forward's duration, 0 when it has none.
	 */
	public static int getDuration(Forward forward)
	{
		return forward.getDuration() == null ? 0 : forward.getDuration().intValue();
	}

	/**
	 * The duration by which the note moves the time on: 0 for a chord note or a note without a
	 * duration (a grace note).
	 */
	public static int getDuration(talvovia.MusicXML.Note note)
	{
		int iDuration = 0;
		for (JAXBElement<?> jaxbe : note.getContent())
		{
			String sName = jaxbe.getName().getLocalPart();
			if (sName.equals("chord"))
			{
				return 0;
			}
			if (sName.equals("duration"))
			{
				iDuration = ((BigDecimal) jaxbe.getValue()).intValue();
			}
		}
		return iDuration;
	}
}
