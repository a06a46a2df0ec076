package Solvalor.gui;

import Solvalor.Solvalor_2;
import Solvalor.Sequence;
import java.io.File;
import java.util.Vector;
import javax.swing.JOptionPane;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultEdge;

/**
 * Main window. View numbers used throughout: 0 pitch-time, 1 pitch-class-time, 2 Tonnetz, 3
 * diatonic lattice, 4 FPS ring. Codes 10 to 15 name menu and toolbar items passed to
 * setMenuToolbarButtonsEnabled and setMenuToolbarButtonsDisabled.
 */
public class JFrameSolvalor extends javax.swing.JFrame {
	
	/**
	 * Both flags start true, so the first revisit of a view after it is built resizes and updates
	 * it once.
	 */
	private boolean m_bPitchTimeViewNeedsRefreshing = true;
	private boolean m_bPitchClassTimeViewNeedsRefreshing = true;
	
	/**
	 * Set true for the whole of ChangeViewThread.run and false when it returns. It is static, so
	 * it is shared by every frame.
	 */
	public volatile static boolean m_bChangeViewThreadActive = false;	
	
	private Solvalor_2 m_Solvalor;
	
	private JGraph m_jgTonnetz = null;
	private JGraph m_jgDiatonicLattice = null;
	private JGraph m_jgPitchTimeGraph = null;
	private JGraph m_jgPitchClassTimeGraph = null;
	
	/**
	 * Edges drawn for the selected passage, kept together so they can all be removed in one call.
	 */
	private Vector<DefaultEdge> m_vDiatonicLatticeLines = new Vector<DefaultEdge>();
	
	Sequence m_sequence = null;
	
	JDialogShowPFPs m_jDialogShowPFPs = null;
	
	/**
	 * 0 selects function-bass labels and 1 selects Roman numeral labels.
	 */
	int m_iChordSymbolState = 0;
	
	
	
	private void jRadioButtonMenuItemPitchTimeActionPerformed(
			java.awt.event.ActionEvent evt) {
		
		final int VIEW_PITCH_TIME = 0;
		
		jScrollPanejGraph.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jScrollPanejGraph.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		
		setMenuToolbarButtonsEnabled( VIEW_PITCH_TIME );		
		if (!hasViewBeenUsed( VIEW_PITCH_TIME )){
			
			startProgressDialog("Setting Up Pitch Time Graph View...", "Progress", 100);
			
			ChangeViewThread cvt = new ChangeViewThread( VIEW_PITCH_TIME );
			cvt.start();
			
		}else{
			if (m_bPitchTimeViewNeedsRefreshing){
				
				resizePitchTimeGraphView();
				updatePitchTimeGraphView();
				
				m_bPitchTimeViewNeedsRefreshing = false;
			}
			
			jScrollPanejGraph.setViewportView(m_jgPitchTimeGraph);
			m_jgPitchTimeGraph.refresh();
		}
		
	}
	
	
	
	/**
	 * Sets up a view for the first time in the background while the progress dialog is shown.
	 */
	public class ChangeViewThread extends java.lang.Thread{
		
		int m_iView = 0;
		
		public ChangeViewThread( int iView ){
			m_iView = iView;
		}
		
		public void run(){
						
			// Cases 0 and 1 do not call setViewBeenUsed here. Case 3 does, because the diatonic
			// lattice handler does not mark the view after starting this thread.
			m_bChangeViewThreadActive = true;
			
			switch (m_iView){
			
			case 0: //PitchTime
				// The dialog was started with 100 units; these two steps add 5 and 10, so 15 of
				// the 100 are reported here.
				getProgressDialog().addWorkDone(5);
				initializePitchTimeGraphJGraph();
				
				getProgressDialog().addWorkDone(10);
				jScrollPanejGraph.setViewportView( m_jgPitchTimeGraph );
				m_jgPitchTimeGraph.refresh();
				break;
				
			case 1: //Pitch Class Time
				getProgressDialog().addWorkDone(5);
				initializePitchClassTimeGraphJGraph();
				
				getProgressDialog().addWorkDone(10);
				jScrollPanejGraph.setViewportView( m_jgPitchClassTimeGraph );
				m_jgPitchClassTimeGraph.refresh();
				break;
							
			case 3: //Diatonic Lattice
				getProgressDialog().addWorkDone(5);
				initializeDiatonicLattice();
				
				getProgressDialog().addWorkDone(10);
				jScrollPanejGraph.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				jScrollPanejGraph.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				setViewBeenUsed(3);
				System.out.println(m_jgDiatonicLattice);
				jScrollPanejGraph.setViewportView( m_jgDiatonicLattice );
				m_jgDiatonicLattice.refresh();
				break;
			}
						
			m_bChangeViewThreadActive = false;
			
		}
		
	}
		
		
	
	private void jRadioButtonMenuItemPitchClassTimeActionPerformed(
			java.awt.event.ActionEvent evt) {
		
		final int VIEW_PITCH_CLASS_TIME = 1;
		
		jScrollPanejGraph.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jScrollPanejGraph.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		
		setMenuToolbarButtonsEnabled( VIEW_PITCH_CLASS_TIME );
		if (!hasViewBeenUsed( VIEW_PITCH_CLASS_TIME )){
			
			startProgressDialog("Setting Up Pitch Time Graph View...", "Progress", 100);
			
			ChangeViewThread cvt = new ChangeViewThread( VIEW_PITCH_CLASS_TIME );
			cvt.start();
			
			
		}else{
				if (m_bPitchClassTimeViewNeedsRefreshing){
				
					resizePitchClassTimeGraphView();
					initializePitchClassTimeGraphView();
					
					m_bPitchClassTimeViewNeedsRefreshing = false;
				}

				jScrollPanejGraph.setViewportView(m_jgPitchClassTimeGraph);
				m_jgPitchClassTimeGraph.refresh();
		}
		
		// This runs even when the view is still being built on ChangeViewThread, so a second click
		// takes the refresh branch.
		setViewBeenUsed( VIEW_PITCH_CLASS_TIME );

	}
	
	
	private void jRadioButtonMenuItemTonnetzActionPerformed(java.awt.event.ActionEvent evt) {
			
		final int VIEW_TONNETZ = 2;
		
		setMenuToolbarButtonsEnabled( VIEW_TONNETZ );
		
		// The Tonnetz is built on the event thread with no progress dialog, and it is redrawn on
		// every visit.
		if (!hasViewBeenUsed( VIEW_TONNETZ )) initializeTonnetzJGraph();
		redrawTonnetzJGraph();
		
		if (m_sequence != null) {
			// Called directly with a null event to reapply the current slider chord, so that
			// handler must not read its argument.
			jSliderChordNumberStateChanged(null);
		}
		
		setViewBeenUsed( VIEW_TONNETZ );
		
		jScrollPanejGraph.setViewportView(m_jgTonnetz);
		
	}
	
	
	private void jRadioButtonMenuItemDiatonicLatticeActionPerformed(java.awt.event.ActionEvent evt) {
		
		final int VIEW_DIATONIC_LATTICE = 3;
		
		setMenuToolbarButtonsEnabled( VIEW_DIATONIC_LATTICE );
		
		// With no sequence loaded, the lattice is set up synchronously and marked used. The
		// background thread is used only for the first build with a sequence.
		if (m_sequence == null) {
			setUpDiatonicLatticeJGraph();
			setViewBeenUsed( VIEW_DIATONIC_LATTICE );
			
			jScrollPanejGraph.setViewportView(m_jgDiatonicLattice);
			m_jgDiatonicLattice.refresh();
			
		}else if (!hasViewBeenUsed( VIEW_DIATONIC_LATTICE )){
			
			startProgressDialog("Setting Up Diatonic Lattice Graph...", "Progress", 100);
			ChangeViewThread cvt = new ChangeViewThread( VIEW_DIATONIC_LATTICE );
			cvt.start();
			
			
			
		}else{
			jScrollPanejGraph.setViewportView(m_jgDiatonicLattice);
			m_jgDiatonicLattice.refresh();
		}
	}
	
	private void jCheckBoxMenuItemRomanNumeralActionPerformed(java.awt.event.ActionEvent evt) {
		
		final int RADIO_ROMAN_NUMERAL = 10;
		
		if (jCheckBoxMenuItemRomanNumeral.isSelected()){
			setMenuToolbarButtonsEnabled(RADIO_ROMAN_NUMERAL);
		}else{
			setMenuToolbarButtonsDisabled(RADIO_ROMAN_NUMERAL);
		}
	}

	private void jCheckBoxMenuItemFunctionBassActionPerformed(java.awt.event.ActionEvent evt) {
				
		final int RADIO_FUNCTION_BASS = 11;
		
		if (jCheckBoxMenuItemFunctionBass.isSelected()){
			setMenuToolbarButtonsEnabled(RADIO_FUNCTION_BASS);
		}else{
			setMenuToolbarButtonsDisabled(RADIO_FUNCTION_BASS);
		}
	}
	
	private void jToggleButtonRomanNumeralsActionPerformed(java.awt.event.ActionEvent evt) {
		
		final int RADIO_ROMAN_NUMERAL = 10;

		if (jToggleButtonRomanNumerals.isSelected()){
			
			setMenuToolbarButtonsEnabled(RADIO_ROMAN_NUMERAL);
			m_iChordSymbolState = 1;
			// The slider is 1-based and the label takes a 0-based index, so slider value 1 shows
			// chord 0.
			Integer intSliderValue = (Integer) jSliderChordNumber.getValue();
			updateLabelChordTime(intSliderValue.intValue() - 1);
		
		}else{
			
			setMenuToolbarButtonsDisabled(RADIO_ROMAN_NUMERAL);
		}
		
		
	}
	
	private void jToggleButtonFunctionBassActionPerformed(java.awt.event.ActionEvent evt) {
		
		final int RADIO_FUNCTION_BASS = 11;
		
		if (jToggleButtonFunctionBass.isSelected()){
			
			setMenuToolbarButtonsEnabled(RADIO_FUNCTION_BASS);
			m_iChordSymbolState = 0;
			Integer intSliderValue = (Integer) jSliderChordNumber.getValue();
			updateLabelChordTime(intSliderValue.intValue() - 1);
		
		}else{
			setMenuToolbarButtonsDisabled(RADIO_FUNCTION_BASS);
		}
		
		
	}

	
	private void jToggleButtonPitchTimeGraphViewActionPerformed(
			java.awt.event.ActionEvent evt) {
		
		final int TOOGLE_PITCH_TIME = 0;

		setMenuToolbarButtonsEnabled(TOOGLE_PITCH_TIME);
		
		jRadioButtonMenuItemPitchTimeActionPerformed(evt);
		
	}
	
	private void jToggleButtonPitchClassTimeGraphViewActionPerformed(
			java.awt.event.ActionEvent evt) {
		
		final int TOGGLE_PITCH_CLASS_TIME = 1;

		setMenuToolbarButtonsEnabled(TOGGLE_PITCH_CLASS_TIME);
		
		jRadioButtonMenuItemPitchClassTimeActionPerformed(evt);
		
	}
	
	private void jToggleButtonTonnetzViewActionPerformed(
			java.awt.event.ActionEvent evt) {
		
		final int TOGGLE_TONNETZ = 2;

		setMenuToolbarButtonsEnabled(TOGGLE_TONNETZ);
		
		jRadioButtonMenuItemTonnetzActionPerformed(evt);
		
	}
	
	private void jToggleButtonDiatonicLatticeViewActionPerformed(
			java.awt.event.ActionEvent evt) {
		
		final int TOGGLE_DIATONIC_LATTICE = 3;

		setMenuToolbarButtonsEnabled(TOGGLE_DIATONIC_LATTICE);
		
		jRadioButtonMenuItemDiatonicLatticeActionPerformed(evt);
	}
	
	private void jToggleButtonShowLinesActionPerformed(java.awt.event.ActionEvent evt) {
		
		final int TOGGLE_SHOW_PFP_LINES = 14;
		
		if (jToggleButtonShowLines.isSelected()==false) {
			
			setMenuToolbarButtonsDisabled(TOGGLE_SHOW_PFP_LINES);
			
			
			// Turning lines off removes every recorded edge from the lattice, then empties the
			// list so the next drawing starts from nothing. This needs the lattice graph to exist
			// already.
			m_jgDiatonicLattice.getGraphLayoutCache().remove(m_vDiatonicLatticeLines.toArray());
			m_vDiatonicLatticeLines.clear();
			
		}else{
			
			setMenuToolbarButtonsEnabled(TOGGLE_SHOW_PFP_LINES);
			
			// Lines need a chosen passage. Without one, the lines toggle is reverted and the PFP
			// toggle is switched on and run, which opens the selection dialog.
			if ((m_jDialogShowPFPs == null) || (m_jDialogShowPFPs.getSelectedPFPChordSpan() == null)){
				JOptionPane.showMessageDialog(this,
						"Please select a Pervasively Fluent Passage before Showing Lines.",
						"Attention", JOptionPane.WARNING_MESSAGE);
				
				jToggleButtonShowLines.setSelected(false);
				jToggleButtonPFP.setSelected(true);
				jToggleButtonPFPActionPerformed(evt);
				return;
			}
			
			drawPFPLines();
		
		}
		
	}


	
	private void jToggleButtonShowNoteNamesActionPerformed(java.awt.event.ActionEvent evt) {
		
		final int TOGGLE_SHOW_NOTE_NAMES = 12;
		
		setMenuToolbarButtonsEnabled(TOGGLE_SHOW_NOTE_NAMES);
				
		// Tonnetz cells are relabelled in place. The lattice has all of its cells rebuilt, and the
		// FPS ring is re-initialized.
		if (getCurrentView() == 2){
			
			CellView rgcellView[] = m_jgTonnetz.getGraphLayoutCache().getCellViews();
			Object rgcells[]      = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
			for (int i=0;i < rgcells.length;i++){
				if (rgcells[i] instanceof TonnetzCoordinateGraphCell){
					TonnetzCoordinateGraphCell tcGraphCell = (TonnetzCoordinateGraphCell)rgcells[i];
					tcGraphCell.showNoteName();
				}
			}
			// graphDidChange makes the changed cell labels show.
			m_jgTonnetz.graphDidChange();
			m_jgTonnetz.getGraphLayoutCache().setVisible(rgcells, true);
		}else if (getCurrentView() == 3){			
			// create new graph cells
			createDiatonicLatticeGraphCellsForAllLayers();
			redrawDiatonicLatticeJGraph();					
		}else if (getCurrentView() == 4){
			initializeFPSRing();	
		}
	}
	
	private void jToggleButtonShowNumbersActionPerformed(java.awt.event.ActionEvent evt) {
		
		final int TOGGLE_SHOW_NUMBERS = 13;
		
		setMenuToolbarButtonsEnabled(TOGGLE_SHOW_NUMBERS);
				
		if (getCurrentView() == 2){
					
			CellView rgcellView[] = m_jgTonnetz.getGraphLayoutCache().getCellViews();
			Object rgcells[]      = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
			for (int i=0;i < rgcells.length;i++){
				if (rgcells[i] instanceof TonnetzCoordinateGraphCell){
					TonnetzCoordinateGraphCell tcGraphCell = (TonnetzCoordinateGraphCell)rgcells[i];
					tcGraphCell.showTonnetzCoordinates();
				}
			}
			m_jgTonnetz.graphDidChange();
			m_jgTonnetz.getGraphLayoutCache().setVisible(rgcells, true);
		}else if (getCurrentView() == 3){			
			// create new graph cells
			createDiatonicLatticeGraphCellsForAllLayers();
			redrawDiatonicLatticeJGraph();					
		}else if (getCurrentView() == 4){
			initializeFPSRing();	
		}
	}
	
	private void jToggleButtonPFPActionPerformed(java.awt.event.ActionEvent evt) {
		
		final int TOGGLE_SHOW_PFP = 15;
		
		// PFPs come from the loaded sequence, so with none loaded the toggle is reverted and
		// nothing opens.
		if (m_sequence == null) {
			jToggleButtonPFP.setSelected(false);
			return;
		}
		
		if (jToggleButtonPFP.isSelected() == true) {
			
			setMenuToolbarButtonsEnabled(TOGGLE_SHOW_PFP);
			
			//Pervasive Fluent Passage
			if (m_jDialogShowPFPs == null) m_jDialogShowPFPs = new JDialogShowPFPs(this, false, m_sequence.getConcatenation());
			
			m_jDialogShowPFPs.setVisible(true);
			m_jDialogShowPFPs.refreshPFPs();
			
		}else{
			
			setMenuToolbarButtonsDisabled(TOGGLE_SHOW_PFP);
			
			// The reference is kept after dispose, so a later selection shows the same dialog
			// again.
			m_jDialogShowPFPs.dispose();
		}
		
}
	private void jRadioButtonMenuItemShowNoteNamesActionPerformed(java.awt.event.ActionEvent evt) {
		
		final int RADIO_SHOW_NOTE_NAMES = 12;
		
		setMenuToolbarButtonsEnabled(RADIO_SHOW_NOTE_NAMES);
		
		jToggleButtonShowNoteNamesActionPerformed( evt );
		
	}
	

	private void jRadioButtonMenuItemShowNumbersActionPerformed(java.awt.event.ActionEvent evt) {	
		
		final int RADIO_SHOW_NUMBERS = 13;
		
		setMenuToolbarButtonsEnabled(RADIO_SHOW_NUMBERS);
				
		jToggleButtonShowNumbersActionPerformed( evt );
	}
	
	private void jCheckBoxMenuItemShowLinesActionPerformed(java.awt.event.ActionEvent evt) {
		
		final int SHOW_LINES_PFP = 14;
		
		if (jCheckBoxMenuItemShowLines.isSelected()){
			setMenuToolbarButtonsEnabled(SHOW_LINES_PFP);
		}else{
			setMenuToolbarButtonsDisabled(SHOW_LINES_PFP);
		}
	}
	
	private void jCheckBoxMenuItemShowPFPActionPerformed(java.awt.event.ActionEvent evt) {
		
		final int SHOW_PFP = 15;
		
		if (jCheckBoxMenuItemShowPFP.isSelected()){
			setMenuToolbarButtonsEnabled(SHOW_PFP);
		}else{
			setMenuToolbarButtonsDisabled(SHOW_PFP);
		}
		
		// The toggle handler acts on jToggleButtonPFP's selection, not this check box's.
		jToggleButtonPFPActionPerformed(evt);
		
	}
	
	void setFileMenuEnabled(boolean bEnabled){
		jMenuFile.setEnabled( bEnabled );
		jButtonOpen.setEnabled( bEnabled );
		jButtonSave.setEnabled( bEnabled );
		
		jMenuView.setEnabled( bEnabled );
		
		jToggleButtonDiatonicLatticeView.setEnabled( bEnabled );
		jToggleButtonFPSRingView.setEnabled( bEnabled );
		jToggleButtonPitchClassTimeGraphView.setEnabled( bEnabled );
		jToggleButtonPitchTimeGraphView.setEnabled( bEnabled );
		jToggleButtonTonnetzView.setEnabled( bEnabled );
		
		jMenuEdit.setEnabled( bEnabled );
		
	}
	
    private void startProgressDialog(String sDialogTitle, String sMessage,
			int iTotalWorkUnits) {
    	
    	// Disables file, edit and view controls while a view is being built, so no other view
    	// switch or file action can start during the build.
    	setFileMenuEnabled(false);
    	
    	m_ProgressDialog = new ProgressDialog(this, false, sDialogTitle, sMessage, iTotalWorkUnits);
        m_ProgressDialog.pack();
        m_ProgressDialog.setVisible( true );
        
    }
    
    ProgressDialog m_ProgressDialog = null;
    public ProgressDialog getProgressDialog(){
    	return m_ProgressDialog;
    }


	private void processFileSave( File file ){
		
		System.out.println("You chose to save this file: " + file.getName());
		
		String sAbsPath = file.getAbsolutePath();
		// The chosen file's absolute path is paired with the path recorded for the current
		// sequence.
		String sFilePath = m_Solvalor.getFilePathOfSequence( m_sequence );
		
		m_Solvalor.writeOutputFile( sAbsPath, sFilePath );
		// Cleared once writeOutputFile returns without throwing.
		setNeedsSaving( false );
		
	}
	
	
        
        
	private javax.swing.JButton jButtonOpen;
	private javax.swing.JButton jButtonSave;
	private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemFunctionBass;
	private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemRomanNumeral;
	private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemShowLines;
	private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemShowPFP;
	private javax.swing.JMenu jMenuEdit;
	private javax.swing.JMenu jMenuFile;
	private javax.swing.JMenu jMenuView;
	private javax.swing.JScrollPane jScrollPanejGraph;
	private javax.swing.JSlider jSliderChordNumber;
	private javax.swing.JToggleButton jToggleButtonDiatonicLatticeView;
	private javax.swing.JToggleButton jToggleButtonFPSRingView;
	private javax.swing.JToggleButton jToggleButtonFunctionBass;
	private javax.swing.JToggleButton jToggleButtonPFP;
	private javax.swing.JToggleButton jToggleButtonPitchClassTimeGraphView;
	private javax.swing.JToggleButton jToggleButtonPitchTimeGraphView;
	private javax.swing.JToggleButton jToggleButtonRomanNumerals;
	private javax.swing.JToggleButton jToggleButtonShowLines;
	private javax.swing.JToggleButton jToggleButtonTonnetzView;
    

}
