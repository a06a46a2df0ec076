package Solvalor.gui;

import org.jgraph.graph.DefaultEdge;

/**
 * Edge of the diatonic lattice joining the cells of one chord in two layers.
 */
public class DiatonicLatticeLayerLineEdge extends DefaultEdge {

	int m_iOriginalChordNo;
	int m_iSourceLayerNo;
	int m_iTargetLayerNo;

	/**
	 * Line of chord iOriginalChordNo from layer iSourceLayerNo to the deeper layer iTargetLayerNo.
	 */
	public DiatonicLatticeLayerLineEdge(int iOriginalChordNo, int iSourceLayerNo, int iTargetLayerNo) {
		m_iOriginalChordNo = iOriginalChordNo;
		m_iSourceLayerNo = iSourceLayerNo;
		m_iTargetLayerNo = iTargetLayerNo;
	}
}
