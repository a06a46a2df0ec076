package Solvalor;

import Solvalor.gui.JFrameSolvalor;
import Solvalor.sequenceItems.DivisionItem;
import Solvalor.sequenceItems.EqualItem;
import Solvalor.sequenceItems.ExcludeItem;
import Solvalor.sequenceItems.FrequencyItem;
import Solvalor.sequenceItems.NotationItem;
import Solvalor.sequenceItems.VelocityItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

public class Sequence
{
	MusicXMLReader m_musicXMLReader = null;
	MusicXMLWriter m_musicXMLWriter = null;
	SEQFileParser m_seqFileParser = null;
	SEQFileWriter m_seqFileWriter = null;

	SequenceParameters m_sequenceParameters;

	Vector m_vComments;			// elts are Comment objects
	Vector m_vMusicData = new Vector();		// elts are track Vectors; element 0 is the meta track

	Vector m_vChords = new Vector();			// collection of Chord objects

	Vector m_vPitchRange = new Vector(); //Used for Workspace

	MusicXMLArchive m_MXLArchive = null; // Used for getting to transformation and key sequence files

	JFrameSolvalor m_JFrameSolvalor = null; // Needed for file output

	String m_sInputFilePath = "";
	int m_iInputFileType = -1;

	String m_sOutputFilePath = "";
	int m_iOutputFileType = -1;

	/**
	 * Entry i here and in m_iaTrackCurrentNoteIndex describe the same note of track i. They hold
	 * null and -1 once that track has no more notes.
	 */
	Vector m_vTrackCurrentNoteReferences = new Vector();
	int m_iOriginalNumberOfTracks = 0;
 	int[] m_iaTrackCurrentNoteIndex;
	Concatenation m_concatenation = new Concatenation(new Vector());

	private long m_lChordStartTime = 0;
	private long m_lChordEndTime = 0;

	private boolean m_bHasValidChordLevels = false;
	private boolean m_bHasTonicizationInfo = false;

	public static final int SEQUENCE_FILE_TYPE = 0;
	public static final int MUSICXML_FILE_TYPE = 1;
	public static final int COMPRESSED_MUSICXML_FILE_TYPE = 2;
	public static final int UNKNOWN_FILE_TYPE = -1;

	/**
	 * -1 means not yet set.
	 */
	private long m_lSequenceEndTime = -1;

	private int m_nMeasures = -1;

	public Sequence(Vector vComments, SequenceParameters parameters, Vector vMusicData,
					int iOriginalNumberOfTracksInSequenceFile)
	{
		m_vComments = vComments;
		m_sequenceParameters = parameters;
		m_vMusicData = vMusicData;

		m_iOriginalNumberOfTracks = iOriginalNumberOfTracksInSequenceFile;

		initializeTrackMusicalEventReferences();
	}

	public Sequence(Vector vComments, SequenceParameters parameters, Vector vMusicData, MusicXMLReader musicXMLReader,
					int iOriginalNumberOfTracksInSequenceFile)
	{
		m_musicXMLReader = musicXMLReader;

		m_vComments = vComments;
		m_sequenceParameters = parameters;
		m_vMusicData = vMusicData;
		m_iOriginalNumberOfTracks = iOriginalNumberOfTracksInSequenceFile;

		initializeTrackMusicalEventReferences();
	}

	public void setJFrameSolvalor(JFrameSolvalor jFrameSolvalor)
	{
		m_JFrameSolvalor = jFrameSolvalor;
	}

	// Must call readFromFileAndInitialize() to complete initialization
	public Sequence(String sFilePath)
	{
		setInputFileNameAndType(sFilePath);
	}

	public int getInputFileType()
	{
		return m_iInputFileType;
	}

	public MusicXMLArchive getMusicXMLArchive()
	{
		return m_MXLArchive;
	}

	public void setSequenceEndTime(long lEndTime)
	{
		m_lSequenceEndTime = lEndTime;
	}

	public long getSequenceEndTime()
	{
		return m_lSequenceEndTime;
	}

	public void setNumberOfMeasures(int nMeasures)
	{
		m_nMeasures = nMeasures;
	}

	public int getNumberOfMeasures()
	{
		return m_nMeasures;
	}

	/**
	 * Requires setJFrameSolvalor first, since the progress dialog is used unconditionally. A .seq
	 * file adds 5+25+25+20 work units.
	 */
	void readFromFileAndInitialize() throws Exception
	{
		m_JFrameSolvalor.getProgressDialog().addWorkDone(5);

		switch (m_iInputFileType)
		{
			case SEQUENCE_FILE_TYPE:
				m_seqFileParser = new SEQFileParser(m_sInputFilePath, this);
				try
				{
					m_seqFileParser.parse();
					m_JFrameSolvalor.getProgressDialog().addWorkDone(25);
					setMusicDataFromParser();

					m_JFrameSolvalor.getProgressDialog().addWorkDone(25);
					createChords();

					m_JFrameSolvalor.getProgressDialog().addWorkDone(20);
				}
				catch(Exception e)
				{
					System.out.println("---------- Critical Errors during Sequence File Parsing-------------");
					System.out.println(e);
					e.printStackTrace();
					System.out.println("--------------------------------------------------------------------");
					throw e;
				}

				break;
			case COMPRESSED_MUSICXML_FILE_TYPE:

				// Unpacking the archive is extra work on top of the plain MusicXML case
				if (m_JFrameSolvalor.getProgressDialog()!=null)
				{

					// Raises the total by 30 to match the 10 and 20 units this case adds, so the
					// MusicXML steps that follow keep their share.
					int iTotalWorkUnits = m_JFrameSolvalor.getProgressDialog().getTotalWorkUnits();
					m_JFrameSolvalor.getProgressDialog().setTotalWorkUnits(iTotalWorkUnits+30);

				    m_JFrameSolvalor.getProgressDialog().addWorkDone(10);

				}
				else
				{
					System.out.println("ERROR: Progress Dialog is null.");
				}

				m_MXLArchive = MusicXMLArchive.openTemporaryArchiveFromFile(new File(m_sInputFilePath));
				// From here on, the input path is the unpacked root file. m_MXLArchive stays open
				// so writeOutputFile can reuse it.
				m_sInputFilePath = m_MXLArchive.getRootMusicXMLFile().getAbsolutePath();

				if (m_JFrameSolvalor.getProgressDialog()!=null)
				{
					m_JFrameSolvalor.getProgressDialog().addWorkDone(20);

				}

				// falls through: the unpacked root file is read as MusicXML
			case MUSICXML_FILE_TYPE:
				m_musicXMLReader = new MusicXMLReader(m_sInputFilePath, this);
				try
				{
					int iType = m_musicXMLReader.openMusicXMLFile();
					// Partwise and timewise are processed the same way; opus goes through the opus list.
					// Any other value processes nothing.
					switch(iType)
					{
						case MusicXMLReader.PARTWISE:
						case MusicXMLReader.TIMEWISE:
							m_musicXMLReader.processMusicXML();
							break;
						case MusicXMLReader.OPUS:
							m_musicXMLReader.getOpusFileList(m_musicXMLReader.getOpus());
							break;
					}

					// Taking the reader's parser lets both formats share setMusicDataFromParser.
					m_seqFileParser = m_musicXMLReader.m_seqFileParser;
					setMusicDataFromParser();

					m_JFrameSolvalor.getProgressDialog().addWorkDone(25);

					createChords();

					m_JFrameSolvalor.getProgressDialog().addWorkDone(20);

				}
				catch(Exception e)
				{
					System.out.println("---------- Critical Errors during MusicXML file Parsing-------------");
					System.out.println(e);
					e.printStackTrace();
					System.out.println("--------------------------------------------------------------------");
					throw e;
				}

				break;
			default:
				throw new IOException("Invalid file extension: "+m_sInputFilePath);
		}
	}

	/**
	 * Both bounds are inclusive; lowest above highest leaves the range empty.
	 */
	void setPitchRange(byte byLowestPitch, byte byHighestPitch)
	{
		m_vPitchRange = new Vector();
		// An int counter, so that a highest pitch of 127 ends the loop
		for (int iPitch = byLowestPitch; iPitch <= byHighestPitch; iPitch++)
		{
			 Vector vProperties = new Vector();
			vProperties.add(new ScalaNumber((byte)iPitch));
			// Spelled in the first key, as the notes are (G# rather than Ab in E major)
			vProperties.add(getFirstKey().getTonicReference());
			Note note = new Note(vProperties);
			m_vPitchRange.add(note);
		}
	}

	public Vector getPitchRange()
	{
		return m_vPitchRange;
	}

	/**
	 * Suffixes are matched case-sensitively; ".XML" counts as unknown, and reading then throws
	 * IOException.
	 */
	void setInputFileNameAndType(String sFilePath)
	{
		m_sInputFilePath = sFilePath;
		if (sFilePath.endsWith(".seq"))
		{
			m_iInputFileType = SEQUENCE_FILE_TYPE;
		}
		else if (sFilePath.endsWith(".xml"))
		{
			m_iInputFileType = MUSICXML_FILE_TYPE;
		}
		else if (sFilePath.endsWith(".mxl"))
		{
			m_iInputFileType = COMPRESSED_MUSICXML_FILE_TYPE;
		}
		else
		{
			m_iInputFileType = UNKNOWN_FILE_TYPE;
		}
	}

	void setMusicDataFromParser()
	{
		if (m_seqFileParser != null)
		{
			m_vComments = m_seqFileParser.m_vComments;
			m_sequenceParameters = m_seqFileParser.m_spSequenceParameters;

			m_vMusicData = m_seqFileParser.m_vMusicData;
			// One fewer than the parser's track count.
			m_iOriginalNumberOfTracks = m_seqFileParser.m_vTrackNumbers.size()-1;

			setPitchRange(m_seqFileParser.m_byLowestPitch, m_seqFileParser.m_byHighestPitch);

			initializeTrackMusicalEventReferences();
		}
	}

	/**
	 * m_seqFileParser is set only by readFromFileAndInitialize.
	 */
	public Note getShortestNote()
	{
		return m_seqFileParser.m_noteShortest;
	}

	void writeOutputFile(String sOutputFilePath) throws Exception
	{
		setOutputFileNameAndType(sOutputFilePath);

		// Compressed MusicXML requires additional steps before and after "writing"
		boolean bOpenFromArchive = m_MXLArchive != null;

		switch (m_iOutputFileType)
		{
			case SEQUENCE_FILE_TYPE:

				m_seqFileWriter = new SEQFileWriter(this);
				try
				{
					m_seqFileWriter.writeSequenceFile(m_sOutputFilePath);
				}
				catch(Exception e)
				{
					System.out.println("---------- Critical Errors writing Sequence File -------------");
					System.out.println(e);
					System.out.println("--------------------------------------------------------------------");
					throw e;
				}
				break;

			// Both .xml and .mxl targets end up as a .mxl archive. The .xml written here is only
			// the archive's root: it and the program's own files are written under the target's
			// name in a temporary folder, so no file beside the target is overwritten or deleted,
			// and are deleted after compression.
			case MUSICXML_FILE_TYPE:
			case COMPRESSED_MUSICXML_FILE_TYPE:

				File fileTempFolder = Files.createTempDirectory("Solvalor").toFile();
				String sTempFilePath = new File(fileTempFolder, new File(m_sOutputFilePath).getName()).getPath();
				File fileTNX = m_JFrameSolvalor.saveTransformationNetworks(sTempFilePath);
				m_JFrameSolvalor.getProgressDialog().addWorkDone(3);  //Update Progress Bar

				File fileKSX = m_JFrameSolvalor.saveKeySequence(sTempFilePath);
				m_JFrameSolvalor.getProgressDialog().addWorkDone(3);  // Update Progress Bar


				File fileTRX = m_JFrameSolvalor.saveToneRows(sTempFilePath);
				m_JFrameSolvalor.getProgressDialog().addWorkDone(3);  // Update Progress Bar


				File fileDLX = m_JFrameSolvalor.saveDiatonicLatticeLayers(sTempFilePath);
				m_JFrameSolvalor.getProgressDialog().addWorkDone(3);  // Update Progress Bar


				// The reader's tree is reused only when the input was MusicXML with a parsed
				// score.
				if(isInputMusicXML())
				{
					m_musicXMLWriter = new MusicXMLWriter(this, m_musicXMLReader.getMusicXMLTree());
				}
				else
				{
					m_musicXMLWriter = new MusicXMLWriter(this);
				}
				try
				{
					m_musicXMLWriter.initialize();

					// Make sure we have a ".xml" extension
					String sXMLOutputFilePath = replaceFileExtension(sTempFilePath, ".xml");
					m_musicXMLWriter.writeMusicXML(sXMLOutputFilePath);

					File fileRootXML = new File(sXMLOutputFilePath);

					if (bOpenFromArchive)
					{
						m_MXLArchive.setRootMusicXMLFile(fileRootXML);
						// Extra files stored by an earlier save are removed before the new ones
						// are added, so they are not stored twice.
						cleanArchive();
					}
					else
					{
						m_MXLArchive = new MusicXMLArchive(fileRootXML);
					}

					// Each save call may return null, and then that file is left out.
					if (fileTNX != null)
					{
						m_MXLArchive.addFileToArchive(fileTNX, "Solvalor");
					}

					if (fileKSX != null)
					{
						m_MXLArchive.addFileToArchive(fileKSX, "Solvalor");
					}

					if (fileTRX != null)
					{
						m_MXLArchive.addFileToArchive(fileTRX, "Solvalor");
					}

					if (fileDLX != null)
					{
						m_MXLArchive.addFileToArchive(fileDLX, "Solvalor");
					}

					m_JFrameSolvalor.getProgressDialog().addWorkDone(3);  // Update Progress Bar


					String sMXLOutputFilePath = replaceFileExtension(m_sOutputFilePath, ".mxl");
					m_MXLArchive.compressArchiveToFile(new File(sMXLOutputFilePath));

					System.out.println("Current work done: "+m_JFrameSolvalor.getProgressDialog().getWorkDone()+", and adding 5");
					m_JFrameSolvalor.getProgressDialog().addWorkDone(5);

					// Make sure we delete the (potentially) large temporary files we no longer need
					if (fileRootXML != null) fileRootXML.delete();
					if (fileTNX   != null) fileTNX.delete();
					if (fileKSX   != null) fileKSX.delete();
					if (fileTRX   != null) fileTRX.delete();
					if (fileDLX   != null) fileDLX.delete();
					fileTempFolder.delete();
				}
				catch(Exception e)
				{
					System.out.println("---------- Critical Errors writing MusicXML File -------------");
					System.out.println(e);
					e.printStackTrace();
					System.out.println("--------------------------------------------------------------------");
					throw e;
				}
				break;
			default:
				throw new IOException("Invalid file extension: "+m_sOutputFilePath);
		}
	}

	/**
	 * The new extension may be given with or without its dot: ("a/b.mxl", "xml") gives "a/b.xml".
	 * The path must contain a dot, since substring(0, -1) throws.
	 */
	public static String replaceFileExtension(String sFilePath, String sNewExtension)
	{
		int iIndexOfLastDot = sFilePath.lastIndexOf('.');
		String sFilePathWOExt = sFilePath.substring(0, iIndexOfLastDot);
		if (sNewExtension.indexOf('.') == 0)
		{
			return sFilePathWOExt + sNewExtension;
		}
		return sFilePathWOExt + "." + sNewExtension;
	}

	void cleanArchive()
	{
		List<File> list = m_MXLArchive.getFilesWithExtension("ksx");
		synchronized (list)
		{
			for (int i=0; i<list.size(); i++)
			{
				m_MXLArchive.removeFileFromArchive(list.get(i));
			}
		}
		list = m_MXLArchive.getFilesWithExtension("dlx");
		synchronized (list)
		{
			for (int i=0; i<list.size(); i++)
			{
				m_MXLArchive.removeFileFromArchive(list.get(i));
			}
		}
		list = m_MXLArchive.getFilesWithExtension("trx");
		synchronized (list)
		{
			for (int i=0; i<list.size(); i++)
			{
				m_MXLArchive.removeFileFromArchive(list.get(i));
			}
		}
		list = m_MXLArchive.getFilesWithExtension("tnx");
		synchronized (list)
		{
			for (int i=0; i<list.size(); i++)
			{
				m_MXLArchive.removeFileFromArchive(list.get(i));
			}
		}

	}

	void setOutputFileNameAndType(String sFilePath)
	{
		m_sOutputFilePath = sFilePath;
		if (sFilePath.endsWith(".seq"))
		{
			m_iOutputFileType = SEQUENCE_FILE_TYPE;
		}
		else if (sFilePath.endsWith(".xml"))
		{
			m_iOutputFileType = MUSICXML_FILE_TYPE;
		}
		else if (sFilePath.endsWith(".mxl"))
		{
			m_iOutputFileType = COMPRESSED_MUSICXML_FILE_TYPE;
		}
		else
		{
			m_iOutputFileType = UNKNOWN_FILE_TYPE;
		}
	}

	/* Returns all Meter objects in the Sequence (e.g. in case of polymeter).
	 * The returned Vector ends with a null element.
	 */
	public Vector<Meter> getMeters()
	{
		Vector<Meter> vMeter = new Vector<Meter>();
		Meter meterCurrent = (Meter) getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_METER);
		vMeter.add(meterCurrent);
		while (meterCurrent != null)
		{
			meterCurrent = (Meter) getNextMetaTrackObjectOfSameType(meterCurrent);
			vMeter.add(meterCurrent);
		}

		return vMeter;
	}

	/**
	 * True only when a reader exists and has a parsed score.
	 */
	boolean isInputMusicXML()
	{
		if (m_iInputFileType == MUSICXML_FILE_TYPE || m_iInputFileType == COMPRESSED_MUSICXML_FILE_TYPE)
		{
			if (m_musicXMLReader == null) return false;
			if (m_musicXMLReader.m_spScorePartwise == null) return false;

			return true;
		}
		else
		{
			return false;
		}
	}

	void initializeTrackMusicalEventReferences()
	{
		if (m_vMusicData == null)
		{
			System.out.println("MusicData is null. No TrackMusicalEventReferences created");
			return;
		}
		// One entry is added per track, either the first TYPE_NOTE event or null. This keeps
		// reference index i equal to track index i.
		m_iaTrackCurrentNoteIndex = new int[m_vMusicData.size()];
			// one entry per track, meta track included
		for (int i =0; i < m_vMusicData.size(); i++)
		{
			Vector vTrackMusicData = (Vector) m_vMusicData.get(i);
			int j;
			for (j = 0; j < vTrackMusicData.size(); j++)
			{
				MusicalEvent musicalEvent = (MusicalEvent) vTrackMusicData.get(j);
				if (musicalEvent.getType() == MusicalEvent.TYPE_NOTE)
				{
					m_vTrackCurrentNoteReferences.add(musicalEvent);
					m_iaTrackCurrentNoteIndex[i] = j;
					break;
				}
			}
			if (j >= vTrackMusicData.size()) // no note in this track
			{
				m_vTrackCurrentNoteReferences.add(null);
				m_iaTrackCurrentNoteIndex[i] = -1;
			}
		}

		System.out.println("-- Initialized m_vTrackCurrentNoteReferences. # of tracks: "+m_vTrackCurrentNoteReferences.size());
	}

	private long getChordStartTime()
	{
		return m_lChordStartTime;
	}

	private long getChordEndTime()
	{
		return m_lChordEndTime;
	}

	public int getOriginalNumberOfTracks()
	{
		return m_iOriginalNumberOfTracks;
	}

// for concatenation
	public void addConcatenationLayer(Vector vChords)
	{
		m_concatenation.addLayer(vChords);
	}

	public void setConcatenationLayer(int iLayer, Vector vChords)
	{
		m_concatenation.setLayer(iLayer, vChords);
	}

	public void insertConcatenationLayer(int iInsertionPoint, Vector vChords)
	{
		m_concatenation.insertLayer(iInsertionPoint, vChords);
	}

	public Concatenation getConcatenation()
	{
		return m_concatenation;
	}

	public void setConcatenation(Concatenation concatenation)
	{
		m_concatenation = concatenation;
	}

// convenience getters: they just pull various pieces of information and return it
	public SequenceParameters getParameters()
	{
		return m_sequenceParameters;
	}

	public Vector getComments()
	{
		return m_vComments;
	}

	public DivisionItem getDivision()
	{
		return m_sequenceParameters.getDivision();
	}

	public EqualItem getEqualTemperament()
	{
		return m_sequenceParameters.getEqual();
	}

	public NotationItem getNotationSystem()
	{
		return m_sequenceParameters.getNotation();
	}

	public ExcludeItem getExcludedChannels()
	{
		return m_sequenceParameters.getExclude();
	}

	public FrequencyItem getBaseFrequency()
	{
		return m_sequenceParameters.getFrequency();
	}

	public VelocityItem getDefaultVelocity()
	{
		return m_sequenceParameters.getVelocity();
	}

	public int getNumberOfTracks()
	{
		return m_vMusicData.size();
	}

	public Vector getSequence()
	{
		return m_vMusicData;
	}

	// index 0 is the meta track
	public Vector getTrack(int iTrackNumber)
	{
		return (Vector)m_vMusicData.get(iTrackNumber);
	}

	/**
	 * Comments are stored with a leading "!", which is added when missing.
	 */
	public void addComment(String s)
	{
		if (s.startsWith("!"))
			m_vComments.add(new Comment(-1, s));
		else
			m_vComments.add(new Comment(-1, "!"+s));
	}

	public boolean hasValidChordLevels()
	{
		return m_bHasValidChordLevels;
	}

	public boolean hasTonicizationInfo()
	{
		return m_bHasTonicizationInfo;
	}

/********************************
 * Chord creation algorithm
 *
 * 1. Get ChordTimeInfo: the next event time and the current notes sounding at the chord start time
 *      (null if there are no more notes)
 * 2. If chordTimeInfo is null, we are done
 * 3. If no note sounds at the current start time, skip ahead to the next event time and fetch again
 * 4. Compute chordStartTime and chordEndTime and build the chord
 * 5. Advance the current note of each track whose note ends by the chord's end time
 * 6. Advance currentChordStartTime to currentChordEndTime and return the chord
 */
	public void createChords()
	{
		Vector vChordLevels = new Vector();
		// Starts true when a MusicXML reader can supply levels; getNextChord clears it for any
		// chord without a usable level.
		m_bHasValidChordLevels = m_musicXMLReader != null;

		Chord chord = getNextChord(vChordLevels);
		while (chord != null)
		{
			m_vChords.add(chord);
			chord = getNextChord(vChordLevels);
		}

		// Compute step-class set for each chord
		for (int i = 0; i < m_vChords.size(); i++)
		{
			chord = (Chord) m_vChords.get(i);
			chord.m_scsStepClassSet = new StepClassSet(chord.getNotes());
		}
	}

	public Chord getNextChord(Vector vChordLevels)
	{
		ChordTimeInfo chordTimeInfo = getChordTimeInfo();

		if (chordTimeInfo == null)
		{
			return null;
		}
		// Nothing sounds at the current start, so the event time is the next note start. After
		// advancing there, that note sounds, so the second lookup is neither skipped nor null.
		if (chordTimeInfo.getSkip())
		{
			advanceChordStartTime(chordTimeInfo.getEventTime());
			chordTimeInfo = getChordTimeInfo();
		}
		updateChordTime(chordTimeInfo.getEventTime());

		// Every chord takes the key sounding at tick 0, not the key at its own start. When there
		// is none, a key on a default Note is used.
		Key key = (Key) getMetaTrackObjectAtTime(MusicalEvent.TYPE_KEY, 0);

		//Tonicization
		TemporaryTonic temporaryTonic = (TemporaryTonic) getMetaTrackObjectAtTime(MusicalEvent.TYPE_TEMPORARYTONIC, getChordStartTime());

		Vector vChordProperties = new Vector();
		// we already know there is at least one Note in chordTimeInfo.getNotesVector();

		if (key == null) key = new Key(new Note());
		// A temporary tonic is recorded only when its tonic differs from the key's tonic.
		if (temporaryTonic != null && new Interval(temporaryTonic.getTonicNote(), key.getTonicNote()).getType() != 0)
		{
			vChordProperties.add(new Tonicization(temporaryTonic));
			m_bHasTonicizationInfo = true;
		}

		assert !chordTimeInfo.getSkip();
		if (m_musicXMLReader != null) // could be null if opening a .seq file
		{
			HarmonyWrapper harmonyWrapper = m_musicXMLReader.getCurrentHarmonyAtTime(getChordStartTime());
			FiguredBassWrapper figuredBassWrapper = m_musicXMLReader.getCurrentFiguredBassAtTime(getChordStartTime());
			ChordSymbol chordSymbol = null;
			FiguredBassSymbol figuredBassSymbol = null;

			if (harmonyWrapper != null)
			{
				chordSymbol = harmonyWrapper.getChordSymbol();
				if (chordSymbol != null)
				{
					vChordProperties.add(chordSymbol);
				}
				int iLevel = harmonyWrapper.getLevel();
				// The flag turns false as soon as one chord lacks a harmony or a level, and it
				// never becomes true again. A true flag therefore means one level was collected
				// per chord.
				if (iLevel != -1)
				{
					vChordLevels.add(new Integer(iLevel));
				}
				else
				{
					m_bHasValidChordLevels = false;
				}
				if (harmonyWrapper.isTonicization())
				{
					m_bHasTonicizationInfo = true;
				}
			}
			else
			{
				m_bHasValidChordLevels = false;
			}
			if (figuredBassWrapper != null)
			{
				figuredBassSymbol = figuredBassWrapper.getFiguredBassSymbol();
				if (figuredBassSymbol != null)
				{
					vChordProperties.add(figuredBassSymbol);
				}
			}
		}

		Chord chord = new Chord(getChordStartTime(), getChordEndTime(), chordTimeInfo.getNotesVector(), key, vChordProperties);

		// Start and end both move to this chord's end, so the next updateChordTime builds the next
		// chord flush against this one.
		advanceChordStartTime(getChordEndTime()); // ready for the next time


		// Advance each track past its current note if that note ends by the chord's end time
		long lChordEndTime = getChordEndTime();
		for (int i = 0; i < m_vTrackCurrentNoteReferences.size(); i++)
		{
			Note currentNote = (Note) m_vTrackCurrentNoteReferences.get(i);
			if (currentNote != null)
			{
				long lNoteEndTime = currentNote.getEndTime();
				if (lNoteEndTime <= lChordEndTime)
				{
					updateCurrentNoteInTrack(i);
				}
			}
		}

		return chord;
	}

	void updateCurrentNoteInTrack(int iTrackNo)
	{
		Note noteCurrent = (Note) m_vTrackCurrentNoteReferences.get(iTrackNo);
		Vector vTrackMusicData = (Vector) m_vMusicData.get(iTrackNo);
		Note noteRetrieved = (Note) vTrackMusicData.get(m_iaTrackCurrentNoteIndex[iTrackNo]);
		// If the reference and the stored index disagree, the track is left as it is rather than
		// advanced from a wrong position.
		if (noteCurrent != noteRetrieved)
		{
			System.out.println("ERROR: Current note in m_vTrackCurrentNoteReferences and retrieved note from m_vMusicData are not matching.");
			return;
		}
		int j;
		for (j = m_iaTrackCurrentNoteIndex[iTrackNo]+1; j < vTrackMusicData.size(); j++)
		{
			MusicalEvent musicalEvent = (MusicalEvent) vTrackMusicData.get(j);
			if (musicalEvent.getType() == MusicalEvent.TYPE_NOTE)
			{
				m_vTrackCurrentNoteReferences.set(iTrackNo, musicalEvent);
				m_iaTrackCurrentNoteIndex[iTrackNo] = j;
				break;
			}
		}
		if (j >= vTrackMusicData.size()) // this means we didn't find an available musical note in the track
		{
			m_iaTrackCurrentNoteIndex[iTrackNo] = -1;
			m_vTrackCurrentNoteReferences.set(iTrackNo, null);
		}
	}

	/**
	 * Finds the chord that starts at the current start time: it collects every current note
	 * sounding there and the nearest later note start or note end. Example: track notes 0-480 and
	 * 0-240 at start 0 give both notes and event time 240. Returns null when every track is
	 * exhausted or nothing lies ahead.
	 */
	ChordTimeInfo getChordTimeInfo()
	{
		// Loop through the current note of each track

		long lEventTime = Long.MAX_VALUE;
		long lCurrentStartTime = getChordStartTime();

		boolean bSkip = true;

		Vector vNotes = new Vector(); // elements are Note objects
		boolean bNoMoreNotes = true;
		for (int i=0; i<m_vTrackCurrentNoteReferences.size(); i++)
		{
			Note currentNote = (Note) m_vTrackCurrentNoteReferences.get(i);
			if (currentNote != null)
			{
				bNoMoreNotes = false;
				long lNoteStartTime = currentNote.getStartTime();
				long lNoteEndTime = currentNote.getEndTime();

				if (lCurrentStartTime >= lNoteStartTime && lCurrentStartTime < lNoteEndTime)
				{
					bSkip = false; // at least one Note sounds at the current start time
					vNotes.add(currentNote);
				}

				// A later start takes priority; only if this note has already begun can its end
				// become the event time. A future note's end always lies past its start, so
				// skipping it loses nothing.
				if (lCurrentStartTime < lNoteStartTime && lEventTime > lNoteStartTime)
				{
					lEventTime = lNoteStartTime;
				}
				else if (lCurrentStartTime < lNoteEndTime && lEventTime > lNoteEndTime)
				{
					lEventTime = lNoteEndTime;
				}
			}
		}
		if (bNoMoreNotes || lEventTime == Long.MAX_VALUE)
		{
			return null;
		}

		return new ChordTimeInfo
		  (
			bSkip,
			lEventTime,
			vNotes
		  );
	}

	/**
	 * The new chord runs from the previous end to the given event time. Times must strictly
	 * increase, as the asserts require.
	 */
	void updateChordTime(long lChordEndTime)
	{
		assert m_lChordEndTime < lChordEndTime;
		m_lChordStartTime = m_lChordEndTime;
		m_lChordEndTime = lChordEndTime;
		assert m_lChordStartTime < m_lChordEndTime;
	}

	// sets both start and end time to the given time; getNextChord calls it with the chord's own
	// end time, so the time may stay where it is
	void advanceChordStartTime(long lChordStartTime)
	{
		assert m_lChordEndTime <= lChordStartTime;
		m_lChordStartTime = lChordStartTime;
		m_lChordEndTime = lChordStartTime;
	}

	/**
	 * Spans are half-open: an event covers start <= t < end.
	 */
	MusicalEvent getMetaTrackObjectAtTime(int iMusicalEventType, long lTime) // look out for slow algorithms here
	{
		Vector vMetaTrack = (Vector) m_vMusicData.elementAt(0);
		for (int i = 0; i < vMetaTrack.size(); i++)
		{
			MusicalEvent me = (MusicalEvent) vMetaTrack.elementAt(i);
			if (me.getType() == iMusicalEventType)
			{
				if (me.getStartTime() <= lTime && me.getEndTime() > lTime)
				{
					return me;
				}
			}
		}
		return null;
	}

	MusicalEvent getFirstMetaTrackObjectOfType(int iMusicalEventType)
	{
		Vector vMetaTrack = (Vector) m_vMusicData.elementAt(0);
		for (int i = 0; i < vMetaTrack.size(); i++)
		{
			MusicalEvent me = (MusicalEvent) vMetaTrack.elementAt(i);
			if (me.getType() == iMusicalEventType)
			{
				return me;
			}
		}
		return null;
	}

	public Key getFirstKey()
	{
		return ((Key)getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_KEY));
	}

	/**
	 * Requires a key event in the meta track.
	 */
	public boolean isNoteTonic(Note note)
	{
		Key key = getFirstKey();
		if (key.getSolfege(note) == 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns the first event of the same type, in meta-track order, that starts at or after the
	 * given one ends. Meters, keys and tempos must start exactly at that end, otherwise this throws.
	 */
	MusicalEvent getNextMetaTrackObjectOfSameType(MusicalEvent mePrevious) throws NoSuchElementException
	{
		Vector vMetaTrack = (Vector) m_vMusicData.elementAt(0);
		for (int i = 0; i < vMetaTrack.size(); i++)
		{
			MusicalEvent me = (MusicalEvent) vMetaTrack.elementAt(i);
			if (mePrevious.getType() == me.getType())
			{
				if (mePrevious.getEndTime() <= me.getStartTime())
				{
					// meter, key and tempo events must follow each other without gaps
					if ((mePrevious.getType() != MusicalEvent.TYPE_METER &&
						mePrevious.getType() != MusicalEvent.TYPE_KEY &&
						mePrevious.getType() != MusicalEvent.TYPE_TEMPO) ||
						mePrevious.getEndTime() == me.getStartTime())
					{
						// A zero-length event matches itself here; returning null stops loops like
						// getMeters from repeating it forever.
						return me != mePrevious ? me : null;
					}
					else
					{
						throw new NoSuchElementException("Next meta track event of type "+mePrevious.getType()+" is not contiguous");
					}
				}
			}
		}
		return null;
	}

		/**
		 * mePrev trails one element behind me, so at the match it holds the last same-type event
		 * before it. The result is null when the event is the first of its type or is not found.
		 */
		MusicalEvent getPreviousMetaTrackObjectOfSameType(MusicalEvent meCurrent)
	{
		Vector vMetaTrack = (Vector) m_vMusicData.elementAt(0);
		MusicalEvent me = null;
		MusicalEvent mePrev = null;
		for (int i = 0; i < vMetaTrack.size(); i++)
		{
			if (me == null)
			{
				mePrev = me;
			}
			else if (me.getType() == meCurrent.getType())
			{
				mePrev = me;
			}
			me = (MusicalEvent) vMetaTrack.elementAt(i);
			if ( isSameMetaTrackEvent(meCurrent, me))
			{
					return mePrev;
			}
		}
		return null;
	}

	/**
	 * Matches on type and span only, so distinct events with identical times count as the same.
	 */
	boolean isSameMetaTrackEvent(MusicalEvent me1, MusicalEvent me2)
	{
		if (me1.getType() != me2.getType()) return false;
		if (me1.getStartTime() != me2.getStartTime()) return false;
		if (me1.getEndTime() != me2.getEndTime()) return false;

		return true;
	}

	/**
	 * This method is inefficient due to the need to overwrite all
	 * TemporaryTonic meta track events. A better approach would be
	 * to update temporary tonic events in place as they are encountered.
	 */
	public void updateTonicizationEvents()
	{
		boolean bHasThereBeenATonicizationYet = false;
		TemporaryTonic temporaryTonicCurrent = null;
		Vector<MusicalEvent> vTonics = new Vector<MusicalEvent>();
		for (int i = 0; i < m_vChords.size(); i++)
		{
			Chord chord = (Chord) m_vChords.get(i);
			TemporaryTonic temporaryTonicOfChord = chord.getTonicization().getTemporaryTonic();
			if (bHasThereBeenATonicizationYet || chord.m_bTonicization)
			{
				if (bHasThereBeenATonicizationYet == false && chord.m_bTonicization)
				{
					// we are here at the beginning of a tonicization
					bHasThereBeenATonicizationYet = true;
					// The chord's own TemporaryTonic object is reused and its times are
					// overwritten.
					temporaryTonicCurrent = chord.getTonicization().getTemporaryTonic();
					// the time is put into the temporary tonic object since we may have overlapping chords
					temporaryTonicCurrent.setStartTime(chord.getStartTime());
					temporaryTonicCurrent.setEndTime(chord.getEndTime());
				}
				else if (bHasThereBeenATonicizationYet == true && chord.m_bTonicization)
				{
					if (temporaryTonicCurrent != null
						&& temporaryTonicCurrent.getKey().equals(temporaryTonicOfChord.getKey()) )
					{
						// its just a matter of increasing the endtime
						temporaryTonicCurrent.setEndTime(chord.getEndTime());
					}
					else if ( temporaryTonicCurrent == null )
					{
						// we have to create a new tonic that connects the previous chord to this one
						vTonics.add(new TemporaryTonic(
								((Chord)m_vChords.get(i-1)).getKey(),
								vTonics.lastElement().getEndTime(),
								chord.getStartTime()));
						temporaryTonicCurrent = chord.getTonicization().getTemporaryTonic();
						temporaryTonicCurrent.setStartTime(chord.getStartTime());
						temporaryTonicCurrent.setEndTime(chord.getEndTime());

					}
					else // just a new tonicization, add the current one and make this the new current one
					{
						vTonics.add(temporaryTonicCurrent);
						temporaryTonicCurrent = chord.getTonicization().getTemporaryTonic();
						temporaryTonicCurrent.setStartTime(chord.getStartTime());
						temporaryTonicCurrent.setEndTime(chord.getEndTime());
					}

				}
				else if (bHasThereBeenATonicizationYet == true && chord.m_bTonicization == false)
				{
					if (temporaryTonicCurrent != null)
					{
						vTonics.add(temporaryTonicCurrent);
						temporaryTonicCurrent = null;
					}
				}

				// The last chord flushes whatever span is open.
				if (i == (m_vChords.size() - 1) && bHasThereBeenATonicizationYet)
				{
					if (temporaryTonicCurrent == null )
					{
						vTonics.add(new TemporaryTonic(
								chord.getKey(),
								vTonics.lastElement().getEndTime(),
								chord.getEndTime()));
					}
					else
					{
						vTonics.add(temporaryTonicCurrent);
					}

				}
			}

		}

		// remove all tonic events and add the newly created ones
		TemporaryTonic tempTonicToRemove = (TemporaryTonic)getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_TEMPORARYTONIC);
		Vector vMetaTrack = (Vector) m_vMusicData.elementAt(0);
		TemporaryTonic tempTonicNext = null;
		while (tempTonicToRemove != null)
		{
			tempTonicNext = (TemporaryTonic)getNextMetaTrackObjectOfSameType(tempTonicToRemove);
			vMetaTrack.remove(tempTonicToRemove);
			tempTonicToRemove = tempTonicNext;
		}
		// New spans are appended at the end of the meta track, not merged into time order.
		for (int i = 0; i < vTonics.size(); i++)
		{
			vMetaTrack.add(vTonics.get(i));
		}
	}

/********************************
 * End of Chord creation algorithm
 */

	public Vector getChords()
	{
		return m_vChords;
	}

	public Chord getChord(int iIndex)
	{
		return ((Chord)m_vChords.get(iIndex));
	}

	/**
	 * Both chord numbers are inclusive.
	 */
	public Vector<Chord> getChordSpan(ChordSpan chordSpan)
	{
		Vector<Chord> chords = new Vector<Chord>();
		for (int i = chordSpan.m_iStartChordNumber; i <= chordSpan.m_iEndChordNumber; i++)
		{
			chords.add(getChord(i));
		}
		return chords;
	}

	/**
	 * Relies on m_vChords being in start order without overlap, as createChords builds them. The
	 * end is inclusive here, so a time on a boundary may return either neighbouring chord.
	 */
	public Chord getChordAtTime(long lTime) // binary search
	{
		int iLow = 0;
		int iHigh = m_vChords.size()-1;
		while (iLow <= iHigh)
		{
			int iMid = (iLow + iHigh) / 2;
			Chord chord = (Chord) m_vChords.get(iMid);
			if (lTime < chord.getStartTime())
			{
				iHigh = iMid - 1; // we are to the left of this index
			}
			else if (lTime <= chord.getEndTime())
			{
				return chord;
			}
			else
			{
				iLow = iMid + 1; // we are to the right of this index
			}
		}
		return null;
	}

	/**
	 * Only an exact start time matches; otherwise the result is null.
	 */
	public Chord getChordStartingAtTime(long lStartTime) // binary search
	{
		int iLow = 0;
		int iHigh = m_vChords.size()-1;
		while (iLow <= iHigh)
		{
			int iMid = (iLow + iHigh) / 2;
			Chord chord = (Chord) m_vChords.get(iMid);
			if (lStartTime < chord.getStartTime())
			{
				iHigh = iMid - 1; // we are to the left of this index
			}
			else if (lStartTime <= chord.getStartTime())
			{
				return chord;
			}
			else
			{
				iLow = iMid + 1; // we are to the right of this index
			}
		}
		return null;
	}

	/**
	 * lStartTime must be the start of some chord; otherwise chord is null and the next line
	 * throws.
	 */
	public Note getNote(long lStartTime, long lEndTime, short shMidiPitchNo)
	{
		Chord chord = getChordStartingAtTime(lStartTime);
		Vector vNotes = chord.getNotes(); // elts are Note objects
		for (int i = 0; i < vNotes.size(); i++)
		{
			Note note = (Note) vNotes.get(i);
			if (note.getStartTime() == lStartTime &&
				note.getEndTime() == lEndTime &&
				note.getMidiPitchNumber() == shMidiPitchNo)
			{
				return note;
			}
		}
		return null;
	}

	/**
	 * Finds the chord whose [start, end) contains lStartTime, then adds the following chords that
	 * start before lEndTime. With chords [0,240), [240,480), [480,960), the range 240-600 gives
	 * the last two. The result is null, not empty, when no chord contains lStartTime.
	 */
	public Vector getChords(long lStartTime, long lEndTime) // binary search
	{
		Vector vChords = new Vector();
		int iLow = 0;
		int iHigh = m_vChords.size()-1;
		int iMid = 0;
		while (iLow <= iHigh)
		{
			iMid = (iLow + iHigh) / 2;
			Chord chord = (Chord) m_vChords.get(iMid);
			if (lStartTime < chord.getStartTime())
			{
				iHigh = iMid - 1; // we are to the left of this index in [start,end) space
			}
			else if (lStartTime > chord.getEndTime() - 1)
			{
				iLow = iMid + 1; // we are to the right of this index in [start,end) space
			}
			else
			{
				vChords.add(chord);
				break;
			}

		}
		if (!vChords.isEmpty())
		{
			if (m_vChords.size() <= iMid + 1) return vChords;
			int iIndex = iMid + 1;
			Chord chord = (Chord) m_vChords.get(iIndex);
			while (true)
			{
				if (chord.getStartTime() < lEndTime)
				{
					vChords.add(chord);
					iIndex++;
					if (iIndex >= m_vChords.size()) break;
					chord = (Chord) m_vChords.get(iIndex);
				}
				else
				{
					break;
				}
			}
			return vChords;
		}
		return null;
	}

	/**
	 * Only Note events of the track are kept, in track order.
	 */
	public Melody getMelody(int iTrackNumber)
	{
		Vector vNotes = new Vector();
		for (int i = 0; i < getTrack(iTrackNumber).size(); i++)
		{
			if (getTrack(iTrackNumber).get(i) instanceof Note)
			{
				vNotes.add(getTrack(iTrackNumber).get(i));
			}
		}
		return new Melody(vNotes);
	}

	/**
	 * Meters are tried in meta-track order; the first that reports a measure for the tick wins.
	 */
	public Meter getMeterContainingTickValue(long lTickTime)
	{
		// this may not be the best way to do this.  Seems slow
		// but should be fine for now.
		Meter meterCurrent = (Meter) getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_METER);
		while (meterCurrent != null)
		{
			if (meterCurrent.getMeasureNumberOfTickValue(lTickTime) != -1)
			{
				return meterCurrent;
			}
			meterCurrent = (Meter) getNextMetaTrackObjectOfSameType(meterCurrent);
		}
		return null;

	}

	public int getMeasureNumberOfTickValue(long lTickTime)
	{
		Meter meter = getMeterContainingTickValue(lTickTime);
		if (meter != null)
		{
			return meter.getMeasureNumberOfTickValue(lTickTime);
		}
		else
		{
			return -1;
		}
	}

	public float getBeatNumberOfTickValue(long lTickTime)
	{
		Meter meter = getMeterContainingTickValue(lTickTime);
		if (meter != null)
		{
			return meter.getBeatNumberOfTickValue(lTickTime);
		}
		else
		{
			return -1;
		}
	}

	/**
	 * For example, a measure starting at tick 1920 gives 80 for tick 2000. Returns -1 when no
	 * meter covers the tick.
	 */
	public int getRelativeTickValueWithinMeasure(long lAbsoluteTickTime)
	{
		Meter meter = getMeterContainingTickValue(lAbsoluteTickTime);
		if (meter != null)
		{
			long lStartTimeOfMeasure = meter.getStartTimeOfMeasureNumber(getMeasureNumberOfTickValue(lAbsoluteTickTime));
			return (int) (lAbsoluteTickTime - lStartTimeOfMeasure);
		}
		else
		{
			return -1;
		}
	}

	@Override
	public String toString()
	{
		String sOut = "================================= Beginning of Sequence ====================================\n";
		for (int i = 0; i < m_vChords.size(); i++)
		{
			sOut += "===================================================================================\n";
			sOut += "================================= Chord "+i+" =================================\n";
			Chord chord = (Chord) m_vChords.get(i);
			sOut += chord;
			sOut += "============================== End of Chord "+i+" ===============================\n";
			sOut += "===================================================================================\n";
		}
		sOut += "==================================== End of Sequence =======================================\n";
		return sOut;
	}
}
