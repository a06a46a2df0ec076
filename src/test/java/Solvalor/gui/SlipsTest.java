package Solvalor.gui;

import static Solvalor.gui.GuiTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;

import org.jgraph.graph.GraphModel;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Mended slips on the main window's jobs: the save prompt, the Remove Chords menu item, the
 * rotation spinner after the pitch-class-time view, Save as .mxl beside the opened .xml, and Stop on
 * the progress dialog. Needs a display (xvfb-run).
 */
public class SlipsTest {

	@ClassRule
	public static TemporaryFolder s_folder = new TemporaryFolder();

	private static File s_fileProgression;

	@BeforeClass
	public static void startProgram() throws Exception {
		s_fileProgression = new File(SlipsTest.class.getResource("progression.xml").toURI());
		GuiTestSupport.startProgram();
	}

	/** After "Yes" to the save prompt and a save that succeeds, Open goes on to its file chooser. */
	@Test
	public void savePromptLetsOpenGoOnAfterASave() throws Exception {
		openFile(s_fileProgression, true);
		onEdt(() -> s_frame.setNeedsSaving(true));
		File fileSaved = new File(s_folder.getRoot(), "prompt.mxl");

		clickLater(menuItem("File", "Open..."));
		JOptionPane optionPane = waitForShowing(JOptionPane.class);
		onEdt(() -> optionPane.setValue(JOptionPane.YES_OPTION));
		approveFileChooser(fileSaved);
		// The open's own chooser follows the save.
		approveFileChooser(s_fileProgression);
		JOptionPane optionPaneNoKeys = waitForShowing(JOptionPane.class);
		onEdt(() -> optionPaneNoKeys.setValue(JOptionPane.OK_OPTION));
		waitUntil("the reopened file", () -> !s_frame.needsSaving() && s_frame.getJMenuBar().getMenu(0).isEnabled()
				&& s_frame.getTitle().startsWith(s_fileProgression.getName()));
		assertTrue(fileSaved.exists());
	}

	/** Edit > Remove Chords removes a promoted chord's layer, as the toolbar's RC button does. */
	@Test
	public void removeChordsMenuItemRemovesAPromotedLayer() throws Exception {
		openFile(s_fileProgression, true);
		clickLater(toolbarButton("DL"));
		waitUntil("the diatonic lattice", () -> s_frame.getCurrentView() == 3 && s_frame.hasViewBeenUsed(3)
				&& s_frame.getJMenuBar().getMenu(0).isEnabled());

		onEdt(() -> s_frame.getDiatonicLatticeJGraph().setSelectionCell(findChordGraphCell(0, 1)));
		clickLater(menuItem("Edit", "Promote Chord(s)"));
		waitUntil("the promoted chord", () -> s_frame.m_sequence.getConcatenation().getNumberOfLayers() == 2);

		onEdt(() -> s_frame.getDiatonicLatticeJGraph().setSelectionCell(findChordGraphCell(1, 1)));
		clickLater(menuItem("Edit", "Remove Chords"));
		waitUntil("the removed layer", () -> s_frame.m_sequence.getConcatenation().getNumberOfLayers() == 1);
		onEdt(() -> assertEquals(null, findChordGraphCell(1, 1)));
	}

	/**
	 * A rotation in the pitch-class-time view is not the lattice's: entering the lattice shows its
	 * own rotation, so a promoted chord's layer is rotated as layer 0 is.
	 */
	@Test
	public void latticeRotationIsKeptAfterThePitchClassTimeView() throws Exception {
		openFile(s_fileProgression, true);
		clickLater(toolbarButton("PCTG"));
		waitUntil("the pitch-class-time graph", () -> s_frame.getCurrentView() == 1 && s_frame.getJMenuBar().getMenu(0).isEnabled());
		onEdt(() -> {
			JSpinner jSpinnerRotation = find(s_frame.getContentPane(), JSpinner.class, c -> !(c.getModel() instanceof SpinnerChordNumberModel));
			jSpinnerRotation.setValue(jSpinnerRotation.getNextValue());
		});
		waitUntil("the rotated graph", () -> !JFrameSolvalor.m_bChangeViewThreadActive && s_frame.getJMenuBar().getMenu(0).isEnabled());
		clickLater(toolbarButton("DL"));
		waitUntil("the diatonic lattice", () -> s_frame.getCurrentView() == 3 && s_frame.hasViewBeenUsed(3)
				&& s_frame.getJMenuBar().getMenu(0).isEnabled());

		onEdt(() -> s_frame.getDiatonicLatticeJGraph().setSelectionCell(findChordGraphCell(0, 1)));
		clickLater(menuItem("Edit", "Promote Chord(s)"));
		waitUntil("the promoted chord", () -> s_frame.m_sequence.getConcatenation().getNumberOfLayers() == 2);
		onEdt(() -> assertEquals(s_frame.m_sequence.getConcatenation().getDiatonicLattice(0).getRotation(),
				s_frame.m_sequence.getConcatenation().getDiatonicLattice(1).getRotation()));
	}

	/** Save as .mxl beside the opened .xml leaves that file as it was, and the .mxl reopens. */
	@Test
	public void saveAsCompressedKeepsTheOpenedMusicXMLFile() throws Exception {
		File fileXML = new File(s_folder.getRoot(), "aminor.xml");
		Files.copy(s_fileProgression.toPath(), fileXML.toPath());
		byte[] rgbyBefore = Files.readAllBytes(fileXML.toPath());
		openFile(fileXML, true);
		File fileMXL = new File(s_folder.getRoot(), "aminor.mxl");
		saveAs(fileMXL);
		assertTrue(Arrays.equals(rgbyBefore, Files.readAllBytes(fileXML.toPath())));
		openFile(fileMXL, false);
	}

	/**
	 * Stop on the progress dialog gives the menus back, as closing it does, and the work that goes
	 * on may still report to it; the dialog lays itself out anew while its task runs.
	 */
	@Test
	public void progressDialogStopGivesTheMenusBack() throws Exception {
		onEdt(() -> {
			s_frame.setFileMenuEnabled(false);
			ProgressDialog progressDialog = new ProgressDialog(s_frame, false, "Opening File...", "piece.xml", 100);
			progressDialog.setVisible(true);
			progressDialog.invalidate();
			assertFalse(progressDialog.isValid());
			find(progressDialog, JButton.class, c -> "Stop".equals(c.getText())).doClick();
			assertTrue(s_frame.getJMenuBar().getMenu(0).isEnabled());
			progressDialog.addWorkDone(10);
		});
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
