package Solvalor.gui;

import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

import Solvalor.Note;
import Solvalor.PitchClass;

/**
 * Label cell of one point (x, y) of the Tonnetz grid.
 *
 * Axes: x counts perfect fifths (7 semitones) and y major thirds (4 semitones) from C at (0, 0),
 * so (1, 0) is G, (0, 1) is E and the diagonal (1, -1) is a minor third (E flat). A major triad
 * is the triangle (x, y), (x + 1, y), (x, y + 1). The point (x, y) lies x + 4y fifths from C on
 * the line of fifths (F = -1, C = 0, G = 1, ... F sharp = 6), which gives its spelled note name;
 * positions beyond one sharp or flat (outside F flat = -8 to B sharp = 12) are renamed by whole
 * octaves of fifths (12) into that range, so F double sharp reads G.
 *
 * The model point maps to the graph as the grid point (x, y) times the frame's pixels per Tonnetz
 * unit, moved by the frame's transform (origin in the middle, y upward); the label sits right of
 * and below that grid point, offset by TONNETZ_COORDINATE_X_OFFSET and _Y_OFFSET.
 */
public class TonnetzCoordinateGraphCell extends DefaultGraphCell {

	/** The model coordinate: x fifths, y major thirds. */
	Point m_ptTonnetzCoord;
	JFrameSolvalor m_jFrameSolvalor;

	/**
	 * Cell of grid point (x, y), labelled with its note name and placed with atTranslationTransform.
	 */
	public TonnetzCoordinateGraphCell(int x, int y, JFrameSolvalor jFrameSolvalor, AffineTransform atTranslationTransform) {
		m_ptTonnetzCoord = new Point(x, y);
		m_jFrameSolvalor = jFrameSolvalor;
		showNoteName();
		updateGraphicsCoordinate(atTranslationTransform);
	}

	/**
	 * Labels the cell with the note name of its grid point ("F#", shown with sharp and flat signs).
	 */
	public void showNoteName() {
		setUserObject(Note.convertToProperSharpOrFlatSymbols(
			getNoteNameOfFifths(m_ptTonnetzCoord.x + 4 * m_ptTonnetzCoord.y)));
	}

	/**
	 * Labels the cell with its grid point, "(x,y)".
	 */
	public void showTonnetzCoordinates() {
		setUserObject("(" + m_ptTonnetzCoord.x + "," + m_ptTonnetzCoord.y + ")");
	}

	/**
	 * Recomputes the bounds from the grid point with the given transform.
	 */
	public void updateGraphicsCoordinate(AffineTransform atTranslationTransform) {
		Point2D ptGraph = getGraphicsPoint(atTranslationTransform);
		GraphConstants.setBounds(getAttributes(), new Rectangle2D.Double(
			ptGraph.getX() + JFrameSolvalor.TONNETZ_COORDINATE_X_OFFSET,
			ptGraph.getY() + JFrameSolvalor.TONNETZ_COORDINATE_Y_OFFSET,
			JFrameSolvalor.TONNETZ_COORD_NODE_WIDTH, JFrameSolvalor.TONNETZ_COORD_NODE_HEIGHT));
	}

	/**
	 * The grid point in graph pixels.
	 */
	Point2D getGraphicsPoint(AffineTransform atTranslationTransform) {
		double dPixelsPerUnit = m_jFrameSolvalor.getPixelsPerTonnetzUnit();
		return atTranslationTransform.transform(
			new Point2D.Double(m_ptTonnetzCoord.x * dPixelsPerUnit, m_ptTonnetzCoord.y * dPixelsPerUnit), null);
	}

	/**
	 * Moves a line-of-fifths position by whole octaves of fifths (12) into F flat (-8) to B sharp
	 * (12), the names with at most one sharp or flat.
	 */
	static int reduceFifths(int iFifths) {
		while (iFifths > 12) {
			iFifths -= 12;
		}
		while (iFifths < -8) {
			iFifths += 12;
		}
		return iFifths;
	}

	/**
	 * The spelled note name, with ASCII "#" and "b", of the position iFifths fifths from C (after
	 * reduceFifths): -1 gives "F", 6 "F#", -2 "Bb".
	 */
	static String getNoteNameOfFifths(int iFifths) {
		int[] iaSpelling = PitchClass.getSpellingOfFifthsPosition(reduceFifths(iFifths));
		return PitchClass.getName(iaSpelling[0], iaSpelling[1]);
	}
}
