package Solvalor.gui;
import Solvalor.Concatenation;
import Solvalor.Note;
import Solvalor.PervasivelyFluentPassage;
import Solvalor.PrimitiveLine;
import Solvalor.Sequence;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;

public class JFrameSolvalor extends JFrame
{
	/** Variables for the Diatonic Lattice display */
	static final Dimension DL_DIMENSION_NOTE = new Dimension(32, 16);
	static final Dimension DL_DIMENSION_CHORD_LABEL = new Dimension(32, 12);
	/**
	 * Width is 32 + 8 = 40, and height is 16 * 7 + 8 + 18 + 12 + 4 = 154, which leaves room for
	 * seven note rows plus a chord label.
	 */
	static final Dimension DL_DIMENSION_CHORD = new Dimension(DL_DIMENSION_NOTE.width + 8, DL_DIMENSION_NOTE.height * 7 + 8 + 18 + DL_DIMENSION_CHORD_LABEL.height + 4);
	static final Dimension DL_DIMENSION_LAYER_LABEL = new Dimension(24,DL_DIMENSION_CHORD.height);
	static final Point DL_POINT_LEFT_TOP = new Point(10, 10);
	
	static final Border DEFAULT_CHORD_BORDER = new LineBorder(Color.DARK_GRAY, 1, false);
	static final Border DEFAULT_LAYER_LABEL_BORDER = new EmptyBorder(1,1,1,1);
	
	private double m_dPixelsPerTonnetzUnit;
	private JGraph m_jgTonnetz = null;
	private AffineTransform m_atScaleTransform;
	
	// Temporary data storage for the Diatonic Lattice
	private Vector<Vector<Vector<DefaultGraphCell>>> m_vDiatonicLatticeGraphCellLayers = new Vector<Vector<Vector<DefaultGraphCell>>>();
	private Vector<Vector<DefaultGraphCell>> m_vDiatonicLatticeLayerGraphCells = new Vector<Vector<DefaultGraphCell>>();
	
	/** m_vDiatonicLatticeShowHideLayers is a vector of Boolean objects specifying whether the 
	 * corresponding layer is currently displayed or not. */
	private Vector<Boolean> m_vDiatonicLatticeShowHideLayers = new Vector<Boolean>();

	// Static Strings to identify the different positions of ports on chord graph cells, for edges to attach to.
	static String PORT_POSITION_TOP = "Top";
	static String PORT_POSITION_BOTTOM = "Bottom";
	static String PORT_POSITION_LEFT = "Left";
	static String PORT_POSITION_RIGHT = "Right";
	
	Sequence m_sequence = null;

	private JSpinner jSpinnerRotateLattice;
	private JToggleButton jToggleButtonPFP;


	Vector<DefaultEdge> createDiatonicLatticePFPLines(PervasivelyFluentPassage pfp, int iLayerNo)
	{
		Vector<DefaultEdge> vEdges = new Vector<DefaultEdge>();
		
		int iStartChordNo = pfp.getStartChordNumber();
		int iEndChordNo = pfp.getEndChordNumber();
		Concatenation concatenation = m_sequence.getConcatenation();
		int[] rgiChordNos = concatenation.getOriginalChordNumbers(iLayerNo);
		
		// rgiChordNos does not necessarily must start from zero. so iStartIndex will locate into rgiChordNos where to start adding ChordGraphCell's
		int iStartIndex;
		// This finds the first column whose original chord number is at least the PFP start. Chord
		// numbers in a layer need not start at zero.
		for (iStartIndex = 0; rgiChordNos[iStartIndex] < iStartChordNo; iStartIndex++)
		{
			// nothing in the loop
		}

		// Initial Chord graph cell for the PFP
		Vector<ChordGraphCell> vPfpChordGraphCell = new Vector<ChordGraphCell>();
		
		ChordGraphCell cgcSourceChordGraphCell = 
			getDiatonicLatticeChordGraphCellInLayer(iLayerNo, rgiChordNos[iStartIndex]);
		vPfpChordGraphCell.add(cgcSourceChordGraphCell);

		// Remaining columns of chord graph cells that comprise the PFP
		for (int i = iStartIndex + 1; i < rgiChordNos.length; i++)
		{
			ChordGraphCell cgcTargetChordGraphCell = getDiatonicLatticeChordGraphCellInLayer(iLayerNo, rgiChordNos[i]);
			vPfpChordGraphCell.add(cgcTargetChordGraphCell);
			if (rgiChordNos[i] >= iEndChordNo)
			{
				break;
			}
		}
		
		// The sequence of step classes from the PFP
		Vector vPrimitiveLines = pfp.getPrimitiveLines();
		PrimitiveLine pl = (PrimitiveLine)vPrimitiveLines.get(0);
		
		// The number of columns in the PrimitiveLine should be same as the size of the vector of chords 
		assert(pl.getLine().size() == vPfpChordGraphCell.size());

		for (int i = 0; i < vPrimitiveLines.size(); i++)
		{
			pl = (PrimitiveLine)vPrimitiveLines.get(i);
			Vector vSteps = pl.getLine();
			
			ChordGraphCell cgcSource = vPfpChordGraphCell.get(0);
			int iSourceStep = (int)((Integer)vSteps.get(0));
			// Each primitive line gives one edge per pair of neighbouring columns, so n columns
			// produce n - 1 edges per line.
			for (int j = 1; j < vSteps.size(); j++)
			{
				ChordGraphCell cgcTarget = vPfpChordGraphCell.get(j);
				int iTargetStep = (int)((Integer)vSteps.get(j));

				// Apply the lattice rotation to both ends of the line

				Integer intSpinnerValue = (Integer)jSpinnerRotateLattice.getValue();
				int iRotationValue = intSpinnerValue.intValue();
				// Java's % keeps the sign of the left operand, so the +7 keeps the level in 0..6
				// only while step plus rotation is at least -7. For example, step 5 with rotation
				// 4 gives 16 % 7 = 2.
				int iSourceLevel = (iSourceStep + iRotationValue + 7) % 7; 
				int iTargetLevel = (iTargetStep + iRotationValue + 7) % 7; 
				NoteGraphCell gcSource = cgcSource.getGraphCellOfNote((byte)iSourceLevel);
				NoteGraphCell gcTarget = cgcTarget.getGraphCellOfNote((byte)iTargetLevel);
				
				DefaultEdge edge = createDiatonicLatticePrimitiveLineEdge(gcSource, gcTarget);					
				vEdges.add(edge);
				
				cgcSource = cgcTarget;
				iSourceStep = iTargetStep;
				
				if (rgiChordNos[j] >= iEndChordNo)
				{
					break;
				}
			}
		}
		
		return vEdges;
	}
	
	/** This method creates a Diatonic Lattice Primitive line edge between two NoteGraphCell's. */
	DefaultEdge createDiatonicLatticePrimitiveLineEdge(DefaultGraphCell gcSourceNote, DefaultGraphCell gcTargetNote)
	{
		DefaultEdge edge = new DefaultEdge();
		DefaultPort portSource = null;
		DefaultPort portTarget = null;

		
		// Find the right port in the Source note
		int iNoOfChild = gcSourceNote.getChildCount();
		int iPortNo;
		// An existing right port is reused, so several lines leaving one note share one attachment
		// point.
		for (iPortNo = 0; iPortNo < iNoOfChild; iPortNo++)
		{
			portSource = (DefaultPort)gcSourceNote.getChildAt(iPortNo);
			if (portSource.getUserObject().equals(PORT_POSITION_RIGHT))
			{
				break;
			}
		}

		if (iPortNo >= iNoOfChild)
		{
			int iMiddle = 500;
			portSource = new DefaultPort(PORT_POSITION_RIGHT);
			// Port offsets here are on JGraph's 0..1000 scale of the cell's size, so (1000, 500)
			// is the middle of the right edge.
			GraphConstants.setOffset(portSource.getAttributes(), new Point(1000, iMiddle));
			gcSourceNote.add(portSource);
		}

		
		// Find the left port in the Target note
		iNoOfChild = gcTargetNote.getChildCount();
		for (iPortNo = 0; iPortNo < iNoOfChild; iPortNo++)
		{
			portTarget = (DefaultPort)gcTargetNote.getChildAt(iPortNo);
			if (portTarget.getUserObject().equals(PORT_POSITION_LEFT))
			{
				break;
			}
		}
		// Only create a new port if none exists yet for this direction
		if (iPortNo >= iNoOfChild)
		{
			portTarget = new DefaultPort(PORT_POSITION_LEFT);
			int iMiddle = 500;
			// (0, 500) is the middle of the left edge, so the line enters the target note from the
			// side facing the source.
			GraphConstants.setOffset(portTarget.getAttributes(), new Point(0, iMiddle));
			gcTargetNote.add(portTarget);
		}
		
		edge.setSource(portSource);
		edge.setTarget(portTarget);
	
		Color colorSourceNote = GraphConstants.getGradientColor(gcSourceNote.getAttributes());
		Color colorTargetNote = GraphConstants.getGradientColor(gcTargetNote.getAttributes());
		
		Color color = new Color((colorSourceNote.getRed()+colorTargetNote.getRed())/2, 
								(colorSourceNote.getGreen()+colorTargetNote.getGreen())/2, 
								(colorSourceNote.getBlue()+colorTargetNote.getBlue())/2);
		
		color = color.brighter();
		// The edge fades from the source note's gradient colour to the target note's, so each line
		// shows the colours of both notes.
		GraphConstants.setBackground(edge.getAttributes(), colorSourceNote);
		GraphConstants.setGradientColor(edge.getAttributes(), colorTargetNote);
		GraphConstants.setLineWidth(edge.getAttributes(), 2.5f);
		GraphConstants.setSelectable(edge.getAttributes(), false);
		
		return edge;
	}
	
	/** Create a new Layer line Edge between two Chord graph cells (same chord but different layers). */
	DiatonicLatticeLayerLineEdge createDiatonicLatticeLayerLineBetweenChords(ChordGraphCell cgcSource, ChordGraphCell cgcTarget)
	{
		// This returns null when the two cells are different chords, so callers must handle a null
		// edge.
		if (cgcSource.getOriginalChordNo() != cgcTarget.getOriginalChordNo())
		{
			System.out.println("DEBUG: In createDiatonicLatticeLayerLineBetweenChords, Source and Target chord graph cells' original chord nos are different.");
			return null;
		}
		
		DiatonicLatticeLayerLineEdge edge = new DiatonicLatticeLayerLineEdge(
			cgcSource.getOriginalChordNo(),
			cgcSource.getLayerNo(),
			cgcTarget.getLayerNo());

		DefaultPort portSource;
		// With two or more children the cell already holds ports, and only the first two are
		// checked. If child 0 is not the bottom port, child 1 is taken without checking its name.
		if (cgcSource.getChildCount() >= 2)
		{
			portSource = (DefaultPort)cgcSource.getChildAt(0);
			if (!portSource.getUserObject().equals(PORT_POSITION_BOTTOM))
			{
				portSource = (DefaultPort)cgcSource.getChildAt(1);
			}
		}
		else
		{
			int iMiddle = 500;
			portSource = new DefaultPort(PORT_POSITION_BOTTOM);
			// (500, 1000) is the centre of the bottom edge, where lines to the next layer leave.
			GraphConstants.setOffset(portSource.getAttributes(), new Point(iMiddle, 1000));
			cgcSource.add(portSource);
		}
		
		DefaultPort portTarget;
		if (cgcTarget.getChildCount() >= 2)
		{
			portTarget = (DefaultPort)cgcTarget.getChildAt(0);
			if (!portTarget.getUserObject().equals(PORT_POSITION_TOP))
			{
				portTarget = (DefaultPort)cgcTarget.getChildAt(1);
			}
		}
		else
		{
			portTarget = new DefaultPort(PORT_POSITION_TOP);
			int iMiddle = 500;
			// (500, 0) is the centre of the top edge, where lines from the layer above arrive.
			GraphConstants.setOffset(portTarget.getAttributes(), new Point(iMiddle, 0));
			cgcTarget.add(portTarget);
		}
	
		edge.setSource(portSource);
		edge.setTarget(portTarget);
		
		GraphConstants.setSelectable(edge.getAttributes(), false);
		GraphConstants.setEditable(edge.getAttributes(), false);
		GraphConstants.setMoveable(edge.getAttributes(), false);
		GraphConstants.setLineColor(edge.getAttributes(), getChordColor(cgcSource.getOriginalChordNo()));
		GraphConstants.setLineWidth(edge.getAttributes(),2.0f);

		return edge;
	}


	/** Get the Chord graph cell of a chord in a layer of the Diatonic Lattice. This method relies on the 
	 * DiatonicLatticeLayerGraphCell being the first item in the vector of DefaultGraphCell's for each layer. */
	ChordGraphCell getDiatonicLatticeChordGraphCellInLayer(int iLayerNo, int iOriginalChordNo)
	{
		Vector<DefaultGraphCell> vLayerOutlineAndLabel = m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
		// This throws ClassCastException if the first item of the layer's vector is not its layer
		// cell.
		DiatonicLatticeLayerGraphCell lgcLayer = (DiatonicLatticeLayerGraphCell)vLayerOutlineAndLabel.get(0); 
		return lgcLayer.getChordGraphCell(iOriginalChordNo);
	}


	/** Create the layer graph cell holding the given chord graph cells for the Diatonic Lattice panel. */
	DiatonicLatticeLayerGraphCell createDiatonicLatticeLayerGraphCell(int iLayerNo, Vector<ChordGraphCell> vChordGraphCells)
	{
		DiatonicLatticeLayerGraphCell gcLayer = new DiatonicLatticeLayerGraphCell(iLayerNo, vChordGraphCells);
		
		Rectangle rectBoundary = getDiatonicLatticeBoundsForLayer(iLayerNo);		
		int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
		rectBoundary.x += iXOffset;

		GraphConstants.setBounds(gcLayer.getAttributes(), rectBoundary);		
		// The layer cell is not opaque, so the chord columns drawn inside its bounds stay visible.
		GraphConstants.setOpaque(gcLayer.getAttributes(), false);
		GraphConstants.setMoveable(gcLayer.getAttributes(), false);
		GraphConstants.setSizeable(gcLayer.getAttributes(), false);
		GraphConstants.setEditable(gcLayer.getAttributes(), false);
		GraphConstants.setSelectable(gcLayer.getAttributes(), false);
		GraphConstants.setBorder(gcLayer.getAttributes(), DEFAULT_CHORD_BORDER);

		return gcLayer;
	}

	
	/** Create a graph cell of a Diatonic Lattice layer label. */
	DefaultGraphCell createDiatonicLatticeLayerLabelGraphCell(int iLayerNo)
	{
		// Labels are 1-based, so layer 0 is shown as "1".
		DefaultGraphCell gcLayerLabel = new DefaultGraphCell((iLayerNo + 1) + "");

		Rectangle rectLayerLabel = getDiatonicLatticeBoundsForLayerLabel(iLayerNo);
		int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
		rectLayerLabel.x += iXOffset;
		
		GraphConstants.setOpaque(gcLayerLabel.getAttributes(), true);
		GraphConstants.setBounds(gcLayerLabel.getAttributes(), rectLayerLabel);		
		GraphConstants.setMoveable(gcLayerLabel.getAttributes(), false);
		GraphConstants.setSizeable(gcLayerLabel.getAttributes(), false);
		GraphConstants.setEditable(gcLayerLabel.getAttributes(), false);
		GraphConstants.setSelectable(gcLayerLabel.getAttributes(), true);
		GraphConstants.setBorder(gcLayerLabel.getAttributes(), DEFAULT_LAYER_LABEL_BORDER);

		return gcLayerLabel;
	}
	
	
	/** This method returns the bounds (rectangle) of the label of a layer within the diatonic
	 * lattice panel content pane.
	 */
	Rectangle getDiatonicLatticeBoundsForLayerLabel(int iLayerNo)
	{
		Rectangle rectLayerBounds = getDiatonicLatticeBoundsForLayer(iLayerNo);
		// The 3 px inset matches the 3 + label width + 3 that chord columns are shifted right by.
		return new Rectangle(rectLayerBounds.x + 3, rectLayerBounds.y + 3,
				DL_DIMENSION_LAYER_LABEL.width, DL_DIMENSION_LAYER_LABEL.height);
	}
	
	
	/** Create the graph cells for all layers of the Diatonic Lattice. */
	void createDiatonicLatticeGraphCellsForAllLayers()
	{
		// With no sequence, this returns before the clear, so the previous cells are left as they
		// were.
		if (m_sequence == null)
		{
			return;
		}
		
		int nLayers = m_sequence.getConcatenation().getNumberOfLayers();
		
		m_vDiatonicLatticeGraphCellLayers.clear();
		m_sequence.getChords().size();
		
		for (int i = 0; i < nLayers; i++)
		{
			Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(i);
	
			m_vDiatonicLatticeGraphCellLayers.add(vLayer);
		}	
	}

	
	/** Get the number and content of chord graph cells when one or more layers have changed.*/
	void updateDiatonicLatticeLayerChordGraphCells(Vector<Vector<Integer>> vLayerChordNumbersSelected, Vector<Integer> vLayerNumbersToBeRemoved)
	{
		int nLayers = m_vDiatonicLatticeGraphCellLayers.size(); 
		int iShallowestLayerUpdated = -1;
		// The shallowest layer with a non-empty selection decides where rebuilding starts. Every
		// layer from there down is removed and created again.
		for (int i = 0; i < vLayerChordNumbersSelected.size(); i++)
		{
			if (vLayerChordNumbersSelected.get(i).size() > 0)
			{
				iShallowestLayerUpdated = i;
				break;
			}
		}

		// Lines are cleared before the layer cells they attach to are discarded.
		removeDiatonicLatticeLines();
		
		// Remove any layers below the shallowest one with updated edit(s)
		for (int i = nLayers - 1; i >= iShallowestLayerUpdated; i--)
		{
			m_vDiatonicLatticeGraphCellLayers.removeElementAt(i);
			m_vDiatonicLatticeLayerGraphCells.removeElementAt(i);
		}
		
		// Remove the visibility information for layers that have been eliminated
		for (int i = vLayerNumbersToBeRemoved.size() - 1; i >= 0; i--)
		{
			int iLayerNo = ((Integer)vLayerNumbersToBeRemoved.get(i)).intValue();
			m_vDiatonicLatticeShowHideLayers.removeElementAt(iLayerNo);
		}
		
		// Create new graph cells for all the layers that have changed
		nLayers = m_sequence.getConcatenation().getNumberOfLayers();
		for (int i = iShallowestLayerUpdated; i < nLayers; i++)
		{
			Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(i);

			m_vDiatonicLatticeGraphCellLayers.add(vLayer);
		}
	}
	
	
	/** insertDiatonicLatticeLayerChordGraphCells shifts down the layer(s) from iLayerNo, and then populates
	 * m_vDiatonicLatticeGraphCellLayers with the layer at position iLayerNo. */
	void insertDiatonicLatticeLayerChordGraphCells(int iLayerNo)
	{
		// Layer 0 can never be inserted or refilled here. Valid numbers run from 1 to the current
		// layer count, where the count itself means appending.
		if ((iLayerNo <= 0) || (iLayerNo > m_vDiatonicLatticeGraphCellLayers.size()))
		{
			System.out.println("ERROR: JFrameSolvalor.insertDiatonicLatticeLayerChordGraphCells - invalid layer number");
			return;
		}
		
		if (m_vDiatonicLatticeGraphCellLayers.size() == iLayerNo)
		{
			// There are no cascading changes if we are adding at the end
			Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
			
			m_vDiatonicLatticeGraphCellLayers.add(vLayer);
			m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
		}
		else
		{
			// Remove all layers from iLayerNo downward.
			int nLayers = m_vDiatonicLatticeGraphCellLayers.size();
			// Layers from the insertion point on are dropped and built again, because each one is
			// created from its index and its position in the concatenation has moved down by one.
			for (int i = nLayers - 1; i >= iLayerNo; i--)
			{
				m_vDiatonicLatticeGraphCellLayers.removeElementAt(i);
			}

			Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
			m_vDiatonicLatticeGraphCellLayers.add(vLayer);

			// Add back in the layers that were removed, shifting them down 
			for (int i = iLayerNo + 1; i <= nLayers; i++)
			{
				vLayer = createDiatonicLatticeGraphCellsForLayer(i);
				
				m_vDiatonicLatticeGraphCellLayers.add(vLayer);
			}

			// A newly inserted layer starts out visible.
			m_vDiatonicLatticeShowHideLayers.insertElementAt(new Boolean(true), iLayerNo);
		}		
	}


	/** addChordsGraphCellsToDiatonicLatticeLayer populate m_vDiatonicLatticeGraphCellLayers with the layer at position iLayerNo. */
	void addChordsGraphCellsToDiatonicLatticeLayer(int iLayerNo)
	{
		if ((iLayerNo <= 0) || (iLayerNo > m_vDiatonicLatticeGraphCellLayers.size()))
		{
			System.out.println("ERROR: JFrameSolvalor.addChordsGraphCellsToDiatonicLatticeLayer - invalid layer number");
			return;
		}
		
		if (m_vDiatonicLatticeGraphCellLayers.size() == iLayerNo)
		{
			// There are no cascading changes if we are adding at the end
			Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
			
			m_vDiatonicLatticeGraphCellLayers.add(vLayer);
			m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
		}
		else
		{
			Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
			// This replaces the layer in place. No other layer moves, and its visibility flag is
			// kept.
			m_vDiatonicLatticeGraphCellLayers.setElementAt(vLayer, iLayerNo);
		}		
	}


	/** This method returns the upper left starting point for a chord. This method also serves as 
	 * returning the upper left corner (point) of one column of a chord within the diatonic lattice panel.
	 */
	Point getDiatonicLatticeStartingPointForChord(int iLayerNo, int iChordNo)
	{
		int x = DL_POINT_LEFT_TOP.x;
		int y = DL_POINT_LEFT_TOP.y;
		
		int nVisibleLayers = 0;
		for (int i = 0; i < iLayerNo; i++)
		{
			if (m_vDiatonicLatticeShowHideLayers.get(i).booleanValue())
			{
				nVisibleLayers++;
			}
		}
		
		int iXOffsetLayerCell =  3 + DL_DIMENSION_LAYER_LABEL.width + 3; 
		int iYOffsetLayerCell =  3;
		// Columns are 50 px apart (10 + 40), and 30 px on the left is left for the layer label.
		// For example, chord 2 starts at x = 10 + 100 + 30 = 140.
		x += (10 + DL_DIMENSION_CHORD.width) * iChordNo + iXOffsetLayerCell;
		// Only visible layers above this one move it down, 190 px each (30 + 154 + 6). With one
		// visible layer above, y = 10 + 190 + 3 = 203. A hidden layer therefore takes no vertical
		// space.
		y += (30 + DL_DIMENSION_CHORD.height + iYOffsetLayerCell * 2) * nVisibleLayers + iYOffsetLayerCell;
		return new Point(x, y);
	}


	/** This method returns the bounds (rectangle) of a chord for a given layer and chord number. */
	Rectangle getDiatonicLatticeBoundsForChord(int iLayerNo, int iChordNo)
	{
		Point pointStart = getDiatonicLatticeStartingPointForChord(iLayerNo, iChordNo);
		return new Rectangle(pointStart.x, pointStart.y, DL_DIMENSION_CHORD.width,
			DL_DIMENSION_CHORD.height);
	}

	
	/** This method returns the bounds (rectangle) of a new note within a chord. The lowest note in
	 * the chord has a step class number of 0, and the one above it would have a step class number
	 * of one higher than the previous one. Notes are shifted by the rotation of the layer's diatonic lattice. 
	 */
	Rectangle getDiatonicLatticeBoundsForNote(int iLayerNo, int iChordNo, Note note)
	{
		Point pointStart = getDiatonicLatticeStartingPointForChord(iLayerNo, iChordNo);
		int x = pointStart.x + 4;
		
		int iRotation = m_sequence.getConcatenation().getDiatonicLattice(iLayerNo).getRotation();
		// The layer's rotation is subtracted here to pick the row. For example, step class 2 with
		// rotation 3 gives (2 - 3 + 7) % 7 = 6, the top row, and step class 3 with rotation 3
		// gives row 0, the bottom.
		int iYPos = (note.getStepClassNumber() - iRotation + 7) % 7;
		
		// Rows are 16 + 4 - 1 = 19 px apart, below a 20 px header (2 + 12 + 2 + 4). Row 6 sits at
		// y + 20 and row 0 at y + 134, so its bottom at y + 150 stays inside the 154 px chord
		// height.
		int y = pointStart.y + 2 + DL_DIMENSION_CHORD_LABEL.height + 2+ 4 + (DL_DIMENSION_NOTE.height + 4 - 1) * (6 - iYPos);
		
		return new Rectangle(x, y, DL_DIMENSION_NOTE.width, DL_DIMENSION_NOTE.height);
	}
	
	
	Rectangle getDiatonicLatticeBoundsForChordLabel(int iLayerNo, int iChordNo)
	{
		Point pointStart = getDiatonicLatticeStartingPointForChord(iLayerNo, iChordNo);
		pointStart.x += 4;
		pointStart.y += 2;
		return new Rectangle(pointStart.x, pointStart.y, DL_DIMENSION_CHORD_LABEL.width,
			DL_DIMENSION_CHORD_LABEL.height);
	}


	// End of diatonic lattice section

	
	private void initializeTonnetzJGraph()
	{
		// A graph is built only once. Later calls just redraw it.
		if (m_jgTonnetz != null)
		{
			redrawTonnetzJGraph();
			return;
		}
			
		GraphModel model = new DefaultGraphModel();
		GraphLayoutCache view = new GraphLayoutCache(model,new DefaultCellViewFactory());		
		m_jgTonnetz = new JGraph(model, view);		

		updateNumberVisibleGrids(2);
		
		// The y axis is flipped so that Tonnetz y values grow upward on screen.
		m_atScaleTransform = AffineTransform.getScaleInstance(1.0, -1.0);
		
		redrawTonnetzJGraph();
		// The coordinate system is updated between two redraws, and the second redraw shows the
		// graph in the updated coordinates.
		updateTonnetzCoordinateSystem();		
		redrawTonnetzJGraph();

		if (m_sequence == null)
		{
			return;
		}
		
	}

	public double getPixelsPerTonnetzUnit()
	{
		return m_dPixelsPerTonnetzUnit;
	}

	public void popUpShowPFPButton(){
		// setSelected notifies item and change listeners but not action listeners.
		jToggleButtonPFP.setSelected(false);
	}
}
