package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Concatenation;
import Solvalor.Solvalor_2;
import Solvalor.Sequence;

import edu.lander.solvalor.dllayers.Chords;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import keySequence.KeyScheme;

import toneRows.ToneRow;
import toneRows.ToneRows;

import transformationNetworks.ObjectFactory;
import transformationNetworks.TransformationNetworks;

public class JFrameSolvalor extends JFrame {
	/**
	 * -1 means no zoom level chosen yet, so the first zoom choice always redraws.
	 */
	private int m_iTonnetzZoomLevel = -1;
	private Solvalor_2 m_Solvalor;
	/**
	 * Zero-based index of the chord where a range selection began; -1 until the range button is
	 * first pressed.
	 */
	private int m_iFirstSelectedChordRange = -1;
	Sequence m_sequence = null;
	
	Vector<NoteSetAnalysisDialog> m_vNoteSetAnalysisDialogs = new Vector<NoteSetAnalysisDialog>(); 
	Vector<JDialogToneRowAnalysis> m_vToneRowAnalysisDialogs = new Vector<JDialogToneRowAnalysis>();

	JAXBContext m_jaxbContextTNX = null;
	JAXBContext m_jaxbContextDLX = null;
	JAXBContext m_jaxbContextTRX = null;
	JAXBContext m_jaxbContextKSX = null;
	ObjectFactory m_objFactoryTNX = null;
	edu.lander.solvalor.dllayers.ObjectFactory m_objFactoryDLX = null;
	toneRows.ObjectFactory m_objFactoryTRX = null;
	keySequence.ObjectFactory m_objFactoryKSX = null;
	Marshaller m_marshallerTNX = null;
	Marshaller m_marshallerDLX = null;
	Marshaller m_marshallerTRX = null;
	Marshaller m_marshallerKSX = null;
	private JList jListChords;
	private JSlider jSliderChordNumber;
	private JSpinner jSpinnerChordNumber;
	private JToggleButton jToggleButtonDiatonicLatticeView;
	private JToggleButton jToggleButtonFPSRingView;
	private JToggleButton jToggleButtonSelectRange;
	private JToggleButton jToggleButtonTonnetzView;
	
	/**
	 * Runs processFileSave off the event dispatch thread so the progress dialog can keep updating.
	 */
	public class FileSaveThread extends Thread {
		File m_file = null;
		
		public FileSaveThread(File file) {
			m_file = file;
		}
		
		public void run() {
			processFileSave(m_file);
		}
	}
	
	private void jMenuItemSaveActionPerformed(ActionEvent evt) {
		JFileChooser chooser = new JFileChooser();
		String sFileBaseName = m_Solvalor.getSequenceFileBaseName(m_sequence) + ".mxl";
		String sFilePath = m_Solvalor.getFilePathOfSequence(m_sequence);
		// Without a file path for the sequence, the MusicXML save is skipped. Only the tone row
		// analyses are saved, and only when at least one dialog is open.
		if (sFilePath != null) {
			sFilePath = Sequence.replaceFileExtension(sFilePath, "mxl");
			chooser.setSelectedFile(new File(sFilePath));
			chooser.setCurrentDirectory(new File(sFilePath));
		    //Create a file filter specifically for MusicXML files and add it to the file chooser.
		    SolvalorFileFilter seqFilter = new SolvalorFileFilter();
		    seqFilter = new SolvalorFileFilter();
		    seqFilter.addExtension("mxl");
		    seqFilter.setDescription("MusicXML files");
		    chooser.addChoosableFileFilter(seqFilter);
		    int returnVal = chooser.showSaveDialog(this);
		    if (returnVal == JFileChooser.APPROVE_OPTION) {
		    	String sFileName = chooser.getSelectedFile().getAbsolutePath();
		    	boolean bFileIsSeq = sFileName.endsWith(".seq");
		    	boolean bFileIsXML = sFileName.endsWith(".xml") || sFileName.endsWith(".mxl");
		    	// Names without a known extension get ".mxl" appended. For example, "song" becomes
		    	// "song.mxl" and "song.txt" becomes "song.txt.mxl".
		    	if (!(bFileIsSeq || bFileIsXML)) {
		    		String sNewDest = sFileName + ".mxl";
					chooser.setSelectedFile(new File(sNewDest));
		    	}
		    	// "No", or closing the confirm dialog, reopens the chooser. Only "Yes" proceeds to
		    	// save, and "Cancel" or a cancelled chooser abandons the save.
		    	while (chooser.getSelectedFile().exists()) {
					String sFileExistMsg = chooser.getSelectedFile().getName() + " already exists. Do you want to overwrite?";
					int iReturn = JOptionPane.showConfirmDialog(this, sFileExistMsg, "File exists", JOptionPane.YES_NO_CANCEL_OPTION);
					if (iReturn == JOptionPane.CANCEL_OPTION) {
						return;
					}
					if (iReturn == JOptionPane.YES_OPTION) {
						break;
					}
					returnVal = chooser.showSaveDialog(this);
				    if (returnVal != JFileChooser.APPROVE_OPTION) {
				    	return;
				    }
		    	}
				// Open a dialog that shows the periodically updated progress 
				// of the file save process and also give some indication 
				// that it is taking place.
				startProgressDialog("Saving File...", chooser.getSelectedFile().getName(), 100);
				// Save the file in a separate thread so that the status updater thread 
				// can run freely without being blocked.
				FileSaveThread fileSaveThread = new FileSaveThread(chooser.getSelectedFile());
				// The progress dialog is opened before the thread starts so that it exists before
				// any progress is reported.
				fileSaveThread.start();
	        }
		}
		else {
			if (m_vToneRowAnalysisDialogs.size() > 0) {
				saveToneRowAnslysis();
			}
		}
	}

	public void saveToneRowAnslysis() {
	    JFileChooser chooser = new JFileChooser();
	    //Create a file filter specifically for tone row analysis files and add it to the file chooser.
	    SolvalorFileFilter seqFilter = new SolvalorFileFilter();
	    seqFilter = new SolvalorFileFilter();
	    seqFilter.addExtension("trx");
	    seqFilter.setDescription("Tone Row Analysis files");
	    chooser.addChoosableFileFilter(seqFilter);
	    int returnVal = chooser.showSaveDialog(this);
	    if (returnVal == JFileChooser.APPROVE_OPTION) {
	    	String sAbsPath = chooser.getSelectedFile().getAbsolutePath();
	    	saveToneRows(sAbsPath);
	    	setNeedsSaving(false);
	    }
	}
	
	public File saveDiatonicLatticeLayers(String sFilePath) {
		String sDLXFilePath = null;
		// The extension after the last dot is replaced. For example, "a/song.mxl" becomes
		// "a/song.dlx", and "a/song" becomes "a/song.dlx".
		int iIndexOfDot = sFilePath.lastIndexOf('.');
		if (iIndexOfDot != -1) {
			sDLXFilePath = sFilePath.substring(0, iIndexOfDot) + ".dlx";
		}
		else {
			sDLXFilePath = sFilePath + ".dlx";
		}
		File fileDLXFile = new File(sDLXFilePath);
		Chord chord;
		// With a single layer there is nothing to record, so an existing .dlx beside the file is
		// deleted rather than left stale, and null is returned.
		if (m_sequence.getConcatenation().getNumberOfLayers() == 1) {
			if (fileDLXFile.exists()) {
				fileDLXFile.delete();
			}
			return null;
		}
		try {
			m_jaxbContextDLX = JAXBContext.newInstance(edu.lander.solvalor.dllayers.ObjectFactory.class.getPackage().getName());
			int iDeepestLayer;
			// marshal JAXB objects to XML
			{
				if (m_objFactoryDLX == null) {
					m_objFactoryDLX = new edu.lander.solvalor.dllayers.ObjectFactory();
				}
				Chords chordsDllLayers = m_objFactoryDLX.createChords();
				Concatenation concatenation = m_sequence.getConcatenation();
				Vector vChords = m_sequence.getChords();
				for (int i = 0; i < vChords.size(); i++) {
					chord = (Chord) vChords.get(i);
					iDeepestLayer = concatenation.getDeepestLayerForChord(i);
					if (iDeepestLayer > 0) {
						Chords.Chord xmlchord = m_objFactoryDLX.createChordsChord();
						xmlchord.setStartTime(chord.getStartTime());
						xmlchord.setEndTime(chord.getEndTime());
						// Only chords whose deepest layer is above 0 are written, and the stored
						// value is one more than that layer. For example, a deepest layer of 2 is
						// written as 3.
						xmlchord.setMaxLayerNo(iDeepestLayer + 1);
						chordsDllLayers.getChord().add(xmlchord);
					}
				}
				try {
					if (m_marshallerDLX == null) {
						// The marshaller is built only once, from the context of the first call.
						// Later calls create a new context but keep reusing this marshaller.
						m_marshallerDLX = m_jaxbContextDLX.createMarshaller();
					}
					m_marshallerDLX.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
					// Write out a file.
					FileOutputStream foStream = null;
					foStream = new FileOutputStream(fileDLXFile);
					m_marshallerDLX.marshal(chordsDllLayers, foStream);
					foStream.flush();
					foStream.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
					return null;
				}
			}
		} catch (JAXBException je) {
			System.out.println("ERROR: JAXB Exception while saving");
			je.printStackTrace();
			return null;
		}
		return fileDLXFile;
	}

	public File saveTransformationNetworks(String sFilePath) {
		String sTNXFilePath = null;
		int iIndexOfDot = sFilePath.lastIndexOf('.');
		if (iIndexOfDot != -1) {
			sTNXFilePath = sFilePath.substring(0, iIndexOfDot) + ".tnx";
		}
		else {
			sTNXFilePath = sFilePath + ".tnx";
		}
		File fileTNXFile = new File(sTNXFilePath);
		// One network is written per open note set analysis dialog, in list order. When none are
		// open, any existing .tnx file is deleted and null is returned.
		if (m_vNoteSetAnalysisDialogs.size() > 0) {
			NoteSetAnalysisDialog nsaDialog;
			try {
				m_jaxbContextTNX = JAXBContext.newInstance(ObjectFactory.class.getPackage().getName());
				// marshal the JAXB collection of transformation networks to an XML file
				{
					if (m_objFactoryTNX == null) {
						m_objFactoryTNX = new ObjectFactory();
					}
					TransformationNetworks transformationNetworksAllNetworks = m_objFactoryTNX.createTransformationNetworks();
					for (int i = 0; i < m_vNoteSetAnalysisDialogs.size(); i++) {
						nsaDialog = (NoteSetAnalysisDialog) m_vNoteSetAnalysisDialogs.get(i);
						TransformationNetworks.Network transformationNetwork = nsaDialog.getTransformationNetworkXMLTree(m_objFactoryTNX);
						transformationNetworksAllNetworks.getNetwork().add(transformationNetwork);
					}
					// Marshal the data, and save it to the file specified
					try {
						if (m_marshallerTNX == null) {
							m_marshallerTNX = m_jaxbContextTNX.createMarshaller();
						}
						m_marshallerTNX.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
						// Write out a file.
						FileOutputStream fileOutputStream = null;
						fileOutputStream = new FileOutputStream(fileTNXFile);
						m_marshallerTNX.marshal(transformationNetworksAllNetworks, fileOutputStream);
						fileOutputStream.flush();
						fileOutputStream.close();
					} catch (IOException ioe) {
						ioe.printStackTrace();
						return null;
					}
				}
			} catch (JAXBException je) {
				System.out.println("ERROR: JAXB Exception while saving");
				je.printStackTrace();
				return null;
			}
		}
		else {
			if (fileTNXFile.exists()) {
				fileTNXFile.delete();
			}
			return null;
		}
		return fileTNXFile;
	}

	public File saveKeySequence(String sFilePath) {
		String sKSXFilePath = null;
		int iIndexOfDot = sFilePath.lastIndexOf('.');
		if (iIndexOfDot != -1) {
			sKSXFilePath = sFilePath.substring(0, iIndexOfDot) + ".ksx";
		}
		else {
			sKSXFilePath = sFilePath + ".ksx";
		}
		File XMLfile = new File(sKSXFilePath);
		try {
			// A key sequence file is always written, even for a sequence with no chords. Null is
			// returned only on failure.
			m_jaxbContextKSX = JAXBContext.newInstance(KeyScheme.class.getPackage().getName());
			// marshal JAXB objects to XML
			{
				if (m_objFactoryKSX == null) {
					m_objFactoryKSX = new keySequence.ObjectFactory();
				}
				KeyScheme keySequenceAllKeys = m_objFactoryKSX.createKeyScheme();
				List<KeyScheme.TemporaryTonic> listTonics = keySequenceAllKeys.getTemporaryTonic();
				Vector<Chord> vChords = m_sequence.getChords();
				String sTonicPitchClassName;
				KeyScheme.TemporaryTonic temporaryTonicCurrent = new KeyScheme.TemporaryTonic();
				for (int i = 0; i < vChords.size(); i++) {
					Chord chord = vChords.get(i);
					sTonicPitchClassName = chord.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName();
					// Consecutive chords with the same tonic pitch class name merge into one
					// entry, which runs from the first chord's start time to the last chord's end
					// time. For example, chords tonicized on C, C, G give two entries. The first
					// entry starts with a null name, so the first chord always opens a new entry.
					// A change of mode under the same tonic name does not open a new entry; the
					// major flag comes from the first chord of the run.
					if ((temporaryTonicCurrent.getPitchClassName() != null) && sTonicPitchClassName.equals(temporaryTonicCurrent.getPitchClassName())) {
						temporaryTonicCurrent.setEndTime(chord.getEndTime());
					}
					else {
						temporaryTonicCurrent = new KeyScheme.TemporaryTonic();
						temporaryTonicCurrent.setStartTime(chord.getStartTime());
						temporaryTonicCurrent.setEndTime(chord.getEndTime());
						temporaryTonicCurrent.setPitchClassName(chord.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName());
						temporaryTonicCurrent.setMajor(chord.getTonicization().getKey().isMajor());
						listTonics.add(temporaryTonicCurrent);
					}
				}
				try {
					if (m_marshallerKSX == null) {
						m_marshallerKSX = m_jaxbContextKSX.createMarshaller();
					}
					m_marshallerKSX.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
					// Write out a file.
					FileOutputStream foStream = null;
					foStream = new FileOutputStream(XMLfile);
					m_marshallerKSX.marshal(keySequenceAllKeys, foStream);
					foStream.flush();
					foStream.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
					return null;
				}
			}
		} catch (JAXBException je) {
			System.out.println("ERROR: JAXB Exception while saving");
			je.printStackTrace();
			return null;
		}
		return XMLfile;
	}

	public File saveToneRows(String sFilePath) {
		String sTRXFilePath = null;
		int iIndexOfDot = sFilePath.lastIndexOf('.');
		if (iIndexOfDot != -1) {
			sTRXFilePath = sFilePath.substring(0, iIndexOfDot) + ".trx";
		}
		else {
			sTRXFilePath = sFilePath + ".trx";
		}
		File fileTRXFile = new File(sTRXFilePath);
		JDialogToneRowAnalysis traDialog;
		// One tone row is written per open analysis dialog, in list order. When none are open, any
		// existing .trx file is deleted and null is returned.
		if (m_vToneRowAnalysisDialogs.size() > 0) {
			try {
				m_jaxbContextTRX = JAXBContext.newInstance(toneRows.ObjectFactory.class.getPackage().getName());
				// marshal JAXB objects to XML
				{
					if (m_objFactoryTRX == null) {
						m_objFactoryTRX = new toneRows.ObjectFactory();
					}
					ToneRows toneRowsAllMatrices = m_objFactoryTRX.createToneRows();
					for (int i = 0; i < m_vToneRowAnalysisDialogs.size(); i++) {
						traDialog = (JDialogToneRowAnalysis) m_vToneRowAnalysisDialogs.get(i);
						ToneRow toneRow = traDialog.getToneRowXMLTree(m_objFactoryTRX);
						toneRowsAllMatrices.getToneRow().add(toneRow);
					}
					// Marshal the data, and save it to the file specified
					try {
						if (m_marshallerTRX == null) {
							m_marshallerTRX = m_jaxbContextTRX.createMarshaller();
						}
						m_marshallerTRX.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
						// Write out a file.
						FileOutputStream foStream = null;
						foStream = new FileOutputStream(fileTRXFile);
						m_marshallerTRX.marshal(toneRowsAllMatrices, foStream);
						foStream.flush();
						foStream.close();
					} catch (IOException ioe) {
						ioe.printStackTrace();
						return null;
					}
				}
			} catch (JAXBException je) {
				System.out.println("ERROR: JAXB Exception while saving");
				je.printStackTrace();
				return null;
			}
		}
		else {
			if (fileTRXFile.exists()) {
				fileTRXFile.delete();
			}
			return null;
		}
		return fileTRXFile;
	}

	// Returns the file format inferred from the file extension:
	// 0 for ".seq", 1 for ".xml" or ".mxl", and -1 for anything else.
	int getFileFormatFromFileName(String sFilePath) {
		// Matching is case-sensitive, so "SONG.MXL" gives -1.
		if (sFilePath.endsWith(".seq"))
			return 0;
		if (sFilePath.endsWith(".xml") || sFilePath.endsWith(".mxl"))
			return 1;
		return -1;
	}

	private void jMenuTonnetzViewContextualActionPerformed(ActionEvent evt) {
	}
	
	private void jScrollPanejGraphComponentResized(ComponentEvent evt) {
		int iCurrentView = getCurrentView();
		switch (iCurrentView) {
		// Only the Tonnetz view is redrawn on resize; the other views do not react.
		case 2: // Tonnetz view
			redrawTonnetzJGraph();
		}
	}
	
	private void jSliderChordNumberStateChanged(ChangeEvent evt) {
		// The slider holds one-based chord numbers, so chord index = slider value - 1.
		Integer intSliderValue = jSliderChordNumber.getValue();
		updateLabelChordTime(intSliderValue.intValue() - 1);
		int iSliderValue = intSliderValue.intValue();
		// If the spinner's listener pushes this value back to the slider, the unchanged value
		// fires no further slider event.
		jSpinnerChordNumber.setValue(new Integer(iSliderValue));
		if (jToggleButtonTonnetzView.isSelected()) {
			displayCurrentChordInTonnetz();
		}
		else if (jToggleButtonFPSRingView.isSelected()) {
			initializeFPSRing();
		}
		else if (jToggleButtonDiatonicLatticeView.isSelected()) {
			setAllDiatonicLatticeGraphCellsUnselected();
			setDiatonicLatticeChordGraphCellSelected(0, intSliderValue.intValue() - 1);
		}
	}

	private void jSpinnerChordNumberStateChanged(ChangeEvent evt) {
		int iSpinnerValue = ((SpinnerChordNumberModel)jSpinnerChordNumber.getModel()).getIndex();
		// The spinner index is clamped to the slider's range before the slider is synchronized.
		if (iSpinnerValue > jSliderChordNumber.getMaximum()) {
			iSpinnerValue = jSliderChordNumber.getMaximum();
			jSpinnerChordNumber.setValue(new Integer(iSpinnerValue));
		}
		else if (iSpinnerValue < jSliderChordNumber.getMinimum()) {
			iSpinnerValue = jSliderChordNumber.getMinimum();
			jSpinnerChordNumber.setValue(new Integer(iSpinnerValue));
		}
		jSliderChordNumber.setValue(iSpinnerValue);
		if (jToggleButtonTonnetzView.isSelected()) {
			displayCurrentChordInTonnetz();
		}
	}
	
	// These handlers: 
	// jRadioButtonMenuItemZoom100ActionPerformed
	// jRadioButtonMenuItemZoom50ActionPerformed
	// jRadioButtonMenuItemZoom125ActionPerformed
	// jRadioButtonMenuItemZoom150ActionPerformed
	// jRadioButtonMenuItemZoom200ActionPerformed
	// should be called only when the Tonnetz view is set.
	private void jRadioButtonMenuItemZoom100ActionPerformed(ActionEvent evt) {
		// Zoom maps to levels as follows: 50% → 1, 100% → 2, 125% → 3, 150% → 4, 200% → 5.
		// Choosing the current level skips the redraw.
		if (jToggleButtonTonnetzView.isSelected()) {
			if (m_iTonnetzZoomLevel == 2)
				return;
			updateNumberVisibleGrids(2);
			updateTonnetzCoordinateSystem();
			redrawTonnetzJGraph();
		}
	}
	private void jRadioButtonMenuItemZoom50ActionPerformed(ActionEvent evt) {
		if (jToggleButtonTonnetzView.isSelected()) {
			if (m_iTonnetzZoomLevel == 1)
				return;
			updateNumberVisibleGrids(1);
			updateTonnetzCoordinateSystem();
			redrawTonnetzJGraph();
		}
	}
	private void jRadioButtonMenuItemZoom125ActionPerformed(ActionEvent evt) {
		if (jToggleButtonTonnetzView.isSelected()) {
			if (m_iTonnetzZoomLevel == 3)
				return;
			updateNumberVisibleGrids(3);
			updateTonnetzCoordinateSystem();
			redrawTonnetzJGraph();
		}
	}
	private void jRadioButtonMenuItemZoom150ActionPerformed(ActionEvent evt) {
		if (jToggleButtonTonnetzView.isSelected()) {
			if (m_iTonnetzZoomLevel == 4)
				return;
			updateNumberVisibleGrids(4);
			updateTonnetzCoordinateSystem();
			redrawTonnetzJGraph();
		}
	}
	private void jRadioButtonMenuItemZoom200ActionPerformed(ActionEvent evt) {
		if (jToggleButtonTonnetzView.isSelected()) {
			if (m_iTonnetzZoomLevel == 5)
				return;
			updateNumberVisibleGrids(5);
			updateTonnetzCoordinateSystem();
			redrawTonnetzJGraph();
		}
	}
	
	// The method {@link #getChordNumberFromJListChordsItem(int)} must be called to get 
	// the associated chord name for an item in the list {@link jListChords}.  
	// For example, selection by index should use
	// getChordNumberFromJListChordsItem(iPosition)
	// instead of
	// (String) jListChords.getSelectedValue().
	private void jButtonSelectChordActionPerformed(ActionEvent evt) {
		int iChordNumber = jSliderChordNumber.getValue(); 
		ListModel dlModel = jListChords.getModel();
		if (jToggleButtonTonnetzView.isSelected()) {
			String sChordIndex;
			int iTempChordNumber;
			int i;
			for (i = 0; i < dlModel.getSize(); i++) {
				sChordIndex = getChordNumberFromJListChordsItem(i);
				// Range items hold the first and last chord numbers separated by this character;
				// items without it are single chord numbers. The list stays sorted by first chord
				// number, so the new chord goes before the first item that starts after it. For
				// example, with items "3" and "5", "8", selecting 4 inserts at index 1, selecting
				// 6 does nothing, and selecting 10 appends at index 2.
				int iIndexHyphen = sChordIndex.indexOf("\u0096");
				if (iIndexHyphen == -1) {
					iTempChordNumber = Integer.parseInt(sChordIndex);
					if (iChordNumber < iTempChordNumber) {
						addChordToJListChords(iChordNumber, i); // Add the new chord number before the present one.
						displaySelectedChordInTonnetz();
						return;
					}
					else if (iChordNumber == iTempChordNumber) {
						return;
					}
					continue;
				}
				int iFirstChordNumInRange = Integer.parseInt(sChordIndex.substring(0, iIndexHyphen));
				int iLastChordNumInRange = Integer.parseInt(sChordIndex.substring(iIndexHyphen + 1));
				if (iChordNumber < iFirstChordNumInRange) {
					addChordToJListChords(iChordNumber, i); // Add the new chord number before the present one.
					displaySelectedChordInTonnetz();
					return;
				}
				else if (iChordNumber <= iLastChordNumInRange) {
					return;
				}
			}
			// Reached only when no item starts after the chord, so it is appended at the end.
			displaySelectedChordInTonnetz();
			addChordToJListChords(iChordNumber, i);
		}
	}

	private void jToggleButtonSelectRangeActionPerformed(ActionEvent evt) {
		boolean bPressed = jToggleButtonSelectRange.isSelected();
		int iChordNumber = jSliderChordNumber.getValue(); 
		if (bPressed) {
			m_iFirstSelectedChordRange = iChordNumber - 1;
		}
		else {
			ListModel dlModel = jListChords.getModel();
			// The stored start is zero-based, so adding 1 compares it with the one-based slider
			// value. A range that starts and ends on the same chord is treated as a single
			// selection, which only acts in Tonnetz view.
			if (iChordNumber == m_iFirstSelectedChordRange + 1) {
				// Special case: handle range with only one chord in it as a single chord selection.
				jButtonSelectChordActionPerformed(evt);
			}
			else {
				if (jToggleButtonTonnetzView.isSelected()) {
					displaySelectedChordRangeInTonnetz();
				}
				String sChordIndex;
				int iTempChordNumber;
				int i;
				int iStartIndexOfSelectedRange, iEndIndexOfSelectedRange;
				// The bounds are ordered so the start is never above the end. For example,
				// starting at slider 7 (stored as 6) and ending at 3 gives the range 3 to 7.
				if (iChordNumber < m_iFirstSelectedChordRange + 1) {
					iStartIndexOfSelectedRange = iChordNumber;
					iEndIndexOfSelectedRange = m_iFirstSelectedChordRange + 1;
				}
				else {
					iStartIndexOfSelectedRange = m_iFirstSelectedChordRange + 1;
					iEndIndexOfSelectedRange = iChordNumber;
				}
				for (i = 0; i < dlModel.getSize(); i++) {
					sChordIndex = getChordNumberFromJListChordsItem(i);
					int iIndexHyphen = sChordIndex.indexOf("\u0096");
					if (iIndexHyphen == -1) {
						iTempChordNumber = Integer.parseInt(sChordIndex);
						// The insert position depends only on the start of the new range compared
						// with each item's first number.
						if (iStartIndexOfSelectedRange < iTempChordNumber) {
							// Add the new range before the current one.
							addChordRangeToJListChords(iStartIndexOfSelectedRange, iEndIndexOfSelectedRange, i);
							return;
						}
					}
					else {
						int iFirstChordNumInRange = Integer.parseInt(sChordIndex.substring(0, iIndexHyphen));
						if (iStartIndexOfSelectedRange < iFirstChordNumInRange) {
							// Add the new range before the current one.
							addChordRangeToJListChords(iStartIndexOfSelectedRange, iEndIndexOfSelectedRange, i);
							return;
						}
					}
				}
				addChordRangeToJListChords(iStartIndexOfSelectedRange, iEndIndexOfSelectedRange, i);
			}
		}
	}
	
	private void jButtonRemoveSelectionActionPerformed(ActionEvent evt) {
		ListModel lModel = jListChords.getModel();
		int[] rgiSelection = jListChords.getSelectedIndices();
		// Removal works on a copy of the items, which then replaces the list data.
		Vector vListModel = new Vector();
		String sChordNumber;
		for (int i = 0; i < lModel.getSize(); i++) {
			vListModel.add(lModel.getElementAt(i));
		}
		for (int i = 0; i < rgiSelection.length; i++) {
			// The chord number is read before the list data is replaced at the end, while indices
			// still match the displayed list.
			sChordNumber = getChordNumberFromJListChordsItem(rgiSelection[i]);
			// Selected indices are ascending; each earlier removal shifts the later ones down by one.
			vListModel.removeElementAt(rgiSelection[i] - i);
			removeChordFromTonnetz(sChordNumber);
		}
		jListChords.setListData(vListModel);
	}
}
