package Solvalor.gui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JPanel;

import Solvalor.Chord;
import Solvalor.Note;

/**
 * Clock face of the pitch classes: a circle with one hour per pitch class (0 = C at twelve
 * o'clock, running clockwise), on which the pitch classes of the chord of the enclosing
 * KeyInfoChordPanel are marked in their colours and joined into a polygon.
 */
public class PitchClassClockFace extends JPanel {

	static final int DOT_SIZE = 10;

	double m_dRadius;
	int m_nDivisions;
	Point m_ptOrigin = new Point(0, 0);

	/**
	 * A face of radius dRadius pixels with nDivisions hours.
	 */
	public PitchClassClockFace(double dRadius, int nDivisions) {
		m_dRadius = dRadius;
		m_nDivisions = nDivisions;
	}

	/**
	 * Sets the centre of the face in panel pixels.
	 */
	public void setOrigin(Point ptOrigin) {
		m_ptOrigin = ptOrigin;
	}

	/**
	 * Paints the face and, inside a KeyInfoChordPanel, its chord's pitch classes.
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int iRadius = (int) Math.round(m_dRadius);
		g2.setColor(Color.GRAY);
		g2.drawOval(m_ptOrigin.x - iRadius, m_ptOrigin.y - iRadius, 2 * iRadius, 2 * iRadius);

		FontMetrics fm = g2.getFontMetrics();
		for (int i = 0; i < m_nDivisions; i++) {
			Point ptTick = getPoint(i, m_dRadius);
			Point ptTickInner = getPoint(i, m_dRadius - 4);
			g2.drawLine(ptTick.x, ptTick.y, ptTickInner.x, ptTickInner.y);
			String sHour = "" + i;
			Point ptLabel = getPoint(i, m_dRadius - 14);
			g2.drawString(sHour, ptLabel.x - fm.stringWidth(sHour) / 2, ptLabel.y + fm.getAscent() / 2 - 1);
		}

		if (!(getParent() instanceof KeyInfoChordPanel)) {
			return;
		}
		Chord chord = ((KeyInfoChordPanel) getParent()).m_Chord;
		boolean[] rgbPitchClasses = new boolean[m_nDivisions];
		Vector vNotes = chord.getNotes();
		for (int i = 0; i < vNotes.size(); i++) {
			rgbPitchClasses[((Note) vNotes.get(i)).getPCNumber() % m_nDivisions] = true;
		}
		Polygon polygon = new Polygon();
		for (int i = 0; i < m_nDivisions; i++) {
			if (rgbPitchClasses[i]) {
				Point pt = getPoint(i, m_dRadius);
				polygon.addPoint(pt.x, pt.y);
			}
		}
		g2.setColor(Color.DARK_GRAY);
		g2.drawPolygon(polygon);
		for (int i = 0; i < m_nDivisions; i++) {
			if (rgbPitchClasses[i]) {
				Point pt = getPoint(i, m_dRadius);
				g2.setColor(JFrameSolvalor.getColorForPitchClass(i));
				g2.fillOval(pt.x - DOT_SIZE / 2, pt.y - DOT_SIZE / 2, DOT_SIZE, DOT_SIZE);
			}
		}
	}

	/**
	 * The point at distance dDistance from the origin in the direction of hour iHour.
	 */
	Point getPoint(int iHour, double dDistance) {
		double dAngle = 2.0 * Math.PI * iHour / m_nDivisions;
		return new Point((int) Math.round(m_ptOrigin.x + dDistance * Math.sin(dAngle)),
			(int) Math.round(m_ptOrigin.y - dDistance * Math.cos(dAngle)));
	}
}
