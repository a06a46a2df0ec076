package Solvalor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.GraphModel;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Solvalor.Solvalor_2;

/**
 * The four analysis dialogs, driven through the main window's menus and toolbar the way a user
 * opens them, on a short progression (C, D, G, Am/C, then C, F, G in the bass alone). Needs a
 * display (xvfb-run).
 */
public class DialogsTest {

	@ClassRule
	public static TemporaryFolder s_folder = new TemporaryFolder();

	private static JFrameSolvalor s_frame;
	private static File s_fileProgression;

	/** Starts the program as a user does and waits until its menus come alive. */
	@BeforeClass
	public static void startProgram() throws Exception {
		s_fileProgression = s_folder.newFile("progression.xml");
		try (InputStream in = DialogsTest.class.getResourceAsStream("progression.xml")) {
			Files.copy(in, s_fileProgression.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		}
		// Other test classes in the same JVM may have left windows of their own.
		java.util.List<Frame> listFramesBefore = java.util.Arrays.asList(Frame.getFrames());
		Solvalor_2.main(new String[0]);
		waitUntil("the main window", () -> {
			for (Frame frame : Frame.getFrames()) {
				if (frame instanceof JFrameSolvalor && frame.isShowing() && !listFramesBefore.contains(frame)) {
					s_frame = (JFrameSolvalor) frame;
				}
			}
			return s_frame != null && s_frame.getJMenuBar().getMenu(0).isEnabled();
		});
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
		onEdt(() -> assertSetTable(find(dialog, JTable.class, c -> true)));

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

	/** Opens a file through File > Open, answering the warning about missing key information. */
	private static void openFile(File file, boolean bNoKeyInformation) throws Exception {
		Object sequenceBefore = onEdtGet(() -> {
			s_frame.setNeedsSaving(false);
			return s_frame.m_sequence;
		});
		clickLater(menuItem("File", "Open..."));
		approveFileChooser(file);
		if (bNoKeyInformation) {
			JOptionPane optionPane = waitForShowing(JOptionPane.class);
			onEdt(() -> optionPane.setValue(JOptionPane.OK_OPTION));
		}
		waitUntil("opening " + file.getName(), () -> s_frame.m_sequence != null && s_frame.m_sequence != sequenceBefore
				&& s_frame.getTitle().startsWith(file.getName()) && s_frame.getJMenuBar().getMenu(0).isEnabled());
	}

	/** Saves through File > Save as... and waits until the file is written. */
	private static void saveAs(File file) throws Exception {
		clickLater(menuItem("File", "Save as..."));
		approveFileChooser(file);
		waitUntil("saving " + file.getName(), () -> file.exists() && !s_frame.needsSaving()
				&& s_frame.getJMenuBar().getMenu(0).isEnabled());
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

	private static void approveFileChooser(File file) throws Exception {
		JFileChooser chooser = waitForShowing(JFileChooser.class);
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	private static JMenuItem menuItem(String sMenu, String sItem) throws Exception {
		return onEdtGet(() -> {
			for (int i = 0; i < s_frame.getJMenuBar().getMenuCount(); i++) {
				JMenu jMenu = s_frame.getJMenuBar().getMenu(i);
				if (sMenu.equals(jMenu.getText())) {
					return find(jMenu.getPopupMenu(), JMenuItem.class, c -> sItem.equals(c.getText()));
				}
			}
			return null;
		});
	}

	private static AbstractButton toolbarButton(String sText) throws Exception {
		return onEdtGet(() -> find(s_frame.getContentPane(), AbstractButton.class, c -> sText.equals(c.getText())));
	}

	/** The button is clicked later on the event thread, so a modal dialog it opens does not block. */
	private static void clickLater(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	private static <T extends Component> T waitForShowing(Class<T> type) throws Exception {
		AtomicReference<T> found = new AtomicReference<T>();
		waitUntil("a " + type.getSimpleName(), () -> {
			for (Window window : Window.getWindows()) {
				T component = window.isShowing() ? find(window, type, c -> true) : null;
				if (component != null) {
					found.set(component);
					return true;
				}
			}
			return false;
		});
		return found.get();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Component> T find(Container container, Class<T> type, Predicate<T> accept) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component) && accept.test((T) component)) {
				return (T) component;
			}
			if (component instanceof Container) {
				T found = find((Container) component, type, accept);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Polls the condition on the event thread for up to a minute. */
	private static void waitUntil(String sWhat, BooleanSupplier condition) throws Exception {
		long lDeadline = System.currentTimeMillis() + 60000;
		while (!onEdtGet(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > lDeadline) {
				fail("Timed out waiting for " + sWhat);
			}
			Thread.sleep(100);
		}
	}

	private static void onEdt(Runnable runnable) throws Exception {
		onEdtGet(() -> {
			runnable.run();
			return null;
		});
	}

	private static <T> T onEdtGet(java.util.concurrent.Callable<T> callable) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Throwable> thrown = new AtomicReference<Throwable>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(callable.call());
			}
			catch (Throwable t) {
				thrown.set(t);
			}
		});
		if (thrown.get() instanceof Error) {
			throw (Error) thrown.get();
		}
		if (thrown.get() != null) {
			throw (Exception) thrown.get();
		}
		return result.get();
	}
}
