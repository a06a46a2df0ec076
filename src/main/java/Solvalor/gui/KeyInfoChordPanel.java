/*
 * Shows one chord as a small Swing panel: a checkbox labelled with the chord number, a list of the
 * chord's notes, read-only fields for chord type, main key and tonicization, and a pitch-class
 * clock face. The constructor builds the components, centers the clock face origin, then fills
 * every view from the Chord through refreshPanel, which re-reads the chord each time it runs.
 * Selection state lives only in the checkbox. Callers read and set it through isChordSelected and
 * setSelected, and it also flips whenever the panel gains focus.
 */
package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Note;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class KeyInfoChordPanel extends javax.swing.JPanel {

	/**
	 * The chord that every update method reads; it must be non-null before refreshPanel runs,
	 * because each update dereferences it.
	 */
	Chord m_Chord = null;
	/**
	 * Stays -1 until the constructor stores the caller's number, which is used only for the
	 * checkbox label.
	 */
	int m_iChordNo = -1;

	private JCheckBox jCheckBox;
	private JPanel jPanelClockFace;
	private JLabel jLabelTonicization;
	private JLabel jLabelMainKey;
	private JLabel jLabelChordType;
	private JTextField jTextFieldTempKey;
	private JTextField jTextFieldMainKey;
	private JTextField jTextFieldChordType;
	private JList jListChordNotes;
	private JScrollPane jScrollPaneChordNotes;

	/**
	 * Order matters here: the components must exist before the clock face is sized and the fields
	 * are filled. The label set below replaces the "Chord " placeholder from initComponents, so
	 * chord number 3 shows "Chord 3".
	 */
	public KeyInfoChordPanel(Chord chord, int iChordNo) {
		m_Chord = chord;
		m_iChordNo = iChordNo;

		initComponents();

		setPitchClassClockFace();

		jCheckBox.setText("Chord " + m_iChordNo);

		// List entries are JPanel rows built per note rather than strings, so the list gets its
		// own renderer before the first refresh fills it.
		jListChordNotes.setCellRenderer(new CustomCellRenderer());

		refreshPanel();
	}

	/** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jCheckBox = new JCheckBox();
        jScrollPaneChordNotes = new JScrollPane();
        jListChordNotes = new JList<>();
        jLabelChordType = new JLabel();
        jLabelMainKey = new JLabel();
        jLabelTonicization = new JLabel();
        jTextFieldChordType = new JTextField();
        jTextFieldMainKey = new JTextField();
        jTextFieldTempKey = new JTextField();
        jPanelClockFace = new PitchClassClockFace(66., 12);

        // As a focus cycle root, the panel keeps keyboard traversal among its own children,
        // starting at the checkbox.
        setFocusCycleRoot(true);
        setNextFocusableComponent(jCheckBox);
        setPreferredSize(new Dimension(153, 364));
        // Focus gained on the panel toggles the checkbox; see formFocusGained.
        addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                formFocusGained(evt);
            }
        });

        jCheckBox.setText("Chord ");

        jScrollPaneChordNotes.setViewportView(jListChordNotes);

        jLabelChordType.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelChordType.setText("Chord Type");

        jLabelMainKey.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelMainKey.setText("Main Key");

        jLabelTonicization.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelTonicization.setText("Tonicization");

        // The three fields only display values derived from the chord, so users cannot edit them.
        jTextFieldChordType.setEditable(false);

        jTextFieldMainKey.setEditable(false);

        jTextFieldTempKey.setEditable(false);

        GroupLayout jPanelClockFaceLayout = new GroupLayout(jPanelClockFace);
        jPanelClockFace.setLayout(jPanelClockFaceLayout);
        jPanelClockFaceLayout.setHorizontalGroup(
            jPanelClockFaceLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 153, Short.MAX_VALUE)
        );
        jPanelClockFaceLayout.setVerticalGroup(
            jPanelClockFaceLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 155, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the labels form a right-aligned column and the text fields beside them
        // stretch from a preferred 93 pixels, while the list and clock face span the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jCheckBox, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLabelTonicization, Alignment.LEADING)
                        .addComponent(jLabelMainKey, Alignment.LEADING)
                        .addComponent(jLabelChordType, Alignment.LEADING))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jTextFieldMainKey, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                        .addComponent(jTextFieldTempKey, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                        .addComponent(jTextFieldChordType, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)))
                .addComponent(jScrollPaneChordNotes, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                .addComponent(jPanelClockFace, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically, the note list is fixed at 100 pixels, each label sits on its field's
        // baseline, and the clock face takes the remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jCheckBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jScrollPaneChordNotes, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabelChordType)
                        .addComponent(jTextFieldChordType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabelMainKey)
                        .addComponent(jTextFieldMainKey, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabelTonicization)
                        .addComponent(jTextFieldTempKey, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jPanelClockFace, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

	private void formFocusGained(FocusEvent evt) {
		// Each focus gain flips the selection, so focusing the panel twice returns the checkbox to
		// its earlier state.
		jCheckBox.setSelected(!jCheckBox.isSelected()) ;
	}

	/**
	 * Rebuilds every view from m_Chord. Nothing here listens for chord changes, so this must be
	 * called again after the chord changes.
	 */
	void refreshPanel() {
		updateNoteListBox() ;
		updateChordTypeTextField() ;
		updateTemporaryKeyTextField() ;
		updateMainKeyTextField() ;
		drawPitchClassesPanel() ;
	}

	void updateNoteListBox() {
		Vector<JPanel> vListModel = new Vector<JPanel>() ;

		Vector vNotes = m_Chord.getNotes() ;

		// Creates one list entry per note, in the order getNotes returns them; a chord with no
		// notes yields an empty list.
		for (int i=0; i<vNotes.size(); i++) {
			Note note = (Note)vNotes.get(i) ;
			JPanel jpListItem = createListItemForNote(note) ;

			vListModel.add(jpListItem) ;
		}

		// setListData replaces the whole model, so entries from an earlier refresh never remain.
		jListChordNotes.setListData(vListModel) ;
	}

	void updateChordTypeTextField() {
		if (m_Chord.getRoot() == null)
			System.out.println("Root is NULL") ;
		// The type text is the root's spelled pitch-class name followed directly by the quality
		// string, with no separator.
		String sChordType = m_Chord.getRoot().getCorrectlySpelledPitchClassName() +
			Chord.getQualityString(m_Chord.getChordQuality()) ;

		jTextFieldChordType.setText(sChordType) ;
	}


	void updateMainKeyTextField() {		
		// Only the tonic name of the chord's key is shown, not its mode.
		String sMainKey = m_Chord.getKey().getTonicNote().getCorrectlySpelledPitchClassName() ;

		jTextFieldMainKey.setText(sMainKey) ;
	}


	void updateTemporaryKeyTextField() {
		// Reads the tonic of the chord's tonicization the same way the main key field reads the
		// key's tonic.
		String sTempKey = m_Chord.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName() ;

		jTextFieldTempKey.setText(sTempKey) ;
	}

	void drawPitchClassesPanel() {
		// repaint PitchClass Panel
		jPanelClockFace.repaint() ;
	}

	void setPitchClassClockFace() {

    	// 
    	// Resize the clock face and center its origin
    	// 
        jPanelClockFace.setSize(158, 151) ;
        // The origin is half the size set above, using integer division, so 158 by 151 gives an
        // origin of (79, 75). The cast is needed because the field is declared as a plain JPanel.
        Dimension dimSize = jPanelClockFace.getSize() ;
        ((PitchClassClockFace)jPanelClockFace).setOrigin( new Point(dimSize.width/2, dimSize.height/2)) ;
	}


	boolean isChordSelected() {
		return jCheckBox.isSelected() ;
	}

	/**
	 * Sets the checkbox state directly; unlike a focus gain, this does not toggle it.
	 */
	void setSelected(boolean bSelected) {
		jCheckBox.setSelected(bSelected) ;
	}

	/**
	 * Builds one horizontal row: a 10 by 10 swatch in the note's pitch-class color, the note name
	 * with a trailing comma, then "start - end", each followed by a 5-pixel strut. For example, a
	 * note named A running from 0 to 480 reads "A, 0 - 480".
	 */
	NoteListItem createListItemForNote(Note note) {
		// 
		// Create a list item showing the note's pitch-class color, name and start and end times
		// 
		NoteListItem noteListItem = new NoteListItem(note) ;
		noteListItem.setLayout(new BoxLayout(noteListItem, BoxLayout.X_AXIS));
		// Clears any children the item already holds, so the row contains only the components
		// added below.
		noteListItem.removeAll() ;

		// Create a colored image with the Note's PitchClass color
		noteListItem.add(new JLabel(new ImageIcon(JFrameSolvalor.createColoredImage(10, 10, JFrameSolvalor.getColorForPitchClass(noteListItem.getPCNumber()), this)))) ;
		noteListItem.add(Box.createHorizontalStrut(5)) ;
		// Add the name of the note
		String sNoteName = noteListItem.getNoteName() + "," ;
		noteListItem.add(new JLabel(sNoteName)) ;
		noteListItem.add(Box.createHorizontalStrut(5)) ;
		// Add the Start and End times of the note
		String sStartEndTime = noteListItem.getNote().getStartTime() + " - " + noteListItem.getNote().getEndTime() ;
		noteListItem.add(new JLabel(sStartEndTime)) ;

		noteListItem.add(Box.createHorizontalStrut(5)) ;

		return noteListItem ;
	}
}
