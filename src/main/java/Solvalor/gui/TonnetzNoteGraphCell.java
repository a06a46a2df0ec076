package Solvalor.gui;

import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

import Solvalor.Note;

/**
 * Node of a chord's note in the Tonnetz: a small square centred on the grid point of the note.
 *
 * The grid point follows the note's spelling: its position on the line of fifths (step class and
 * alteration, see TonnetzCoordinateGraphCell) is written as x + 4y with x in -1 to 2, so the
 * notes of a key lie close around C and an enharmonic pair (G sharp, A flat) lies apart; moveNear
 * then takes, among the points of the same name, the one next to the chord's other notes. The
 * node carries no label; the frame sets its colours.
 */
public class TonnetzNoteGraphCell extends TonnetzCoordinateGraphCell {

	/** Number of note nodes made so far, for m_iSerial. */
	static int ms_nNodesCreated = 0;

	Note m_note;
	/** Order of creation; a chord's nodes are made in the order of its notes. */
	int m_iSerial = ms_nNodesCreated++;

	/**
	 * Node of note placed with atTranslationTransform.
	 */
	public TonnetzNoteGraphCell(Note note, JFrameSolvalor jFrameSolvalor, AffineTransform atTranslationTransform) {
		super(getX(getFifths(note)), getY(getFifths(note)), jFrameSolvalor, atTranslationTransform);
		m_note = note;
	}

	/**
	 * Moves the node, among the grid points that carry its note's name ((x + 4k, y - k)), to the
	 * one nearest in sum to the nodes already placed for the chord (vNodes), so the chord's notes
	 * lie together and a triad shows as a triangle; of equally near points the one nearest its
	 * first place wins.
	 */
	public void moveNear(Vector<DefaultGraphCell> vNodes, AffineTransform atTranslationTransform) {
		Point ptFirst = m_ptTonnetzCoord;
		Point ptBest = ptFirst;
		double dBestDistance = Double.MAX_VALUE;
		for (int k : new int[] {0, -1, 1, -2, 2}) {
			m_ptTonnetzCoord = new Point(ptFirst.x + 4 * k, ptFirst.y - k);
			double dDistance = 0;
			for (int i = 0; i < vNodes.size(); i++) {
				dDistance += m_jFrameSolvalor.calculateDistance((TonnetzNoteGraphCell) vNodes.get(i), this);
			}
			if (dDistance < dBestDistance) {
				dBestDistance = dDistance;
				ptBest = m_ptTonnetzCoord;
			}
		}
		m_ptTonnetzCoord = ptBest;
		updateGraphicsCoordinate(atTranslationTransform);
	}

	/**
	 * Note nodes keep no label.
	 */
	public void showNoteName() {
	}

	/**
	 * Note nodes keep no label.
	 */
	public void showTonnetzCoordinates() {
	}

	/**
	 * Recomputes the bounds: a TONNETZ_NOTE_NODE_SIZE square centred on the grid point.
	 */
	public void updateGraphicsCoordinate(AffineTransform atTranslationTransform) {
		Point2D ptGraph = getGraphicsPoint(atTranslationTransform);
		double dSize = JFrameSolvalor.TONNETZ_NOTE_NODE_SIZE;
		GraphConstants.setBounds(getAttributes(),
			new Rectangle2D.Double(ptGraph.getX() - dSize / 2, ptGraph.getY() - dSize / 2, dSize, dSize));
	}

	/**
	 * The note's position on the line of fifths (C = 0), reduced as in reduceFifths.
	 */
	static int getFifths(Note note) {
		return reduceFifths(note.getFifthsPosition());
	}

	/** x of the position iFifths = x + 4y, in -1 to 2. */
	static int getX(int iFifths) {
		return iFifths - 4 * getY(iFifths);
	}

	/** y of the position iFifths = x + 4y, with x in -1 to 2. */
	static int getY(int iFifths) {
		return Math.floorDiv(iFifths + 1, 4);
	}
}
