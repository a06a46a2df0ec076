package Solvalor.gui;

import java.util.Vector;

import org.jgraph.graph.DefaultGraphCell;

import Solvalor.Chord;

/**
 * Graph cell of a chord, in the pitch-time, pitch-class-time and diatonic lattice views. It knows
 * its layer (0 outside the lattice), the chord's original number (its index in the sequence) and
 * the cells drawn for the chord's notes.
 */
public class ChordGraphCell extends DefaultGraphCell {

	int m_iLayerNo = 0;
	int m_iOriginalChordNo;
	Chord m_chord;
	Vector<DefaultGraphCell> m_vGraphCellsOfNotes = new Vector<DefaultGraphCell>();

	/**
	 * Chord cell of the pitch-time or pitch-class-time graph (layer 0), holding the note cells
	 * vNoteGraphCells.
	 */
	public ChordGraphCell(int iChordNo, Chord chord, Vector vNoteGraphCells) {
		m_iOriginalChordNo = iChordNo;
		m_chord = chord;
		m_vGraphCellsOfNotes.addAll(vNoteGraphCells);
	}

	/**
	 * Chord cell of the diatonic lattice for the chord iOriginalChordNo in layer iLayerNo.
	 */
	public ChordGraphCell(int iLayerNo, int iOriginalChordNo, Chord chord) {
		m_iLayerNo = iLayerNo;
		m_iOriginalChordNo = iOriginalChordNo;
		m_chord = chord;
	}

	/**
	 * The chord this cell shows.
	 */
	public Chord getChord() {
		return m_chord;
	}

	/**
	 * The 0-based layer of the diatonic lattice; 0 in the other views.
	 */
	public int getLayerNo() {
		return m_iLayerNo;
	}

	/**
	 * The chord's index in the sequence.
	 */
	public int getOriginalChordNo() {
		return m_iOriginalChordNo;
	}

	/**
	 * Returns a copy of the cells held for the chord's notes, so a caller can add to it without
	 * changing the chord's own list. In the lattice the list also holds the chord cell and its
	 * label.
	 */
	public Vector<DefaultGraphCell> getGraphCellsOfNotes() {
		return new Vector<DefaultGraphCell>(m_vGraphCellsOfNotes);
	}

	/**
	 * Sets the cells drawn for the chord's notes (in the lattice, with the chord cell and label).
	 */
	public void setGraphCellsOfNotes(Vector<DefaultGraphCell> vGraphCellsOfNotes) {
		m_vGraphCellsOfNotes = vGraphCellsOfNotes;
	}

	/**
	 * Returns the note cell whose step class equals byLevel, or null when the chord has none.
	 */
	public NoteGraphCell getGraphCellOfNote(byte byLevel) {
		for (int i = 0; i < m_vGraphCellsOfNotes.size(); i++) {
			DefaultGraphCell gc = m_vGraphCellsOfNotes.get(i);
			if ((gc instanceof NoteGraphCell) && ((NoteGraphCell) gc).getStep() == byLevel) {
				return (NoteGraphCell) gc;
			}
		}
		return null;
	}
}
