package Solvalor.gui;

import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that accepts directories and files with one of the given extensions. The
 * match is case-sensitive, as Sequence reads only lower-case extensions.
 */
public class SolvalorFileFilter extends FileFilter {

	private Vector<String> m_vExtensions = new Vector<String>();
	private String m_sDescription = "";

	/**
	 * Adds an accepted extension, given without the dot ("seq").
	 */
	public void addExtension(String sExtension) {
		m_vExtensions.add(sExtension);
	}

	/**
	 * Sets the text shown for the filter, before the list of extensions.
	 */
	public void setDescription(String sDescription) {
		m_sDescription = sDescription;
	}

	/**
	 * The description followed by the accepted extensions, e.g. "MusicXML files (*.xml, *.mxl)".
	 */
	public String getDescription() {
		StringBuilder sb = new StringBuilder(m_sDescription);
		for (int i = 0; i < m_vExtensions.size(); i++) {
			sb.append((i == 0) ? " (" : ", ").append("*.").append(m_vExtensions.get(i));
		}
		if (m_vExtensions.size() > 0) {
			sb.append(")");
		}
		return sb.toString();
	}

	/**
	 * True for directories and for files whose extension is one of the added ones.
	 */
	public boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		String sName = file.getName();
		int iIndexOfLastDot = sName.lastIndexOf('.');
		if (iIndexOfLastDot < 0) {
			return false;
		}
		return m_vExtensions.contains(sName.substring(iIndexOfLastDot + 1));
	}
}
