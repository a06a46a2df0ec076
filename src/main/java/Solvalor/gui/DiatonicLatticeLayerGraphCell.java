package Solvalor.gui;

import java.util.Vector;

import org.jgraph.graph.DefaultGraphCell;

/**
 * Outline cell of one layer of the diatonic lattice. It holds the chord cells drawn in the layer.
 */
public class DiatonicLatticeLayerGraphCell extends DefaultGraphCell {

	int m_iLayerNo;
	Vector<ChordGraphCell> m_vChordGraphCells;

	/**
	 * Outline of layer iLayerNo (0-based) around the chord cells vChordGraphCells.
	 */
	public DiatonicLatticeLayerGraphCell(int iLayerNo, Vector<ChordGraphCell> vChordGraphCells) {
		m_iLayerNo = iLayerNo;
		m_vChordGraphCells = vChordGraphCells;
	}

	/**
	 * The chord cells of the layer, in the order of the layer's chords.
	 */
	public Vector<ChordGraphCell> getDiatonicLatticeChordGraphCells() {
		return m_vChordGraphCells;
	}

	/**
	 * Returns the layer's chord cell for the original chord number iOriginalChordNo, or null when
	 * that chord is not in this layer.
	 */
	public ChordGraphCell getChordGraphCell(int iOriginalChordNo) {
		for (int i = 0; i < m_vChordGraphCells.size(); i++) {
			if (m_vChordGraphCells.get(i).getOriginalChordNo() == iOriginalChordNo) {
				return m_vChordGraphCells.get(i);
			}
		}
		return null;
	}
}
