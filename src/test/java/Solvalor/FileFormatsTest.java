package Solvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command-line converter and the error paths of the .seq parser and the MusicXML reader; the
 * file jobs through the main window are in Solvalor.gui.FileJobsTest. pickup.seq and pickup.xml
 * hold the same music: a 1/4 pickup, then two bars of 2/4 in two voices, with a chord, a tie over
 * the bar line, a grace note and rests in the MusicXML.
 */
public class FileFormatsTest
{
	/**
	 * The chords of pickup.seq as "start-end:pitch numbers".
	 */
	public static final String CHORDS = "0-2:6 2-4:-12,4 4-6:-13,2 6-8:-17,2 8-10:0";

	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	static String getResourcePath(String sName) throws Exception
	{
		return new File(FileFormatsTest.class.getResource(sName).toURI()).getPath();
	}

	static Sequence openSequenceFile(String sPath) throws Exception
	{
		SEQFileParser parser = new SEQFileParser(sPath);
		parser.parse();
		return parser.getSequence();
	}

	/**
	 * Reads a MusicXML file without a window, into a sequence built as the command line builds one.
	 */
	static Sequence readMusicXMLFile(String sPath) throws Exception
	{
		MusicXMLReader reader = new MusicXMLReader(sPath, null);
		assertEquals(0, reader.openMusicXMLFile());
		reader.processMusicXML();
		return reader.m_seqFileParser.getSequence();
	}

	/** The chords as "start-end:pitch numbers", as in CHORDS. */
	public static String describeChords(Sequence sequence)
	{
		StringBuilder sb = new StringBuilder();
		for (Object object : sequence.getChords())
		{
			Chord chord = (Chord) object;
			Vector<Integer> vPitches = new Vector<Integer>();
			for (Object objectNote : chord.getNotes())
			{
				vPitches.add(((Note) objectNote).getPitchNumber());
			}
			java.util.Collections.sort(vPitches);
			sb.append(sb.length() == 0 ? "" : " ").append(chord.getStartTime()).append('-').append(chord.getEndTime()).append(':');
			sb.append(vPitches.toString().replaceAll("[\\[\\] ]", ""));
		}
		return sb.toString();
	}

	/** The events of the meta track and of each track, with their type, span and value. */
	public static String describeTracks(Sequence sequence)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i <= sequence.getOriginalNumberOfTracks(); i++)
		{
			sb.append("|");
			for (Object object : sequence.getTrack(i))
			{
				MusicalEvent me = (MusicalEvent) object;
				sb.append(' ').append(me.getType()).append('@').append(me.getStartTime()).append('-').append(me.getEndTime());
				if (me instanceof Note)
				{
					sb.append('p').append(((Note) me).getPitchNumber());
				}
				else if (me instanceof Meter)
				{
					sb.append('m').append(((Meter) me).getTopNumber()).append('/').append(((Meter) me).getBottomNumber());
				}
				else if (me instanceof Tempo)
				{
					sb.append('q').append(((Tempo) me).getQNotesPerMinute());
				}
				else if (me instanceof Key)
				{
					sb.append('k').append(((Key) me).getKeySignature()).append(((Key) me).isMajor());
				}
			}
		}
		return sb.toString();
	}

	@Test
	public void commandLineWritesMusicXMLThatReadsBackAsTheSameMusic() throws Exception
	{
		File fileXML = new File(m_folder.getRoot(), "out.xml");

		MusicXMLWriter.main(new String[] {getResourcePath("pickup.seq"), fileXML.getPath()});

		String sXML = new String(Files.readAllBytes(fileXML.toPath()), "UTF-8");
		assertTrue(sXML.contains("<type>quarter</type>"));
		assertTrue(sXML.contains("<accidental>sharp</accidental>"));
		assertTrue(sXML.contains("<tie type=\"stop\"/>"));
		Sequence sequence = readMusicXMLFile(fileXML.getPath());
		assertEquals(describeTracks(openSequenceFile(getResourcePath("pickup.seq"))), describeTracks(sequence));
		assertEquals(CHORDS, describeChords(sequence));
	}

	/** Two tracks and no program line: each part falls back on instrument code 0. */
	@Test
	public void commandLineConvertsTracksWithoutInstruments() throws Exception
	{
		File fileSEQ = m_folder.newFile("two.seq");
		Files.write(fileSEQ.toPath(), "0 division 4\n0 track 1\n0 note 0 4\n4 note 2 4\n0 track 2\n0 note -12 8\n".getBytes("UTF-8"));
		File fileXML = new File(m_folder.getRoot(), "two.xml");

		MusicXMLWriter.main(new String[] {fileSEQ.getPath(), fileXML.getPath()});

		assertEquals(2, readMusicXMLFile(fileXML.getPath()).getOriginalNumberOfTracks());
	}

	/** A key change in a later meter reaches every part, from that meter's own bars. */
	@Test
	public void commandLineWritesAKeyChangeInEveryPart() throws Exception
	{
		File fileSEQ = m_folder.newFile("keys.seq");
		Files.write(fileSEQ.toPath(), ("0 division 1\n0 timesig 2/4\n2 timesig 3/4\n0 key C\n5 key G\n"
				+ "0 track 1\n0 note 0 8\n0 track 2\n0 note -12 8\n").getBytes("UTF-8"));
		File fileXML = new File(m_folder.getRoot(), "keys.xml");

		MusicXMLWriter.main(new String[] {fileSEQ.getPath(), fileXML.getPath()});

		String sXML = new String(Files.readAllBytes(fileXML.toPath()), "UTF-8");
		assertEquals(2, sXML.split("<fifths>1</fifths>", -1).length - 1);
	}

	/** Before a save writes the analysis again, every harmony and figured bass of a measure goes. */
	@Test
	public void saveRemovesEveryEarlierHarmonyOfAMeasure() throws Exception
	{
		talvovia.MusicXML.ObjectFactory objFactory = new talvovia.MusicXML.ObjectFactory();
		talvovia.MusicXML.ScorePartwise.Part.Measure measure = objFactory.createScorePartwisePartMeasure();
		talvovia.MusicXML.Note note = objFactory.createNote();
		measure.getNoteOrBackupOrForward().addAll(java.util.Arrays.asList(objFactory.createHarmony(),
				objFactory.createFiguredBass(), objFactory.createHarmony(), objFactory.createFiguredBass(), note));

		new MusicXMLWriter().cleanupHarmonyAndFiguredBassInMeasures(java.util.Arrays.asList(measure));

		assertEquals(java.util.Arrays.asList(note), measure.getNoteOrBackupOrForward());
	}

	/** The highest pitch a .seq can hold, 127, still ends the pitch range. */
	@Test(timeout = 20000)
	public void highestPitchEndsThePitchRange() throws Exception
	{
		File fileSEQ = m_folder.newFile("high.seq");
		Files.write(fileSEQ.toPath(), "0 division 1\n0 note 126 1\n1 note 127 1\n".getBytes("UTF-8"));

		assertEquals(2, openSequenceFile(fileSEQ.getPath()).getPitchRange().size());
	}

	@Test
	public void malformedSequenceLineNamesItsLineNumber() throws Exception
	{
		File fileSEQ = m_folder.newFile("bad.seq");
		Files.write(fileSEQ.toPath(), "0 division 2\n! comment\n0 note x 2\n".getBytes("UTF-8"));
		try
		{
			new SEQFileParser(fileSEQ.getPath()).parse();
			fail("no error for a malformed line");
		}
		catch (IOException e)
		{
			assertTrue(e.getMessage(), e.getMessage().contains("line 3"));
		}
	}

	@Test
	public void unknownRootElementIsRefused() throws Exception
	{
		File fileXML = m_folder.newFile("other.xml");
		Files.write(fileXML.toPath(), "<?xml version=\"1.0\"?><html><body/></html>".getBytes("UTF-8"));
		try
		{
			new MusicXMLReader(fileXML.getPath(), new Sequence(fileXML.getPath())).openMusicXMLFile();
			fail("no error for an unknown root element");
		}
		catch (IOException e)
		{
			assertTrue(e.getMessage(), e.getMessage().contains("<html>"));
		}
	}
}
