package Solvalor;

import Solvalor.gui.JFrameSolvalor;
import Solvalor.gui.ProgressDialog;

import java.awt.EventQueue;
import java.io.File;
import java.util.Hashtable;

import javax.swing.JOptionPane;

/**
 * Application shell of Solvalor. It starts the main window and keeps the sequences opened in it,
 * each under a key (the path the user opened), so the window can read and write them.
 */
public class Solvalor_2
{
	/**
	 * Path of the XSLT stylesheet that turns partwise MusicXML into timewise MusicXML.
	 */
	public static final String PART_TO_TIME_XSLT_PATH = "xslt/parttime.xsl";

	JFrameSolvalor m_JFrameSolvalor = null;

	/** Opened sequences by key (the path the user opened). */
	Hashtable<String, Sequence> m_htSequences = new Hashtable<String, Sequence>();

	/**
	 * Creates the application and the main window on the event thread and shows the window.
	 */
	public static void main(String[] args)
	{
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				Solvalor_2 solvalor = new Solvalor_2();
				solvalor.m_JFrameSolvalor = new JFrameSolvalor(solvalor);
				solvalor.m_JFrameSolvalor.setVisible(true);
			}
		});
	}

	/**
	 * Reads the file at sFilePath into a new Sequence that reports to the main window. Returns the
	 * key of the sequence (the path), or null when reading fails; the failure is printed.
	 */
	public String createSequence(String sFilePath)
	{
		Sequence sequence = new Sequence(sFilePath);
		// The sequence reports progress to the window's dialog while it reads, so the frame must
		// be set first.
		sequence.setJFrameSolvalor(m_JFrameSolvalor);
		try
		{
			sequence.readFromFileAndInitialize();
		}
		catch (Exception e)
		{
			System.out.println("Could not read " + sFilePath + ": " + e);
			return null;
		}
		m_htSequences.put(sFilePath, sequence);
		return sFilePath;
	}

	/**
	 * Returns the sequence stored under sKey, or null for an unknown key.
	 */
	public Sequence getSequence(String sKey)
	{
		return m_htSequences.get(sKey);
	}

	/**
	 * Returns the path the user opened the sequence from (for a .mxl file the archive, not the
	 * unpacked root file), or null for a null or unknown sequence.
	 */
	public String getFilePathOfSequence(Sequence sequence)
	{
		if (sequence == null)
		{
			return null;
		}
		for (String sKey : m_htSequences.keySet())
		{
			if (m_htSequences.get(sKey) == sequence)
			{
				return sKey;
			}
		}
		return null;
	}

	/**
	 * Returns the file name of the sequence's path without directory and extension ("song" for
	 * "/music/song.mxl"), or null for a null or unknown sequence.
	 */
	public String getSequenceFileBaseName(Sequence sequence)
	{
		String sFilePath = getFilePathOfSequence(sequence);
		if (sFilePath == null)
		{
			return null;
		}
		String sName = new File(sFilePath).getName();
		int iIndexOfLastDot = sName.lastIndexOf('.');
		return (iIndexOfLastDot > 0) ? sName.substring(0, iIndexOfLastDot) : sName;
	}

	/**
	 * Writes the sequence stored under sKey to sOutputFilePath (.seq, .xml or .mxl) and returns
	 * whether it was written. A failure, or an unknown key, is reported and not thrown: the window
	 * shows a warning and its progress dialog is completed, so that its menus come back.
	 */
	public boolean writeOutputFile(String sOutputFilePath, String sKey)
	{
		Sequence sequence = (sKey == null) ? null : m_htSequences.get(sKey);
		try
		{
			if (sequence == null)
			{
				throw new IllegalStateException("no open sequence");
			}
			sequence.writeOutputFile(sOutputFilePath);
			return true;
		}
		catch (Exception e)
		{
			System.out.println("Could not write " + sOutputFilePath + ": " + e);
			if (m_JFrameSolvalor != null)
			{
				// Shown later on the event thread, which may be waiting for this save to end
				String sMessage = new File(sOutputFilePath).getName() + " could not be saved.";
				EventQueue.invokeLater(() -> JOptionPane.showMessageDialog(m_JFrameSolvalor, sMessage, "Attention",
						JOptionPane.WARNING_MESSAGE));
				ProgressDialog progressDialog = m_JFrameSolvalor.getProgressDialog();
				if (progressDialog != null && !progressDialog.isDone())
				{
					progressDialog.addWorkDone(progressDialog.getTotalWorkUnits() - progressDialog.getWorkDone());
				}
			}
			return false;
		}
	}
}
