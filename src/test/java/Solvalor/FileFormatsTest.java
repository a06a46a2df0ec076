package Solvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import edu.lander.solvalor.dllayers.Chords;
import keySequence.KeyScheme;

/**
 * Opening .seq, .xml and .mxl files, saving .mxl, exporting .seq and the command-line converter.
 * pickup.seq and pickup.xml hold the same music: a 1/4 pickup, then two bars of 2/4 in two voices,
 * with a chord, a tie over the bar line, a grace note and rests in the MusicXML.
 */
public class FileFormatsTest
{
	/**
	 * The chords of pickup.seq as "start-end:pitch numbers".
	 */
	static final String CHORDS = "0-2:6 2-4:-12,4 4-6:-13,2 6-8:-17,2 8-10:0";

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
	 * The steps of Sequence.readFromFileAndInitialize for MusicXML, which needs the main window
	 * only for its progress dialog.
	 */
	static Sequence openMusicXMLFile(String sPath) throws Exception
	{
		Sequence sequence = new Sequence(sPath);
		sequence.m_musicXMLReader = new MusicXMLReader(sPath, sequence);
		assertEquals(0, sequence.m_musicXMLReader.openMusicXMLFile());
		sequence.m_musicXMLReader.processMusicXML();
		sequence.m_seqFileParser = sequence.m_musicXMLReader.m_seqFileParser;
		sequence.setMusicDataFromParser();
		sequence.createChords();
		return sequence;
	}

	static String describeChords(Sequence sequence)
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

	static String describeTracks(Sequence sequence)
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
	public void opensSequenceFile() throws Exception
	{
		Sequence sequence = openSequenceFile(getResourcePath("pickup.seq"));

		assertEquals(CHORDS, describeChords(sequence));
		assertEquals(2, sequence.getOriginalNumberOfTracks());
		assertEquals(3, sequence.getNumberOfMeasures());
		assertEquals(10, sequence.getSequenceEndTime());
		Meter meterSecond = sequence.getMeters().get(1);
		assertEquals(2, meterSecond.getStartTime());
		assertEquals(2, meterSecond.getMeasureNumber());
		assertEquals(2, sequence.getShortestNote().getDuration());
		assertEquals(24, sequence.getPitchRange().size());	// -17 to 6
		assertEquals(1, sequence.getConcatenation().getNumberOfLayers());
	}

	@Test
	public void opensMusicXMLFileAsTheSameMusic() throws Exception
	{
		String sPath = getResourcePath("pickup.xml");
		Sequence sequence = openMusicXMLFile(sPath);

		assertEquals(CHORDS, describeChords(sequence));
		assertEquals(describeTracks(openSequenceFile(getResourcePath("pickup.seq"))), describeTracks(sequence));
		assertEquals(3, sequence.getNumberOfMeasures());
		assertNull(sequence.m_musicXMLReader.getCurrentHarmonyAtTime(1));
		assertEquals(0, sequence.m_musicXMLReader.getCurrentHarmonyAtTime(2).getLevel());
	}

	@Test
	public void opensCompressedMusicXMLFile() throws Exception
	{
		File fileMXL = m_folder.newFile("pickup.mxl");
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(fileMXL));
		zos.putNextEntry(new ZipEntry("META-INF/container.xml"));
		zos.write("<container><rootfiles><rootfile full-path=\"score/pickup.xml\"/></rootfiles></container>".getBytes("UTF-8"));
		zos.putNextEntry(new ZipEntry("score/pickup.xml"));
		zos.write(Files.readAllBytes(new File(getResourcePath("pickup.xml")).toPath()));
		zos.putNextEntry(new ZipEntry("Solvalor/pickup.ksx"));
		zos.write("<keyScheme/>".getBytes("UTF-8"));
		zos.close();

		MusicXMLArchive archive = MusicXMLArchive.openTemporaryArchiveFromFile(fileMXL);

		assertEquals("pickup.xml", archive.getRootMusicXMLFile().getName());
		assertEquals(1, archive.getFilesWithExtension("ksx").size());
		assertEquals(1, archive.getFilesWithExtension(".ksx").size());
		assertEquals(0, archive.getFilesWithExtension("xml").size());
		assertEquals(CHORDS, describeChords(openMusicXMLFile(archive.getRootMusicXMLFile().getPath())));
	}

	@Test
	public void savesCompressedMusicXMLAndReopensItWithKeyInfoAndLayers() throws Exception
	{
		Sequence sequence = openSequenceFile(getResourcePath("pickup.seq"));
		sequence.getConcatenation().addChords(1, new int[] {1, 3});
		File folder = m_folder.getRoot();

		// The files the main window's saveKeySequence and saveDiatonicLatticeLayers would write
		KeyScheme keyScheme = new keySequence.ObjectFactory().createKeyScheme();
		KeyScheme.TemporaryTonic temporaryTonic = new KeyScheme.TemporaryTonic();
		temporaryTonic.setStartTime(4);
		temporaryTonic.setEndTime(8);
		temporaryTonic.setPitchClassName("G");
		temporaryTonic.setMajor(true);
		keyScheme.getTemporaryTonic().add(temporaryTonic);
		File fileKSX = new File(folder, "song.ksx");
		JAXBContext.newInstance("keySequence").createMarshaller().marshal(keyScheme, fileKSX);
		Chords chords = new edu.lander.solvalor.dllayers.ObjectFactory().createChords();
		for (int iChordNo : new int[] {1, 3})
		{
			Chords.Chord chord = new edu.lander.solvalor.dllayers.ObjectFactory().createChordsChord();
			chord.setStartTime(sequence.getChord(iChordNo).getStartTime());
			chord.setEndTime(sequence.getChord(iChordNo).getEndTime());
			chord.setMaxLayerNo(2);
			chords.getChord().add(chord);
		}
		File fileDLX = new File(folder, "song.dlx");
		JAXBContext.newInstance("edu.lander.solvalor.dllayers").createMarshaller().marshal(chords, fileDLX);

		// The steps of Sequence.writeOutputFile for a .mxl target
		MusicXMLWriter writer = new MusicXMLWriter(sequence);
		writer.initialize();
		File fileXML = new File(folder, "song.xml");
		writer.writeMusicXML(fileXML.getPath());
		MusicXMLArchive archive = new MusicXMLArchive(fileXML);
		archive.addFileToArchive(fileKSX, "Solvalor");
		archive.addFileToArchive(fileDLX, "Solvalor");
		File fileMXL = new File(folder, "song.mxl");
		archive.compressArchiveToFile(fileMXL);

		MusicXMLArchive archiveReopened = MusicXMLArchive.openTemporaryArchiveFromFile(fileMXL);
		Sequence sequenceReopened = openMusicXMLFile(archiveReopened.getRootMusicXMLFile().getPath());
		assertEquals(CHORDS, describeChords(sequenceReopened));
		assertEquals(1, sequenceReopened.m_musicXMLReader.getCurrentHarmonyAtTime(2).getLevel());
		assertEquals(0, sequenceReopened.m_musicXMLReader.getCurrentHarmonyAtTime(0).getLevel());

		File fileKSXReopened = archiveReopened.getFilesWithExtension(".ksx").get(0);
		KeyScheme keySchemeReopened = (KeyScheme) JAXBContext.newInstance("keySequence").createUnmarshaller().unmarshal(fileKSXReopened);
		assertEquals("G", keySchemeReopened.getTemporaryTonic().get(0).getPitchClassName());
		File fileDLXReopened = archiveReopened.getFilesWithExtension(".dlx").get(0);
		Chords chordsReopened = (Chords) JAXBContext.newInstance("edu.lander.solvalor.dllayers").createUnmarshaller().unmarshal(fileDLXReopened);
		Concatenation concatenation = new Concatenation(sequenceReopened.getChords(), chordsReopened);
		assertEquals(2, concatenation.getNumberOfLayers());
		assertEquals(1, concatenation.getDeepestLayerForChord(3));
		assertEquals(0, concatenation.getDeepestLayerForChord(2));
	}

	@Test
	public void exportsSequenceFileThatReopensWithTheSameNotes() throws Exception
	{
		Sequence sequence = openMusicXMLFile(getResourcePath("pickup.xml"));
		File fileSEQ = m_folder.newFile("export.seq");

		new SEQFileWriter(sequence).writeSequenceFile(fileSEQ.getPath());
		Sequence sequenceReopened = openSequenceFile(fileSEQ.getPath());

		assertEquals(describeTracks(sequence), describeTracks(sequenceReopened));
		assertEquals(CHORDS, describeChords(sequenceReopened));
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
		assertEquals(CHORDS, describeChords(openMusicXMLFile(fileXML.getPath())));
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
