package Solvalor.gui;

import static Solvalor.FileFormatsTest.CHORDS;
import static Solvalor.FileFormatsTest.describeChords;
import static Solvalor.FileFormatsTest.describeTracks;
import static Solvalor.gui.GuiTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;
import javax.swing.JSlider;

import org.jgraph.graph.GraphModel;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Solvalor.Sequence;

/**
 * The file jobs through the main window's File menu: open a .seq, .xml or .mxl file, save as .mxl
 * and reopen, export .seq and reopen, and a save that fails. pickup.seq and pickup.xml hold the
 * same music (see Solvalor.FileFormatsTest). Needs a display (xvfb-run).
 */
public class FileJobsTest {

	@ClassRule
	public static TemporaryFolder s_folder = new TemporaryFolder();

	@BeforeClass
	public static void startProgram() throws Exception {
		GuiTestSupport.startProgram();
	}

	private static File getResourceFile(String sName) throws Exception {
		return new File(FileJobsTest.class.getResource(sName).toURI());
	}

	/** The title names the file, and the chord slider spans its chords. */
	@Test
	public void opensSequenceFile() throws Exception {
		openFile(getResourceFile("/Solvalor/pickup.seq"), true);
		onEdt(() -> {
			Sequence sequence = s_frame.m_sequence;
			assertEquals(CHORDS, describeChords(sequence));
			assertEquals(5, find(s_frame.getContentPane(), JSlider.class, c -> true).getMaximum());
			assertEquals(3, sequence.getNumberOfMeasures());
			assertEquals(2, sequence.getMeters().get(1).getMeasureNumber());
			assertEquals(10, sequence.getSequenceEndTime());
		});
	}

	/** The same music as MusicXML gives the same meters, tempo, key, tracks and chords. */
	@Test
	public void opensMusicXMLFileAsTheSameMusic() throws Exception {
		openFile(getResourceFile("/Solvalor/pickup.seq"), true);
		String sTracks = onEdtGet(() -> describeTracks(s_frame.m_sequence));
		openFile(getResourceFile("/Solvalor/pickup.xml"), true);
		onEdt(() -> {
			assertEquals(sTracks, describeTracks(s_frame.m_sequence));
			assertEquals(CHORDS, describeChords(s_frame.m_sequence));
		});
	}

	/** The root file is the one the container names; the key scheme inside spares the warning. */
	@Test
	public void opensCompressedMusicXMLFile() throws Exception {
		File fileMXL = new File(s_folder.getRoot(), "pickup.mxl");
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(fileMXL))) {
			zos.putNextEntry(new ZipEntry("META-INF/container.xml"));
			zos.write("<container><rootfiles><rootfile full-path=\"score/pickup.xml\"/></rootfiles></container>".getBytes("UTF-8"));
			zos.putNextEntry(new ZipEntry("score/pickup.xml"));
			zos.write(Files.readAllBytes(getResourceFile("/Solvalor/pickup.xml").toPath()));
			zos.putNextEntry(new ZipEntry("Solvalor/pickup.ksx"));
			zos.write("<keyScheme/>".getBytes("UTF-8"));
		}
		openFile(fileMXL, false);
		onEdt(() -> assertEquals(CHORDS, describeChords(s_frame.m_sequence)));
	}

	/**
	 * Save as with a .xml name writes a .mxl file, which reopens with the promoted chord's layer and
	 * each chord's figured bass: a root-position chord after a "6" chord still has none.
	 */
	@Test
	public void savesAsCompressedMusicXMLThatReopensWithLayersAndFiguredBass() throws Exception {
		openFile(getResourceFile("progression.xml"), true);
		clickLater(toolbarButton("DL"));
		waitUntil("the diatonic lattice", () -> s_frame.getCurrentView() == 3 && s_frame.hasViewBeenUsed(3)
				&& s_frame.getJMenuBar().getMenu(0).isEnabled());
		onEdt(() -> s_frame.getDiatonicLatticeJGraph().setSelectionCell(findChordGraphCell(0, 1)));
		clickLater(menuItem("Edit", "Promote Chord(s)"));
		waitUntil("the promoted chord", () -> s_frame.m_sequence.getConcatenation().getNumberOfLayers() == 2);
		String sFiguredBass = onEdtGet(FileJobsTest::describeFiguredBass);

		File fileXML = new File(s_folder.getRoot(), "song.xml");
		File fileMXL = new File(s_folder.getRoot(), "song.mxl");
		clickLater(menuItem("File", "Save as..."));
		approveFileChooser(fileXML);
		waitUntil("saving", () -> fileMXL.exists() && !s_frame.needsSaving() && s_frame.getJMenuBar().getMenu(0).isEnabled());
		assertFalse(fileXML.exists());

		openFile(fileMXL, false);
		onEdt(() -> {
			assertEquals(2, s_frame.m_sequence.getConcatenation().getNumberOfLayers());
			assertEquals(1, s_frame.m_sequence.getConcatenation().getDeepestLayerForChord(1));
			assertEquals(sFiguredBass, describeFiguredBass());
		});
		clickLater(toolbarButton("PTG"));
		waitUntil("the pitch-time graph", () -> s_frame.getCurrentView() == 0 && s_frame.getJMenuBar().getMenu(0).isEnabled());
	}

	/** Export .seq writes a file that reopens as the same music. */
	@Test
	public void exportsSequenceFileThatReopensAsTheSameMusic() throws Exception {
		openFile(getResourceFile("/Solvalor/pickup.xml"), true);
		String sTracks = onEdtGet(() -> describeTracks(s_frame.m_sequence));
		File fileSEQ = new File(s_folder.getRoot(), "export.seq");
		clickLater(menuItem("File", "Export .seq File..."));
		approveFileChooser(fileSEQ);
		waitUntil("the export", () -> fileSEQ.length() > 0 && Thread.getAllStackTraces().keySet().stream()
				.noneMatch(thread -> thread instanceof JFrameSolvalor.FileSaveThread));

		openFile(fileSEQ, true);
		onEdt(() -> {
			assertEquals(sTracks, describeTracks(s_frame.m_sequence));
			assertEquals(CHORDS, describeChords(s_frame.m_sequence));
		});
	}

	/** A save that fails is reported, and its progress dialog closes so that the menus come back. */
	@Test
	public void failedSaveIsReportedAndGivesTheMenusBack() throws Exception {
		openFile(getResourceFile("/Solvalor/pickup.seq"), true);
		// A plain file cannot be a folder
		File fileUnwritable = new File(s_folder.newFile("plain"), "song.mxl");
		clickLater(menuItem("File", "Save as..."));
		approveFileChooser(fileUnwritable);
		JOptionPane optionPane = waitForShowing(JOptionPane.class);
		onEdt(() -> {
			assertEquals("song.mxl could not be saved.", optionPane.getMessage());
			optionPane.setValue(JOptionPane.OK_OPTION);
		});
		waitUntil("the menus", () -> s_frame.getJMenuBar().getMenu(0).isEnabled());
	}

	private static String describeFiguredBass() {
		StringBuilder sb = new StringBuilder();
		for (Object chord : s_frame.m_sequence.getChords()) {
			sb.append(((Solvalor.Chord) chord).getFiguredBassSymbol().replace('\n', '/')).append('|');
		}
		return sb.toString();
	}

	private static ChordGraphCell findChordGraphCell(int iLayerNo, int iOriginalChordNo) {
		GraphModel model = s_frame.getDiatonicLatticeJGraph().getModel();
		for (int i = 0; i < model.getRootCount(); i++) {
			if (model.getRootAt(i) instanceof ChordGraphCell) {
				ChordGraphCell cell = (ChordGraphCell) model.getRootAt(i);
				if (cell.getLayerNo() == iLayerNo && cell.getOriginalChordNo() == iOriginalChordNo) {
					return cell;
				}
			}
		}
		return null;
	}
}
