package Solvalor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

/**
 * A compressed MusicXML file (.mxl): one root MusicXML file plus further files, such as the
 * program's own .tnx, .ksx, .trx and .dlx files under the folder "Solvalor". An opened archive is
 * unpacked into temporary files, which are deleted when the program ends.
 */
public class MusicXMLArchive
{
	static final String MIMETYPE = "application/vnd.recordare.musicxml";
	static final String CONTAINER_PATH = "META-INF/container.xml";

	File m_fileRootMusicXML;

	/**
	 * The other files of the archive, each with its entry name inside the archive.
	 */
	Map<File, String> m_mapFiles = new LinkedHashMap<File, String>();

	/**
	 * Starts a new archive whose root is the given MusicXML file.
	 */
	public MusicXMLArchive(File fileRootMusicXML)
	{
		m_fileRootMusicXML = fileRootMusicXML;
	}

	/**
	 * Unpacks a .mxl file into a temporary folder. The root is the first rootfile named by
	 * META-INF/container.xml, or else the first .xml or .musicxml file; every other entry except the
	 * mimetype and the container is kept.
	 */
	public static MusicXMLArchive openTemporaryArchiveFromFile(File fileMXL) throws IOException
	{
		Path pathFolder = Files.createTempDirectory("Solvalor");
		pathFolder.toFile().deleteOnExit();
		Map<String, File> mapEntries = new LinkedHashMap<String, File>();

		ZipFile zipFile = new ZipFile(fileMXL);
		try
		{
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements())
			{
				ZipEntry zipEntry = entries.nextElement();
				Path pathEntry = pathFolder.resolve(zipEntry.getName()).normalize();
				// An entry name such as "../x" would leave the folder
				if (!pathEntry.startsWith(pathFolder))
				{
					throw new IOException("Entry outside the archive folder: " + zipEntry.getName());
				}
				if (zipEntry.isDirectory())
				{
					continue;
				}
				createFolders(pathFolder, pathEntry.getParent());
				InputStream inputStream = zipFile.getInputStream(zipEntry);
				try
				{
					Files.copy(inputStream, pathEntry, StandardCopyOption.REPLACE_EXISTING);
				}
				finally
				{
					inputStream.close();
				}
				pathEntry.toFile().deleteOnExit();
				mapEntries.put(zipEntry.getName(), pathEntry.toFile());
			}
		}
		finally
		{
			zipFile.close();
		}

		String sRootPath = null;
		File fileContainer = mapEntries.get(CONTAINER_PATH);
		if (fileContainer != null)
		{
			sRootPath = readRootPath(fileContainer);
		}
		if (sRootPath == null || !mapEntries.containsKey(sRootPath))
		{
			sRootPath = null;
			for (String sName : mapEntries.keySet())
			{
				if (!sName.startsWith("META-INF/") && (sName.endsWith(".xml") || sName.endsWith(".musicxml")))
				{
					sRootPath = sName;
					break;
				}
			}
		}
		if (sRootPath == null)
		{
			throw new IOException("No MusicXML root file in " + fileMXL);
		}

		MusicXMLArchive archive = new MusicXMLArchive(mapEntries.remove(sRootPath));
		mapEntries.remove(CONTAINER_PATH);
		mapEntries.remove("mimetype");
		for (Map.Entry<String, File> entry : mapEntries.entrySet())
		{
			archive.m_mapFiles.put(entry.getValue(), entry.getKey());
		}
		return archive;
	}

	/**
	 * Creates the folders from the archive folder down to the given one, each deleted on exit
	 * after the files inside it.
	 */
	static void createFolders(Path pathFolder, Path pathTarget) throws IOException
	{
		if (pathTarget.equals(pathFolder) || Files.isDirectory(pathTarget))
		{
			return;
		}
		createFolders(pathFolder, pathTarget.getParent());
		Files.createDirectory(pathTarget);
		pathTarget.toFile().deleteOnExit();
	}

	/**
	 * Returns the full-path of the first rootfile in a container file, or null.
	 */
	static String readRootPath(File fileContainer) throws IOException
	{
		FileInputStream inputStream = new FileInputStream(fileContainer);
		try
		{
			XMLInputFactory xif = XMLInputFactory.newFactory();
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader xsr = xif.createXMLStreamReader(inputStream);
			while (xsr.hasNext())
			{
				if (xsr.next() == XMLStreamConstants.START_ELEMENT && xsr.getLocalName().equals("rootfile"))
				{
					return xsr.getAttributeValue(null, "full-path");
				}
			}
			return null;
		}
		catch (javax.xml.stream.XMLStreamException e)
		{
			throw new IOException("Unreadable " + CONTAINER_PATH + ": " + e.getMessage(), e);
		}
		finally
		{
			inputStream.close();
		}
	}

	/**
	 * The root MusicXML file, on disk.
	 */
	public File getRootMusicXMLFile()
	{
		return m_fileRootMusicXML;
	}

	/**
	 * Replaces the root MusicXML file.
	 */
	public void setRootMusicXMLFile(File fileRootMusicXML)
	{
		m_fileRootMusicXML = fileRootMusicXML;
	}

	/**
	 * Returns a new list of the non-root files whose names end with the extension, given with or
	 * without its dot ("ksx" or ".ksx"), ignoring case.
	 */
	public List<File> getFilesWithExtension(String sExtension)
	{
		String sSuffix = (sExtension.startsWith(".") ? sExtension : "." + sExtension).toLowerCase();
		List<File> listFiles = new ArrayList<File>();
		for (File file : m_mapFiles.keySet())
		{
			if (file.getName().toLowerCase().endsWith(sSuffix))
			{
				listFiles.add(file);
			}
		}
		return listFiles;
	}

	/**
	 * Leaves the file out of the archive; the file on disk stays.
	 */
	public void removeFileFromArchive(File file)
	{
		m_mapFiles.remove(file);
	}

	/**
	 * Adds a file under the given folder of the archive; a file already stored under the same
	 * name is replaced.
	 */
	public void addFileToArchive(File file, String sFolder)
	{
		String sEntryName = (sFolder == null || sFolder.isEmpty()) ? file.getName() : sFolder + "/" + file.getName();
		m_mapFiles.values().remove(sEntryName);
		m_mapFiles.put(file, sEntryName);
	}

	/**
	 * Writes the archive: the stored mimetype first, then META-INF/container.xml naming the root,
	 * the root file at the top level, then the other files.
	 */
	public void compressArchiveToFile(File fileMXL) throws IOException
	{
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(fileMXL));
		try
		{
			byte[] rgbyMimetype = MIMETYPE.getBytes("US-ASCII");
			ZipEntry entryMimetype = new ZipEntry("mimetype");
			entryMimetype.setMethod(ZipEntry.STORED);
			entryMimetype.setSize(rgbyMimetype.length);
			CRC32 crc = new CRC32();
			crc.update(rgbyMimetype);
			entryMimetype.setCrc(crc.getValue());
			zos.putNextEntry(entryMimetype);
			zos.write(rgbyMimetype);
			zos.closeEntry();

			String sRootName = m_fileRootMusicXML.getName();
			String sContainer = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<container>\n  <rootfiles>\n    <rootfile full-path=\"" + sRootName.replace("&", "&amp;").replace("\"", "&quot;")
				+ "\" media-type=\"application/vnd.recordare.musicxml+xml\"/>\n  </rootfiles>\n</container>\n";
			zos.putNextEntry(new ZipEntry(CONTAINER_PATH));
			zos.write(sContainer.getBytes("UTF-8"));
			zos.closeEntry();

			zos.putNextEntry(new ZipEntry(sRootName));
			Files.copy(m_fileRootMusicXML.toPath(), zos);
			zos.closeEntry();

			for (Map.Entry<File, String> entry : m_mapFiles.entrySet())
			{
				zos.putNextEntry(new ZipEntry(entry.getValue()));
				Files.copy(entry.getKey().toPath(), zos);
				zos.closeEntry();
			}
		}
		finally
		{
			zos.close();
		}
	}
}
