package Solvalor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static Solvalor.gui.GuiTestSupport.*;

import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.GraphModel;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The four analysis dialogs, driven through the main window's menus and toolbar the way a user
 * opens them, on a short progression (C, D, G, Am/C, then C, F, G in the bass alone). Needs a
 * display (xvfb-run).
 */
public class DialogsTest {

	@ClassRule
	public static TemporaryFolder s_folder = new TemporaryFolder();

	private static File s_fileProgression;

	@BeforeClass
	public static void startProgram() throws Exception {
		s_fileProgression = s_folder.newFile("progression.xml");
		try (InputStream in = DialogsTest.class.getResourceAsStream("progression.xml")) {
			Files.copy(in, s_fileProgression.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		}
		GuiTestSupport.startProgram();
	}

	/** The PFPs of the only layer are listed, and Show Lines draws the selected one. */
	@Test
	public void showPFPsListsPassagesAndDrawsTheirLines() throws Exception {
		openFile(s_fileProgression, true);
		clickLater(toolbarButton("DL"));
		waitUntil("the diatonic lattice", () -> s_frame.hasViewBeenUsed(3) && s_frame.getCurrentView() == 3
				&& s_frame.getJMenuBar().getMenu(0).isEnabled());

		clickLater(toolbarButton("PFP"));
		waitUntil("the PFP dialog", () -> s_frame.m_jDialogShowPFPs != null && s_frame.m_jDialogShowPFPs.isShowing());
		JDialogShowPFPs dialog = s_frame.m_jDialogShowPFPs;
		JList<?> jList = find(dialog, JList.class, c -> true);
		onEdt(() -> {
			assertEquals(2, jList.getModel().getSize());
			assertEquals("Layer 1: chords 1 - 5", jList.getModel().getElementAt(0).toString());
			assertEquals("Layer 1: chords 6 - 7", jList.getModel().getElementAt(1).toString());
			jList.setSelectedIndex(0);
			assertEquals(0, dialog.getSelectedLayer());
			assertEquals(4, dialog.getSelectedPFPChordSpan().getEndChordNumber());
		});

		clickLater(toolbarButton("SL"));
		waitUntil("the lines", () -> countPFPLineEdges() > 0);
		// Chords 1-5 are five columns, so each primitive line is four edges.
		onEdt(() -> assertEquals(0, countPFPLineEdges() % 4));

		// Choosing the other passage with the lines shown redraws them: F to G is one edge.
		onEdt(() -> jList.setSelectedIndex(1));
		waitUntil("the lines of chords 6-7", () -> countPFPLineEdges() == 1);

		clickLater(toolbarButton("SL"));
		clickLater(toolbarButton("PFP"));
		waitUntil("the PFP dialog to close", () -> !dialog.isShowing() && countPFPLineEdges() == 0);
	}

	/** A chord tonicized in Update Key Info reads V/V and keeps it through Save and reopen. */
	@Test
	public void updateKeyInfoTonicizesAChordAndSurvivesSave() throws Exception {
		// Without key information the dialog opens by itself.
		openFile(s_fileProgression, true);
		waitUntil("the key info dialog", () -> s_frame.m_jDialogUpdateKeyInfo != null
				&& s_frame.m_jDialogUpdateKeyInfo.isShowing());
		JDialogUpdateKeyInfo dialog = s_frame.m_jDialogUpdateKeyInfo;
		String sBefore = onEdtGet(() -> s_frame.m_sequence.getChord(1).getChordSymbol());

		onEdt(() -> {
			KeyInfoChordPanel row = find(dialog, KeyInfoChordPanel.class, c -> c.m_iChordNo == 2);
			row.setSelected(true);
			find(dialog, JComboBox.class, c -> true).setSelectedItem("G");
			find(dialog, JButton.class, c -> "Apply".equals(c.getText())).doClick();
		});
		onEdt(() -> {
			assertNotEquals(sBefore, s_frame.m_sequence.getChord(1).getChordSymbol());
			assertEquals("V/V", s_frame.m_sequence.getChord(1).getChordSymbol());
			assertEquals("C", s_frame.m_sequence.getChord(2).getTonicization().getTonicNote().getCorrectlySpelledPitchClassName());
			assertTrue(s_frame.needsSaving());
		});

		File fileSaved = new File(s_folder.getRoot(), "key.mxl");
		saveAs(fileSaved);
		openFile(fileSaved, false);
		onEdt(() -> assertEquals("V/V", s_frame.m_sequence.getChord(1).getChordSymbol()));

		// The Roman numeral read with the file gives way to a tonic supplied afterwards
		clickLater(menuItem("Edit", "Update Key Info..."));
		waitUntil("the key info dialog", () -> s_frame.m_jDialogUpdateKeyInfo != null
				&& s_frame.m_jDialogUpdateKeyInfo.isShowing());
		onEdt(() -> {
			JDialogUpdateKeyInfo dialogReopened = s_frame.m_jDialogUpdateKeyInfo;
			find(dialogReopened, KeyInfoChordPanel.class, c -> c.m_iChordNo == 2).setSelected(true);
			find(dialogReopened, JComboBox.class, c -> true).setSelectedItem("C");
			find(dialogReopened, JButton.class, c -> "Apply".equals(c.getText())).doClick();
			assertEquals("II", s_frame.m_sequence.getChord(1).getChordSymbol());
			dialogReopened.dispose();
		});
	}

	/** Two added sets show their forms and the TnI between them, and come back with the file. */
	@Test
	public void noteSetAnalysisComparesTwoSetsAndSurvivesSave() throws Exception {
		openFile(s_fileProgression, true);
		clickLater(toolbarButton("TN"));
		waitUntil("the Tonnetz", () -> s_frame.getCurrentView() == 2);

		clickLater(menuItem("Analysis", "Analyze/Compare Pitch-Class Set(s)..."));
		waitUntil("the set dialog", () -> s_frame.m_vNoteSetAnalysisDialogs.size() == 1
				&& s_frame.m_vNoteSetAnalysisDialogs.get(0).isShowing());
		NoteSetAnalysisDialog dialog = s_frame.m_vNoteSetAnalysisDialogs.get(0);
		JSlider jSlider = find(s_frame.getContentPane(), JSlider.class, c -> true);
		JButton jButtonAdd = find(dialog, JButton.class, c -> "Add".equals(c.getText()));
		onEdt(() -> {
			// The Tonnetz analyzes the current chord: C major, then A minor over C.
			jSlider.setValue(1);
			jButtonAdd.doClick();
			jSlider.setValue(4);
			jButtonAdd.doClick();
		});
		onEdt(() -> {
			JTable jTable = find(dialog, JTable.class, c -> true);
			assertSetTable(jTable);
			// every heading shows whole
			for (int i = 0; i < jTable.getColumnCount(); i++) {
				TableColumn column = jTable.getColumnModel().getColumn(i);
				int iHeadingWidth = jTable.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(
						jTable, column.getHeaderValue(), false, false, -1, i).getPreferredSize().width;
				assertTrue(column.getHeaderValue().toString(), iHeadingWidth <= column.getWidth());
			}
		});

		File fileSaved = new File(s_folder.getRoot(), "sets.mxl");
		saveAs(fileSaved);
		openFile(fileSaved, false);
		waitUntil("the reopened set dialog", () -> s_frame.m_vNoteSetAnalysisDialogs.size() == 1
				&& s_frame.m_vNoteSetAnalysisDialogs.get(0) != dialog);
		onEdt(() -> assertSetTable(find(s_frame.m_vNoteSetAnalysisDialogs.get(0), JTable.class, c -> true)));
	}

	/** A typed row gives its matrix, which comes back from a .trx file saved and opened alone. */
	@Test
	public void toneRowMatrixSurvivesTrxSaveAndOpen() throws Exception {
		int nDialogs = onEdtGet(() -> s_frame.m_vToneRowAnalysisDialogs.size());
		clickLater(menuItem("Analysis", "Tone Row Analysis..."));
		waitUntil("the tone row dialog", () -> s_frame.m_vToneRowAnalysisDialogs.size() == nDialogs + 1);
		JDialogToneRowAnalysis dialog = s_frame.m_vToneRowAnalysisDialogs.lastElement();
		JTable jTable = find(dialog, JTable.class, c -> true);
		onEdt(() -> {
			// the row's buttons fit on its line, none wrapped out of sight
			JButton jButtonFromNotes = find(dialog, JButton.class, c -> "From Selected Notes".equals(c.getText()));
			assertTrue(jButtonFromNotes.getY() + jButtonFromNotes.getHeight() <= jButtonFromNotes.getParent().getHeight());
			find(dialog, JTextField.class, c -> true).setText("0 11 7 8 3 1 2 10 6 5 4 9");
			find(dialog, JButton.class, c -> "Show Matrix".equals(c.getText())).doClick();
			// Second row: the row transposed to start on 1, the pitch class that I0 reaches there.
			assertEquals("P1", jTable.getValueAt(2, 0));
			String[] rgsSecondRow = {"1", "0", "8", "9", "4", "2", "3", "11", "7", "6", "5", "10"};
			for (int j = 0; j < 12; j++) {
				assertEquals(rgsSecondRow[j], jTable.getValueAt(2, j + 1));
			}
			assertEquals("R1", jTable.getValueAt(2, 13));
			assertEquals("I11", jTable.getValueAt(0, 2));
			assertEquals("RI11", jTable.getValueAt(13, 2));
			find(dialog, AbstractButton.class, c -> "Show Note Names".equals(c.getText())).doClick();
			assertEquals("C#", jTable.getValueAt(2, 1));
		});

		File fileRows = new File(s_folder.getRoot(), "rows.trx");
		clickLater(find(dialog, JButton.class, c -> "Save...".equals(c.getText())));
		approveFileChooser(fileRows);
		waitUntil("the .trx file", fileRows::exists);

		int nSaved = onEdtGet(() -> s_frame.m_vToneRowAnalysisDialogs.size());
		clickLater(find(dialog, JButton.class, c -> "Open...".equals(c.getText())));
		approveFileChooser(fileRows);
		waitUntil("the reopened row", () -> s_frame.m_vToneRowAnalysisDialogs.size() == 2 * nSaved);
		onEdt(() -> {
			JTable jTableReopened = find(s_frame.m_vToneRowAnalysisDialogs.lastElement(), JTable.class, c -> true);
			for (int i = 0; i < 14; i++) {
				for (int j = 0; j < 14; j++) {
					assertEquals(jTable.getValueAt(i, j), jTableReopened.getValueAt(i, j));
				}
			}
		});

		// A file that holds no tone rows opens no dialog, not even the rows read before
		File fileNoRows = new File(s_folder.getRoot(), "norows.trx");
		Files.write(fileNoRows.toPath(), "<toneRows>".getBytes("UTF-8"));
		clickLater(find(dialog, JButton.class, c -> "Open...".equals(c.getText())));
		approveFileChooser(fileNoRows);
		waitUntil("the closed file chooser", () -> Arrays.stream(Window.getWindows())
				.noneMatch(w -> w.isShowing() && find(w, JFileChooser.class, c -> true) != null));
		onEdt(() -> assertEquals(2 * nSaved, s_frame.m_vToneRowAnalysisDialogs.size()));

		// A save that fails is reported and keeps the unsaved mark
		onEdt(() -> s_frame.setNeedsSaving(true));
		clickLater(find(dialog, JButton.class, c -> "Save...".equals(c.getText())));
		approveFileChooser(new File(s_folder.getRoot(), "missing/rows.trx"));
		JOptionPane optionPane = waitForShowing(JOptionPane.class);
		onEdt(() -> {
			assertEquals("rows.trx could not be saved.", optionPane.getMessage());
			optionPane.setValue(JOptionPane.OK_OPTION);
			assertTrue(s_frame.needsSaving());
		});
	}

	private static void assertSetTable(JTable jTable) {
		assertEquals(2, jTable.getRowCount());
		assertEquals("[0, 4, 7]", jTable.getValueAt(0, 2));
		assertEquals("(0, 3, 7)", jTable.getValueAt(0, 3));
		assertEquals("<001110>", jTable.getValueAt(0, 4));
		assertEquals("{0, 4, 9}", jTable.getValueAt(1, 1));
		assertEquals("[9, 0, 4]", jTable.getValueAt(1, 2));
		assertEquals("(0, 3, 7)", jTable.getValueAt(1, 3));
		assertEquals("T4I", jTable.getValueAt(1, 5));
	}

	private static int countPFPLineEdges() {
		GraphModel model = s_frame.getDiatonicLatticeJGraph().getModel();
		int nEdges = 0;
		for (int i = 0; i < model.getRootCount(); i++) {
			Object cell = model.getRootAt(i);
			if (cell instanceof DefaultEdge && !(cell instanceof DiatonicLatticeLayerLineEdge)) {
				nEdges++;
			}
		}
		return nEdges;
	}

}
