package Solvalor.gui;

import javax.swing.JPanel;

import Solvalor.Note;

/**
 * Row of a note list: a panel that keeps its note. The owner fills it with the note's pitch-class
 * colour, name and times.
 */
public class NoteListItem extends JPanel {

	Note m_note;

	/**
	 * An empty row for note.
	 */
	public NoteListItem(Note note) {
		m_note = note;
	}

	/**
	 * The note of the row.
	 */
	public Note getNote() {
		return m_note;
	}

	/**
	 * The note's spelled name with its octave, e.g. "F♯4".
	 */
	public String getNoteName() {
		return Note.convertToProperSharpOrFlatSymbols(m_note.getCorrectlySpelledMidiPitchName());
	}

	/**
	 * The note's pitch class, 0 (C) to 11.
	 */
	public int getPCNumber() {
		return m_note.getPCNumber();
	}
}
