package Solvalor.gui;

import static Solvalor.gui.GuiTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JOptionPane;

import org.jgraph.graph.GraphModel;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Mended slips on the main window's jobs: the save prompt, and the Remove Chords menu item. Needs a
 * display (xvfb-run).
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
