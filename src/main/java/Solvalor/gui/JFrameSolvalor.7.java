package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Concatenation;
import Solvalor.MusicXMLArchive;
import Solvalor.Note;
import Solvalor.NoteProperty;
import Solvalor.PitchClass;
import Solvalor.Solvalor_2;
import Solvalor.Sequence;
import Solvalor.TonicReference;

import edu.lander.solvalor.dllayers.Chords;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

import keySequence.KeyScheme;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;

import toneRows.ToneRow;
import toneRows.ToneRows;
import transformationNetworks.TransformationNetworks;

/**
 * Main window. It holds the current sequence, the five graph views and the analysis dialogs opened
 * for that sequence.
 */
public class JFrameSolvalor extends JFrame {

      // List of chord graph cells that have been assigned locations for the PitchTimeGraph
    private Vector<ChordGraphCell> m_vPitchTimeGraphChordGraphCells = new Vector<ChordGraphCell>();
    private Vector<ChordGraphCell> m_vPitchClassTimeGraphChordGraphCells = new Vector<ChordGraphCell>();
    
    // Prevents any new request of change view threads while one is currently running.
    public static volatile boolean m_bChangeViewThreadActive = false;

    private Solvalor_2 m_Solvalor;            // The engine part of the application
    // The graph panels of the views
    private JGraph m_jgTonnetz = null;
    private JGraph m_jgDiatonicLattice = null;
    private JGraph m_jgPitchTimeGraph = null;    
    private JGraph m_jgPitchClassTimeGraph = null;    
    private JGraph m_jgFilteredPointSymmetry = null;
    Sequence m_sequence = null;            // Currently open sequence
    JDialogShowPFPs m_jDialogShowPFPs = null;
    JDialogUpdateKeyInfo m_jDialogUpdateKeyInfo = null;
    Vector<NoteSetAnalysisDialog> m_vNoteSetAnalysisDialogs = new Vector<NoteSetAnalysisDialog>();
    Vector<JDialogToneRowAnalysis> m_vToneRowAnalysisDialogs = new Vector<JDialogToneRowAnalysis>();

    // XML archive information - starts as null
    TransformationNetworks m_tn = null;
    Chords m_dll = null;
    ToneRows m_tr = null;
    KeyScheme m_ks = null;

    /**
     * Drives the title asterisk and the save prompt in checkSaving.
     */
    boolean m_bNeedsSaving = false;
    String m_sOpenedFileName = "";

    // Progress Dialog information
    ProgressDialog m_ProgressDialog = null;

    private JButton jButtonPlay;
    private JButton jButtonSave;
    private JList jListChords;
    private JMenuItem jMenuItemAnalyzeNoteSet;
    private JMenuItem jMenuItemExportSeq;
    private JMenuItem jMenuItemSaveMXL;
    private JMenuItem jMenuItemUpdateKeyInfo;
    private JScrollPane jScrollPanejGraph;
    private JSlider jSliderChordNumber;
    private JSpinner jSpinnerChordNumber;
    private JSpinner jSpinnerRotateLattice;
    
    /**
     * Opens the given file, reads its XML archive pieces and initializes the current view.
     */

    private void processFileOpen(java.io.File file){

        String sKey = m_Solvalor.createSequence(file.getAbsolutePath());

        
        System.out.println("-------------------------------------------------------");
        System.out.println("In processFileOpen - Opening file("+file.getAbsolutePath()+"), Units allocated - " + getProgressDialog().getTotalWorkUnits()
        + ", Work Done: " + getProgressDialog().getWorkDone());
        // A null key means the sequence was not created. Nothing below runs, and the previous
        // sequence stays current.
        if( sKey != null )
        {
            m_sequence = m_Solvalor.getSequence(sKey);
            
            // The PFP dialog belongs to the previous sequence, so it is closed and dropped.
            if ( m_jDialogShowPFPs != null ){
                m_jDialogShowPFPs.dispose();
                m_jDialogShowPFPs = null;
            }


            // Check for the XML archive pieces and link to appropriate variables
            
            MusicXMLArchive archive = m_sequence.getMusicXMLArchive();
            
            // Initialize these to null for each opening of a new sequence
            m_dll = null;
            m_tn = null;
            m_tr = null;
            m_ks = null;
            // Only input type 2 with an archive is searched for layer, network, tone row and key
            // files. Every other input gets flat layering.
            if ( m_sequence.getInputFileType() == 2 && archive != null ){
                try{
                    readDiatonicLatticeLayers( archive );
                    // If the layers file throws, this call is skipped; the tone rows are read
                    // again in their own try below.
                    readToneRows( archive );
                }
                catch ( javax.xml.bind.JAXBException jaxbe )
                {
                    System.out.println( jaxbe );
                }
                catch ( Exception e )
                {
                    System.out.println( e );
                    e.printStackTrace();
                }
                        
                // If a diatonic layer file was not found, create a blank one
                if ( m_dll == null )
                {
                    // A new int array is all zeros, so every chord is put on layer 0, one entry
                    // per chord.
                    int[] rgiLevelsOfChords = new int[m_sequence.getChords().size()];
                     Concatenation concatenation = new Concatenation( m_sequence.getChords(), rgiLevelsOfChords );
                     m_sequence.setConcatenation( concatenation );
                }
                else
                {
                    // The layers read from the .dlx file decide each chord's layer.
                    Concatenation concatenation = new Concatenation( m_sequence.getChords(), m_dll );
                     m_sequence.setConcatenation( concatenation );
                }
        
                try{
                    readTransformationNetwork( archive );
                }
                catch ( javax.xml.bind.JAXBException jaxbe )
                {
                    System.out.println( jaxbe );
                }
                catch ( Exception e )
                {
                    System.out.println( e );
                }
                
                // This separate read sets m_tr even when an exception above skipped the first
                // read.
                try{
                    readToneRows( archive );
                }
                catch ( javax.xml.bind.JAXBException jaxbe )
                {
                        System.out.println( jaxbe );
                }
                catch ( Exception e )
                {
                    System.out.println( e );
                }
                try{
                    readKeySequence( archive );
                }
                catch ( javax.xml.bind.JAXBException jaxbe )
                {
                    System.out.println( jaxbe );
                }
                catch ( Exception e )
                {
                    System.out.println( e );
                }
            }
            else
            {
                int[] rgiLevelsOfChords = new int[m_sequence.getChords().size()];
                Concatenation concatenation = new Concatenation( m_sequence.getChords(), rgiLevelsOfChords );
                m_sequence.setConcatenation( concatenation );
            }
            
            // Progress steps here add up to 10 + 5 + 20 + 5 + 5 = 45 units for a successful open.
            m_ProgressDialog.addWorkDone( 10 );
            
        
        
            // Go through the vector of chords and set the minimum/maximum/step/tick spacing
            // of the slider.
            Vector vChords = m_sequence.getChords();

            if( !( vChords.isEmpty() ) ){
            // Select appropriate divisions of a tick mark based on the number of chords present

                int rgiTickSpacing[] = { 2, 5, 10, 25, 50, 100, 200 };
                // This starting value is always replaced below: 1 for up to 20 chords, otherwise
                // one of the listed spacings.
                int iMajorTickSpacing = vChords.size() / 10;
                int nLabels;

                if ( vChords.size() > 20 )
                {
                    // The first spacing that gives 10 to 20 labels wins. For example, 150 chords
                    // gives 75 labels at 2 and 30 at 5, then stops at 10 with 15 labels. If none
                    // fits, as with 5000 chords (25 labels at 200), the last spacing, 200, is
                    // kept.
                    for ( int i = 0; i < rgiTickSpacing.length; i++ )
                    {
                        iMajorTickSpacing = rgiTickSpacing[i];
                        nLabels = vChords.size() / iMajorTickSpacing;
                        if ( nLabels <= 20 && nLabels >= 10 )
                        {
                            break;
                        }
                    }
                }
                else
                {
                    iMajorTickSpacing = 1;
                    nLabels = vChords.size() / iMajorTickSpacing;
                }
                // Initialize slider properties
                jSliderChordNumber.setMinimum(1);
                // Chord numbers on the slider are 1-based, so the maximum equals the chord count.
                jSliderChordNumber.setMaximum( vChords.size() );
                jSliderChordNumber.setValue(1);
                jSliderChordNumber.setMinorTickSpacing(1);
                jSliderChordNumber.setMajorTickSpacing(iMajorTickSpacing);
                // Labels start at the minimum, 1, so a spacing of 10 gives 1, 11, 21 and so on.
                jSliderChordNumber.setLabelTable( jSliderChordNumber.createStandardLabels(iMajorTickSpacing) );
                jSliderChordNumber.setEnabled(true);

                // Initialize chord label properties
                jSpinnerChordNumber.setEnabled( true );
                jSpinnerChordNumber.setValue( 1 );

                jMenuItemAnalyzeNoteSet.setEnabled(true);
                jMenuItemUpdateKeyInfo.setEnabled(true);

                Chord chord = ( (Chord)vChords.get(vChords.size() - 1) );
            }
            else
            {
                // An empty sequence leaves the slider at 0..0, and the spinner and analysis menu
                // items are not enabled.
                jSliderChordNumber.setMinimum(0);
                jSliderChordNumber.setMaximum(0);
                jSliderChordNumber.setValue(0);
            }

            // Empty the chord list on the GUI.
            Vector vListModel = new Vector();
            jListChords.setListData(vListModel);
            
            clearTonnetzGraph();
            clearDiatonicLattice();

            // Every view is marked unused, then only the view built below is marked used.
            initializeViewsBeenUsed();
            
            m_ProgressDialog.addWorkDone( 5 );

            int iCurrentView = getCurrentView();


            // Without tonicization data the user is warned, and then the key info handler opens
            // with a null event.
            if ( m_ks == null )
            {                
                JOptionPane.showMessageDialog( this, "No information on tonicizations was found.  If the piece is tonal, update key information now for proper analysis.", "Attention", JOptionPane.WARNING_MESSAGE );
                jMenuItemUpdateKeyInfoActionPerformed( null );
            }
            else
            {
                updateKeyInfoFromKeySequenceXML();
            }

            // Set up the current view
            if ( iCurrentView == 2 )
            {
                initializeTonnetzJGraph();
                jScrollPanejGraph.setViewportView( m_jgTonnetz );
                setViewBeenUsed( 2 );

            }
            else
            if  ( iCurrentView == 3 )
            {
                initializeDiatonicLattice();
                jScrollPanejGraph.setViewportView( m_jgDiatonicLattice );
                setViewBeenUsed( 3 );
            }
            else
            if  ( iCurrentView == 4 )
            {
                initializeFPSRing();
                jScrollPanejGraph.setViewportView( m_jgFilteredPointSymmetry );
                setViewBeenUsed( 4 );
                m_jgFilteredPointSymmetry.refresh();
            }
            else
            if  ( iCurrentView == 0 )
            {
                initializePitchTimeGraphJGraph();
                jScrollPanejGraph.setViewportView( m_jgPitchTimeGraph );
                m_jgPitchTimeGraph.refresh();
                setViewBeenUsed( 0 );
            }
            else
            if  ( iCurrentView == 1 )
            {
                initializePitchClassTimeGraphJGraph();
                jScrollPanejGraph.setViewportView( m_jgPitchClassTimeGraph );
                m_jgPitchClassTimeGraph.refresh();
                setViewBeenUsed( 1 );
            }
            
            m_ProgressDialog.addWorkDone( 20 );
            System.out.println("In processFileOpen (add 20). Total WorkUnits allocated: " +
                               getProgressDialog().getTotalWorkUnits() + ", Work Done: " + getProgressDialog().getWorkDone());

            // Needs m_tn and m_tr from the archive reads above. The new dialogs are added to the
            // lists that the next open disposes.
            openAnalysisDialogBoxes();            
            m_ProgressDialog.addWorkDone( 5 );
            System.out.println("In processFileOpen (add 5). Total WorkUnits allocated: " +
                               getProgressDialog().getTotalWorkUnits() + ", Work Done: " + getProgressDialog().getWorkDone());
            
            jButtonPlay.setEnabled(true);
            setOpenedFileName( file.getName() );
            // Opening clears the unsaved mark and puts the file name in the title.
            setNeedsSaving( false );
            m_ProgressDialog.addWorkDone( 5 );
            System.out.println("In processFileOpen (add 5). Total WorkUnits allocated: " +
                               getProgressDialog().getTotalWorkUnits() + ", Work Done: " + getProgressDialog().getWorkDone());
            
            jMenuItemExportSeq.setEnabled( true );
            jMenuItemSaveMXL.setEnabled( true );
            jButtonSave.setEnabled( true );
        }

    }

    /**
     * Checks with the user for saving if changes have been made
     * @param evt The action event
     * @return true if the action may go on, false otherwise. 
     */
    private boolean checkSaving( java.awt.event.ActionEvent evt )
    {
        // YES and a dialog closed without a choice both fall through to the save below. NO goes on
        // without saving, and CANCEL stops the action.
        if ( needsSaving() )
        {
            int iResponse =  JOptionPane.showConfirmDialog(this, "It looks like you have made changes. Do you want to save changes?", "Solvalor", JOptionPane.YES_NO_CANCEL_OPTION);
            // Save before opening
            if ( iResponse == JOptionPane.YES_OPTION )
            {

            }
            else
            // Open without saving
            if ( iResponse == JOptionPane.NO_OPTION )
            {
                return true;
            }
            // Cancel the action
            else
            if ( iResponse == JOptionPane.CANCEL_OPTION )
            {
                return false;
            }
            // Tries the save option, and if successful, goes.  If not, doesn't.
            jMenuItemSaveMXLActionPerformed( evt );
            // If the save leaves the unsaved flag set, for example because it failed or was
            // cancelled, the pending action is refused.
            if ( needsSaving() )
            {
                return false;
            }
        }

        return true;
    }


    /**
     * The menu item opens up an MusicXML file for processing
     * @param evt The action event
     */
    private void jMenuItemOpenActionPerformed( java.awt.event.ActionEvent evt )
    {
        if ( !checkSaving( evt ) )
        {
            return;
        }
        
        final JFileChooser chooser = new JFileChooser();
        SolvalorFileFilter seqFilter = new SolvalorFileFilter();
        seqFilter.addExtension("seq");
        seqFilter.setDescription("Scala Sequence files");
        chooser.addChoosableFileFilter(seqFilter);
        SolvalorFileFilter musicXMLfilter = new SolvalorFileFilter();
        musicXMLfilter.addExtension("xml");
        musicXMLfilter.addExtension("mxl");
        musicXMLfilter.setDescription("MusicXML files");
        chooser.addChoosableFileFilter( musicXMLfilter );
        //Set the directory of the filter to the current sequence's selected directory
        String sFilePath = m_Solvalor.getFilePathOfSequence( m_sequence );
        // When the current sequence has a known path, the chooser opens in that directory.
        if (sFilePath != null)
        {
            chooser.setCurrentDirectory(new File( sFilePath ));
        }
        // Both filters stay in the list, but MusicXML is the one selected by default.
        chooser.setFileFilter( musicXMLfilter );
        
        int returnVal = chooser.showOpenDialog(this);

        
        if(returnVal == JFileChooser.APPROVE_OPTION)
        {

            // Dialogs tied to the old file are disposed before their lists are cleared further
            // down.
            for ( int i = 0; i < m_vNoteSetAnalysisDialogs.size(); i++ )
            {
                m_vNoteSetAnalysisDialogs.get(i).dispose();
            }
            
            for ( int i = 0; i < m_vToneRowAnalysisDialogs.size(); i++ )
            {
                m_vToneRowAnalysisDialogs.get(i).dispose();
            }
            
            
            if ( m_jDialogUpdateKeyInfo != null )
            {
                m_jDialogUpdateKeyInfo.dispose();
            }
            
            int iCurrentView = getCurrentView();
            
            // Prepare options for progress monitor
            int iDisplaySetupWorkUnits = 0;
            // Views 0, 1 and 3 get 85 extra progress units for display setup on top of the 3 * 40
            // base.
            if ( iCurrentView == 0 || iCurrentView == 1
                        || iCurrentView == 3 )
            {
                iDisplaySetupWorkUnits = 85;
            }
            
            
            startProgressDialog("Opening File...", chooser.getSelectedFile().getName(), 3 * 40 + iDisplaySetupWorkUnits );
            m_vNoteSetAnalysisDialogs.clear();
            m_vToneRowAnalysisDialogs.clear();
            // Cleared only after being disposed above, so no open dialog is left without a
            // reference.
            m_jDialogUpdateKeyInfo = null;
            // The rotation starts again from 0 for the new file.
            jSpinnerRotateLattice.setValue( new Integer( 0 ) );


            System.out.println("You chose to open this file: " +
                chooser.getSelectedFile().getName());
                
            // Special handling for clearing up these two views,
            // as unlike other views, their graph is constructed by the addition of
            // new cells, not the reconfiguration of existing ones
            if ( m_jgPitchTimeGraph != null ) 
              {
                m_vPitchTimeGraphChordGraphCells.clear();
                CellView rgcellView[] = m_jgPitchTimeGraph.getGraphLayoutCache().getCellViews();
                Object rgcells[] = m_jgPitchTimeGraph.getGraphLayoutCache().getCells(rgcellView);
                m_jgPitchTimeGraph.getGraphLayoutCache().remove(rgcells);
                m_jgPitchTimeGraph.setBackgroundImage( null );
                System.gc();
              }
            if ( m_jgPitchClassTimeGraph != null )
              {
                m_vPitchClassTimeGraphChordGraphCells.clear();
                CellView rgcellView[] = m_jgPitchClassTimeGraph.getGraphLayoutCache().getCellViews();
                Object rgcells[] = m_jgPitchClassTimeGraph.getGraphLayoutCache().getCells(rgcellView);
                m_jgPitchClassTimeGraph.getGraphLayoutCache().remove(rgcells);
                m_jgPitchClassTimeGraph.setBackgroundImage( null );
                System.gc();
              }
             
            // The file is processed on this thread, so the menu handler returns at once.
            new FileOpenThread( chooser.getSelectedFile() ).start();


        }

    }

    /**
     * Runs processFileOpen for one file off the calling thread.
     */
    public class FileOpenThread extends Thread
    {
        java.io.File m_file = null;
            
        public FileOpenThread ( java.io.File file )
        {
            m_file = file;
        }
        
        public void run()
        {            
            processFileOpen( m_file );
        }
    }
    
    /**
     * Runs processFileSave for one file off the calling thread.
     */
    public class FileSaveThread extends Thread
    {
        java.io.File m_file = null;
            
        public FileSaveThread ( java.io.File file )
        {
            m_file = file;
        }
        
        public void run()
        {
            processFileSave( m_file );
        }
    }

    
    void setOpenedFileName( String sOpenedFileName )
    {
        m_sOpenedFileName = sOpenedFileName;
    }
    
    /**
     * The title is refreshed on every change so its asterisk always matches the flag.
     */
    void setNeedsSaving( boolean bNeedsSaving )
    {
        m_bNeedsSaving = bNeedsSaving;
        updateFrameTitle();
    }
    
    void updateFrameTitle()
    {
        // An asterisk after the name, as in "song.xml*", marks unsaved changes.
        String sFileName = m_sOpenedFileName + ( m_bNeedsSaving ? "*" : "" );
        
        setTitle( sFileName + " - " + "Solvalor" + " " + "v1.0 Alpha" );        
    }


    /**
     * Needs m_ks and m_sequence to be set. Each chord inside a temporary tonic's start and end
     * times gets a tonicization note built from the chord's own key tonic and the tonic's pitch
     * class name.
     */
    void updateKeyInfoFromKeySequenceXML()
    {
        List<KeyScheme.TemporaryTonic> listTemporaryTonics = m_ks.getTemporaryTonic();
              
              // Apply each temporary tonic to the chords between its start and end times
        for ( int i = 0; i < listTemporaryTonics.size(); i++ )
        {
            KeyScheme.TemporaryTonic temporaryTonic = listTemporaryTonics.get(i);

            long lStartTime = temporaryTonic.getStartTime();
            long lEndTime = temporaryTonic.getEndTime();

                Vector<Chord> vChords = m_sequence.getChords( lStartTime, lEndTime );

                // Add tonicization to durational changes between startTime and endTime
                for ( int j = 0; j < vChords.size(); j++ )
                {
                    Chord chord = vChords.get(j);
                    Vector<NoteProperty> vNoteProperties = new Vector<NoteProperty>();

                    vNoteProperties.add( new TonicReference( chord.getKey().getTonicNote() ) );

                    vNoteProperties.add( new PitchClass( temporaryTonic.getPitchClassName() ) );
                    
                    Note noteKey = new Note( vNoteProperties );
                    
                    chord.setTonicization( noteKey );
                }
        }
              // Tonicization events are rebuilt once, after every chord has been updated.
              m_sequence.updateTonicizationEvents();

    }
    /**
     * Reads the transformation network XML file from the MusicXML archive
     */
    void readTransformationNetwork( MusicXMLArchive archive ) throws Exception
    {
            // Only the first .tnx file found is read; the others are just listed. With none, m_tn
            // keeps its value.
            String extensionFilter = ".tnx";

            List<File> listFile = archive.getFilesWithExtension( extensionFilter );

            if ( listFile.size() > 0 )
            {
                System.out.println( "Files with Extension: " + extensionFilter );

                for ( File file : listFile )
                {
                    System.out.println( "     " + file.getName() );
                }

                String sTNXFilePath = listFile.get( 0 ).getAbsolutePath();

                // The context path is the package holding the generated classes.
                JAXBContext jc = JAXBContext.newInstance( "transformationNetworks" );
                Unmarshaller u = jc.createUnmarshaller();
                // Parse without DTDs or external entities
                XMLInputFactory xif = XMLInputFactory.newFactory();
                xif.setProperty( XMLInputFactory.SUPPORT_DTD, false );
                xif.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false );
                m_tn = (TransformationNetworks)u.unmarshal( xif.createXMLStreamReader( new FileInputStream( sTNXFilePath ) ) );

            }
            else
            {
                System.out.println( "No files with extension: " + extensionFilter );
            }
    }
    
    
    /**
     * Reads the diatonic lattice layers XML file from the MusicXML archive
     */
    void readDiatonicLatticeLayers( MusicXMLArchive archive ) throws Exception
            {
        // Only the first .dlx file is read. With none, m_dll stays null and the caller builds flat
        // layering.
        String extensionFilter = ".dlx";

            List<File> listFile = archive.getFilesWithExtension( extensionFilter );

            if ( listFile.size() > 0 )
            {
                System.out.println( "Files with Extension: " + extensionFilter );

                for ( File file : listFile )
                {
                    System.out.println( "     " + file.getName() );
                }
                
                String sDLXFilePath = listFile.get( 0 ).getAbsolutePath();
                
                JAXBContext jc = JAXBContext.newInstance( "edu.lander.solvalor.dllayers" );
                Unmarshaller u = jc.createUnmarshaller();
                // Parse without DTDs or external entities
                XMLInputFactory xif = XMLInputFactory.newFactory();
                xif.setProperty( XMLInputFactory.SUPPORT_DTD, false );
                xif.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false );
                m_dll = (Chords)u.unmarshal( xif.createXMLStreamReader( new FileInputStream( sDLXFilePath ) ) );
                
            }
            else
            {
                System.out.println( "No files with extension: " + extensionFilter );
            }
            }
    

        /**
         * Reads the tone rows XML file from the MusicXML archive
         */
        void readToneRows( MusicXMLArchive archive ) throws Exception
        {
            // Only the first .trx file is read. With none, m_tr keeps its value.
            String extensionFilter = ".trx";

            List<File> listFile = archive.getFilesWithExtension( extensionFilter );

            if ( listFile.size() > 0 )
            {
                System.out.println( "Files with Extension: " + extensionFilter );

                for ( File file : listFile )
                {
                    System.out.println( "     " + file.getName() );
                }

                String sTRXFilePath = listFile.get( 0 ).getAbsolutePath();

                JAXBContext jc = JAXBContext.newInstance( "toneRows" );
                Unmarshaller u = jc.createUnmarshaller();
                // Parse without DTDs or external entities
                XMLInputFactory xif = XMLInputFactory.newFactory();
                xif.setProperty( XMLInputFactory.SUPPORT_DTD, false );
                xif.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false );
                m_tr = (ToneRows)u.unmarshal( xif.createXMLStreamReader( new FileInputStream( sTRXFilePath ) ) );

            }
            else
            {
                System.out.println( "No files with extension: " + extensionFilter );
            }
        }

        /**
         * Reads the key sequence XML file from the MusicXML archive
         */
        void readKeySequence( MusicXMLArchive archive ) throws Exception
        {
            // Only the first .ksx file is read. With none, m_ks keeps its value.
            String extensionFilter = ".ksx";

            List<File> listFile = archive.getFilesWithExtension( extensionFilter );

            if ( listFile.size() > 0 )
        {
                System.out.println( "Files with Extension: " + extensionFilter );

                for ( File file : listFile )
                {
                    System.out.println( "     " + file.getName() );
        }
                
                String sKSXFilePath = listFile.get( 0 ).getAbsolutePath();

                JAXBContext jc = JAXBContext.newInstance( "keySequence" );
                Unmarshaller u = jc.createUnmarshaller();
                // Parse without DTDs or external entities
                XMLInputFactory xif = XMLInputFactory.newFactory();
                xif.setProperty( XMLInputFactory.SUPPORT_DTD, false );
                xif.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false );
                m_ks = (KeyScheme)u.unmarshal( xif.createXMLStreamReader( new FileInputStream( sKSXFilePath ) ) );
                
            }
            else
            {
                System.out.println( "No files with extension: " + extensionFilter );
            }
        }
    /**
         * Opens analysis dialog boxes, if any exist
     */
  void openAnalysisDialogBoxes()
    {
        // One analysis dialog opens for each network and each tone row. A null piece or an empty
        // list opens none.
        if ( m_tn != null )
        {
            if ( m_tn.getNetwork().size() > 0 )
            {
                for ( int i = 0; i < m_tn.getNetwork().size(); i++ )
                  {
                    NoteSetAnalysisDialog noteSetAnalysisDialog = new NoteSetAnalysisDialog( this );
                    // Not kept above other windows
                    noteSetAnalysisDialog.setAlwaysOnTop( false );
                      m_vNoteSetAnalysisDialogs.add( noteSetAnalysisDialog );
                      noteSetAnalysisDialog.setVisible( true );
                      noteSetAnalysisDialog.setTransformationNetwork( (TransformationNetworks.Network)m_tn.getNetwork().get(i) );

                  }
            }
        }

        if ( m_tr != null )
        {
            if ( m_tr.getToneRow().size() > 0 )
              {
                for ( int i = 0; i < m_tr.getToneRow().size(); i++ )
                  {
                    JDialogToneRowAnalysis jDialogToneRowAnalysis = new JDialogToneRowAnalysis( this, false );
                    // Not kept above other windows
                    jDialogToneRowAnalysis.setAlwaysOnTop( false );
                      m_vToneRowAnalysisDialogs.add( jDialogToneRowAnalysis );
                      jDialogToneRowAnalysis.setVisible( true );
                      jDialogToneRowAnalysis.setToneRow(
                                    ( (ToneRow)m_tr.getToneRow().get(i) ).getPitchClassNumber(),
                                    ( (ToneRow)m_tr.getToneRow().get(i) ).isShowNoteNames() );

                  }
              }
          }
      }

    /**
     * @param evt The action event
     */
    private void jMenuFileActionPerformed(java.awt.event.ActionEvent evt) 
    {//GEN-FIRST:event_jMenuFileActionPerformed

    }



    /**
     * Opens a file through the Open menu item's handler
     * @param evt The action event
     */

    private void jButtonOpenActionPerformed(java.awt.event.ActionEvent evt) 
    {//GEN-FIRST:event_jButtonOpenActionPerformed

        // The button shares the menu handler, including the unsaved changes prompt.
        jMenuItemOpenActionPerformed(evt);

    }



    private void jSpinnerRotateLatticeStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinnerRotateLatticeStateChanged

        // Disabled while the rotation is applied
        jSpinnerRotateLattice.setEnabled(false);
        Integer intSpinnerValue = (Integer)jSpinnerRotateLattice.getValue();
        int iSpinnerValue = intSpinnerValue.intValue();
        

        int iCurrentView = getCurrentView();
        if ( iCurrentView == 3 )
        {                
                // Adjust the sign then take the modulus for a good value on the right
                int iRotationLevel = ( ( iSpinnerValue + 7 ) % 7 );
                // setValue raises another change event only when the normalized value differs, so
                // this handler runs once more with the wrapped value.
                jSpinnerRotateLattice.setValue( new Integer( iRotationLevel ) );

                // Every layer is rotated by the same level so that the layers stay aligned.
                int nLayers = m_sequence.getConcatenation().getNumberOfLayers();

                // Holds selected cells before lattice rotations
                Object[] rgoSelection = m_jgDiatonicLattice.getSelectionCells();
                Vector vSelection = new Vector( Arrays.asList(rgoSelection) );

                for ( int i = 0; i < nLayers; i++ )
                {
                    m_sequence.getConcatenation().getDiatonicLattice(i).rotateLattice( iRotationLevel );
                }
                
                updateDiatonicLatticeNoteGraphCells();                
            
                redrawDiatonicLatticeJGraph();
                // The selection saved before the rotation is restored after the redraw.
                restoreDiatonicLatticeChordGraphCellSelection(vSelection);

        }
        else
        if ( iCurrentView == 1 )
        {            
            // A rotation that arrives while a view change is still running is dropped, not queued.
            if ( m_bChangeViewThreadActive )
            {
                return;
            }
            // The flag is set before the spinner value is normalized, so the change event that
            // setValue raises re-enters this handler and returns above instead of starting a
            // second ChangeViewThread.
            m_bChangeViewThreadActive = true;
            // Adjust the sign then take the modulus for a good value on the right
            int iRotationLevel = ( ( iSpinnerValue + 12 ) % 12 );
            jSpinnerRotateLattice.setValue( new Integer( iRotationLevel ) );
            
            startProgressDialog("Setting Up Pitch Time Graph View...", "Progress", 100);
            new ChangeViewThread( 1 ).start();

            refreshGraphCells(m_jgPitchClassTimeGraph);

        }
            
        // Any spinner change marks the file as unsaved, whichever view is shown.
        setNeedsSaving( true );
        
        jSpinnerRotateLattice.setEnabled(true);


    }//GEN-LAST:event_jSpinnerRotateLatticeStateChanged

  

    /**
     * @param evt The action event
     */
    private void jButtonSaveActionPerformed(java.awt.event.ActionEvent evt) //GEN-FIRST:event_jButtonSaveActionPerformed
    {
        jMenuItemSaveMXLActionPerformed( evt );
    }//GEN-LAST:event_jButtonSaveActionPerformed
  

}
