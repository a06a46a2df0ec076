package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Concatenation;
import Solvalor.Sequence;
import Solvalor.midi.ChannelData;
import Solvalor.midi.PlayChordThread;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JOptionPane;

import org.jgraph.JGraph;

/**
 * JFrameSolvalor.java<br>
 * <br>
 * This is the main GUI class for the Solvalor application with all nested graphical components.
 * 
 * <br><br>
 * Implementation assumptions for Solvalor can be found in the class Chord.java
 */
public class JFrameSolvalor extends javax.swing.JFrame {

    private JGraph          m_jgDiatonicLattice = null;
    private JGraph          m_jgFilteredPointSymmetry = null;
    Sequence                m_sequence = null;
    JDialogShowPFPs         m_jDialogShowPFPs = null;
    JDialogUpdateKeyInfo    m_jDialogUpdateKeyInfo = null;
    Vector<NoteSetAnalysisDialog>   m_vNoteSetAnalysisDialogs = new Vector<NoteSetAnalysisDialog>();
    Vector<JDialogToneRowAnalysis>  m_vToneRowAnalysisDialogs = new Vector<JDialogToneRowAnalysis>();
    ChannelData             cc;

    int                     m_iChordSymbolState = 0;
    private javax.swing.JList           jListChords;

    private javax.swing.JSlider         jSliderChordNumber;
    private javax.swing.JScrollPane     jScrollPanejGraph;

    private javax.swing.JToggleButton   jToggleButtonFunctionBass;
    private javax.swing.JToggleButton   jToggleButtonPopChord;
    private javax.swing.JToggleButton   jToggleButtonRomanNumerals;
    private javax.swing.JToggleButton   jToggleButtonTonnetzView;

    private javax.swing.JSpinner        jSpinnerRotateLattice;
    private javax.swing.JToolBar        jToolBarShowHideLayers;

    /**
     * Parses a list item's chord number, either a single number or a start and end joined by the
     * separator below. The tonnetz is changed only while the tonnetz view is selected. Text that
     * is not numeric makes parseInt throw NumberFormatException.
     */
    void removeChordFromTonnetz(String sChordNumber) {
        int iStartChordIndex, iEndChordIndex, iChordIndex;

        int iIndexHyphen = sChordNumber.indexOf("\u0096"); // separator between first and last chord number of a range
        if (iIndexHyphen != -1) {
            iStartChordIndex=Integer.parseInt(sChordNumber.substring(0,iIndexHyphen));
            iEndChordIndex=Integer.parseInt(sChordNumber.substring(iIndexHyphen+1));
            if (jToggleButtonTonnetzView.isSelected())
                 removeChordRangeInTonnetz(iStartChordIndex,iEndChordIndex);
         }
        else {
            iChordIndex=Integer.parseInt(sChordNumber);
            if (jToggleButtonTonnetzView.isSelected())
                removeChordInTonnetz(iChordIndex);
        }
    }
                                        

    private void jListChordsValueChanged(javax.swing.event.ListSelectionEvent evt) {                                         
        // Skips intermediate events while the user is still dragging the selection, so the tonnetz
        // updates once per change.
        if (evt.getValueIsAdjusting())
            return;
        if (!jToggleButtonTonnetzView.isSelected())
            return;
        
        // Resolve the changed item from the selected indices and the event's
        // first and last index, then remove any tonnetz lines for it.
        String sChordNumber="";
        Object[] rgoSelection=jListChords.getSelectedValues();
        int[] rgiSelectedIndices=jListChords.getSelectedIndices();
        if (rgoSelection.length==1)     // single selection
            sChordNumber=getChordNumberFromJListChordsItem(rgiSelectedIndices[0]);
        else if (rgoSelection.length==0) 
            return;
        else { //multiple selection
            int lastIndex = evt.getLastIndex();
            int firstIndex = evt.getFirstIndex();
        
            // With several items selected, takes the selected item at the event's first or last
            // index. If both match, the later one in the selection wins. If neither is still
            // selected, the method returns at the check below.
            for (int i=0;i<rgiSelectedIndices.length;i++)  {
                if (rgiSelectedIndices[i]==lastIndex || rgiSelectedIndices[i]==firstIndex) 
                         sChordNumber=getChordNumberFromJListChordsItem(rgiSelectedIndices[i]);
            }
            if (sChordNumber.equals(""))
                return;
        }
       removeChordFromTonnetz(sChordNumber);
        // now display those currently selected.
        int iChordIndex, iStartChordIndex, iEndChordIndex;
        int iIndexHyphen = sChordNumber.indexOf("\u0096");
        if (iIndexHyphen==-1) {
                iChordIndex=Integer.parseInt(sChordNumber);
                // List chord numbers start at 1, while display takes 0-based indices. Chord 3 is
                // displayed as index 2.
                displaySelectedChordInTonnetz(iChordIndex-1);
            }
        else {
            iStartChordIndex=Integer.parseInt(sChordNumber.substring(0,iIndexHyphen));
            iEndChordIndex=Integer.parseInt(sChordNumber.substring(iIndexHyphen+1));
            displaySelectedChordRangeInTonnetz(iStartChordIndex-1,iEndChordIndex-1);
        }

        
        
    }                                        

    /**
     * Adds the selected chords, all from one layer, to the layer above it, then rebuilds that
     * layer's cells, the lattice view and the layer toolbar. Non-chord cells in the selection are
     * ignored.
     */
    private void jMenuItemPromoteChordsActionPerformed(java.awt.event.ActionEvent evt) {                                                       
        Object[] objSelection=m_jgDiatonicLattice.getSelectionCells();
        if (objSelection.length==0) {
            JOptionPane.showMessageDialog(this,"Please select chord(s) to promote.","Attention",JOptionPane.WARNING_MESSAGE);
            return;
        }

        ChordGraphCell cgcFirst=null;

        // find first ChordGraphCell in objSelection
        int iIndexFirstCGC=0;
        Object obj=objSelection[iIndexFirstCGC];
        // Advances to the first ChordGraphCell in the selection. If there is none, the loop ends
        // with iIndexFirstCGC equal to the selection length and obj null, which the instanceof
        // check below rejects.
        for (;!(obj instanceof ChordGraphCell) && iIndexFirstCGC < objSelection.length ;++iIndexFirstCGC, obj=(iIndexFirstCGC < objSelection.length ? objSelection[iIndexFirstCGC] : null));

        // count the cells after the first ChordGraphCell that are not ChordGraphCells.
        int nNotChordGraphCell=0;
        // Counting the non-ChordGraphCells after the first one sizes the chord number array to
        // exactly the ChordGraphCells selected. For example, with [edge, cell, edge, cell], the
        // first cell is at index 1 and one non-cell follows, so the size is 4-1-1=2.
        for (int i=iIndexFirstCGC+1;i<objSelection.length;++i)
            if (!(objSelection[i] instanceof ChordGraphCell))
                ++nNotChordGraphCell;

        if (obj instanceof ChordGraphCell) {
            cgcFirst=(ChordGraphCell) obj;
        } else {
            JOptionPane.showMessageDialog(this,"Please select chord(s) to promote.","Attention",JOptionPane.WARNING_MESSAGE);
            return;
        }

        // validate all selected ChordGraphCells are from the same layer
        // and put the chord numbers in an array
        int [] rgiOriginalChordNo=new int[objSelection.length-iIndexFirstCGC-nNotChordGraphCell];
        int iLayerNo=cgcFirst.getLayerNo();
        int iIndexOrgChordNo=0;

        rgiOriginalChordNo[iIndexOrgChordNo++]=cgcFirst.getOriginalChordNo();

        for (int i=iIndexFirstCGC+1;i<objSelection.length ;++i) {
            if (objSelection[i] instanceof ChordGraphCell) {
                // Chords from different layers abort the whole promotion before anything is
                // changed.
                if (iLayerNo != ((ChordGraphCell) objSelection[i]).getLayerNo()) {
                    JOptionPane.showMessageDialog(this,"Please select chord(s) from only one layer to promote.","Attention",JOptionPane.WARNING_MESSAGE);
                    return;
                } else {
                    rgiOriginalChordNo[iIndexOrgChordNo++]=((ChordGraphCell) objSelection[i]).getOriginalChordNo();
                }
            }
        }

        // Promotion targets the next layer up, iLayerNo+1.
        m_sequence.getConcatenation().addChords(iLayerNo+1,rgiOriginalChordNo);

        Integer intSpinnerValue=(Integer) jSpinnerRotateLattice.getValue();
        int iSpinnerValue=intSpinnerValue.intValue();

        // The changed layer takes the spinner's current rotation value.
        m_sequence.getConcatenation().getDiatonicLattice(iLayerNo+1).rotateLattice(iSpinnerValue);

        // add/update these new ChordGraphCells
        addChordsGraphCellsToDiatonicLatticeLayer(iLayerNo+1);

        redrawDiatonicLatticeJGraph();
        refreshDiatonicLatticeShowHideToolbarButtons();

        // The PFP dialog is refreshed only if it exists and is visible.
        if (m_jDialogShowPFPs != null && m_jDialogShowPFPs.isVisible())
            m_jDialogShowPFPs.refreshPFPs();

        setNeedsSaving(true);
    }                                                      

    /**
     * Removes the old layer buttons and adds them again so they match the current layers.
     * revalidate then lays the toolbar out again.
     */
    void refreshDiatonicLatticeShowHideToolbarButtons() {

        // refresh any showhidelayer buttons.
        removeDiatonicLatticeShowHideLayerButtons();
        addDiatonicLatticeShowHideLayersToolbarButtons();

        jToolBarShowHideLayers.revalidate();

    }

    private void jButtonPromoteChordsActionPerformed(java.awt.event.ActionEvent evt) {                                                      
        jMenuItemPromoteChordsActionPerformed(evt);
    }                                                     

    /**
     * Inserts a new layer above the selected chords' layer. It offers to add the chords that
     * validateLayerForInsertion reports as missing and merges them in by chord number.
     */
    private void jMenuItemInsertLayerActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        Object[] objSelection=m_jgDiatonicLattice.getSelectionCells();
        Concatenation concatenation=m_sequence.getConcatenation();

        if (objSelection.length==0) {
            JOptionPane.showMessageDialog(this,"Please select chord(s) to promote.","Attention",JOptionPane.WARNING_MESSAGE);
            return;
        }

        Vector<Chord> vChordsSelected=new Vector<Chord>();
        int nChordGraphCellsSelected=0;

        // find the selected ChordGraphCells.
        for (int i=0;i<objSelection.length;++i)
            if (objSelection[i] instanceof ChordGraphCell) 
                ++nChordGraphCellsSelected;

        // Nothing happens when no ChordGraphCell is selected.
        if (nChordGraphCellsSelected<=0)
            return;

        int [] rgiOrigChordNumbersForInsertion=new int[nChordGraphCellsSelected];
        ChordGraphCell[] rgcgcChordGraphCellSelection=new ChordGraphCell[nChordGraphCellsSelected];
        int iChordGraphCellIndex=0;

        // put these ChordGraphCells into an array
        for (int i=0;i<objSelection.length;++i)  {
            if (objSelection[i] instanceof ChordGraphCell) {
                vChordsSelected.add(((ChordGraphCell) objSelection[i]).getChord());
                rgiOrigChordNumbersForInsertion[iChordGraphCellIndex]=((ChordGraphCell) objSelection[i]).getOriginalChordNo();
                rgcgcChordGraphCellSelection[iChordGraphCellIndex]=(ChordGraphCell) objSelection[i];
                ++iChordGraphCellIndex;
           }  
        }


        // validate all ChordGraphCell are in the same layer.
        int iLayerNo=rgcgcChordGraphCellSelection[0].getLayerNo();
        for (int i=1;i<rgcgcChordGraphCellSelection.length;++i)
            if (iLayerNo != rgcgcChordGraphCellSelection[i].getLayerNo()) {
                JOptionPane.showMessageDialog(this,"Please select chord(s) from only one layer to promote.","Attention",JOptionPane.WARNING_MESSAGE);
                    return;
            }
        // sort chord numbers.
        Arrays.sort(rgiOrigChordNumbersForInsertion);

        // validate chord numbers for insertion
        Vector<Integer> vMissingChordNos=concatenation.validateLayerForInsertion(iLayerNo+1,rgiOrigChordNumbersForInsertion);    
        // A null result only prints a debug line. The insertion still goes ahead with the
        // selection as it is.
        if (vMissingChordNos==null)
            System.out.println("DEBUG: JFrameSolvalor.jMenuItemInsertLayerActionPerformed. Invalid Layer Number given.");
        else if (vMissingChordNos.size()>0) {
            // insert layer will have missing chords. Prompt for auto addition    
            int iResponse=JOptionPane.showOptionDialog(
                    this,
                    "The chords you selected should include all chords in the next deeper layer. Would you like to add the missing chords?",
                    "Question", 
                    JOptionPane.OK_CANCEL_OPTION, 
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new String[] { "Yes","Cancel" },
                    "Yes"
                    );

            // showOptionDialog returns the index of the chosen option, and "Yes" is at index 0,
            // which equals YES_OPTION. Cancel and closing the dialog both abort the insertion.
            if (iResponse != JOptionPane.YES_OPTION)
                return;

            // merge missing chord chord numbers with new chord selection in order     

            Vector<Chord> vChords=new Vector<Chord>();
            int iIndexMissingChordNos=0, iIndexSelectedChords=0;
            
            int [] rgiMissingChordNos=new int[vMissingChordNos.size()];

            for (int i=0;i<vMissingChordNos.size();++i) 
                rgiMissingChordNos[i]=vMissingChordNos.get(i);

            // Merges missing and selected chords by chord number, taking the smaller one at each
            // step. On a tie, the missing number is dropped and the selected chord is kept, so no
            // chord number is added twice.
            while (iIndexMissingChordNos < rgiMissingChordNos.length && iIndexSelectedChords < rgiOrigChordNumbersForInsertion.length) {

                if (rgiMissingChordNos[iIndexMissingChordNos] < rgiOrigChordNumbersForInsertion[iIndexSelectedChords]) {
                     Chord chord=concatenation.getChord(0,rgiMissingChordNos[iIndexMissingChordNos]);
                     vChords.add(chord);
                     ++iIndexMissingChordNos;
                } else if (rgiMissingChordNos[iIndexMissingChordNos] == rgiOrigChordNumbersForInsertion[iIndexSelectedChords]  ) {
                    System.out.println("DEBUG: DEBUG: JFrameSolvalor.jMenuItemInsertLayerActionPerformed. Same Chord Number exists in missing chords and selected chords.");
                    // skip over missing chord because it exists in selected chords.
                    ++iIndexMissingChordNos;
                } else {
                    vChords.add(vChordsSelected.get(iIndexSelectedChords));
                    ++iIndexSelectedChords;
                }
            }

            // The selected numbers ran out first, so the remaining missing chords are appended,
            // each taken from layer 0 by its number.
            while (iIndexMissingChordNos<rgiMissingChordNos.length) {
                 Chord chord=concatenation.getChord(0,rgiMissingChordNos[iIndexMissingChordNos]);
                 vChords.add(chord);
                 ++iIndexMissingChordNos;
            }

            // The missing numbers ran out first, so the remaining selected chords are appended.
            while (iIndexSelectedChords<rgiOrigChordNumbersForInsertion.length) {
                vChords.add(vChordsSelected.get(iIndexSelectedChords));
                ++iIndexSelectedChords;
            }

            vChordsSelected=vChords;
        }

        concatenation.insertLayer(iLayerNo+1,vChordsSelected);

        Integer intSpinnerValue=(Integer) jSpinnerRotateLattice.getValue();
        int iSpinnerValue=intSpinnerValue.intValue();

        m_sequence.getConcatenation().getDiatonicLattice(iLayerNo+1).rotateLattice(iSpinnerValue);

        // add/update these new ChordGraphCells
        insertDiatonicLatticeLayerChordGraphCells(iLayerNo+1);

        redrawDiatonicLatticeJGraph();
        refreshDiatonicLatticeShowHideToolbarButtons();
        if (m_jDialogShowPFPs != null && m_jDialogShowPFPs.isVisible())
            m_jDialogShowPFPs.refreshPFPs();
    
        setNeedsSaving(true);
        
    }                                                    

    private void jButtonInsertLayerActionPerformed(java.awt.event.ActionEvent evt) {                                                   
        jMenuItemInsertLayerActionPerformed(evt);
    }                                                  

    /**
     * Removes the selected chords or whole layers, except layer 0. It may first offer to extend
     * the selection to deeper layers.
     */
    private void jButtonRemoveChordsActionPerformed(java.awt.event.ActionEvent evt) {                                                    
        Object[] objSelection=m_jgDiatonicLattice.getSelectionCells();
        Concatenation concatenation=m_sequence.getConcatenation();

        if (objSelection.length==0) {
            JOptionPane.showMessageDialog(this,"Please select chord(s) to remove.","Attention",JOptionPane.WARNING_MESSAGE);
            return;
        }

        Vector<Vector<Chord>> vLayersChordsSelected=new Vector<Vector<Chord>>();
        Vector<Vector<Integer>> vLayersChordNosSelected=new Vector<Vector<Integer>>();

        // create concatenation vector arrays for selected diatonic chord nodes and chord numbers/
        int nLayers=concatenation.getNumberOfLayers();
        // Builds one list per layer so the layer number of a cell can index these vectors
        // directly.
        for (int i=0;i<nLayers;++i) {
            Vector<Chord> vLayerChords=new Vector<Chord>();
            vLayersChordsSelected.add(vLayerChords);

            Vector<Integer> vLayerChordNos=new Vector<Integer>();
            vLayersChordNosSelected.add(vLayerChordNos);
        }

        // get selected deleted chord numbers
        boolean bChordGraphCellSelected=false;

        for (int i=0;i<objSelection.length;++i)  {
            if (objSelection[i] instanceof ChordGraphCell) {
                bChordGraphCellSelected=true;
                int iLayerNo=((ChordGraphCell) objSelection[i]).getLayerNo();
                // Layer 0 holds the deepest chords. One such cell anywhere in the selection
                // cancels the whole removal.
                if (iLayerNo==0) {
                   // deep diatonic chord selected.
                   JOptionPane.showMessageDialog(this,"Chords in layer 1 cannot be removed.","Attention",JOptionPane.WARNING_MESSAGE);
                   return;
                }

                vLayersChordNosSelected.get(iLayerNo).add(new Integer(((ChordGraphCell) objSelection[i]).getOriginalChordNo()));
           }  
        }

        // no selection.
        if (!bChordGraphCellSelected)
            return;

        // put these into lists in order.

       for (int iLayerNo=0;iLayerNo< nLayers;++iLayerNo) {
            Vector<Integer> vLayerChordNos=vLayersChordNosSelected.get(iLayerNo);
            if (vLayerChordNos.size()>0) {
                int [] rgiLayerChordNos=new int[vLayerChordNos.size()];
                for (int j=0;j<vLayerChordNos.size();++j) 
                    rgiLayerChordNos[j]=vLayerChordNos.get(j).intValue();

                // Sorting puts each layer's chord numbers in ascending order, and the chord list
                // is rebuilt in that same order.
                Arrays.sort(rgiLayerChordNos);
                // clear the layer selected list and redo it in order.
                vLayerChordNos.clear();

                Vector<Chord> vLayerChords=vLayersChordsSelected.get(iLayerNo);
 
                for (int j=0;j<rgiLayerChordNos.length;++j) {
                    vLayerChordNos.add(new Integer(rgiLayerChordNos[j]));
                    // take the chord from layer 0 by its original chord number.
                    Chord chord=concatenation.getChord(0,rgiLayerChordNos[j]);
                    vLayerChords.add(chord);
                }
                vLayersChordNosSelected.setElementAt(vLayerChordNos,iLayerNo);
                vLayersChordsSelected.setElementAt(vLayerChords,iLayerNo);
                
            }
        }
       // now get the Layer Numbers to be removed from vLayersChordNosSelected
       Vector<Integer> vLayerNumbersToBeRemoved=new Vector<Integer>();
       // If the selection consists only of complete layers, those layers are just removed.
       // Otherwise the selected chords are taken out first, and any layers listed are then
       // removed.
       boolean bCompleteLayersOnly=getLayerNumbersToBeRemoved(vLayersChordNosSelected,vLayerNumbersToBeRemoved);
       if (!bCompleteLayersOnly) {
           // need to check for valid chord selection over layers
           boolean bValidChordSelectionForRemoval=validateSelectedChordsForRemoval(vLayersChordsSelected,vLayersChordNosSelected);
           if (!bValidChordSelectionForRemoval) {
               // offer to add the chords that must also be removed in deeper layers
               int iResponse=JOptionPane.showOptionDialog(
                    this,
                    "Some chords you selected should also be removed in deeper layers. Would you like to do this automatically?",
                    "Question", 
                    JOptionPane.OK_CANCEL_OPTION, 
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new String[] { "Yes","Cancel" },
                    "Yes"
                    );
               if (iResponse != JOptionPane.YES_OPTION)
                    return;

                addMissingSelectedChordsInLayers(vLayersChordNosSelected,vLayersChordsSelected,vLayerNumbersToBeRemoved);
           }

           removeChordsFromConcatenation(vLayersChordsSelected,vLayerNumbersToBeRemoved);

       }


       // remove these layers.
       concatenation.removeLayers(vLayerNumbersToBeRemoved);

       updateDiatonicLatticeLayerChordGraphCells(vLayersChordNosSelected,vLayerNumbersToBeRemoved);

       redrawDiatonicLatticeJGraph();
       refreshDiatonicLatticeShowHideToolbarButtons();

       if (m_jDialogShowPFPs != null && m_jDialogShowPFPs.isVisible())
           m_jDialogShowPFPs.refreshPFPs();
    
       setNeedsSaving(true);
    }                                                   

    private void jRadioButtonMenuItemFPSViewActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        setMenuToolbarButtonsEnabled(4);

        // The first time this view is used, the graph is built. Afterwards only the ring is
        // reinitialised. Either way the view is marked used and shown.
        if (!hasViewBeenUsed(4)) {
           initializeFilteredPointSymmetryJGraph();
           setViewBeenUsed(4);
           jScrollPanejGraph.setViewportView(m_jgFilteredPointSymmetry);
        }
        else {
            setViewBeenUsed(4);
            jScrollPanejGraph.setViewportView(m_jgFilteredPointSymmetry);
            initializeFPSRing();
        }
    }                                                    

    private void jToggleButtonFPSRingViewActionPerformed(java.awt.event.ActionEvent evt) {                                                        
        jRadioButtonMenuItemFPSViewActionPerformed(evt);
    }                                                       

    private void jMenuItemAnalyzeNoteSetActionPerformed(java.awt.event.ActionEvent evt) {                                                        
       NoteSetAnalysisDialog noteSetAnalysisDialog=new  NoteSetAnalysisDialog(this);
       noteSetAnalysisDialog.setAlwaysOnTop(false); // keep off top.

       // Each invocation opens a new dialog, and every one is kept in this vector.
       m_vNoteSetAnalysisDialogs.add(noteSetAnalysisDialog);
       noteSetAnalysisDialog.setVisible(true);
    }                                                       

    private void jMenuEditActionPerformed(java.awt.event.ActionEvent evt) {                                          
    }                                         

    private void jMenuItemExitActionPerformed(java.awt.event.ActionEvent evt) {                                              
        // checkSaving returning false cancels the exit. MIDI is closed before the JVM stops.
        if (!checkSaving(evt))
            return;
        closeMIDI();
        System.exit(0);
        
    }                                             

    private void formWindowClosing(java.awt.event.WindowEvent evt) {                                   
        // Passes a null event, so the exit path must not read its argument.
        jMenuItemExitActionPerformed(null); // proxy
    }                                  

    private void jToggleButtonTTMeasureBeatNoActionPerformed(java.awt.event.ActionEvent evt) {                                                             
         Integer intSliderValue=(Integer) jSliderChordNumber.getValue();
         // The slider is 1-based and updateLabelChordTime takes a 0-based index.
         updateLabelChordTime(intSliderValue.intValue()-1);
    }                                                            

    private void jToggleButtonRomanNumeralFunctionBassActionPerformed(java.awt.event.ActionEvent evt) {                                                                      
        Integer intSliderValue=(Integer) jSliderChordNumber.getValue();
        // Cycles the symbol state 0, 1, 2, 0, and the switch below selects the matching toggle
        // button.
        m_iChordSymbolState= (m_iChordSymbolState+1)%3;

         // set the correct toggle button selected.
        switch (m_iChordSymbolState) {
            case 0:
                jToggleButtonFunctionBass.setSelected(true);
                break;
            case 1:
                jToggleButtonRomanNumerals.setSelected(true);
                break;
            case 2: // attaches to pop chord
				jToggleButtonPopChord.setSelected(true);
                break;
        };
        updateLabelChordTime(intSliderValue.intValue()-1);
    }                                                                     

    private void jButtonPlayActionPerformed(java.awt.event.ActionEvent evt) {                                            
            Integer intSliderValue=(Integer) jSliderChordNumber.getValue();
            // The slider value is 1-based, so slider position 1 plays chord index 0.
            int iCurrentChordIndex=intSliderValue.intValue()-1; 
            Chord chord=m_sequence.getChord(iCurrentChordIndex);    
            // Playback is started on its own thread, so the handler returns without waiting for
            // it.
            PlayChordThread playChordThread=new PlayChordThread(chord,cc);
            playChordThread.start();
            
    }                                           

	private void jMenuItemPlayCurrentChordActionPerformed(java.awt.event.ActionEvent evt) {                                                        
		jButtonPlayActionPerformed(evt);
	}                                                     

	private void jMenuItemToneRowAnalysisActionPerformed(java.awt.event.ActionEvent evt) {                                                         
		JDialogToneRowAnalysis jDialogToneRowAnalysis=new JDialogToneRowAnalysis(this,false);
         jDialogToneRowAnalysis.setAlwaysOnTop(false); // keep off top.
		 
		 jDialogToneRowAnalysis.setVisible(true);
		 m_vToneRowAnalysisDialogs.add(jDialogToneRowAnalysis);
	}                                                        

	private void jMenuItemUpdateKeyInfoActionPerformed(java.awt.event.ActionEvent evt) {                                                       
        // A single update-key dialog is created on first use and reused after that.
        if (m_jDialogUpdateKeyInfo == null)
            m_jDialogUpdateKeyInfo=new JDialogUpdateKeyInfo(this,false);

        m_jDialogUpdateKeyInfo.setVisible(true);
	}                                                      

	private void jToggleButtonPopChordActionPerformed(java.awt.event.ActionEvent evt) {                                                      
		if (jToggleButtonPopChord.isSelected()) {
			// Selecting the pop chord button forces state 2. Deselecting it leaves the state
			// unchanged.
			m_iChordSymbolState=2;
			Integer intSliderValue=(Integer) jSliderChordNumber.getValue();
			updateLabelChordTime(intSliderValue.intValue()-1);
		}
	}                                                     

    // methods to handle access to nested objects
    void initializePitchTimeGraphView() {
        drawPitchTimeGraphGridLines();
        drawPitchTimeGraphGraphCells();
    }

    void updatePitchTimeGraphView() {
        drawPitchTimeGraphGridLines();
        drawPitchTimeGraphGraphCells();
    }

    void initializePitchClassTimeGraphView() {
        drawPitchClassTimeGraphGridLines();
        drawPitchClassTimeGraphGraphCells();

    }

}
