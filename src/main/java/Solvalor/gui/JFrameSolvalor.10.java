package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Concatenation;
import Solvalor.Solvalor_2;
import Solvalor.Sequence;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;

import toneRows.ToneRow;
import toneRows.ToneRows;

public class JFrameSolvalor extends JFrame {

	/**
	 * The label column is 24 wide and as tall as a chord cell.
	 */
	static final Dimension DL_DIMENSION_LAYER_LABEL = new Dimension(24, JFrameSolvalor.DL_DIMENSION_CHORD.height);

	private boolean m_bPitchTimeViewNeedsRefreshing = true;

	private boolean m_bPitchClassTimeViewNeedsRefreshing = true;

	private Solvalor_2 m_Solvalor;
	
	private JGraph m_jgTonnetz = null;

	private JGraph m_jgDiatonicLattice = null;

	private AffineTransform m_atScaleTransform;

	private AffineTransform m_atTranslationTransform;

	/**
	 * Indexed by layer, then by chord. Each chord holds its graph cells.
	 */
	private Vector<Vector<Vector<DefaultGraphCell>>> m_vDiatonicLatticeGraphCellLayers = new Vector<Vector<Vector<DefaultGraphCell>>>();

	private Vector<Vector<DefaultGraphCell>> m_vDiatonicLatticeLayerGraphCells = new Vector<Vector<DefaultGraphCell>>();
	
	private Vector m_vDiatonicLatticeLayerLines = new Vector();
	
	private Vector<Boolean> m_vDiatonicLatticeShowHideLayers = new Vector<Boolean>();

	Sequence m_sequence = null;

	Vector<JDialogToneRowAnalysis> m_vToneRowAnalysisDialogs = new Vector<JDialogToneRowAnalysis>();

	ToneRows m_tr = null; 

	private JToggleButton jToggleButtonShowLines;
	
	/**
	 * Runs processFileSave on its own thread, off the event dispatch thread that handles the menu
	 * action.
	 */
	public class FileSaveThread extends Thread {
		File m_file = null;

		public FileSaveThread(File file) {
			m_file = file;
		}

		@Override
		public void run() {
			processFileSave(m_file);
		}
	}

	private void jMenuItemOpenTRXActionPerformed(ActionEvent evt) {
		// Create a file chooser
		final JFileChooser chooser = new JFileChooser();

		SolvalorFileFilter seqFilter = new SolvalorFileFilter();
		seqFilter.addExtension("trx");
		seqFilter.setDescription("Tone Row Analysis files");
		chooser.addChoosableFileFilter(seqFilter);
		
		int returnVal = chooser.showOpenDialog(JFrameSolvalor.this);
		if (returnVal != JFileChooser.APPROVE_OPTION) {
			return;
		}

		String sTRXFilePath = chooser.getSelectedFile().getAbsolutePath();

		try {
			JAXBContext jc = JAXBContext.newInstance( "toneRows" );
            Unmarshaller u = jc.createUnmarshaller();
            // parse without DTDs or external entities
            XMLInputFactory xif = XMLInputFactory.newInstance();
            // Disabling external entities and DTDs keeps a .trx file from pulling in outside
            // content while it is parsed.
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            m_tr = (ToneRows) u.unmarshal( xif.createXMLStreamReader( new FileInputStream( sTRXFilePath ) ) );
		} catch (JAXBException e) {
			System.out.println(e);
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			System.out.println(e);
			e.printStackTrace();
		} catch (XMLStreamException e) {
			System.out.println(e);
			e.printStackTrace();
		}
            
		// If parsing fails, m_tr keeps whatever it held before this call.
		if (m_tr == null || m_tr.getToneRow().size() <= 0) {
			return;
		}

        for (int i = 0;  i < m_tr.getToneRow().size();  i++) {
        	// One non-modal dialog is opened per tone row. Each is tracked in
        	// m_vToneRowAnalysisDialogs so the save path can find them.
        	JDialogToneRowAnalysis jDialogToneRowAnalysis = new JDialogToneRowAnalysis(this, false);
        	jDialogToneRowAnalysis.setAlwaysOnTop(false);
        	m_vToneRowAnalysisDialogs.add(jDialogToneRowAnalysis);
        	jDialogToneRowAnalysis.setVisible(true);
        	jDialogToneRowAnalysis.setToneRow(
        			m_tr.getToneRow().get(i).getPitchClassNumber(),
        			m_tr.getToneRow().get(i).isShowNoteNames());
        }		
	}
	
	private void jMenuItemExportSeqActionPerformed(java.awt.event.ActionEvent evt) {
		// Create a file chooser
		final JFileChooser chooser = new JFileChooser();

		String sFilePath = m_Solvalor.getFilePathOfSequence(m_sequence);
		
		if (sFilePath != null) {
			sFilePath = Sequence.replaceFileExtension(sFilePath, "seq");
		} else {
			// Export does nothing for a sequence that has no file path.
			return;
		}
		
		chooser.setSelectedFile(new File(sFilePath));
		chooser.setCurrentDirectory(new File(sFilePath));

		SolvalorFileFilter seqFilter = new SolvalorFileFilter();
		seqFilter.addExtension("seq");
		seqFilter.setDescription("Scala Sequence files");
		chooser.addChoosableFileFilter(seqFilter);

		int returnVal = chooser.showSaveDialog(JFrameSolvalor.this);

		if (returnVal != JFileChooser.APPROVE_OPTION) {
			return;
		}

		// The name check is case-sensitive. An .xml or .mxl extension, in any case, is replaced
		// with .seq. Example: "a.mxl" becomes "a.seq", while "a.txt" becomes "a.txt.seq".
		if (!chooser.getSelectedFile().getName().endsWith(".seq")) {
			String sFileName = chooser.getSelectedFile().getAbsolutePath();

			int iDotIndex = sFileName.lastIndexOf('.');

			String sExtension = iDotIndex >= 0 ? sFileName.substring(iDotIndex) : "";

			String sNewDest = null;
			if ((sExtension.equalsIgnoreCase(".xml"))
					|| (sExtension.equalsIgnoreCase(".mxl"))) {

				sNewDest = sFileName.substring(0, iDotIndex) + ".seq";

			} else {
				sNewDest = sFileName + ".seq";
			}
			chooser.setSelectedFile(new File(sNewDest));
		}

		// YES keeps the file and CANCEL aborts. NO reopens the chooser and the loop checks the new
		// choice again. The extension is not adjusted a second time.
		while (chooser.getSelectedFile().exists()) {

			String sFileExistMsg = chooser.getSelectedFile().getName()
					+ " already exists. Do you want to overwrite?";

			int iReturn = JOptionPane.showConfirmDialog(JFrameSolvalor.this,
					sFileExistMsg, "File exists",
					JOptionPane.YES_NO_CANCEL_OPTION);

			if (iReturn == JOptionPane.CANCEL_OPTION) {
				return;
			}
			if (iReturn == JOptionPane.YES_OPTION) {
				break;
			}
			/*
			 * otherwise the user chose NO and further selection of the file is
			 * required
			 */
			returnVal = chooser.showSaveDialog(JFrameSolvalor.this);

			if (returnVal != JFileChooser.APPROVE_OPTION) {
				return;
			}
		}

		FileSaveThread fileSaveThread = new FileSaveThread(chooser
				.getSelectedFile());
		fileSaveThread.start();

	}

	private void jMenuItemSaveMXLActionPerformed(java.awt.event.ActionEvent evt) {

		// Create a file chooser
		final JFileChooser chooser = new JFileChooser();

		String sFileBaseName = m_Solvalor
				.getSequenceFileBaseName(m_sequence) + ".mxl";
		String sFilePath = m_Solvalor.getFilePathOfSequence(m_sequence);

		if (sFilePath != null) {
			sFilePath = Sequence.replaceFileExtension(sFilePath, "mxl");
		} else {
			// With no sequence file path, this saves the tone row analysis instead, and only if at
			// least one analysis dialog is open.
			if (m_vToneRowAnalysisDialogs.size() > 0) {
				saveToneRowAnslysis();
			}
			return;
		}

		chooser.setSelectedFile(new File(sFilePath));
		chooser.setCurrentDirectory(new File(sFilePath));

		SolvalorFileFilter filter = new SolvalorFileFilter();
		SolvalorFileFilter musicXMLfilter = new SolvalorFileFilter();
		musicXMLfilter.addExtension("mxl");
		musicXMLfilter.setDescription("MusicXML files");
		chooser.addChoosableFileFilter(musicXMLfilter);
		chooser.setFileFilter(musicXMLfilter);

		int returnVal = chooser.showSaveDialog(JFrameSolvalor.this);

		if (returnVal != JFileChooser.APPROVE_OPTION) {
			return;
		}

		String sFileName = chooser.getSelectedFile().getAbsolutePath();

		// Names already ending in .seq, .mxl or .xml are kept as they are. Anything else gets .mxl
		// appended.
		if (!(sFileName.endsWith(".seq") || sFileName.endsWith(".mxl") || sFileName
				.endsWith(".xml"))) {

			String sNewDest = sFileName + ".mxl";

			chooser.setSelectedFile(new File(sNewDest));
		}

		while (chooser.getSelectedFile().exists()) {

			String sFileExistMsg = chooser.getSelectedFile().getName()
					+ " already exists. Do you want to overwrite?";

			int iReturn = JOptionPane.showConfirmDialog(JFrameSolvalor.this,
					sFileExistMsg, "File exists",
					JOptionPane.YES_NO_CANCEL_OPTION);

			if (iReturn == JOptionPane.CANCEL_OPTION) {
				return;
			}
			if (iReturn == JOptionPane.YES_OPTION) {
				break;
			}
			/*
			 * otherwise the user chose NO and further selection of the file is
			 * required
			 */
			returnVal = chooser.showSaveDialog(JFrameSolvalor.this);

			if (returnVal != JFileChooser.APPROVE_OPTION) {
				return;
			}
		}

		// The progress dialog is started before the save thread, so it exists while the save runs.
		startProgressDialog("Saving File...", chooser.getSelectedFile()
				.getName(), 100);
		FileSaveThread fileSaveThread = new FileSaveThread(chooser
				.getSelectedFile());
		fileSaveThread.start();

	}

	private void jMenuItemExportSeqActionPerformed1(java.awt.event.ActionEvent evt) {
		jMenuItemExportSeqActionPerformed(evt);
	}

	private void formComponentResized(ComponentEvent evt) {

		int iCurrentView = getCurrentView();

		// Both views are flagged, so the current view always refreshes now. The other view stays
		// flagged until it is next refreshed.
		m_bPitchClassTimeViewNeedsRefreshing = true;
		m_bPitchTimeViewNeedsRefreshing = true;

		switch (iCurrentView) {
		case 0:
			if (m_bPitchTimeViewNeedsRefreshing) {
				resizePitchTimeGraphView();

				updatePitchTimeGraphView();

				m_bPitchTimeViewNeedsRefreshing = false;
			}
			break;
		case 1:
			if (m_bPitchClassTimeViewNeedsRefreshing) {
				resizePitchClassTimeGraphView();

				initializePitchClassTimeGraphView();

				m_bPitchClassTimeViewNeedsRefreshing = false;
			}
			break;
		default:
			// do nothing;
			break;
		}
	}

	private void jMenuItemOpenActionPerformed1(java.awt.event.ActionEvent evt) {
		
	}

	void openTRXFile() {
		jMenuItemOpenTRXActionPerformed(null);
	}
	
	/**
	 * Half the width difference centres the layer under the surface layer. Example: widths 500 and
	 * 300 give 100. Returns -1 if either layer is out of range.
	 */
	int getDiatonicLatticeXOffsetForLayer(int iLayerNo) {
		Rectangle rectLayerBounds = getDiatonicLatticeBoundsForLayer(iLayerNo);
		if (rectLayerBounds == null) {
			return -1;
		}

		Rectangle rectSurfaceLayerBounds = getDiatonicLatticeBoundsForLayer(0);
		if (rectSurfaceLayerBounds == null) {
			return -1;
		}

		return (rectSurfaceLayerBounds.width - rectLayerBounds.width)/2;
	}


	/**
	 * Returns null for a layer number outside the concatenation. The first and last chord of the
	 * layer are read, so the layer needs at least one chord.
	 */
	Rectangle getDiatonicLatticeBoundsForLayer(int iLayerNo) {
		int nLayers = m_sequence.getConcatenation().getNumberOfLayers();

		int nChords = 0;

		if ((iLayerNo < 0) || (iLayerNo >= nLayers)) {
			return null;
		}

		nChords = m_sequence.getConcatenation().getSizeOfLayer(iLayerNo);

		Rectangle rectFirstChord = getDiatonicLatticeBoundsForChord(iLayerNo, 0);
		Rectangle rectLastChord = getDiatonicLatticeBoundsForChord(iLayerNo, nChords-1);

		int iWidth = rectLastChord.x - rectFirstChord.x + rectLastChord.width;

		// Pads the chord span to hold the layer label. It moves 6 + 24 = 30 left and 3 up, and
		// grows 33 wider and 6 taller.
		return new Rectangle(rectFirstChord.x - (6 + DL_DIMENSION_LAYER_LABEL.width), rectFirstChord.y - 3, iWidth + (9+DL_DIMENSION_LAYER_LABEL.width), rectFirstChord.height + 6);
	}

	/**
	 * vLayerNumbersToBeRemoved must be ascending. It is walked in step with the layer loop, and
	 * those layers are skipped here. When the list is empty, -1 matches no layer and every layer
	 * is processed.
	 */
	void removeChordsFromConcatenation(
			Vector<Vector<Chord>> vLayersChords, 
			Vector<Integer> vLayerNumbersToBeRemoved) {
		
		Concatenation concatenation = m_sequence.getConcatenation();
		
		int nLayer = vLayersChords.size();
		
		int iIndexLayerNosToBeRemoved = 0;
		int iLayerNoToBeRemoved = -1;
		if (vLayerNumbersToBeRemoved.size() > 0) {
			iLayerNoToBeRemoved = vLayerNumbersToBeRemoved.get(iIndexLayerNosToBeRemoved).intValue();
		}
		
		for (int iLayerNo = 0;  iLayerNo < nLayer;  iLayerNo++) {
			if (iLayerNoToBeRemoved == iLayerNo) {
				iIndexLayerNosToBeRemoved++;
				if (iIndexLayerNosToBeRemoved < vLayerNumbersToBeRemoved.size()) {
					iLayerNoToBeRemoved = vLayerNumbersToBeRemoved.get(iIndexLayerNosToBeRemoved).intValue();
				}
				continue;
			}
			
			Vector<Chord> vChordsInLayer = vLayersChords.get(iLayerNo);

			concatenation.removeChords(iLayerNo, vChordsInLayer);
		}
		
	}	
	
	/**
	 * Layer 0 is never visited. For each selected chord, any deeper layer in the concatenation
	 * that holds the same original chord number but is missing from the selection gets the chord
	 * added. The chord is inserted at its sorted place, so the parallel chord and chord-number
	 * vectors stay aligned.
	 */
	void addMissingSelectedChordsInLayers(
			Vector<Vector<Integer>> vLayersChordNos,
			Vector<Vector<Chord>> vLayersChords,
			Vector<Integer> vLayerNumbersToBeRemoved) {
	
		int nLayer = vLayersChords.size();
	
		Concatenation concatenation = m_sequence.getConcatenation();
		
		int iIndexLayerNosToBeRemoved = 0;
		int iLayerNoToBeRemoved = -1;
		if (vLayerNumbersToBeRemoved.size() > 0) {
			iLayerNoToBeRemoved = vLayerNumbersToBeRemoved.get(iIndexLayerNosToBeRemoved).intValue();
		}
			

		for (int iLayerNo = 1;  iLayerNo < nLayer;  iLayerNo++) {
			if (iLayerNoToBeRemoved == iLayerNo) {
				iIndexLayerNosToBeRemoved++;
				if (iIndexLayerNosToBeRemoved < vLayerNumbersToBeRemoved.size()) {
					iLayerNoToBeRemoved = vLayerNumbersToBeRemoved.get(iIndexLayerNosToBeRemoved).intValue();
				}
				continue;
			}

			Vector<Integer> vLayerChordNos = vLayersChordNos.get(iLayerNo);
		
			if (vLayerChordNos.size() == concatenation.getSizeOfLayer(iLayerNo)) {
				// A layer whose chords are all selected joins the removal list at its sorted
				// position, so the list stays ascending for the skip logic above.
				int iLayerNoInsertionPoint = binarySearch(vLayerNumbersToBeRemoved, iLayerNo);

				iLayerNoInsertionPoint = -(iLayerNoInsertionPoint + 1);
				
				vLayerNumbersToBeRemoved.insertElementAt(new Integer(iLayerNo), iLayerNoInsertionPoint);
			}
			
			Vector<Chord> vLayer = vLayersChords.get(iLayerNo);
			Vector<Integer> vLayerOrigChordNos = vLayersChordNos.get(iLayerNo);
			
			for (int j = 0;  j < vLayer.size();  j++) {
				Chord chord = vLayer.get(j);
				int iOriginalChordNo = vLayerOrigChordNos.get(j).intValue();

				int iDeepestLayerOfChordInSelection = getDeepestLayerOfChordInSelection(
						chord, iLayerNo+1, vLayersChords);
				
				int iDeepestLayerOfChordInConcatenation = concatenation.getDeepestLayerForChord(iOriginalChordNo);
				
				// -1 means the chord is not in the next layer down, so its deepest selected layer
				// is the current one.
				if (iDeepestLayerOfChordInSelection == -1) {
					iDeepestLayerOfChordInSelection = iLayerNo;
				}
				
				if (iDeepestLayerOfChordInSelection < iDeepestLayerOfChordInConcatenation) {
					for (int iTempLayerNo = iDeepestLayerOfChordInSelection+1; iTempLayerNo <= iDeepestLayerOfChordInConcatenation; iTempLayerNo++) {
						int iChordInsertionPoint = -1;
						Vector<Chord> vLayerTemp = vLayersChords.get(iTempLayerNo);
						Vector<Integer> vLayerTempOrigChordNos = vLayersChordNos.get(iTempLayerNo);
						iChordInsertionPoint = binarySearch(vLayerTempOrigChordNos, iOriginalChordNo);
						// A non-negative result means the chord is already selected in that layer,
						// so it is not added twice.
						if (iChordInsertionPoint < 0) {
							iChordInsertionPoint = -(iChordInsertionPoint + 1);
							vLayerTemp.insertElementAt(chord, iChordInsertionPoint);
							vLayerTempOrigChordNos.insertElementAt(new Integer(iOriginalChordNo), iChordInsertionPoint);
						}
					}
				}
			}
		}
	}

	/**
	 * Searches a vector that must be sorted ascending. Returns the index of iKey if present,
	 * otherwise -(insertion point + 1), so a miss is always negative. Example: [1, 3, 5] with key
	 * 4 returns -3, and -(-3 + 1) = 2 is where 4 belongs.
	 */
	public static int binarySearch(Vector<Integer> vInt, int iKey) {
	    int iMinIndex = 0, 
	    	iMaxIndex = vInt.size() - 1,
	        iMidIndex = -1, 
	        iValueInVector = -1;
	    
	    while (iMinIndex <= iMaxIndex) {
	        // The unsigned shift halves the sum correctly even if iMinIndex + iMaxIndex overflows
	        // int.
	        iMidIndex = (iMinIndex + iMaxIndex) >>> 1;
	        iValueInVector = vInt.get(iMidIndex).intValue();
	        
	        if (iKey == iValueInVector) {
	            return iMidIndex;
	        } else if (iKey < iValueInVector) {
	            iMaxIndex = iMidIndex - 1;
	        } else {
	            iMinIndex = iMidIndex + 1;
	        }
	    }
	    return -(iMinIndex+1);
	}

	/**
	 * Clears the output first. Layers are added in ascending order when every chord in them is
	 * selected. Empty selections are ignored, and any partial layer makes the result false.
	 */
	boolean getLayerNumbersToBeRemoved(
			Vector<Vector<Integer>> vLayersChordNosSelected, 
			Vector<Integer> vLayerNumbersToBeRemoved) {

		vLayerNumbersToBeRemoved.clear();
		
		Concatenation concatenation = m_sequence.getConcatenation();
		
		int nLayer = vLayersChordNosSelected.size();
		
		boolean bCompleteLayers = true;
				
		/* layer 0 is the surface layer and cannot be removed */
		for (int iLayerNo = 1; iLayerNo < nLayer; iLayerNo++) {
			Vector<Integer> vLayer = vLayersChordNosSelected.get(iLayerNo);
			
			if (vLayer.size() == 0) {
				continue;
			}
			
			if (vLayer.size() == concatenation.getSizeOfLayer(iLayerNo)) {
				vLayerNumbersToBeRemoved.add(new Integer(iLayerNo));
			} else {
				bCompleteLayers = false;
			}
		}
		
		return bCompleteLayers;
	}	
	
	/**
	 * Returns false as soon as a selected chord reaches deeper in the concatenation than the
	 * unbroken run of layers holding it in the selection.
	 */
	boolean validateSelectedChordsForRemoval(
			Vector<Vector<Chord>> vLayersChords, 
			Vector<Vector<Integer>> vLayersChordNos) {
	
		int nLayer = vLayersChords.size();
	
		Concatenation concatenation = m_sequence.getConcatenation();
		
		for (int iLayerNo = 0; iLayerNo < nLayer; iLayerNo++) {
			Vector<Chord> vLayer = vLayersChords.get(iLayerNo);
			Vector<Integer> vLayerOrigChordNos = vLayersChordNos.get(iLayerNo);
			
			for (int j = 0;  j < vLayer.size();  j++) {
				Chord chord = vLayer.get(j);
				int iOriginalChordNo = vLayerOrigChordNos.get(j).intValue();

				int iDeepestLayerOfChordInSelection = getDeepestLayerOfChordInSelection(
						chord, iLayerNo+1, vLayersChords);
				
				int iDeepestLayerOfChordInConcatenation = concatenation.getDeepestLayerForChord(iOriginalChordNo);
				
				if (iDeepestLayerOfChordInSelection == -1) {
					iDeepestLayerOfChordInSelection = iLayerNo;
				}
				
				if (iDeepestLayerOfChordInSelection < iDeepestLayerOfChordInConcatenation) {
					return false;
				}
			}
		}
		
		return true;
	}	
	

	/**
	 * Chords are compared by identity, not equality. The scan covers consecutive layers from
	 * iStartLayer and stops at the first layer without the chord. Returns -1 if iStartLayer itself
	 * lacks it.
	 */
	int getDeepestLayerOfChordInSelection(
			Chord chord, 
			int iStartLayer, 
			Vector<Vector<Chord>> vLayersChords) {
		
		int iDeepestLayerNo = -1;
		
		int nLayer = vLayersChords.size();
		
		for (int iLayerNo = iStartLayer;  iLayerNo < nLayer;  iLayerNo++) {
			Vector<Chord> vLayer = vLayersChords.get(iLayerNo);

			boolean bFound = false;
			
			for (int j = 0;  j < vLayer.size();  j++) {
				Chord chordTemp = vLayer.get(j);
				
				if (chord == chordTemp) {
					bFound = true;
					iDeepestLayerNo = iLayerNo;
					break;
				}				
			}
			
			if (!bFound) {
				return iDeepestLayerNo;
			}
		}
	
		return iDeepestLayerNo;
	}
	
	/**
	 * Returns -1 when nothing is selected or no chord cell is selected, the original chord number
	 * when exactly one chord cell is selected, and -2 for several.
	 */
	int getSelectedDiatonicLatticeChordIndex() {

		Object[] objSelection = m_jgDiatonicLattice.getSelectionCells();

		if (objSelection.length == 0) {
			return -1;
		}

		ChordGraphCell cgcFirst = null;

		int iIndexFirstCGC = 0, nNotChordGraphCell = 0, iIndexOrgChordNo = 0;

		// Stops on the first ChordGraphCell, or on the last element if none is found, so the check
		// below still has to test its type.
		for (Object obj = objSelection[iIndexFirstCGC];
		 !(obj instanceof ChordGraphCell) && iIndexFirstCGC < objSelection.length - 1; 
		 obj = objSelection[++iIndexFirstCGC]) {
		}

		int i;
		for (i = iIndexFirstCGC+1; i < objSelection.length; i++) {
			Object obj = objSelection[i];
			if (!(obj instanceof ChordGraphCell)) {
				nNotChordGraphCell++;
			} 
		}

		Object obj = objSelection[iIndexFirstCGC];		
		
		if (obj instanceof ChordGraphCell) {
			cgcFirst = (ChordGraphCell)obj;
		} else {
			return -1;
		}

		// Counts only chord cells from the first one onward. Example: [edge, chord, edge] gives 3
		// - 1 - 1 = 1, a single chord.
		int[] rgiOriginalChordNo = new int[objSelection.length - iIndexFirstCGC - nNotChordGraphCell];

		int iLayerNo = cgcFirst.getLayerNo();
				
		rgiOriginalChordNo[iIndexOrgChordNo] = cgcFirst.getOriginalChordNo();
		iIndexOrgChordNo++;

		/*
		 * if only one chord is selected then we return the OrigChordNo of that chord, 
		 * else we return -2 indicating that there are multiple chords selected.
		 */
		if (rgiOriginalChordNo.length == 1) {
			return rgiOriginalChordNo[0];
		}
		
		return -2;
	}

	void updateNodesGraphicsCoordinates(Object[] rgcells) {
		// concatenate makes the combined transform scale x translation, so points are translated
		// first and then scaled.
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);

		atTranslationTransform.concatenate(m_atTranslationTransform);

		for (int i = 0;  i < rgcells.length;  i++) {
			Class clObj = rgcells[i].getClass();
			String sClassName = clObj.getName();

			// if Tonnetz coordinate cell
			if (sClassName.indexOf("Tonnetz") != -1) {
				TonnetzCoordinateGraphCell tcGraphCell = (TonnetzCoordinateGraphCell)rgcells[i];
				tcGraphCell.updateGraphicsCoordinate(atTranslationTransform);
			}
		}

		m_jgTonnetz.graphDidChange();
		m_jgTonnetz.getGraphLayoutCache().setVisible(rgcells, true);
	}

	/**
	 * Clears the graph, then reinserts only the visible layers. m_vDiatonicLatticeShowHideLayers
	 * and m_vDiatonicLatticeLayerGraphCells need an entry for every layer in
	 * m_vDiatonicLatticeGraphCellLayers.
	 */
	void redrawDiatonicLatticeJGraph() {
	
		clearDiatonicLatticeGraphCells();
		
		int nLayers = m_vDiatonicLatticeGraphCellLayers.size();

		for (int i = 0; i < nLayers; i++) {
			boolean bShowLayer = m_vDiatonicLatticeShowHideLayers.get(i).booleanValue();
			
			if (!bShowLayer) {
				continue;
			}
			
			Vector<Vector<DefaultGraphCell>> vLayer = m_vDiatonicLatticeGraphCellLayers.get(i);

			int nChords = vLayer.size();
			
			for (int j = 0;  j < nChords;  j++) {
				Vector<DefaultGraphCell> vChord = vLayer.get(j);
				
				m_jgDiatonicLattice.getGraphLayoutCache().insert(vChord.toArray());
			}
			
			Vector<DefaultGraphCell> vLayerOutlilneAndLabel = m_vDiatonicLatticeLayerGraphCells.get(i);
			
			m_jgDiatonicLattice.getGraphLayoutCache().insert(vLayerOutlilneAndLabel.toArray());			
		}
		
		// Layer lines are rebuilt after the layers are inserted. Their cells go in last, so they
		// reflect the current layer set.
		createDiatonicLatticeLayerLines();
		if (jToggleButtonShowLines.isSelected()) {
			drawPFPLines();
		}
		m_jgDiatonicLattice.getGraphLayoutCache().insert(m_vDiatonicLatticeLayerLines.toArray());

	}
}
