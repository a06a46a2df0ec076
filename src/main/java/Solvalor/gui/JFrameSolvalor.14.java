package Solvalor.gui;
import Solvalor.Meter;
import Solvalor.Note;
import Solvalor.Sequence;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.jgraph.JGraph;
import org.jgraph.event.GraphSelectionEvent;
import org.jgraph.event.GraphSelectionListener;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;

public class JFrameSolvalor extends JFrame {

    /**
     * One shared border instance; setting it back on a cell is what marks that cell as not
     * highlighted.
     */
    static final Border DEFAULT_CHORD_BORDER = new LineBorder(Color.DARK_GRAY, 1, false);
    private float m_fPixelsPerTick = -1;
    /** Vector of Vectors of DefaultGraphCells.  The structure is that we have a vector for each level in the diatonic lattice.  These vectors are made up of vectors which contain the DefaultGraphCell objects representing the chords and which actually get inserted into the JGraph. */
    private Vector<Vector<Vector<DefaultGraphCell>>> m_vDiatonicLatticeGraphCellLayers = new Vector<>();
    /**
     * Indexed by chord number; the selection code relies on index equal to getOriginalChordNo().
     */
    private Vector<ChordGraphCell> m_vPitchTimeGraphChordGraphCells = new Vector<>();
    private Vector<ChordGraphCell> m_vPitchClassTimeGraphChordGraphCells = new Vector<>();
    private int[] m_iaMeasureStartCoordinates = null;

    /** JGraph for the diatonic lattice. */
    private JGraph m_jgDiatonicLattice = null;
    private JGraph m_jgPitchTimeGraph = null;
    private JGraph m_jgPitchClassTimeGraph = null;
    /** Vector of Booleans indicating whether or not we currently want to show a layer in the diatonic lattice. */
    private Vector<Boolean> m_vDiatonicLatticeShowHideLayers = new Vector<>();
    /** This is the Sequence which is being shown in this frame.  */
    Sequence m_sequence = null;

    private JScrollPane jScrollPanejGraph;
    private JToolBar jToolBarShowHideLayers;

    
    private void initializePitchTimeGraphJGraph() {

        jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        GraphModel model = new DefaultGraphModel();
        GraphLayoutCache view = new GraphLayoutCache(model, new DefaultCellViewFactory());
        // An existing graph is kept; the model and view built above are used only when the graph
        // is created here.
        if (m_jgPitchTimeGraph == null) {
            m_jgPitchTimeGraph = new JGraph(model, view);
        }

        m_jgPitchTimeGraph.getSelectionModel().addGraphSelectionListener(new GraphSelectionListener() {

            public void valueChanged(GraphSelectionEvent e) {
                // This listener reacts only while the pitch-time view (0) is current. Selections
                // made in this graph by synchronizeChordSelectionInViews from another view then do
                // not start a second round of synchronizing.
                if (getCurrentView() != 0) {
                    return;
                }
                Object[] rgObj = e.getCells();
                boolean bGood = false;
                for (int i = 0; i < rgObj.length; i++) {
                    if (rgObj[i] instanceof ChordGraphCell) {
                        bGood = true;
                    }
                }
                // Events that change only note cells are ignored, including those fired when note
                // cells are added to the selection below.
                if (bGood) {
                    // e.getCells() holds both newly selected and newly deselected cells. All of
                    // them are reset first, then the model's current selection is highlighted
                    // again, so the order of these two calls matters.
                    setPitchTimeGraphCellsUnselected(rgObj);
                    Object[] rgSelectedObject = m_jgPitchTimeGraph.getSelectionCells();
                    setPitchTimeGraphCellsSelected(rgSelectedObject);
                    synchronizeChordSelectionInViews(rgObj, rgSelectedObject);
                    refreshGraphCells(m_jgPitchTimeGraph);
                }
            }
        });

        resizePitchTimeGraphView();
        initializePitchTimeGraphView();
        getProgressDialog().addWorkDone(85);
    }

    /**
     * cellViewsChanged followed by refresh makes attribute changes such as borders visible without
     * rebuilding the graph.
     */
    void refreshGraphCells(JGraph jgraph) {
        CellView[] rgcellView = jgraph.getGraphLayoutCache().getCellViews();
        jgraph.getGraphLayoutCache().cellViewsChanged(rgcellView);
        jgraph.getGraphLayoutCache().refresh(rgcellView, true);
    }

    void setPitchTimeGraphCellsSelected(Object[] rgObj) {

        for (int i = 0; i < rgObj.length; i++) {
            if (rgObj[i] instanceof ChordGraphCell) {
                ChordGraphCell cgcSelected = (ChordGraphCell) rgObj[i];
                // The chord number is used as an index into m_vPitchTimeGraphChordGraphCells,
                // which holds one cell per chord in chord order.
                int iChordIndex = ((ChordGraphCell) rgObj[i]).getOriginalChordNo();
                m_jgPitchTimeGraph.addSelectionCell(cgcSelected);
                Vector<DefaultGraphCell> vNoteGraphCells = cgcSelected.getGraphCellsOfNotes();

                // The slider follows only the last element of the array, so it moves once per
                // call.
                if (i == rgObj.length - 1) {
                    updateChordSelectionSlider(iChordIndex);
                }

                // now get the notes of earlier chords which extend into this one.
                // this is because we also want these highlighted
                outer:
                for (int j = iChordIndex - 1; j >= 0 && vNoteGraphCells.size() < cgcSelected.getChord().getNotes().size(); j--) {
                    // Walks back through earlier chords and picks up notes still sounding when
                    // this chord starts. It stops once the highlighted notes reach this chord's
                    // note count.
                    ChordGraphCell cgcTmp = m_vPitchTimeGraphChordGraphCells.get(j);
                    Vector<DefaultGraphCell> vNoteGraphCellTmp = cgcTmp.getGraphCellsOfNotes();
                    long lStartTimeChord = cgcSelected.getChord().getStartTime();
                    for (int k = 0; k < vNoteGraphCellTmp.size(); k++) {
                        Note note = ((NoteGraphCell) vNoteGraphCellTmp.get(k)).getNote();
                        // Strictly greater: a note ending at tick 480 does not count as sounding
                        // into a chord that starts at 480.
                        if (note.getEndTime() > lStartTimeChord) {
                            vNoteGraphCells.add((NoteGraphCell) vNoteGraphCellTmp.get(k));
                            if (vNoteGraphCells.size() >= cgcSelected.getChord().getNotes().size()) {
                                break outer;
                            }
                        }
                    }
                }
                
                m_jgPitchTimeGraph.addSelectionCells(vNoteGraphCells.toArray());
                for (int j = 0; j < vNoteGraphCells.size(); j++) {
                    ((NoteGraphCell) vNoteGraphCells.get(j)).getNote();
                }
            } else if (rgObj[i] instanceof NoteGraphCell) {
                ((NoteGraphCell) rgObj[i]).getNote();
            }
        }

    }

    /**
     * Same procedure as setPitchTimeGraphCellsSelected, applied to the pitch-class-time graph and
     * its cell vector.
     */
    void setPitchClassTimeGraphCellsSelected(Object[] rgObj) {

        for (int i = 0; i < rgObj.length; i++) {
            if (rgObj[i] instanceof ChordGraphCell) {
                ChordGraphCell cgcSelected = (ChordGraphCell) rgObj[i];
                int iChordIndex = ((ChordGraphCell) rgObj[i]).getOriginalChordNo();
                m_jgPitchClassTimeGraph.addSelectionCell(cgcSelected);
                Vector<DefaultGraphCell> vNoteGraphCells = cgcSelected.getGraphCellsOfNotes();

                if (i == rgObj.length - 1) {
                    updateChordSelectionSlider(iChordIndex);
                }

                // now get the notes of earlier chords which extend into this one.
                // this is because we also want these highlighted
                outer:
                for (int j = iChordIndex - 1; j >= 0 && vNoteGraphCells.size() < cgcSelected.getChord().getNotes().size(); j--) {
                    ChordGraphCell cgcTmp = m_vPitchClassTimeGraphChordGraphCells.get(j);
                    Vector<DefaultGraphCell> vNoteGraphCellTmp = cgcTmp.getGraphCellsOfNotes();
                    long lStartTimeChord = cgcSelected.getChord().getStartTime();
                    for (int k = 0; k < vNoteGraphCellTmp.size(); k++) {
                        Note note = ((NoteGraphCell) vNoteGraphCellTmp.get(k)).getNote();
                        if (note.getEndTime() > lStartTimeChord) {
                            vNoteGraphCells.add((NoteGraphCell) vNoteGraphCellTmp.get(k));
                            if (vNoteGraphCells.size() >= cgcSelected.getChord().getNotes().size()) {
                                break outer;
                            }
                        }
                    }
                }
                
                m_jgPitchClassTimeGraph.addSelectionCells(vNoteGraphCells.toArray());
                for (int j = 0; j < vNoteGraphCells.size(); j++) {
                    ((NoteGraphCell) vNoteGraphCells.get(j)).getNote();
                }
            } else if (rgObj[i] instanceof NoteGraphCell) {
                ((NoteGraphCell) rgObj[i]).getNote();
            }
        }

    }

    /**
     * Mirrors a selection change into the views other than the current one, matching cells across
     * views by original chord number.
     */
    void synchronizeChordSelectionInViews(Object[] rgUnselectedObject, Object[] rgSelectedObject) {

        int iCurrentView = getCurrentView();
        
        Vector<ChordGraphCell> vSelectedPitchTimeChordGraphCells = new Vector<>();
        Vector<ChordGraphCell> vSelectedPitchClassTimeChordGraphCells = new Vector<>();
        Vector<ChordGraphCell> vSelectedDiatonicLatticeChordGraphCells = new Vector<>();
        Vector<ChordGraphCell> vUnselectedPitchTimeChordGraphCells = new Vector<>();
        Vector<ChordGraphCell> vUnselectedPitchClassTimeChordGraphCells = new Vector<>();
        Vector<ChordGraphCell> vUnselectedDiatonicLatticeChordGraphCells = new Vector<>();
        // A view counts as available only once its chord cells exist. The get(iChordIndex) calls
        // below assume each chord number is a valid index in every available view.
        boolean bPTGViewAvailable = m_vPitchTimeGraphChordGraphCells != null && m_vPitchTimeGraphChordGraphCells.size() > 0;
        boolean bPCTGViewAvailable = m_vPitchClassTimeGraphChordGraphCells != null && m_vPitchClassTimeGraphChordGraphCells.size() > 0;
        boolean bDLViewAvailable = m_vDiatonicLatticeGraphCellLayers != null && m_vDiatonicLatticeGraphCellLayers.size() > 0 && m_vDiatonicLatticeGraphCellLayers.get(0).size() > 0;

        for (int i = 0; i < rgUnselectedObject.length; i++) {
            if (rgUnselectedObject[i] instanceof ChordGraphCell) {
                ChordGraphCell cgcSelected = (ChordGraphCell) rgUnselectedObject[i];
                int iChordIndex = ((ChordGraphCell) rgUnselectedObject[i]).getOriginalChordNo();
                if (bPTGViewAvailable) {
                    vUnselectedPitchTimeChordGraphCells.add(m_vPitchTimeGraphChordGraphCells.get(iChordIndex));
                }
                if (bPCTGViewAvailable) {
                    vUnselectedPitchClassTimeChordGraphCells.add(m_vPitchClassTimeGraphChordGraphCells.get(iChordIndex));
                }
                if (bDLViewAvailable) {
                    // Layer 0 of the lattice stands for the chord in every view. Cells in other
                    // layers are not synchronized here.
                    vUnselectedDiatonicLatticeChordGraphCells.add(getDiatonicLatticeChordGraphCellInLayer(0, iChordIndex));
                }

            }
        }
        for (int i = 0; i < rgSelectedObject.length; i++) {
            if (rgSelectedObject[i] instanceof ChordGraphCell) {
                ChordGraphCell cgcSelected = (ChordGraphCell) rgSelectedObject[i];
                int iChordIndex = ((ChordGraphCell) rgSelectedObject[i]).getOriginalChordNo();
                if (bPTGViewAvailable) {
                    vSelectedPitchTimeChordGraphCells.add(m_vPitchTimeGraphChordGraphCells.get(iChordIndex));
                }
                if (bPCTGViewAvailable) {
                    vSelectedPitchClassTimeChordGraphCells.add(m_vPitchClassTimeGraphChordGraphCells.get(iChordIndex));
                }
                if (bDLViewAvailable) {
                    vSelectedDiatonicLatticeChordGraphCells.add(getDiatonicLatticeChordGraphCellInLayer(0, iChordIndex));
                }

            }
        }

        // Each case updates the two views other than the current one. The numbers match the guards
        // in the selection listeners: 0 is the pitch-time graph and 3 the diatonic lattice.
        switch (iCurrentView) {
            case 0:
                if (m_jgPitchClassTimeGraph != null) {
                    setPitchClassTimeGraphCellsUnselected(vUnselectedPitchClassTimeChordGraphCells.toArray());
                    setPitchClassTimeGraphCellsSelected(vSelectedPitchClassTimeChordGraphCells.toArray());
                }
                if (m_jgDiatonicLattice != null) {
                    setDiatonicLatticeGraphCellsUnselected(vUnselectedDiatonicLatticeChordGraphCells.toArray());
                    setDiatonicLatticeGraphCellsSelected(vSelectedDiatonicLatticeChordGraphCells.toArray());
                }
                break;
            case 1:
                if (m_jgPitchTimeGraph != null) {
                    setPitchTimeGraphCellsUnselected(vUnselectedPitchTimeChordGraphCells.toArray());
                    setPitchTimeGraphCellsSelected(vSelectedPitchTimeChordGraphCells.toArray());
                }
                if (m_jgDiatonicLattice != null) {
                    setDiatonicLatticeGraphCellsUnselected(vUnselectedDiatonicLatticeChordGraphCells.toArray());
                    setDiatonicLatticeGraphCellsSelected(vSelectedDiatonicLatticeChordGraphCells.toArray());
                }
                break;
            case 3:
                if (m_jgPitchTimeGraph != null) {
                    setPitchTimeGraphCellsUnselected(vUnselectedPitchTimeChordGraphCells.toArray());
                    setPitchTimeGraphCellsSelected(vSelectedPitchTimeChordGraphCells.toArray());
                }
                if (m_jgPitchClassTimeGraph != null) {
                    setPitchClassTimeGraphCellsUnselected(vUnselectedPitchClassTimeChordGraphCells.toArray());
                    setPitchClassTimeGraphCellsSelected(vSelectedPitchClassTimeChordGraphCells.toArray());
                }
                break;
            default:
                break;
        }

    }

    void setPitchTimeGraphCellsUnselected(Object[] rgObj) {
        for (int i = 0; i < rgObj.length; i++) {
            if (rgObj[i] instanceof ChordGraphCell) {
                ChordGraphCell cgcell = (ChordGraphCell) rgObj[i];
                GraphConstants.setBorder(((DefaultGraphCell) rgObj[i]).getAttributes(), DEFAULT_CHORD_BORDER);
                // While this view is current, the changed cells include chords the user just
                // selected, so removing them here would undo that selection. Their note cells are
                // always deselected.
                if (getCurrentView() != 0) {
                    m_jgPitchTimeGraph.removeSelectionCell(rgObj[i]);
                }
                Vector<DefaultGraphCell> vNoteGraphCells = cgcell.getGraphCellsOfNotes();
                for (int j = 0; j < vNoteGraphCells.size(); j++) {
                    GraphConstants.setBorder(vNoteGraphCells.get(j).getAttributes(), DEFAULT_CHORD_BORDER);
                    ((NoteGraphCell) vNoteGraphCells.get(j)).getNote();
                    m_jgPitchTimeGraph.removeSelectionCell(vNoteGraphCells.get(j));
                }
            } else if (rgObj[i] instanceof NoteGraphCell) {
                GraphConstants.setBorder(((DefaultGraphCell) rgObj[i]).getAttributes(), DEFAULT_CHORD_BORDER);
                ((NoteGraphCell) rgObj[i]).getNote();
            }
        }
    }

    void setPitchClassTimeGraphCellsUnselected(Object[] rgObj) {
        for (int i = 0; i < rgObj.length; i++) {
            if (rgObj[i] instanceof ChordGraphCell) {
                ChordGraphCell cgcell = (ChordGraphCell) rgObj[i];
                GraphConstants.setBorder(((DefaultGraphCell) rgObj[i]).getAttributes(), DEFAULT_CHORD_BORDER);
                // Same rule as for the pitch-time graph, with view 1 as the current view.
                if (getCurrentView() != 1) {
                    m_jgPitchClassTimeGraph.removeSelectionCell(rgObj[i]);
                }
                Vector<DefaultGraphCell> vNoteGraphCells = cgcell.getGraphCellsOfNotes();
                for (int j = 0; j < vNoteGraphCells.size(); j++) {
                    GraphConstants.setBorder(vNoteGraphCells.get(j).getAttributes(), DEFAULT_CHORD_BORDER);
                    ((NoteGraphCell) vNoteGraphCells.get(j)).getNote();
                    m_jgPitchClassTimeGraph.removeSelectionCell(vNoteGraphCells.get(j));
                }
            } else if (rgObj[i] instanceof NoteGraphCell) {
                GraphConstants.setBorder(((DefaultGraphCell) rgObj[i]).getAttributes(), DEFAULT_CHORD_BORDER);
                ((NoteGraphCell) rgObj[i]).getNote();
            }
        }
    }

    private void setUpDiatonicLatticeJGraph() {

        GraphModel model = new DefaultGraphModel();
        GraphLayoutCache view = new GraphLayoutCache(model, new DefaultCellViewFactory());
        m_jgDiatonicLattice = new JGraph(model, view);

        m_jgDiatonicLattice.getSelectionModel().addGraphSelectionListener(new GraphSelectionListener() {

            public void valueChanged(GraphSelectionEvent e) {
                if (getCurrentView() != 3) {
                    return;
                }
                Object[] rgObj = e.getCells();
                boolean bGood = false;
                for (int i = 0; i < rgObj.length; i++) {
                    if (rgObj[i] instanceof ChordGraphCell) {
                        bGood = true;
                    }
                }
                if (bGood) {
                    setDiatonicLatticeGraphCellsUnselected(rgObj);
                    Object[] rgSelectedObject = m_jgDiatonicLattice.getSelectionCells();
                    setDiatonicLatticeGraphCellsSelected(rgSelectedObject);
                    synchronizeChordSelectionInViews(rgObj, rgSelectedObject);
                    refreshGraphCells(m_jgDiatonicLattice);
                }
            }
        });

        initializeDiatonicLatticeVectors();
    }

    private void initializeDiatonicLattice() {
        setUpDiatonicLatticeJGraph();

        getProgressDialog().addWorkDone(5);

        // Work done before the lattice is built, used below to measure how much the sub-steps
        // reported themselves.
        int iWorkDone = getProgressDialog().getWorkDone(); // save here for later
        if (m_sequence != null) {
            createDiatonicLatticeGraphCellsForAllLayers();
            addDiatonicLatticeShowHideLayersToolbarButtons();
            redrawDiatonicLatticeJGraph();
            if (!getProgressDialog().isDone()) {
                // Tops this phase up so it reports exactly 80 units whatever the sub-steps added.
                // If they added 30, the remainder is 80 - 30 = 50.
                int iRemainder = 80 - (getProgressDialog().getWorkDone() - iWorkDone);
                getProgressDialog().addWorkDone(iRemainder);
            }
        } else {
            // Without a sequence the full 80 units are still added, so the progress total is the
            // same in both branches.
            getProgressDialog().addWorkDone(80);
        }

    }

    void addDiatonicLatticeShowHideLayersToolbarButtons() {
        if (m_sequence == null) {
            return;
        }
        int nLayers = m_sequence.getConcatenation().getNumberOfLayers();
        // Starts at 1, so the first layer never gets a checkbox. m_vDiatonicLatticeShowHideLayers
        // must hold at least nLayers entries.
        for (int i = 1; i < nLayers; i++) {
            JCheckBox jCheckBoxShowHideLayer = new JCheckBox();
            if (m_vDiatonicLatticeShowHideLayers.get(i)) {
                jCheckBoxShowHideLayer.setSelected(true);
            }
            jCheckBoxShowHideLayer.setVisible(true);
            // The label is the 1-based layer number and is parsed back in
            // jCheckBoxShowHideLayerActionPerformed, so it must stay a plain integer.
            jCheckBoxShowHideLayer.setText((i + 1) + "");
            jCheckBoxShowHideLayer.setToolTipText("Show/Hide Layer " + (i + 1));
            jCheckBoxShowHideLayer.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            jCheckBoxShowHideLayer.setEnabled(true);
            jCheckBoxShowHideLayer.setFocusable(true);
            jCheckBoxShowHideLayer.setHorizontalTextPosition(SwingConstants.RIGHT);
            jCheckBoxShowHideLayer.setMargin(new Insets(5, 2, 5, 2));
            jCheckBoxShowHideLayer.setOpaque(false);
            jCheckBoxShowHideLayer.setVerticalTextPosition(SwingConstants.BOTTOM);
            jCheckBoxShowHideLayer.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    jCheckBoxShowHideLayerActionPerformed(evt);
                }
            });
            jToolBarShowHideLayers.add(jCheckBoxShowHideLayer);
        }
    }

    void jCheckBoxShowHideLayerActionPerformed(ActionEvent evt) {
        JCheckBox jCheckBoxShowHideLayer = (JCheckBox) evt.getSource();
        int iLayerNo = Integer.parseInt(jCheckBoxShowHideLayer.getText());
        // The label is 1-based, so checkbox "2" sets entry 1.
        m_vDiatonicLatticeShowHideLayers.setElementAt(new Boolean(jCheckBoxShowHideLayer.isSelected()), iLayerNo - 1);

        // All layers are rebuilt and the lattice redrawn, so the toggled layer appears or
        // disappears at once.
        createDiatonicLatticeGraphCellsForAllLayers();
        redrawDiatonicLatticeJGraph();

        setNeedsSaving(true);
    }

    void drawPitchClassTimeGraphGraphCells() {
        if (m_sequence == null) {
            return;
        }

        int nChords = m_sequence.getChords().size();
        // The first call builds one cell per chord; later calls only update the existing cells.
        if (m_vPitchClassTimeGraphChordGraphCells.isEmpty()) {

            // The first meter sets the starting scale, so the sequence must contain at least one
            // meter.
            Meter meter = (Meter) m_sequence.getMeters().get(0);
            long lMeterEndTickValue = meter.getEndTime();
            // Both time graphs share m_fPixelsPerTick, computed by the same method.
            updatePitchTimeGraphPixelsPerTick(meter);
            for (int iChordNo = 0; iChordNo < nChords; iChordNo++) {
                ChordGraphCell chordGraphCell = createPitchClassTimeGraphChordGraphCell(iChordNo);

                // lMeterEndTickValue stays at the first meter's end. Every chord ending after it
                // therefore looks up its own meter by start tick and recomputes the scale.
                if (chordGraphCell.getChord().getEndTime() > lMeterEndTickValue) {
                    meter = m_sequence.getMeterContainingTickValue(chordGraphCell.getChord().getStartTime());
                    updatePitchTimeGraphPixelsPerTick(meter);
                }
                // A cell is added only for an index not yet filled, which keeps the vector index
                // equal to the chord number.
                if (!hasElementAt(m_vPitchClassTimeGraphChordGraphCells, iChordNo)) {
                    m_vPitchClassTimeGraphChordGraphCells.add(chordGraphCell);
                }
            }
        } else {
            updatePitchClassTimeGraphGraphCells();
        }
        refreshGraphCells(m_jgPitchClassTimeGraph);
    }

    void updatePitchTimeGraphPixelsPerTick(Meter meter) {
        int iStartMeasureNo = meter.getMeasureNumber();
        
        // the width of the measure is only known when the next measure's start coordinate exists
        if (iStartMeasureNo < m_iaMeasureStartCoordinates.length) {
            // Width of measure N is the gap between the start coordinates at indexes N and N-1, so
            // measure numbers start at 1 and the array must be non-null. With coordinates {0, 120,
            // 240} and measure 1 the width is 120 - 0 = 120 pixels.
            int iWidthMeasure = m_iaMeasureStartCoordinates[iStartMeasureNo] - m_iaMeasureStartCoordinates[iStartMeasureNo - 1];
            int nTickCount = meter.getTicksPerBar();
            // The float cast matters: 120 pixels over 480 ticks per bar gives 0.25 pixels per
            // tick, where integer division would give 0. When the measure is out of range, the
            // previous scale (initially -1) is kept.
            float fPixelsPerTick = iWidthMeasure / (float) nTickCount;
            m_fPixelsPerTick = fPixelsPerTick;
        }
    }

    void drawPitchTimeGraphGraphCells() {
        if (m_sequence == null) {
            return;
        }

        int nChords = m_sequence.getChords().size();
        if (m_vPitchTimeGraphChordGraphCells.isEmpty()) {

            Meter meter = (Meter) m_sequence.getMeters().get(0);
            long lMeterEndTickValue = meter.getEndTime();
            updatePitchTimeGraphPixelsPerTick(meter);
            for (int iChordNo = 0; iChordNo < nChords; iChordNo++) {
                ChordGraphCell chordGraphCell = createPitchTimeGraphChordGraphCell(iChordNo);

                // Same meter handling as in drawPitchClassTimeGraphGraphCells.
                if (chordGraphCell.getChord().getEndTime() > lMeterEndTickValue) {
                    meter = m_sequence.getMeterContainingTickValue(chordGraphCell.getChord().getStartTime());
                    updatePitchTimeGraphPixelsPerTick(meter);
                }
                if (!hasElementAt(m_vPitchTimeGraphChordGraphCells, iChordNo)) {
                    m_vPitchTimeGraphChordGraphCells.add(chordGraphCell);
                }
            }
        } else {
            updatePitchTimeGraphGraphCells();
        }

        refreshGraphCells(m_jgPitchTimeGraph);
    }

    /**
     * True when the index is below the vector's current size.
     */
    boolean hasElementAt(Vector vObject, int iIndex) {
        return iIndex < vObject.size();
    }
    
}
