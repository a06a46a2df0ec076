package Solvalor.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import Solvalor.Chord;
import Solvalor.Note;
import Solvalor.NoteProperty;
import Solvalor.PitchClass;
import Solvalor.Sequence;
import Solvalor.TonicReference;

/**
 * Non-modal dialog for supplying the changes of key (tonicizations) of the open sequence. It shows
 * one KeyInfoChordPanel per chord; the user ticks chords, chooses a tonic and applies it. The chord
 * symbols and the diatonic lattice then follow the new keys.
 */
public class JDialogUpdateKeyInfo extends JDialog {

	/** Tonic names offered, spelled as PitchClass(String) reads them. */
	static final String[] TONIC_NAMES = {"C", "C#", "Db", "D", "Eb", "E", "F", "F#", "Gb", "G", "Ab", "A", "Bb", "B"};

	private JFrameSolvalor m_frame = null;
	private Vector<KeyInfoChordPanel> m_vKeyInfoChordPanels = new Vector<KeyInfoChordPanel>();
	private JComboBox<String> jComboBoxTonic = new JComboBox<String>(TONIC_NAMES);

	/**
	 * Builds one row per chord of the frame's current sequence, numbered from 1.
	 */
	public JDialogUpdateKeyInfo(JFrameSolvalor frame, boolean bModal) {
		super(frame, "Update Key Info", bModal);
		m_frame = frame;

		JPanel jPanelChords = new JPanel();
		jPanelChords.setLayout(new BoxLayout(jPanelChords, BoxLayout.X_AXIS));
		if (m_frame.m_sequence != null) {
			Vector vChords = m_frame.m_sequence.getChords();
			for (int i = 0; i < vChords.size(); i++) {
				KeyInfoChordPanel keyInfoChordPanel = new KeyInfoChordPanel((Chord) vChords.get(i), i + 1);
				m_vKeyInfoChordPanels.add(keyInfoChordPanel);
				jPanelChords.add(keyInfoChordPanel);
			}
		}

		JPanel jPanelApply = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jPanelApply.add(new JLabel("Tonic of the selected chords:"));
		jPanelApply.add(jComboBoxTonic);
		JButton jButtonApply = new JButton("Apply");
		jButtonApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonApplyActionPerformed(evt);
			}
		});
		jPanelApply.add(jButtonApply);

		getContentPane().add(new JScrollPane(jPanelChords), BorderLayout.CENTER);
		getContentPane().add(jPanelApply, BorderLayout.SOUTH);

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setSize(800, 480);
		setLocationRelativeTo(frame);
	}

	/**
	 * Tonicizes every selected chord on the chosen tonic, as a key sequence file read on opening
	 * does, dropping its Roman numeral read from MusicXML, then updates the tonicization events,
	 * the unsaved mark, the chord info and the lattice.
	 */
	private void jButtonApplyActionPerformed(ActionEvent evt) {
		String sTonic = (String) jComboBoxTonic.getSelectedItem();
		int nUpdated = 0;

		for (int i = 0; i < m_vKeyInfoChordPanels.size(); i++) {
			KeyInfoChordPanel keyInfoChordPanel = m_vKeyInfoChordPanels.get(i);
			if (!keyInfoChordPanel.isChordSelected()) {
				continue;
			}
			Chord chord = keyInfoChordPanel.m_Chord;
			Vector<NoteProperty> vNoteProperties = new Vector<NoteProperty>();
			vNoteProperties.add(new TonicReference(chord.getKey().getTonicNote()));
			vNoteProperties.add(new PitchClass(sTonic));
			chord.setTonicization(new Note(vNoteProperties));
			// A Roman numeral read with the file no longer fits the new key
			chord.removeImportedChordSymbol();
			keyInfoChordPanel.refreshPanel();
			nUpdated++;
		}

		if (nUpdated == 0) {
			JOptionPane.showMessageDialog(this, "Please select the chords to update.", "Attention",
					JOptionPane.WARNING_MESSAGE);
			return;
		}

		Sequence sequence = m_frame.m_sequence;
		sequence.updateTonicizationEvents();
		m_frame.setNeedsSaving(true);
		// A chord not found gives -1, which leaves the chord info as it is.
		m_frame.updateLabelChordTime(sequence.getChords().indexOf(m_frame.getCurrentChord()));
		// A lattice not yet built for this sequence is built with the new keys when first shown.
		if (m_frame.hasViewBeenUsed(JFrameSolvalor.DIATONIC_LATTICE_VIEW_MENU) && m_frame.getDiatonicLatticeJGraph() != null) {
			m_frame.createDiatonicLatticeGraphCellsForAllLayers();
			m_frame.redrawDiatonicLatticeJGraph();
		}
	}
}
