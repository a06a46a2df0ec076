package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Concatenation;
import Solvalor.Note;
import Solvalor.Sequence;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;

public class JFrameSolvalor extends JFrame 
{
	static final Border DEFAULT_CHORD_BORDER = new LineBorder(Color.DARK_GRAY, 1, false);
	private JGraph m_jgDiatonicLattice = null;
	private Vector<Vector<Vector<DefaultGraphCell>>> m_vDiatonicLatticeGraphCellLayers = new Vector<Vector<Vector<DefaultGraphCell>>>(); // Contains all layers, each layer is made up of chords, each chord is made up of notes and a chord label
	private Vector<Vector<DefaultGraphCell>> m_vDiatonicLatticeLayerGraphCells = new Vector<Vector<DefaultGraphCell>>(); // Contains the layer outlines and layer labels for all layers
	private Vector m_vDiatonicLatticePFPs = new Vector();
	private Vector<DefaultEdge> m_vDiatonicLatticeLines = new Vector<DefaultEdge>();
	private Vector m_vDiatonicLatticeLayerLines = new Vector<DiatonicLatticeLayerLineEdge>();
	private Vector<Boolean> m_vDiatonicLatticeShowHideLayers = new Vector<Boolean>();
	
	static String PORT_POSITION_TOP = "Top";
	static String PORT_POSITION_BOTTOM = "Bottom";
	static String PORT_POSITION_LEFT = "Left";
	static String PORT_POSITION_RIGHT = "Right";
	
	Sequence m_sequence = null;
    private JToggleButton jToggleButtonShowLines;
    private JToggleButton jToggleButtonShowNoteNames;
    private JToolBar jToolBarShowHideLayers;
    
    // Check if a DefaultGraphCell is a label of a diatonic lattice layer
    boolean isDiatonicLatticeLayerLabel(Object obj)
    {
    	if (obj instanceof DefaultGraphCell)
    	{
    		// Index 1 of each layer outline vector is the layer label; index 0 is the outline
    		// cell.
    		for (int i = 0; i < m_vDiatonicLatticeLayerGraphCells.size(); i++)
    			if (obj.equals(m_vDiatonicLatticeLayerGraphCells.get(i).get(1)))
    				return true;
    	}
    	
    	return false;
    }

    // Verify if it was the label (not the child!) of a layer that was selected
    boolean isLabelNewSelection(DefaultGraphCell gcLayerLabel, Object[] rgChangeSetObject)
    {
    	boolean bInChangeSet = false;
    	    	
    	for (int i = 0; i < rgChangeSetObject.length; i++)
    	{
    		if (gcLayerLabel.equals(rgChangeSetObject[i]))
    		{
    			bInChangeSet = true;
    			break;
    		}
    	}
    		
    	boolean bInSelectionSet = false;
    	Object[] rgSelectedObject = m_jgDiatonicLattice.getSelectionCells();
    	
    	for (int i = 0; i < rgSelectedObject.length; i++)
    	{
    		if (gcLayerLabel.equals(rgSelectedObject[i]))
    		{
    			bInSelectionSet = true;
    			break;
    		}
    	}
    	
    	// True only when the label is in both the change set and the current selection; the
    	// condition reduces to bInChangeSet && bInSelectionSet.
    	if ((!bInChangeSet && bInSelectionSet) || !bInSelectionSet)
    		return false;
    	else
    		return true;
    }
    	
    boolean areAllChordsInLayerSelected(int iLayerNo)
    {
    	Object[] rgSelectedObject = m_jgDiatonicLattice.getSelectionCells();
    	
    	boolean bAllChordsInLayerSelected = false;
    	
    	Vector<ChordGraphCell> vChordGraphCells = new Vector<ChordGraphCell>();
    	Vector<Vector<DefaultGraphCell>> vLayer = (Vector<Vector<DefaultGraphCell>>)m_vDiatonicLatticeGraphCellLayers.get(iLayerNo);
    	
    	for (int i = 0; i < vLayer.size(); i++)
    	{
    		ChordGraphCell gcChord = (ChordGraphCell)vLayer.get(i).get(0);
    		vChordGraphCells.add(gcChord);
    	}
    	
    	Vector vSelectedObject = new Vector(Arrays.asList(rgSelectedObject));
    		
    	// An empty layer gives true, because containsAll of an empty collection is true.
    	bAllChordsInLayerSelected = vSelectedObject.containsAll(vChordGraphCells);
    		
    	return bAllChordsInLayerSelected;
    }

	void initializeDiatonicLatticeVectors()
	{
		if (m_sequence == null)
			return;

		Concatenation concatenation = m_sequence.getConcatenation();
		int nLayers = concatenation.getNumberOfLayers();
		
		// Clear all vectors
		m_vDiatonicLatticeGraphCellLayers.clear();
		m_vDiatonicLatticeLayerGraphCells.clear();
		m_vDiatonicLatticePFPs.clear();
		m_vDiatonicLatticeLines.clear();
		m_vDiatonicLatticeShowHideLayers.clear();
		
		// Clear layer lines
		m_vDiatonicLatticeLayerLines.clear();
		
		// Create empty graph cell layers and PFP vectors, and show/hide layer flags (set them to true)
		for (int i = 0; i < nLayers; i++)
		{
			m_vDiatonicLatticeGraphCellLayers.add(new Vector<Vector<DefaultGraphCell>>());
			m_vDiatonicLatticePFPs.add(new Vector<DefaultPort>());
			
			m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
		}
	}
	
	Vector<Vector<DefaultGraphCell>> getDiatonicLatticeGraphCellLayer(int iLayer)
	{
		// Out-of-range layers are logged and give null, and callers must check for it.
		if (iLayer >= 0 && iLayer < m_vDiatonicLatticeGraphCellLayers.size())
			return (Vector<Vector<DefaultGraphCell>>)m_vDiatonicLatticeGraphCellLayers.get(iLayer);
		else
		{
			System.out.println("[Error] in getDiatonicLatticeGraphCellLayer: Layer " + iLayer + " does not exist in m_vDiatonicLatticeGraphCellLayers");
			return null;
		}
	}
	
	Vector<DefaultGraphCell> getDiatonicLatticeChordInLayer(int iLayer, int iChordNo)
	{
		Vector<Vector<DefaultGraphCell>> vLayer = getDiatonicLatticeGraphCellLayer(iLayer);
		
		if (vLayer == null)
			return null;
		else
		{
			// An out-of-range chord is logged and gives null, like a missing layer.
			if (iChordNo >= 0 && iChordNo < vLayer.size())
				return (Vector<DefaultGraphCell>)vLayer.get(iChordNo);
			else
			{
				System.out.println("[Error] in getDiatonicLatticeChordInLayer: Chord " + iChordNo + " does not exist in m_vDiatonicLatticeGraphCellLayers" +
						"in layer " + iLayer);
				return null;
			}
		}
	}
	
	/**
	 * Keeps the layer, PFP and show/hide vectors the same length and indexed by layer number.
	 */
	void addDiatonicLatticeGraphCellLayer(Vector<Vector<DefaultGraphCell>> vLayer)
	{
		m_vDiatonicLatticeGraphCellLayers.add(vLayer);
		m_vDiatonicLatticePFPs.add(new Vector<DefaultPort>());
		m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
	}
	
	void insertDiatonicLatticeGraphCellLayer(int iLayerNo, Vector<Vector<DefaultGraphCell>> vLayer)
	{
		// Index equal to size is allowed and appends. The PFP and show/hide vectors get entries at
		// the same index, keeping all three aligned.
		if (iLayerNo >= 0 && iLayerNo <= m_vDiatonicLatticeGraphCellLayers.size())
		{
			m_vDiatonicLatticeGraphCellLayers.insertElementAt(vLayer, iLayerNo);
			
			m_vDiatonicLatticePFPs.insertElementAt(new Vector<DefaultPort>(), iLayerNo);
			m_vDiatonicLatticeShowHideLayers.insertElementAt(new Boolean(true), iLayerNo);
		}
		else
			System.out.println("[Error] in insertDiatonicLatticeGraphCellLayer: Layer " + iLayerNo + " cannot be inserted in m_vDiatonicLatticeGraphCellLayers");
	}
	
	void setDiatonicLatticeGraphCellLayer(int iLayerNo, Vector<Vector<DefaultGraphCell>> vLayer)
	{
		// Unlike insert, the index must already exist. The layer's ports are reset and the layer
		// is shown again.
		if (iLayerNo >= 0 && iLayerNo < m_vDiatonicLatticeGraphCellLayers.size())
		{
			m_vDiatonicLatticeGraphCellLayers.setElementAt(vLayer, iLayerNo);
			
			m_vDiatonicLatticePFPs.setElementAt(new Vector<DefaultPort>(), iLayerNo);
			m_vDiatonicLatticeShowHideLayers.setElementAt(new Boolean(true), iLayerNo);
		}
		else
			System.out.println("[Error] in setDiatonicLatticeGraphCellLayer: Layer " + iLayerNo + " cannot be set in m_vDiatonicLatticeGraphCellLayers");
	}
	
	void removeDiatonicLatticeGraphCellLayer(int iLayerNo)
	{
		m_vDiatonicLatticeGraphCellLayers.removeElementAt(iLayerNo);
		m_vDiatonicLatticePFPs.removeElementAt(iLayerNo);
		
		// The line layer is read before the show/hide flag is removed. A match clears the lines
		// from the graph and untoggles the lines button.
		int iLineLayerNo = getDiatonicLatticeLineLayerNumber();
		
		// Gives -1 when there are no lines, so no layer matches.
		if (iLineLayerNo == iLayerNo)
			removeDiatonicLatticeLines();
		
		m_vDiatonicLatticeShowHideLayers.removeElementAt(iLayerNo);
	}
	
	int getDiatonicLatticeLineLayerNumber()
	{
		if (m_vDiatonicLatticeLines.size() <= 0)
			return -1;
		
		// Assumes all lines lie in one layer. The first edge's source port belongs to a
		// NoteGraphCell, since the note ports are added to note cells.
		DefaultEdge edge = (DefaultEdge)m_vDiatonicLatticeLines.get(0);
	    DefaultPort portSource = (DefaultPort)edge.getSource();
		NoteGraphCell dlNoteGraphCell = (NoteGraphCell)portSource.getParent();
		
		return dlNoteGraphCell.getLayerNo();
	}
	
	void removeDiatonicLatticeLines()
	{
		m_jgDiatonicLattice.getGraphLayoutCache().remove(m_vDiatonicLatticeLines.toArray());
		m_vDiatonicLatticeLines.clear();
		
		// Untoggles the button so it matches the now empty line set.
		jToggleButtonShowLines.setSelected(false);
	}
	
	void clearDiatonicLattice()
	{
		m_vDiatonicLatticeGraphCellLayers.clear();
		m_vDiatonicLatticeLayerGraphCells.clear();
		
		clearDiatonicLatticeGraphCells();
		
		m_vDiatonicLatticePFPs.clear();
		
		m_vDiatonicLatticeLines.clear();
		
		m_vDiatonicLatticeShowHideLayers.clear();
		m_vDiatonicLatticeLayerLines.clear();
		// Also clears the show/hide flags again and drops every toolbar control after the checkbox
		// labelled "1".
		initializeShowHideLayers();
	}
	
	// Initialize the checkboxes on the toolbar
	// Note: removes every component after the checkbox for layer 1
	void initializeShowHideLayers()
	{
		m_vDiatonicLatticeShowHideLayers.clear();
		
		Component[] components=jToolBarShowHideLayers.getComponents();
	    
		int i = 0;
		
	    // Finds the checkbox labelled "1". If there is none, i equals the length and nothing is
	    // removed.
	    for (i = 0; i < components.length; i++)
	    {
	    	if (components[i] instanceof JCheckBox && ((JCheckBox)components[i]).getText().equals("1"))
	    		break;
	    }
	    
	    // Removes only what follows that checkbox, so it and any earlier toolbar components stay.
	    for (int j = i + 1; j < components.length; j++)
	    	jToolBarShowHideLayers.remove(components[j]);
	}
	
	// Only keep the first button
	void removeDiatonicLatticeShowHideLayerButtons()
	{
	    Component[] components=jToolBarShowHideLayers.getComponents();
	    
		int i = 0;
		
	    for (i = 0; i < components.length; i++)
	    {
	    	if (components[i] instanceof JCheckBox && ((JCheckBox)components[i]).getText().equals("1"))
	    		break;
	    }
	    
	    for (int j = i + 1; j < components.length; j++)
	    	jToolBarShowHideLayers.remove(components[j]);
	}
	
	void showOrHideDiatonicLatticeLayer(int iLayer, boolean bShow)
	{
		if (iLayer >= 0 && iLayer < m_vDiatonicLatticeShowHideLayers.size())
			m_vDiatonicLatticeShowHideLayers.setElementAt(new Boolean(bShow), iLayer);
		else
			System.out.println("[Error] in getDiatonicLatticeGraphCellLayer: Layer " + iLayer + " does not exist in m_vDiatonicLatticeShowHideLayers");
	}

	DefaultGraphCell createDiatonicLatticeNoteGraphCell(int iLayerNo, int iChordNo, Note note)
	{

		String sNoteLabel = "";

		// The label is the spelled pitch-class name when note names are toggled on, otherwise the
		// pitch-class number.
		if (jToggleButtonShowNoteNames.isSelected())
		{
			sNoteLabel = note.getCorrectlySpelledPitchClassName();			
		}
		else
		{
			sNoteLabel = note.getPCNumber() + "";
		}

		NoteGraphCell gcNote = new NoteGraphCell(sNoteLabel, note, iLayerNo);

		Rectangle rectBoundary = getDiatonicLatticeBoundsForNote(iLayerNo, iChordNo, note);
	
		// Bounds are computed within the layer, then shifted right by that layer's offset.
		int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);

		rectBoundary.x += iXOffset;

		GraphConstants.setBounds(gcNote.getAttributes(), rectBoundary);
		GraphConstants.setGradientColor(gcNote.getAttributes(), getColorForPitchClass(note.getPCNumber()).brighter());

		GraphConstants.setOpaque(gcNote.getAttributes(), true);

		// Disable moveable and selectable
		GraphConstants.setMoveable(gcNote.getAttributes(), false);
		GraphConstants.setSelectable(gcNote.getAttributes(), false);

		Font fontCurrent = GraphConstants.getFont(gcNote.getAttributes());
		// One point smaller than the cell's current font.
		GraphConstants.setFont(gcNote.getAttributes(), fontCurrent.deriveFont(fontCurrent.getSize2D() - 1));


		DefaultPort portLeft = new DefaultPort(PORT_POSITION_LEFT);

		// JGraph port offsets are relative, where 1000 spans the full cell, so 500 is the vertical
		// middle. The left port sits at (0, 500) and the right port at (1000, 500).
		final int iMiddle = 500;

		GraphConstants.setOffset(portLeft.getAttributes(), new Point(0, iMiddle));

		DefaultPort portRight = new DefaultPort(PORT_POSITION_RIGHT);

		GraphConstants.setOffset(portRight.getAttributes(), new Point(1000, iMiddle));

		gcNote.add(portLeft);
		gcNote.add(portRight);

		return gcNote;

	}

	
	DefaultGraphCell createDiatonicLatticeChordLabelGraphCell(int iLayerNo, int iChordNo)
	{
		int[] rgiOriginalChordNos = m_sequence.getConcatenation().getOriginalChordNumbers(iLayerNo);
	
		int iOriginalChordNo = rgiOriginalChordNos[iChordNo];
	
		// Shows the original chord number, one-based.
		DefaultGraphCell gcChordLabel = new DefaultGraphCell((iOriginalChordNo + 1) + "");
	
		Rectangle rectChordLabel = getDiatonicLatticeBoundsForChordLabel(iLayerNo, iChordNo);
	
		int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
	
		rectChordLabel.x += iXOffset;
	
		GraphConstants.setOpaque(gcChordLabel.getAttributes(), true);
		GraphConstants.setBounds(gcChordLabel.getAttributes(), rectChordLabel);
		GraphConstants.setMoveable(gcChordLabel.getAttributes(), false);
		GraphConstants.setSelectable(gcChordLabel.getAttributes(), false);
	
		GraphConstants.setBackground(gcChordLabel.getAttributes(), getChordColor(iOriginalChordNo));
	
		return gcChordLabel;
	}
	
    DefaultGraphCell createDiatonicLatticeChordGraphCell(int iLayerNo, int iChordNo)
    {

        Rectangle rectBoundary = getDiatonicLatticeBoundsForChord(iLayerNo, iChordNo);

    	int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);

    	rectBoundary.x += iXOffset;

        Concatenation concatenation = m_sequence.getConcatenation();

        int[] rgiOriginalChordNos = concatenation.getOriginalChordNumbers(iLayerNo);

        int iOriginalChordNo = rgiOriginalChordNos[iChordNo];

        Chord chord = concatenation.getChord(iLayerNo, iChordNo);

        // Associate the layer number, chord number, and chord object with the graph cell
        DefaultGraphCell gcChord = new ChordGraphCell(iLayerNo, iOriginalChordNo, chord);

        // Add top and bottom ports to the chord graph cell
        DefaultPort portTop = new DefaultPort(PORT_POSITION_TOP);

		// Same relative scale as the note ports: the top port is at (500, 0) and the bottom port
		// at (500, 1000).
		final int iMiddle = 500;
        
        GraphConstants.setOffset(portTop.getAttributes(), new Point(iMiddle, 0));

        DefaultPort portBottom = new DefaultPort(PORT_POSITION_BOTTOM);

        GraphConstants.setOffset(portBottom.getAttributes(), new Point(iMiddle, 1000));

        gcChord.add(portTop);
        gcChord.add(portBottom);

        GraphConstants.setBounds(gcChord.getAttributes(), rectBoundary);

        // move, size and edit disabled
        GraphConstants.setOpaque(gcChord.getAttributes(), false);
        GraphConstants.setMoveable(gcChord.getAttributes(), false);
        GraphConstants.setSizeable(gcChord.getAttributes(), false);
        GraphConstants.setEditable(gcChord.getAttributes(), false);
 
        GraphConstants.setBorder(gcChord.getAttributes(), DEFAULT_CHORD_BORDER);
       
        GraphConstants.setBackground(gcChord.getAttributes(), getChordColor(iOriginalChordNo));

        return gcChord;
    }
    	
	Vector<DefaultGraphCell> createDiatonicLatticeGraphCellsForChord(int iLayerNo, int iChordNo)
	{
		Vector<DefaultGraphCell> vChord = new Vector<DefaultGraphCell>();
	
		Chord chord = m_sequence.getConcatenation().getChord(iLayerNo, iChordNo);
		
		// A missing chord gives an empty vector with no chord cell, label or notes.
		if (chord == null)
		{
			return vChord;
		}

		ChordGraphCell cgc = (ChordGraphCell)createDiatonicLatticeChordGraphCell(iLayerNo, iChordNo);
		
		// Order matters: the chord cell must be at index 0 and the label at index 1.
		// areAllChordsInLayerSelected and createDiatonicLatticeGraphCellsForLayer read index 0.
		vChord.add(cgc);
	
		vChord.add(createDiatonicLatticeChordLabelGraphCell(iLayerNo, iChordNo));
	
		Vector vNotes = chord.getNotes();
	
		// One flag per diatonic step class, 0 to 6. getStepClassNumber must stay in that range or
		// the array index throws.
		boolean[] rgbPitchClassOccupied = new boolean[7];
	
		for (int i = 0; i < rgbPitchClassOccupied.length; i++)
			rgbPitchClassOccupied[i] = false;
	
		// Only one note graph cell per step class
		for (int i = 0; i < vNotes.size(); i++)
		{
			Note note = (Note)vNotes.get(i);
	
			if (rgbPitchClassOccupied[note.getStepClassNumber()] == false)
			{
				vChord.add(createDiatonicLatticeNoteGraphCell(iLayerNo,iChordNo, note));
				rgbPitchClassOccupied[note.getStepClassNumber()] = true;
			}
		}

		// The vector handed over also holds the chord cell and the chord label, so readers of
		// getGraphCellsOfNotes must filter for NoteGraphCell.
		cgc.setGraphCellsOfNotes(vChord);

		return vChord;
	}
	
	Vector<Vector<DefaultGraphCell>> createDiatonicLatticeGraphCellsForLayer(int iLayerNo)
	{
		// Number of progress work units allotted to building the diatonic lattice
		final int NUMBER_OF_WORK_UNITS = 80;

		Vector<Vector<DefaultGraphCell>> vLayer = new Vector<Vector<DefaultGraphCell>>();

		int nChords = m_sequence.getConcatenation().getSizeOfLayer(iLayerNo);

		// Collected so the layer outline can be built around all chord cells of the layer.
		Vector<ChordGraphCell> vChordGraphCells = new Vector<ChordGraphCell>(); // We need the chord graph cells for the layer outline graph cell

		int nChordsPerWorkUnit = getChordsPerWorkUnit(NUMBER_OF_WORK_UNITS);
		
		ProgressDialog progressDialog = getProgressDialog();

		for (int i = 0; i < nChords; i++)
		{
			Vector<DefaultGraphCell> vChord = createDiatonicLatticeGraphCellsForChord(iLayerNo, i);
			
			vLayer.add(vChord);
			
			vChordGraphCells.add((ChordGraphCell)vChord.get(0)); // Get the chord graph cell from the vector
			
			// Reports at i = 0, n, 2n and so on, so a layer of k chords adds ceil(k / n) units.
			if (i % nChordsPerWorkUnit == 0 && progressDialog != null && progressDialog.isValid())
			{
				progressDialog.addWorkDone(1);
				System.out.println("After while loop (DL): i=" + i + ", WorkDone=" + progressDialog.getWorkDone());
			}
		}
		
		Vector<DefaultGraphCell> vLayerOutline = new Vector<DefaultGraphCell>();
		
		DiatonicLatticeLayerGraphCell gcLayer = createDiatonicLatticeLayerGraphCell(iLayerNo, vChordGraphCells);
		vLayerOutline.add(gcLayer);
		
		DefaultGraphCell gcLayerLabel = createDiatonicLatticeLayerLabelGraphCell(iLayerNo);
		vLayerOutline.add(gcLayerLabel);

		// Grows the vector with null slots so layers can be built in any order; setElementAt needs
		// the index below size.
		if (m_vDiatonicLatticeLayerGraphCells.size() < m_sequence.getConcatenation().getNumberOfLayers())
			m_vDiatonicLatticeLayerGraphCells.setSize(m_sequence.getConcatenation().getNumberOfLayers());

		m_vDiatonicLatticeLayerGraphCells.setElementAt(vLayerOutline, iLayerNo);

		return vLayer;
	}

	
	void updateDiatonicLatticeNoteGraphCells()
	{
		for (int iLayerNo = 0; iLayerNo < m_vDiatonicLatticeLayerGraphCells.size(); iLayerNo++)
		{
			Vector<DefaultGraphCell> vLayerOutline = m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
			DiatonicLatticeLayerGraphCell gcLayer = (DiatonicLatticeLayerGraphCell)vLayerOutline.get(0);
			Vector<ChordGraphCell> vChordGraphCells = gcLayer.getDiatonicLatticeChordGraphCells();
			
			int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
			
			for (int iChordNo = 0; iChordNo < vChordGraphCells.size(); iChordNo++)
			{
				ChordGraphCell cgcChord = (ChordGraphCell)vChordGraphCells.get(iChordNo);
				
				Vector<DefaultGraphCell> vNoteGraphCells = cgcChord.getGraphCellsOfNotes();
				
				for (int k = 0; k < vNoteGraphCells.size(); k++)
				{
					Object obj = vNoteGraphCells.get(k);
					
					// Skips the chord cell at index 0 and the chord label at index 1, which share
					// this vector with the notes.
					if (obj instanceof NoteGraphCell)
					{
						NoteGraphCell ngcNote = (NoteGraphCell)vNoteGraphCells.get(k);
						// Bounds are recomputed from the note and shifted by the layer offset, the
						// same as when the cell was created.
						Rectangle rectNote = getDiatonicLatticeBoundsForNote(iLayerNo, iChordNo, ngcNote.getNote());
						
						rectNote.x += iXOffset;
	
						GraphConstants.setBounds(ngcNote.getAttributes(), rectNote);			
					}
				}
			}
		}
	}
	

	int getChordsPerWorkUnit(final int nWorkUnitsAllocated)
	{
		int nLayers = m_sequence.getConcatenation().getNumberOfLayers();
		int nChordsPerWorkUnit = 0;
		int nTotalChords = 0;
		
		for (int i = 0; i < nLayers; i++)
		{
			int nChords = m_sequence.getConcatenation().getSizeOfLayer(i);
			nTotalChords += nChords;					
		}
		
		// Rounds up so the work units are never exceeded, for example 200 chords / 80 = 2.5 gives
		// 3. With zero chords this returns 0, but then no layer loop runs, so the modulo never
		// sees 0.
		nChordsPerWorkUnit = (int)Math.ceil(((double)nTotalChords) / nWorkUnitsAllocated);
		
		return nChordsPerWorkUnit;
	}  

	void createDiatonicLatticeLayerLines()
	{
		m_vDiatonicLatticeLayerLines.clear();
		
		Concatenation concatenation = m_sequence.getConcatenation();
	
		// Chord numbers are indexes into the surface layer 0.
		int nChordsInSurfaceLayer = concatenation.getSizeOfLayer(0);
		
		for (int iChordNo = 0; iChordNo < nChordsInSurfaceLayer; iChordNo++)
			addDiatonicLatticeLayerLinesForChord(iChordNo);
	}

	void addDiatonicLatticeLayerLinesForChord(int iChordNo)
	{
		Concatenation concatenation = m_sequence.getConcatenation();
	
		int iDeepestLayerNo = concatenation.getDeepestLayerForChord(iChordNo);
	
		ChordGraphCell cgcCurrent = getDiatonicLatticeChordGraphCellInLayer(0, iChordNo);
		
		// Starts at layer 1 because cgcCurrent already holds the surface chord. Hidden layers
		// leave cgcCurrent unchanged, so a line joins the nearest shown layers.
		for (int iLayerNo = 1; iLayerNo <= iDeepestLayerNo; iLayerNo++)
		{
			// only add the lines if we are showing the layer
			if (((Boolean)m_vDiatonicLatticeShowHideLayers.get(iLayerNo)).booleanValue())
			{
				ChordGraphCell cgcDeeper = getDiatonicLatticeChordGraphCellInLayer(iLayerNo, iChordNo);
	
				DiatonicLatticeLayerLineEdge edge = createDiatonicLatticeLayerLineBetweenChords(cgcCurrent, cgcDeeper);
				
				m_vDiatonicLatticeLayerLines.add(edge);
				
				cgcCurrent = cgcDeeper;
			}
		}
	}
}
