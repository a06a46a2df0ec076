/*
 * Wraps a Note as a JGraph cell with a layer number; the one-argument constructor leaves the label
 * unset and the layer at 0, and getStep delegates to the note.
 */
package Solvalor.gui;

import Solvalor.Note;

import org.jgraph.graph.DefaultGraphCell;

public class NoteGraphCell extends DefaultGraphCell {

	Note m_Note ;

	int m_iLayerNo = 0 ;	// By default, the note is put into layer 0

	public NoteGraphCell(String sLabel, Note note, int iLayerNo) {

		super(sLabel) ;
		m_Note = note ;
		m_iLayerNo = iLayerNo ;
	}

	public NoteGraphCell(Note note) {
		m_Note = note ;
	}

	byte getStep() {
		return m_Note.getStepClassNumber() ;
	}

	Note getNote() {
		return m_Note ;
	}

	int getLayerNo() {
		return m_iLayerNo ;
	}
}
