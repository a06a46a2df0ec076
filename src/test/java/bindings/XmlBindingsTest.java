/*
 * Checks that each of the four generated binding packages can write a root object to XML and read
 * it back with its values intact. The test builds one root per package through that package's
 * ObjectFactory, passes it to roundTrip, and asserts on the returned copy. roundTrip marshals into
 * an in-memory byte buffer and unmarshals from those same bytes through a StAX reader, so no file
 * is touched and the four checks share no state.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

import org.junit.Test;

import edu.lander.solvalor.dllayers.Chords;
import keySequence.KeyScheme;
import toneRows.ToneRow;
import toneRows.ToneRows;
import transformationNetworks.TransformationNetworks;

/**
 * The four bindings of the program's own files (.dlx, .trx, .ksx, .tnx): a root built through
 * each package's ObjectFactory is written the way the main window saves it and read back the
 * way the main window opens it.
 */
public class XmlBindingsTest {

	/**
	 * Marshals the root with the context of its package, then unmarshals it through StAX with DTD
	 * support and external entities off.
	 */
	private static Object roundTrip(Object root) throws Exception {
		// JAXB locates the bound classes by this package name, through the package's ObjectFactory
		// or a jaxb.index in it.
		JAXBContext jc = JAXBContext.newInstance(root.getClass().getPackage().getName());
		Marshaller m = jc.createMarshaller();
		// Formatted output puts line breaks and indentation between elements, so the read side
		// must cope with that whitespace too.
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		m.marshal(root, out);
		// Reading builds its own context from the same package name rather than reusing jc, so the
		// read does not depend on the context that wrote.
		Unmarshaller u = JAXBContext.newInstance(root.getClass().getPackage().getName()).createUnmarshaller();
		XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		return u.unmarshal(xif.createXMLStreamReader(new ByteArrayInputStream(out.toByteArray())));
	}

	/** Each package's root survives a save and an open with its values. */
	@Test
	public void rootsMarshalAndUnmarshalBack() throws Exception {
		edu.lander.solvalor.dllayers.ObjectFactory ofDLX = new edu.lander.solvalor.dllayers.ObjectFactory();
		Chords chords = ofDLX.createChords();
		Chords.Chord chord = ofDLX.createChordsChord();
		chord.setStartTime(480L);
		// Five billion is above Integer.MAX_VALUE, so this value only comes back equal if the end
		// time is carried as a long through both steps.
		chord.setEndTime(5000000000L);
		chord.setMaxLayerNo(3);
		chords.getChord().add(chord);
		Chords chordsRead = (Chords) roundTrip(chords);
		assertEquals(1, chordsRead.getChord().size());
		assertEquals(480L, chordsRead.getChord().get(0).getStartTime());
		assertEquals(5000000000L, chordsRead.getChord().get(0).getEndTime());
		assertEquals(3, chordsRead.getChord().get(0).getMaxLayerNo());

		toneRows.ObjectFactory ofTRX = new toneRows.ObjectFactory();
		ToneRows rows = ofTRX.createToneRows();
		ToneRow row = ofTRX.createToneRow();
		row.getPitchClassNumber().addAll(Arrays.asList(0, 11, 7, 8, 3, 1, 2, 10, 6, 5, 4, 9));
		row.setShowNoteNames(true);
		rows.getToneRow().add(row);
		// A second row is left as the factory made it; the test expects its flag to read false
		// after the round trip and the row count to come back as 2.
		rows.getToneRow().add(ofTRX.createToneRow());
		ToneRows rowsRead = (ToneRows) roundTrip(rows);
		assertEquals(2, rowsRead.getToneRow().size());
		assertEquals(Arrays.asList(0, 11, 7, 8, 3, 1, 2, 10, 6, 5, 4, 9), rowsRead.getToneRow().get(0).getPitchClassNumber());
		assertTrue(rowsRead.getToneRow().get(0).isShowNoteNames());
		assertFalse(rowsRead.getToneRow().get(1).isShowNoteNames());

		KeyScheme scheme = new keySequence.ObjectFactory().createKeyScheme();
		// The nested tonic is built with new rather than through the factory; its times,
		// pitch-class name and major flag are each checked after the round trip.
		KeyScheme.TemporaryTonic tonic = new KeyScheme.TemporaryTonic();
		tonic.setStartTime(0L);
		tonic.setEndTime(960L);
		tonic.setPitchClassName("F#");
		tonic.setMajor(false);
		scheme.getTemporaryTonic().add(tonic);
		KeyScheme.TemporaryTonic tonicRead = ((KeyScheme) roundTrip(scheme)).getTemporaryTonic().get(0);
		assertEquals(0L, tonicRead.getStartTime());
		assertEquals(960L, tonicRead.getEndTime());
		assertEquals("F#", tonicRead.getPitchClassName());
		assertFalse(tonicRead.isMajor());

		transformationNetworks.ObjectFactory ofTNX = new transformationNetworks.ObjectFactory();
		TransformationNetworks networks = ofTNX.createTransformationNetworks();
		TransformationNetworks.Network network = ofTNX.createTransformationNetworksNetwork();
		TransformationNetworks.Network.NoteSet set = ofTNX.createTransformationNetworksNetworkNoteSet();
		set.getPitchClassNumber().addAll(Arrays.asList(0, 4, 7));
		network.getNoteSet().add(set);
		// The variable is reused, but it now holds a new set, so the network gets two distinct
		// sets in insertion order, checked below as [0, 4, 7] then [9, 0, 4].
		set = ofTNX.createTransformationNetworksNetworkNoteSet();
		set.getPitchClassNumber().addAll(Arrays.asList(9, 0, 4));
		network.getNoteSet().add(set);
		networks.getNetwork().add(network);
		TransformationNetworks networksRead = (TransformationNetworks) roundTrip(networks);
		assertEquals(1, networksRead.getNetwork().size());
		assertEquals(2, networksRead.getNetwork().get(0).getNoteSet().size());
		assertEquals(Arrays.asList(0, 4, 7), networksRead.getNetwork().get(0).getNoteSet().get(0).getPitchClassNumber());
		assertEquals(Arrays.asList(9, 0, 4), networksRead.getNetwork().get(0).getNoteSet().get(1).getPitchClassNumber());
	}
}
