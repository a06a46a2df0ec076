package Solvalor.gui;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import Solvalor.ChordSpan;
import Solvalor.Concatenation;
import Solvalor.PervasivelyFluentPassage;

/**
 * Non-modal dialog listing the pervasively fluent passages (PFPs) of every layer of the diatonic
 * lattice, with chord numbers counted from 1 as the user sees them. The passage selected here is
 * the one the main window draws when Show Lines is on.
 */
public class JDialogShowPFPs extends JDialog {

	private JFrameSolvalor m_frame = null;
	private Concatenation m_concatenation = null;
	private DefaultListModel<PFPListItem> m_dlmPFPs = new DefaultListModel<PFPListItem>();
	private JList<PFPListItem> m_jListPFPs = new JList<PFPListItem>(m_dlmPFPs);
	// Set while refreshPFPs refills the list, so the selection events it causes redraw nothing.
	private boolean m_bRefreshing = false;

	/**
	 * Builds the dialog for the layers of the given concatenation. The list stays empty until
	 * refreshPFPs is called.
	 */
	public JDialogShowPFPs(JFrameSolvalor frame, boolean bModal, Concatenation concatenation) {
		super(frame, "Pervasively Fluent Passages", bModal);
		m_frame = frame;
		m_concatenation = concatenation;

		m_jListPFPs.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_jListPFPs.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent evt) {
				jListPFPsValueChanged(evt);
			}
		});
		getContentPane().add(new JScrollPane(m_jListPFPs), BorderLayout.CENTER);

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Closing the dialog by its window releases the frame's PFP toggle.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				m_frame.popUpShowPFPButton();
			}
		});
		setSize(280, 320);
		setLocationRelativeTo(frame);
	}

	/**
	 * Recomputes the passages of every layer, layer by layer, and keeps the selection when the
	 * same passage still exists in the same layer.
	 */
	public void refreshPFPs() {
		PFPListItem itemSelected = m_jListPFPs.getSelectedValue();
		int iSelectedIndex = -1;

		m_bRefreshing = true;
		m_dlmPFPs.clear();
		for (int iLayer = 0; iLayer < m_concatenation.getNumberOfLayers(); iLayer++) {
			Vector<PervasivelyFluentPassage> vPFPs = m_concatenation.getDiatonicLattice(iLayer).getPFPs();
			for (int i = 0; i < vPFPs.size(); i++) {
				PFPListItem item = new PFPListItem(iLayer, vPFPs.get(i));
				if (itemSelected != null && item.isSamePassage(itemSelected)) {
					iSelectedIndex = m_dlmPFPs.size();
				}
				m_dlmPFPs.addElement(item);
			}
		}
		if (iSelectedIndex >= 0) {
			m_jListPFPs.setSelectedIndex(iSelectedIndex);
		}
		m_bRefreshing = false;
	}

	/**
	 * Returns the layer of the selected passage, or -1 when none is selected.
	 */
	public int getSelectedLayer() {
		PFPListItem item = m_jListPFPs.getSelectedValue();
		return (item == null) ? -1 : item.m_iLayer;
	}

	/**
	 * Returns the selected passage (original chord numbers, both inclusive), or null when none is
	 * selected.
	 */
	public ChordSpan getSelectedPFPChordSpan() {
		PFPListItem item = m_jListPFPs.getSelectedValue();
		return (item == null) ? null : item.m_pfp;
	}

	private void jListPFPsValueChanged(ListSelectionEvent evt) {
		if (evt.getValueIsAdjusting() || m_bRefreshing) {
			return;
		}
		// Lines on the lattice mean Show Lines is on, so the lattice is redrawn and the lines of
		// the newly selected passage replace the old ones.
		if (m_frame.getDiatonicLatticeLineLayerNumber() != -1) {
			m_frame.redrawDiatonicLatticeJGraph();
		}
	}

	/**
	 * One list row: a passage and the layer it belongs to, shown as "Layer 2: chords 3 - 6".
	 */
	static class PFPListItem {

		int m_iLayer;
		PervasivelyFluentPassage m_pfp;

		PFPListItem(int iLayer, PervasivelyFluentPassage pfp) {
			m_iLayer = iLayer;
			m_pfp = pfp;
		}

		boolean isSamePassage(PFPListItem item) {
			return m_iLayer == item.m_iLayer
					&& m_pfp.getStartChordNumber() == item.m_pfp.getStartChordNumber()
					&& m_pfp.getEndChordNumber() == item.m_pfp.getEndChordNumber();
		}

		public String toString() {
			return "Layer " + (m_iLayer + 1) + ": chords " + (m_pfp.getStartChordNumber() + 1)
					+ " - " + (m_pfp.getEndChordNumber() + 1);
		}
	}
}
