/*
 * Builds a MusicXML score-partwise tree from a parsed sequence and marshals it to a file through
 * JAXB, or adds fresh harmony and figured-bass analysis to a tree that already exists.
 * createMusicXMLFromSequence works in three passes: one score part and one part per track, then
 * empty measures for every meter in every part with attributes at each meter's start and later key
 * changes, then every event of the musical event tree placed into those measures. Backup and
 * forward elements keep each measure's time cursor in step with the event start ticks, and only
 * the first part gets harmonies, figured bass and tempo directions. initialize must run first,
 * because the shared ObjectFactory and the JAXB context are created there, and writeMusicXML then
 * picks building or adding analysis by whether a tree is present. Progress is reported in work
 * units to an optional window dialog.
 */
package Solvalor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import talvovia.MusicXML.Accidental;
import talvovia.MusicXML.AccidentalValue;
import talvovia.MusicXML.Attributes;
import talvovia.MusicXML.Backup;
import talvovia.MusicXML.Clef;
import talvovia.MusicXML.ClefSign;
import talvovia.MusicXML.Direction;
import talvovia.MusicXML.DirectionType;
import talvovia.MusicXML.EmptyPlacement;
import talvovia.MusicXML.FiguredBass;
import talvovia.MusicXML.FormattedText;
import talvovia.MusicXML.Forward;
import talvovia.MusicXML.Harmony;
import talvovia.MusicXML.HarmonyType;
import talvovia.MusicXML.Kind;
import talvovia.MusicXML.KindValue;
import talvovia.MusicXML.Level;
import talvovia.MusicXML.MidiInstrument;
import talvovia.MusicXML.Notations;
import talvovia.MusicXML.NoteType;
import talvovia.MusicXML.ObjectFactory;
import talvovia.MusicXML.PartList;
import talvovia.MusicXML.PartName;
import talvovia.MusicXML.Pitch;
import talvovia.MusicXML.ScoreInstrument;
import talvovia.MusicXML.ScorePart;
import talvovia.MusicXML.ScorePartwise;
import talvovia.MusicXML.Sound;
import talvovia.MusicXML.StartStop;
import talvovia.MusicXML.StartStopContinue;
import talvovia.MusicXML.Step;
import talvovia.MusicXML.StyleText;
import talvovia.MusicXML.Tie;
import talvovia.MusicXML.Tied;
import talvovia.MusicXML.Time;
import talvovia.MusicXML.TimeModification;

/**
 * State lives in instance fields shared by the build, analysis and write steps, while m_objFactory
 * is static and so is shared by every instance once any of them has called initialize.
 */
public class MusicXMLWriter {	
    
    /**
     * Source of the tracks, the meta events (meters, keys, tempi) and the chords; it stays null
     * until a constructor receives it or readSequenceFile loads it, and the build returns false
     * while it is null.
     */
    Sequence m_sequence = null;
    
    /**
     * Supplies the events one at a time to the note pass; it is rebuilt from m_sequence each time
     * that field changes, so the two always describe the same data.
     */
    MusicalEventTree m_musicalEventTree;
    
    /**
     * Covers the generated talvovia.MusicXML package and is needed by writeMusicXML to create its
     * marshaller.
     */
    private JAXBContext m_jc;
    /**
     * Created on the first write and reused after that, with formatting and the event handler set
     * again on each call.
     */
    private Marshaller m_marshaller = null;
    
    /**
     * Every element-building method dereferences this factory, so it must have been created by
     * initialize before any of them runs.
     */
    static ObjectFactory m_objFactory = null;
    /**
     * Either supplied by the third constructor or created by createMusicXMLFromSequence;
     * writeMusicXML builds a new tree when this is null and adds analysis to it otherwise.
     */
    private ScorePartwise m_spScorePartwise = null;
    
    /**
     * A part id is this prefix followed by the one-based track number, so track 3 becomes P3.
     */
    private static final String PART_ID_PREFIX = "P";
    /**
     * A score-instrument id is the part id, this separator, the instrument prefix and the
     * one-based index of the instrument in its track, so the second instrument of track 3 becomes
     * P3-I2.
     */
    private static final String ID_SEPARATOR = "-";
    private static final String INSTR_ID_PREFIX = "I";
    /**
     * Added to the zero-based part counter of the note pass to reach the one-based track numbers
     * used in part ids, so part index 0 looks up P1.
     */
    private static final int FIRST_XML_PART_NO = 1;

    /**
     * Note type names as MusicXML spells them, from the shortest value up to long.
     */
    static final String TYPE_256TH	= "256th";
    static final String TYPE_128TH	= "128th";
    static final String TYPE_64TH	= "64th";
    static final String TYPE_32ND	= "32nd";
    static final String TYPE_16TH	= "16th";
    static final String TYPE_8TH	= "eighth";
    static final String TYPE_QUARTER	= "quarter";
    static final String TYPE_HALF	= "half";
    static final String TYPE_WHOLE	= "whole";
    static final String TYPE_BREVE	= "breve";
    static final String TYPE_LONG	= "long";
    
    /**
     * Accidental names passed to AccidentalValue.fromValue by addAccidentalToNote, one for each
     * alteration constant handled there.
     */
    static final String ACCIDENTAL_SHARP	= "sharp";
    static final String ACCIDENTAL_NATURAL	= "natural";
    static final String ACCIDENTAL_FLAT	= "flat";
    static final String ACCIDENTAL_DOUBLE_SHARP	= "double-sharp";
    static final String ACCIDENTAL_FLAT_FLAT	= "flat-flat";
    

  // Part to Time XLST transform configuration
  File m_fPartTimeXSLT = new File(Solvalor_2.PART_TO_TIME_XSLT_PATH);
    
    /**
     * Constructor.
     */
    public MusicXMLWriter() {
        // Leaves m_sequence null, so a sequence has to be loaded with readSequenceFile or
        // createMusicXMLFromSequence(String) before anything can be built.
        m_musicalEventTree = new MusicalEventTree();
    }
    
    /**
     * The event tree is derived from the given sequence here, so both fields start out describing
     * the same data.
     */
    public MusicXMLWriter(Sequence sequence) {
        this.m_sequence = sequence;
        this.m_musicalEventTree = new MusicalEventTree(this.m_sequence);
    }
    
    /**
     * Passing an existing tree makes writeMusicXML add analysis to it instead of building a new
     * one from the sequence.
     */
    public MusicXMLWriter(Sequence sequence, ScorePartwise spScorePartwise) {
        this.m_sequence = sequence;
        this.m_musicalEventTree = new MusicalEventTree(this.m_sequence);
        this.m_spScorePartwise = spScorePartwise;
    }
    
    /**
     * Must be called before any build or write: the context serves the marshaller and the factory
     * serves every element created in this class.
     */
    public void initialize() throws JAXBException {
        m_jc = JAXBContext.newInstance("talvovia.MusicXML");
        // The factory is static, so a later initialize on any instance keeps the first factory
        // rather than replacing it.
        if (m_objFactory == null) {
            m_objFactory = new ObjectFactory();
        }
    }
    
    /**
     * Reports work to the progress dialog; without a window, as on the command line, nothing is
     * reported.
     */
    private void addWorkDone(int iWorkUnits) {
        // m_sequence has to be set here, since its frame field is read before the null checks on
        // the window and dialog.
        if (m_sequence.m_JFrameSolvalor != null && m_sequence.m_JFrameSolvalor.getProgressDialog() != null) {
            m_sequence.m_JFrameSolvalor.getProgressDialog().addWorkDone(iWorkUnits);
        }
    }
    
    /**
     * Parse errors propagate to the caller; on success both the sequence and the event tree are
     * replaced together.
     */
    public void readSequenceFile(String sFilePath) 
    throws Exception {
        SEQFileParser seqFileParser = new SEQFileParser(sFilePath);		
        seqFileParser.parse();
        m_sequence = seqFileParser.getSequence();
        m_musicalEventTree = new MusicalEventTree(m_sequence);
    }
    
    /**
     * Returns false when no sequence is loaded or a JAXB error escapes one of the passes; a JAXB
     * error inside a single measure's setup is printed and the measure loop carries on. The
     * measure layout must finish before the note pass, which looks measures up by number in every
     * part.
     */
    public boolean createMusicXMLFromSequence()
    throws NoSuchElementException {
        if (m_sequence == null) { return false; }
        
        // Prints a timestamp at each stage boundary so the time spent in each pass can be read off
        // the console; the label text is fixed.
        System.out.println("Line 114: " + System.currentTimeMillis());
        
        int iCurrentTrackNo;
        
        try {
            m_spScorePartwise = m_objFactory.createScorePartwise();
            PartList partList = m_objFactory.createPartList();
            m_spScorePartwise.setPartList(partList);
            List<ScorePartwise.Part> listParts = m_spScorePartwise.getPart();
            
            // Work with the first track
            iCurrentTrackNo = 1;
            // Track numbers run from 1 to this count, and the clef array is indexed by track
            // number minus one, which is also the part index i used when the measures are laid
            // out.
            int iNumOfTracks = m_sequence.getOriginalNumberOfTracks();
            int [] rgiClefTypes = new int[iNumOfTracks];
            ScorePart scorePart;
            ScorePartwise.Part part;
            
            // Track 1 is handled before the loop because it alone falls back to the name Piano
            // when it has no instrument events.
            scorePart = m_objFactory.createScorePart();
            partList.getPartGroupOrScorePart().add(scorePart);
            
            // setupScorePart clears this vector and reloads it for the same track, so after that
            // call it holds exactly track 1's instrument events.
            Vector vInstrumentsInTrack = new Vector();
            getInstrumentsInTrack(vInstrumentsInTrack, iCurrentTrackNo);
            
            part = m_objFactory.createScorePartwisePart();
            listParts.add(part);
            // Gives the score part its id and instruments and links the part to it, before the
            // part name is set below.
            setupScorePart(iCurrentTrackNo, scorePart, part, vInstrumentsInTrack);
            
            PartName partName = m_objFactory.createPartName();
            // The first instrument event both names the part and chooses its clef.
            if (vInstrumentsInTrack.size() > 0) {
                Instrument instr = (Instrument)vInstrumentsInTrack.get(0);
                partName.setValue(instr.getName());
                scorePart.setPartName(partName);
                // assume 1st track does not containing more than 1 instrument
                rgiClefTypes[0] = ClefSymbol.getClefType(instr);
            } else {
                // A first track with no instrument events is named Piano and given the clef of
                // instrument code 0.
                partName.setValue("Piano");
                scorePart.setPartName(partName);
                rgiClefTypes[0] = ClefSymbol.getClefType(new Instrument((byte)0));
            }

            // This is the same live list the first score part went into, so the score parts of
            // later tracks follow it in track order.
            List<Object> listScorePart = partList.getPartGroupOrScorePart();
            
            // Work through all the other tracks, if any
            for(iCurrentTrackNo = 2; iCurrentTrackNo <= iNumOfTracks; iCurrentTrackNo++) {
                // Each further track gets a fresh score part and part, added to the part list and
                // the part list entries in the same order.
                ScorePart scorePartForTrack = m_objFactory.createScorePart();
                part = m_objFactory.createScorePartwisePart();
                listParts.add(part);
                
                // Appends this track's instruments to the vector that still holds the previous
                // track's; setupScorePart clears it and loads this track alone.
                getInstrumentsInTrack(vInstrumentsInTrack, iCurrentTrackNo);
                setupScorePart(iCurrentTrackNo, scorePartForTrack, part, vInstrumentsInTrack);
                listScorePart.add(scorePartForTrack);
                
                partName = m_objFactory.createPartName();
                // Searches earlier tracks from nearest to furthest and stops at the first that has
                // instrument events; for example, an empty track 3 tries track 2 and then track 1.
                int iEarlierTrackNo = iCurrentTrackNo - 1;
                // Fall back on the instruments of earlier tracks
                while (vInstrumentsInTrack.size() <= 0 && iEarlierTrackNo >= 1) {
                    getInstrumentsInTrack(vInstrumentsInTrack, iEarlierTrackNo);
                    iEarlierTrackNo--;
                }
                
                // With no instrument in any earlier track either, instrument code 0 is assumed
                Instrument instr = vInstrumentsInTrack.size() > 0 ? (Instrument)vInstrumentsInTrack.get(0) : new Instrument((byte)0);
                // The part takes the fallback instrument's name, so a track with no instrument
                // events of its own shares the name of the nearest earlier track that has one.
                partName.setValue(instr.getName());
                scorePartForTrack.setPartName(partName);
                // The clef follows the same fallback instrument, and instrument code 0 is used
                // when no earlier track has any.
                rgiClefTypes[iCurrentTrackNo - 1] = ClefSymbol.getClefType(instr);
            }
  
            // Two progress units for building the part list; the layout pass then adds three, the
            // note pass about sixty-five and the final write ten.
            addWorkDone(2);
            System.out.println("Line 180: " + System.currentTimeMillis());
            
            // Work from one time part to another
            m_sequence.getTrack(0);
            m_sequence.getParameters();
            // Chords are consumed in list order through iChordIndex, and only the first part's
            // events read them.
            Vector vChords = m_sequence.getChords();
            Concatenation concatenation = m_sequence.getConcatenation();
            
            // The first meter starts a chain followed with getNextMetaTrackObjectOfSameType; with
            // no meter at all, no measures are laid out.
            Meter meterCurrent = (Meter)m_sequence.getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_METER);
            Key keyCurrent = (Key)m_sequence.getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_KEY);
            Tempo tempoCurrent = (Tempo)m_sequence.getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_TEMPO);
            TemporaryTonic ttCurrent = (TemporaryTonic)m_sequence.getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_TEMPORARYTONIC);
            
            long lTickTime = 0;
            
            if (keyCurrent == null) { // if key signature is not available in Sequence
                // assume C major key signature at tick time position 0
                Vector vNoteProperties = new Vector();
                // The default key is built from pitch class C starting at tick 0, so later code
                // can always read a key's end time and signature.
                vNoteProperties.add(new PitchClass("C"));
                keyCurrent = new Key(new Note(vNoteProperties), 0);
            }
            
            // Each meter adds its measures to every part, so all parts end with the same measure
            // list. The note pass later fetches measure n at index n-1, which relies on measure
            // numbers starting at 1 and running on without gaps from one meter to the next.
            while (meterCurrent != null) {
                int iNumOfMeasures = meterCurrent.getNumberOfMeasures();
                // Every part starts the meter with the key in force at the meter's start.
                while (keyCurrent.getEndTime() <= meterCurrent.getStartTime()) {
                    keyCurrent = (Key)m_sequence.getNextMetaTrackObjectOfSameType(keyCurrent);
                }
                // Saved so every part starts this meter from the same key; otherwise key changes
                // walked while filling one part would carry into the next part.
                Key keyAtStartOfMeter = keyCurrent;
                
                for(int i = 0; i < listParts.size(); i++) {
                    part = listParts.get(i);
                    // Resets the key for this part before its measures are laid out.
                    keyCurrent = keyAtStartOfMeter;
                    
                    List listMeasure = part.getMeasure();
                    // When measure j is checked, this equals the meter start plus j bars, the
                    // start of that measure. Example: with a start of 0 and 1920 ticks per bar, j
                    // = 2 gives 3840, so a key ending at tick 3000 is replaced in that measure but
                    // not at j = 1, where the value is 1920.
                    int iAbsoluteEndTimeOfCurrentMeasure = (int)meterCurrent.getStartTime();
                    int iAbsoluteMeasureNo = meterCurrent.getMeasureNumber();
                    
                    for(int j = 0; j < iNumOfMeasures; j++) {
                        try {
                            // Create objects concerning a new measure
                            ScorePartwise.Part.Measure measure = m_objFactory.createScorePartwisePartMeasure();
                            // Measures are appended in time order, so their position in the list
                            // follows their measure number.
                            listMeasure.add(measure);
                            // The measure number is written as a string, the same text the note
                            // pass later parses to cross-check positions.
                            measure.setNumber("" + iAbsoluteMeasureNo); // Set up the measure number
                            
                            // The first measure of each meter carries the full attributes:
                            // divisions, key, time signature, clef and the opening tempo.
                            if (j == 0) { // first measure per meter change
                                // add info on meter and key signature and clef
                                
                                List listMusicData = measure.getNoteOrBackupOrForward();
                                
                                Attributes attributes = m_objFactory.createAttributes();
                                // Divisions equal ticks per quarter note, so every duration
                                // written in this class is a raw tick count; with 480 ticks per
                                // quarter, a quarter note has duration 480.
                                attributes.setDivisions(new BigDecimal(m_sequence.getDivision().getTicksPerQNote()));
                                
                                // add key signature
                                talvovia.MusicXML.Key key = m_objFactory.createKey();

                                // The key signature is a signed count of fifths, and BigInteger
                                // reads the single byte as two's complement, so -3 stays -3, three
                                // flats.
                                byte[] byFifths = new byte[1];
                                byFifths[0] = (byte)(keyCurrent.getKeySignature());
                                BigInteger biFifths = new BigInteger(byFifths);
                                key.setFifths(biFifths);
                                key.setMode(keyCurrent.isMajor() ? "major" : "minor");
                                attributes.getKey().add(key);
                                // The attributes object is added before its time and clef are
                                // filled in; the list holds the object itself, so those later
                                // additions still appear in the output.
                                listMusicData.add(attributes);
                                
                                // add meter
                                Time time = m_objFactory.createTime();
                                attributes.getTime().add(time);
                                
                                List<JAXBElement<String>> listBeatsAndBeatType = time.getTimeSignature();
                                
                                // Beats and beat type go into one list in that order, so a 6/8
                                // meter gives beats 6 followed by beat-type 8.
                                String sBeats = Integer.toString(meterCurrent.getTopNumber());
                                String sBeatType = Integer.toString(meterCurrent.getBottomNumber());
                                
                                listBeatsAndBeatType.add(m_objFactory.createTimeBeats(sBeats));
                                listBeatsAndBeatType.add(m_objFactory.createTimeBeatType(sBeatType));
                                
                                // add clef
                                List<Clef> listClef = attributes.getClef();
                                Clef clef = m_objFactory.createClef();
                                listClef.add(clef);

                                // Uses the clef chosen for this track in the first pass; part
                                // index i equals the track number minus one.
                                int iClefType = rgiClefTypes[i];
                                // The sign's string form must match a MusicXML clef sign, since
                                // the generated enum's fromValue throws on any other text.
                                ClefSign clefSign = ClefSign.fromValue(ClefSymbol.getSign(iClefType) + "");
                                clef.setSign(clefSign);
                                clef.setLine(new BigInteger(ClefSymbol.getLine(iClefType) + ""));
                                // The octave change is written only when it is non-zero; a value
                                // of -1 marks a clef that reads an octave lower than written.
                                int iOctaveSymbol = ClefSymbol.getClefOctaveChange(iClefType);
                                if (iOctaveSymbol != 0)
                                    clef.setClefOctaveChange(new BigInteger(iOctaveSymbol + ""));
                                
                                // tempoCurrent is not advanced during this pass, so every
                                // direction added here carries the first tempo of the sequence.
                                if (tempoCurrent != null) {
                                    Direction direction = createTempoInDirection(tempoCurrent);
                                    listMusicData.add(direction);
                                }
                            } else {
                                // Check if there needs to be key change
                                if (keyCurrent.getEndTime() <= iAbsoluteEndTimeOfCurrentMeasure) {
                                    // need to change key signature
                                    keyCurrent = (Key)m_sequence.getNextMetaTrackObjectOfSameType(keyCurrent);
                                    
                                    // One step to the next key is taken per measure, with
                                    // attributes that hold only the new key.
                                    List listMusicData = measure.getNoteOrBackupOrForward();
                                    
                                    Attributes attributes = m_objFactory.createAttributes();
                                    
                                    // add key signature
                                    talvovia.MusicXML.Key key = m_objFactory.createKey();

                                    // The fifths are built from the decimal string here, giving
                                    // the same signed value as the byte form used for a meter's
                                    // first measure.
                                    key.setFifths(new BigInteger(keyCurrent.getKeySignature() + ""));
                                    key.setMode(keyCurrent.isMajor() ? "major" : "minor");
                                    attributes.getKey().add(key);
                                    
                                    listMusicData.add(attributes);
                                }
                            }
                            
                            // Moved on after the key check so the next measure is tested against
                            // its own start tick.
                            iAbsoluteEndTimeOfCurrentMeasure += meterCurrent.getTicksPerBar();
                            iAbsoluteMeasureNo++;
                        } catch (JAXBException e) {
                            System.out.println(e);
                        }
                    }
                    
                } // for i (part for each track)
                
                // Null after the last meter, which ends the layout pass.
                meterCurrent = (Meter)m_sequence.getNextMetaTrackObjectOfSameType(meterCurrent);
            }
  
            // Three progress units for the measure layout.
            addWorkDone(3);
            System.out.println("Line 282: " + System.currentTimeMillis());
            
            // Now do the real music events
            meterCurrent  = (Meter)m_sequence.getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_METER);
            // Meter and key are rewound to the sequence start, since the layout pass left them at
            // its end.
            keyCurrent = (Key)m_sequence.getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_KEY);
            
            // The event tree is read once from start to end, each call giving the next event.
            MusicalEvent me = m_musicalEventTree.getNextMusicalEvent();
            
            // Part index, -1 until the first track-start event raises it to 0, the main part that
            // receives harmony, figured bass and tempo.
            int i = -1;
            Chord chordCurrent = null;
            // Last note placed in this part, recreated after each note with its end at the attack
            // time plus the duration written in its own measure, so gaps are measured from where
            // the written note ends.
            Note notePreviousME = null;
            // The measure and meter of that note, used to pad its measure up to the barline when a
            // later event lands in another measure.
            int iMeasureNoOfNotePrevME = 0;
            Meter meterOfNotePrevME = null;
            // Measure of the last event handled; 0 makes the first event of the walk count as
            // entering a new measure.
            int iCurrentMeasureNo = 0;
            // Index into the chord list of the chord whose harmony is pending or was last written.
            int iChordIndex = 0;
            boolean bMultipleInstrument = false;
            List listMeasure = null;
            Instrument instrumentCurrent = null;
            // Harmony already written; it is compared by reference with harmony to tell whether a
            // new chord still needs writing.
            Harmony harmonyCurrent = null;
            Harmony harmony = null;
            FiguredBass figuredBass = null;
            
            // The note pass is worth 65 progress units. Example: 1000 events give 1000/65 + 1 = 16
            // events per unit, so 62 units are reported inside the loop and 65 - 1000/16 = 3 are
            // added at the end.
            int nMusicalEvents = m_musicalEventTree.getNumberOfMusicalEvents();
            int iIterationsPerWorkUnit = (nMusicalEvents/65) + 1;
            int iWorkUnitsRemainder = 65 - (nMusicalEvents/iIterationsPerWorkUnit);
            int iCurrentMusicalEvent = 1;
            
            // Each iteration handles one event; track starts reset the per-part state and every
            // other event is placed in its measure.
            while(me != null) {
                // Track start events start a new track. The per-track state below is reset so that
                // nothing carries over from the previous part.
                if (me.getType() == MusicalEvent.TYPE_TRACKSTART) { // start of a new track
                    // Track starts arrive in track order, so i matches the part list and the clef
                    // and score part built for the same track.
                    i++; // Indicate to add new measures into part for a new track
                    
                    // Reset variables
                    part = listParts.get(i);
                    listMeasure = part.getMeasure();
                    // The part must already have at least one measure from the layout pass.
                    ScorePartwise.Part.Measure measure = (ScorePartwise.Part.Measure)listMeasure.get(0);
                    measure.getNoteOrBackupOrForward();
                    
                    // Meter, key and tempo restart at the sequence start for every part, because
                    // each part is walked from its own beginning.
                    meterCurrent = (Meter)m_sequence.getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_METER);
                    keyCurrent = (Key)m_sequence.getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_KEY);
                    tempoCurrent = (Tempo)m_sequence.getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_TEMPO);
                    
                    if (keyCurrent == null) { // if key signature is not available in Sequence
                        // assume C major key signature at tick time position 0
                        Vector vNoteProperties = new Vector();
                        vNoteProperties.add(new PitchClass("C"));
                        keyCurrent = new Key(new Note(vNoteProperties), 0);
                    }
                    
                    // Every part starts with instrument code 0 until an instrument event in its
                    // track replaces it.
                    instrumentCurrent = new Instrument((byte)0); // assume instrument code 0
                    // The zero-based part index is shifted to the one-based track number, so i = 0
                    // checks score part P1.
                    bMultipleInstrument = hasMultipleInstrumentInTrack(i + FIRST_XML_PART_NO); // assuming 1st track number is 0, so must adjust to 1.
                    
                    // Only the main part primes the first chord; other parts keep chordCurrent
                    // null and skip all chord handling below.
                    chordCurrent = null;
                    iChordIndex = 0; // reset chord index
                    if (i == 0) {
                        // The chord list must hold at least one chord; its harmony is built now
                        // but written only when the first note of the part arrives, because
                        // harmonyCurrent differs from it.
                        chordCurrent = (Chord)vChords.get(iChordIndex);
                        harmony = convertChordToHarmony(chordCurrent, iChordIndex, concatenation);
                        harmony.setType(HarmonyType.IMPLIED);
                        figuredBass = convertChordToFiguredBass(chordCurrent);
                    }
                    
                    // Clearing these makes the first note of the new part measure its offset from
                    // the start of its own measure.
                    notePreviousME = null;
                    iMeasureNoOfNotePrevME = 0;
                    meterOfNotePrevME = null;
                } else {
                    // Set only when a main-part note reaches past the current tempo's end, and
                    // written after the harmony.
                    Direction direction = null;
                    
                    // Skip meters until after the starttime of this ME 
                    Meter meterCurrentTemp;
                    // Finds the meter that contains the event's start by skipping every meter
                    // ending at or before it; with meters ending at 7680 and 15360, an event at
                    // 8000 stops on the second.
                    for(meterCurrentTemp = meterCurrent;
                            meterCurrentTemp != null;
                            meterCurrentTemp = (Meter)m_sequence.getNextMetaTrackObjectOfSameType(meterCurrentTemp)) {
                        if (me.getStartTime() >= meterCurrentTemp.getEndTime()) { // in between
                            continue;
                        }
                        break;
                    }
                    
                    // Measure number of the event in the meter just found, used to fill the
                    // harmonies of earlier chords up to this measure.
                    int iTempMeasureNoOfME = meterCurrentTemp.getMeasureNumberOfMusicalEvent(me);
                    
                    if (i == 0) { // For main track only
                        if (me.getType() == MusicalEvent.TYPE_NOTE) {
                            // A note ending past the current chord means at least one chord change
                            // falls before or inside it.
                            if (me.getEndTime() > chordCurrent.getEndTime()) {
                                // With no earlier note in this part, the chords before the first
                                // note have no notes to sit against, so each chord whose measure
                                // comes before the note's measure is written into its own measure
                                // now.
                                if (notePreviousME == null) {
                                    // A dummy Parameter spans the chord's time so the meter
                                    // methods that take an event can locate the chord.
                                    Parameter meDummyParam = new Parameter((byte)0, 0, chordCurrent.getStartTime(), chordCurrent.getEndTime());
                                    Meter meterChordTemp;
                                    
                                    // Skip meters until after the starttime of meDummy
                                    for(meterChordTemp = (Meter)m_sequence.getFirstMetaTrackObjectOfType(MusicalEvent.TYPE_METER);
                                            meterChordTemp != null;
                                            meterChordTemp = (Meter)m_sequence.getNextMetaTrackObjectOfSameType(meterChordTemp)) {
                                        if (meDummyParam.getStartTime() >= meterChordTemp.getEndTime()) { // in between
                                            continue;
                                        }
                                        break;
                                    }
                                    
                                    // Measure that holds the chord's start, counted in the meter
                                    // found above.
                                    int iMeasureNoOfChord = meterChordTemp.getMeasureNumberOfMusicalEvent(meDummyParam);
                                    
                                    // Example: chords starting in measures 1 and 2 and a first
                                    // note in measure 3 write both harmonies into measures 1 and
                                    // 2, then stop at the first chord whose measure is 3.
                                    while (iMeasureNoOfChord < iTempMeasureNoOfME) {
                                        ScorePartwise.Part.Measure tempMeasure = (ScorePartwise.Part.Measure)listMeasure.get(iMeasureNoOfChord - 1);
                                        harmony = convertChordToHarmony(chordCurrent, iChordIndex, concatenation);
                                        harmony.setType(HarmonyType.IMPLIED);

                                        figuredBass = convertChordToFiguredBass(chordCurrent);
                                        List listTempNoteOrBackupOrForward = tempMeasure.getNoteOrBackupOrForward();
                                        
                                        // The harmony goes in first, then a forward of the chord's
                                        // length moves the cursor past it, so the next chord in
                                        // the same measure starts where this one ended.
                                        addHarmonyOrTempoToMeasure(listTempNoteOrBackupOrForward, meDummyParam, harmony, figuredBass, null);
                                        
                                        long lDifference = chordCurrent.getEndTime() - chordCurrent.getStartTime();
                                        addBackupOrForward(listTempNoteOrBackupOrForward, (int)lDifference);
                                        
                                        iChordIndex++;
                                        // Stepping past the last chord would make Vector.get
                                        // throw, so the chords must reach at least to the first
                                        // note.
                                        chordCurrent = (Chord)vChords.get(iChordIndex);
                                        
                                        meDummyParam = new Parameter((byte)0, 0, chordCurrent.getStartTime(), chordCurrent.getEndTime());
                                        iMeasureNoOfChord = meterChordTemp.getMeasureNumberOfMusicalEvent(meDummyParam);
                                        // -1 means the chord lies outside this meter, so the
                                        // search moves forward to the meter that contains it.
                                        if (iMeasureNoOfChord == -1) {
                                            // Skip meters until after the starttime of meDummyParam
                                            for(; meterChordTemp != null;
                                                    meterChordTemp = (Meter)m_sequence.getNextMetaTrackObjectOfSameType(meterChordTemp)) {
                                                if (meDummyParam.getStartTime() >= meterChordTemp.getEndTime()) { // in between
                                                    continue;
                                                }
                                                break;
                                            }
                                            
                                            iMeasureNoOfChord = meterChordTemp.getMeasureNumberOfMusicalEvent(meDummyParam);
                                        }
                                    }
                                    
                                } else {
                                    // With an earlier note, one step to the next chord is taken
                                    // here; the loop after the note writes any further chords the
                                    // note spans.
                                    iChordIndex++;
                                    chordCurrent = (Chord)vChords.get(iChordIndex);
                                }
                                
                                // A fresh harmony object for the now current chord differs from
                                // harmonyCurrent by reference, so it is written with this note.
                                harmony = convertChordToHarmony(chordCurrent, iChordIndex, concatenation);
                                harmony.setType(HarmonyType.IMPLIED);

                                figuredBass = convertChordToFiguredBass(chordCurrent);
                            }
                            
                            // The tempo moves on by one when a main-part note starts at or after
                            // the current tempo's end; further tempi inside the note are handled
                            // after the harmony.
                            if ((tempoCurrent != null) && (me.getType() == MusicalEvent.TYPE_NOTE) && (me.getStartTime() >= tempoCurrent.getEndTime())) {
                                tempoCurrent = (Tempo)m_sequence.getNextMetaTrackObjectOfSameType(tempoCurrent);
                                direction = createTempoInDirection(tempoCurrent);
                            }
                        }
                    }
                    
                    // Measures of the pending chord and tempo are computed against the meter
                    // current before the shift below, and a negative result is retried after it.
                    Parameter meDummy = null;
                    int iMeasureOfHarmony = 0;
                    int iMeasureOfTempo = 0;
                    
                    if (i == 0) { // We do the following for the main track only
                        // A dummy event spanning the current chord, used to ask the meter for the
                        // chord's measure.
                        meDummy = new Parameter((byte)0, 0, chordCurrent.getStartTime(), chordCurrent.getEndTime());
                        iMeasureOfHarmony = meterCurrent.getMeasureNumberOfMusicalEvent(meDummy);
                        
                        // Get Measure number for tempo
                        if (tempoCurrent != null) iMeasureOfTempo = meterCurrent.getMeasureNumberOfMusicalEvent(tempoCurrent);
                    }
                    
                    // Shift current Meter if out of MeterCurrent first.
                    for(; meterCurrent != null;
                            meterCurrent = (Meter)m_sequence.getNextMetaTrackObjectOfSameType(meterCurrent)) {
                        // Moves meterCurrent forward to the meter that contains the event; within
                        // a part, meters only ever move forward here.
                        if (me.getStartTime() >= meterCurrent.getEndTime()) { // in between
                            continue;
                        }
                        break;
                    }
                    
                    // Shift current Key if out of keyCurrent first.
                    // Note: only one key change is handled here.
                    if (me.getStartTime() >= keyCurrent.getEndTime()) {
                        keyCurrent = (Key)m_sequence.getNextMetaTrackObjectOfSameType(keyCurrent);
                    }
                    
                    if (i == 0) { // We do the following for the main track only
                        // A negative lookup under the old meter means the chord belongs to the new
                        // one, so it is asked again.
                        if (iMeasureOfHarmony < 0) {
                            iMeasureOfHarmony = meterCurrent.getMeasureNumberOfMusicalEvent(meDummy);
                        }
                        
                        if (tempoCurrent != null) {
                            if (iMeasureOfTempo < 0) {
                                iMeasureOfTempo = meterCurrent.getMeasureNumberOfMusicalEvent(tempoCurrent);
                            }
                        }
                    }
                    
                    // Check for going into a different measure
                    int iMeasureNoOfME = meterCurrent.getMeasureNumberOfMusicalEvent(me);
                    // Entering a new measure first pads the previous note's measure with a forward
                    // from the note's end to the barline; with a measure ending at 3840 and a note
                    // ending at 3360, a forward of 480 is added there.
                    if (iMeasureNoOfME != iCurrentMeasureNo) {
                        // We entered into a different measure
                        if (notePreviousME != null) {
                            // need to check if we are at the end of a measure for previous NOTE.
                            ScorePartwise.Part.Measure measureOfNotePrevME = (ScorePartwise.Part.Measure)listMeasure.get(iMeasureNoOfNotePrevME - 1);
                            long lEndTimeOfMeasure = meterOfNotePrevME.getEndTimeOfMeasureNumber(iMeasureNoOfNotePrevME);
                            long lEndTimeOfNotePrevME = notePreviousME.getEndTime();
                            long lDifference = lEndTimeOfMeasure - lEndTimeOfNotePrevME;
                            
                            if (lDifference > 0) {
                                List listNoteOrBackupOrForwardOfPrevNoteME = measureOfNotePrevME.getNoteOrBackupOrForward();
                                addBackupOrForward(listNoteOrBackupOrForwardOfPrevNoteME, (int)lDifference);
                            }
                        }
                    }
                    
                    // From here on the event goes into measure iCurrentMeasureNo, found at index
                    // n-1 of the part's measure list.
                    iCurrentMeasureNo = iMeasureNoOfME;
                    
                    // Get ScorePartwise.Part.Measure for the current ME
                    ScorePartwise.Part.Measure measureCurrent = (ScorePartwise.Part.Measure)listMeasure.get(iCurrentMeasureNo - 1);    
                    
                    // If the following crashes something is wrong with the XML tree buidling
                    // above.
                    try {
                        // Cross-checks the layout, which should put number n at index n-1; a
                        // mismatch is only printed.
                        String sMeasureNo = measureCurrent.getNumber();
                        int iMeasureNo = Integer.parseInt(sMeasureNo);
                        if (iMeasureNo != iCurrentMeasureNo) {
                             System.out.println("DEBUG: Measure Number in listMeasure mismatch - " + iMeasureNo + ", "+(iCurrentMeasureNo + 1));
                        }
                    } catch (NumberFormatException ne) {
                        System.out.println(ne);
                    }
                    
                    // Only notes produce output; instrument events change the current instrument
                    // and the other listed types are passed over.
                    switch (me.getType()) {
                        case MusicalEvent.TYPE_INSTRUMENT:
                            // Used to tag the following notes when the part has more than one
                            // score instrument.
                            instrumentCurrent = (Instrument)me;
                            // May need to add instrument field in note field if multiple instruments
                            // in the same track.
                            break;
                            
                        case MusicalEvent.TYPE_PARAMETER:
                        // These numeric event types are passed over with no output.
                        case 4:
                        case 7:
                        case 10:
                            break;
                            
                        case MusicalEvent.TYPE_NOTE:
                            // The note's own start, duration, pitch and rhythmic value feed every
                            // element written below.
                            Note noteME = (Note)me;
                                      
                            // Set when the note crosses its barline, so that the written type
                            // comes from noteStartOfTie, the portion in this measure.
                            boolean bIsCarriedOver = false;
                            Note noteStartOfTie = null;
                            Notations notations = null;
                            JAXBElement<Notations> jaxbeNotations = null;
                            
                            // Elements enter the note's content in the order MusicXML requires:
                            // pitch, duration, ties, instrument, type, dots, accidental, time
                            // modification and finally notations.
                            talvovia.MusicXML.Note note = m_objFactory.createNote();
                            List<JAXBElement<?>> listContent = note.getContent();
                            
                            Pitch pitch = m_objFactory.createPitch();
                            JAXBElement<Pitch> jaxbePitch = m_objFactory.createNotePitch(pitch);
                            listContent.add(jaxbePitch);
                            
                            // Step, octave and alteration are taken straight from the note, the
                            // alteration being written as a number of semitones.
                            pitch.setStep(Step.fromValue(noteME.getStepName()));
                            pitch.setOctave(noteME.getOctaveNumber());
                            pitch.setAlter(new BigDecimal(noteME.getAlter() + ""));
                            
                            // Check if there is carry over into next measure
                            long lCarryOver = meterCurrent.getDurationOfCarryoverIntoNextMeasure(iCurrentMeasureNo, noteME);
                            
                            // Length of the whole note in ticks, split below when part of it falls
                            // past this measure's end.
                            long lDurationOfNote = noteME.getDuration();
                            long lDurationForPrevNote = 0;
                            
                            // Zero or less means the note ends within its measure, so it is
                            // written whole with its full duration.
                            if (lCarryOver <= 0) {
                                BigDecimal duration = new BigDecimal(lDurationOfNote + "");
                                JAXBElement<BigDecimal> jaxbeDuration = m_objFactory.createNoteDuration(duration);
                                listContent.add(jaxbeDuration);
                                
                                lDurationForPrevNote = lDurationOfNote;
                                
                            } else { // need tie notes
                                // to this measure
                                lDurationOfNote -= lCarryOver;
                                
                                // Example: a note of 960 ticks that starts 480 before the barline
                                // carries 480 over, so this measure gets a duration of 480.
                                BigDecimal duration = new BigDecimal(lDurationOfNote + "");
                                JAXBElement<BigDecimal> jaxbeDuration = m_objFactory.createNoteDuration(duration);
                                listContent.add(jaxbeDuration);
                                
                                bIsCarriedOver = true;
                                // noteStartOfTie spans only the portion in this measure, so its
                                // rhythmic value and written type match the shortened duration.
                                long lStartTimeDummy = noteME.getAttackTime();
                                RhythmicValue rhythmicValueForNoteStartOfTie =
                                        new RhythmicValue(lDurationOfNote, meterCurrent,  iCurrentMeasureNo, noteME.getRhythmicValue().getBeatNumber());
                                Vector vNoteStartOfTie = new Vector();
                                vNoteStartOfTie.add(rhythmicValueForNoteStartOfTie);
                                noteStartOfTie = new Note(lStartTimeDummy, lStartTimeDummy + lDurationOfNote,
                                        vNoteStartOfTie);

                                // Add <tie> element
                                Tie tie = m_objFactory.createTie();
                                // The first portion starts the tie both as a sounding tie and as a
                                // drawn tied notation; the notations are added to the note after
                                // its type further down.
                                tie.setType(StartStop.START);
                                JAXBElement<Tie> jaxbeTie = m_objFactory.createNoteTie(tie);
                                listContent.add(jaxbeTie);

                                // Add <tied> inside <notations> element
                                notations = m_objFactory.createNotations();
                                jaxbeNotations = m_objFactory.createNoteNotations(notations);
                                List listTiedForNotations = notations.getTiedOrSlurOrTuplet();
                                Tied tied = m_objFactory.createTied();
                                tied.setType(StartStopContinue.START);
                                listTiedForNotations.add(tied);

                                // From here lDurationOfNote holds the time still to be placed in
                                // the following measures.
                                lDurationForPrevNote = lDurationOfNote;
                                lDurationOfNote = lCarryOver;
                                
                                // Now insert dummy notes into the following measures for the carried-over duration.
                                int iTempMeasureNo = iCurrentMeasureNo + 1;
                                // The meter may change while the carried duration crosses
                                // measures, so a separate meter variable is stepped.
                                Meter meterTemp = meterCurrent;
                                
                                // One tied portion is written per following measure until nothing
                                // is left to carry.
                                while (lDurationOfNote > 0) {
                                    ScorePartwise.Part.Measure measureTemp
                                            = (ScorePartwise.Part.Measure)listMeasure.get(iTempMeasureNo - 1);
                                    
                                    // -1 means the measure lies beyond this meter, so the next
                                    // meter is taken before reading the measure's bounds.
                                    if (meterTemp.getStartTimeOfMeasureNumber(iTempMeasureNo) == -1) {
                                        meterTemp = (Meter)m_sequence.getNextMetaTrackObjectOfSameType(meterTemp);
                                    }
                                    
                                    long lStartTimeOfTempMeasure = meterTemp.getStartTimeOfMeasureNumber(iTempMeasureNo);
                                    long lEndTimeOfTempMeasure = meterTemp.getEndTimeOfMeasureNumber(iTempMeasureNo);

                                    // If carry over will spill over into the next next measure,
                                    // make the carry over to stop at the end of this current measure
                                    boolean bCarryOverNext = false; // bCarryOverNext is used to create second <tie>
                                    Vector vNoteDummyForTie = new Vector();
                                    
                                    Note noteDummyForTie;
                                    // When the carry is longer than this measure, the portion
                                    // fills the whole measure and a further tie starts; with a
                                    // measure from 3840 to 7680 and a carry of 5000, the portion
                                    // is 3840 ticks.
                                    if (lStartTimeOfTempMeasure + lCarryOver > lEndTimeOfTempMeasure) {
                                        RhythmicValue rhythmicValueDummyForTie
                                                = new RhythmicValue(lEndTimeOfTempMeasure - lStartTimeOfTempMeasure, meterTemp,  iTempMeasureNo, 0.0F); // set beat #0 for now
                                        vNoteDummyForTie.clear();
                                        vNoteDummyForTie.add(rhythmicValueDummyForTie);
                                        noteDummyForTie = new Note(lStartTimeOfTempMeasure, lEndTimeOfTempMeasure, vNoteDummyForTie);
                                        
                                        bCarryOverNext = true; // Ties across meters (barlines) need the following <tie>. 
                                    } else {
                                        RhythmicValue rhythmicValueDummyForTie
                                                = new RhythmicValue(lCarryOver, meterTemp,  iTempMeasureNo, 0.0F); // set beat #0 for now
                                        vNoteDummyForTie.clear();
                                        vNoteDummyForTie.add(rhythmicValueDummyForTie);
                                        noteDummyForTie = new Note(lStartTimeOfTempMeasure, lStartTimeOfTempMeasure + lCarryOver, vNoteDummyForTie);
                                    }

                                    // Carry past this measure, computed again from the original
                                    // note; a negative value writes no portion here and ends the
                                    // loop.
                                    lCarryOver = meterTemp.getDurationOfCarryoverIntoNextMeasure(iTempMeasureNo, noteME);
                                    if (lCarryOver >= 0) {
                                        List listNoteOrBackupOrForwardTemp = measureTemp.getNoteOrBackupOrForward();

                                        talvovia.MusicXML.Note noteTemp = m_objFactory.createNote();
                                        List listContentTemp = noteTemp.getContent();

                                        Pitch pitchTemp = m_objFactory.createPitch();
                                        listContentTemp.add(m_objFactory.createNotePitch(pitchTemp));

                                        pitchTemp.setStep(Step.fromValue(noteME.getStepName()));
                                        pitchTemp.setOctave(noteME.getOctaveNumber());
                                        pitchTemp.setAlter(new BigDecimal(noteME.getAlter() + ""));
                                        duration = new BigDecimal((noteDummyForTie.getEndTime() -
                                                noteDummyForTie.getStartTime()) + "");
                                        listContentTemp.add(m_objFactory.createNoteDuration(duration));

                                        // Add <tie>
                                        tie = m_objFactory.createTie();
                                        // Each portion stops the previous tie and, when it also
                                        // runs past its own barline, starts the next one.
                                        tie.setType(StartStop.STOP);
                                        listContentTemp.add(m_objFactory.createNoteTie(tie));
                                        if (bCarryOverNext) {
                                            tie = m_objFactory.createTie();
                                            tie.setType(StartStop.START);
                                            listContentTemp.add(m_objFactory.createNoteTie(tie));
                                        }

                                        // Insert <type> in note
                                        addTypeAndAccidentalToNote(meterTemp, listContentTemp, noteDummyForTie, keyCurrent);

                                        // Insert <tied> in new notation
                                        Notations notationsTemp = m_objFactory.createNotations();
                                        listTiedForNotations = notationsTemp.getTiedOrSlurOrTuplet();
                                        tied = m_objFactory.createTied();
                                        tied.setType(StartStopContinue.STOP);
                                        listTiedForNotations.add(tied);
                                        if (bCarryOverNext) {
                                            tied = m_objFactory.createTied();
                                            tied.setType(StartStopContinue.START);
                                            listTiedForNotations.add(tied);
                                        }
                                        listContentTemp.add(m_objFactory.createNoteNotations(notationsTemp));

                                        // insert note into measure
                                        listNoteOrBackupOrForwardTemp.add(noteTemp);

                                        // insert <Backup> class
                                        Backup backupTemp = m_objFactory.createBackup();
                                        // A backup of the portion's length undoes the time it
                                        // used, so the events later placed in this measure are
                                        // positioned as if the portion were absent.
                                        backupTemp.setDuration(duration);
                                        listNoteOrBackupOrForwardTemp.add(backupTemp);
                                    }
                                    // Zero ends the loop, while a positive value goes on into the
                                    // next measure.
                                    lDurationOfNote = lCarryOver;
                                    // Loop back if durations need to be inserted into additional measures
                                    iTempMeasureNo++;
                                }
                            }
                            
                            // Only parts with more than one score instrument tag their notes with
                            // the current instrument.
                            if (bMultipleInstrument) {
                                // Add instrument for the current note
                                talvovia.MusicXML.Instrument instrument
                                        = m_objFactory.createInstrument();
                                
                                // The part index plus one gives the track number whose score part
                                // holds the instrument list.
                                ScorePart scorePartCurrent = getScorePart(i + FIRST_XML_PART_NO); // FIRST_XML_PART_NO added to adjust i value to XML track no starting at 1.
                                List listScoreInstr = scorePartCurrent.getScoreInstrument();
                                
                                // Matches by name and takes the first score instrument with the
                                // current instrument's name; no match leaves the note untagged.
                                for(int m = 0; m < listScoreInstr.size(); m++) {
                                    ScoreInstrument scoreInstrumentCurrent = (ScoreInstrument)listScoreInstr.get(m);
                                    if (scoreInstrumentCurrent.getInstrumentName().equals(instrumentCurrent.getName())) {
                                        // The id field is a JAXB reference to the ScoreInstrument
                                        // object, which is written out as that object's id.
                                        instrument.setId(scoreInstrumentCurrent);
                                        JAXBElement<talvovia.MusicXML.Instrument> jaxbeInstrument
                                                = m_objFactory.createNoteInstrument(instrument);
                                        listContent.add(jaxbeInstrument);
                                        break;
                                    }
                                }
                            }

                            if (bIsCarriedOver) { // Add <type> on tied notes first but use the start of the tie to correct placement.
                                assert(noteStartOfTie != null);
                                // The written type, dots and accidental follow the first portion's
                                // length, so the note's type agrees with the duration written for
                                // it.
                                addTypeAndAccidentalToNote(meterCurrent, listContent, noteStartOfTie, keyCurrent);
                                bIsCarriedOver = false;
                            } else {
                                addTypeAndAccidentalToNote(meterCurrent, listContent, noteME, keyCurrent);
                            }

                            List listNoteOrBackupOrForward = measureCurrent.getNoteOrBackupOrForward();
                            
                            // Insert Harmony element into measure under the following conditions:
                            // 1) The note is in a new measure.
                            // 2) The note is in a new chord.
                            // 3) The note is currently part of a chord.
                            // 4) Chord needs to be inserted because the current MusicalEvent is in a measure that is two or more measures away from
                            //    the measure of the chord.
                            
                            // Insert backup or forward before Harmony element no matter what
                            int iBackupOrForward = getBackupOrForwardAmount(notePreviousME, noteME, meterCurrent);
                            // Moves the cursor from the previous note's end to this note's start
                            // when both are in the same measure; a previous end at 960 and a start
                            // at 1440 add a forward of 480.
                            addBackupOrForward(listNoteOrBackupOrForward, iBackupOrForward);                          

                            if (i == 0) { // Only add harmony for the main track
                                // A new harmony object exists only after a chord change, so
                                // reference inequality means it has not been written yet.
                                if (harmonyCurrent != harmony) {
                                    // Written right before the note, so the harmony sits at the
                                    // note's start in the measure.
                                    addHarmonyOrTempoToMeasure(listNoteOrBackupOrForward, meDummy, harmony, figuredBass, null);
                                    harmonyCurrent = harmony;
                                    // Chord 블락 넣기

                                    // Copy the current Chord Index value
                                    int iTempChordIndex = iChordIndex;
                                    List listNoteOrBackupOrForwardOfHarmony = null;
                                    Meter meterChordTemp = null;

                                    // We now check if we need to insert ahead BACKUP + FORWARD + HARMONY code
                                    while (me.getEndTime() > chordCurrent.getEndTime()) {
                                        // Each further chord that begins before this note ends is
                                        // written ahead, with backups and forwards around it.
                                        iChordIndex++;
                                        chordCurrent = (Chord)vChords.get(iChordIndex);

                                        harmony = convertChordToHarmony(chordCurrent, iChordIndex, concatenation);
                                        harmony.setType(HarmonyType.IMPLIED);
                                        figuredBass = convertChordToFiguredBass(chordCurrent);
                                        meDummy = new Parameter((byte)0, 0, chordCurrent.getStartTime(), chordCurrent.getEndTime());

                                        int iMeasureOfPrevHarmony = iMeasureOfHarmony;
                                        
                                        // Skip meters until after the starttime of meDummy
                                        meterChordTemp = meterCurrent;
                                        // Finds the meter containing the chord, scanning forward
                                        // from the current meter when the chord starts at or after
                                        // its end and backward otherwise.
                                        if (meDummy.getStartTime() >= meterChordTemp.getEndTime()) {
                                            // Skip meters until after the starttime of meDummy
                                            for(; meterChordTemp != null;
                                                    meterChordTemp = (Meter)m_sequence.getNextMetaTrackObjectOfSameType(meterChordTemp)) {
                                                if (meDummy.getStartTime() >= meterChordTemp.getEndTime()) { // in between
                                                    continue;
                                                }
                                                break;
                                            }
                                        } else { // need to go backward
                                            for(; meterChordTemp != null;
                                                    meterChordTemp = (Meter)m_sequence.getPreviousMetaTrackObjectOfSameType(meterChordTemp)) {
                                                if (meDummy.getEndTime() <= meterChordTemp.getStartTime()) { // in between
                                                    continue;
                                                }
                                                break;
                                            }
                                        }

                                        iMeasureOfHarmony = meterChordTemp.getMeasureNumberOfMusicalEvent(meDummy);
                                        ScorePartwise.Part.Measure measureOfHarmony = (ScorePartwise.Part.Measure)listMeasure.get(iMeasureOfHarmony - 1);
                                        // Kept so a chord that moves into a new measure can first
                                        // close the previous measure's run of harmonies.
                                        List listPrevMeasureNoteOrBackupOrForwardOfHarmony = listNoteOrBackupOrForwardOfHarmony;
                                        listNoteOrBackupOrForwardOfHarmony = measureOfHarmony.getNoteOrBackupOrForward();

                                        // iChordIndex was just incremented, so the previous chord
                                        // always exists.
                                        Chord chordPrev = (Chord)vChords.get(iChordIndex - 1);
                                        // In the same measure a forward by the gap between chord
                                        // starts moves from the previous harmony to this one;
                                        // chords at 1920 and 2880 give a forward of 960.
                                        if (iMeasureOfHarmony == iMeasureOfPrevHarmony) {
                                            addBackupOrForward(listNoteOrBackupOrForwardOfHarmony, (int)(chordCurrent.getStartTime() - chordPrev.getStartTime()));
                                        } else {
                                            // When currently in the previous measures
                                            Chord chordTemp = (Chord)vChords.get(iTempChordIndex);

                                            // In the earlier measure the cursor moves back by the
                                            // distance its chords advanced; a run from a chord at
                                            // 1920 to one at 2880 gives a backup of 960.
                                            addBackupOrForward(listPrevMeasureNoteOrBackupOrForwardOfHarmony, (int)(chordTemp.getStartTime() - chordPrev.getStartTime()));

                                            // update iTempChordIndex
                                            iTempChordIndex = iChordIndex;

                                            // In the new measure the cursor position is found by
                                            // summing its content, then moved to the chord's
                                            // start.
                                            long lAbsCurrentTimeInMeasure = getCurrentTimeInMeasure(meterChordTemp, iMeasureOfHarmony, listNoteOrBackupOrForwardOfHarmony);
                                            long lDifference = chordCurrent.getStartTime() - lAbsCurrentTimeInMeasure;
                                            if (lDifference != 0)
                                                addBackupOrForward(listNoteOrBackupOrForwardOfHarmony, (int)lDifference);
                                        }

                                        // insert new harmony into measure
                                        addHarmonyOrTempoToMeasure(listNoteOrBackupOrForwardOfHarmony, meDummy, harmony, figuredBass, null);
                                        harmonyCurrent = harmony;
                                    }

                                    // After writing ahead, the last harmony's measure is moved
                                    // back to where its notes continue: the previous note's end
                                    // when they share a measure, otherwise the measure start. A
                                    // harmony at 2880 after a note ending at 1920 adds a backup of
                                    // 960.
                                    if (listNoteOrBackupOrForwardOfHarmony != null) {
                                        long lStartTimeOfCurrentHarmony = meDummy.getStartTime();
                                        long lCurrentAbsoluteTime;
                                        
                                        if ((iMeasureOfHarmony == iMeasureNoOfNotePrevME) && (notePreviousME != null)) {
                                            lCurrentAbsoluteTime = notePreviousME.getEndTime();
                                        } else {
                                            lCurrentAbsoluteTime = meterChordTemp.getStartTimeOfMeasureNumber(iMeasureOfHarmony);
                                        }
                                        
                                        if (lCurrentAbsoluteTime != lStartTimeOfCurrentHarmony) {
                                            addBackupOrForward(listNoteOrBackupOrForwardOfHarmony, (int)(lCurrentAbsoluteTime - lStartTimeOfCurrentHarmony));
                                        }
                                    }
                                }

                                // The tempo is placed relative to the note's start: a tempo at
                                // 1200 and a note at 960 add a forward of 240 before the
                                // direction.
                                if (direction != null) {
                                    // calculate amount to backup or to forward
                                    int iBackupOrForwardOfTempo = (int)(tempoCurrent.getStartTime() - me.getStartTime());

                                    if (iBackupOrForwardOfTempo != 0) {
                                        addBackupOrForward(listNoteOrBackupOrForward, iBackupOrForwardOfTempo);
                                    }

                                    addHarmonyOrTempoToMeasure(listNoteOrBackupOrForward, tempoCurrent, null, null, direction);

                                    // check for other items in between
                                    Tempo tempoTemp = tempoCurrent;
                                    long lStartTimePrevTempo = tempoCurrent.getStartTime();

                                    // Further tempi that begin inside the note are chained with
                                    // forwards between their starts.
                                    while (me.getEndTime() > tempoCurrent.getEndTime()) {
                                        tempoCurrent = (Tempo)m_sequence.getNextMetaTrackObjectOfSameType(tempoCurrent);
                                        direction = createTempoInDirection(tempoCurrent);

                                        addBackupOrForward(listNoteOrBackupOrForward, (int)( tempoCurrent.getStartTime() - lStartTimePrevTempo) );
                                        addHarmonyOrTempoToMeasure(listNoteOrBackupOrForward, tempoCurrent, null, null, direction);

                                        lStartTimePrevTempo = tempoCurrent.getStartTime();
                                    }

                                    // Moves back from the last tempo's start to the first's; a
                                    // first tempo at 1200 and a last at 2400 add a backup of 1200.
                                    if (tempoTemp != tempoCurrent) {
                                        addBackupOrForward(listNoteOrBackupOrForward, (int)(tempoTemp.getStartTime() - tempoCurrent.getStartTime()));
                                    }
                                }
                            }

                            // Notations go last in the note's content, after type, dots,
                            // accidental and time modification.
                            if (notations != null) {
                                listContent.add(jaxbeNotations);
                            }

                            // Insert backup or forward so that the lStartTimeOfCurrentMeasure is in sync
                            // with the start of the new note.
                            
                            if (listNoteOrBackupOrForward.isEmpty()) {
                                // An empty measure places the cursor at the measure start, so a
                                // note starting later gets a leading forward; a measure at 3840
                                // and a note at 4320 add a forward of 480.
                                long lStartTimeOfCurrentMeasure = meterCurrent.getStartTimeOfMeasureNumber(iCurrentMeasureNo);
                                long lStartTimeOfNote = noteME.getStartTime();
                                long lDifference = lStartTimeOfNote - lStartTimeOfCurrentMeasure;
                                if (lDifference > 0) {
                                    addBackupOrForward(listNoteOrBackupOrForward, (int)lDifference);
                                }
                            } else {
                                // Otherwise the cursor is the measure start plus the summed
                                // durations of its content, and only a positive gap is filled, so
                                // the cursor is never moved back at this step.
                                long lCurrentTimeInMeasure = getCurrentTimeInMeasure(meterCurrent, iCurrentMeasureNo, listNoteOrBackupOrForward);
                                if (lCurrentTimeInMeasure != -1) {
                                    long lStartTimeOfNote = noteME.getStartTime();
                                    long lDifference = lStartTimeOfNote - lCurrentTimeInMeasure;
                                    if (lDifference > 0) {
                                        addBackupOrForward(listNoteOrBackupOrForward, (int)lDifference);
                                    }
                                }
                            }

                            // insert note into measure
                            listNoteOrBackupOrForward.add(note);

                            // remember current values of notePreviousME and iMeasureNoOfNotePrevME for the next note;
                            // initialize Rhythmic Value and Note Type objects also not forgetting duration
                            long lStartTimeForPrevNote = noteME.getAttackTime();
                            // Stands for the note as written in this measure: its end is the
                            // attack time plus the duration in this measure, not the full length
                            // of a tied note.
                            notePreviousME = new Note(lStartTimeForPrevNote, lStartTimeForPrevNote + lDurationForPrevNote, new Vector());
                            iMeasureNoOfNotePrevME = iCurrentMeasureNo;
                            meterOfNotePrevME = meterCurrent;
                            
                            break;
                            
                        default:
                            Class classME = me.getClass();
                            String sClassName = classME.getName();
                            System.out.println("Musical event of Type " + me.getType() + ", of class \'" + sClassName + "\' is not recognized");
                            break;
                        
                    }
                    
                    // One progress unit per block of events; track-start events are not counted,
                    // as the counter only advances for other events.
                    if ((iCurrentMusicalEvent % iIterationsPerWorkUnit) == 0)
                        addWorkDone(1);
                    
                    iCurrentMusicalEvent++;
                }

                // move to next MusicalEvent in the MusicalEventTree
                me = m_musicalEventTree.getNextMusicalEvent();
            }
  
            // Adds the units left over after the per-block reports so the note pass comes close to
            // its 65-unit share.
            addWorkDone(iWorkUnitsRemainder);
            System.out.println("Line 885: " + System.currentTimeMillis());
            
        } catch(javax.xml.bind.JAXBException e) {
            System.out.println(e);
            return false;
        }
        
        return true;
    }

    /**
     * Builds the tree when none exists, otherwise adds analysis to the one given, then marshals it
     * to sFilePath; when no tree can be built, nothing is written. JAXB and IO errors are printed,
     * not thrown.
     */
    void writeMusicXML(String sFilePath) 
    {
        // Formatted output is turned on for each write, and the marshaller itself is created only
        // once.
        try {
            if (m_marshaller == null) { m_marshaller = m_jc.createMarshaller(); }
            m_marshaller.setProperty( "jaxb.formatted.output", Boolean.TRUE );

            File fileXML = new File(sFilePath);

            // Returning true for every validation event makes the marshaller continue past it
            // instead of stopping the write.
            m_marshaller.setEventHandler(new ValidationEventHandler() {
                public boolean handleEvent(ValidationEvent e) {
                    return true; 
                }               
            });

            if (m_spScorePartwise == null) { // No Existing MusicXML tree object. 
                if (!createMusicXMLFromSequence()) { return; }
            } else {  // Build upon existing MusicXML tree to write to output file
                addAnalysisToMusicXML();
            }
              
            // try-with-resources closes the stream even when marshalling throws; the exception is
            // then printed by the catch below.
            try (FileOutputStream fileOutputStream = new FileOutputStream(fileXML)) {
                m_marshaller.marshal(m_spScorePartwise, fileOutputStream);
            }
            // Ten progress units for the marshalling step.
            addWorkDone(10);
            System.out.println("Line 920: " + System.currentTimeMillis());
        } catch (JAXBException je) {
            je.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
       
    /**
     * Replaces the harmony and figured bass in the first part of an existing tree with ones built
     * from the sequence's chords: the old elements are stripped first, then one harmony, with a
     * figured bass when it has figures, is inserted per chord at its place in its measure.
     * m_sequence must be loaded, and an empty part list is only reported.
     */
    void addAnalysisToMusicXML() throws JAXBException {
        Vector vChords = m_sequence.getChords();
        Concatenation concatenation = m_sequence.getConcatenation();
        
        List listParts = m_spScorePartwise.getPart();
        
        if (listParts.size() <= 0) {
            System.out.println("ERROR: in MusicXMLWriter.addAnalysisToMusicXML(), Parts in XML tree is empty.");
            return; 
        }
        
        ScorePartwise.Part part = (ScorePartwise.Part)listParts.get(0);
        List listMeasure = part.getMeasure();
        
        // Stripping first keeps repeated analysis from stacking harmonies on top of earlier ones.
        cleanupHarmonyAndFiguredBassInMeasures(listMeasure);
        
        // The loop is worth 70 progress units; with 200 chords there are 200/70 + 1 = 3 chords per
        // unit, a report at every third index starting at 0, and a remainder of 70 - 200/3 = 4.
        int iIterationsPerWorkUnit = (vChords.size()/70) + 1;
        int iWorkUnitsRemainder = 70 - (vChords.size()/iIterationsPerWorkUnit);
        
        Harmony harmony;
        
        // Insert a harmony (and figured bass) for each chord
        for(int iChordIndex = 0; iChordIndex < vChords.size(); iChordIndex++) {
            Chord chordCurrent = (Chord)vChords.get(iChordIndex);
            
            harmony = convertChordToHarmony(chordCurrent, iChordIndex, concatenation);
            harmony.setType(HarmonyType.IMPLIED);

            FiguredBass figuredBass = convertChordToFiguredBass(chordCurrent);
            
            // insert figure into measure
            insertHarmonyAndFiguredBassIntoMeasure(harmony, figuredBass, chordCurrent, listMeasure);

            if ((iChordIndex % iIterationsPerWorkUnit) == 0) {
                addWorkDone(1);
            }
                
        }
        
        addWorkDone(iWorkUnitsRemainder);
    }

    /**
     * Strips every Harmony and FiguredBass element from each measure and removes backup and
     * forward pairs of equal duration, which leave the cursor unchanged, including such pairs left
     * around a removed harmony. Elements are told apart by substrings of their class names.
     */
    void cleanupHarmonyAndFiguredBassInMeasures(List listMeasure) {
        
        for(int i = 0; i < listMeasure.size(); i++) { // for each measure
            ScorePartwise.Part.Measure measureOfHarmony = (ScorePartwise.Part.Measure)listMeasure.get(i);
            List listNoteOrBackupOrForward = measureOfHarmony.getNoteOrBackupOrForward();
            
            listNoteOrBackupOrForward.iterator();
            
            // Neighbours of the element at index j, cleared whenever the scan restarts.
            Object objectPrev = null;
            String sClPrev = "";
            Object objectNext = null;
            String sClNext = "";
            Class clObj;
            
            for(int j = 0; j < listNoteOrBackupOrForward.size(); j++) {
                // Size before this step; a smaller list afterwards means something was removed.
                int nBefore = listNoteOrBackupOrForward.size();
                if (j > 0) {
                    objectPrev = listNoteOrBackupOrForward.get(j - 1);
                    clObj = objectPrev.getClass();
                    sClPrev = clObj.getName();
                }
                
                if (j < listNoteOrBackupOrForward.size() - 1) {
                    objectNext = listNoteOrBackupOrForward.get(j + 1);
                    clObj = objectNext.getClass();
                    sClNext = clObj.getName();
                }
                    
                Object objectCurrent = listNoteOrBackupOrForward.get(j);
                
                clObj = objectCurrent.getClass();
                String sClassName = clObj.getName();
                
                // A harmony followed by a figured bass is removed together with it, and when a
                // backup before and a forward after have equal durations they go as well; backup
                // 480, harmony, figured bass, forward 480 removes all four.
                if (sClassName.indexOf("Harmony") != -1) {
                    // Check the backup and forwards for Harmony or FiguredBass elements
                    
                    Object objectNextNext = null;
                    
                    if (objectNext.getClass().getName().indexOf("FiguredBass") != -1) {
                        if (j < (listNoteOrBackupOrForward.size() - 2)) {
                            objectNextNext = listNoteOrBackupOrForward.get(j + 2);
                            clObj = objectNextNext.getClass();
                            String sClNextNext = clObj.getName();
                            
                            if (objectPrev != null 
                                    && sClPrev.indexOf("Backup") != -1 
                                    && sClNextNext.indexOf("Forward") != -1) {
                                                    
                                // BigDecimal.equals also compares scale, so durations match only
                                // when written alike; the durations built in this class come from
                                // integer strings and share scale 0.
                                if ( ( (Backup)objectPrev).getDuration().equals(((Forward)objectNextNext).getDuration()))  {
                                    // Get rid of objectCurrent and FiguredBass object given there is backup and forward to cancel
                                    // out
                                    listNoteOrBackupOrForward.remove(objectPrev);
                                    listNoteOrBackupOrForward.remove(objectCurrent);
                                    listNoteOrBackupOrForward.remove(objectNext);
                                    listNoteOrBackupOrForward.remove(objectNextNext);
                                } else { // this is the normal case
                                    // Remove Harmony create automatically by the application
                                    listNoteOrBackupOrForward.remove(objectCurrent);

                                    // Remove FiguredBass objectCurrent
                                    listNoteOrBackupOrForward.remove(objectNext);
                                }
                            } else if (objectPrev != null 
                                    && sClPrev.indexOf("Forward") != -1 
                                    && sClNextNext.indexOf("Backup") != -1) {
                                if ( ( (Forward)objectPrev).getDuration().equals(((Backup)objectNextNext).getDuration()))  {
                                    // Get rid of objectCurrent and FiguredBass object given there is backup and forward to cancel
                                    // out
                                    listNoteOrBackupOrForward.remove(objectPrev);
                                    listNoteOrBackupOrForward.remove(objectCurrent);
                                    listNoteOrBackupOrForward.remove(objectNext);
                                    listNoteOrBackupOrForward.remove(objectNextNext);
                                } else { // this is the normal case
                                    // Remove Harmony create automatically by the application
                                    listNoteOrBackupOrForward.remove(objectCurrent);

                                    // Remove FiguredBass objectCurrent
                                    listNoteOrBackupOrForward.remove(objectNext);
                                }
                            } else {
                                // Remove Harmony create automatically by the application
                                listNoteOrBackupOrForward.remove(objectCurrent);

                                // Remove FiguredBass objectCurrent
                                listNoteOrBackupOrForward.remove(objectNext);
                            }

                        } else {             // Remove Harmony create automatically by the application
                            listNoteOrBackupOrForward.remove(objectCurrent);

                            // Remove FiguredBass objectCurrent
                            listNoteOrBackupOrForward.remove(objectNext);
                        }
                    } else {
                        // Remove Harmony create automatically by the application
                        listNoteOrBackupOrForward.remove(objectCurrent);
                    }

                } else if (sClassName.indexOf("FiguredBass") != -1) {
                    // Remove FiguredBass created automatically by the application
                    listNoteOrBackupOrForward.remove(objectCurrent);
                } else if (sClassName.indexOf("Backup") != -1) {
                    // A backup directly followed by a forward of the same duration leaves the
                    // cursor where it was, so both are dropped.
                    if (sClNext.indexOf("Forward") != -1) {
                        if ( ( (Backup)objectCurrent).getDuration().equals(((Forward)objectNext).getDuration()))  {
                            // Get rid of backup and forward objects given there is backup and forward to cancel
                            // out
                            listNoteOrBackupOrForward.remove(objectCurrent);
                            listNoteOrBackupOrForward.remove(objectNext);
                        }
                    }
                } else if (sClassName.indexOf("Forward") != -1) {
                    if (sClNext.indexOf("Backup") != -1) {
                        if ( ( (Forward)objectCurrent).getDuration().equals(((Backup)objectNext).getDuration()))  {
                            // Get rid of backup and forward objects given there is backup and forward to cancel
                            // out
                            listNoteOrBackupOrForward.remove(objectCurrent);
                            listNoteOrBackupOrForward.remove(objectNext);
                        }
                    }
                }
                // A removal shifts the elements after it, so the measure is scanned again
                if (listNoteOrBackupOrForward.size() < nBefore) {
                    // Setting j to -1 restarts the scan at index 0 after the loop's increment,
                    // because removals shift later elements; the neighbours are cleared so none
                    // from the old positions is reused.
                    j = -1; objectPrev = null; sClPrev = ""; objectNext = null; sClNext = "";
                }
            } // end for(int j = 0...)
        } // end for(int i = 0...)
    }
    
    /**
     * Walks the measure's content with a cursor that notes and forwards advance and backups move
     * back, and inserts the harmony where the cursor reaches the chord's offset. When the cursor
     * passes the offset, the harmony is wrapped in a backup and forward of the overshoot; when it
     * never reaches it, nothing is inserted.
     */
    void insertHarmonyAndFiguredBassIntoMeasure(Harmony harmony, FiguredBass figuredBass, Chord chordCurrent, List listMeasure)
    throws JAXBException {
         // Get Measure number
        int iMeasureNumber = m_sequence.getMeasureNumberOfTickValue(chordCurrent.getStartTime());
        
        ScorePartwise.Part.Measure measureOfHarmony = (ScorePartwise.Part.Measure)listMeasure.get(iMeasureNumber - 1);
        List listNoteOrBackupOrForward = measureOfHarmony.getNoteOrBackupOrForward();

        // Compared against a cursor that starts at 0 at the measure's first element, so it has to
        // be the chord's offset within its measure.
        long lRelativeTimeInMeasure = m_sequence.getRelativeTickValueWithinMeasure(chordCurrent.getStartTime());
        long lTimeInMeasure = 0; // startTime of measure should be tick value of 0
        
        for(int i = 0; i < listNoteOrBackupOrForward.size(); i++) {
            Object object = listNoteOrBackupOrForward.get(i);
            
            Class clObj = object.getClass();
            String sClassName = clObj.getName();

            // Attributes take no time and are never insertion points, so a harmony at offset 0
            // goes after them.
            if (sClassName.indexOf("Attributes") != -1) {
                continue;
            }
            
            // At a matching cursor the harmony goes before the current element, unless that
            // element is a backup, which would move the harmony's position back.
            if (lRelativeTimeInMeasure == lTimeInMeasure) { // insert at the current position
                if (sClassName.indexOf("Backup") == -1) { // Make sure we don't insert harmony or tempo ahead of a backup element
                    int iIndex = i; // we want to insert harmony and tempo
                
                    listNoteOrBackupOrForward.add(iIndex, harmony);
                    iIndex++;

                    if (figuredBass != null) {
                        List listFigure = figuredBass.getFigure();
                        if (listFigure.size() != 0) {
                            listNoteOrBackupOrForward.add(iIndex, figuredBass);
                        }
                    }

                    return;
                }
            }

            int iDurationNote = 0;

            if (sClassName.indexOf("Forward") != -1) {
                iDurationNote = MusicXMLReader.getDuration((Forward)object);
            } else if (sClassName.indexOf("Backup") != -1) {
                // Backups count negative, so the cursor moves back by their length.
                iDurationNote = -MusicXMLReader.getDuration((Backup)object);
            } else if (sClassName.indexOf("Note") != -1) {
                iDurationNote = MusicXMLReader.getDuration((talvovia.MusicXML.Note)object);
            }
            
            lTimeInMeasure += iDurationNote;
            // The current note might have rest or dotted rhythm, so we will place
            // harmony or tempo after the note
            //
            if (lRelativeTimeInMeasure == lTimeInMeasure) {
                // Our new time value matches the start of the chord,
                // so insert the harmony here.
                if ((i < (listNoteOrBackupOrForward.size() - 1) // if subsequent event is a backup, don't insert yet.
                        && listNoteOrBackupOrForward.get(i+1).getClass().getName().indexOf("Backup") != -1)) continue;

                int iIndex = i + 1; // we want to insert harmony and tempo right after the current note
                listNoteOrBackupOrForward.add(iIndex, harmony);
                iIndex++;

                // Also add the Figured Bass object if it contains a figure
                if (figuredBass != null) {
                    List listFigure = figuredBass.getFigure();
                    if (listFigure.size() != 0) {
                        listNoteOrBackupOrForward.add(iIndex, figuredBass);
                    }
                }

                return;
                
            } else if (lRelativeTimeInMeasure < lTimeInMeasure) {
                
                // Example: a chord at offset 480 and a note that brings the cursor to 960 insert
                // after the note a backup of 480, the harmony, any figured bass and a forward of
                // 480, so the harmony sits at 480 and the cursor ends back at 960.
                long lAmountBackup = lTimeInMeasure - lRelativeTimeInMeasure;

                //  Insert BACKUP AND FORWARD code here.

                Backup backup = m_objFactory.createBackup();
                backup.setDuration(new BigDecimal(lAmountBackup + ""));

                int iIndex = i + 1;                // insert backup code right after the current note

                listNoteOrBackupOrForward.add(iIndex, backup);
                iIndex++;

                // After backup, insert harmony element
                listNoteOrBackupOrForward.add(iIndex, harmony);
                iIndex++;

                // Also add the Figured Bass object if it contains a figure
                if (figuredBass != null) {
                    List listFigure = figuredBass.getFigure();
                    if (listFigure.size() != 0) {
                        listNoteOrBackupOrForward.add(iIndex, figuredBass);
                        iIndex++;
                    }
                }

                // After harmony, insert forward element to correct the time
                Forward forward = m_objFactory.createForward();
                forward.setDuration(new BigDecimal(lAmountBackup + ""));
                listNoteOrBackupOrForward.add(iIndex, forward);

                return;
            }
        }
        
    }
    
    /**
     * Adds one dot element per call; addTypeAndAccidentalToNote calls it once per dot right after
     * the type.
     */
    void addDotToNote(List listNoteContent) 
    throws JAXBException {
        EmptyPlacement dot = m_objFactory.createEmptyPlacement();
        
        listNoteContent.add(m_objFactory.createNoteDot(dot));
    }
    
    /**
     * Appends the type, dots, accidental and time modification in that order; the event is cast to
     * Note, so only notes may be passed.
     */
    void addTypeAndAccidentalToNote(Meter meterCurrent, List listNoteContent, MusicalEvent me, Key key) 
    throws JAXBException {
        NoteType type = m_objFactory.createNoteType();

        JAXBElement<NoteType> jaxbeNoteType = m_objFactory.createNoteType(type);

        listNoteContent.add(jaxbeNoteType);

        // get the type of note from noteME
        Note note = (Note)me;
        RhythmicValue rhythmicValueOfNote = note.getRhythmicValue();
        String sRhythmicValue = rhythmicValueOfNote.getMainType();

        // A missing main type becomes an empty type value rather than null.
        if (sRhythmicValue == null) {
            sRhythmicValue = "";
        }
        type.setValue(sRhythmicValue);

        // Add dot if applicable
        int iNumberOfDots = rhythmicValueOfNote.getNumberOfDots();
        // A value with two dots adds two dot elements.
        for(int i = 0; i < iNumberOfDots; i++) {
            addDotToNote(listNoteContent);
        }
        
        // Add accidental if necessary
        if (key.isAccidental(note)) {
            // The key decides whether the note needs a written accidental.
            addAccidentalToNote(listNoteContent, note);
        }
        
        // Add <time-modification> if tuplet
        if (rhythmicValueOfNote.isTuplet()) {
            // A triplet written as three in the time of two would give actual notes 3 and normal
            // notes 2.
            TimeModification timeModification = m_objFactory.createTimeModification();
            
            int iActualNotes = rhythmicValueOfNote.getActualNotes();
            int iNormalNotes = rhythmicValueOfNote.getNormalNotes();

            timeModification.setActualNotes(new BigInteger(iActualNotes + ""));
            timeModification.setNormalNotes(new BigInteger(iNormalNotes + ""));

            listNoteContent.add(m_objFactory.createNoteTimeModification(timeModification));
        }
        
    }
    
    /**
     * Maps the note's alteration constant to an accidental name and adds it; any other value adds
     * no element.
     */
    void addAccidentalToNote(List listNoteContent, Note noteME) throws JAXBException {
        Accidental  accidental = m_objFactory.createAccidental();

        int iAlter = noteME.getAlter();
        switch(iAlter) {
            case Note.ALTER_FLAT_FLAT:                accidental.setValue(AccidentalValue.fromValue(ACCIDENTAL_FLAT_FLAT));
                listNoteContent.add(m_objFactory.createNoteAccidental(accidental));
                break;
            case Note.ALTER_FLAT:                accidental.setValue(AccidentalValue.fromValue(ACCIDENTAL_FLAT));
                listNoteContent.add(m_objFactory.createNoteAccidental(accidental));
                break;
            case Note.ALTER_NATURAL:                accidental.setValue(AccidentalValue.fromValue(ACCIDENTAL_NATURAL));
                listNoteContent.add(m_objFactory.createNoteAccidental(accidental));
                break;
            case Note.ALTER_SHARP:                accidental.setValue(AccidentalValue.fromValue(ACCIDENTAL_SHARP));
                listNoteContent.add(m_objFactory.createNoteAccidental(accidental));
                break;
            case Note.ALTER_SHARP_SHARP:                accidental.setValue(AccidentalValue.fromValue(ACCIDENTAL_DOUBLE_SHARP));
                listNoteContent.add(m_objFactory.createNoteAccidental(accidental));
                break;
            default:
                break;
        }        
    }
    
    /**
     * Appends a backup or forward and then the harmony with its figured bass, or the tempo
     * direction, at the end of the given measure. When the previous note lies in the same measure,
     * the move is from that note's end; otherwise it is from the measure start, found by stepping
     * back through meters until one knows the measure number.
     */
    void addHarmonyOrTempoToPreviousMeasure(ScorePartwise.Part.Measure measureOfHarmony, Note notePreviousME, MusicalEvent meHarmonyOrTempoCurrent, Meter meterCurrent, int iMeasureOfHarmonyOrTempo, 
            Harmony harmony, FiguredBass figuredBass, Direction direction)
    throws ArrayIndexOutOfBoundsException, JAXBException {
        List listNoteOrBackupOrForwardOfHarmony = measureOfHarmony.getNoteOrBackupOrForward();

        int iMeasureOfPrevNote = meterCurrent.getMeasureNumberOfMusicalEvent(notePreviousME);

        if (iMeasureOfPrevNote == iMeasureOfHarmonyOrTempo) { // Since they are in same measure
            // Example: a harmony at 2880 after a note ending at 1920 gives a forward of 960.
            int iBackupOrForwardAmount = (int)(meHarmonyOrTempoCurrent.getStartTime() - notePreviousME.getEndTime());
            addBackupOrForward(listNoteOrBackupOrForwardOfHarmony, iBackupOrForwardAmount);

            if (meHarmonyOrTempoCurrent.getType() == MusicalEvent.TYPE_PARAMETER) {
                // After BACKUP or FORWARD, insert HARMONY object
                listNoteOrBackupOrForwardOfHarmony.add(harmony);

                // Also add figured bass object to list
                listNoteOrBackupOrForwardOfHarmony.add(figuredBass);
            } else if (meHarmonyOrTempoCurrent.getType() == MusicalEvent.TYPE_TEMPO) {
                // After BACKUP or FORWARD, insert Direction object, which contains tempo info
                listNoteOrBackupOrForwardOfHarmony.add(direction);
            }
        } else { // Harmony or tempo started in the previous measure before the note
            // First insert the necessary Backup or Forward element.
            // current starttime minus starttime of measure
            
            long lStartTimeOfMeasureOfHarmony = meterCurrent.getTickValueAtBeatNo(iMeasureOfHarmonyOrTempo, 0.0F);
            // Beat 0 of a measure is its start tick, and -1 means the measure is not in that
            // meter, so earlier meters are tried until none is left.
            Meter meterHarmony = meterCurrent;
            
            while(lStartTimeOfMeasureOfHarmony == -1) {
                meterHarmony = (Meter)m_sequence.getPreviousMetaTrackObjectOfSameType(meterHarmony);
                if (meterHarmony == null) {
                    throw new ArrayIndexOutOfBoundsException("In addHarmonyOrTempoToPreviousMeasure: There is no more previous meter.");
                }
                
                lStartTimeOfMeasureOfHarmony = meterHarmony.getTickValueAtBeatNo(iMeasureOfHarmonyOrTempo, 0.0F);
            }

            // Example: a harmony at 4320 in a measure starting at 3840 gives a forward of 480.
            int iForwardAmount = (int)(meHarmonyOrTempoCurrent.getStartTime() - lStartTimeOfMeasureOfHarmony);
            addBackupOrForward(listNoteOrBackupOrForwardOfHarmony, iForwardAmount);

            if (meHarmonyOrTempoCurrent.getType() == MusicalEvent.TYPE_PARAMETER) {
                // After BACKUP or FORWARD, insert HARMONY object
                listNoteOrBackupOrForwardOfHarmony.add(harmony);

                // Also add figured bass object to list
                listNoteOrBackupOrForwardOfHarmony.add(figuredBass);
            } else if (meHarmonyOrTempoCurrent.getType() == MusicalEvent.TYPE_TEMPO) {
                // After BACKUP or FORWARD, insert Direction object, which contains tempo info
                listNoteOrBackupOrForwardOfHarmony.add(direction);
            }
        }
    }

    /**
     * Turns a signed tick amount into one element: a negative amount gives a backup of its
     * absolute value, a positive one a forward, and zero nothing; -480 adds a backup of 480.
     */
    void addBackupOrForward(List listNoteOrBackupOrForward, int iBackupOrForwardAmount)
    throws JAXBException {
        if (iBackupOrForwardAmount < 0) { // need <backup>
            Backup backup = m_objFactory.createBackup();
            backup.setDuration(new BigDecimal(Math.abs(iBackupOrForwardAmount) + ""));
            listNoteOrBackupOrForward.add(backup);
        } else if (iBackupOrForwardAmount > 0) { // need <forward>
            Forward forward = m_objFactory.createForward();
            forward.setDuration(new BigDecimal(iBackupOrForwardAmount + ""));
            listNoteOrBackupOrForward.add(forward);
        }

    }
    
    /**
     * Events of type TYPE_PARAMETER add the harmony, plus the figured bass when it has at least one figure.
     * Tempo events add the direction. Any other type adds nothing.
     */
    void addHarmonyOrTempoToMeasure(List listNoteOrBackupOrForward, MusicalEvent meHarmonyOrTempoCurrent, Harmony harmony, FiguredBass figuredBass, Direction direction)
    throws JAXBException {
        // insert harmony or figure into measure
        if (meHarmonyOrTempoCurrent.getType() == MusicalEvent.TYPE_PARAMETER) {
            // Appended at the end of the list, so the caller must first have moved the cursor to
            // the event's start.
            listNoteOrBackupOrForward.add(harmony);
            // Add FiguredBass object if it contains a figure
            if (figuredBass != null) {
                List listFigure = figuredBass.getFigure();
                if (listFigure.size() != 0) {
                    listNoteOrBackupOrForward.add(figuredBass);
                }
            }
        } else if (meHarmonyOrTempoCurrent.getType() == MusicalEvent.TYPE_TEMPO) {
            listNoteOrBackupOrForward.add(direction);
        }
    }
   
    /**
     * Builds a direction whose sound tempo and displayed words carry the rounded quarter notes per
     * minute; 119.6 gives tempo 120 and the words m.m. 120.
     */
    Direction createTempoInDirection(Tempo tempo)
    throws JAXBException {
        Direction direction = m_objFactory.createDirection();
        Sound sound = m_objFactory.createSound();
        int iTempo = Math.round(tempo.getQNotesPerMinute());
        sound.setTempo(new BigDecimal(iTempo + ""));
        direction.setSound(sound);
                        
        List<DirectionType> listDirectionType = direction.getDirectionType();
        
        DirectionType directionType = m_objFactory.createDirectionType();
        listDirectionType.add(directionType);
        List<FormattedText> listWords = directionType.getWords();
        
        FormattedText words = m_objFactory.createFormattedText();
        words.setValue("m.m. " + iTempo);
        listWords.add(words);
        
        return direction;
    }
    
    /**
     * Returns null when the chord has no figured bass symbol; otherwise the wrapper fills in the
     * figures, and callers still skip a figured bass with no figures.
     */
    FiguredBass convertChordToFiguredBass(Chord chordCurrent)
    throws JAXBException {
        String sFiguredBassSymbol = chordCurrent.getFiguredBassSymbol();
        if (sFiguredBassSymbol.equals("")) { // No Figured Bass Symbol is available to deal with
            return null;
        }

        FiguredBass figuredBass =  m_objFactory.createFiguredBass();
        
        FiguredBassWrapper figuredBassWrapper = new FiguredBassWrapper(chordCurrent.getStartTime(),
                chordCurrent.getEndTime(), figuredBass);
        figuredBassWrapper.setFigure(sFiguredBassSymbol, m_objFactory);
        return figuredBassWrapper.getFiguredBass();
    }
    
    /**
     * The harmony's chord list holds the function text and its kind, then, for a tonicized chord,
     * a second function and kind; the level records the deepest concatenation layer for the
     * chord's index.
     */
    Harmony convertChordToHarmony(Chord chordCurrent, int iChordIndex, Concatenation concatenation) throws JAXBException {
        Harmony harmony = m_objFactory.createHarmony();
        
        List listHarmonyChord = harmony.getHarmonyChord();
        
        StyleText function = m_objFactory.createStyleText();
        function.setValue(chordCurrent.getXMLFunction());                
        listHarmonyChord.add(function);
        
        Kind kind = m_objFactory.createKind();
        
        // The chord quality is mapped to the text of a MusicXML kind, which the generated enum's
        // fromValue must accept.
        KindValue kvContentKind = KindValue.fromValue(HarmonyWrapper.convertChordQualityToKind(chordCurrent.getChordQuality()));
        kind.setValue(kvContentKind);
        listHarmonyChord.add(kind);
                    
        // Insert tonicization, if applicable
        String sTonicization = chordCurrent.getXMLTonicization();
        if (!sTonicization.equals("")) {
            function = m_objFactory.createStyleText();
            function.setValue(sTonicization);
            listHarmonyChord.add(function);
            
            kind = m_objFactory.createKind();
            
            // Get last character of the string
            char cLastChar = sTonicization.charAt(sTonicization.length() - 1);
            
            // The case of the last character sets the tonicization's kind: a string ending in V
            // gives major and one ending in v gives minor.
            if (Character.isUpperCase(cLastChar)) {
                kvContentKind = KindValue.MAJOR;
            } else {
                kvContentKind = KindValue.MINOR;
            }
            kind.setValue(kvContentKind);
            listHarmonyChord.add(kind);
                        
        }
                    
        // Insert level
        Level level = m_objFactory.createLevel();
        // The level is written as the decimal text of the layer number.
        level.setValue(concatenation.getDeepestLayerForChord(iChordIndex) + "");                    
        harmony.setLevel(level);
                        
        return harmony;
    }
    
    /*
     * Return the amount of backup or forward.
     */
    int getBackupOrForwardAmount(Note notePrevious, Note noteCurrent, Meter meterCurrent) {
        // With no previous note the amount is zero, leaving the caller to pad up to the note's
        // start afterwards.
        if (notePrevious == null) return 0;
         
        int iMeasureNoPreviousNote = meterCurrent.getMeasureNumberOfMusicalEvent(notePrevious);
        int iMeasureNoCurrentNote = meterCurrent.getMeasureNumberOfMusicalEvent(noteCurrent);
        // In the same measure the amount is the gap from the previous end to this start, negative
        // when they overlap; a previous end at 1440 and a start at 960 give -480, a backup.
        if (iMeasureNoPreviousNote != -1 && iMeasureNoPreviousNote >= iMeasureNoCurrentNote) {
        	// notePrevious and noteCurrent are in same measure
            if (iMeasureNoPreviousNote == iMeasureNoCurrentNote) {
                return (int)(noteCurrent.getStartTime() - notePrevious.getEndTime());
            } else { 
            		return 0; // The previous note lies in a later measure than the current one
            }
        }
        
        // Otherwise the amount is measured from the start of the current note's measure; a measure
        // at 3840 and a note at 4320 give 480.
        long lStartTimeOfMeasure = meterCurrent.getTickValueAtBeatNo(iMeasureNoCurrentNote, 0.0F);

        return (int)(noteCurrent.getStartTime() - lStartTimeOfMeasure);       
    }
    
    String createPartID(int iTrackNo) {
        return PART_ID_PREFIX + iTrackNo;
    }

    /**
     * Reads the score part for the track, which has to exist, since getScorePart returns null when
     * none matches.
     */
    boolean hasMultipleInstrumentInTrack(int iTrackNo) {
        ScorePart scorePart = getScorePart(iTrackNo);
        return (scorePart.getScoreInstrument().size() > 1);
    }

    /**
     * Finds the score part whose id is P plus the track number: the first entry is checked
     * directly, then the rest of the list, returning null when none matches; the first entry must
     * be a ScorePart for the cast to succeed.
     */
    ScorePart getScorePart(int iTrackNo) {
        String sScorePartID = createPartID(iTrackNo);

        // when we just created and appended new objects to the XML tree
        
        PartList partList = m_spScorePartwise.getPartList();
        
        ScorePart scorePart = (ScorePart)partList.getPartGroupOrScorePart().get(0);

        if (scorePart.getId().equals(sScorePartID)) {
            return scorePart;
        }
        
        List listPartGroupOrScorePart = partList.getPartGroupOrScorePart();

        for(int i = 1; i < listPartGroupOrScorePart.size(); i++) {
            Object object = listPartGroupOrScorePart.get(i);
            
            Class clObj = object.getClass();
            String sClassName = clObj.getName();
            
            // Part groups share this list, so entries are filtered by class name before the cast.
            if (sClassName.indexOf("ScorePart") != -1) {
                scorePart = ((ScorePart)object);
                if (scorePart.getId().equals(sScorePartID)) {
                    return scorePart;
                }
            }
        }
        
        return null;
    }
    
    /**
     * Clears the vector and reloads it with this track's instrument events, sets the score part's
     * id, links the part to it, and adds one score instrument and one MIDI instrument per event;
     * two instrument events in track 2 give ids P2-I1 and P2-I2.
     */
    void setupScorePart(int iTrackNo, ScorePart scorePart, ScorePartwise.Part part, Vector vInstrumentsInTrack) 
    throws JAXBException {
        List listScoreInstr = scorePart.getScoreInstrument();
        List listMidiInstr = scorePart.getMidiDeviceAndMidiInstrument();
        
        vInstrumentsInTrack.clear();
        getInstrumentsInTrack(vInstrumentsInTrack, iTrackNo);
            
        String sScorePartID = createPartID(iTrackNo);
        // The part's id field refers to the score part object, which JAXB writes out as its id.
        scorePart.setId(sScorePartID);
        
        // Link the part element to each measure
        part.setId(scorePart);
        
        for(int i = 0; i < vInstrumentsInTrack.size(); i++) {
            Instrument instr = (Instrument)vInstrumentsInTrack.get(i);
            
            ScoreInstrument scoreInstrument = m_objFactory.createScoreInstrument();
            
            scoreInstrument.setInstrumentName(instr.getName());
                    
            String sScoreInstrID = sScorePartID + ID_SEPARATOR + INSTR_ID_PREFIX + (i+1);
            scoreInstrument.setId(sScoreInstrID);
            listScoreInstr.add(scoreInstrument);
            
            // Add to midi device and midi imstruments also
            MidiInstrument midiInstrument = m_objFactory.createMidiInstrument();
            midiInstrument.setId(scoreInstrument);
            // The MIDI program comes from the instrument's integer value, and the MIDI instrument
            // refers to its score instrument.
            midiInstrument.setMidiProgram(instr.getIntValue());
            listMidiInstr.add(midiInstrument);
        }
    }

    /**
     * Appends the track's instrument events to the given vector without clearing it and returns
     * the same vector.
     */
    Vector getInstrumentsInTrack(Vector vInstruments, int iTrackNo) {
        Vector vTrack = m_sequence.getTrack(iTrackNo);
        for(int i = 0; i < vTrack.size(); i++) {
            MusicalEvent me = (MusicalEvent)vTrack.get(i);
            if (me.getType() == MusicalEvent.TYPE_INSTRUMENT) {
                vInstruments.add(me);
            }
        }
        return vInstruments;
    }
    
    /**
     * Reads the file and builds the tree. Returns false when a sequence is already loaded, without
     * reading anything, and also when reading or building fails.
     */
    public boolean createMusicXMLFromSequence(String sFilePath) {
        if (m_sequence != null) { return false; } // Already done it
        
        try {
            // Loads the file and then builds; both failure paths return false, and exceptions from
            // reading are printed with their stack trace.
            readSequenceFile(sFilePath);
            if (!createMusicXMLFromSequence()) { return false; }
        
        } catch (Exception e) {
            System.out.println("Opening " + sFilePath + " failed.");
            e.printStackTrace();
            return false;
        }
        
        return true;
    }
    
    /*
     * Returns the current tick time.
     */
    long getCurrentTimeInMeasure(Meter meterCurrent, int iCurrentMeasureNo, List listNoteOrBackupOrForward) {
        Class clObj;
        // Notes and forwards add their durations, backups subtract, and elements of any other
        // class add nothing; the sum is added to the measure's start tick, so a measure at 3840
        // holding a note of 960 and a backup of 480 gives 4320.
        long lTimeInMeasure = 0;
        
        for(int i = 0; i < listNoteOrBackupOrForward.size(); i++) {
            Object object = listNoteOrBackupOrForward.get(i);
            clObj = object.getClass();

            String sClassName = clObj.getName();

            int iDurationNote = 0;

            if (sClassName.indexOf("Forward") != -1) {
                iDurationNote = MusicXMLReader.getDuration((Forward)object);
            } else if (sClassName.indexOf("Backup") != -1) {
                iDurationNote = -MusicXMLReader.getDuration((Backup)object);
            } else if (sClassName.indexOf("Note") != -1) {
                iDurationNote = MusicXMLReader.getDuration((talvovia.MusicXML.Note)object);
            }

            lTimeInMeasure += iDurationNote;
        }
        
        long lStartTimeOfMeasure = meterCurrent.getStartTimeOfMeasureNumber(iCurrentMeasureNo);

        return lStartTimeOfMeasure + lTimeInMeasure;
    }
    
    public MusicalEventTree getMusicalEventTree() {
        return m_musicalEventTree;
    }
    
    

  /**
   * Transforms partwise
   *
   * @param partwiseFile File with partwise XML file
   * @return File with timewise XML
   */
  File partwiseToTimewise(File partwiseFile) {
    // The output goes under a relative tmp directory, named with this object's hash code, and is
    // deleted when the JVM exits.
    File outFile = new File("tmp" + File.separator + "transform"
                            + this.hashCode() + ".xml");
    outFile.deleteOnExit();

    try {
      StreamSource source = new StreamSource(partwiseFile);
      StreamSource stylesource = new StreamSource(m_fPartTimeXSLT);
      TransformerFactory factory = TransformerFactory.newInstance();
      Transformer transformer = factory.newTransformer(stylesource);
      StreamResult result = new StreamResult(outFile);
      transformer.transform(source, result);
    } catch (Exception e) {
      System.out.println(e);
      e.printStackTrace();
      // On failure the partial output is deleted but the File is still returned, so callers need
      // to check that it exists.
      outFile.delete();
    }
    return outFile;
  }
  
	/**
	 * Converts the sequence file named by the first argument into the MusicXML file named by the
	 * second; any other argument count only prints the usage.
	 */
	public static void main(String[] args) {
		if (args.length == 2) {
			// Run with parameterization:
			String sInputSEQFileName = args[0]; 
			String sOutputXMLFileName = args[1];
			
			System.out.println("Input Sequence file name: " + sInputSEQFileName);
			System.out.println("Output XML file name: " + sOutputXMLFileName);
			
			MusicXMLWriter mxwriter = new MusicXMLWriter();
			try {
				mxwriter.initialize();
			} catch (JAXBException e) {
				System.out.println(e);
			}
			// When the file cannot be read, no sequence is set, so writeMusicXML finds neither a
			// tree nor a sequence and writes nothing.
			mxwriter.createMusicXMLFromSequence(sInputSEQFileName);
			mxwriter.writeMusicXML(sOutputXMLFileName);
			
		} else {
			
			System.out.println("Usage: java Solvalor.MusicXMLWriter SEQFilename MusicXMLFilename");
		}
	}
}
