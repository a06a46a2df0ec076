package Solvalor.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import Solvalor.Note;

import transformationNetworks.ObjectFactory;
import transformationNetworks.TransformationNetworks;

/**
 * Non-modal dialog that analyzes the selected notes as a pitch-class set, or compares several such
 * sets. For each set it shows the pitch classes, normal form, prime form and interval-class
 * vector, and for each set after the first the Tn or TnI that maps the previous set onto it. Its
 * sets are saved as one network of the .tnx file.
 */
public class NoteSetAnalysisDialog extends JDialog {

	static final String[] COLUMN_NAMES = {"Set", "Pitch Classes", "Normal Form", "Prime Form",
		"Interval-Class Vector", "From Previous Set"};

	private JFrameSolvalor m_frame = null;
	// Each set holds its distinct pitch classes 0-11 in ascending order.
	private Vector<int[]> m_vPitchClassSets = new Vector<int[]>();
	private DefaultTableModel m_dtmSets = new DefaultTableModel(COLUMN_NAMES, 0) {
		public boolean isCellEditable(int iRow, int iColumn) {
			return false;
		}
	};
	private JTable jTableSets = new JTable(m_dtmSets);

	/**
	 * Builds an empty dialog; Add takes the frame's selected notes as a new set.
	 */
	public NoteSetAnalysisDialog(JFrameSolvalor frame) {
		super(frame, "Analyze/Compare Pitch-Class Set(s)", false);
		m_frame = frame;

		jTableSets.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Widths that show every heading, and sets of up to nine pitch classes, whole
		int[] rgiColumnWidths = {40, 190, 160, 140, 150, 220};
		for (int i = 0; i < rgiColumnWidths.length; i++) {
			jTableSets.getColumnModel().getColumn(i).setPreferredWidth(rgiColumnWidths[i]);
		}

		JPanel jPanelButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton jButtonAdd = new JButton("Add");
		jButtonAdd.setToolTipText("Add the selected notes as a pitch-class set");
		jButtonAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonAddActionPerformed(evt);
			}
		});
		jPanelButtons.add(jButtonAdd);
		JButton jButtonRemove = new JButton("Remove");
		jButtonRemove.setToolTipText("Remove the selected set");
		jButtonRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonRemoveActionPerformed(evt);
			}
		});
		jPanelButtons.add(jButtonRemove);

		getContentPane().add(jPanelButtons, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(jTableSets), BorderLayout.CENTER);

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setSize(920, 240);
		setLocationRelativeTo(frame);
	}

	/**
	 * Returns this dialog's sets as a network built through the factory, one note set per row.
	 */
	public TransformationNetworks.Network getTransformationNetworkXMLTree(ObjectFactory objFactory) {
		TransformationNetworks.Network network = objFactory.createTransformationNetworksNetwork();
		for (int i = 0; i < m_vPitchClassSets.size(); i++) {
			TransformationNetworks.Network.NoteSet noteSet = objFactory.createTransformationNetworksNetworkNoteSet();
			int[] rgiSet = m_vPitchClassSets.get(i);
			for (int j = 0; j < rgiSet.length; j++) {
				noteSet.getPitchClassNumber().add(rgiSet[j]);
			}
			network.getNoteSet().add(noteSet);
		}
		return network;
	}

	/**
	 * Replaces this dialog's sets with those of a network read from a .tnx file.
	 */
	public void setTransformationNetwork(TransformationNetworks.Network network) {
		m_vPitchClassSets.clear();
		List<TransformationNetworks.Network.NoteSet> listNoteSets = network.getNoteSet();
		for (int i = 0; i < listNoteSets.size(); i++) {
			List<Integer> listPitchClasses = listNoteSets.get(i).getPitchClassNumber();
			boolean[] rgbPitchClasses = new boolean[12];
			for (int j = 0; j < listPitchClasses.size(); j++) {
				rgbPitchClasses[Math.floorMod(listPitchClasses.get(j), 12)] = true;
			}
			m_vPitchClassSets.add(toPitchClassSet(rgbPitchClasses));
		}
		refreshTable();
	}

	private void jButtonAddActionPerformed(ActionEvent evt) {
		// The frame warns when nothing suitable is selected and then returns null.
		Vector<Note> vNotes = m_frame.getSelectedNotes();
		if (vNotes == null || vNotes.isEmpty()) {
			return;
		}
		boolean[] rgbPitchClasses = new boolean[12];
		for (int i = 0; i < vNotes.size(); i++) {
			rgbPitchClasses[vNotes.get(i).getPitchClassNumber()] = true;
		}
		m_vPitchClassSets.add(toPitchClassSet(rgbPitchClasses));
		refreshTable();
		m_frame.setNeedsSaving(true);
	}

	private void jButtonRemoveActionPerformed(ActionEvent evt) {
		int iRow = jTableSets.getSelectedRow();
		if (iRow < 0) {
			return;
		}
		m_vPitchClassSets.remove(iRow);
		refreshTable();
		m_frame.setNeedsSaving(true);
	}

	/**
	 * Refills the table from the sets; the transformation column compares each set with the one
	 * above it.
	 */
	void refreshTable() {
		m_dtmSets.setRowCount(0);
		for (int i = 0; i < m_vPitchClassSets.size(); i++) {
			int[] rgiSet = m_vPitchClassSets.get(i);
			String sTransformation = "";
			if (i > 0) {
				sTransformation = getTransformations(m_vPitchClassSets.get(i - 1), rgiSet);
			}
			m_dtmSets.addRow(new Object[] {
				Integer.valueOf(i + 1),
				"{" + join(rgiSet) + "}",
				"[" + join(getNormalForm(rgiSet)) + "]",
				"(" + join(getPrimeForm(rgiSet)) + ")",
				getIntervalClassVector(rgiSet),
				sTransformation});
		}
	}

	/**
	 * Returns the pitch classes flagged in the array, ascending.
	 */
	static int[] toPitchClassSet(boolean[] rgbPitchClasses) {
		int n = 0;
		for (int i = 0; i < 12; i++) {
			if (rgbPitchClasses[i]) {
				n++;
			}
		}
		int[] rgiSet = new int[n];
		n = 0;
		for (int i = 0; i < 12; i++) {
			if (rgbPitchClasses[i]) {
				rgiSet[n++] = i;
			}
		}
		return rgiSet;
	}

	/**
	 * Returns the normal form of an ascending set: the rotation with the smallest span; ties go to
	 * the rotation whose intervals from the first element to the second-to-last, third-to-last and
	 * so on are smallest, then to the lowest first pitch class. For example {0, 4, 9} gives
	 * [9, 0, 4].
	 */
	static int[] getNormalForm(int[] rgiSet) {
		int n = rgiSet.length;
		int[] rgiBest = null;
		for (int iRotation = 0; iRotation < n; iRotation++) {
			int[] rgiCandidate = new int[n];
			for (int i = 0; i < n; i++) {
				rgiCandidate[i] = rgiSet[(iRotation + i) % n];
			}
			if (rgiBest == null || isMorePackedToTheLeft(rgiCandidate, rgiBest)) {
				rgiBest = rgiCandidate;
			}
		}
		return (rgiBest == null) ? new int[0] : rgiBest;
	}

	/**
	 * Returns the prime form: the normal forms of the set and of its inversion, each transposed to
	 * start on 0, and of these the one more packed to the left. For example {0, 4, 7} gives
	 * (0, 3, 7).
	 */
	static int[] getPrimeForm(int[] rgiSet) {
		boolean[] rgbInversion = new boolean[12];
		for (int i = 0; i < rgiSet.length; i++) {
			rgbInversion[(12 - rgiSet[i]) % 12] = true;
		}
		int[] rgiPrime = transposeToZero(getNormalForm(rgiSet));
		int[] rgiInversion = transposeToZero(getNormalForm(toPitchClassSet(rgbInversion)));
		return isMorePackedToTheLeft(rgiInversion, rgiPrime) ? rgiInversion : rgiPrime;
	}

	/**
	 * Returns the counts of interval classes 1 to 6 between all pairs, as "&lt;001110&gt;".
	 */
	static String getIntervalClassVector(int[] rgiSet) {
		int[] rgiCounts = new int[7];
		for (int i = 0; i < rgiSet.length; i++) {
			for (int j = i + 1; j < rgiSet.length; j++) {
				int iInterval = Math.floorMod(rgiSet[j] - rgiSet[i], 12);
				rgiCounts[Math.min(iInterval, 12 - iInterval)]++;
			}
		}
		StringBuilder sb = new StringBuilder("<");
		for (int i = 1; i <= 6; i++) {
			sb.append(rgiCounts[i]);
		}
		return sb.append(">").toString();
	}

	/**
	 * Returns every Tn and TnI that maps the first set onto the second, as "T4I" or "T0, T6", or
	 * "none" when no transposition or inversion does.
	 */
	static String getTransformations(int[] rgiFrom, int[] rgiTo) {
		boolean[] rgbTo = new boolean[12];
		for (int i = 0; i < rgiTo.length; i++) {
			rgbTo[rgiTo[i]] = true;
		}
		Vector<String> vTransformations = new Vector<String>();
		if (rgiFrom.length == rgiTo.length) {
			for (int iInversion = 0; iInversion <= 1; iInversion++) {
				for (int n = 0; n < 12; n++) {
					boolean bMaps = true;
					for (int i = 0; i < rgiFrom.length && bMaps; i++) {
						int iImage = (iInversion == 0) ? rgiFrom[i] + n : n - rgiFrom[i];
						bMaps = rgbTo[Math.floorMod(iImage, 12)];
					}
					if (bMaps) {
						vTransformations.add("T" + n + ((iInversion == 0) ? "" : "I"));
					}
				}
			}
		}
		return vTransformations.isEmpty() ? "none" : String.join(", ", vTransformations);
	}

	/**
	 * Compares two orderings of the same size: the smaller interval from the first element to the
	 * last wins, then to the second-to-last, and so on; a full tie goes to the lower first element.
	 */
	private static boolean isMorePackedToTheLeft(int[] rgiA, int[] rgiB) {
		for (int k = rgiA.length - 1; k > 0; k--) {
			int iIntervalA = Math.floorMod(rgiA[k] - rgiA[0], 12);
			int iIntervalB = Math.floorMod(rgiB[k] - rgiB[0], 12);
			if (iIntervalA != iIntervalB) {
				return iIntervalA < iIntervalB;
			}
		}
		return rgiA[0] < rgiB[0];
	}

	private static int[] transposeToZero(int[] rgiOrdering) {
		int[] rgiTransposed = new int[rgiOrdering.length];
		for (int i = 0; i < rgiOrdering.length; i++) {
			rgiTransposed[i] = Math.floorMod(rgiOrdering[i] - rgiOrdering[0], 12);
		}
		return rgiTransposed;
	}

	private static String join(int[] rgi) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < rgi.length; i++) {
			sb.append((i > 0) ? ", " : "").append(rgi[i]);
		}
		return sb.toString();
	}
}
