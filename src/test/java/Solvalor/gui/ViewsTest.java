package Solvalor.gui;

import static Solvalor.gui.GuiTestSupport.*;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.util.Vector;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.GraphConstants;
import org.junit.Test;

/**
 * Mended faults in the drawing of the views: a Tonnetz chord's notes lie together, and a filtered
 * point symmetry vertex is wide enough for its label. Needs a display (xvfb-run).
 */
public class ViewsTest {

	/** Chord 2 of the progression is D major, whose root lies on the right edge of D's home band. */
	@Test
	public void tonnetzTriadShowsAsATriangle() throws Exception {
		startProgram();
		openFile(new File(ViewsTest.class.getResource("progression.xml").toURI()), true);
		onEdt(() -> {
			Vector<DefaultGraphCell> vCells = s_frame.createChordGraphCells(1, new AffineTransform());
			for (DefaultGraphCell gcA : vCells) {
				for (DefaultGraphCell gcB : vCells) {
					if (gcA instanceof TonnetzNoteGraphCell && gcB instanceof TonnetzNoteGraphCell) {
						assertTrue(s_frame.calculateDistance((TonnetzNoteGraphCell) gcA, (TonnetzNoteGraphCell) gcB) < 1.5);
					}
				}
			}
		});
	}

	/** A double flat's name is not cut short to "B...". */
	@Test
	public void fpsVertexFitsALongLabel() throws Exception {
		onEdt(() -> {
			JGraph jGraph = new JGraph(new DefaultGraphModel());
			JGraphFPSRing ring = new JGraphFPSRing(jGraph, new Point(100, 100), 50.0, null, null);
			ring.setNumberOfVertices(1);
			DefaultGraphCell gcVertex = ring.m_vVertices.get(0);
			gcVertex.setUserObject("Bbb");
			ring.circle();
			int iLabelWidth = jGraph.getFontMetrics(GraphConstants.getFont(gcVertex.getAttributes())).stringWidth("Bbb");
			assertTrue(jGraph.getCellBounds(gcVertex).getWidth() >= iLabelWidth + 4);
		});
	}
}
