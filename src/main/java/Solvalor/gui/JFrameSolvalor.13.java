package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Key;
import Solvalor.Note;
import Solvalor.PitchClass;
import Solvalor.Ratio;
import Solvalor.Sequence;
import Solvalor.StepClassSet;

import com.jgraph.layout.JGraphFacade;
import com.jgraph.layout.graph.JGraphSimpleLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.jgraph.JGraph;
import org.jgraph.event.GraphSelectionEvent;
import org.jgraph.event.GraphSelectionListener;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;

public class JFrameSolvalor extends JFrame {
    // The Filtered Point Symmetry Graph and the Pitch class time graph
    private JGraph m_jgPitchClassTimeGraph = null;
    private JGraph m_jgFilteredPointSymmetry = null;

    // Vertex labels for the various rings in the FPS model

    private Hashtable<Integer, Vector<String>> m_htFPSVertexLabels = new Hashtable<Integer, Vector<String>>();
    /**
     * These are keys into m_htFPSVertexLabels. Each getRotationOf method replaces only its own
     * entry.
     */
    static final Integer CHORD_RING_KEY = new Integer(0), NINTH_CHORD_RING_KEY = new Integer(1),
            INFLECTION_RING_KEY = new Integer(3);

    // The analyzed music sequence

    Sequence m_sequence = null;

    /**
     * This must be set before either initialize method runs, because
     * initializePitchClassTimeGraphJGraph dereferences it directly.
     */
    private JScrollPane jScrollPanejGraph;

    /**
     * calculate the rotation of the Inflection Ring based on the pitch class of Ti
     * @param iChordNo : the temporal position of the chord
     */
    double getRotationOfInflectionRing(int iChordNo) {
        // Double.MAX_VALUE means no rotation, and callers have to test for it before using the
        // result as an angle.
        if (m_sequence == null)
            return Double.MAX_VALUE;

        Chord chord = m_sequence.getChord(iChordNo);

        int nIRVertices = getInflectionRingStatus(chord);

        // Only 8 and 9 vertices are handled. Any other status returns Double.MAX_VALUE and leaves
        // the earlier inflection ring labels in the map.
        if (nIRVertices != 8 && nIRVertices != 9)
            return Double.MAX_VALUE;

        Key key = chord.getTonicization().getKey();

        // calculate the Inflection Ring rotation

        double dRotation = 0.0;

        Vector<String> vInflectionRingVertexLabels = new Vector<String>();
        // setSize fills the vector with nulls, so set() works at any index below nIRVertices.
        // Vector.set throws for an index at or past the size.
        vInflectionRingVertexLabels.setSize(nIRVertices);

        Note noteTi;

        StepClassSet scSet = chord.getStepClassSet();

        // The key is replaced by the key for the chromatic chord before Ti is chosen, and that key
        // also spells every label.
        key = key.getKeyForChromaticChord(chord);

        // Quality 171 takes Ti from scale degree 1; every other quality takes it from degree 5.
        if (scSet.getChordQuality() == 171) {
            noteTi = key.getScaleDegree(1); // ti is equal to ^1
        } else
            noteTi = key.getScaleDegree(5);

        byte bTiPitchClassNo = noteTi.getPitchClassNumber();

        // This maps Ti's pitch class (0..11) onto a ring of 8 or 9 vertices. For example, pitch
        // class 5 on 8 vertices gives 5 * 8 / 12 + .0001 = 3.3334, so the vertex index is 3 and
        // the rotation after the subtraction below is .3334. The .0001 pushes exact halves upward,
        // so pitch class 2 on 9 vertices gives 1.5001, index 2 and rotation -.4999. The largest
        // result is pitch class 11 on 9 vertices at 8.2501, so the index always stays below
        // nIRVertices.
        dRotation = bTiPitchClassNo * nIRVertices / 12.0 + .0001;
        int iVertexLabelIndex = Math.round((float) dRotation);
        dRotation -= iVertexLabelIndex;

        if (nIRVertices == 8) {
            // Quality 171 labels the semitone offsets 0, 1, 3, 4, 6, 7, 9 and 10 from Ti,
            // alternating half and whole steps and starting with a half step. The other branch
            // uses 0, 2, 3, 5, 6, 8, 9 and 11, starting with a whole step.
            if (scSet.getChordQuality() == 171) {
                vInflectionRingVertexLabels.set(iVertexLabelIndex,
                        PitchClass.getCorrectlySpelledPCName(key, bTiPitchClassNo));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 1) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 1) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 2) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 3) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 3) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 4) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 4) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 6) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 5) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 7) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 6) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 9) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 7) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 10) % 12));
            } else {
                vInflectionRingVertexLabels.set(iVertexLabelIndex,
                        PitchClass.getCorrectlySpelledPCName(key, bTiPitchClassNo));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 1) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 2) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 2) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 3) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 3) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 5) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 4) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 6) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 5) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 8) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 6) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 9) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 7) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 11) % 12));

            }
        } // 9 notes => extended scale
        else if (nIRVertices == 9) {

            // The nine labels sit at semitone offsets 0, 1, 2, 4, 5, 6, 8, 9 and 10 from Ti, so
            // two half steps and a whole step repeat three times. Writing each label at (index +
            // k) % 9 keeps Ti on the rounded vertex.
            vInflectionRingVertexLabels.set(iVertexLabelIndex,
                    PitchClass.getCorrectlySpelledPCName(key, bTiPitchClassNo));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 1) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 1) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 2) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 2) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 3) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 4) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 4) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 5) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 5) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 6) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 6) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 8) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 7) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 9) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 8) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo + 10) % 12));
        }

        // This replaces any earlier inflection ring labels. Each ring method writes only its own
        // key.
        m_htFPSVertexLabels.put(INFLECTION_RING_KEY, vInflectionRingVertexLabels);

        noteTi.getStepClassNumber();

        return dRotation;
    }

    /**
     * calculate the rotation of the Ninth/Sixth Chord Ring
     * @param  iChordNo : the position of the chord
     * @param  dDiatonicRingRotation : the rotation of the Diatonic Ring
     */
    double getRotationOfNinthChordRing(int iChordNo, double dDiatonicRingRotation) {
        if (m_sequence == null)
            return Double.MAX_VALUE;

        Chord chord = m_sequence.getChord(iChordNo);

        StepClassSet sc = chord.getStepClassSet();

        // Only ninth chords and type 19 get this ring. Others return Double.MAX_VALUE and leave
        // the old labels in place.
        if (!sc.isNinthChord() && sc.getType() != 19)
            return Double.MAX_VALUE;

        Note noteRoot = chord.getRoot();

        byte bStepClass = noteRoot.getStepClassNumber();
        // The formula below maps step class 0..6 to -3..3 with (s + 3) % 7 - 3. It scales the
        // diatonic rotation plus that offset from 7 to 8 vertices, then subtracts the arp class.
        // Example: rotation 0, step class 5 and arp class 2 give (1 - 3) * 8 / 7 - 2 + .001 =
        // -4.2847. Java's % keeps the sign of the dividend, so results lie in (-8, 8).
        byte bArpClass = new Ratio(noteRoot).getArpClassForFourNoteChord();

        // the pitch class number of the chord's root should fall on the ring

        double dRotation = ((dDiatonicRingRotation + (bStepClass + 3) % 7 - 3.0) * (8 / 7.0) - bArpClass + .001) % 8.0;

        // Vertice labels
        Vector<String> vNinthChordRingVertexLabels = new Vector<String>();
        vNinthChordRingVertexLabels.setSize(8);

        // Setting the vertice labels
        vNinthChordRingVertexLabels.set(bArpClass % 8, "R");
        // R, 9, 3, 5 and 7 sit at offsets 0, 2, 3, 5 and 7 from the arp class. The other three
        // vertices get empty strings, not nulls.
        vNinthChordRingVertexLabels.set((1 + bArpClass) % 8, "");
        vNinthChordRingVertexLabels.set((2 + bArpClass) % 8, "9");
        vNinthChordRingVertexLabels.set((3 + bArpClass) % 8, "3");
        vNinthChordRingVertexLabels.set((4 + bArpClass) % 8, "");
        vNinthChordRingVertexLabels.set((5 + bArpClass) % 8, "5");
        vNinthChordRingVertexLabels.set((6 + bArpClass) % 8, "");
        vNinthChordRingVertexLabels.set((7 + bArpClass) % 8, "7");

        m_htFPSVertexLabels.put(NINTH_CHORD_RING_KEY, vNinthChordRingVertexLabels);

        return dRotation;
    }

    /**
     * Calculate the rotation of the Chord Ring based on the fact that &7-&3 is a fifth 
     * @param  iChordNo : the position of the chord
     * @param  dOuterRingRotation : the rotation of the outer-most ring (Inflection -> Ninth -> Chord -> Tirtha -> Spirit)
     * the angle should be calculated in terms of full 360 computer angle coordinates (y points down)
     */
    double getRotationOfChordRing(int iChordNo, double dOuterRingRotation) {
        // With no sequence this returns 0.0, not the Double.MAX_VALUE that the other two ring
        // methods return.
        double dRotation = 0.0;

        if (m_sequence == null)
            return dRotation;

        Chord chord = m_sequence.getChord(iChordNo);
        Note noteRoot = chord.getRoot();

        StepClassSet scs = chord.getStepClassSet();

        // The branch order decides the ring size when a set passes more than one test: ninth (5),
        // seventh (4), type 1 (1), eleventh (6), type 127 (7), and anything else is treated as a
        // triad (3).
        if (scs.isNinthChord()) {
            int iStepClass = noteRoot.getStepClassNumber();
            // Unlike the other branches, this formula subtracts .6 instead of adding .001. The
            // result lies in (-5, 5).
            int iArpClass = new Ratio(noteRoot).getArpClassForFourNoteChord();

            //  with respect to the base-7 wheel,
            //  ((dDiatonicRingRotation + (iStepClass + 3) % 7 - 3.0) * (5 / 7.0)
            //  times 72 degrees, - iArpClass times 72 degrees 

            dRotation = ((dOuterRingRotation + (iStepClass + 3) % 7 - 3.0) * (5 / 7.0) - iArpClass - .6) % 5.0;

            Vector<String> vChordRingVertexLabels = new Vector<String>();
            vChordRingVertexLabels.setSize(5);

            vChordRingVertexLabels.set(iArpClass % 5, "7");
            vChordRingVertexLabels.set((1 + iArpClass) % 5, "R");
            vChordRingVertexLabels.set((2 + iArpClass) % 5, "9");
            vChordRingVertexLabels.set((3 + iArpClass) % 5, "3");
            vChordRingVertexLabels.set((4 + iArpClass) % 5, "5");

            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
        } else if (scs.isSeventhChord()) {
            // the seventhChord should fall exactly on the ring
            Note noteSeventh = scs.getSeventh();
            byte bStepClass = noteSeventh.getStepClassNumber();
            byte bArpClass = new Ratio(noteSeventh).getArpClassForFourNoteChord();

            // This branch anchors on the seventh rather than the root, so label 7 sits at the
            // seventh's arp class. Example: outer rotation 0, step class 2 and arp class 1 give 2
            // * 4 / 7 - 1 + .001 = .1439.
            dRotation = ((dOuterRingRotation + (bStepClass + 3) % 7 - 3.0) * (4 / 7.0) - bArpClass + .001) % 4.0;

            Vector<String> vChordRingVertexLabels = new Vector<String>();
            vChordRingVertexLabels.setSize(4);

            vChordRingVertexLabels.set(bArpClass % 4, "7");
            vChordRingVertexLabels.set((1 + bArpClass) % 4, "R");
            vChordRingVertexLabels.set((2 + bArpClass) % 4, "3");
            vChordRingVertexLabels.set((3 + bArpClass) % 4, "5");

            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
        } else if (scs.getType() == 1) {
            // bStepClass is counted by fifths
            byte bStepClass = noteRoot.getStepClassNumber();

            // With a single vertex the rotation is not wrapped with %, and the label always sits
            // at index 0.
            dRotation = (dOuterRingRotation + (bStepClass + 3) % 7 - 3.0) * (1 / 7.0) + .001;

            Vector<String> vChordRingVertexLabels = new Vector<String>();
            vChordRingVertexLabels.setSize(1);

            vChordRingVertexLabels.set(0, "R");
            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
        } else if (scs.isEleventhChord()) {
            // there are 6 vertices on the Chord Ring

            int iStepClass = noteRoot.getStepClassNumber();
            int iArpClass = new Ratio(noteRoot).getArpClassForFourNoteChord();

            dRotation = ((dOuterRingRotation + (iStepClass + 3) % 7 - 3.0) * (6 / 7.0) - iArpClass + .001) % 6.0;

            Vector<String> vChordRingVertexLabels = new Vector<String>();
            vChordRingVertexLabels.setSize(6);

            vChordRingVertexLabels.set(iArpClass % 6, "7");
            vChordRingVertexLabels.set((1 + iArpClass) % 6, "R");
            vChordRingVertexLabels.set((2 + iArpClass) % 6, "9");
            vChordRingVertexLabels.set((3 + iArpClass) % 6, "3");
            vChordRingVertexLabels.set((4 + iArpClass) % 6, "11");
            vChordRingVertexLabels.set((5 + iArpClass) % 6, "5");

            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
        } else if (scs.getType() == 127) {
            // there are 7 vertices on the Chord Ring

            int iStepClass = noteRoot.getStepClassNumber();
            int iArpClass = new Ratio(noteRoot).getArpClassForFourNoteChord();

            // Seven vertices match the base-7 offset, so no scale factor is applied before the arp
            // class is subtracted.
            dRotation = (dOuterRingRotation + (iStepClass + 3) % 7 - 3.0 - iArpClass + .001) % 7.0;

            Vector<String> vChordRingVertexLabels = new Vector<String>();
            vChordRingVertexLabels.setSize(7);

            vChordRingVertexLabels.set(iArpClass % 7, "R");
            vChordRingVertexLabels.set((1 + iArpClass) % 7, "9");
            vChordRingVertexLabels.set((2 + iArpClass) % 7, "3");
            vChordRingVertexLabels.set((3 + iArpClass) % 7, "11");
            vChordRingVertexLabels.set((4 + iArpClass) % 7, "5");
            vChordRingVertexLabels.set((5 + iArpClass) % 7, "13");
            vChordRingVertexLabels.set((6 + iArpClass) % 7, "7");

            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
        } else {
            // triads: 3 vertices on the Chord Ring

            byte bStepClass = noteRoot.getStepClassNumber();

            // Triads take the arp class from the note itself rather than from Ratio, and reduce it
            // mod 3.
            byte bArpClass = noteRoot.getArpClassNumber();

            dRotation = (dOuterRingRotation + (bStepClass + 3) % 7 - 3.0) * (3 / 7.0) - (bArpClass % 3) + .001;

            Vector<String> vChordRingVertexLabels = new Vector<String>();
            vChordRingVertexLabels.setSize(3);

            // Adding 3 before % 3 keeps the index non-negative for arp classes down to -3.
            vChordRingVertexLabels.set((bArpClass + 3) % 3, "R");
            vChordRingVertexLabels.set((1 + bArpClass + 3) % 3, "3");
            vChordRingVertexLabels.set((2 + bArpClass + 3) % 3, "5");

            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
        }

        return dRotation;
    }

    /**
     * testing JGraphFPSRing
     */
    void testFPSRing() {
        // create a ring
        JGraphFPSRing fpsRing2 = new JGraphFPSRing(m_jgFilteredPointSymmetry, new Point(200, 200), 150, null, null);
        fpsRing2.setNumberOfVertices(12);
        fpsRing2.rotateRing(1);
        fpsRing2.circle();

        // create a second ring
        JGraphFPSRing fpsRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, new Point(200, 200), 110, null, null);
        fpsRing.setNumberOfVertices(7);
        fpsRing.rotateRing(3);
        fpsRing.circle();

        // create a third ring
        JGraphFPSRing fpsRing0 = new JGraphFPSRing(m_jgFilteredPointSymmetry, new Point(200, 200), 50, null, null);
        // The rings are linked to their outer rings before the inner ring is sized and drawn. All
        // three share the centre (200, 200), with radii 150, 110 and 50.
        fpsRing0.setOuterRing(fpsRing);
        fpsRing.setOuterRing(fpsRing2);
        fpsRing0.rotateRing(-.75);
        fpsRing0.setNumberOfVertices(3);
        fpsRing.rotateRing(1);
        fpsRing0.circle();
    }
    /**
     * testing UD-created JGraph classes
     */
    void testJGraph() {
        // Construct Cells

        DefaultGraphCell[] cells = new DefaultGraphCell[7];
        cells[0] = new DefaultGraphCell(new String("Hello"));
        GraphConstants.setBounds(cells[0].getAttributes(), new Rectangle2D.Double(20, 20, 40, 20));
        GraphConstants.setGradientColor(cells[0].getAttributes(), Color.PINK);
        GraphConstants.setOpaque(cells[0].getAttributes(), true);
        GraphConstants.setSizeable(cells[0].getAttributes(), false);
        GraphConstants.setEditable(cells[0].getAttributes(), false);

        DefaultPort port0 = new DefaultPort();
        cells[0].add(port0);

        cells[1] = new DefaultGraphCell(new String("World"));
        GraphConstants.setBounds(cells[1].getAttributes(), new Rectangle2D.Double(20, 20, 40, 20));
        GraphConstants.setGradientColor(cells[1].getAttributes(), Color.red);
        GraphConstants.setOpaque(cells[1].getAttributes(), true);

        DefaultPort port1 = new DefaultPort();
        cells[1].add(port1);

        DefaultEdge edge = new DefaultEdge();
        edge.setSource(cells[0].getChildAt(0));
        edge.setTarget(cells[1].getChildAt(0));

        cells[2] = new DefaultGraphCell(new String("World"));
        GraphConstants.setBounds(cells[2].getAttributes(), new Rectangle2D.Double(20, 20, 40, 20));
        GraphConstants.setGradientColor(cells[2].getAttributes(), Color.red);
        GraphConstants.setOpaque(cells[1].getAttributes(), true);

        for (int i = 3; i < 7; i++) {
            cells[i] = new EllipseCell("" + i);
            // Set Bounds
            // All other default grpaph attributes apart from bounds will be
            // ignored by EllipseCell
            GraphConstants.setBounds(cells[i].getAttributes(), new Rectangle2D.Double(20, 20, 40, 20));

            // Set Fill Colour
            GraphConstants.setGradientColor(cells[i].getAttributes(), Color.red);
        }

        JGraphFacade facade = new JGraphFacade(m_jgFilteredPointSymmetry);
        JGraphSimpleLayout layout = new JGraphSimpleLayout(0);
        layout.setMaxx(200);
        layout.setMaxy(200);
        facade.circle(Arrays.asList(cells));
        layout.run(facade);
        Map nested = facade.createNestedMap(true, true);
        m_jgFilteredPointSymmetry.getGraphLayoutCache().edit(nested);

        m_jgFilteredPointSymmetry.getGraphLayoutCache().insert(cells);
    }

    /**
     * This changes and returns the cell that is passed in. A null viewClass keeps the default
     * view, a null bg leaves the cell unfilled, and every call adds another port.
     */
    public static DefaultGraphCell createVertex(double x, double y, double w, double h, Color bg, boolean raised,
            DefaultGraphCell cell, String viewClass) {
        // Set the Vertex View Class
        if (viewClass != null)
            FPSCellViewFactory.setViewClass(cell.getAttributes(), viewClass);

        // Set Bounds
        GraphConstants.setBounds(cell.getAttributes(), new Rectangle2D.Double(x, y, w, h));

        // Set Fill Colour
        if (bg != null) {
            GraphConstants.setGradientColor(cell.getAttributes(), bg);
            GraphConstants.setOpaque(cell.getAttributes(), true);
        }

        // Set Raised Border
        if (raised) {
            GraphConstants.setBorder(cell.getAttributes(), BorderFactory.createRaisedBevelBorder());
        } else
            GraphConstants.setBorderColor(cell.getAttributes(), Color.black);

        cell.addPort();

        return cell;
    }

    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {}
        });
    }

    /**
     * initialize the Filtered Point Symmetry JGraph
     */
    private void initializeFilteredPointSymmetryJGraph() {
        // register the JScrollPane used for the Filtered Point Symmetry view
        // with JGraphFPSRing
        JGraphFPSRing.setScrollPaneFromFrame(jScrollPanejGraph);

        // create the m_jgFilteredPointSymmetry model
        if (m_jgFilteredPointSymmetry == null) {
            // The graph is created only on the first call. Later calls keep it but register the
            // scroll pane again and rebuild the rings.
            GraphModel model = new DefaultGraphModel();

            GraphLayoutCache view = new GraphLayoutCache(model, new DefaultCellViewFactory());

            m_jgFilteredPointSymmetry = new JGraph(model, view);
        }

        initializeFPSRing();
    }

    /**
     * initialize the JGraph for the pitch class time graph
     */
    private void initializePitchClassTimeGraphJGraph() {
        jScrollPanejGraph.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);

        GraphModel model = new DefaultGraphModel();

        GraphLayoutCache view = new GraphLayoutCache(model, new DefaultCellViewFactory());

        if (m_jgPitchClassTimeGraph == null)
            m_jgPitchClassTimeGraph = new JGraph(model, view);

        m_jgPitchClassTimeGraph.getSelectionModel().addGraphSelectionListener(new GraphSelectionListener() {
            public void valueChanged(GraphSelectionEvent e) {
                // only react while the pitch class time graph view is shown
                if (getCurrentView() != 1)
                    return;

                // The event lists every cell whose selection changed, whether it was added or
                // removed.
                Object[] rgObj = e.getCells();

                // only proceed if at least one of the changed cells is a chord cell

                boolean bGood = false;

                for (int i = 0; i < rgObj.length; i++) {
                    if (rgObj[i] instanceof ChordGraphCell)
                        bGood = true;
                }

                if (!bGood)
                    return;

                // unset the selected state of each changed cell

                setPitchClassTimeGraphCellsUnselected(rgObj);

                // synchronize the chord selection in the other graphs to
                // reflect the chords in each pc wedge

                Object[] rgSelectedObject = m_jgPitchClassTimeGraph.getSelectionCells();

                // Changed cells are cleared first and the current selection is applied afterwards,
                // so a cell that stays selected ends up marked selected.
                setPitchClassTimeGraphCellsSelected(rgSelectedObject);

                synchronizeChordSelectionInViews(rgObj, rgSelectedObject);

                // repaint aggregated cells whose color status has changed
                refreshGraphCells(m_jgPitchClassTimeGraph);
            }
        });

        // The view is sized before the pitch class time graph is drawn.
        resizePitchClassTimeGraphView();

        // draw pitch class time graph

        this.initializePitchClassTimeGraphView();

        // This reports 85 units of work to the progress dialog once the graph is ready.
        this.getProgressDialog().addWorkDone(85);
    }
}
