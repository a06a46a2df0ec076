/*
 * Checks that the generated MusicXML binding writes a one-part, one-measure score with the
 * expected element text and reads it back to equal values. The single test builds the tree
 * top-down through ObjectFactory, with createTiedNote supplying the two notes. It then marshals
 * the tree to a string, compares fixed fragments, adds a DOCTYPE and unmarshals through a StAX
 * reader. getContent lets the read-back checks pick a note's children by name, since a note holds
 * them as a list of JAXBElements.
 */
package talvovia.MusicXML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.junit.Test;

/**
 * Builds a small partwise score through ObjectFactory, as MusicXMLWriter does, marshals it, and
 * reads it back the way the program reads MusicXML: through StAX with DTD support off.
 */
public class MusicXMLBindingTest {

    /**
     * A one-measure score marshals with MusicXML's element, attribute and enum names, and the
     * same values come back when the text, with its DOCTYPE, is read again.
     */
    @Test
    public void testScoreMarshalsAndReadsBack() throws Exception {
        // The context path names the whole generated package, so every class the score reaches is
        // known to both the marshaller and the unmarshaller built from this one context.
        JAXBContext jc = JAXBContext.newInstance("talvovia.MusicXML");
        ObjectFactory of = new ObjectFactory();

        ScorePartwise score = of.createScorePartwise();
        PartList partList = of.createPartList();
        score.setPartList(partList);
        ScorePart scorePart = of.createScorePart();
        scorePart.setId("P1");
        PartName partName = of.createPartName();
        partName.setValue("Piano");
        scorePart.setPartName(partName);
        ScoreInstrument scoreInstrument = of.createScoreInstrument();
        scoreInstrument.setId("P1-I1");
        scoreInstrument.setInstrumentName("Acoustic Grand Piano");
        scorePart.getScoreInstrument().add(scoreInstrument);
        MidiInstrument midiInstrument = of.createMidiInstrument();
        // The MIDI instrument's id is set to the score instrument object, not to a string. The
        // binding writes that object's own id, which is why the expected text shows id="P1-I1" on
        // midi-instrument. On reading, the binding resolves the id back to the same instance,
        // which assertSame checks.
        midiInstrument.setId(scoreInstrument);
        midiInstrument.setMidiProgram(1);
        scorePart.getMidiDeviceAndMidiInstrument().add(midiInstrument);
        partList.getPartGroupOrScorePart().add(scorePart);

        ScorePartwise.Part part = of.createScorePartwisePart();
        // The part's id likewise refers to the score part object, so it marshals as P1 and must
        // point at that score part again after reading.
        part.setId(scorePart);
        score.getPart().add(part);
        ScorePartwise.Part.Measure measure = of.createScorePartwisePartMeasure();
        measure.setNumber("1");
        part.getMeasure().add(measure);
        // Entries keep the order in which they are added. The expected text and the index-based
        // reads below rely on that order: attributes, harmony, figured bass, then the two notes.
        List<Object> listMusicData = measure.getNoteOrBackupOrForward();

        Attributes attributes = of.createAttributes();
        // With 480 divisions per quarter note, a duration of 480 is a quarter and 960 is a half,
        // which matches the note types given below.
        attributes.setDivisions(new BigDecimal("480"));
        Key key = of.createKey();
        key.setFifths(new BigInteger("-3"));
        key.setMode("minor");
        attributes.getKey().add(key);
        Time time = of.createTime();
        time.getTimeSignature().add(of.createTimeBeats("3"));
        time.getTimeSignature().add(of.createTimeBeatType("4"));
        attributes.getTime().add(time);
        Clef clef = of.createClef();
        clef.setSign(ClefSign.fromValue("G"));
        clef.setLine(new BigInteger("2"));
        attributes.getClef().add(clef);
        listMusicData.add(attributes);

        Harmony harmony = of.createHarmony();
        StyleText function = of.createStyleText();
        function.setValue("V");
        // The function and the kind share the harmony-chord list, so the read side tells them
        // apart by position and by cast.
        harmony.getHarmonyChord().add(function);
        Kind kind = of.createKind();
        kind.setValue(KindValue.fromValue("dominant"));
        harmony.getHarmonyChord().add(kind);
        Level level = of.createLevel();
        level.setValue("2");
        harmony.setLevel(level);
        harmony.setType(HarmonyType.IMPLIED);
        listMusicData.add(harmony);

        FiguredBass figuredBass = of.createFiguredBass();
        Figure figure = of.createFigure();
        StyleText prefix = of.createStyleText();
        prefix.setValue("flat");
        figure.setPrefix(prefix);
        StyleText figureNumber = of.createStyleText();
        figureNumber.setValue("6");
        figure.setFigureNumber(figureNumber);
        figuredBass.getFigure().add(figure);
        listMusicData.add(figuredBass);

        listMusicData.add(createTiedNote(of, 480, "quarter", StartStop.START, StartStopContinue.START));
        listMusicData.add(createTiedNote(of, 960, "half", StartStop.STOP, StartStopContinue.STOP));

        StringWriter sw = new StringWriter();
        // The marshaller keeps its default unformatted output, so the whole document sits on one
        // line with no whitespace between tags; the contains checks below depend on that.
        jc.createMarshaller().marshal(score, sw);
        java.lang.String sXML = sw.toString();

        // This one check runs up to the end of the first note, so element order, attribute names
        // and enum spellings are all pinned at once.
        assertTrue(sXML, sXML.contains("<score-partwise><part-list><score-part id=\"P1\"><part-name>Piano</part-name>"
                + "<score-instrument id=\"P1-I1\"><instrument-name>Acoustic Grand Piano</instrument-name></score-instrument>"
                + "<midi-instrument id=\"P1-I1\"><midi-program>1</midi-program></midi-instrument></score-part></part-list>"
                + "<part id=\"P1\"><measure number=\"1\"><attributes><divisions>480</divisions>"
                + "<key><fifths>-3</fifths><mode>minor</mode></key><time><beats>3</beats><beat-type>4</beat-type></time>"
                + "<clef><sign>G</sign><line>2</line></clef></attributes>"
                + "<harmony type=\"implied\"><function>V</function><kind>dominant</kind><level>2</level></harmony>"
                + "<figured-bass><figure><prefix>flat</prefix><figure-number>6</figure-number></figure></figured-bass>"
                + "<note><pitch><step>B</step><alter>-1</alter><octave>4</octave></pitch><duration>480</duration>"
                + "<tie type=\"start\"/><type>quarter</type><notations><tied type=\"start\"/></notations></note>"));
        // Only the tie and tied notation of the second note are checked here; its pitch is built
        // the same way as the first note's.
        assertTrue(sXML, sXML.contains("<tie type=\"stop\"/><type>half</type><notations><tied type=\"stop\"/>"));

        // Read back with the standard DOCTYPE in place: with DTD support off, the external DTD is
        // neither fetched nor needed.
        java.lang.String sDocument = sXML.replace("<score-partwise>", "<!DOCTYPE score-partwise PUBLIC "
                + "\"-//Recordare//DTD MusicXML 3.0 Partwise//EN\" \"http://www.musicxml.org/dtds/partwise.dtd\">"
                + "<score-partwise>");
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        // The reader works on the string that carries the DOCTYPE, not on sXML, so the read path
        // is exercised with a prolog like that of a real file.
        XMLStreamReader xsr = xif.createXMLStreamReader(new StringReader(sDocument));
        ScorePartwise scoreRead = (ScorePartwise)jc.createUnmarshaller().unmarshal(xsr);

        ScorePart scorePartRead = (ScorePart)scoreRead.getPartList().getPartGroupOrScorePart().get(0);
        assertEquals("P1", scorePartRead.getId());
        assertEquals("Piano", scorePartRead.getPartName().getValue());
        ScoreInstrument scoreInstrumentRead = scorePartRead.getScoreInstrument().get(0);
        assertEquals("Acoustic Grand Piano", scoreInstrumentRead.getInstrumentName());
        MidiInstrument midiInstrumentRead = (MidiInstrument)scorePartRead.getMidiDeviceAndMidiInstrument().get(0);
        assertSame(scoreInstrumentRead, midiInstrumentRead.getId());
        assertEquals(Integer.valueOf(1), midiInstrumentRead.getMidiProgram());

        ScorePartwise.Part partRead = scoreRead.getPart().get(0);
        assertSame(scorePartRead, partRead.getId());
        ScorePartwise.Part.Measure measureRead = partRead.getMeasure().get(0);
        assertEquals("1", measureRead.getNumber());
        List<Object> listRead = measureRead.getNoteOrBackupOrForward();
        // Five entries: one attributes, one harmony, one figured bass and two notes, in the order
        // they were added.
        assertEquals(5, listRead.size());

        Attributes attributesRead = (Attributes)listRead.get(0);
        // intValueExact throws if the value has a fractional part or does not fit an int, so this
        // also checks that 480 came back exactly.
        assertEquals(480, attributesRead.getDivisions().intValueExact());
        assertEquals(-3, attributesRead.getKey().get(0).getFifths().intValue());
        assertEquals("minor", attributesRead.getKey().get(0).getMode());
        // Time-signature parts come back as wrapped elements, so each one is checked by its
        // element name as well as by its text.
        List<JAXBElement<java.lang.String>> listTimeRead = attributesRead.getTime().get(0).getTimeSignature();
        assertEquals("beats", listTimeRead.get(0).getName().getLocalPart());
        assertEquals("3", listTimeRead.get(0).getValue());
        assertEquals("beat-type", listTimeRead.get(1).getName().getLocalPart());
        assertEquals("4", listTimeRead.get(1).getValue());

        Harmony harmonyRead = (Harmony)listRead.get(1);
        assertEquals("V", ((StyleText)harmonyRead.getHarmonyChord().get(0)).getValue());
        assertEquals(KindValue.DOMINANT, ((Kind)harmonyRead.getHarmonyChord().get(1)).getValue());
        assertEquals("2", harmonyRead.getLevel().getValue());
        assertEquals(HarmonyType.IMPLIED, harmonyRead.getType());

        Figure figureRead = ((FiguredBass)listRead.get(2)).getFigure().get(0);
        assertEquals("flat", figureRead.getPrefix().getValue());
        assertEquals("6", figureRead.getFigureNumber().getValue());

        Note noteRead = (Note)listRead.get(3);
        Pitch pitchRead = (Pitch)getContent(noteRead, "pitch");
        assertEquals(Step.B, pitchRead.getStep());
        assertEquals(-1, pitchRead.getAlter().intValueExact());
        assertEquals(4, pitchRead.getOctave());
        assertEquals(480, ((BigDecimal)getContent(noteRead, "duration")).intValueExact());
        assertEquals(StartStop.START, ((Tie)getContent(noteRead, "tie")).getType());
        assertEquals("quarter", ((NoteType)getContent(noteRead, "type")).getValue());
        Tied tiedRead = (Tied)((Notations)getContent(noteRead, "notations")).getTiedOrSlurOrTuplet().get(0);
        assertEquals(StartStopContinue.START, tiedRead.getType());

        Note note2Read = (Note)listRead.get(4);
        assertEquals(960, ((BigDecimal)getContent(note2Read, "duration")).intValueExact());
        assertEquals(StartStop.STOP, ((Tie)getContent(note2Read, "tie")).getType());
    }

    /**
     * A B-flat 4 with the given duration, type and tie, built as MusicXMLWriter builds its notes.
     */
    private static Note createTiedNote(ObjectFactory of, int iDuration, java.lang.String sType, StartStop tieType,
            StartStopContinue tiedType) {
        // Children are added in the order the expected text shows: pitch, duration, tie, type,
        // notations.
        Note note = of.createNote();
        Pitch pitch = of.createPitch();
        pitch.setStep(Step.fromValue("B"));
        pitch.setAlter(new BigDecimal("-1"));
        pitch.setOctave(4);
        // Each child is wrapped in a JAXBElement by its factory method, and that element name is
        // what getContent later matches on.
        note.getContent().add(of.createNotePitch(pitch));
        note.getContent().add(of.createNoteDuration(new BigDecimal(iDuration)));
        Tie tie = of.createTie();
        tie.setType(tieType);
        // The tie goes into the note content and the tied element goes into notations; both take
        // the caller's types, so start and stop pair up across the two notes.
        note.getContent().add(of.createNoteTie(tie));
        NoteType noteType = of.createNoteType();
        noteType.setValue(sType);
        note.getContent().add(of.createNoteType(noteType));
        Notations notations = of.createNotations();
        Tied tied = of.createTied();
        tied.setType(tiedType);
        notations.getTiedOrSlurOrTuplet().add(tied);
        note.getContent().add(of.createNoteNotations(notations));
        return note;
    }

    /**
     * The value of the first content entry of the note with the given element name.
     */
    private static Object getContent(Note note, java.lang.String sName) {
        // Scans the content in order and returns on the first match, so a name that occurs twice
        // yields its first occurrence.
        for (JAXBElement<?> element : note.getContent()) {
            if (element.getName().getLocalPart().equals(sName)) {
                return element.getValue();
            }
        }
        // An absent child fails the test with a message that names it, rather than returning null
        // for the caller to cast.
        throw new AssertionError("no " + sName + " in the note");
    }
}
