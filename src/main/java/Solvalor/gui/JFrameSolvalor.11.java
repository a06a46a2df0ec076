package Solvalor.gui;
import Solvalor.ChordSpan;
import Solvalor.PervasivelyFluentPassage;
import Solvalor.Sequence;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

/**
 * Main window with the Tonnetz, diatonic lattice and FPS ring graphs. It keeps their menu items
 * and toolbar buttons in step with the current view.
 */
public class JFrameSolvalor extends JFrame {

    /**
     * Set number of visible grids horizontal
     */
	private int m_nXVisibleGrids = 8;	

	/**
	 * Set number of visible grids vertical
	 */
	private int m_nYVisibleGrids = 6;

	/**
	 * Main Tonnetz Panel
	 */
	private org.jgraph.JGraph m_jgTonnetz = null;

	/**
	 * Diatonic Lattice Panel
	 */
	private org.jgraph.JGraph m_jgDiatonicLattice = null;

	/**
	 * Point Symmetry Filter Panel
	 */
	private org.jgraph.JGraph m_jgFilteredPointSymmetry = null;

	/**
	 * The next two affine transforms are used to transform and retransform the nodes from the mathematical model
	 * (orthogonal arranged points) to a graphical representation in the JGraph (hexagonal grid), or inverse, from 
	 * a graphical representation to a mathematical representation.
	 */
	private AffineTransform m_atScaleTransform;
	/**
	 * Each cell transform copies the scale and concatenates this translation, so points are
	 * translated before they are scaled.
	 */
	private AffineTransform m_atTranslationTransform;

	/**
	 * Stores the edges used to give the user the visual representation of the
	 * diatonic lattice.
	 */
	private Vector<DefaultEdge> m_vDiatonicLatticeLines = new Vector<DefaultEdge>();

    /**
     * A map of the JGraphFPSRing objects holding the fps rings of the image
     */
    private Hashtable<Integer, JGraphFPSRing> m_htFPSRings = new Hashtable<Integer, JGraphFPSRing>();

    /**
     * Constants used as key values in the m_htFPSRings
     */
    final static Integer CHORD_RING_KEY = new Integer(0);
    /**
     * Keys are compared by value, so any Integer 0, 2 or 4 finds these rings. hasMinimumFPSRings
     * needs all three.
     */
    final static Integer DIATONIC_RING_KEY = new Integer(2);
    final static Integer CHROMATIC_RING_KEY = new Integer(4);

	/**
	 * The Sequence this GUI is describing to the user. 
	 */
	Sequence m_sequence = null;

	 /**
     * Dialog for displaying the PFP list
     */
    JDialogShowPFPs m_jDialogShowPFPs = null; 

    private JButton jButtonInsertLayer;
    private JButton jButtonPromoteChords;
    private JButton jButtonRemoveChords;
    private JButton jButtonRemoveSelection;
    private JButton jButtonSelectChord;
    private JCheckBoxMenuItem jCheckBoxMenuItemFunctionBass;
    private JCheckBoxMenuItem jCheckBoxMenuItemRomanNumeral;
    private JCheckBoxMenuItem jCheckBoxMenuItemShowLines;
    private JCheckBoxMenuItem jCheckBoxMenuItemShowPFP;
    private JLabel jLabelRotateLattice;
    private JList jListChords;
    private JMenu jMenuDiatonicLatticeViewContextual;
    private JMenuItem jMenuItemInsertLayer;
    private JMenuItem jMenuItemPromoteChords;
    private JMenuItem jMenuItemRemoveChords;
    private JMenu jMenuTonnetzViewContextual;
    private JRadioButtonMenuItem jRadioButtonMenuItemDiatonicLattice;
    private JRadioButtonMenuItem jRadioButtonMenuItemFPSView;
    private JRadioButtonMenuItem jRadioButtonMenuItemShowNoteNames;
    private JRadioButtonMenuItem jRadioButtonMenuItemShowNumbers;
    private JRadioButtonMenuItem jRadioButtonMenuItemTonnetz;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom100;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom125;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom150;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom200;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom50;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoomCustom;
    private JSlider jSliderChordNumber;
    private JSpinner jSpinnerChordNumber;
    private JSpinner jSpinnerRotateLattice;
    private JToggleButton jToggleButtonDiatonicLatticeView;
    private JToggleButton jToggleButtonFPSRingView;
    private JToggleButton jToggleButtonFunctionBass;
    private JToggleButton jToggleButtonPFP;
    private JToggleButton jToggleButtonPitchClassTimeGraphView;
    private JToggleButton jToggleButtonPitchTimeGraphView;
    private JToggleButton jToggleButtonRomanNumerals;
    private JToggleButton jToggleButtonSelectRange;
    private JToggleButton jToggleButtonShowLines;
    private JToggleButton jToggleButtonShowNoteNames;
    private JToggleButton jToggleButtonShowNumbers;
    private JToggleButton jToggleButtonTonnetzView;
    private JToolBar jToolBarShowHideLayers;


    /**
     * Draws the edges of the passage chosen in the PFP dialog onto the diatonic lattice. Nothing
     * is drawn without a sequence, an open dialog and a selected chord span.
     */
    void drawPFPLines() {

    	if (m_sequence == null) {
    		return;
    	}

    	   //Pervasively Fluent Passage Window
        if ((m_jDialogShowPFPs != null) && (m_jDialogShowPFPs.getSelectedPFPChordSpan() != null))
        {
        	ChordSpan chordSpan = (ChordSpan) m_jDialogShowPFPs.getSelectedPFPChordSpan();
        	int iLayer = m_jDialogShowPFPs.getSelectedLayer();

        	// The span's start and end chord numbers pick the passage within the lattice of the
        	// selected layer.
        	PervasivelyFluentPassage pfp =
        		m_sequence.getConcatenation().getDiatonicLattice(iLayer).getPFP(
        				chordSpan.getStartChordNumber(), chordSpan.getEndChordNumber());

        	// The field is replaced by the new edges before they are inserted, so it holds only
        	// the lines of the latest passage.
        	m_vDiatonicLatticeLines = createDiatonicLatticePFPLines(pfp, iLayer);

        	m_jgDiatonicLattice.getGraphLayoutCache().insert(m_vDiatonicLatticeLines.toArray());
        }
    }

    /**
     * Removes every cell from the diatonic lattice graph, nodes and lines alike. Does nothing
     * before that graph exists.
     */
    void clearDiatonicLatticeGraphCells() {

        if (m_jgDiatonicLattice != null)
        {
            CellView[] rgcellView = m_jgDiatonicLattice.getGraphLayoutCache().getCellViews();
            Object[] rgcells = m_jgDiatonicLattice.getGraphLayoutCache().getCells(rgcellView); 

            m_jgDiatonicLattice.getGraphLayoutCache().remove(rgcells);
	    }
    }

    void redrawTonnetzJGraph() {

        // Must run first: the origin below is measured in pixels per Tonnetz unit, so a stale
        // value would misplace every node.
        updatePixelsPerTonnetzUnit();

        //collect all existent UI elements of the graph to reposition them
        CellView[] rgcellView = m_jgTonnetz.getGraphLayoutCache().getCellViews();
        Object[] rgcells = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);

        // Integer division happens before the multiply. With 8 by 6 visible grids the origin is
        // (4, -3) Tonnetz units in pixels. An odd count such as 7 truncates to 3, dropping the
        // half grid.
        double dOriginY = -m_nYVisibleGrids / 2 * getPixelsPerTonnetzUnit();
        double dOriginX = m_nXVisibleGrids / 2 * getPixelsPerTonnetzUnit();

        // The translation is rebuilt on every redraw. Flooring keeps the origin on whole pixels,
        // since cell bounds end up as integer rectangles.
        m_atTranslationTransform = AffineTransform.getTranslateInstance(
                Math.floor(dOriginX),
                Math.floor(dOriginY));

        // Must follow the new translation, because the node positions are recomputed from it.
        updateNodesGraphicsCoordinates(rgcells);
    }

    /**
     * Only IDs 2 (Tonnetz) and 3 (diatonic lattice) have a contextual menu; other IDs are ignored.
     */
    void setMenuVisible(int iMenuID, boolean bVisible) 
    {
    	switch (iMenuID) 
    	{
    	case 2:		
    		jMenuTonnetzViewContextual.setVisible(bVisible);
    		break;
    	case 3: 	
    		jMenuDiatonicLatticeViewContextual.setVisible(bVisible);
    		break;
    	default:
    		break;
    	}
    }
    
    void setMenuToolbarButtonsConsistency(int iMenuID) 
    {

    }
    
    
	/**
	 * Disables or deselects the menu items and toolbar buttons for view iMenuID
	 * @param iMenuID - menu ID
	 */
    void setMenuToolbarButtonsDisabled(int iMenuID)
    {
    	// IDs 2 to 4 are views and disable their controls. 10, 11, 14 and 15 only deselect a
    	// paired menu item and toolbar button. Other IDs do nothing.
    	switch (iMenuID)
    	{
		// Restores the percentage labels that the Tonnetz view replaces with zoom levels, and
		// re-enables custom zoom.
		case 2:
			setMenuVisible(iMenuID, false);		

			jToggleButtonShowNoteNames.setEnabled(false);
			jToggleButtonShowNumbers.setEnabled(false);
			
			//stateless menu items 			
			jRadioButtonMenuItemZoom100.setText("100%");
			jRadioButtonMenuItemZoom125.setText("125%");
			jRadioButtonMenuItemZoom150.setText("150%");
			jRadioButtonMenuItemZoom200.setText("200%");
			jRadioButtonMenuItemZoom50.setText("50%");			
			jRadioButtonMenuItemZoomCustom.setEnabled(true);
		   
			//toolbar
			jButtonSelectChord.setEnabled(false);
			jButtonRemoveSelection.setEnabled(false);
			jToggleButtonSelectRange.setEnabled(false);    		    
			jListChords.setEnabled(false);    		    
			break;
		case 3:
			setMenuVisible(iMenuID, false);		
			
			jToggleButtonShowNoteNames.setEnabled(false);
			jToggleButtonShowNumbers.setEnabled(false);
			
			jToggleButtonShowLines.setEnabled(false);
			jToggleButtonPFP.setEnabled(false);

			jSpinnerRotateLattice.setEnabled(false);
			jLabelRotateLattice.setEnabled(false);

			jButtonPromoteChords.setEnabled(false);
			jButtonInsertLayer.setEnabled(false);
			jButtonRemoveChords.setEnabled(false);

			jMenuItemPromoteChords.setEnabled(false);
			jMenuItemRemoveChords.setEnabled(false);
			jMenuItemInsertLayer.setEnabled(false);

			jToolBarShowHideLayers.setVisible(false);
			break;
		// setMenuVisible ignores 4, so this only disables the note-name and number toggles.
		case 4:
			setMenuVisible(iMenuID, false);					    	    
			jToggleButtonShowNoteNames.setEnabled(false);
			jToggleButtonShowNumbers.setEnabled(false);
			break;
		case 10:
			jCheckBoxMenuItemRomanNumeral.setSelected(false);
			jToggleButtonRomanNumerals.setSelected(false);
			break;
		case 11:
			jCheckBoxMenuItemFunctionBass.setSelected(false);
			jToggleButtonFunctionBass.setSelected(false);
			break;
		case 14:
			jToggleButtonShowLines.setSelected(false);
			jCheckBoxMenuItemShowLines.setSelected(false);
			break;
		case 15:
			jToggleButtonPFP.setSelected(false);
			jCheckBoxMenuItemShowPFP.setSelected(false);
			break;
		default:
			break;
    	}		    			
    	
    }
    
    /**
     * View IDs are 0 pitch-time, 1 pitch-class-time, 2 Tonnetz, 3 diatonic lattice and 4 FPS ring.
     * The first selected button in this order wins.
     */
    int getCurrentView() {
        if (jToggleButtonPitchTimeGraphView.isSelected()) 
        {
        	return 0;
		}
	
        if (jToggleButtonPitchClassTimeGraphView.isSelected())
        {
        	return 1;
		}
		
        if (jToggleButtonTonnetzView.isSelected())
        {
        	return 2;
		} 
		
        if (jToggleButtonDiatonicLatticeView.isSelected())
        {
        	return 3;
		} 
		
        if (jToggleButtonFPSRingView.isSelected())
        {
        	return 4;
		} 
		
        // With no view button selected, the pitch-time view is reported.
        return 0;			
    }	

    /**
     * Sets all the menu items and toolbar buttons for view iMenuID
     * @param iMenuID - menu ID
     */
    void setMenuToolbarButtonsEnabled(int iMenuID) {

        //update the menu and toolbar state corresponding to the menu views
        switch (iMenuID) {
            // Each view first disables the other views' controls and then enables its own. The
            // order matters because disabling 2 or 3 also disables the shared note-name and number
            // toggles, which views 2, 3 and 4 re-enable afterwards.
            case 0:
                //we disable all the menus
                setMenuToolbarButtonsDisabled(3);
                //we disable all the menus
                setMenuToolbarButtonsDisabled(2);

                //this is here to refresh the current view
                jToggleButtonPitchTimeGraphView.setSelected(true);

                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            case 1:
                //we disable all the menus
                setMenuToolbarButtonsDisabled(3);
                //we disable all the menus
                setMenuToolbarButtonsDisabled(2);

                jSpinnerRotateLattice.setEnabled(true);

                // Entering this view always resets the lattice rotation to 0.
                jSpinnerRotateLattice.setValue(new Integer(0));

                jLabelRotateLattice.setEnabled(true);

                //this is here to refresh the current view
                jToggleButtonPitchClassTimeGraphView.setSelected(true);

                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            // Disabling 3 here turns off the note-name and number toggles, so they are re-enabled
            // just below.
            case 2:
                setMenuVisible(iMenuID, true);

                //we disable all the menus
                setMenuToolbarButtonsDisabled(3);

                jToggleButtonShowNoteNames.setEnabled(true);
                jToggleButtonShowNumbers.setEnabled(true);

                //this is here to refresh the current view
                jToggleButtonTonnetzView.setSelected(true);

                //select radiomenu item
                jRadioButtonMenuItemTonnetz.setSelected(true);

                //Tonnetz
                jRadioButtonMenuItemZoom100.setText("Zoom Level 2");
                jRadioButtonMenuItemZoom125.setText("Zoom Level 3");
                jRadioButtonMenuItemZoom150.setText("Zoom Level 4");
                jRadioButtonMenuItemZoom200.setText("Zoom Level 5");
                jRadioButtonMenuItemZoom50.setText("Zoom Level 1");
                jRadioButtonMenuItemZoomCustom.setEnabled(false);

                jButtonSelectChord.setEnabled(true);
                jButtonRemoveSelection.setEnabled(true);
                jToggleButtonSelectRange.setEnabled(true);
                jListChords.setEnabled(true);

                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            // Disabling 2 restores the percentage zoom labels and disables the chord list and
            // selection buttons before the lattice controls are enabled.
            case 3:
                setMenuVisible(iMenuID, true);

                //we disable all the menus
                setMenuToolbarButtonsDisabled(2);

                jToggleButtonShowNoteNames.setEnabled(true);
                jToggleButtonShowNumbers.setEnabled(true);

                jToggleButtonShowLines.setEnabled(true);
                jToggleButtonPFP.setEnabled(true);

                jSpinnerRotateLattice.setEnabled(true);

                jLabelRotateLattice.setEnabled(true);

                jButtonPromoteChords.setEnabled(true);
                jButtonInsertLayer.setEnabled(true);
                jButtonRemoveChords.setEnabled(true);

                jMenuItemPromoteChords.setEnabled(true);
                jMenuItemRemoveChords.setEnabled(true);
                jMenuItemInsertLayer.setEnabled(true);

                jToggleButtonDiatonicLatticeView.setSelected(true);

                jRadioButtonMenuItemDiatonicLattice.setSelected(true);

                jToolBarShowHideLayers.setVisible(true);
                break;
            case 4:
                setMenuVisible(iMenuID, true);

                //we disable all the menus
                setMenuToolbarButtonsDisabled(3);
                //we disable all the menus
                setMenuToolbarButtonsDisabled(2);

                jToggleButtonShowNoteNames.setEnabled(true);
                jToggleButtonShowNumbers.setEnabled(true);

                jToggleButtonFPSRingView.setSelected(true);
                jRadioButtonMenuItemFPSView.setSelected(true);

                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            // IDs 10 to 15 select a paired menu item and toolbar button so both show the same
            // state.
            case 10:
                jCheckBoxMenuItemRomanNumeral.setSelected(true);
                jToggleButtonRomanNumerals.setSelected(true);
                break;
            case 11:
                jCheckBoxMenuItemFunctionBass.setSelected(true);
                jToggleButtonFunctionBass.setSelected(true);
                break;
            case 12:
                jToggleButtonShowNoteNames.setSelected(true);
                jRadioButtonMenuItemShowNoteNames.setSelected(true);
                break;
            case 13:
                jToggleButtonShowNumbers.setSelected(true);
                jRadioButtonMenuItemShowNumbers.setSelected(true);
                break;
            case 14:
                jToggleButtonShowLines.setSelected(true);
                jCheckBoxMenuItemShowLines.setSelected(true);
                break;
            case 15:
                jToggleButtonPFP.setSelected(true);
                jCheckBoxMenuItemShowPFP.setSelected(true);
                break;
            default:
                break;
        }

    }

    JGraph getTonnetzJGraph() {
        return m_jgTonnetz;
    }

    JGraph getDiatonicLatticeJGraph() {
        return m_jgDiatonicLattice;
    }

    JGraph getFPSViewJGraph() {
        return m_jgFilteredPointSymmetry;
    }


    /**
     * Moves a cell's top-left corner from graph pixels back to model coordinates with the inverse
     * of the given transform.
     */
    void inverseTransformCell(
        DefaultGraphCell graphCell,
        AffineTransform atTranslationTransform)
        throws NoninvertibleTransformException {

        // Both fields must be set, even though only the passed transform is applied. Otherwise the
        // cell is left unchanged and only a message is printed.
        if ((m_atTranslationTransform == null) || (m_atScaleTransform == null))
        {
            System.out.println("m_atCartesianTransform is null. Transformation cannot be done.");

        }
        else
        {
            //the extent is actually a rectangle in the graph cell			
            Class clObj = graphCell.getClass();
            String sClassName = clObj.getName();
            // Matches on the runtime class name, so DefaultGraphCell qualifies but DefaultEdge,
            // whose name lacks "GraphCell", is left where it is.
            if (sClassName.indexOf("GraphCell") != -1)
            {
                Rectangle2D rectangle2D = GraphConstants.getBounds(graphCell.getAttributes());

                // Rounding to an integer Rectangle drops fractional positions. Only the top-left
                // corner is mapped and the size is kept, so the scale never resizes a cell.
                Rectangle rect = rectangle2D.getBounds();

                //the left-up corner
                Point pt = (Point) rect.getLocation();
                Point ptNew = new Point();

                atTranslationTransform.inverseTransform(pt, ptNew);

                GraphConstants.setBounds(graphCell.getAttributes(),
                    new Rectangle(ptNew, rect.getSize()));


            }
        }
    }

    /**
     * Moves a cell's top-left corner from model coordinates to graph pixels with the given
     * transform. The cell size is kept.
     */
    void transformCell(
        DefaultGraphCell graphCell,
        AffineTransform atTranslationTransform) {

        if ((m_atTranslationTransform == null) || (m_atScaleTransform == null))
        {
            System.out.println("m_atCartesianTransform is null. Transformation cannot be done.");

        }
        else
        {
            //the extent is actually a rectangle in the graph cell			
            Class clObj = graphCell.getClass();
            String sClassName = clObj.getName();
            if (sClassName.indexOf("GraphCell") != -1)
            {
                Rectangle2D rectangle2D = GraphConstants.getBounds(graphCell.getAttributes());

                Rectangle rect = rectangle2D.getBounds();

                //the left-up corner
                Point pt = (Point) rect.getLocation();
                Point ptNew = new Point();

                atTranslationTransform.transform(pt, ptNew);

                GraphConstants.setBounds(graphCell.getAttributes(),
                    new Rectangle(ptNew, rect.getSize()));

            }
        }
    }

    /**
     * Applies the inverse transform to an array of graph nodes
     * (transforms hexagonal-grid coordinates to Tonnetz coordinates).
     */
    void inverseTransformCellArray(Object[] rdgCells) {
        //apply a transform to the points which belong to the grid
        AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
        // The copy leaves m_atScaleTransform unchanged. After concatenate, the combined transform
        // translates a point first and then scales it, so the inverse undoes the scale first.
        atTranslationTransform.concatenate(m_atTranslationTransform);            

        try {
            // One non-invertible transform, such as a zero scale, ends the whole loop. Cells
            // already processed keep their new bounds and the rest stay as they were.
            for (int i = 0; i < rdgCells.length; i++)
            {
                inverseTransformCell((DefaultGraphCell) rdgCells[i], atTranslationTransform);
            }
        } catch(java.awt.geom.NoninvertibleTransformException e) {
            System.out.println("NoninvertibleTransformException thrown");            		
        }
    }

    /**
     * Maps cells from model to pixel coordinates, then makes them visible in the Tonnetz graph's
     * layout cache.
     */
    void transformCellArray(Object[] rdgCells) {
        //apply a transform to the points which belong to the grid
        AffineTransform atTranslationTransform =
            new AffineTransform(m_atScaleTransform);

        // Same composition as inverseTransformCellArray (translate, then scale), so the two
        // methods map a cell corner back and forth, up to integer rounding.
        atTranslationTransform.concatenate(m_atTranslationTransform);

        for (int i = 0; i < rdgCells.length; i++)
        {
            // Every element must be a DefaultGraphCell or the cast throws ClassCastException.
            transformCell((DefaultGraphCell) rdgCells[i], atTranslationTransform);
        }

        //show the transformed cells
        m_jgTonnetz.getGraphLayoutCache().setVisible(
            rdgCells, true);
    }

    /**
     * True only when keys 0, 2 and 4 all map to a ring.
     */
    boolean hasMinimumFPSRings() {

        JGraphFPSRing fpsRing = null;

        fpsRing = (JGraphFPSRing) m_htFPSRings.get(CHORD_RING_KEY);

        if (fpsRing == null) {
            return false;
        }

        fpsRing = (JGraphFPSRing) m_htFPSRings.get(DIATONIC_RING_KEY);

        if (fpsRing == null) {
            return false;
        }

        fpsRing = (JGraphFPSRing) m_htFPSRings.get(CHROMATIC_RING_KEY);

        if (fpsRing == null) {
            return false;
        }

        return true;
    }
}
