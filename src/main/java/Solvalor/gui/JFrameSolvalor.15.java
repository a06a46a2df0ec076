package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Note;
import Solvalor.Sequence;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeListener;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

public class JFrameSolvalor extends JFrame {
	static final Border DEFAULT_CHORD_BORDER = new LineBorder(Color.DARK_GRAY, 1, false);
	static final Border SELECTED_CHORD_BORDER = new LineBorder(Color.BLACK, 2, false);
	static final Border DEFAULT_LAYER_LABEL_BORDER = new EmptyBorder(1, 1, 1, 1);
	/**
	 * These start at -1; bounds computed before they are set come out scaled by -1.
	 */
	private float m_fPitchTimeGraphUnit = -1;
	private float m_fPixelsPerTick = -1;
	private Vector<ChordGraphCell> m_vPitchTimeGraphChordGraphCells = new Vector<>();
	private Vector<ChordGraphCell> m_vPitchClassTimeGraphChordGraphCells = new Vector<>();
	private int[] m_iaMeasureStartCoordinates = null;
	private JGraph m_jgDiatonicLattice = null;
	private JGraph m_jgPitchTimeGraph = null;
	private JGraph m_jgPitchClassTimeGraph = null;
	private Vector<Vector<DefaultGraphCell>> m_vDiatonicLatticeLayerGraphCells = new Vector<>(); 
	private boolean m_bWholeLayerUnselected = true;
	Sequence m_sequence = null;
	private JSlider jSliderChordNumber;
	private JSpinner jSpinnerChordNumber;
	private JSpinner jSpinnerRotateLattice;
	
	void updatePitchClassTimeGraphGraphCells() {
		// Position iChordNo in the vector must hold the cell for chord iChordNo of the sequence,
		// since bounds are looked up by that number.
		for (int iChordNo = 0; iChordNo < m_vPitchClassTimeGraphChordGraphCells.size(); iChordNo++) {
			ChordGraphCell chordGraphCell = (ChordGraphCell) m_vPitchClassTimeGraphChordGraphCells.get(iChordNo);
			Vector vGCNotes = chordGraphCell.getGraphCellsOfNotes();
			for (int j = 0; j < vGCNotes.size(); j++) {
				NoteGraphCell gcNote = (NoteGraphCell) vGCNotes.get(j);
				updatePitchClassTimeGraphNoteGraphCellBounds(gcNote, iChordNo);
			}
			// Chord bounds do not depend on graph height, so the pitch-time helper serves both
			// graphs.
			chordGraphCell = updatePitchTimeGraphChordGraphCellBounds(chordGraphCell, iChordNo);
		}
	}

	void updatePitchTimeGraphGraphCells() {
		for (int iChordNo = 0; iChordNo < m_vPitchTimeGraphChordGraphCells.size(); iChordNo++) {
			ChordGraphCell chordGraphCell = (ChordGraphCell) m_vPitchTimeGraphChordGraphCells.get(iChordNo);
			Vector vGCNotes = chordGraphCell.getGraphCellsOfNotes();
			for (int j = 0; j < vGCNotes.size(); j++) {
				NoteGraphCell gcNote = (NoteGraphCell) vGCNotes.get(j);
				updatePitchTimeGraphNoteGraphCellBounds(gcNote, iChordNo);
			}
			chordGraphCell = updatePitchTimeGraphChordGraphCellBounds(chordGraphCell, iChordNo);
		}
	}
	
	ChordGraphCell createPitchClassTimeGraphChordGraphCell(int iChordNo) {
		Chord chord = m_sequence.getChord(iChordNo);
		Vector vNotesInChord = chord.getNotes();
		Vector vNotes = new Vector();
		for (int i = 0; i < vNotesInChord.size(); i++) {
			Note note = (Note) vNotesInChord.get(i);
			DefaultGraphCell defaultGraphCell = createPitchClassTimeGraphNoteGraphCell(iChordNo, note);
			if (defaultGraphCell != null) {
				vNotes.add(defaultGraphCell);
			}
		}
		// Note cells that returned null are already left out, so only notes starting with the
		// chord are inserted and held by the chord cell.
		m_jgPitchClassTimeGraph.getGraphLayoutCache().insert(vNotes.toArray());
		ChordGraphCell chordGraphCell = new ChordGraphCell(iChordNo, chord, vNotes);
		// The label is the 1-based chord number.
		chordGraphCell.setUserObject(iChordNo + 1 + "");
		chordGraphCell = updatePitchTimeGraphChordGraphCellBounds(chordGraphCell, iChordNo);
		GraphConstants.setBackground(chordGraphCell.getAttributes(), getChordColor(iChordNo));
		GraphConstants.setOpaque(chordGraphCell.getAttributes(), true);
		GraphConstants.setSizeable(chordGraphCell.getAttributes(), false);
		GraphConstants.setMoveable(chordGraphCell.getAttributes(), false);
		GraphConstants.setSelectable(chordGraphCell.getAttributes(), true);
		GraphConstants.setEditable(chordGraphCell.getAttributes(), false);
		GraphConstants.setBorder(chordGraphCell.getAttributes(), DEFAULT_CHORD_BORDER);
		m_jgPitchClassTimeGraph.getGraphLayoutCache().insert(chordGraphCell);
		return chordGraphCell;
	}
	
	ChordGraphCell createPitchTimeGraphChordGraphCell(int iChordNo) {
		Chord chord = m_sequence.getChord(iChordNo);
		Vector vNotesInChord = chord.getNotes();
		Vector vNotes = new Vector();
		for (int i = 0; i < vNotesInChord.size(); i++) {
			Note note = (Note) vNotesInChord.get(i);
			DefaultGraphCell defaultGraphCell = createPitchTimeGraphNoteGraphCell(iChordNo, note);
			if (defaultGraphCell != null) {
				vNotes.add(defaultGraphCell);
			}
		}
		m_jgPitchTimeGraph.getGraphLayoutCache().insert(vNotes.toArray());
		ChordGraphCell chordGraphCell = new ChordGraphCell(iChordNo, chord, vNotes);
		chordGraphCell.setUserObject(iChordNo + 1 + "");
		chordGraphCell = updatePitchTimeGraphChordGraphCellBounds(chordGraphCell, iChordNo);
		GraphConstants.setBackground(chordGraphCell.getAttributes(), getChordColor(iChordNo));
		GraphConstants.setOpaque(chordGraphCell.getAttributes(), true);
		GraphConstants.setSizeable(chordGraphCell.getAttributes(), false);
		GraphConstants.setMoveable(chordGraphCell.getAttributes(), false);
		GraphConstants.setSelectable(chordGraphCell.getAttributes(), true);
		GraphConstants.setEditable(chordGraphCell.getAttributes(), false);
		GraphConstants.setBorder(chordGraphCell.getAttributes(), DEFAULT_CHORD_BORDER);
		m_jgPitchTimeGraph.getGraphLayoutCache().insert(chordGraphCell);
		return chordGraphCell;
	}
	
	ChordGraphCell updatePitchTimeGraphChordGraphCellBounds(ChordGraphCell chordGraphCell, int iChordNo) {
		// The chord bar sits at a fixed y of 16 with height 15, whatever the graph size.
		int iRectY = 16;
		Rectangle rectBoundary = getPitchTimeGraphBoundsForChord(iChordNo, iRectY, 15);
		GraphConstants.setBounds(chordGraphCell.getAttributes(), rectBoundary);
		return chordGraphCell;
	}
	
	DefaultGraphCell updatePitchClassTimeGraphNoteGraphCellBounds(NoteGraphCell gcNote, int iChordNo) {
		Rectangle rectBoundary = getPitchClassTimeGraphBoundsForNote(iChordNo, gcNote.getNote());
		if (rectBoundary != null) {
			GraphConstants.setBounds(gcNote.getAttributes(), rectBoundary);
		}
		return gcNote;
	}

	DefaultGraphCell updatePitchTimeGraphNoteGraphCellBounds(NoteGraphCell gcNote, int iChordNo) {
		Rectangle rectBoundary = getPitchTimeGraphBoundsForNote(iChordNo, gcNote.getNote());
		if (rectBoundary != null) {
			GraphConstants.setBounds(gcNote.getAttributes(), rectBoundary);
		}
		return gcNote;
	}
	
	/**
	 * Returns null when the note does not start at the chord's start.
	 */
	DefaultGraphCell createPitchClassTimeGraphNoteGraphCell(int iChordNo, Note note) {
		NoteGraphCell gcNote = null;
		Rectangle rectBoundary = getPitchClassTimeGraphBoundsForNote(iChordNo, note);
		if (rectBoundary != null) {
			gcNote = new NoteGraphCell(note);
			GraphConstants.setBounds(gcNote.getAttributes(), rectBoundary);
			GraphConstants.setBackground(gcNote.getAttributes(), getColorForPitchClass(note.getPCNumber()));
			GraphConstants.setOpaque(gcNote.getAttributes(), true);
			GraphConstants.setSizeable(gcNote.getAttributes(), false);
			GraphConstants.setMoveable(gcNote.getAttributes(), false);
			GraphConstants.setSelectable(gcNote.getAttributes(), true);
			GraphConstants.setEditable(gcNote.getAttributes(), false);
			GraphConstants.setBorder(gcNote.getAttributes(), DEFAULT_CHORD_BORDER);
		}
		return gcNote;
	}

	DefaultGraphCell createPitchTimeGraphNoteGraphCell(int iChordNo, Note note) {
		NoteGraphCell gcNote = null;
		Rectangle rectBoundary = getPitchTimeGraphBoundsForNote(iChordNo, note);
		if (rectBoundary != null) {
			gcNote = new NoteGraphCell(note);
			GraphConstants.setBounds(gcNote.getAttributes(), rectBoundary);
			GraphConstants.setBackground(gcNote.getAttributes(), getColorForPitchClass(note.getPCNumber()));
			GraphConstants.setOpaque(gcNote.getAttributes(), true);
			GraphConstants.setSizeable(gcNote.getAttributes(), false);
			GraphConstants.setMoveable(gcNote.getAttributes(), false);
			GraphConstants.setSelectable(gcNote.getAttributes(), true);
			GraphConstants.setEditable(gcNote.getAttributes(), false);
			GraphConstants.setBorder(gcNote.getAttributes(), DEFAULT_CHORD_BORDER);
		}
		return gcNote;
	}

	Rectangle getPitchClassTimeGraphBoundsForNote(int iChordNo, Note note) {
		Rectangle rect = null;
		Chord chord = m_sequence.getChord(iChordNo);
		long lNoteStartTime = note.getStartTime();
		// Only a note starting exactly at the chord's start gets a rectangle; any other note
		// yields null, which callers skip.
		if (chord.getStartTime() == lNoteStartTime) {
			int iMeasureNo = m_sequence.getMeasureNumberOfTickValue(lNoteStartTime);
			int iNoteStartTimeInMeasure = 
				(int) (note.getStartTime() - m_sequence.getMeterContainingTickValue(lNoteStartTime).getStartTimeOfMeasureNumber(iMeasureNo));
			// The x position is the measure's pixel start plus the tick offset scaled. Measure
			// numbers are 1-based, hence the -1. For example, a start of 120 px plus 0.05 px/tick
			// * 480 ticks gives 144.
			int iRectX = Math.round((float) m_iaMeasureStartCoordinates[iMeasureNo - 1] + m_fPixelsPerTick * (float) iNoteStartTimeInMeasure);
			int iWidth = Math.round(m_fPixelsPerTick * (float) note.getDuration());
			Dimension dimJGraph = getPitchTimeGraphCurrentDimension();
			int iJGraphHeight = dimJGraph.height;
			Integer intSpinnerValue = (Integer) jSpinnerRotateLattice.getValue();
			int iLowestPitch = intSpinnerValue.intValue();
			// Adding 12 keeps the remainder non-negative while the pitch class is at most 12 below
			// the spinner value, so rows stay 0..11 with the spinner's pitch class on the bottom
			// row. For example, pitch class 2 with spinner 9 gives (2 - 9 + 12) % 12 = 5.
			int iPitchNo = (note.getPitchClassNumber() - iLowestPitch + 12)%12;
			int iYOrigin = iJGraphHeight - 35;
			// Row n occupies the band n+1 units above an origin 35 px above the graph bottom. The
			// +1 here and the height of unit-1 below leave a 1 px gap between rows. With height
			// 400, unit 10 and row 3: 365 - 40 + 1 = 326, height 9.
			int iRectY = Math.round((float) iYOrigin - ((iPitchNo + 1) * m_fPitchTimeGraphUnit)) + 1;
			int iHeight = (int)(m_fPitchTimeGraphUnit - 1);
			rect = new Rectangle(iRectX, iRectY, iWidth, iHeight);
		}
		return rect;
	}

	Rectangle getPitchTimeGraphBoundsForNote(int iChordNo, Note note) {
		Rectangle rect = null;
		Chord chord = m_sequence.getChord(iChordNo);
		long lNoteStartTime = note.getStartTime();
		if (chord.getStartTime() == lNoteStartTime) {
			int iMeasureNo = m_sequence.getMeasureNumberOfTickValue(lNoteStartTime);
			int iNoteStartTimeInMeasure = 
				(int) (note.getStartTime() - m_sequence.getMeterContainingTickValue(lNoteStartTime).getStartTimeOfMeasureNumber(iMeasureNo));
			int iRectX = Math.round((float) m_iaMeasureStartCoordinates[iMeasureNo - 1] + m_fPixelsPerTick * (float) iNoteStartTimeInMeasure);
			int iWidth = Math.round(m_fPixelsPerTick * (float) note.getDuration());
			Dimension dimJGraph = getPitchTimeGraphCurrentDimension();
			int iJGraphHeight = dimJGraph.height;
			// The first entry of the pitch range is the lowest pitch, so it lands on row 0.
			int iLowestPitch = ((Note) ((Note) m_sequence.getPitchRange().get(0))).getPitchNumber();
			int iPitchNo = note.getPitchNumber() - iLowestPitch;
			int iYOrigin = iJGraphHeight - 35;
			// This uses the same layout as the pitch-class graph, but with one row per pitch above
			// the lowest.
			int iRectY = Math.round((float) iYOrigin - ((iPitchNo + 1) * m_fPitchTimeGraphUnit)) + 1;
			int iHeight = (int)(m_fPitchTimeGraphUnit - 1);
			rect = new Rectangle(iRectX, iRectY, iWidth, iHeight);
		}
		return rect;
	}

	Rectangle getPitchTimeGraphBoundsForChord(int iChordNo, int iRectY, int iHeight) {
		Chord chord = m_sequence.getChord(iChordNo);
		long lChordStartTime = chord.getStartTime();
		int iMeasureNo = m_sequence.getMeasureNumberOfTickValue(lChordStartTime);
		int iChordStartTimeInMeasure = 
			(int) (chord.getStartTime() - m_sequence.getMeterContainingTickValue(lChordStartTime).getStartTimeOfMeasureNumber(iMeasureNo));
		int iRectX = Math.round((float) m_iaMeasureStartCoordinates[iMeasureNo - 1] + m_fPixelsPerTick * (float) iChordStartTimeInMeasure);
		// The width spans the chord from its start tick to its end tick.
		int iWidth = Math.round(m_fPixelsPerTick * (float) (chord.getEndTime() - lChordStartTime));
		Rectangle rect = new Rectangle(iRectX, iRectY, iWidth, iHeight);
		return rect;
	}

	void restoreDiatonicLatticeChordGraphCellSelection(Vector vSelectedChords) {
		Vector vTmpSelectedChords = new Vector();
		for (int i = 0; i < vSelectedChords.size(); i++) {
			Object obj = vSelectedChords.get(i);
			if (obj instanceof ChordGraphCell) {
				ChordGraphCell tmpDLChordGraphCell = (ChordGraphCell) obj;
				int iLayerNo = tmpDLChordGraphCell.getLayerNo();
				int iOriginalChordNo = tmpDLChordGraphCell.getOriginalChordNo();
				// Cells in the incoming selection are matched to the current cells by layer and
				// original chord number. The cells passed in are not reselected themselves.
				ChordGraphCell currentDLChordGraphCell = getDiatonicLatticeChordGraphCellInLayer(iLayerNo, iOriginalChordNo);
				vTmpSelectedChords.add(currentDLChordGraphCell);
			}
			else { // layer label
				DefaultGraphCell dgc = (DefaultGraphCell) obj;
				String sLayerNo = (String) dgc.getUserObject();
				// Layer labels carry their 1-based layer number as text. Entry 1 of each layer
				// vector is the label and entry 0 is the outline.
				vTmpSelectedChords.add(((Vector) m_vDiatonicLatticeLayerGraphCells.get(Integer.parseInt(sLayerNo) - 1)).get(1));
			}
		}
		// The caller's vector is refilled in place with the current cells.
		vSelectedChords.clear();
		vSelectedChords.addAll(vTmpSelectedChords);
		m_jgDiatonicLattice.addSelectionCells(vSelectedChords.toArray());
		refreshGraphCells(m_jgDiatonicLattice);
	}

	void setDiatonicLatticeGraphCellsSelected(Object[] rgObj) {
		for (int i = 0; i < rgObj.length; i++) {
			if (rgObj[i] instanceof ChordGraphCell) {
				// In view 3, chord cells are not added to the selection here, but the label check
				// below still runs.
				if (getCurrentView() != 3) {
					m_jgDiatonicLattice.addSelectionCell((ChordGraphCell) rgObj[i]);
				}
				int iLayerNo = ((ChordGraphCell) rgObj[i]).getLayerNo();
				// getLayerNo() indexes the layer vector directly, whereas label text is 1-based
				// (note the -1 for labels below).
				DiatonicLatticeLayerGraphCell lgcLayerOutline = (DiatonicLatticeLayerGraphCell) ((Vector) m_vDiatonicLatticeLayerGraphCells.get(iLayerNo)).get(0);
				Vector vChordGraphCell = lgcLayerOutline.getDiatonicLatticeChordGraphCells();
				DefaultGraphCell gcLayerLabel = (DefaultGraphCell) ((Vector) m_vDiatonicLatticeLayerGraphCells.get(iLayerNo)).get(1);
				Object[] rgSelectedObject = m_jgDiatonicLattice.getSelectionCells();
				Vector vSelectedObject = new Vector(Arrays.asList(rgSelectedObject));
				// Once every chord of the layer is selected, its label is selected too.
				boolean bLayerSelected = vSelectedObject.containsAll(vChordGraphCell);
				if (bLayerSelected) {
					boolean bLayerLabelSelected = vSelectedObject.contains(gcLayerLabel);
					if (!bLayerLabelSelected) {
						m_jgDiatonicLattice.addSelectionCell(gcLayerLabel);
					}
				}
				// The slider follows only the last object, and only when that object is a chord
				// cell.
				if (i == rgObj.length - 1) {
					int iChordIndex = ((ChordGraphCell) rgObj[i]).getOriginalChordNo();
					updateChordSelectionSlider(iChordIndex);
				}
			}
			else if (!(rgObj[i] instanceof DiatonicLatticeLayerLineEdge)) {
				int iLayerNo = Integer.parseInt(rgObj[i].toString()) - 1;
				Vector vLayerOutlines = (Vector) m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
				DiatonicLatticeLayerGraphCell gcLayerOutline = (DiatonicLatticeLayerGraphCell) vLayerOutlines.get(0);
				GraphConstants.setBorder(gcLayerOutline.getAttributes(), SELECTED_CHORD_BORDER);
				Vector vChordGraphCells = gcLayerOutline.getDiatonicLatticeChordGraphCells();
				Vector vgcLayer = new Vector(vChordGraphCells);
				Object[] rgChordGraphCells = vgcLayer.toArray();
				m_jgDiatonicLattice.addSelectionCells(rgChordGraphCells);
			}
		}
	}

	void updateChordSelectionSlider(int iChordIndex) {
		// The slider's listeners are detached so that moving it here does not fire them. They are
		// re-attached at the end; the spinner's listeners stay attached.
		ChangeListener[] rgChangeListeners = jSliderChordNumber.getChangeListeners();
		for (int j = 0; j < rgChangeListeners.length; j++) {
			jSliderChordNumber.removeChangeListener(rgChangeListeners[j]);
		}
		jSliderChordNumber.setValue(new Integer(iChordIndex + 1));
		// The value is read back from the slider rather than using iChordIndex, so the time label
		// and the spinner get the value the slider kept.
		Integer intSliderValue = (Integer) jSliderChordNumber.getValue();
		updateLabelChordTime(intSliderValue.intValue() - 1);
		int iSliderValue = intSliderValue.intValue();
		jSpinnerChordNumber.setValue(new Integer(iSliderValue));
		for (int j = 0; j < rgChangeListeners.length; j++) {
			jSliderChordNumber.addChangeListener(rgChangeListeners[j]);
		}
	}

	void setDiatonicLatticeChordGraphCellSelected(int iLayerNo, int iChordNo) {
		// A layer index past the end is ignored.
		if (m_vDiatonicLatticeLayerGraphCells.size() <= iLayerNo) {
			return;
		}
		Vector vLayerOutlines = (Vector) m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
		DiatonicLatticeLayerGraphCell gcLayerOutline = (DiatonicLatticeLayerGraphCell) vLayerOutlines.get(0);
		Vector vChordGraphCells = gcLayerOutline.getDiatonicLatticeChordGraphCells();
		// A layer with no chords is ignored.
		if (vChordGraphCells.size() <= 0) {
			return;
		}
		ChordGraphCell gcChordGraphCell = null;
		int i = 0;
		// The search stops at the first chord with the wanted number or at the end. The check
		// below tells a match apart from running out, and a null entry also stops the search.
		do {
			gcChordGraphCell = (ChordGraphCell) vChordGraphCells.get(i);
			i++;
		} 
		while (gcChordGraphCell != null && (gcChordGraphCell.getOriginalChordNo() != iChordNo) && i < vChordGraphCells.size());
		if (gcChordGraphCell != null && (gcChordGraphCell.getOriginalChordNo() == iChordNo)) {
			m_jgDiatonicLattice.addSelectionCell(gcChordGraphCell);
		}
	}

	void setAllDiatonicLatticeGraphCellsUnselected() {
		// Cells are removed one by one from the array fetched up front.
		Object[] rgoObj = m_jgDiatonicLattice.getSelectionCells();
		for (int i = 0; i < rgoObj.length; i++) {
			m_jgDiatonicLattice.removeSelectionCell(rgoObj[i]);
		}
	}

	void setDiatonicLatticeGraphCellsUnselected(Object[] rgObj) {
		for (int i = 0; i < rgObj.length; i++) {
			if (rgObj[i] instanceof ChordGraphCell) {
				GraphConstants.setBorder(((DefaultGraphCell) rgObj[i]).getAttributes(), DEFAULT_CHORD_BORDER);
				if (getCurrentView() != 3) {
					m_jgDiatonicLattice.removeSelectionCell(rgObj[i]);
				}
			}
			else if (isDiatonicLatticeLayerLabel(rgObj[i])) {
				GraphConstants.setBorder(((DefaultGraphCell) rgObj[i]).getAttributes(), DEFAULT_LAYER_LABEL_BORDER);
				int iLayerNo = Integer.parseInt(rgObj[i].toString()) - 1;
				Vector vLayerOutlines = (Vector) m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
				DiatonicLatticeLayerGraphCell gcLayerOutline = (DiatonicLatticeLayerGraphCell) vLayerOutlines.get(0);
				GraphConstants.setBorder(gcLayerOutline.getAttributes(), DEFAULT_CHORD_BORDER);
				Object[] rgSelectedObject = m_jgDiatonicLattice.getSelectionCells();
				boolean bFound = false;
				// If the label is still selected, the layer's chords are kept.
				for (int j = 0; j < rgSelectedObject.length; j++) {
					if (rgSelectedObject[j].equals(rgObj[i])) {
						bFound = true;
						break;
					}
				}
				// The layer's chords leave the selection only if its label is no longer selected
				// and m_bWholeLayerUnselected is set. The loop below clears that flag while it
				// removes a label on its own.
				if (!bFound && m_bWholeLayerUnselected) {
					Vector vChordGraphCells = gcLayerOutline.getDiatonicLatticeChordGraphCells();
					for (int j = 0; j < vChordGraphCells.size(); j++) {
						ChordGraphCell gcChordGraphCell = (ChordGraphCell) vChordGraphCells.get(j);
						m_jgDiatonicLattice.removeSelectionCell(gcChordGraphCell);
					}
				}
			}
		}
		// Any layer whose label is not among rgObj and whose chords are not all selected loses its
		// label selection.
		for (int iLayerNo = 0; iLayerNo < m_vDiatonicLatticeLayerGraphCells.size(); iLayerNo++) {
			Vector vLayerOutlines = (Vector) m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
			DefaultGraphCell gcLayerLabel = (DefaultGraphCell) vLayerOutlines.get(1);
			boolean bLabelNewSelection = isLabelNewSelection(gcLayerLabel, rgObj);
			if (!bLabelNewSelection) {
				boolean bAllChordsInLayerSelected = areAllChordsInLayerSelected(iLayerNo);
				if (!bAllChordsInLayerSelected) {
					// keep the layer's chords selected while only its label is deselected
					this.m_bWholeLayerUnselected = false;
					m_jgDiatonicLattice.removeSelectionCell((DefaultGraphCell) gcLayerLabel);
					this.m_bWholeLayerUnselected = true;
				}
			}
		}		
	}
	
}
