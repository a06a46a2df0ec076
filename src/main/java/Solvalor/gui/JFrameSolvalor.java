package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Fraction;
import Solvalor.Note;
import Solvalor.Solvalor_2;
import Solvalor.Sequence;
import Solvalor.midi.ChannelData;

import edu.lander.solvalor.dllayers.Chords;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.image.MemoryImageSource;
import java.util.Hashtable;
import java.util.Vector;

import javax.sound.midi.Instrument;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import keySequence.KeyScheme;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import toneRows.ToneRows;

import transformationNetworks.ObjectFactory;
import transformationNetworks.TransformationNetworks;

/**
 * Main window that holds the five analysis views, the chord list, the chord info panel, the
 * toolbars and the MIDI playback state.
 */
public class JFrameSolvalor extends JFrame {

	public static final int NO_VIEW = -1;
	public static final int PITCH_TIME_GRAPH_VIEW_MENU = 0;
	public static final int PITCH_CLASS_TIME_GRAPH_VIEW_MENU = 1;
	public static final int TONNETZ_VIEW_MENU = 2;
	public static final int DIATONIC_LATTICE_VIEW_MENU = 3;
	public static final int FILTERED_POINT_SYMMETRY_VIEW_MENU = 4;
	/**
	 * Codes 10 to 15 lie outside the 0 to 4 view range, so hasViewBeenUsed and setViewBeenUsed
	 * reject them.
	 */
	public static final int ROMAN_NUMERAL_ANALYSIS = 10;
	public static final int FUNCTION_BASS_ANALYSIS = 11;
	public static final int SHOW_NOTE_NAMES = 12;
	public static final int SHOW_NUMBERS = 13;
	public static final int SHOW_LINES = 14;
	public static final int SHOW_PFPS = 15;

	private static final int INIT_ORIGIN_X = 300;
	private static final int INIT_ORIGIN_Y = -200;
	public static final int MIN_JGRAPH_WIDTH = 480;
	public static final int MIN_JGRAPH_HEIGHT = 300;
	public static final int TONNETZ_COORD_NODE_WIDTH = 45;
	public static final int TONNETZ_COORD_NODE_HEIGHT = 20;
	public static final int TONNETZ_COORDINATE_X_OFFSET = 4;
	public static final int TONNETZ_COORDINATE_Y_OFFSET = 1;
	public static final int TONNETZ_NOTE_NODE_SIZE = 10;

	static final Color LIST_SELECTION_BG_COLOR = new Color(184,207,229,255);

	//dimensions and gaps for Diatonic Lattice display
	static final Dimension DL_DIMENSION_NOTE = new Dimension(32,16);
	static final Dimension DL_DIMENSION_CHORD_LABEL = new Dimension(32,12);
	static final int DL_CHORD_GAP = 10;
	static final int DL_NOTE_GAP = 4;
	static final int DL_LABEL_GAP = 2;
	static final int DL_LAYER_GAP = 30;
	static final int DL_LAYER_GRAPH_CELL_GAP = 3;

	//corresponding derived dimensions
	static final Dimension DL_DIMENSION_CHORD = 
		new Dimension(DL_DIMENSION_NOTE.width + 8, 
		DL_DIMENSION_NOTE.height*7 + 8 + 18 + DL_DIMENSION_CHORD_LABEL.height + 4);
	/**
	 * The layer label is as tall as a chord cell: 16*7 + 8 + 18 + 12 + 4 = 154 pixels. The chord
	 * width is 32 + 8 = 40.
	 */
	static final Dimension DL_DIMENSION_LAYER_LABEL = new Dimension(24, DL_DIMENSION_CHORD.height);

	static final Point DL_POINT_LEFT_TOP = new Point(10, 10);
	static final Border DEFAULT_CHORD_BORDER = new LineBorder(Color.DARK_GRAY, 1, false);
	static final Border SELECTED_CHORD_BORDER = new LineBorder(Color.BLACK, 2, false);
	static final Border THIN_SELECTED_CHORD_BORDER = new LineBorder(Color.BLACK, 1, false);
	static final Border DEFAULT_LAYER_LABEL_BORDER = new EmptyBorder(1, 1, 1, 1);

	Color[] m_rgTonnetzNoteGraphCellColors = {new Color(139, 69, 19),
												Color.RED,
												Color.ORANGE,
												Color.YELLOW,
												Color.GREEN,
												Color.BLUE,
												Color.MAGENTA,
												Color.PINK,
												Color.CYAN,
												Color.LIGHT_GRAY};

	/**
	 * Must equal the number of view codes from PITCH_TIME_GRAPH_VIEW_MENU (0) to
	 * FILTERED_POINT_SYMMETRY_VIEW_MENU (4), because it sizes m_rgbViewsBeenUsed and those codes
	 * index it directly.
	 */
	static final int NUMBER_OF_VIEWS = 5;
	private double m_dPixelsPerTonnetzUnit;
	/**
	 * Field initializers run in order, so these two must stay above
	 * m_vTonnetzCoordinateGraphCells, whose initial capacity is (8+1)*(6+1) = 63. The 8 by 6
	 * default matches entry 1 of m_vNumVisibleGrids.
	 */
	private int m_nXVisibleGrids = 8;
	private int m_nYVisibleGrids = 6;

	private int m_iTonnetzZoomLevel = -1;
	/**
	 * Holds Points of visible grid counts, x by y, one per entry. initialize() fills it with five
	 * entries, 0 to 4.
	 */
	private Vector m_vNumVisibleGrids = new Vector();
 
	/** Pitch Time Graph variables */
	private float m_fPitchTimeGraphUnit = -1;
	private float m_fPixelsPerTick = -1;
	private DefaultGraphCell m_gcPitchTimeGraphPlaceHolder = null;
	private DefaultGraphCell m_gcPitchClassTimeGraphPlaceHolder = null;
	private Vector<ChordGraphCell> m_vPitchTimeGraphChordGraphCells = new Vector<ChordGraphCell>();
	private Vector<ChordGraphCell> m_vPitchClassTimeGraphChordGraphCells = new Vector<ChordGraphCell>();
	private int m_iPTGWidthScrollPane = 0;
	private static final int PITCH_TIME_GRAPH_TOP_MARGIN = 12;
	private static final int PITCH_TIME_GRAPH_BOTTOM_LABEL_SPACE = 23;
	private static final int PITCH_TIME_GRAPH_TOP_LABEL_SPACE = 20;
	private static final int PITCH_TIME_GRAPH_LEFT_MARGIN = 10;
	private static final int PITCH_TIME_GRAPH_LEFT_LABEL_SPACE = 20;
	private static final int PITCH_TIME_GRAPH_AXIS_LABEL_MARGIN = 2;
	private static final int PITCH_TIME_GRAPH_CHORD_GRAPH_CELL_HEIGHT = 15;
	private int[] m_iaMeasureStartCoordinates = null;
	private boolean m_bPitchTimeViewNeedsRefreshing = true;
	private boolean m_bPitchClassTimeViewNeedsRefreshing = true;

	private static final int PITCH_TIME_GRAPH_SPACE_FOR_ALL_LABELS = 0;
	private static final int PITCH_TIME_GRAPH_SPACE_FOR_MOST_LABELS = 1;
	private static final int PITCH_TIME_GRAPH_SPACE_FOR_SOME_LABELS = 2;

	private static final int PITCH_TIME_GRAPH_LABEL_FONT_SIZE = 10;
	private static final Font mf_fontPitchTimeGraphMeasureLabel = new Font("Serif", Font.PLAIN, PITCH_TIME_GRAPH_LABEL_FONT_SIZE + 1);
	private static final Font mf_fontPitchTimeGraphBeatLabel = new Font("Serif", Font.PLAIN, PITCH_TIME_GRAPH_LABEL_FONT_SIZE);

	/**
	 * Static and volatile, so a write from one thread is seen by the others without locking.
	 */
	public static volatile boolean m_bChangeViewThreadActive = false;

	private Solvalor_2 m_Solvalor;
	private JGraph m_jgTonnetz = null;
	private JGraph m_jgDiatonicLattice = null;
	private JGraph m_jgPitchTimeGraph = null;
	private JGraph m_jgPitchClassTimeGraph = null;
	private JGraph m_jgFilteredPointSymmetry = null;
	private AffineTransform m_atScaleTransform;
	private AffineTransform m_atTranslationTransform;
	private static final String DASH = "\u0096";


	/**
	 * Indexed by the view codes 0 to 4. All entries are false until setViewBeenUsed marks one.
	 */
	private boolean[] m_rgbViewsBeenUsed = new boolean[NUMBER_OF_VIEWS]; 

	/** Tonnetz variables */
	private Vector m_vTonnetzCoordinateGraphCells =
		new Vector((m_nXVisibleGrids + 1 )*(m_nYVisibleGrids + 1));
	//"5:4-7:5-11:7" -> Vector of chord graphcells
	private Hashtable<String,Vector> m_htSelectedChordGraphCells = new Hashtable<String,Vector>();
	/** Diatonic Lattice variables */
	//Vectors of graph cells for the Diatonic Lattice layers.
	//Index represents layer minus one as layers start at 1 instead of 0.
	private Vector<Vector<Vector<DefaultGraphCell>>> m_vDiatonicLatticeGraphCellLayers =
		new Vector<Vector<Vector<DefaultGraphCell>>>();
	//Vector that contains vectors of DiatonicLatticeChordGraphCells to populate the layers
	private Vector<Vector<DefaultGraphCell>> m_vDiatonicLatticeLayerGraphCells =
		new Vector<Vector<DefaultGraphCell>>();
	//Vector that will carry the PFP StartAndEndPoints
	private Vector m_vDiatonicLatticePFPs = new Vector();
	//Vector that contains the DefaultEdge from which the PFP lines will be drawn
	private Vector<DefaultEdge> m_vDiatonicLatticeLines = new Vector<DefaultEdge>();
	//Vector that will contain the layer lines
	private Vector m_vDiatonicLatticeLayerLines = new Vector();
	//Vector of booleans indicating whether the GraphCells of the layer have been drawn
	//and if they are to be visible or not
	private Vector<Boolean> m_vDiatonicLatticeShowHideLayers = new Vector<Boolean>();
	//Rings for FPS
	private Hashtable<Integer, JGraphFPSRing> m_htFPSRings = 
		new Hashtable<Integer, JGraphFPSRing>();
	private DefaultGraphCell m_gcFPSChordLabel = null;
	//key is rangeID, value is vector of vertex labels of that range
	//used for overlapping view
	private Hashtable<Integer, Vector<String>> m_htFPSVertexLabels =
		new Hashtable<Integer, Vector<String>>();
	//unselect GraphCell event variables
	Vector<NoteBarInfo> m_vSelectedPTGNoteBars = new Vector<NoteBarInfo>();
	Vector<NoteBarInfo> m_vSelectedPCTGNoteBars = new Vector<NoteBarInfo>();
	private boolean m_bWholeLayerUnselected = true;
	static String PORT_POSITION_TOP = "Top";
	static String PORT_POSITION_BOTTOM = "Bottom";
	static String PORT_POSITION_LEFT = "Left";
	static String PORT_POSITION_RIGHT = "Right";
	
	private int m_iFirstSelectedChordRange = -1;
	private int m_iCurrentChordColorIndex = 0;

	//Keys for the FPS rings
	static final Integer CHORD_RING_KEY = new Integer(0);
	static final Integer NINTH_CHORD_RING_KEY = new Integer(1);
	static final Integer DIATONIC_RING_KEY = new Integer(2);
	static final Integer INFLECTION_RING_KEY = new Integer(3);
	static final Integer CHROMATIC_RING_KEY = new Integer(4);
	static final int EIGHT_HOLE_INFLECTION_RING = 8;
	static final int NINE_HOLE_INFLECTION_RING = 9;
 
	private Vector<DefaultGraphCell> m_vCurrentChordGraphCells = new Vector<DefaultGraphCell>();
	

	Sequence m_sequence = null;
	JDialogShowPFPs m_jDialogShowPFPs = null;
	JDialogUpdateKeyInfo m_jDialogUpdateKeyInfo = null;
	Vector<NoteSetAnalysisDialog> m_vNoteSetAnalysisDialogs = new Vector<NoteSetAnalysisDialog>();
	Vector<JDialogToneRowAnalysis> m_vToneRowAnalysisDialogs = new Vector<JDialogToneRowAnalysis>();

	JAXBContext m_jaxbContextTNX = null;
    JAXBContext m_jaxbContextDLX = null;
    JAXBContext m_jaxbContextTRX = null;
    JAXBContext m_jaxbContextKSX = null;
    
	TransformationNetworks m_tn = null;
	Chords m_dll = null;
	ToneRows m_tr = null;
	KeyScheme m_ks = null;

	ObjectFactory m_objFactoryTNX = null;
    edu.lander.solvalor.dllayers.ObjectFactory m_objFactoryDLX = null;
    toneRows.ObjectFactory m_objFactoryTRX = null;
    keySequence.ObjectFactory m_objFactoryKSX = null;

    Marshaller m_marshallerTNX = null;
    Marshaller m_marshallerDLX = null;
    Marshaller m_marshallerTRX = null;
    Marshaller m_marshallerKSX = null;
	/** MIDI playback variables */
	Sequencer sequencer;
    javax.sound.midi.Sequence sequence;
    Synthesizer synthesizer;
    Instrument[] instruments;
    ChannelData[] channels;
    ChannelData cc;
    boolean m_bNeedsSaving = false;
    String m_sOpenedFileName = "";

    final static int FUNCTION_BASS_CHORD_SYMBOL = 0;
	final static int ROMAN_NUMERAL_CHORD_SYMBOL = 1;
	final static int POP_CHORD_SYMBOL = 2;
    
    /**
     * Starts with function bass symbols. updateLabelChordTime handles only the three constants
     * above. Any other value leaves the symbol text empty and the button font unchanged.
     */
    int m_iChordSymbolState = FUNCTION_BASS_CHORD_SYMBOL;
    ProgressDialog m_ProgressDialog = null;

    /**
     * Twelve entries, so any index into this array must stay in 0..11.
     */
    public static Color[] m_rgclForBars = {new Color(200,0,0), 	//red
    		new Color(230,120,0), 								//orange
    		new Color(230,170,0), 								//orange yellow
    		new Color(220,250,50), 								//yellow
    		new Color(120,230,30), 								//yellow green
    		new Color(0,200,0), 								//green
    		new Color(0,150,50), 								//blue green
    		new Color(0,120,120), 								//blue
    		new Color(30,30,230), 								//blue violet
    		new Color(100,50,180), 								//violet
    		new Color(120,0,100), 								//violet magenta
    		new Color(180,30,80)}; 								//magenta red

    private ButtonGroup buttonGroupChordAnalysis;
    private ButtonGroup buttonGroupTonnetzView;
    private ButtonGroup buttonGroupToolbarTonnetzView;
    private ButtonGroup buttonGroupToolbarView;
    private ButtonGroup buttonGroupView;
    private ButtonGroup buttonGroupZoom;
    private JButton jButtonInsertLayer;
    private JButton jButtonOpen;
    private JButton jButtonPlay;
    private JButton jButtonPromoteChords;
    private JButton jButtonRemoveChords;
    private JButton jButtonRemoveSelection;
    private JButton jButtonSave;
    private JButton jButtonSelectChord;
    private JCheckBoxMenuItem jCheckBoxMenuItemFunctionBass;
    private JCheckBoxMenuItem jCheckBoxMenuItemRomanNumeral;
    private JCheckBoxMenuItem jCheckBoxMenuItemShowLines;
    private JCheckBoxMenuItem jCheckBoxMenuItemShowPFP;
    private JCheckBox jCheckBoxShowHideLayer1;
    private JLabel jLabel1;
    private JLabel jLabelKey;
    private JLabel jLabelRotateLattice;
    private JLabel jLabelShowHideLayers;
    private JList jListChords;
    private JMenu jMenuAnalysis;
    private JMenuBar jMenuBar;
    private JMenu jMenuDiatonicLatticeViewContextual;
    private JMenu jMenuDisplayChordAnalysis;
    private JMenu jMenuEdit;
    private JMenu jMenuFile;
    private JMenu jMenuHelp;
    private JMenuItem jMenuItemAbout;
    private JMenuItem jMenuItemAnalyzeNoteSet;
    private JMenuItem jMenuItemExit;
    private JMenuItem jMenuItemExportSeq;
    private JMenuItem jMenuItemInsertLayer;
    private JMenuItem jMenuItemOpen;
    private JMenuItem jMenuItemOpenTRX;
    private JMenuItem jMenuItemPlayCurrentChord;
    private JMenuItem jMenuItemPromoteChords;
    private JMenuItem jMenuItemRemoveChords;
    private JMenuItem jMenuItemRotateLattice;
    private JMenuItem jMenuItemSaveMXL;
    private JMenuItem jMenuItemToneRowAnalysis;
    private JMenuItem jMenuItemUpdateKeyInfo;
    private JMenuItem jMenuItemUsage;
    private JMenu jMenuPlay;
    private JMenu jMenuTonnetzViewContextual;
    private JMenu jMenuView;
    private JMenu jMenuZoom;
    private JPanel jPanelChordInfo;
    private JPanel jPanelRoot;
    private JPanel jPanelStatusBar;
    private JPanel jPanelToolBars;
    private JRadioButtonMenuItem jRadioButtonMenuItemDiatonicLattice;
    private JRadioButtonMenuItem jRadioButtonMenuItemFPSView;
    private JRadioButtonMenuItem jRadioButtonMenuItemPitchClassTime;
    private JRadioButtonMenuItem jRadioButtonMenuItemPitchTime;
    private JRadioButtonMenuItem jRadioButtonMenuItemShowNoteNames;
    private JRadioButtonMenuItem jRadioButtonMenuItemShowNumbers;
    private JRadioButtonMenuItem jRadioButtonMenuItemTonnetz;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom100;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom125;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom150;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom200;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom50;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoomCustom;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPanejGraph;
    private JToolBar.Separator jSeparator1;
    private JToolBar.Separator jSeparator2;
    private JSeparator jSeparator3;
    private JToolBar.Separator jSeparator4;
    private JSeparator jSeparator5;
    private JSeparator jSeparatorFile;
    private JToolBar.Separator jSeparatorToolbar1;
    private JToolBar.Separator jSeparatorToolbar2;
    private JToolBar.Separator jSeparatorToolbar3;
    private JSeparator jSeparatorView1;
    private JSeparator jSeparatorView2;
    private JSlider jSliderChordNumber;
    private JSpinner jSpinnerChordNumber;
    private JSpinner jSpinnerRotateLattice;
    private JTextArea jTextAreaFiguredBass;
    private JToggleButton jToggleButtonDiatonicLatticeView;
    private JToggleButton jToggleButtonFPSRingView;
    private JToggleButton jToggleButtonFunctionBass;
    private JToggleButton jToggleButtonPFP;
    private JToggleButton jToggleButtonPitchClassTimeGraphView;
    private JToggleButton jToggleButtonPitchTimeGraphView;
    private JToggleButton jToggleButtonPopChord;
    private JToggleButton jToggleButtonRomanNumeralFunctionBass;
    private JToggleButton jToggleButtonRomanNumerals;
    private JToggleButton jToggleButtonSelectRange;
    private JToggleButton jToggleButtonShowLines;
    private JToggleButton jToggleButtonShowNoteNames;
    private JToggleButton jToggleButtonShowNumbers;
    private JToggleButton jToggleButtonTTMeasureBeatNo;
    private JToggleButton jToggleButtonTonnetzView;
    private JToolBar jToolBar;
    private JToolBar jToolBarShowHideLayers;
    // End of variables declaration//GEN-END:variables

	public JFrameSolvalor(Solvalor_2 p) {
		// initComponents() must run before initialize(), because initialize() uses jListChords,
		// jToolBarShowHideLayers and jSpinnerChordNumber, which stay null until initComponents()
		// creates them.
		m_Solvalor = p;

		initComponents();

		initialize();
		// At this point m_vNumVisibleGrids already holds its five entries. Entry 2 is (12,8).
		updateNumberVisibleGrids(2);

	}

	/**
	 * Hides the Tonnetz and Diatonic Lattice menus, marks every view unused, fills the grid table,
	 * clears the chord list and sets up MIDI. It then builds the pitch time graph view on a
	 * separate thread.
	 */
	void initialize() {

		setTitle("Solvalor v1.0 Alpha");
		setMenuVisible(TONNETZ_VIEW_MENU, false);
		setMenuVisible(DIATONIC_LATTICE_VIEW_MENU, false);
		initializeViewsBeenUsed();

		// Entries run from fewest to most grids: 6x4, 8x6, 12x8, 16x12, 20x16.
		m_vNumVisibleGrids.add(new Point(6,4));
		m_vNumVisibleGrids.add(new Point(8,6));
		m_vNumVisibleGrids.add(new Point(12,8));
		m_vNumVisibleGrids.add(new Point(16,12));
		m_vNumVisibleGrids.add(new Point(20,16));
		jListChords.setCellRenderer(new CustomCellRenderer());
		
		//initialize Chord List box
		Vector vListModel = new Vector();
		// An empty model, so the list shows no chords until a sequence is loaded.
		jListChords.setListData(vListModel);

		jToolBarShowHideLayers.setVisible(false);
		// The spinner counts chords from 1, while chord indexes in updateLabelChordTime count from
		// 0.
		jSpinnerChordNumber.setValue(1);
		//set up MIDI
		initializeMIDI();
		setMenuToolbarButtonsEnabled(PITCH_TIME_GRAPH_VIEW_MENU);
		// The progress dialog is opened before the thread starts, so it is already showing while
		// the view is built.
		startProgressDialog("Setting Up Pitch Time Graph View...", "Progress", 100);
		// Builds the first view away from the calling thread.
		new ChangeViewThread(JFrameSolvalor.PITCH_TIME_GRAPH_VIEW_MENU).start();

	}
	
	/**
	 * Makes every view count as unused again.
	 */
	void initializeViewsBeenUsed() {
		for(int i=0; i < m_rgbViewsBeenUsed.length; i++) {
			m_rgbViewsBeenUsed[i] = false;
		}
	}
	
	/**
	 * A code outside 0 to 4, including NO_VIEW, is logged and reported as unused rather than
	 * indexing the array.
	 */
	boolean hasViewBeenUsed(int iView) {
		if((iView < PITCH_TIME_GRAPH_VIEW_MENU) || (iView > FILTERED_POINT_SYMMETRY_VIEW_MENU)) {
			System.out.println("Error: hasViewBeenUsed - Incorrect view given ");
			return false;
		}
		return m_rgbViewsBeenUsed[iView];
	}
	
	/**
	 * Updates the chord info panel for a zero-based chord index. It does nothing when no sequence
	 * is loaded, when the index is negative, or when the sequence returns no chord for that index.
	 */
	void updateLabelChordTime(int iChordIndex) {
		String sChordNo = "";
		if((m_sequence != null) && (iChordIndex >= 0)) {
			Chord chord = m_sequence.getChord(iChordIndex);
			if(chord == null) {
				return;
			}
			long lStartTime = chord.getStartTime();
			float fBeatNumber = m_sequence.getBeatNumberOfTickValue(lStartTime);
			int iMeasureNumber = m_sequence.getMeasureNumberOfTickValue(lStartTime);
			// The beat number is shifted by one for display, so a beat value of 1.5 is shown as
			// the mixed number of 2.5. The measure number is shown as returned.
			Fraction frBeatNumber = new Fraction(fBeatNumber + 1.0f);

			// Shown one-based: index 0 reads "Chord 1".
			sChordNo += "Chord " + (iChordIndex + 1);
			String sKey = chord.getKey().getTonicNote().getCorrectlySpelledPitchClassName() + ":";

			String sRomanNumeralFunctionBass = "";
			if(m_iChordSymbolState == ROMAN_NUMERAL_CHORD_SYMBOL) {
				sRomanNumeralFunctionBass = chord.getChordSymbol();
				// Only Roman numerals get the bold 12-point serif font. The other two symbol
				// states copy jLabelKey's font, which undoes the bold when the state changes.
				jToggleButtonRomanNumeralFunctionBass.setFont(new Font("Serif",Font.BOLD,12));
			}
			else if(m_iChordSymbolState == FUNCTION_BASS_CHORD_SYMBOL) {
				sRomanNumeralFunctionBass = chord.getFunctionBassSymbol();
				jToggleButtonRomanNumeralFunctionBass.setFont(jLabelKey.getFont());
			}
			else if(m_iChordSymbolState == POP_CHORD_SYMBOL) {
				sRomanNumeralFunctionBass = chord.getPopChordSymbol();
				jToggleButtonRomanNumeralFunctionBass.setFont(jLabelKey.getFont());
			}
			sRomanNumeralFunctionBass = Note.convertToProperSharpOrFlatSymbols(sRomanNumeralFunctionBass);
			jToggleButtonRomanNumeralFunctionBass.setText(sRomanNumeralFunctionBass);
			
			String sMeasureBeatNoTickTime;
			// When selected, the button shows the chord's start and end ticks. Otherwise it shows
			// the measure and beat.
			if(jToggleButtonTTMeasureBeatNo.isSelected()) {
				sMeasureBeatNoTickTime = " Tick: " + chord.getStartTime() + "-" + chord.getEndTime(); 
			}
			else {
				sMeasureBeatNoTickTime = " m." + iMeasureNumber + " b." + frBeatNumber.getMixedNumber();
			}
			jToggleButtonTTMeasureBeatNo.setText(sMeasureBeatNoTickTime);

			jLabelKey.setText(sKey);	
			String sFiguredBass = chord.getFiguredBassSymbol();
			// Only one trailing newline is removed, so the text area does not end with a blank
			// line.
			if(sFiguredBass.endsWith("\n")) {
				sFiguredBass = sFiguredBass.substring(0,sFiguredBass.length()-1);
			}
			jTextAreaFiguredBass.setText(sFiguredBass);
			// The panel background follows the chord's color, so it changes with each chord shown.
			jPanelChordInfo.setBackground(getChordColor(iChordIndex));
		}
	}

	boolean needsSaving() {
		return m_bNeedsSaving;
	}

	/**
	 * A code outside 0 to 4 is logged and ignored.
	 */
	void setViewBeenUsed(int iView) {
		if((iView < PITCH_TIME_GRAPH_VIEW_MENU) || (iView > FILTERED_POINT_SYMMETRY_VIEW_MENU)) {
			System.out.println("Error: setViewBeenUsed - Incorrect view given ");
			return;
		}
		m_rgbViewsBeenUsed[iView] = true;
	}

	/**
	 * Returns an image of iWidth by iHeight pixels, all set to c's ARGB value. For example, 10 by
	 * 4 fills 40 pixels. A zero width or height gives an empty pixel array. cpedsComp is only used
	 * to create the image from the pixel source.
	 */
	public static Image createColoredImage(int iWidth, int iHeight, Color c, Component cpedsComp) {
		int iRGB = c.getRGB();
		int[] rgiPixels = new int[iWidth * iHeight];
		for (int i = 0; i < iWidth * iHeight; i++)
			rgiPixels[i] = iRGB;
		// The offset is 0 and the scan size is iWidth because the rows are stored back to back
		// with no padding.
		Image i = cpedsComp.createImage(new MemoryImageSource(iWidth, iHeight, rgiPixels, 0, iWidth));
		return(i);
	}
    
}
