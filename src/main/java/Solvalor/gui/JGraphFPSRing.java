package Solvalor.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

import org.jgraph.JGraph;
import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;

/**
 * One ring of the filtered point symmetry (FPS) view: a number of vertices spaced evenly on a
 * circle of the given radius around the origin.
 *
 * Angles follow the clock on screen (y points down): a vertex at position p, counted in vertex
 * steps, lies at p / n of a full turn clockwise from the top. Vertex j sits at position j + phase,
 * so the phase is the ring's rotation in its own vertex steps and may be fractional. Phases are
 * absolute: all rings are measured from the same top point, where vertex 0 of the chromatic ring
 * (phase 0) lies.
 *
 * Each vertex filters onto its outer ring: it maps to the outer vertex at or just before it
 * (counter-clockwise), i.e. vertex j of an n-vertex ring maps to outer vertex
 * floor(m * (j + phase) / n - outerPhase) mod m for an m-vertex outer ring. Beam lines follow this
 * mapping from each vertex of the chord ring outward ring by ring.
 *
 * The ring's circle is painted into the graph's background image, which is sized from the scroll
 * pane set with setScrollPaneFromFrame.
 */
public class JGraphFPSRing {

	/** Least diameter of a labelled vertex in pixels. */
	static final int VERTEX_SIZE = 26;
	/** Diameter of a vertex with an empty label (a ring position without a chord member). */
	static final int EMPTY_VERTEX_SIZE = 10;
	static final Color DEFAULT_VERTEX_COLOR = new Color(255, 250, 205);
	static final Color EMPTY_VERTEX_COLOR = Color.LIGHT_GRAY;
	static final Color RING_COLOR = Color.GRAY;
	static final Color BEAM_LINE_COLOR = new Color(200, 0, 0);

	/** The scroll pane that shows the FPS graph. */
	static JScrollPane ms_jScrollPane = null;
	/** Every ring made, so the background can show the circles of all rings shown in a graph. */
	static Vector<JGraphFPSRing> ms_vRings = new Vector<JGraphFPSRing>();

	JGraph m_jGraph;
	Point m_ptOrigin;
	double m_dRadius;
	JGraphFPSRing m_outerRing;
	Color m_colorVertex;
	int m_nVertices = 0;
	double m_dPhase = 0.0;

	/** The vertex cells, vertex j at index j. */
	public Vector<DefaultGraphCell> m_vVertices = new Vector<DefaultGraphCell>();
	/** The port of each vertex, where beam lines attach. */
	Vector<DefaultPort> m_vPorts = new Vector<DefaultPort>();
	Vector<DefaultEdge> m_vBeamLines = new Vector<DefaultEdge>();

	/**
	 * A ring in jGraph around ptOrigin with radius dRadius, with no vertices yet. outerRing may be
	 * null (set it later with setOuterRing); colorVertex is the fill of the vertices, null for the
	 * default.
	 */
	public JGraphFPSRing(JGraph jGraph, Point ptOrigin, double dRadius, JGraphFPSRing outerRing, Color colorVertex) {
		m_jGraph = jGraph;
		m_ptOrigin = ptOrigin;
		m_dRadius = dRadius;
		m_outerRing = outerRing;
		m_colorVertex = (colorVertex == null) ? DEFAULT_VERTEX_COLOR : colorVertex;
		ms_vRings.add(this);
	}

	/**
	 * Sets the scroll pane of the FPS view; the background image is made as large as it.
	 */
	public static void setScrollPaneFromFrame(JScrollPane jScrollPane) {
		ms_jScrollPane = jScrollPane;
	}

	/**
	 * Gives the ring nVertices new vertices labelled with their numbers, removing the old ones
	 * from the graph. The same number keeps the present vertices.
	 */
	public void setNumberOfVertices(int nVertices) {
		if (nVertices == m_nVertices) {
			return;
		}
		removeFromGraph(m_vVertices);
		m_vVertices = new Vector<DefaultGraphCell>();
		m_vPorts = new Vector<DefaultPort>();
		for (int j = 0; j < nVertices; j++) {
			DefaultGraphCell gcVertex = JFrameSolvalor.createVertex(0, 0, VERTEX_SIZE, VERTEX_SIZE, m_colorVertex, false,
				new EllipseCell("" + j), null);
			m_vVertices.add(gcVertex);
			m_vPorts.add((DefaultPort) gcVertex.getChildAt(0));
		}
		m_nVertices = nVertices;
	}

	/**
	 * Sets the rotation in vertex steps (absolute, see the class comment).
	 */
	public void setPhase(double dPhase) {
		m_dPhase = dPhase;
	}

	/**
	 * Turns the ring further by dSteps vertex steps (clockwise for positive values).
	 */
	public void rotateRing(double dSteps) {
		m_dPhase += dSteps;
	}

	/**
	 * Sets the ring this ring's vertices filter onto.
	 */
	public void setOuterRing(JGraphFPSRing outerRing) {
		m_outerRing = outerRing;
	}

	/**
	 * Places the vertices on the circle at the current phase and shows them (with their current
	 * labels) in the graph, and paints the ring's circle.
	 */
	public void circle() {
		Map<Object, Map> mapNested = new Hashtable<Object, Map>();
		Vector<DefaultGraphCell> vNewVertices = new Vector<DefaultGraphCell>();
		for (int j = 0; j < m_vVertices.size(); j++) {
			DefaultGraphCell gcVertex = m_vVertices.get(j);
			Rectangle2D rectBounds = getVertexBounds(j, getVertexSize(gcVertex));
			if (m_jGraph.getModel().contains(gcVertex)) {
				AttributeMap attributes = new AttributeMap();
				GraphConstants.setBounds(attributes, rectBounds);
				GraphConstants.setGradientColor(attributes, m_colorVertex);
				mapNested.put(gcVertex, attributes);
			}
			else {
				// Removing a vertex without its descendants leaves its port behind as a root of
				// the model; the port is taken back before the vertex is shown again.
				DefaultPort port = m_vPorts.get(j);
				if (port.getParent() != gcVertex) {
					if (m_jGraph.getModel().contains(port)) {
						m_jGraph.getGraphLayoutCache().remove(new Object[] {port});
					}
					gcVertex.add(port);
				}
				GraphConstants.setBounds(gcVertex.getAttributes(), rectBounds);
				GraphConstants.setGradientColor(gcVertex.getAttributes(), m_colorVertex);
				vNewVertices.add(gcVertex);
			}
		}
		if (!mapNested.isEmpty()) {
			m_jGraph.getGraphLayoutCache().edit(mapNested);
		}
		if (!vNewVertices.isEmpty()) {
			m_jGraph.getGraphLayoutCache().insert(vNewVertices.toArray());
		}
		paintBackground(m_jGraph);
	}

	/**
	 * Draws vertices with an empty label (positions without a chord member) small and grey, and
	 * the others full size. Call after circle().
	 */
	public void refreshVerticesShapes() {
		Map<Object, Map> mapNested = new Hashtable<Object, Map>();
		for (int j = 0; j < m_vVertices.size(); j++) {
			DefaultGraphCell gcVertex = m_vVertices.get(j);
			Object oLabel = gcVertex.getUserObject();
			boolean bEmpty = (oLabel == null) || oLabel.toString().equals("");
			AttributeMap attributes = new AttributeMap();
			GraphConstants.setBounds(attributes, getVertexBounds(j, bEmpty ? EMPTY_VERTEX_SIZE : getVertexSize(gcVertex)));
			GraphConstants.setGradientColor(attributes, bEmpty ? EMPTY_VERTEX_COLOR : m_colorVertex);
			mapNested.put(gcVertex, attributes);
		}
		m_jGraph.getGraphLayoutCache().edit(mapNested);
	}

	/**
	 * Replaces the ring's beam lines: from each vertex a line to the vertex of the outer ring it
	 * filters onto, and on from there ring by ring to the outermost ring.
	 */
	public void drawBeamLines() {
		removeFromGraph(m_vBeamLines);
		m_vBeamLines.clear();
		for (int j = 0; j < m_vVertices.size(); j++) {
			JGraphFPSRing ring = this;
			int iVertex = j;
			while (ring.m_outerRing != null && ring.m_outerRing.m_vVertices.size() > 0) {
				int iOuterVertex = ring.getFilteredVertex(iVertex);
				DefaultEdge edge = new DefaultEdge();
				edge.setSource(ring.m_vPorts.get(iVertex));
				edge.setTarget(ring.m_outerRing.m_vPorts.get(iOuterVertex));
				GraphConstants.setLineColor(edge.getAttributes(), BEAM_LINE_COLOR);
				GraphConstants.setLineWidth(edge.getAttributes(), 1.5f);
				GraphConstants.setSelectable(edge.getAttributes(), false);
				GraphConstants.setEditable(edge.getAttributes(), false);
				m_vBeamLines.add(edge);
				ring = ring.m_outerRing;
				iVertex = iOuterVertex;
			}
		}
		m_jGraph.getGraphLayoutCache().insert(m_vBeamLines.toArray());
		paintBackground(m_jGraph);
	}

	/**
	 * The vertex of the outer ring that vertex iVertex filters onto (see the class comment).
	 */
	int getFilteredVertex(int iVertex) {
		int nOuter = m_outerRing.m_vVertices.size();
		double dOuterPosition = nOuter * (iVertex + m_dPhase) / m_vVertices.size() - m_outerRing.m_dPhase;
		int iOuterVertex = (int) Math.floor(dOuterPosition) % nOuter;
		return (iOuterVertex < 0) ? iOuterVertex + nOuter : iOuterVertex;
	}

	/**
	 * Diameter of a labelled vertex: VERTEX_SIZE, or wider when its label needs more room (a name
	 * such as "Bbb"), so the label is not cut short.
	 */
	int getVertexSize(DefaultGraphCell gcVertex) {
		int iLabelWidth = m_jGraph.getFontMetrics(GraphConstants.getFont(gcVertex.getAttributes()))
			.stringWidth(String.valueOf(gcVertex.getUserObject()));
		return Math.max(VERTEX_SIZE, iLabelWidth + 6);
	}

	/**
	 * Bounds of a vertex of diameter iSize centred on the circle at vertex position j + phase.
	 */
	Rectangle2D getVertexBounds(int j, int iSize) {
		double dAngle = 2.0 * Math.PI * (j + m_dPhase) / m_vVertices.size();
		double dX = m_ptOrigin.x + m_dRadius * Math.sin(dAngle);
		double dY = m_ptOrigin.y - m_dRadius * Math.cos(dAngle);
		return new Rectangle2D.Double(dX - iSize / 2.0, dY - iSize / 2.0, iSize, iSize);
	}

	/**
	 * Removes those of the cells that are in the graph, with their ports and the edges at them.
	 */
	void removeFromGraph(Vector<? extends DefaultGraphCell> vCells) {
		Vector<DefaultGraphCell> vShown = new Vector<DefaultGraphCell>();
		for (int i = 0; i < vCells.size(); i++) {
			if (m_jGraph.getModel().contains(vCells.get(i))) {
				vShown.add(vCells.get(i));
			}
		}
		if (!vShown.isEmpty()) {
			m_jGraph.getGraphLayoutCache().remove(vShown.toArray(), true, true);
		}
	}

	/**
	 * Paints a new background image for jGraph holding the circles of its rings whose vertices
	 * are shown. The image is as large as the scroll pane, or as the rings need.
	 */
	static void paintBackground(JGraph jGraph) {
		Vector<JGraphFPSRing> vShownRings = new Vector<JGraphFPSRing>();
		Rectangle rectImage = new Rectangle(0, 0, 1, 1);
		if (ms_jScrollPane != null) {
			rectImage.add(new Point(ms_jScrollPane.getWidth(), ms_jScrollPane.getHeight()));
		}
		for (int i = 0; i < ms_vRings.size(); i++) {
			JGraphFPSRing ring = ms_vRings.get(i);
			if (ring.m_jGraph == jGraph && ring.m_vVertices.size() > 0
					&& jGraph.getModel().contains(ring.m_vVertices.get(0))) {
				vShownRings.add(ring);
				int iExtent = (int) Math.ceil(ring.m_dRadius) + VERTEX_SIZE;
				rectImage.add(new Point(ring.m_ptOrigin.x + iExtent, ring.m_ptOrigin.y + iExtent));
			}
		}
		BufferedImage bi = new BufferedImage(rectImage.width, rectImage.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = bi.createGraphics();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(RING_COLOR);
		for (int i = 0; i < vShownRings.size(); i++) {
			JGraphFPSRing ring = vShownRings.get(i);
			g2.draw(new Ellipse2D.Double(ring.m_ptOrigin.x - ring.m_dRadius, ring.m_ptOrigin.y - ring.m_dRadius,
				2 * ring.m_dRadius, 2 * ring.m_dRadius));
		}
		g2.dispose();
		jGraph.setBackgroundImage(new ImageIcon(bi));
		jGraph.repaint();
	}
}
