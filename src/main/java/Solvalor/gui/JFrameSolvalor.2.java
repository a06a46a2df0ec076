package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Fraction;
import Solvalor.Note;
import Solvalor.Sequence;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import org.jgraph.JGraph;
import org.jgraph.event.GraphSelectionEvent;
import org.jgraph.event.GraphSelectionListener;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

public class JFrameSolvalor extends JFrame
{
	/**
	 * Entry 0 is reserved for the current chord.
	 */
	Color[] m_rgTonnetzNoteGraphCellColors = {new Color(139, 69, 19), Color.RED, Color.ORANGE, Color.YELLOW,
		Color.GREEN, Color.BLUE, Color.MAGENTA, Color.PINK, Color.CYAN, Color.LIGHT_GRAY};
	private double m_dPixelsPerTonnetzUnit;
	
	private int m_nXVisibleGrids = 8;
	private int m_nYVisibleGrids = 6;
	private int m_iTonnetzZoomLevel = -1;
	private Vector m_vNumVisibleGrids = new Vector();
	private JGraph m_jgTonnetz = null;
	private JGraph m_jgPitchTimeGraph = null;
	private JGraph m_jgPitchClassTimeGraph = null;
	private AffineTransform m_atScaleTransform;
	private AffineTransform m_atTranslationTransform;
	private Vector m_vTonnetzCoordinateGraphCells = new Vector(((m_nXVisibleGrids + 1) * (m_nYVisibleGrids + 1)));
	private Hashtable<String, Vector> m_htSelectedChordGraphCells = new Hashtable<String, Vector>();
	Vector<NoteBarInfo> m_vSelectedPTGNoteBars = new Vector<NoteBarInfo>();
	Vector<NoteBarInfo> m_vSelectedPCTGNoteBars = new Vector<NoteBarInfo>();
	private int m_iFirstSelectedChordRange = -1;
	private Vector<DefaultGraphCell> m_vCurrentChordGraphCells = new Vector<DefaultGraphCell>();
    Sequence m_sequence = null;

    private JList jListChords;
    private JScrollPane jScrollPanejGraph;
    private JSlider jSliderChordNumber;
    private JSpinner jSpinnerChordNumber;

	void addChordToJListChords(int iChordNumber, int iPos)
	{
		ListModel dlModel = jListChords.getModel();
		Vector vListModel = new Vector();
		for (int i = 0; i < dlModel.getSize(); i++)
		{
			vListModel.add(dlModel.getElementAt(i));
		}

		JPanel jp1 = new JPanel();
		jp1.setLayout(new BoxLayout(jp1, BoxLayout.X_AXIS));
		jp1.add(new JLabel(getHashtableKey(iChordNumber)));
		jp1.add(Box.createHorizontalStrut(5));
		// iChordNumber is 1-based here, while getChordColor takes a 0-based index.
		jp1.add(new JLabel(new ImageIcon(JFrameSolvalor.createColoredImage(10, 10, getChordColor(iChordNumber-1), this))));
		vListModel.add(iPos, jp1);
		jListChords.setListData(vListModel);

		return;
	}

	void addChordRangeToJListChords(int iStartChordNumber, int iEndChordNumber, int iPos)
	{
		ListModel dlModel = jListChords.getModel();
		// Callers may pass the ends in either order. An equal pair is listed as a single chord.
		if (iStartChordNumber > iEndChordNumber)
		{
			int iTemp = iStartChordNumber;
			iStartChordNumber = iEndChordNumber;
			iEndChordNumber = iTemp;
		}
		else if (iStartChordNumber == iEndChordNumber)
		{
			addChordToJListChords(iStartChordNumber, iPos);
			return;
		}

		Vector vListModel = new Vector();
		for (int i = 0; i < dlModel.getSize(); i++) {
			vListModel.add(dlModel.getElementAt(i));
		}

		JPanel jp1 = new JPanel();
		jp1.setLayout(new BoxLayout(jp1, BoxLayout.X_AXIS));
		jp1.add(new JLabel(getHashtableKey(iStartChordNumber, iEndChordNumber)));
		jp1.add(Box.createHorizontalStrut(5));
		// The 50 pixels are shared across the range with integer division. A range of 5 chords
		// gets 10 pixel icons; 20 chords gives 2, which is raised to 3.
		int iIconWidth = 50/(iEndChordNumber-iStartChordNumber+1);
		iIconWidth = (iIconWidth <= 2) ? 3 : iIconWidth;
		for (int i = iStartChordNumber; i <= iEndChordNumber; i++)
		{
			jp1.add(new JLabel(new ImageIcon(JFrameSolvalor.createColoredImage(iIconWidth, 10, getChordColor(i-1), this))));
			jp1.add(Box.createHorizontalStrut(1));
		}
		vListModel.add(iPos, jp1);
		jListChords.setListData(vListModel);
	}

	/**
	 * Only views 0 and 1 keep note-bar selections. Any other view yields null.
	 */
	Vector<NoteBarInfo> getSelectedNoteBars()
	{
		int iCurrentView = getCurrentView();
		if (iCurrentView == 0)
		{
			return m_vSelectedPTGNoteBars;
		}
		else if (iCurrentView == 1)
		{
			return m_vSelectedPCTGNoteBars;
		}
		else
		{
			return null;
		}
	}

	Vector<Note> getSelectedNotes()
	{
		Vector<Note> vNotes = null;
		int iCurrentView = getCurrentView();
		// In view 3, -1 means no chord is selected and -2 means more than one. Either case shows a
		// warning and returns null.
		if (iCurrentView == 3)
		{
			int iChordIndex = getSelectedDiatonicLatticeChordIndex();
			if (iChordIndex == -1)
			{
				JOptionPane.showMessageDialog(this,
					"Please select a chord to Add.",
					"Attention",
					JOptionPane.WARNING_MESSAGE);
			}
			else if (iChordIndex == -2)
			{
				JOptionPane.showMessageDialog(this,
					"Please select only one chord to Add.",
					"Attention",
					JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				Chord chord = m_sequence.getChord(iChordIndex);
				vNotes = chord.getNotes();
			}
		}
		else if (iCurrentView == 0)
		{
			Object[] rgoSelectedCells = m_jgPitchTimeGraph.getSelectionCells();
			if ((rgoSelectedCells == null) || (rgoSelectedCells.length == 0))
			{
				JOptionPane.showMessageDialog(this,
					"Please select notes to Add.",
					"Attention",
					JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				// Selected cells that are not NoteGraphCells are skipped. If nothing else is
				// selected, the result is an empty vector rather than null.
				vNotes = new Vector<Note>();
				for (int i = 0; i < rgoSelectedCells.length; i++)
				{
					if (rgoSelectedCells[i] instanceof NoteGraphCell) {
						vNotes.add(((NoteGraphCell) rgoSelectedCells[i]).getNote());
					}
				}
			}
		}
		else if (iCurrentView == 1)
		{
			Object[] rgoSelectedCells = m_jgPitchClassTimeGraph.getSelectionCells();
			if ((rgoSelectedCells == null) || (rgoSelectedCells.length == 0))
			{
				JOptionPane.showMessageDialog(this,
					"Please select notes to Add.",
					"Attention",
					JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				vNotes = new Vector<Note>();
				for (int i = 0; i < rgoSelectedCells.length; i++)
				{
					if (rgoSelectedCells[i] instanceof NoteGraphCell) {
						vNotes.add(((NoteGraphCell) rgoSelectedCells[i]).getNote());
					}
				}
			}
		}
		else if (iCurrentView == 2 || iCurrentView == 4)
		{
            // The spinner is 1-based, hence the minus one.
            Integer intSpinnerValue = (Integer) jSpinnerChordNumber.getValue();
            int iSpinnerValue = intSpinnerValue;
            Chord chord = m_sequence.getChord(iSpinnerValue - 1);
            vNotes = chord.getNotes();
		}
		// Null is returned after a warning, and for any view without a branch above.
		return vNotes;
	}

	String getChordNumberFromJListChordsItem(int iIndexOfListItem)
	{
		ListModel dlModel = jListChords.getModel();
		JPanel jPanel = (JPanel)dlModel.getElementAt(iIndexOfListItem);
		// The chord-number label is added first, so the loop returns before reaching the struts
		// and icons after it. Those are not all JLabels, and the cast would fail on them. An empty
		// string is returned when no label starts with a digit.
		for (int i=0; i<jPanel.getComponentCount(); i++)
		{
			JLabel jLabel = (JLabel)jPanel.getComponent(i);
			String sText = jLabel.getText();
			if ((sText != null) && (!sText.equals("")) && Character.isDigit(sText.charAt(0))) {
				return sText;
			}
		}
		return "";
	}

	String getHashtableKey(int iChordIndex)
	{
		return iChordIndex + "";
	}

	// Range keys join start and end with the character 150 as separator
	String getHashtableKey(int iStartChordIndex, int iEndChordIndex)
	{
		return iStartChordIndex + "" + (char)150 + iEndChordIndex;
	}

	int getNumberOfXVisibleGrids()
	{
		return m_nXVisibleGrids;
	}

	int getNumberOfYVisibleGrids()
	{
		return m_nYVisibleGrids;
	}

	Dimension updatePixelsPerTonnetzUnit()
	{
		Rectangle rectSize = jScrollPanejGraph.getBounds();
		Dimension dimJGraph = new Dimension();
		// Sizes below 480 by 300 are raised to that floor, so a small pane scrolls rather than
		// shrinking the Tonnetz further.
		dimJGraph.setSize((rectSize.getWidth() > 480) ? rectSize.getWidth() : 480,
            (rectSize.getHeight() > 300) ? rectSize.getHeight() : 300);

		double dXYGridRatio = new Fraction(m_nXVisibleGrids, m_nYVisibleGrids).floatValue();
        double dJGraphWidth = dimJGraph.getWidth();
        double dJGraphHeight = dimJGraph.getHeight();
        double dXYScrollPaneRatio = new Fraction((float)(dJGraphWidth/dJGraphHeight)).floatValue();
		// When the pane is wider than the grid's aspect ratio, the width limits the scale. Only
		// the other axis may then scroll, which is why the policies below differ per branch.
		boolean bIsWider = dXYGridRatio < dXYScrollPaneRatio;
        double dWidthOrHeight;
        if (bIsWider)
        {
            if (dJGraphWidth > 480)
            {
                jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            }
            else
            {
                jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            }
            dWidthOrHeight = dimJGraph.getWidth() -
                jScrollPanejGraph.getVerticalScrollBar().getWidth();
        }
        else
        {
            if (dJGraphHeight > 300)
            {
                jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
                jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            }
            else
            {
                jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            }
            dWidthOrHeight = dimJGraph.getHeight() -
                jScrollPanejGraph.getHorizontalScrollBar().getHeight();
        }

		int nVisibleGrids = bIsWider ? m_nXVisibleGrids : m_nYVisibleGrids;
        int nNodeSizeCompensation = (bIsWider ? 49 : 21);
		// With the default 8 by 6 grids the grid ratio is about 1.33; a 600 by 300 pane has ratio
		// 2.0, so it counts as wider. With a 15 pixel scroll bar the result is (600 - 15 - 49 -
		// 2.5) / 8 = 66.6875 pixels per unit.
		m_dPixelsPerTonnetzUnit = (dWidthOrHeight - nNodeSizeCompensation - 2.5)/(nVisibleGrids);
		m_jgTonnetz.setGridSize(m_dPixelsPerTonnetzUnit);
		m_jgTonnetz.graphDidChange();
		
		return dimJGraph;
	}

	void updateNumberVisibleGrids(int iTonnetzZoomLevel)
	{
		m_iTonnetzZoomLevel = iTonnetzZoomLevel;
		// Zoom levels are 1-based positions in m_vNumVisibleGrids, each a Point of x and y grid
		// counts. This does not recompute the pixel scale or rebuild the coordinate cells.
		Point ptNumVisibleGrids = (Point)m_vNumVisibleGrids.get(iTonnetzZoomLevel-1);
		m_nXVisibleGrids = ptNumVisibleGrids.x;
		m_nYVisibleGrids = ptNumVisibleGrids.y;

		return;
	}

	void updateTonnetzCoordinateSystem()
	{
		// This removes every cell from the Tonnetz, chords included. Only the current chord is
		// drawn again, at the end.
		CellView[] rgcellView = m_jgTonnetz.getGraphLayoutCache().getCellViews();
		Object[] rgcells = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
		m_jgTonnetz.getGraphLayoutCache().remove(rgcells);
		m_vTonnetzCoordinateGraphCells.clear();

		// Concatenating makes the translation act on a point before the scale.
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
		atTranslationTransform.concatenate(m_atTranslationTransform);

		// The range runs from -n/2 to n/2, giving n+1 cells per axis for even n. The default 8 by
		// 6 gives 9 by 7 = 63 cells, matching the vector's initial capacity.
		for (int y = -m_nYVisibleGrids/2; y <= (m_nYVisibleGrids/2); y++) {
			for (int x = -m_nXVisibleGrids/2; x <= (m_nXVisibleGrids/2); x++) {
				TonnetzCoordinateGraphCell gcTonnetzCoord = new TonnetzCoordinateGraphCell(x, y, this, atTranslationTransform);
				GraphConstants.setOpaque(gcTonnetzCoord.getAttributes(), false);
				GraphConstants.setMoveable(gcTonnetzCoord.getAttributes(), false);
				GraphConstants.setSizeable(gcTonnetzCoord.getAttributes(), false);
				GraphConstants.setEditable(gcTonnetzCoord.getAttributes(), false);
				GraphConstants.setSelectable(gcTonnetzCoord.getAttributes(), false);
				if (x == 0 && y == 0) {
					GraphConstants.setForeground(gcTonnetzCoord.getAttributes(), Color.RED);
					GraphConstants.setFont(gcTonnetzCoord.getAttributes(), new Font(null, Font.BOLD, 10));
				}
				else {
					GraphConstants.setFont(gcTonnetzCoord.getAttributes(), new Font(null, Font.PLAIN, 10));
				}
				GraphConstants.setHorizontalAlignment(gcTonnetzCoord.getAttributes(), SwingConstants.LEFT);
				m_vTonnetzCoordinateGraphCells.add(gcTonnetzCoord);
			}
		}


		Object[] rgCells = m_vTonnetzCoordinateGraphCells.toArray();
		m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
		m_jgTonnetz.setGridVisible(true);
		m_jgTonnetz.setGridSize(m_dPixelsPerTonnetzUnit);
		m_jgTonnetz.setGridMode(2);

		m_jgTonnetz.getSelectionModel().addGraphSelectionListener(new GraphSelectionListener() {
            public void valueChanged(GraphSelectionEvent e) {
                Object[] rgObj = e.getCells();
                for (int i = 0; i < rgObj.length; i++) {
                    System.out.println(rgObj[i]);
                }
            }
        });
		displayCurrentChordInTonnetz();

		return;
	}

	void removeChordInTonnetz(int iChordIndex)
	{
		// The argument is the 1-based key number. A missing entry is only logged.
		Vector vChordGraphCells = m_htSelectedChordGraphCells.remove(getHashtableKey(iChordIndex));
		if (vChordGraphCells == null)
		{
			System.out.println("DEBUG: Hashtable does not contain Graph cells for chord " + iChordIndex);
			return;
		}
		m_jgTonnetz.getGraphLayoutCache().remove(vChordGraphCells.toArray());
	}

	void removeChordRangeInTonnetz(int iStartChordIndex, int iEndChordIndex)
	{
		Vector<Vector> vChordRangeGraphCells = m_htSelectedChordGraphCells.remove(getHashtableKey(iStartChordIndex, iEndChordIndex));
		if (vChordRangeGraphCells == null)
		{
			System.out.println("DEBUG: Hashtable does not contain Graph cells for chord range " + getHashtableKey(iStartChordIndex, iEndChordIndex));
			return;
		}
		for (int i = 0; i < vChordRangeGraphCells.size(); i++)
		{
			Vector vChordGraphCells = vChordRangeGraphCells.get(i);
			m_jgTonnetz.getGraphLayoutCache().remove(vChordGraphCells.toArray());
		}
	}

	void clearTonnetzGraph()
	{
		// A key holding the separator character is a range whose value is a vector of per-chord
		// cell vectors. Any other key is a single chord whose value is its cell vector.
		Enumeration<String> eKeys = m_htSelectedChordGraphCells.keys();
		while (eKeys.hasMoreElements()) {
			String sChordNumber = eKeys.nextElement();
			int iIndexHyphen = sChordNumber.indexOf((char)150);
			if (iIndexHyphen != -1) {
				int iStartChordIndex = Integer.parseInt(sChordNumber.substring(0, iIndexHyphen));
				int iEndChordIndex = Integer.parseInt(sChordNumber.substring(iIndexHyphen+1));
				removeChordRangeInTonnetz(iStartChordIndex, iEndChordIndex);
			}
			else {
				int iChordIndex = Integer.parseInt(sChordNumber);
				removeChordInTonnetz(iChordIndex);
			}
		}
	}

	void displaySelectedChordRangeInTonnetz(int iFirstChordNumber, int iLastChordNumber)
	{
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
		atTranslationTransform.concatenate(m_atTranslationTransform);

		if (m_sequence == null)
		{
			return;
		}

		// Ends may arrive in either order and are swapped so the loop runs upward.
		if (iFirstChordNumber > iLastChordNumber) {
			int iTemp = iFirstChordNumber;
			iFirstChordNumber = iLastChordNumber;
			iLastChordNumber = iTemp;
		}
        else if (iFirstChordNumber == iLastChordNumber)
        {
            displaySelectedChordInTonnetz(iFirstChordNumber);
        }

		Vector vChords = m_sequence.getChords();
		// The bounds are 0-based chord indices into the sequence.
		if ( (iFirstChordNumber < 0) || (iLastChordNumber >= vChords.size()) ) {
			return;
		}

		Vector<Vector> vChordRange = new Vector<Vector>();
		for (int i = iFirstChordNumber; i <= iLastChordNumber; i++) {
			Vector<DefaultGraphCell> vChordGraphCells = createChordGraphCells(i, atTranslationTransform);
			if (vChordGraphCells == null)
            {
				return;
            }
			vChordRange.add(vChordGraphCells);
			setTonnetzChordGraphCellAttributes(vChordGraphCells, getChordColor(i));
			Object[] rgCells = vChordGraphCells.toArray();
			m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
		}
		// Hashtable keys use 1-based chord numbers while this method takes 0-based indices. The
		// remove methods and clearTonnetzGraph work with these 1-based keys.
		m_htSelectedChordGraphCells.put(getHashtableKey(iFirstChordNumber + 1, iLastChordNumber + 1), vChordRange);
	}

	void displaySelectedChordRangeInTonnetz()
	{
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
		atTranslationTransform.concatenate(m_atTranslationTransform);

		if (m_sequence == null) {
			return;
		}


		int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;

		int iFirstChordNumber;
		int iLastChordNumber;
		// The range runs between the stored anchor m_iFirstSelectedChordRange and the slider
		// position, in whichever order. Both are 0-based.
		if (iCurrentChordIndex < m_iFirstSelectedChordRange)
		{
			iFirstChordNumber = iCurrentChordIndex;
			iLastChordNumber = m_iFirstSelectedChordRange;
		}
		else
		{
			iFirstChordNumber = m_iFirstSelectedChordRange;
			iLastChordNumber = iCurrentChordIndex;
		}

		Vector<Vector> vChordRange = new Vector<Vector>();
		for (int i = iFirstChordNumber; i <= iLastChordNumber; i++) {
			Vector<DefaultGraphCell> vChordGraphCells = createChordGraphCells(i, atTranslationTransform);
			if (vChordGraphCells == null)
            {
				return;
            }
			vChordRange.add(vChordGraphCells);
			setTonnetzChordGraphCellAttributes(vChordGraphCells, getChordColor(i));
			Object[] rgCells = vChordGraphCells.toArray();
			m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
		}
		m_htSelectedChordGraphCells.put(getHashtableKey(iFirstChordNumber + 1, iLastChordNumber + 1), vChordRange);
	}

	void displayCurrentChordInTonnetz()
	{
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
		atTranslationTransform.concatenate(m_atTranslationTransform);

		if (m_sequence == null) {
			return;
		}

		// The previous current-chord cells are removed first, so only one current chord is drawn
		// at a time.
		m_jgTonnetz.getGraphLayoutCache().remove(m_vCurrentChordGraphCells.toArray());
		m_vCurrentChordGraphCells.clear();

		int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;
		m_vCurrentChordGraphCells = createChordGraphCells(iCurrentChordIndex, atTranslationTransform);
		// The current chord always uses the first color, while selected chords use getChordColor.
		setTonnetzChordGraphCellAttributes(m_vCurrentChordGraphCells, m_rgTonnetzNoteGraphCellColors[0]);

		Object[] rgCells = m_vCurrentChordGraphCells.toArray();
		m_jgTonnetz.getGraphLayoutCache().insert(rgCells);

		return;
	}

	void displaySelectedChordInTonnetz()
	{
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
		atTranslationTransform.concatenate(m_atTranslationTransform);

		if (m_sequence == null)
		{
			return;
		}
		
		int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;
		Vector<DefaultGraphCell> vSelectedChordGraphCells = createChordGraphCells(iCurrentChordIndex, atTranslationTransform);
		if (vSelectedChordGraphCells == null)
        {
			return;
        }
		setTonnetzChordGraphCellAttributes(vSelectedChordGraphCells, getChordColor(iCurrentChordIndex));
		// The key is the 1-based chord number, matching the labels shown in jListChords.
		m_htSelectedChordGraphCells.put(getHashtableKey(iCurrentChordIndex + 1), vSelectedChordGraphCells);
		Object[] rgCells = vSelectedChordGraphCells.toArray();
		m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
	}

	void displaySelectedChordInTonnetz(int iCurrentChordIndex)
	{
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
		atTranslationTransform.concatenate(m_atTranslationTransform);

		if (m_sequence == null) {
			return;
		}

		Vector vChords = m_sequence.getChords();
		if ( (iCurrentChordIndex < 0) || (iCurrentChordIndex >= vChords.size()) ) {
			return;
		}
		
		Vector<DefaultGraphCell> vSelectedChordGraphCells = createChordGraphCells(iCurrentChordIndex, atTranslationTransform);
		if (vSelectedChordGraphCells == null)
        {
			return;
        }
		setTonnetzChordGraphCellAttributes(vSelectedChordGraphCells, getChordColor(iCurrentChordIndex));
		m_htSelectedChordGraphCells.put(getHashtableKey(iCurrentChordIndex + 1), vSelectedChordGraphCells);
		Object[] rgCells = vSelectedChordGraphCells.toArray();
		m_jgTonnetz.getGraphLayoutCache().insert(rgCells);

		return;
	}

	Vector<DefaultGraphCell> createChordGraphCells(int iChordIndex, AffineTransform atTranslationTransform)
	{
		Chord currentChord = m_sequence.getChord(iChordIndex);
		if (currentChord == null) {
			return null;
		}
		Vector vTonnetzNote = currentChord.getNotes();

		Vector<DefaultGraphCell> vChordGraphCells = new Vector<DefaultGraphCell>();
		// Add one graph cell per distinct pitch class
		for (int i = 0; i < vTonnetzNote.size(); i++) {
			int j = 0;
			for (; j < vChordGraphCells.size(); j++) {
				Note notePrev = ((TonnetzNoteGraphCell)vChordGraphCells.get(j)).m_note;
				if (notePrev.getPCNumber() == ((Note)vTonnetzNote.get(i)).getPCNumber()) {
					break;
				}
			}
			if (j == vChordGraphCells.size()) {
				TonnetzNoteGraphCell tnGraphCell = new TonnetzNoteGraphCell((Note)vTonnetzNote.get(i), this, atTranslationTransform);
				vChordGraphCells.add(tnGraphCell);
			}
		}

		if (vChordGraphCells.size() > 1) {
			Vector<DefaultGraphCell> vChord = new Vector<DefaultGraphCell>(vChordGraphCells);
			// The returned vector, holding notes and edges, replaces the list of note cells.
			Vector<DefaultGraphCell> vChordNoteGraphCellsAndEdges = addTonnetzEdgesToChordGraphCells(vChord);
			vChordGraphCells = vChordNoteGraphCellsAndEdges;
		}

		return vChordGraphCells;
	}

}
