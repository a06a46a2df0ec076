package Solvalor.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import Solvalor.Note;

import toneRows.ObjectFactory;
import toneRows.ToneRow;

/**
 * Non-modal dialog for twelve-tone row analysis. A row is typed as twelve pitch-class numbers or
 * taken from the selected notes, and its 12x12 matrix is shown as numbers or note names: the
 * prime forms P run left to right with the retrogrades R read back from the right, the inversions
 * I run top to bottom with the retrograde inversions RI read up from the bottom. Each form is
 * labelled by its transposition number, the pitch class it starts on (C = 0).
 */
public class JDialogToneRowAnalysis extends JDialog {

	static final String[] PITCH_CLASS_NAMES = {"C", "C#", "D", "Eb", "E", "F", "F#", "G", "Ab", "A", "Bb", "B"};

	private JFrameSolvalor m_frame = null;
	// Pitch classes in row order; empty until a row is set.
	private Vector<Integer> m_vToneRow = new Vector<Integer>();
	// Row and column 0 and 13 hold the labels, the 12 x 12 cells between them the matrix.
	private DefaultTableModel m_dtmMatrix = new DefaultTableModel(14, 14) {
		public boolean isCellEditable(int iRow, int iColumn) {
			return false;
		}
	};
	private JTable jTableMatrix = new JTable(m_dtmMatrix);
	private JTextField jTextFieldToneRow = new JTextField(20);
	private JCheckBox jCheckBoxShowNoteNames = new JCheckBox("Show Note Names");

	/**
	 * Builds the dialog with an empty matrix.
	 */
	public JDialogToneRowAnalysis(JFrameSolvalor frame, boolean bModal) {
		super(frame, "Tone Row Analysis", bModal);
		m_frame = frame;

		JButton jButtonShowMatrix = new JButton("Show Matrix");
		jButtonShowMatrix.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonShowMatrixActionPerformed(evt);
			}
		});
		JButton jButtonSelectedNotes = new JButton("From Selected Notes");
		jButtonSelectedNotes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonSelectedNotesActionPerformed(evt);
			}
		});
		jCheckBoxShowNoteNames.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				refreshMatrix();
				m_frame.setNeedsSaving(true);
			}
		});
		JButton jButtonOpen = new JButton("Open...");
		jButtonOpen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_frame.openTRXFile();
			}
		});
		JButton jButtonSave = new JButton("Save...");
		jButtonSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_frame.saveToneRowAnalysis();
			}
		});

		JPanel jPanelRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jPanelRow.add(new JLabel("Row:"));
		jPanelRow.add(jTextFieldToneRow);
		jPanelRow.add(jButtonShowMatrix);
		jPanelRow.add(jButtonSelectedNotes);
		JPanel jPanelOptions = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jPanelOptions.add(jCheckBoxShowNoteNames);
		jPanelOptions.add(jButtonOpen);
		jPanelOptions.add(jButtonSave);
		JPanel jPanelControls = new JPanel(new GridLayout(2, 1));
		jPanelControls.add(jPanelRow);
		jPanelControls.add(jPanelOptions);

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
		jTableMatrix.setDefaultRenderer(Object.class, renderer);
		jTableMatrix.setTableHeader(null);
		jTableMatrix.setRowSelectionAllowed(false);

		getContentPane().add(jPanelControls, BorderLayout.NORTH);
		getContentPane().add(jTableMatrix, BorderLayout.CENTER);

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Wide enough for the row and both its buttons on the first line
		setSize(680, 360);
		setLocationRelativeTo(frame);
	}

	/**
	 * Sets the row (pitch classes in row order) and whether the matrix shows note names, as read
	 * from a .trx file.
	 */
	public void setToneRow(List<Integer> listPitchClassNumbers, boolean bShowNoteNames) {
		m_vToneRow = new Vector<Integer>(listPitchClassNumbers);
		jCheckBoxShowNoteNames.setSelected(bShowNoteNames);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < m_vToneRow.size(); i++) {
			sb.append((i > 0) ? " " : "").append(m_vToneRow.get(i));
		}
		jTextFieldToneRow.setText(sb.toString());
		refreshMatrix();
	}

	/**
	 * Returns the row and the note-name choice as a ToneRow built through the factory.
	 */
	public ToneRow getToneRowXMLTree(ObjectFactory objFactory) {
		ToneRow toneRow = objFactory.createToneRow();
		toneRow.getPitchClassNumber().addAll(m_vToneRow);
		toneRow.setShowNoteNames(jCheckBoxShowNoteNames.isSelected());
		return toneRow;
	}

	private void jButtonShowMatrixActionPerformed(ActionEvent evt) {
		Vector<Integer> vToneRow = new Vector<Integer>();
		try {
			for (String sNumber : jTextFieldToneRow.getText().trim().split("[\\s,]+")) {
				vToneRow.add(Integer.valueOf(sNumber));
			}
		}
		catch (NumberFormatException nfe) {
			vToneRow.clear();
		}
		applyToneRow(vToneRow);
	}

	private void jButtonSelectedNotesActionPerformed(ActionEvent evt) {
		// The frame warns when nothing suitable is selected and then returns null.
		Vector<Note> vNotes = m_frame.getSelectedNotes();
		if (vNotes == null) {
			return;
		}
		// The row is the order in which the pitch classes first sound; the sort is stable.
		Vector<Note> vSortedNotes = new Vector<Note>(vNotes);
		vSortedNotes.sort(Comparator.comparingLong(Note::getAttackTime));
		Vector<Integer> vToneRow = new Vector<Integer>();
		for (int i = 0; i < vSortedNotes.size(); i++) {
			Integer intPitchClass = Integer.valueOf(vSortedNotes.get(i).getPitchClassNumber());
			if (!vToneRow.contains(intPitchClass)) {
				vToneRow.add(intPitchClass);
			}
		}
		applyToneRow(vToneRow);
	}

	/**
	 * Takes a row the user supplied when it holds each pitch class 0-11 exactly once; otherwise
	 * warns and keeps the current row.
	 */
	private void applyToneRow(Vector<Integer> vToneRow) {
		boolean[] rgbPitchClasses = new boolean[12];
		boolean bValid = (vToneRow.size() == 12);
		for (int i = 0; i < vToneRow.size() && bValid; i++) {
			int iPitchClass = vToneRow.get(i);
			bValid = (iPitchClass >= 0 && iPitchClass < 12 && !rgbPitchClasses[iPitchClass]);
			if (bValid) {
				rgbPitchClasses[iPitchClass] = true;
			}
		}
		if (!bValid) {
			JOptionPane.showMessageDialog(this,
					"A tone row must hold each pitch class from 0 to 11 exactly once.",
					"Attention", JOptionPane.WARNING_MESSAGE);
			return;
		}
		setToneRow(vToneRow, jCheckBoxShowNoteNames.isSelected());
		m_frame.setNeedsSaving(true);
	}

	/**
	 * Refills the matrix. Cell (i, j) is row[j] - row[i] + row[0] mod 12, so the top row is the
	 * row itself and the left column its inversion on the same first pitch class. A row that is
	 * not a full twelve-tone row leaves the matrix empty.
	 */
	void refreshMatrix() {
		for (int i = 0; i < 14; i++) {
			for (int j = 0; j < 14; j++) {
				m_dtmMatrix.setValueAt("", i, j);
			}
		}
		if (m_vToneRow.size() != 12) {
			return;
		}
		int[][] rgiMatrix = new int[12][12];
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 12; j++) {
				rgiMatrix[i][j] = Math.floorMod(m_vToneRow.get(j) - m_vToneRow.get(i) + m_vToneRow.get(0), 12);
				m_dtmMatrix.setValueAt(getLabel(rgiMatrix[i][j]), i + 1, j + 1);
			}
		}
		for (int i = 0; i < 12; i++) {
			m_dtmMatrix.setValueAt("P" + rgiMatrix[i][0], i + 1, 0);
			m_dtmMatrix.setValueAt("R" + rgiMatrix[i][0], i + 1, 13);
			m_dtmMatrix.setValueAt("I" + rgiMatrix[0][i], 0, i + 1);
			m_dtmMatrix.setValueAt("RI" + rgiMatrix[0][i], 13, i + 1);
		}
	}

	private String getLabel(int iPitchClass) {
		return jCheckBoxShowNoteNames.isSelected() ? PITCH_CLASS_NAMES[iPitchClass] : String.valueOf(iPitchClass);
	}
}
