package Solvalor.gui;

import java.util.Vector;

import org.jgraph.graph.DefaultGraphCell;

/**
 * A group of Tonnetz note nodes joined by edges, as the frame builds them for a chord (like a
 * minimum spanning tree). It records which nodes belong to the group and which pairs an edge
 * joins directly.
 */
public class TonnetzNodeConnection {

	Vector<TonnetzNoteGraphCell> m_vNodes = new Vector<TonnetzNoteGraphCell>();
	/** The edges, each a pair of nodes. */
	Vector<TonnetzNoteGraphCell[]> m_vEdges = new Vector<TonnetzNoteGraphCell[]>();

	/**
	 * A group of two nodes joined by an edge.
	 */
	public TonnetzNodeConnection(TonnetzNoteGraphCell tngcStart, TonnetzNoteGraphCell tngcEnd) {
		m_vNodes.add(tngcStart);
		m_vNodes.add(tngcEnd);
		m_vEdges.add(new TonnetzNoteGraphCell[] {tngcStart, tngcEnd});
	}

	/**
	 * True when both nodes are in this group, i.e. already connected through it.
	 */
	public boolean containsConnection(TonnetzNoteGraphCell tngcStart, TonnetzNoteGraphCell tngcEnd) {
		return containsNode(tngcStart) && containsNode(tngcEnd);
	}

	/**
	 * True when the node is in this group.
	 */
	public boolean containsNode(TonnetzNoteGraphCell tngc) {
		return m_vNodes.contains(tngc);
	}

	/**
	 * True when every node of vNodes is in this group.
	 */
	public boolean containsNodes(Vector<DefaultGraphCell> vNodes) {
		return m_vNodes.containsAll(vNodes);
	}

	/**
	 * Adds a node joined by a new edge to a node of the group. The frame joins it by the shortest
	 * edge between two groups, taking the first such pair in the order the nodes were made, so the
	 * edge's other end is the group member nearest to it, the earliest made among equally near
	 * ones.
	 */
	public void addNode(TonnetzNoteGraphCell tngc) {
		TonnetzNoteGraphCell tngcPartner = null;
		double dPartnerDistance = Double.MAX_VALUE;
		for (int i = 0; i < m_vNodes.size(); i++) {
			TonnetzNoteGraphCell tngcMember = m_vNodes.get(i);
			double dDistance = tngc.m_jFrameSolvalor.calculateDistance(tngcMember, tngc);
			if (dDistance < dPartnerDistance
					|| (dDistance == dPartnerDistance && isPairEarlier(tngc, tngcMember, tngcPartner))) {
				tngcPartner = tngcMember;
				dPartnerDistance = dDistance;
			}
		}
		m_vNodes.add(tngc);
		m_vEdges.add(new TonnetzNoteGraphCell[] {tngcPartner, tngc});
	}

	/**
	 * Merges the nodes and edges of another group into this one.
	 */
	public void addConnection(TonnetzNodeConnection tnConnection) {
		for (int i = 0; i < tnConnection.m_vNodes.size(); i++) {
			if (!containsNode(tnConnection.m_vNodes.get(i))) {
				m_vNodes.add(tnConnection.m_vNodes.get(i));
			}
		}
		for (int i = 0; i < tnConnection.m_vEdges.size(); i++) {
			TonnetzNoteGraphCell[] rgEdge = tnConnection.m_vEdges.get(i);
			if (!areDirectlyConnected(rgEdge[0], rgEdge[1])) {
				m_vEdges.add(rgEdge);
			}
		}
	}

	/**
	 * True when an edge of this group joins the two nodes.
	 */
	public boolean areDirectlyConnected(TonnetzNoteGraphCell tngcStart, TonnetzNoteGraphCell tngcEnd) {
		for (int i = 0; i < m_vEdges.size(); i++) {
			TonnetzNoteGraphCell[] rgEdge = m_vEdges.get(i);
			if ((rgEdge[0] == tngcStart && rgEdge[1] == tngcEnd) || (rgEdge[0] == tngcEnd && rgEdge[1] == tngcStart)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when the pair (tngc, tngcA) comes before the pair (tngc, tngcB) in the frame's order of
	 * pairs (by creation, lower node first); any pair comes before a missing one.
	 */
	static boolean isPairEarlier(TonnetzNoteGraphCell tngc, TonnetzNoteGraphCell tngcA, TonnetzNoteGraphCell tngcB) {
		if (tngcB == null) {
			return true;
		}
		int iLowA = Math.min(tngc.m_iSerial, tngcA.m_iSerial);
		int iLowB = Math.min(tngc.m_iSerial, tngcB.m_iSerial);
		if (iLowA != iLowB) {
			return iLowA < iLowB;
		}
		return Math.max(tngc.m_iSerial, tngcA.m_iSerial) < Math.max(tngc.m_iSerial, tngcB.m_iSerial);
	}
}
