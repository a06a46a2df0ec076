package Solvalor.gui;

import com.jgraph.layout.JGraphFacade;
import com.jgraph.layout.graph.JGraphSimpleLayout;

import edu.lander.solvalor.dllayers.Chords;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.sound.midi.Instrument;
import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Soundbank;
import javax.sound.midi.Synthesizer;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import keySequence.KeyScheme;

import org.jgraph.JGraph;
import org.jgraph.event.GraphSelectionEvent;
import org.jgraph.event.GraphSelectionListener;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;

import Solvalor.Chord;
import Solvalor.ChordSpan;
import Solvalor.Concatenation;
import Solvalor.Fraction;
import Solvalor.Key;
import Solvalor.Meter;
import Solvalor.MidiNumber;
import Solvalor.MusicXMLArchive;
import Solvalor.Note;
import Solvalor.NoteProperty;
import Solvalor.PervasivelyFluentPassage;
import Solvalor.PitchClass;
import Solvalor.PrimitiveLine;
import Solvalor.Ratio;
import Solvalor.RhythmicValue;
import Solvalor.ScalaNumber;
import Solvalor.Sequence;
import Solvalor.Solvalor_2;
import Solvalor.StepClassSet;
import Solvalor.TonicReference;
import Solvalor.midi.ChannelData;
import Solvalor.midi.PlayChordThread;

import toneRows.ToneRow;
import toneRows.ToneRows;

import transformationNetworks.ObjectFactory;
import transformationNetworks.TransformationNetworks;

/**
 * Main window that holds the five analysis views, the chord list, the chord info panel, the
 * toolbars and the MIDI playback state.
 *
 * Lays out the pitch-time and pitch-class-time JGraphs: the grid is painted into a background
 * image, and a placeholder cell fixes how far each graph extends.
 *
 * Main window. View numbers used throughout: 0 pitch-time, 1 pitch-class-time, 2 Tonnetz, 3
 * diatonic lattice, 4 FPS ring. Codes 10 to 15 name menu and toolbar items passed to
 * setMenuToolbarButtonsEnabled and setMenuToolbarButtonsDisabled.
 *
 * Main window. It holds the current sequence, the five graph views and the analysis dialogs opened
 * for that sequence.
 *
 * JFrameSolvalor.java<br>
 * <br>
 * This is the main GUI class for the Solvalor application with all nested graphical components.
 * 
 * <br><br>
 * Implementation assumptions for Solvalor can be found in the class Chord.java
 *
 * Main window with the Tonnetz, diatonic lattice and FPS ring graphs. It keeps their menu items
 * and toolbar buttons in step with the current view.
 *
 * Main frame holding the Filtered Point Symmetry (FPS) view. Five concentric rings share one
 * origin, and each ring is positioned relative to the ring set as its outer ring.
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
	private static final String DASH = "\u2013";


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
    // The last save thread started, so the save prompt can wait for it.
    private Thread m_threadFileSave = null;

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
    private JLabel jLabelChordInfoSpacer;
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
    private JScrollPane jScrollPaneChords;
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
		// At this point m_vNumVisibleGrids already holds its five entries. Zoom level 2 is entry 1, (8,6).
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
			// The View menu's check boxes tick the symbol shown.
			jCheckBoxMenuItemRomanNumeral.setSelected(m_iChordSymbolState == ROMAN_NUMERAL_CHORD_SYMBOL);
			jCheckBoxMenuItemFunctionBass.setSelected(m_iChordSymbolState == FUNCTION_BASS_CHORD_SYMBOL);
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
	 * 4 fills 40 pixels. A zero width or height gives an empty pixel array. component is only used
	 * to create the image from the pixel source.
	 */
	public static Image createColoredImage(int iWidth, int iHeight, Color c, Component component) {
		int iRGB = c.getRGB();
		int[] rgiPixels = new int[iWidth * iHeight];
		for (int i = 0; i < iWidth * iHeight; i++)
			rgiPixels[i] = iRGB;
		// The offset is 0 and the scan size is iWidth because the rows are stored back to back
		// with no padding.
		return component.createImage(new MemoryImageSource(iWidth, iHeight, rgiPixels, 0, iWidth));
	}

	void addChordToJListChords(int iChordNumber, int iPos)
	{
		ListModel dlModel = jListChords.getModel();
		Vector vListModel = new Vector();
		for (int i = 0; i < dlModel.getSize(); i++)
		{
			vListModel.add(dlModel.getElementAt(i));
		}

		JPanel jp1 = new JPanel();
		jp1.setLayout(new BoxLayout(jp1, BoxLayout.X_AXIS));
		jp1.add(new JLabel(getHashtableKey(iChordNumber)));
		jp1.add(Box.createHorizontalStrut(5));
		// iChordNumber is 1-based here, while getChordColor takes a 0-based index.
		jp1.add(new JLabel(new ImageIcon(JFrameSolvalor.createColoredImage(10, 10, getChordColor(iChordNumber-1), this))));
		vListModel.add(iPos, jp1);
		jListChords.setListData(vListModel);

		return;
	}

	void addChordRangeToJListChords(int iStartChordNumber, int iEndChordNumber, int iPos)
	{
		ListModel dlModel = jListChords.getModel();
		// Callers may pass the ends in either order. An equal pair is listed as a single chord.
		if (iStartChordNumber > iEndChordNumber)
		{
			int iTemp = iStartChordNumber;
			iStartChordNumber = iEndChordNumber;
			iEndChordNumber = iTemp;
		}
		else if (iStartChordNumber == iEndChordNumber)
		{
			addChordToJListChords(iStartChordNumber, iPos);
			return;
		}

		Vector vListModel = new Vector();
		for (int i = 0; i < dlModel.getSize(); i++) {
			vListModel.add(dlModel.getElementAt(i));
		}

		JPanel jp1 = new JPanel();
		jp1.setLayout(new BoxLayout(jp1, BoxLayout.X_AXIS));
		jp1.add(new JLabel(getHashtableKey(iStartChordNumber, iEndChordNumber)));
		jp1.add(Box.createHorizontalStrut(5));
		// The 50 pixels are shared across the range with integer division. A range of 5 chords
		// gets 10 pixel icons; 20 chords gives 2, which is raised to 3.
		int iIconWidth = 50/(iEndChordNumber-iStartChordNumber+1);
		iIconWidth = (iIconWidth <= 2) ? 3 : iIconWidth;
		for (int i = iStartChordNumber; i <= iEndChordNumber; i++)
		{
			jp1.add(new JLabel(new ImageIcon(JFrameSolvalor.createColoredImage(iIconWidth, 10, getChordColor(i-1), this))));
			jp1.add(Box.createHorizontalStrut(1));
		}
		vListModel.add(iPos, jp1);
		jListChords.setListData(vListModel);
	}

	/**
	 * Only views 0 and 1 keep note-bar selections. Any other view yields null.
	 */
	Vector<NoteBarInfo> getSelectedNoteBars()
	{
		int iCurrentView = getCurrentView();
		if (iCurrentView == PITCH_TIME_GRAPH_VIEW_MENU)
		{
			return m_vSelectedPTGNoteBars;
		}
		else if (iCurrentView == PITCH_CLASS_TIME_GRAPH_VIEW_MENU)
		{
			return m_vSelectedPCTGNoteBars;
		}
		else
		{
			return null;
		}
	}

	Vector<Note> getSelectedNotes()
	{
		Vector<Note> vNotes = null;
		int iCurrentView = getCurrentView();
		// In view 3, -1 means no chord is selected and -2 means more than one. Either case shows a
		// warning and returns null.
		if (iCurrentView == DIATONIC_LATTICE_VIEW_MENU)
		{
			int iChordIndex = getSelectedDiatonicLatticeChordIndex();
			if (iChordIndex == -1)
			{
				JOptionPane.showMessageDialog(this,
					"Please select a chord to Add.",
					"Attention",
					JOptionPane.WARNING_MESSAGE);
			}
			else if (iChordIndex == -2)
			{
				JOptionPane.showMessageDialog(this,
					"Please select only one chord to Add.",
					"Attention",
					JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				Chord chord = m_sequence.getChord(iChordIndex);
				vNotes = chord.getNotes();
			}
		}
		else if (iCurrentView == PITCH_TIME_GRAPH_VIEW_MENU)
		{
			Object[] rgoSelectedCells = m_jgPitchTimeGraph.getSelectionCells();
			if ((rgoSelectedCells == null) || (rgoSelectedCells.length == 0))
			{
				JOptionPane.showMessageDialog(this,
					"Please select notes to Add.",
					"Attention",
					JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				// Selected cells that are not NoteGraphCells are skipped. If nothing else is
				// selected, the result is an empty vector rather than null.
				vNotes = new Vector<Note>();
				for (int i = 0; i < rgoSelectedCells.length; i++)
				{
					if (rgoSelectedCells[i] instanceof NoteGraphCell) {
						vNotes.add(((NoteGraphCell) rgoSelectedCells[i]).getNote());
					}
				}
			}
		}
		else if (iCurrentView == PITCH_CLASS_TIME_GRAPH_VIEW_MENU)
		{
			Object[] rgoSelectedCells = m_jgPitchClassTimeGraph.getSelectionCells();
			if ((rgoSelectedCells == null) || (rgoSelectedCells.length == 0))
			{
				JOptionPane.showMessageDialog(this,
					"Please select notes to Add.",
					"Attention",
					JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				vNotes = new Vector<Note>();
				for (int i = 0; i < rgoSelectedCells.length; i++)
				{
					if (rgoSelectedCells[i] instanceof NoteGraphCell) {
						vNotes.add(((NoteGraphCell) rgoSelectedCells[i]).getNote());
					}
				}
			}
		}
		else if (iCurrentView == TONNETZ_VIEW_MENU || iCurrentView == FILTERED_POINT_SYMMETRY_VIEW_MENU)
		{
            // The spinner is 1-based, hence the minus one.
            int iSpinnerValue = (Integer) jSpinnerChordNumber.getValue();
            Chord chord = m_sequence.getChord(iSpinnerValue - 1);
            vNotes = chord.getNotes();
		}
		// Null is returned after a warning, and for any view without a branch above.
		return vNotes;
	}

	String getChordNumberFromJListChordsItem(int iIndexOfListItem)
	{
		ListModel dlModel = jListChords.getModel();
		JPanel jPanel = (JPanel)dlModel.getElementAt(iIndexOfListItem);
		// The chord-number label is added first, so the loop returns before reaching the struts
		// and icons after it. Those are not all JLabels, and the cast would fail on them. An empty
		// string is returned when no label starts with a digit.
		for (int i=0; i<jPanel.getComponentCount(); i++)
		{
			JLabel jLabel = (JLabel)jPanel.getComponent(i);
			String sText = jLabel.getText();
			if ((sText != null) && (!sText.equals("")) && Character.isDigit(sText.charAt(0))) {
				return sText;
			}
		}
		return "";
	}

	String getHashtableKey(int iChordNumber)
	{
		return iChordNumber + "";
	}

	// Range keys join start and end with an en dash as separator
	String getHashtableKey(int iStartChordNumber, int iEndChordNumber)
	{
		return iStartChordNumber + DASH + iEndChordNumber;
	}

	int getNumberOfXVisibleGrids()
	{
		return m_nXVisibleGrids;
	}

	int getNumberOfYVisibleGrids()
	{
		return m_nYVisibleGrids;
	}

	Dimension updatePixelsPerTonnetzUnit()
	{
		Rectangle rectSize = jScrollPanejGraph.getBounds();
		Dimension dimJGraph = new Dimension();
		// Sizes below 480 by 300 are raised to that floor, so a small pane scrolls rather than
		// shrinking the Tonnetz further.
		dimJGraph.setSize((rectSize.getWidth() > MIN_JGRAPH_WIDTH) ? rectSize.getWidth() : MIN_JGRAPH_WIDTH,
            (rectSize.getHeight() > MIN_JGRAPH_HEIGHT) ? rectSize.getHeight() : MIN_JGRAPH_HEIGHT);

		double dXYGridRatio = new Fraction(m_nXVisibleGrids, m_nYVisibleGrids).floatValue();
        double dJGraphWidth = dimJGraph.getWidth();
        double dJGraphHeight = dimJGraph.getHeight();
        double dXYScrollPaneRatio = new Fraction((float)(dJGraphWidth/dJGraphHeight)).floatValue();
		// When the pane is wider than the grid's aspect ratio, the width limits the scale. Only
		// the other axis may then scroll, which is why the policies below differ per branch.
		boolean bIsWider = dXYGridRatio < dXYScrollPaneRatio;
        double dWidthOrHeight;
        if (bIsWider)
        {
            if (dJGraphWidth > MIN_JGRAPH_WIDTH)
            {
                jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            }
            else
            {
                jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            }
            dWidthOrHeight = dimJGraph.getWidth() -
                jScrollPanejGraph.getVerticalScrollBar().getWidth();
        }
        else
        {
            if (dJGraphHeight > MIN_JGRAPH_HEIGHT)
            {
                jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
                jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            }
            else
            {
                jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            }
            dWidthOrHeight = dimJGraph.getHeight() -
                jScrollPanejGraph.getHorizontalScrollBar().getHeight();
        }

		int nVisibleGrids = bIsWider ? m_nXVisibleGrids : m_nYVisibleGrids;
        int nNodeSizeCompensation = (bIsWider ? 49 : 21);
		// With the default 8 by 6 grids the grid ratio is about 1.33; a 600 by 300 pane has ratio
		// 2.0, so it counts as wider. With a 15 pixel scroll bar the result is (600 - 15 - 49 -
		// 2.5) / 8 = 66.6875 pixels per unit.
		m_dPixelsPerTonnetzUnit = (dWidthOrHeight - nNodeSizeCompensation - 2.5)/(nVisibleGrids);
		m_jgTonnetz.setGridSize(m_dPixelsPerTonnetzUnit);
		m_jgTonnetz.graphDidChange();
		
		return dimJGraph;
	}

	void updateNumberVisibleGrids(int iTonnetzZoomLevel)
	{
		m_iTonnetzZoomLevel = iTonnetzZoomLevel;
		// Zoom levels are 1-based positions in m_vNumVisibleGrids, each a Point of x and y grid
		// counts. This does not recompute the pixel scale or rebuild the coordinate cells.
		Point ptNumVisibleGrids = (Point)m_vNumVisibleGrids.get(iTonnetzZoomLevel-1);
		m_nXVisibleGrids = ptNumVisibleGrids.x;
		m_nYVisibleGrids = ptNumVisibleGrids.y;

		return;
	}

	void updateTonnetzCoordinateSystem()
	{
		// This removes every cell from the Tonnetz, chords included. The current chord and the
		// chords listed in jListChords are drawn again, at the end.
		CellView[] rgcellView = m_jgTonnetz.getGraphLayoutCache().getCellViews();
		Object[] rgcells = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
		m_jgTonnetz.getGraphLayoutCache().remove(rgcells);
		m_vTonnetzCoordinateGraphCells.clear();

		// Concatenating makes the translation act on a point before the scale.
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
		atTranslationTransform.concatenate(m_atTranslationTransform);

		// The range runs from -n/2 to n/2, giving n+1 cells per axis for even n. The default 8 by
		// 6 gives 9 by 7 = 63 cells, matching the vector's initial capacity.
		for (int y = -m_nYVisibleGrids/2; y <= (m_nYVisibleGrids/2); y++) {
			for (int x = -m_nXVisibleGrids/2; x <= (m_nXVisibleGrids/2); x++) {
				TonnetzCoordinateGraphCell gcTonnetzCoord = new TonnetzCoordinateGraphCell(x, y, this, atTranslationTransform);
				// New cells are labelled with note names, so the numbers toggle is applied again.
				if (jToggleButtonShowNumbers.isSelected()) gcTonnetzCoord.showTonnetzCoordinates();
				GraphConstants.setOpaque(gcTonnetzCoord.getAttributes(), false);
				GraphConstants.setMoveable(gcTonnetzCoord.getAttributes(), false);
				GraphConstants.setSizeable(gcTonnetzCoord.getAttributes(), false);
				GraphConstants.setEditable(gcTonnetzCoord.getAttributes(), false);
				GraphConstants.setSelectable(gcTonnetzCoord.getAttributes(), false);
				if (x == 0 && y == 0) {
					GraphConstants.setForeground(gcTonnetzCoord.getAttributes(), Color.RED);
					GraphConstants.setFont(gcTonnetzCoord.getAttributes(), new Font(null, Font.BOLD, 10));
				}
				else {
					GraphConstants.setFont(gcTonnetzCoord.getAttributes(), new Font(null, Font.PLAIN, 10));
				}
				GraphConstants.setHorizontalAlignment(gcTonnetzCoord.getAttributes(), SwingConstants.LEFT);
				m_vTonnetzCoordinateGraphCells.add(gcTonnetzCoord);
			}
		}


		Object[] rgCells = m_vTonnetzCoordinateGraphCells.toArray();
		m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
		m_jgTonnetz.setGridVisible(true);
		m_jgTonnetz.setGridSize(m_dPixelsPerTonnetzUnit);
		m_jgTonnetz.setGridMode(2);

		displayCurrentChordInTonnetz();
		for (int i = 0; i < jListChords.getModel().getSize(); i++) {
			String sChordNumber = getChordNumberFromJListChordsItem(i);
			int iIndexHyphen = sChordNumber.indexOf(DASH);
			if (iIndexHyphen == -1)
				displaySelectedChordInTonnetz(Integer.parseInt(sChordNumber) - 1);
			else
				displaySelectedChordRangeInTonnetz(Integer.parseInt(sChordNumber.substring(0, iIndexHyphen)) - 1,
						Integer.parseInt(sChordNumber.substring(iIndexHyphen + 1)) - 1);
		}

		return;
	}

	void removeChordInTonnetz(int iChordNumber)
	{
		// The argument is the 1-based key number. A missing entry is only logged.
		Vector vChordGraphCells = m_htSelectedChordGraphCells.remove(getHashtableKey(iChordNumber));
		if (vChordGraphCells == null)
		{
			System.out.println("DEBUG: Hashtable does not contain Graph cells for chord " + iChordNumber);
			return;
		}
		m_jgTonnetz.getGraphLayoutCache().remove(vChordGraphCells.toArray());
	}

	void removeChordRangeInTonnetz(int iStartChordNumber, int iEndChordNumber)
	{
		Vector<Vector> vChordRangeGraphCells = m_htSelectedChordGraphCells.remove(getHashtableKey(iStartChordNumber, iEndChordNumber));
		if (vChordRangeGraphCells == null)
		{
			System.out.println("DEBUG: Hashtable does not contain Graph cells for chord range " + getHashtableKey(iStartChordNumber, iEndChordNumber));
			return;
		}
		for (int i = 0; i < vChordRangeGraphCells.size(); i++)
		{
			Vector vChordGraphCells = vChordRangeGraphCells.get(i);
			m_jgTonnetz.getGraphLayoutCache().remove(vChordGraphCells.toArray());
		}
	}

	void clearTonnetzGraph()
	{
		// A key holding the separator character is a range whose value is a vector of per-chord
		// cell vectors. Any other key is a single chord whose value is its cell vector.
		Enumeration<String> eKeys = m_htSelectedChordGraphCells.keys();
		while (eKeys.hasMoreElements()) {
			String sChordNumber = eKeys.nextElement();
			int iIndexHyphen = sChordNumber.indexOf(DASH);
			if (iIndexHyphen != -1) {
				int iStartChordIndex = Integer.parseInt(sChordNumber.substring(0, iIndexHyphen));
				int iEndChordIndex = Integer.parseInt(sChordNumber.substring(iIndexHyphen+1));
				removeChordRangeInTonnetz(iStartChordIndex, iEndChordIndex);
			}
			else {
				int iChordIndex = Integer.parseInt(sChordNumber);
				removeChordInTonnetz(iChordIndex);
			}
		}
	}

	void displaySelectedChordRangeInTonnetz(int iFirstChordIndex, int iLastChordIndex)
	{
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
		atTranslationTransform.concatenate(m_atTranslationTransform);

		if (m_sequence == null)
		{
			return;
		}

		// Ends may arrive in either order and are swapped so the loop runs upward.
		if (iFirstChordIndex > iLastChordIndex) {
			int iTemp = iFirstChordIndex;
			iFirstChordIndex = iLastChordIndex;
			iLastChordIndex = iTemp;
		}
        else if (iFirstChordIndex == iLastChordIndex)
        {
            displaySelectedChordInTonnetz(iFirstChordIndex);
            return;
        }

		Vector vChords = m_sequence.getChords();
		// The bounds are 0-based chord indices into the sequence.
		if ( (iFirstChordIndex < 0) || (iLastChordIndex >= vChords.size()) ) {
			return;
		}

		Vector<Vector> vChordRange = new Vector<Vector>();
		for (int i = iFirstChordIndex; i <= iLastChordIndex; i++) {
			Vector<DefaultGraphCell> vChordGraphCells = createChordGraphCells(i, atTranslationTransform);
			if (vChordGraphCells == null)
            {
				return;
            }
			vChordRange.add(vChordGraphCells);
			setTonnetzChordGraphCellAttributes(vChordGraphCells, getChordColor(i));
			Object[] rgCells = vChordGraphCells.toArray();
			m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
		}
		// Hashtable keys use 1-based chord numbers while this method takes 0-based indices. The
		// remove methods and clearTonnetzGraph work with these 1-based keys.
		m_htSelectedChordGraphCells.put(getHashtableKey(iFirstChordIndex + 1, iLastChordIndex + 1), vChordRange);
	}

	void displaySelectedChordRangeInTonnetz()
	{
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
		atTranslationTransform.concatenate(m_atTranslationTransform);

		if (m_sequence == null) {
			return;
		}


		int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;

		int iFirstChordIndex;
		int iLastChordIndex;
		// The range runs between the stored anchor m_iFirstSelectedChordRange and the slider
		// position, in whichever order. Both are 0-based.
		if (iCurrentChordIndex < m_iFirstSelectedChordRange)
		{
			iFirstChordIndex = iCurrentChordIndex;
			iLastChordIndex = m_iFirstSelectedChordRange;
		}
		else
		{
			iFirstChordIndex = m_iFirstSelectedChordRange;
			iLastChordIndex = iCurrentChordIndex;
		}

		Vector<Vector> vChordRange = new Vector<Vector>();
		for (int i = iFirstChordIndex; i <= iLastChordIndex; i++) {
			Vector<DefaultGraphCell> vChordGraphCells = createChordGraphCells(i, atTranslationTransform);
			if (vChordGraphCells == null)
            {
				return;
            }
			vChordRange.add(vChordGraphCells);
			setTonnetzChordGraphCellAttributes(vChordGraphCells, getChordColor(i));
			Object[] rgCells = vChordGraphCells.toArray();
			m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
		}
		m_htSelectedChordGraphCells.put(getHashtableKey(iFirstChordIndex + 1, iLastChordIndex + 1), vChordRange);
	}

	void displayCurrentChordInTonnetz()
	{
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
		atTranslationTransform.concatenate(m_atTranslationTransform);

		if (m_sequence == null) {
			return;
		}

		// The previous current-chord cells are removed first, so only one current chord is drawn
		// at a time.
		m_jgTonnetz.getGraphLayoutCache().remove(m_vCurrentChordGraphCells.toArray());
		m_vCurrentChordGraphCells.clear();

		int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;
		m_vCurrentChordGraphCells = createChordGraphCells(iCurrentChordIndex, atTranslationTransform);
		// The current chord always uses the first color, while selected chords use getChordColor.
		setTonnetzChordGraphCellAttributes(m_vCurrentChordGraphCells, m_rgTonnetzNoteGraphCellColors[0]);

		Object[] rgCells = m_vCurrentChordGraphCells.toArray();
		m_jgTonnetz.getGraphLayoutCache().insert(rgCells);

		return;
	}

	void displaySelectedChordInTonnetz()
	{
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
		atTranslationTransform.concatenate(m_atTranslationTransform);

		if (m_sequence == null)
		{
			return;
		}
		
		int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;
		Vector<DefaultGraphCell> vSelectedChordGraphCells = createChordGraphCells(iCurrentChordIndex, atTranslationTransform);
		if (vSelectedChordGraphCells == null)
        {
			return;
        }
		setTonnetzChordGraphCellAttributes(vSelectedChordGraphCells, getChordColor(iCurrentChordIndex));
		// The key is the 1-based chord number, matching the labels shown in jListChords.
		m_htSelectedChordGraphCells.put(getHashtableKey(iCurrentChordIndex + 1), vSelectedChordGraphCells);
		Object[] rgCells = vSelectedChordGraphCells.toArray();
		m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
	}

	void displaySelectedChordInTonnetz(int iCurrentChordIndex)
	{
		AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
		atTranslationTransform.concatenate(m_atTranslationTransform);

		if (m_sequence == null) {
			return;
		}

		Vector vChords = m_sequence.getChords();
		if ( (iCurrentChordIndex < 0) || (iCurrentChordIndex >= vChords.size()) ) {
			return;
		}
		
		Vector<DefaultGraphCell> vSelectedChordGraphCells = createChordGraphCells(iCurrentChordIndex, atTranslationTransform);
		if (vSelectedChordGraphCells == null)
        {
			return;
        }
		setTonnetzChordGraphCellAttributes(vSelectedChordGraphCells, getChordColor(iCurrentChordIndex));
		m_htSelectedChordGraphCells.put(getHashtableKey(iCurrentChordIndex + 1), vSelectedChordGraphCells);
		Object[] rgCells = vSelectedChordGraphCells.toArray();
		m_jgTonnetz.getGraphLayoutCache().insert(rgCells);

		return;
	}

	Vector<DefaultGraphCell> createChordGraphCells(int iChordIndex, AffineTransform atTranslationTransform)
	{
		Chord currentChord = m_sequence.getChord(iChordIndex);
		if (currentChord == null) {
			return null;
		}
		Vector vTonnetzNote = currentChord.getNotes();

		Vector<DefaultGraphCell> vChordGraphCells = new Vector<DefaultGraphCell>();
		// Add one graph cell per distinct pitch class
		for (int i = 0; i < vTonnetzNote.size(); i++) {
			int j = 0;
			for (; j < vChordGraphCells.size(); j++) {
				Note notePrev = ((TonnetzNoteGraphCell)vChordGraphCells.get(j)).m_note;
				if (notePrev.getPCNumber() == ((Note)vTonnetzNote.get(i)).getPCNumber()) {
					break;
				}
			}
			if (j == vChordGraphCells.size()) {
				TonnetzNoteGraphCell tnGraphCell = new TonnetzNoteGraphCell((Note)vTonnetzNote.get(i), this, atTranslationTransform);
				// The chord's notes lie together, so a triad shows as a triangle.
				tnGraphCell.moveNear(vChordGraphCells, atTranslationTransform);
				vChordGraphCells.add(tnGraphCell);
			}
		}

		if (vChordGraphCells.size() > 1) {
			// The returned vector, holding notes and edges, replaces the list of note cells.
			vChordGraphCells = addTonnetzEdgesToChordGraphCells(vChordGraphCells);
		}

		return vChordGraphCells;
	}

    void setTonnetzChordGraphCellAttributes(Vector<DefaultGraphCell> vChord, Color color) {
    	for (int i = 0; i < vChord.size(); i++) {
    		DefaultGraphCell graphCell = vChord.get(i);
    		setTonnetzGraphCellAttributes(graphCell, color);
    	}
    }
    
	void setTonnetzGraphCellAttributes(DefaultGraphCell defaultGraphCell, Color color) {
    	GraphConstants.setLineColor(defaultGraphCell.getAttributes(), color);
    	
    	if (defaultGraphCell instanceof TonnetzNoteGraphCell) {
	    	byte byPCNumber = ((TonnetzNoteGraphCell) defaultGraphCell).m_note.getPCNumber();
	    	Color colorPC = getColorForPitchClass(byPCNumber).brighter();
	    	GraphConstants.setBackground(defaultGraphCell.getAttributes(), colorPC);
	        GraphConstants.setForeground(defaultGraphCell.getAttributes(), colorPC);
	        Border borderChord = new LineBorder(color, 2, false);
            GraphConstants.setBorder(defaultGraphCell.getAttributes(), borderChord);
    	}
    	
    	// Attributes for all types of TonnetzGraphCells
        GraphConstants.setOpaque(defaultGraphCell.getAttributes(), true);
        GraphConstants.setMoveable(defaultGraphCell.getAttributes(), false);
        GraphConstants.setSizeable(defaultGraphCell.getAttributes(), false);
        GraphConstants.setEditable(defaultGraphCell.getAttributes(), false);
        GraphConstants.setSelectable(defaultGraphCell.getAttributes(), true);
	}

	public static Color getColorForPitchClass(int iPitchClass)
	{
		// Multiplying by 7 modulo 12 orders the pitch classes by fifths, so 7 maps to 49 % 12 = 1.
		// A negative pitch class gives a negative index and the array access throws.
		int iBaseColorIndex = ((iPitchClass * 7) % 12);
		return m_rgclForBars[iBaseColorIndex];
	}
	
    static Color getChordColor(int iChordIndex)
    {
    	int iPaintIndex;
    	// With 11 modulo 12, consecutive chords step through the pitch classes downwards. Chord
    	// index 13, for example, gives 143 % 12 = 11 with an offset of 1, so its hue is shifted by 0.21.
    	// Color.getHSBColor uses only the fractional part of the hue, so larger shifts wrap
    	// around.
    	iPaintIndex = ((iChordIndex * 11) % 12);

    	int iOffset = iChordIndex / 12;
    	
        Color color = getColorForPitchClass(iPaintIndex).brighter();

        float[] hsbvals = new float[3];
        Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hsbvals);

        // Shift the hue for every further cycle of twelve chords
        color = Color.getHSBColor(hsbvals[0] + 0.21F * iOffset, hsbvals[1], hsbvals[2]);
        
        return color;
    }



	Color getNextChordColor() {
		// The index is incremented before use, so the first call returns RED and brown first
		// appears on the tenth call.
		this.m_iCurrentChordColorIndex++;
		return m_rgTonnetzNoteGraphCellColors[this.m_iCurrentChordColorIndex % m_rgTonnetzNoteGraphCellColors.length];
	}


    /**
     * Joins the chord's notes like a minimum spanning tree: it keeps adding the shortest edge
     * between two notes not yet in the same connection group, merging groups, until a single group
     * holds every note. It then adds one extra edge between the closest pair not yet directly
     * linked. Every element must be a TonnetzNoteGraphCell, and the chord needs at least two
     * notes. The result is a copy of vChord plus the new edges; vChord itself is left unchanged.
     */
    Vector<DefaultGraphCell> addTonnetzEdgesToChordGraphCells(Vector<DefaultGraphCell> vChord) {
    	Vector<TonnetzNodeConnection> vConnections = new Vector<TonnetzNodeConnection>();
    	Vector<DefaultGraphCell> vChordGraphCells = new Vector<DefaultGraphCell>(vChord);
    	
    	do {
            double dDistance = Double.MAX_VALUE;

	    	int iStartVertex = -1;
	    	int iEndVertex = -1;
	    	
	    	for (int i = 0; i < vChord.size(); i++) {
	    		for (int j = i + 1; j < vChord.size(); j++) {
	    			TonnetzNoteGraphCell tngcStart = (TonnetzNoteGraphCell) vChord.get(i);
	    			TonnetzNoteGraphCell tngcEnd = (TonnetzNoteGraphCell) vChord.get(j);
	    			double dTempDistance = calculateDistance(tngcStart, tngcEnd);
	    			if (dTempDistance < dDistance) {
	    				int k = 0;
	    				while (k < vConnections.size()) {
	    					if (vConnections.get(k).containsConnection(tngcStart, tngcEnd)) {
		    					break;
	    					}
	    					k++;
	    				}
	    				if (k >= vConnections.size()) {
		    				dDistance = dTempDistance;
		    				iStartVertex = i;
		    				iEndVertex = j;
	    				}
	    			}
	    		}
	    	}
	    	
	    	if (dDistance < Double.MAX_VALUE) {
				TonnetzNoteGraphCell tngcStart = (TonnetzNoteGraphCell) vChord.get(iStartVertex);
				TonnetzNoteGraphCell tngcEnd = (TonnetzNoteGraphCell) vChord.get(iEndVertex);
				
				vChordGraphCells.add(drawTonnetzNoteEdge(tngcStart, tngcEnd));

				// The new edge extends every group that holds one of its ends. If it touches two
				// or more groups, they are merged into the first one and the others are removed,
				// so the loop ends with exactly one group.
				if (vConnections.size() == 0) {
					vConnections.add(new TonnetzNodeConnection(tngcStart, tngcEnd));
				}
				else {
					Vector<TonnetzNodeConnection> vToCombine = new Vector<TonnetzNodeConnection>();
					for (int k = 0; k < vConnections.size(); k++) {
						TonnetzNodeConnection tnConnection = vConnections.get(k);
						if (tnConnection.containsNode(tngcStart)) {
							tnConnection.addNode(tngcEnd);
							vToCombine.add(tnConnection);
						}
						else if (tnConnection.containsNode(tngcEnd)) {
							tnConnection.addNode(tngcStart);
							vToCombine.add(tnConnection);
						}
					}
					
					if (vToCombine.size() < 1) {
						vConnections.add(new TonnetzNodeConnection(tngcStart, tngcEnd));
					}
					else if (vToCombine.size() > 1) {
						for (int k = 1; k < vToCombine.size(); k++) {
							vToCombine.get(0).addConnection(vToCombine.get(k));
							vConnections.remove(vToCombine.get(k));
						}
					}
				}
    		}
    	} while (vConnections.size() != 1 || !vConnections.get(0).containsNodes(vChord));

    	// Try to draw once more a line between neighbours
    	double dDistance = Double.MAX_VALUE;
    	int iStartVertex = -1;
    	int iEndVertex = -1;
    	
    	for (int i = 0; i < vChord.size(); i++) {
    		for (int j = i + 1; j < vChord.size(); j++) {
    			TonnetzNoteGraphCell tngcStart = (TonnetzNoteGraphCell) vChord.get(i);
    			TonnetzNoteGraphCell tngcEnd = (TonnetzNoteGraphCell) vChord.get(j);
    			double dTempDistance = calculateDistance(tngcStart, tngcEnd);
    			if (dTempDistance < dDistance) {
	    			if (!vConnections.get(0).areDirectlyConnected(tngcStart, tngcEnd)) {
	    				dDistance = dTempDistance;
	    				iStartVertex = i;
	    				iEndVertex = j;
	    			}
    			}
    		}
    	}
    	
    	if (iStartVertex != -1 && iEndVertex != -1) {
			TonnetzNoteGraphCell tngcStart = (TonnetzNoteGraphCell) vChord.get(iStartVertex);
			TonnetzNoteGraphCell tngcEnd = (TonnetzNoteGraphCell) vChord.get(iEndVertex);
			
			vChordGraphCells.add(drawTonnetzNoteEdge(tngcStart, tngcEnd));
    	}
    	
    	return vChordGraphCells;
    }
	
	/**
	 * Euclidean distance on the Tonnetz grid, with a penalty of 1 for
	 * non-adjacent notes on the same row or column.
	 */
	double calculateDistance(TonnetzNoteGraphCell tngcStart, TonnetzNoteGraphCell tngcEnd) {
    	int iStartX = tngcStart.m_ptTonnetzCoord.x;
    	int iStartY = tngcStart.m_ptTonnetzCoord.y;
    	int iEndX = tngcEnd.m_ptTonnetzCoord.x;
    	int iEndY = tngcEnd.m_ptTonnetzCoord.y;
    	
    	int iXDistance = iEndX - iStartX;
    	int iYDistance = iEndY - iStartY;

		double dXDistSquared = Math.pow(iXDistance, 2);
		double dYDistSquared = Math.pow(iYDistance, 2);
		
		double dDistance = Math.sqrt(dXDistSquared + dYDistSquared);
		
		// The penalty of 1 ranks a two-step straight jump behind a diagonal neighbour. For
		// example, (0,0)-(0,2) gives 2 + 1 = 3, while (0,0)-(1,1) gives about 1.41.
		if (iStartX == iEndX && Math.abs(iStartY - iEndY) > 1) {
			dDistance += 1;
		}
		else
			if (iStartY == iEndY &&  Math.abs(iStartX - iEndX) > 1) {
				dDistance += 1;
			}
		
		return dDistance;
	}

    DefaultEdge drawTonnetzNoteEdge(TonnetzNoteGraphCell tngcStart, TonnetzNoteGraphCell tngcEnd) {
        DefaultPort port0 = new DefaultPort();
        tngcStart.add(port0);
        DefaultPort port1 = new DefaultPort();
        tngcEnd.add(port1);

        DefaultEdge edge = new DefaultEdge();

        // Each call adds a new port to both cells, but the edge attaches to each cell's first
        // child, so edges from the same cell share that port. The edge is returned and is not yet
        // inserted into any graph.
        edge.setSource(tngcStart.getChildAt(0));
        edge.setTarget(tngcEnd.getChildAt(0));
        
        return edge;
    }

	
    /**
     * This method initializes MIDI
     */
	void initializeMIDI() {
		
		try {
			// An existing synthesizer is reused; a new one is requested only when the field is
			// null.
			if (synthesizer==null) {
				if ((synthesizer = MidiSystem.getSynthesizer()) == null) {
					System.out.println("getSynthesizer() failed!");
					return;
				}
			}
			synthesizer.open();
			sequencer = MidiSystem.getSequencer();

			// PPQ timing with 10 ticks per quarter note.
			sequence = new javax.sound.midi.Sequence(javax.sound.midi.Sequence.PPQ,10);
		} catch (Exception ex) { ex.printStackTrace(); return; }

		Soundbank sb = synthesizer.getDefaultSoundbank();
		if (sb != null) {
			instruments = synthesizer.getDefaultSoundbank().getInstruments();
			// Only the first instrument of the default soundbank is loaded. Without a soundbank,
			// instruments is left as it was.
			synthesizer.loadInstrument(instruments[0]);
		}

		MidiChannel[] midiChannels = synthesizer.getChannels();
		channels = new ChannelData[midiChannels.length];
		for(int i=0; i<channels.length; i++) {
			channels[i] = new ChannelData(midiChannels[i], i);
		}

		// Channel 0 is the current channel after initialisation.
		cc = channels[0];
	}
	
	/**
	 * Close MIDI application.
	 */
	public void closeMIDI() {
		if (synthesizer!=null) {
			synthesizer.close();
		}
		if (sequencer!=null) {
			sequencer.close();
		}
		// Clearing the fields makes the next initializeMIDI request a fresh synthesizer. The
		// sequence and cc fields are kept.
		sequencer = null;
		synthesizer = null;
		instruments = null;
		channels = null;
	}

	
	
	
	
	
	/**
	 * Draw the horizontal and vertical grid lines to visualize pitches and measures/beats.
	 */
	void drawPitchClassTimeGraphGridLines() {
		
	    Dimension dimJGraph = getPitchTimeGraphCurrentDimension();
	    int iWidth = dimJGraph.width;
	    int iHeight = dimJGraph.height;

        BufferedImage bi = new BufferedImage(iWidth, iHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics g = bi.getGraphics(); // the std. AWT graphic (is of type Graphics2D)
        Graphics2D g2 = (Graphics2D) g;
        
        if (g != null) {
            
            // set the drawing color
            g.setColor(Color.BLACK);

            int nPitches = 12;

            // Prepare data
            Vector<Meter> vMeter;
            Vector vPitchRange;
            Key key;

            // Without a sequence, a placeholder grid is drawn: one 4/4 meter, MIDI notes 48 to 59,
            // and C major.
            if (m_sequence == null)
            {
            	vMeter = new Vector<Meter>();
            	Meter meter = new Meter(4, 4, 0, 768);
            	meter.setDivision(64);
            	vMeter.add(meter);
            	
            	vPitchRange = new Vector();
            	for ( int i = 0; i < nPitches; i++) {
            		Vector vNoteProperties = new Vector();
            		vNoteProperties.add(new MidiNumber((byte) (i + 48)));
            		Note note = new Note(vNoteProperties);
            		vPitchRange.add(note);
            	}
            	
            	// C-major
            	key = new Key(0, true, 0);
            }
            else {
            	vPitchRange = new Vector();
            	
            	int iSpinnerValue = (Integer) this.jSpinnerRotateLattice.getValue();
            	
                for (int iPCNumber = 0; iPCNumber < 12; iPCNumber++)
                {
                	Vector vNoteProperties = new Vector<Object>();
                	// The spinner value is added to every pitch class, which rotates the labels on
                	// the pitch axis.
                	vNoteProperties.add(new PitchClass(iPCNumber + iSpinnerValue));
                	Note note = new Note(vNoteProperties);
                	vPitchRange.add(note);
                }
                
                vMeter = m_sequence.getMeters();
                key = m_sequence.getFirstKey();
            }

            // Graph boundaries and lower left origin point
		    int iXOrigin = 30;
		    int iXEnd = iWidth - 10;
		    int iYOrigin = iHeight - 35;
		    int iYEnd = 32;

		    BasicStroke bsThick = new BasicStroke(1.5f);
            g2.setStroke(bsThick);

		    // draw x-axis
		    g2.drawLine(iXOrigin, iYOrigin, iXEnd, iYOrigin);
		    // draw y-axis
		    g2.drawLine(iXOrigin, iYOrigin, iXOrigin, iYEnd);

		    BasicStroke bsSolid = new BasicStroke(1f);

		    g.setColor(Color.LIGHT_GRAY);
		    g2.setStroke(bsSolid);

		    
		    // Update current dimensions / unit measures
		    this.updatePitchClassTimeGraphUnit();

		    // Draw the horizontal pitch lines
            for (int iPitchNo = 1; iPitchNo <= nPitches; iPitchNo++) {
                Note notePitch = (Note) vPitchRange.get(iPitchNo - 1);
                // draw horizontal
                int iYCoord = Math.round(iYOrigin - (iPitchNo * m_fPitchTimeGraphUnit));

			    g2.drawLine(iXOrigin + 1, iYCoord, iXEnd, iYCoord);
			    
			    // draw the symbol axis item labels
			    this.writePitchLabel(g2, key, notePitch, iXOrigin, iYCoord, true);
            }

            // draw the vertical measure / beat dividers, move from (absolute) left-to-right
            int iXOffset = iXOrigin;
            // Labels size
            int iBeatLabelHeight = 10;
            
            int iAbsoluteMeasureNo = 1;

            // stuff m_iaMeasureStartCoordinates array with absolute left boundaries
            if (m_sequence == null) {
            	m_iaMeasureStartCoordinates = new int[3];
            }
            else {
            	m_iaMeasureStartCoordinates = new int[m_sequence.getNumberOfMeasures()];
            }
            // Entry 0 is the graph origin. Entry n is the right edge of absolute measure n, which
            // is also where measure n+1 starts. Because the array has one slot per measure, the
            // bounds check below drops the last measure's right edge.
            m_iaMeasureStartCoordinates[0] = iXOrigin;

            for ( int iMeterNo = 0; iMeterNo < vMeter.size(); iMeterNo++ )
            {
                Meter meterCurrent = vMeter.get(iMeterNo);
                
                if (meterCurrent != null)
                {
                    int nMeasures = meterCurrent.getNumberOfMeasures();
                    int nBeatsPerMeasure = meterCurrent.getBeatsPerBar();

                    int iWidthMeter = calculateWidthOfMeter(meterCurrent);
                    
                    // define dashed line stroke
                    g.setColor(Color.LIGHT_GRAY);
                    float[] rgfDash = {3f};
                    BasicStroke dashed = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, rgfDash, 0f);
                    
                    // define width per measure and beat
                    float fWidthPerMeasure = (float) iWidthMeter / nMeasures;
                    final float fWidthPerBeat = fWidthPerMeasure / nBeatsPerMeasure;

                    int iMeasureNo = 1;
                    
                    while (iMeasureNo <= nMeasures) // per measure
                    {
                        // The stroke is reset to solid on every measure because the beat lines
                        // below leave it dashed.
                        g2.setStroke(bsSolid);
                        int iXCoord = Math.round(iXOffset + (iMeasureNo * fWidthPerMeasure));

                        g2.drawLine(iXCoord, iYOrigin - 1, iXCoord, iYEnd);

                        // store the right hand (and left) boundary of this measure, which is the start necessary for the next measure
                        if (iMeasureNo <= nMeasures && iAbsoluteMeasureNo < m_iaMeasureStartCoordinates.length)
                        {
                            m_iaMeasureStartCoordinates[iAbsoluteMeasureNo] = iXCoord;
                        }
                        
                        this.writeMeasureLabel(g2, iAbsoluteMeasureNo, iXCoord, (int) fWidthPerMeasure, iYOrigin, iBeatLabelHeight);

                        g2.setStroke(dashed);
                        
                        int iMeasureOffset = Math.round(iXOffset + ((iMeasureNo - 1) * fWidthPerMeasure));
                        // per beat (not for the last)
                        for (int iBeatNo = 1; iBeatNo < nBeatsPerMeasure; iBeatNo++)
                        {
                        	int iBeatXCoord = Math.round(iMeasureOffset + (iBeatNo * fWidthPerBeat));
                        	
                            g2.drawLine(iBeatXCoord, iYOrigin - 1, iBeatXCoord, iYEnd);
        				    this.writeBeatLabel(g2, iBeatNo, iBeatXCoord, (int) fWidthPerBeat, iYOrigin, iBeatLabelHeight);
                        }

                    	// The last beat gets no dashed line because it falls on the solid measure
                    	// line. Only its label is written here.
                    	int iBeatXCoord = Math.round(iMeasureOffset + (nBeatsPerMeasure * fWidthPerBeat));

                        this.writeBeatLabel(g2, nBeatsPerMeasure, iBeatXCoord, (int) fWidthPerBeat, iYOrigin, iBeatLabelHeight);

                        iMeasureNo++;
                        iAbsoluteMeasureNo++;
                    }

                    // Update current left boundary
                    iXOffset += iWidthMeter;
                }
            
            }

            // disposes this graphics context and releases any system resources that it is using
            g.dispose();

            m_jgPitchClassTimeGraph.setBackgroundImage(new ImageIcon(bi));
            m_jgPitchClassTimeGraph.refresh();
            
        }
        else
        {
            System.out.println("G is NULL");
        }
	}

	/**
	* Method that draws the grid lines for the jgPitchTimeGraph.
	 *@roseuid 3C5617DF0039
	 */
	void drawPitchTimeGraphGridLines() {
		// The grid is drawn into an image that becomes the background
		// of the graph.
		Dimension dimJGraph = getPitchTimeGraphCurrentDimension();
		int iWidth = dimJGraph.width;
		int iHeight = dimJGraph.height;

		// The width is m_iPTGWidthScrollPane, which stays 0 until a resize method runs, so before
		// that no grid is drawn and the background is left as it was.
		if (iWidth > 0 && iHeight > 0) {
			BufferedImage bi = new BufferedImage(
				iWidth,
				iHeight,
				BufferedImage.TYPE_INT_ARGB
			);
			Graphics g = bi.getGraphics();
			Graphics2D g2 = (Graphics2D) g;

			if (g != null) {
				// Draw the vertical and horizontal axes
				g.setColor(Color.BLACK);

				// Initialize the values for the pitch range, beginning and end
				// coordinates, and label-style as a function of the vertical
				// range
				int nPitches;
				Vector <Meter> vMeter;
				Vector vPitchRange;
				Key key;
				// Defaults when no sequence is open: one 4/4 meter of 768 ticks with division 64,
				// and 25 pitches upward from MIDI 48, the same meter the resize methods use.
				if (m_sequence == null) {
					// Use some default values to fill up the PitchTimeGraph
					nPitches = 25;
					vMeter = new Vector <Meter>();
					Meter meter = new Meter(
						4, // int num
						4, // int denum
						0, // long startTime
						768 // long duration
					);
					meter.setDivision(64);
					vMeter.add(meter);
					vPitchRange = new Vector();
					for (int i = 0; i < nPitches; i++) {
						Vector vNoteProperties = new Vector();
						vNoteProperties.add(
							new MidiNumber((byte) (i+48)) // byte number
						);
						// Create the Note for this particular MidiNumber,
						// without any RhythmicValue
						Note note = new Note(vNoteProperties);
						vPitchRange.add(note);
					}
					key = new Key(
						0, // int iTonality
						true, // boolean bpreferOnlySharpInAnalysis
						0 // long ulStartTime
					);
				}
				else {
					nPitches = m_sequence.getPitchRange().size();
					vMeter = m_sequence.getMeters();
					vPitchRange = m_sequence.getPitchRange();
					key = m_sequence.getFirstKey();
				}

				// Margins: 30 px left for pitch labels, 10 px right, 35 px bottom for beat and
				// measure labels, 32 px top.
				int iXOrigin = 30;
				int iXEnd = iWidth-10;
				int iYOrigin = iHeight-35;
				int iYEnd = 32;

				BasicStroke bs = new BasicStroke(1.5f);
				g2.setStroke(bs);
				g2.drawLine(
					iXOrigin,
					iYOrigin,
					iXEnd,
					iYOrigin
				);
				g2.drawLine(
					iXOrigin,
					iYOrigin,
					iXOrigin,
					iYEnd
				);

				// PitchLines
				BasicStroke bsSolid = new BasicStroke(1.0f); // Solid stroke
				g.setColor(Color.LIGHT_GRAY);
				g2.setStroke(bsSolid);
				// Must run before the pitch lines, since m_fPitchTimeGraphUnit starts at -1. It
				// divides the height less 67 by the same pitch count, and 67 is the 35 px bottom
				// plus 32 px top margin, so the top pitch line lands exactly on iYEnd. Example:
				// height 300 and 25 pitches give a unit of 9.32 px.
				updatePitchTimeGraphUnit();

				// This piece of code is needed to subsequently determine
				// as to which ones should be drawn when the scroll pane
				// is too narrow to contain all pitches.
				int iLabelSpaceStatus = calculateLabelSpaceStatus(
					g2,
					nPitches, // int nPitches
					iYOrigin - iYEnd // iHeight of diatonic scale pitch labels
				);

				for (int iPitchNo = 1; iPitchNo <= nPitches; iPitchNo++) {
					int iYCoord = Math.round(
						iYOrigin - iPitchNo*m_fPitchTimeGraphUnit
					); // int iYCoord

					g2.drawLine(
						iXOrigin+1,
						iYCoord,
						iXEnd,
						iYCoord
					);
					// Entry 0 labels the lowest line, so the pitch range is read bottom to top.
					Note notePitch = (Note) vPitchRange.get(iPitchNo-1);
					if (isLabelToBeDrawn(iLabelSpaceStatus, key, notePitch)) {
						writePitchLabel(
							g2,
							key,
							notePitch,  // Note note
							iXOrigin,  // int iXRight,
							iYCoord, // int iYTop,
							false // not pitch class names
						);
					}
				}


				// MeasureLines with BeatLines
				int iXOffset = iXOrigin;
				int iBeatLabelHeight = 10;
				int iAbsoluteMeasureNo = 1;
				if (m_sequence == null) {
					// The default value whenever there is no sequence open
					m_iaMeasureStartCoordinates = new int[3];
				}
				else {
					// Index 0 holds the left axis and index k the line closing absolute measure k,
					// which is also where measure k+1 starts. The closing line of the last measure
					// is not stored when the array has exactly getNumberOfMeasures() entries.
					m_iaMeasureStartCoordinates = new int[
						m_sequence.getNumberOfMeasures()
					]; // int[] iaMeasureStartCoordinates
				}
				m_iaMeasureStartCoordinates[0] = iXOrigin;
				// Meters are laid side by side: iXOffset advances by each meter's width, so the
				// next meter starts where the last ended. Null meters are skipped without
				// advancing.
				for (int iMeterNo = 0; iMeterNo < vMeter.size(); iMeterNo++) {
					Meter meterCurrent = vMeter.get(iMeterNo);
					if (meterCurrent != null) {
						int nMeasures = meterCurrent.getNumberOfMeasures();
						int nBeatsPerMeasure = meterCurrent.getBeatsPerBar();
						// Depends on m_fPixelsPerTick, which a resize method must set first; at
						// its initial -1 the widths come out negative.
						int iWidthMeter = calculateWidthOfMeter(meterCurrent);

						g.setColor(Color.LIGHT_GRAY);
						// BasicStroke
						float rgfDash[] = { 3.0f };
						BasicStroke dashed = new BasicStroke(
							1.0f, // stroke width in pixels
							BasicStroke.CAP_BUTT, // int cap
							BasicStroke.JOIN_MITER, // int join
							10.0f, // float miterlimit has to be > 1.0f
							rgfDash, // a float array specifying a dashing pattern or null for a solid line
							0.0f // float dash_phase
						);
						// Kept as floats and rounded per line so rounding does not add up across
						// measures. Example: a 400 px meter with 2 measures of 4 beats gives 200
						// px per measure and 50 px per beat. Zero measures or beats make these
						// infinite.
						float fWidthPerMeasure = (float) iWidthMeter / nMeasures;
						float fWidthPerBeat = fWidthPerMeasure / nBeatsPerMeasure;

						for (int iMeasureNo = 1; iMeasureNo <= nMeasures; iMeasureNo++) {
							g2.setStroke(bsSolid);
							int iXCoord = Math.round(
								iXOffset + iMeasureNo*fWidthPerMeasure
							);
							g2.drawLine(
								iXCoord,
								iYOrigin-1,
								iXCoord,
								iYEnd
							);
							if (
								(iMeasureNo <= nMeasures)
								&& (iAbsoluteMeasureNo < m_iaMeasureStartCoordinates.length)
							) {
								m_iaMeasureStartCoordinates[iAbsoluteMeasureNo] = iXCoord;
							}

							writeMeasureLabel(
								g2,
								iAbsoluteMeasureNo,  // int iMeasureNo
								iXCoord, // int iXRight
								(int) fWidthPerMeasure, // int iMeasureWidth
								iYOrigin, // int iYTop
								iBeatLabelHeight // int iBeatLabelHeight
							);

							g2.setStroke(dashed);
							// Beat positions are measured from the rounded start of this measure.
							int iMeasureOffset = Math.round(
								iXOffset + (iMeasureNo-1)*fWidthPerMeasure
							);
							for (
								int iBeatNo = 1;
								iBeatNo < nBeatsPerMeasure;
								iBeatNo++
							) {
								int iBeatXCoord = Math.round(
									iMeasureOffset + iBeatNo*fWidthPerBeat
								);

								g2.drawLine(
									iBeatXCoord,
									iYOrigin-1,
									iBeatXCoord,
									iYEnd
								);
								writeBeatLabel(
									g2,
									iBeatNo,  // int iBeatNo
									iBeatXCoord, // int iXRight
									(int) fWidthPerBeat, // int iBeatWidth
									iYOrigin, // int iYTop
									iBeatLabelHeight // int iBeatLabelHeight
								);
							}

							// The last beat has no dashed line of its own,
							// since it ends on the next measure line, but it
							// still gets its label.
							int iBeatXCoord = Math.round(
								iMeasureOffset + nBeatsPerMeasure*fWidthPerBeat
							);
							writeBeatLabel(
								g2,
								nBeatsPerMeasure,  // int iBeatNo
								iBeatXCoord, // int iXRight
								(int) fWidthPerBeat, // int iBeatWidth
								iYOrigin, // int iYTop
								iBeatLabelHeight // int iBeatLabelHeight
							);
							iAbsoluteMeasureNo++;
						}
						iXOffset += iWidthMeter;
					}
				}

				// The Graphics is released before the image is handed to the graph.
				g.dispose();
				m_jgPitchTimeGraph.setBackgroundImage(
					new ImageIcon(bi)
				);
				m_jgPitchTimeGraph.refresh();
			}
			else {
				System.out.println("G is NULL");
			}
		}
	}

	/**
	 * This method determines the label-space status for the PitchTimeGraph
	 * Vertical axis label of the pitch range.
	 *
	 * @param Graphics2D g2 The graphics 2D object of the initialized
	 *        PitchTimeGraph JGraph object.
	 * @param nPitches The number of pitches between the wanted original and
	 *        end pitches (both included)
	 * @param iHeight The (positive) final height of pitch labels
	 */
	int calculateLabelSpaceStatus(
		Graphics2D g2,
		int nPitches,
		int iHeight
	) {
		int iLabelHeight = 11; // Height of Font Pitch Time Graph Label
		int iHeightForAllLabels = iLabelHeight * nPitches;
			// Arbitrary fixed percentage that will allow for lesser density
			// of labels
		int iHeightForMostLabels = iLabelHeight * (nPitches * 5 / 12);
		// 0 when every pitch fits an 11 px label, 1 when the height covers 5/12 of them (integer
		// division), 2 otherwise. Example: 25 pitches need 275 px for all and 110 px for the
		// reduced set, so a 233 px axis gives 1.
		if (iHeight >= iHeightForAllLabels) return PITCH_TIME_GRAPH_SPACE_FOR_ALL_LABELS;
		else if (iHeight >= iHeightForMostLabels) return PITCH_TIME_GRAPH_SPACE_FOR_MOST_LABELS;
		else return PITCH_TIME_GRAPH_SPACE_FOR_SOME_LABELS;
	}

	/**
	 * Decides, from the label-space status and the solfege of the pitch in
	 * the key, whether the pitch label is drawn.
	 *
	 * @param iLabelSpaceStatus
	 * @param Key key
	 * @param Note notePitch
	 */
	boolean isLabelToBeDrawn(int iLabelSpaceStatus, Key key, Note notePitch) {
		// Status 1 labels solfege values 0 to 4, status 2 only 0, 1 and 4; status 0 and any other
		// value label every pitch.
		switch (iLabelSpaceStatus) {
		case PITCH_TIME_GRAPH_SPACE_FOR_ALL_LABELS:
			return true;
		case PITCH_TIME_GRAPH_SPACE_FOR_MOST_LABELS:
			switch (key.getSolfege(notePitch)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				return true;
			default:
				return false;
			}
		case PITCH_TIME_GRAPH_SPACE_FOR_SOME_LABELS:
			switch (key.getSolfege(notePitch)) {
			case 0:
			case 1:
			case 4:
				return true;
			default:
				return false;
			}
		default:
			return true;
		}
	}

	/**
	 *
	 * @param meter the Meter in question
	 *@roseuid 3D5E7C190379
	 */
	int calculateWidthOfMeter(Meter meter) {
		// Width of the whole meter in pixels, from its duration in ticks.
		long lTickDuration = (meter.getEndTime() -
			meter.getStartTime()); // long lTickDuration
		// The cast truncates toward zero: 768 ticks at 1.25 px per tick gives 960 px.
		int iWidth = (int) (lTickDuration * m_fPixelsPerTick); // int iWidth
		return iWidth;
	}

	/**
	 *
	 *@param Graphics2D g2 The property sheet of the graphics.
	 *@param int iMeasureNo The measure number
	 *@param int iXRight The x-coordinate of the right-hand side of the Rectangle
	 *@param int iMeasureWidth The width of the measure in pixels, used to
	 * determine how much it spans in its horizontal dimension.
	 *@param int iYTop The y-coordinate of the top of the Rectangle
	 *@param int iBeatLabelHeight The height of the beat labels which are under
	 * the measure labels, to avoid colliding the measure label with the beat
	 * labels.
	 *@roseuid 3D5E7AB4008D
	 */
	void writeMeasureLabel(
		Graphics2D g2,
		int iMeasureNo,
		int iXRight,
		int iMeasureWidth,
		int iYTop,
		int iBeatLabelHeight
	) {
		// Draw the measure label centred under the measure
		// in the PitchTimeGraph
		int iMeasureMiddlePoint = (int) (iXRight - Math.ceil(iMeasureWidth/2.0));
		String sMeasureLabel = "m." + iMeasureNo;
		FontMetrics metrics = g2.getFontMetrics(
			mf_fontPitchTimeGraphMeasureLabel
		); // Font f
		int iLabelHeight = 10;
		int iLabelWidth = metrics.stringWidth(sMeasureLabel);
		Color colorOrg = g2.getColor();
		Font fontOrg = g2.getFont();
		g2.setColor(Color.BLACK);
		g2.setFont(mf_fontPitchTimeGraphMeasureLabel);

		// Centred on the middle of the measure, found by stepping back half its width, rounded up,
		// from its closing line. The beat labels have their baseline at iYTop+12 and this one at
		// iYTop+24, both inside the 35 px bottom margin.
		g2.drawString(
			sMeasureLabel, // String str
			(int) (iMeasureMiddlePoint - Math.ceil(iLabelWidth/2.0) - 1.0),
			iYTop + iBeatLabelHeight + iLabelHeight + 4
		);
		// Restoring the colour matters: the caller draws the following beat lines in the light
		// grey it set before this call.
		g2.setColor(colorOrg);
		g2.setFont(fontOrg);
	}

	/**
	 *
	 *@param Graphics2D g2 The property sheet of the graphics.
	 *@param int iBeatNo An int indicating which beat number of the measure it
	 * is.
	 *@param int iXRight An int indicating the x-coordinate of the beat line
	 *  of the given beat no.
	 *@param int iBeatWidth The width of the beat in pixels, used to
	 * determine how much it spans in its horizontal dimension.
	 *@param int iYTop The y-coordinate of the top of the Rectangle
	 *@param int iBeatLabelHeight The height of the beat labels which are under
	 * the measure labels, to avoid colliding the measure label with the beat
	 * numbers.
	 *@roseuid 3D5E7ACE00CE
	 */
	void writeBeatLabel(
		Graphics2D g2,
		int iBeatNo,
		int iXRight,
		int iBeatWidth,
		int iYTop,
		int iBeatLabelHeight
	) {
		// Draw the beat label centred under the beat
		// in the PitchTimeGraph
		int iBeatMiddlePoint = (int) (iXRight - Math.ceil(iBeatWidth/2.0));
		String sBeatLabel = "b." + iBeatNo;
		FontMetrics metrics = g2.getFontMetrics(
			mf_fontPitchTimeGraphBeatLabel
		); // Font f
		int iLabelWidth = metrics.stringWidth(sBeatLabel);
		Color colorOrg = g2.getColor();
		Font fontOrg = g2.getFont();
		g2.setColor(Color.BLACK);
		g2.setFont(mf_fontPitchTimeGraphBeatLabel);
		g2.drawString(
			sBeatLabel, // String str
			(int) (iBeatMiddlePoint - Math.ceil(iLabelWidth/2.0) - 1.0),
			iYTop + iBeatLabelHeight + 2
		);
		g2.setColor(colorOrg);
		g2.setFont(fontOrg);
	}

	/**
	 *
	 *@param Graphics2D g2 The property sheet of the graphics.
	 *@param Key key
	 *@param Note note
	 *@param boolean bIsPitchClass
	 */
	void writePitchLabel(
		Graphics2D g2,
		Key key,
		Note note,
		int iXRight,
		int iYTop,
		boolean bIsPitchClass
	) {
		// Draw the pitch label text
		// caluclate center position of current pitch label
		int iPitchMiddlePoint = (int) (iYTop + m_fPitchTimeGraphUnit/2.0);
		FontMetrics metrics = g2.getFontMetrics(
			mf_fontPitchTimeGraphBeatLabel // Font f
		);
		String sPitchName;
		if (bIsPitchClass) {
			sPitchName = note.getCorrectlySpelledPitchClassName();
		}
		else {
			sPitchName = note.getCorrectlySpelledMidiPitchName();
		}

		// Use proper sharp and flat symbols
		sPitchName = Note.convertToProperSharpOrFlatSymbols(sPitchName);
		int iLabelHeight = 10;
		int iLabelWidth = metrics.stringWidth(sPitchName);
		Color colorOrg = g2.getColor();
		Font fontOrg = g2.getFont();
		// The colour follows the pitch class, and the tonic of the key is drawn bold.
		g2.setColor(getColorForPitchClass(note.getPCNumber()).darker());
		if (key.isNoteTonic(note)) {
			Font fontBold = mf_fontPitchTimeGraphBeatLabel.deriveFont(
				Font.BOLD
			); // int style
			g2.setFont(fontBold);
		}
		else {
			g2.setFont(mf_fontPitchTimeGraphBeatLabel);
		}
		// Right-aligned 2 px left of the axis, with its baseline half a unit plus 5 px below the
		// pitch line.
		g2.drawString(
			sPitchName, // String str
			(iXRight - iLabelWidth - 2),
			iPitchMiddlePoint + iLabelHeight/2
		);
		g2.setColor(colorOrg);
		g2.setFont(fontOrg);
	}

	/**
	 * Method that calculates the pixels per tick for the Pitch Class Time Graph
	 * view and resizes its placeholder.
	 *@roseuid 3C7A28BA033D
	 */
	void resizePitchClassTimeGraphView() {
		// Nothing to resize without a PitchClassTimeGraph
		if (m_jgPitchClassTimeGraph == null) {
			return;
		}
		// Remove all cells from the m_jgPitchClassTimeGraph
		// when there are no ChordGraphCells.
		if (
			(m_vPitchClassTimeGraphChordGraphCells != null)
			&& m_vPitchClassTimeGraphChordGraphCells.isEmpty()
		) {
			// Runs only when no chord cells are held, and then removes every cell in the layout
			// cache.
			CellView[] rgcellView = m_jgPitchClassTimeGraph.getGraphLayoutCache().getCellViews();
			Object[] rgcells = m_jgPitchClassTimeGraph.getGraphLayoutCache().getCells(
				rgcellView // CellView[] rgcellView
			); // Object[]
			m_jgPitchClassTimeGraph.getGraphLayoutCache().remove(rgcells);
		}
		m_jgPitchClassTimeGraph.setBackgroundImage(null);
		System.gc();

		Vector <Meter> vMeter = new Vector <Meter>();
		long lEndTickValue;
			Note noteShortest = null;

		if (m_sequence == null) {
			// Use default values to treat as reference.
			vMeter = new Vector <Meter> ();
			Meter meter = new Meter(
				4, // int num
				4, // int denum
				0, // long startTime
				768 // long duration
			);
			meter.setDivision(64);
			vMeter.add(meter);
			lEndTickValue = 768;

			Vector vNoteProperties = new Vector();
			vNoteProperties.add(
				new RhythmicValue(
					16, // long lDuration
					vMeter.get(0), // Meter meter
					0, // int iBeat
					0.0f // float fOffset
				)
			);
			// Create the Note for this particular RhythmicValue
			noteShortest = new Note(
				0, // long lStartTime
				16, // long lEndTime
				vNoteProperties // Vector vNoteProperties
			);
		}

		else {
			lEndTickValue = m_sequence.getSequenceEndTime();
			vMeter = m_sequence.getMeters();

			// The shortest note of the sequence
			noteShortest = m_sequence.getShortestNote();
		}

		// Calculate the minimum note width in pixels
		// from the rhythmic value of the shortest note
		long lTickDuration = noteShortest.getDuration();
		// Expects a shortest note with a rhythmic value and a positive duration; a zero duration
		// makes m_fPixelsPerTick infinite.
		RhythmicValue rvShortestNote = noteShortest.getRhythmicValue();
		int iRhythmicValue = rvShortestNote.getMainTypeValueCode();
		// Minimum width in pixels of the shortest note, from its rhythmic-value code. Code 1 gives
		// 20 px, and over a 16-tick note that is 1.25 px per tick, so a 768-tick sequence becomes
		// 960 px plus 40 px of margins, 1000 in all.
		int iPitchTimeGraphMinimumNoteWidth = (iRhythmicValue + 9) * 2;

		// re-calculates the new base numer of pixels per tick
		m_fPixelsPerTick = (float) iPitchTimeGraphMinimumNoteWidth / lTickDuration;

		// Add the extra 20 pixels to allow margins not just from the left-hand
		// side, but also the right-hand side.
		m_iPTGWidthScrollPane = (int) (m_fPixelsPerTick * lEndTickValue) + 20 + 20;
		// m_iPTGWidthScrollPane has to be set before this call, because the 18 px scrollbar
		// allowance compares that width with the scroll pane's.
		Dimension dimJGraph = getPitchTimeGraphCurrentDimension();
		int iHeightScrollPane = dimJGraph.height;

		updatePCTGPlaceHolderGraphCell(
			m_iPTGWidthScrollPane, // int iScrollPaneWidth
			iHeightScrollPane // int iScrollPaneHeight
		);
	}

	/**
	 * Method that calculates the pixels per tick for the Pitch Time Graph
	 * view and resizes its placeholder.
	 *@roseuid 3C7A28BA033D
	 */
	void resizePitchTimeGraphView() {
		// Nothing to resize without a PitchTimeGraph
		if (m_jgPitchTimeGraph == null) {
			return;
		}
		// Remove all cells from the m_jgPitchTimeGraph
		// when there are no ChordGraphCells.
		if (
			(m_vPitchTimeGraphChordGraphCells != null)
			&& m_vPitchTimeGraphChordGraphCells.isEmpty()
		) {
			CellView[] rgcellView = m_jgPitchTimeGraph.getGraphLayoutCache().getCellViews();
			Object[] rgcells = m_jgPitchTimeGraph.getGraphLayoutCache().getCells(
				rgcellView // CellView[] rgcellView
			); // Object[]
			m_jgPitchTimeGraph.getGraphLayoutCache().remove(rgcells);
		}
		// The old grid image is dropped; drawPitchTimeGraphGridLines builds the new one from the
		// new sizes.
		m_jgPitchTimeGraph.setBackgroundImage(null);
		System.gc();

		Vector <Meter> vMeter = new Vector <Meter>();
		long lEndTickValue;
		long lTickDuration;
			Note noteShortest = null;

		if (m_sequence == null) {
			// Use default values to treat as reference.
			vMeter = new Vector <Meter> ();
			Meter meter = new Meter(
				4, // int num
				4, // int denum
				0, // long startTime
				768 // long duration
			);
			meter.setDivision(64);
			vMeter.add(meter);

			lEndTickValue = 768;
			Vector vNoteProperties = new Vector();
			vNoteProperties.add(
				new RhythmicValue(
					16, // long lDuration
					vMeter.get(0), // Meter meter
					0, // int iBeat
					0.0f // float fOffset
				)
			);
			// Create the Note for this particular RhythmicValue
			noteShortest = new Note(
				0, // long lStartTime
				16, // long lEndTime
				vNoteProperties // Vector vNoteProperties
			);
		}

		else {
			lEndTickValue = m_sequence.getSequenceEndTime();
			vMeter = m_sequence.getMeters();

			// The shortest note of the sequence
			noteShortest = m_sequence.getShortestNote();
		}

		lTickDuration = noteShortest.getDuration();
		RhythmicValue rvShortestNote = noteShortest.getRhythmicValue();
		int iRhythmicValue = rvShortestNote.getMainTypeValueCode();
		// Same sizing rule as the pitch-class-time view; both write m_fPixelsPerTick and
		// m_iPTGWidthScrollPane, so whichever resize runs last sets them.
		int iPitchTimeGraphMinimumNoteWidth = (iRhythmicValue + 9) * 2;

		// re-calculates the new base numer of pixels per tick
		m_fPixelsPerTick = (float) iPitchTimeGraphMinimumNoteWidth / lTickDuration;

		// Add the extra 20 pixels to allow margins not just from the left-hand
		// side, but also the right-hand side.
		m_iPTGWidthScrollPane = (int) (m_fPixelsPerTick * lEndTickValue) + 20 + 20;
		Dimension dimJGraph = getPitchTimeGraphCurrentDimension();
		int iHeightScrollPane = dimJGraph.height;
		updatePTGPlaceHolderGraphCell(
			m_iPTGWidthScrollPane, // int iScrollPaneWidth
			iHeightScrollPane // int iScrollPaneHeight
		);
	}

	/**
	 * Method that creates, if necessary, and sizes the placeholder graph cell
	 * that determines the extent of the Pitch Class Time Graph.
	 *@roseuid 3C7A28BA033D
	 */
	void updatePCTGPlaceHolderGraphCell(
		int iScrollPaneWidth,
		int iScrollPaneHeight
	) {
		// Initialze the placeholder if necessary
		if (m_gcPitchClassTimeGraphPlaceHolder == null) {
			m_gcPitchClassTimeGraphPlaceHolder = new DefaultGraphCell();
		}
		// Inserted again whenever a removal of every cell took it out of the graph; otherwise
		// later calls only change the attributes of the same cell.
		if (!m_jgPitchClassTimeGraph.getModel().contains(m_gcPitchClassTimeGraphPlaceHolder)) {
			m_jgPitchClassTimeGraph.getGraphLayoutCache().insert(
				m_gcPitchClassTimeGraphPlaceHolder
			);
		}

		// A 5x5 cell at the bottom-right corner makes the graph extend to the full width and
		// height given.
		Rectangle rectBoundary = new Rectangle(
			iScrollPaneWidth-5, // int x
			iScrollPaneHeight-5, // int y
			5, // int width
			5 // int height
		);
		GraphConstants.setBounds(
			m_gcPitchClassTimeGraphPlaceHolder.getAttributes(),
			rectBoundary
		);
		GraphConstants.setBackground(
			m_gcPitchClassTimeGraphPlaceHolder.getAttributes(),
			Color.WHITE
		);
		GraphConstants.setOpaque(
			m_gcPitchClassTimeGraphPlaceHolder.getAttributes(),
			true
		);
		// The following two statements make the placeholder neither movable
		// nor selectable.
		GraphConstants.setMoveable(
			m_gcPitchClassTimeGraphPlaceHolder.getAttributes(),
			false
		);
		GraphConstants.setSelectable(
			m_gcPitchClassTimeGraphPlaceHolder.getAttributes(),
			false
		);
		refreshGraphCells(m_jgPitchClassTimeGraph);
	}

	/**
	 * Method that creates, if necessary, and sizes the placeholder graph cell
	 * that determines the extent of the Pitch Time Graph.
	 *@roseuid 3C7A28BA033D
	 */
	void updatePTGPlaceHolderGraphCell(
		int iScrollPaneWidth,
		int iScrollPaneHeight
	) {
		// Initialze the placeholder if necessary
		if (m_gcPitchTimeGraphPlaceHolder == null) {
			m_gcPitchTimeGraphPlaceHolder = new DefaultGraphCell();
		}
		if (!m_jgPitchTimeGraph.getModel().contains(m_gcPitchTimeGraphPlaceHolder)) {
			m_jgPitchTimeGraph.getGraphLayoutCache().insert(
				m_gcPitchTimeGraphPlaceHolder
			);
		}

		Rectangle rectBoundary = new Rectangle(
			iScrollPaneWidth-5, // int x
			iScrollPaneHeight-5, // int y
			5, // int width
			5 // int height
		);
		GraphConstants.setBounds(
			m_gcPitchTimeGraphPlaceHolder.getAttributes(),
			rectBoundary
		);
		GraphConstants.setBackground(
			m_gcPitchTimeGraphPlaceHolder.getAttributes(),
			Color.WHITE
		);
		GraphConstants.setOpaque(
			m_gcPitchTimeGraphPlaceHolder.getAttributes(),
			true
		);
		// The following two statements make the placeholder neither movable
		// nor selectable.
		GraphConstants.setMoveable(
			m_gcPitchTimeGraphPlaceHolder.getAttributes(),
			false
		);
		GraphConstants.setSelectable(
			m_gcPitchTimeGraphPlaceHolder.getAttributes(),
			false
		);
		refreshGraphCells(m_jgPitchTimeGraph);
	}

	/**
	 * Method that gets the current dimension of the Pitch-Time Graph
	 */
	Dimension getPitchTimeGraphCurrentDimension() {
		// The width returned is the computed content width, not the scroll pane's; the height is
		// the pane's, at least 300, less 18 px when the content is wider than the pane.
		Rectangle rectSize = jScrollPanejGraph.getBounds();
		Dimension dimJGraph = new Dimension();
		// Use a minimum height of 300 pixels
		double dHeight = (rectSize.getHeight() > MIN_JGRAPH_HEIGHT) ? rectSize.getHeight() : MIN_JGRAPH_HEIGHT;

		// Leave room for the horizontal scrollbar
		if (this.m_iPTGWidthScrollPane > rectSize.width) {
			dHeight -= 18;
		}
		dimJGraph.setSize(m_iPTGWidthScrollPane, dHeight);
		return dimJGraph;
	}

	/**
	 * Method that calculates the standard height of a pitch class unit in the
	 * Pitch Class Time Graph view.
	 *@see JFrameSolvalor#m_fPitchTimeGraphUnit
	 */
	void updatePitchClassTimeGraphUnit() {
		Dimension dimJGraph = getPitchTimeGraphCurrentDimension();
		// Subtract the space taken by the margins and the measure and beat
		// labels.

		// The twelve pitch classes.
		int nPitches = 12;
		// Same 67 px of margins as the pitch-time grid; at height 300 each of the 12 classes gets
		// about 19.4 px.
		m_fPitchTimeGraphUnit = (float) (dimJGraph.height-67) / nPitches;
	}

	/**
	 * Method that calculates the standard height of a pitch number unit in the
	 * Pitch Time Graph view.
	 *@see JFrameSolvalor#m_fPitchTimeGraphUnit
	 */
	void updatePitchTimeGraphUnit() {
		Dimension dimJGraph = getPitchTimeGraphCurrentDimension();
		// Subtract the space taken by the margins and the measure and beat
		// labels.
		int nPitches;
		if (m_sequence != null) {
			// Must equal the count drawPitchTimeGraphGridLines uses for its pitch lines, or the
			// top line misses iYEnd. Expects a non-empty pitch range; zero pitches make the unit
			// infinite.
			nPitches = m_sequence.getPitchRange().size();
		}
		else {
			// Default number of pitches when m_sequence is null
			nPitches = 25;
		}
		m_fPitchTimeGraphUnit = (float) (dimJGraph.height-67) / nPitches;
	}

    /**
     * Creates the window's components: the toolbars, the status bar and the
     * menus, wires their listeners and lays them out.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        // The groups are created before any button so buttons can be added to them while each is
        // configured.
        buttonGroupView = new ButtonGroup();
        buttonGroupZoom = new ButtonGroup();
        buttonGroupToolbarView = new ButtonGroup();
        buttonGroupTonnetzView = new ButtonGroup();
        buttonGroupToolbarTonnetzView = new ButtonGroup();
        buttonGroupChordAnalysis = new ButtonGroup();
        jPanelRoot = new JPanel();
        jPanelToolBars = new JPanel();
        jToolBar = new JToolBar();
        jButtonOpen = new JButton();
        jButtonSave = new JButton();
        jSeparatorToolbar1 = new JToolBar.Separator();
        jToggleButtonPitchTimeGraphView = new JToggleButton();
        jToggleButtonPitchClassTimeGraphView = new JToggleButton();
        jToggleButtonTonnetzView = new JToggleButton();
        jToggleButtonDiatonicLatticeView = new JToggleButton();
        jToggleButtonFPSRingView = new JToggleButton();
        jSeparator1 = new JToolBar.Separator();
        jToggleButtonFunctionBass = new JToggleButton();
        jToggleButtonRomanNumerals = new JToggleButton();
        jToggleButtonPopChord = new JToggleButton();
        jSeparatorToolbar2 = new JToolBar.Separator();
        jToggleButtonShowNoteNames = new JToggleButton();
        jToggleButtonShowNumbers = new JToggleButton();
        jSeparator2 = new JToolBar.Separator();
        jToggleButtonShowLines = new JToggleButton();
        jToggleButtonPFP = new JToggleButton();
        jLabelRotateLattice = new JLabel();
        jSpinnerRotateLattice = new JSpinner();
        jSeparatorToolbar3 = new JToolBar.Separator();
        jButtonPromoteChords = new JButton();
        jButtonInsertLayer = new JButton();
        jButtonRemoveChords = new JButton();
        jToolBarShowHideLayers = new JToolBar();
        jLabelShowHideLayers = new JLabel();
        jSeparator4 = new JToolBar.Separator();
        jCheckBoxShowHideLayer1 = new JCheckBox();
        jPanelStatusBar = new JPanel();
        jSliderChordNumber = new JSlider();
        jPanelChordInfo = new JPanel();
        jLabelChordInfoSpacer = new JLabel();
        jSpinnerChordNumber = new JSpinner();
        jToggleButtonTTMeasureBeatNo = new JToggleButton();
        jLabelKey = new JLabel();
        jToggleButtonRomanNumeralFunctionBass = new JToggleButton();
        jTextAreaFiguredBass = new JTextArea();
        jButtonSelectChord = new JButton();
        jToggleButtonSelectRange = new JToggleButton();
        jButtonRemoveSelection = new JButton();
        jScrollPaneChords = new JScrollPane();
        jListChords = new JList<>();
        jButtonPlay = new JButton();
        jScrollPanejGraph = new JScrollPane();
        jMenuBar = new JMenuBar();
        jMenuFile = new JMenu();
        jMenuItemOpen = new JMenuItem();
        jMenuItemOpenTRX = new JMenuItem();
        jMenuItemSaveMXL = new JMenuItem();
        jMenuItemExportSeq = new JMenuItem();
        jSeparatorFile = new JSeparator();
        jMenuItemExit = new JMenuItem();
        jMenuEdit = new JMenu();
        jMenuItemPromoteChords = new JMenuItem();
        jMenuItemInsertLayer = new JMenuItem();
        jMenuItemRemoveChords = new JMenuItem();
        jSeparator3 = new JSeparator();
        jMenuItemUpdateKeyInfo = new JMenuItem();
        jMenuView = new JMenu();
        jRadioButtonMenuItemPitchTime = new JRadioButtonMenuItem();
        jRadioButtonMenuItemPitchClassTime = new JRadioButtonMenuItem();
        jRadioButtonMenuItemTonnetz = new JRadioButtonMenuItem();
        jRadioButtonMenuItemDiatonicLattice = new JRadioButtonMenuItem();
        jRadioButtonMenuItemFPSView = new JRadioButtonMenuItem();
        jSeparator5 = new JSeparator();
        jRadioButtonMenuItemShowNoteNames = new JRadioButtonMenuItem();
        jRadioButtonMenuItemShowNumbers = new JRadioButtonMenuItem();
        jSeparatorView1 = new JSeparator();
        jMenuDisplayChordAnalysis = new JMenu();
        jCheckBoxMenuItemRomanNumeral = new JCheckBoxMenuItem();
        jCheckBoxMenuItemFunctionBass = new JCheckBoxMenuItem();
        jSeparatorView2 = new JSeparator();
        jMenuZoom = new JMenu();
        jRadioButtonMenuItemZoom200 = new JRadioButtonMenuItem();
        jRadioButtonMenuItemZoom150 = new JRadioButtonMenuItem();
        jRadioButtonMenuItemZoom125 = new JRadioButtonMenuItem();
        jRadioButtonMenuItemZoom100 = new JRadioButtonMenuItem();
        jRadioButtonMenuItemZoom50 = new JRadioButtonMenuItem();
        jRadioButtonMenuItemZoomCustom = new JRadioButtonMenuItem();
        jMenuTonnetzViewContextual = new JMenu();
        jMenuDiatonicLatticeViewContextual = new JMenu();
        jCheckBoxMenuItemShowLines = new JCheckBoxMenuItem();
        jCheckBoxMenuItemShowPFP = new JCheckBoxMenuItem();
        jMenuItemRotateLattice = new JMenuItem();
        jMenuAnalysis = new JMenu();
        jMenuItemAnalyzeNoteSet = new JMenuItem();
        jMenuItemToneRowAnalysis = new JMenuItem();
        jMenuPlay = new JMenu();
        jMenuItemPlayCurrentChord = new JMenuItem();
        jMenuHelp = new JMenu();
        jMenuItemUsage = new JMenuItem();
        jMenuItemAbout = new JMenuItem();

        // The frame does nothing by itself when the title-bar close button is used. Closing goes
        // only through the windowClosing listener below, so formWindowClosing must dispose or exit
        // the frame. Otherwise the window stays open.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Solvalor");
        // The user cannot shrink the frame below 800 x 680.
        setMinimumSize(new Dimension(800, 680));
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        jPanelRoot.setLayout(new BorderLayout());

        // The toolbar panel never gets smaller than 380 x 50, even when the window is narrowed to
        // its minimum.
        jPanelToolBars.setMinimumSize(new Dimension(380, 50));
        jPanelToolBars.setLayout(new BorderLayout());

        jToolBar.setRollover(true);
        // A very large maximum so that layouts that respect maximum size do not cap the main
        // toolbar.
        jToolBar.setMaximumSize(new Dimension(32769, 32769));

        jButtonOpen.setIcon(new ImageIcon(getClass().getResource("/Solvalor/gui/OpenIcon.gif"))); // NOI18N
        jButtonOpen.setToolTipText("Open MusicXML or Sequence file");
        // Toolbar buttons are non-focusable, so clicking one leaves keyboard focus where it was.
        // Accelerators and the lists keep receiving keys.
        jButtonOpen.setFocusable(false);
        jButtonOpen.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonOpen.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonOpen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonOpenActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonOpen);

        jButtonSave.setIcon(new ImageIcon(getClass().getResource("/Solvalor/gui/SaveIcon.gif"))); // NOI18N
        jButtonSave.setToolTipText("Save MusicXML file");
        // Save starts disabled, like Save as... in the File menu. Keep the toolbar button and the
        // menu item enabled together.
        jButtonSave.setEnabled(false);
        jButtonSave.setFocusable(false);
        jButtonSave.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonSave.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonSaveActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonSave);
        jToolBar.add(jSeparatorToolbar1);

        // Toolbar view toggles and the View menu radio items are in two separate groups
        // (buttonGroupToolbarView and buttonGroupView). Selecting one never changes the other, so
        // any code that switches views must set both. Both groups start on the pitch/time graph;
        // keep the two initial selections matching.
        buttonGroupToolbarView.add(jToggleButtonPitchTimeGraphView);
        // A ButtonGroup keeps at most one member selected. If a button is already selected when it
        // is added to a group that already has a selection, add() deselects it. So only one member
        // per group should be set selected.
        jToggleButtonPitchTimeGraphView.setSelected(true);
        jToggleButtonPitchTimeGraphView.setText("PTG");
        jToggleButtonPitchTimeGraphView.setToolTipText("Pitch/Time Graph View");
        jToggleButtonPitchTimeGraphView.setFocusable(false);
        jToggleButtonPitchTimeGraphView.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonPitchTimeGraphView.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonPitchTimeGraphView.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonPitchTimeGraphViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonPitchTimeGraphView);

        buttonGroupToolbarView.add(jToggleButtonPitchClassTimeGraphView);
        jToggleButtonPitchClassTimeGraphView.setText("PCTG");
        jToggleButtonPitchClassTimeGraphView.setToolTipText("Pitch-Class/Time Graph View");
        jToggleButtonPitchClassTimeGraphView.setFocusable(false);
        jToggleButtonPitchClassTimeGraphView.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonPitchClassTimeGraphView.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonPitchClassTimeGraphView.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonPitchClassTimeGraphViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonPitchClassTimeGraphView);

        buttonGroupToolbarView.add(jToggleButtonTonnetzView);
        jToggleButtonTonnetzView.setText("TN");
        jToggleButtonTonnetzView.setToolTipText("Tonnetz View");
        jToggleButtonTonnetzView.setFocusable(false);
        jToggleButtonTonnetzView.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonTonnetzView.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonTonnetzView.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonTonnetzViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonTonnetzView);

        buttonGroupToolbarView.add(jToggleButtonDiatonicLatticeView);
        jToggleButtonDiatonicLatticeView.setText("DL");
        jToggleButtonDiatonicLatticeView.setToolTipText("Diatonic Lattice (Prolongational Tree) View");
        jToggleButtonDiatonicLatticeView.setFocusable(false);
        jToggleButtonDiatonicLatticeView.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonDiatonicLatticeView.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonDiatonicLatticeView.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonDiatonicLatticeViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonDiatonicLatticeView);

        buttonGroupToolbarView.add(jToggleButtonFPSRingView);
        jToggleButtonFPSRingView.setToolTipText("Filtered Point-Symmetry View");
        jToggleButtonFPSRingView.setFocusable(false);
        jToggleButtonFPSRingView.setHorizontalTextPosition(SwingConstants.CENTER);
        // setLabel sets the same button text as setText. It is used here for "FPS" in place of
        // setText.
        jToggleButtonFPSRingView.setLabel("FPS");
        jToggleButtonFPSRingView.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonFPSRingView.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonFPSRingViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonFPSRingView);
        jToolBar.add(jSeparator1);

        // FB, RN and PC are mutually exclusive through buttonGroupChordAnalysis, with FB selected
        // at start. The matching menu entries are plain check boxes in no group, so both of them
        // can be checked at once.
        buttonGroupChordAnalysis.add(jToggleButtonFunctionBass);
        jToggleButtonFunctionBass.setSelected(true);
        jToggleButtonFunctionBass.setText("FB");
        jToggleButtonFunctionBass.setToolTipText("Display Function-Bass Analysis");
        jToggleButtonFunctionBass.setFocusable(false);
        jToggleButtonFunctionBass.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonFunctionBass.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonFunctionBass.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonFunctionBassActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonFunctionBass);

        buttonGroupChordAnalysis.add(jToggleButtonRomanNumerals);
        jToggleButtonRomanNumerals.setText("RN");
        jToggleButtonRomanNumerals.setToolTipText("Display Roman-Numeral Analysis");
        jToggleButtonRomanNumerals.setFocusable(false);
        jToggleButtonRomanNumerals.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonRomanNumerals.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonRomanNumerals.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonRomanNumeralsActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonRomanNumerals);

        buttonGroupChordAnalysis.add(jToggleButtonPopChord);
        jToggleButtonPopChord.setText("PC");
        jToggleButtonPopChord.setToolTipText("Display Pop Chord Analysis");
        jToggleButtonPopChord.setFocusable(false);
        jToggleButtonPopChord.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonPopChord.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonPopChord.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonPopChordActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonPopChord);
        jToolBar.add(jSeparatorToolbar2);

        // Toolbar note-name and number toggles share buttonGroupToolbarTonnetzView. The View menu
        // items use the separate buttonGroupTonnetzView, so each side keeps its own selection.
        // Both start on note names.
        buttonGroupToolbarTonnetzView.add(jToggleButtonShowNoteNames);
        jToggleButtonShowNoteNames.setSelected(true);
        jToggleButtonShowNoteNames.setText("SNN");
        jToggleButtonShowNoteNames.setToolTipText("Show Note Names");
        // Starts disabled but selected, so the group already has its default choice the moment the
        // button is enabled.
        jToggleButtonShowNoteNames.setEnabled(false);
        jToggleButtonShowNoteNames.setFocusable(false);
        jToggleButtonShowNoteNames.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonShowNoteNames.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonShowNoteNames.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonShowNoteNamesActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonShowNoteNames);

        buttonGroupToolbarTonnetzView.add(jToggleButtonShowNumbers);
        jToggleButtonShowNumbers.setText("SN");
        jToggleButtonShowNumbers.setToolTipText("Show Numbers");
        jToggleButtonShowNumbers.setEnabled(false);
        jToggleButtonShowNumbers.setFocusable(false);
        jToggleButtonShowNumbers.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonShowNumbers.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonShowNumbers.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonShowNumbersActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonShowNumbers);
        jToolBar.add(jSeparator2);

        jToggleButtonShowLines.setText("SL");
        jToggleButtonShowLines.setToolTipText("Show Lines between selceted chords in Diatonic Lattice View");
        jToggleButtonShowLines.setEnabled(false);
        jToggleButtonShowLines.setFocusable(false);
        jToggleButtonShowLines.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonShowLines.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonShowLines.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonShowLinesActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonShowLines);

        jToggleButtonPFP.setText("PFP");
        jToggleButtonPFP.setToolTipText("Display Pervasively Fluent Passages (PFPs) in Diatonic Lattice View");
        jToggleButtonPFP.setEnabled(false);
        jToggleButtonPFP.setFocusable(false);
        jToggleButtonPFP.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonPFP.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonPFP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonPFPActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonPFP);

        jLabelRotateLattice.setText("RL");
        jLabelRotateLattice.setEnabled(false);
        jToolBar.add(jLabelRotateLattice);

        jSpinnerRotateLattice.setEnabled(false);
        jSpinnerRotateLattice.setMaximumSize(new Dimension(40, 20));
        jSpinnerRotateLattice.setMinimumSize(new Dimension(40, 20));
        jSpinnerRotateLattice.setPreferredSize(new Dimension(40, 20));
        jSpinnerRotateLattice.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSpinnerRotateLatticeStateChanged(evt);
            }
        });
        jToolBar.add(jSpinnerRotateLattice);
        jToolBar.add(jSeparatorToolbar3);

        jButtonPromoteChords.setText("PC");
        // A tooltip that starts with "<html>" is rendered as HTML. That is what allows the "<br>"
        // line break in the Remove Chords tooltip; a closing tag is not required.
        jButtonPromoteChords.setToolTipText("<html>Promote selected chord(s) to the next layer. If no next layer exists, a new layer will be created.");
        // Promote, Insert Layer and Remove start disabled on both the toolbar and the Edit menu,
        // with the same tooltips. Any change to their enabled state or wording should be applied
        // to both copies.
        jButtonPromoteChords.setEnabled(false);
        jButtonPromoteChords.setFocusable(false);
        jButtonPromoteChords.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonPromoteChords.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonPromoteChords.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonPromoteChordsActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonPromoteChords);

        jButtonInsertLayer.setText("IL");
        jButtonInsertLayer.setToolTipText("<html>Promote selected chords to a new layer to be inserted before the next layer.");
        jButtonInsertLayer.setEnabled(false);
        jButtonInsertLayer.setFocusable(false);
        jButtonInsertLayer.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonInsertLayer.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonInsertLayer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonInsertLayerActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonInsertLayer);

        jButtonRemoveChords.setText("RC");
        jButtonRemoveChords.setToolTipText("<html>Remove selected chords. If a layer is selected, the entire layer will be removed. <br>First layer cannot be removed.");
        jButtonRemoveChords.setEnabled(false);
        jButtonRemoveChords.setFocusable(false);
        jButtonRemoveChords.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonRemoveChords.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonRemoveChords.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonRemoveChordsActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonRemoveChords);

        // The main toolbar sits at the left and the layers toolbar at the right. BorderLayout
        // gives each of them its preferred width.
        jPanelToolBars.add(jToolBar, BorderLayout.WEST);

        jToolBarShowHideLayers.setRollover(true);
        // Caps the layers toolbar at 200 pixels wide and lets it shrink to 66. Height is held at
        // 30 either way.
        jToolBarShowHideLayers.setMaximumSize(new Dimension(200, 30));
        jToolBarShowHideLayers.setMinimumSize(new Dimension(66, 30));

        jLabelShowHideLayers.setText("Show/Hide Layers");
        jToolBarShowHideLayers.add(jLabelShowHideLayers);
        jToolBarShowHideLayers.add(jSeparator4);

        // Only the layer 1 check box exists at construction. Layer numbering in the text and
        // tooltip starts at 1. It starts checked and disabled.
        jCheckBoxShowHideLayer1.setSelected(true);
        jCheckBoxShowHideLayer1.setText("1");
        jCheckBoxShowHideLayer1.setToolTipText("Show/Hide Layer 1");
        jCheckBoxShowHideLayer1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jCheckBoxShowHideLayer1.setEnabled(false);
        jCheckBoxShowHideLayer1.setFocusable(false);
        jCheckBoxShowHideLayer1.setHorizontalTextPosition(SwingConstants.RIGHT);
        jCheckBoxShowHideLayer1.setMargin(new Insets(5, 2, 5, 2));
        // Not opaque, so the toolbar's own background shows behind the check box.
        jCheckBoxShowHideLayer1.setOpaque(false);
        jCheckBoxShowHideLayer1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBarShowHideLayers.add(jCheckBoxShowHideLayer1);

        jPanelToolBars.add(jToolBarShowHideLayers, BorderLayout.EAST);

        jPanelRoot.add(jPanelToolBars, BorderLayout.NORTH);

        jPanelStatusBar.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        // In the SOUTH slot BorderLayout uses only the preferred height. The status bar is
        // therefore 120 pixels tall, and its width stretches with the window.
        jPanelStatusBar.setPreferredSize(new Dimension(849, 120));

        // Chord positions on the slider start at 1. Snapping to ticks with spacing 1 keeps the
        // value on whole chord numbers.
        jSliderChordNumber.setMinimum(1);
        jSliderChordNumber.setMinorTickSpacing(1);
        jSliderChordNumber.setPaintLabels(true);
        jSliderChordNumber.setPaintTicks(true);
        jSliderChordNumber.setSnapToTicks(true);
        jSliderChordNumber.setEnabled(false);
        jSliderChordNumber.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSliderChordNumberStateChanged(evt);
            }
        });

        jPanelChordInfo.setAlignmentX(0.0F);
        // Fixed 420 x 48 box. The children laid out along it have fixed widths of 1 + 105 + 189 +
        // 40 + 70 + 20 = 425 pixels and 48 height each. The status-bar layout gives the panel 426
        // x 50. Change a child width and these sizes and the 426 and 50 below must follow, or
        // BoxLayout squeezes or gaps the row.
        jPanelChordInfo.setMaximumSize(new Dimension(420, 48));
        jPanelChordInfo.setMinimumSize(new Dimension(420, 48));
        jPanelChordInfo.setPreferredSize(new Dimension(420, 48));
        jPanelChordInfo.setLayout(new BoxLayout(jPanelChordInfo, BoxLayout.LINE_AXIS));

        // A 1-pixel-wide empty label that acts as a fixed strut at the left of the chord-info row.
        // It counts toward the 425-pixel total.
        jLabelChordInfoSpacer.setMaximumSize(new Dimension(1, 48));
        jLabelChordInfoSpacer.setMinimumSize(new Dimension(1, 48));
        jLabelChordInfoSpacer.setPreferredSize(new Dimension(1, 48));
        jPanelChordInfo.add(jLabelChordInfoSpacer);

        jSpinnerChordNumber.setModel(new SpinnerChordNumberModel(0));
        jSpinnerChordNumber.setToolTipText("Navigate through chords");
        jSpinnerChordNumber.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jSpinnerChordNumber.setEnabled(false);
        jSpinnerChordNumber.setMaximumSize(new Dimension(105, 48));
        jSpinnerChordNumber.setMinimumSize(new Dimension(105, 48));
        jSpinnerChordNumber.setPreferredSize(new Dimension(105, 48));
        jSpinnerChordNumber.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSpinnerChordNumberStateChanged(evt);
            }
        });
        jPanelChordInfo.add(jSpinnerChordNumber);

        jToggleButtonTTMeasureBeatNo.setToolTipText("Measure #/Beat # or Tick Time");
        jToggleButtonTTMeasureBeatNo.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // With the content area unfilled but the component opaque, Swing paints the background as
        // a flat fill from the background color. It does not paint the look-and-feel button face,
        // so background colors set on this toggle show as-is.
        jToggleButtonTTMeasureBeatNo.setContentAreaFilled(false);
        jToggleButtonTTMeasureBeatNo.setFocusable(false);
        jToggleButtonTTMeasureBeatNo.setMaximumSize(new Dimension(159, 48));
        jToggleButtonTTMeasureBeatNo.setMinimumSize(new Dimension(159, 48));
        jToggleButtonTTMeasureBeatNo.setOpaque(true);
        jToggleButtonTTMeasureBeatNo.setPreferredSize(new Dimension(159, 48));
        jToggleButtonTTMeasureBeatNo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonTTMeasureBeatNoActionPerformed(evt);
            }
        });
        jPanelChordInfo.add(jToggleButtonTTMeasureBeatNo);

        jLabelKey.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelKey.setToolTipText("Key");
        jLabelKey.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabelKey.setMaximumSize(new Dimension(40, 48));
        jLabelKey.setMinimumSize(new Dimension(40, 48));
        // Opaque so that a background color set on the key label is actually painted. A non-opaque
        // JLabel does not draw its background.
        jLabelKey.setOpaque(true);
        jLabelKey.setPreferredSize(new Dimension(40, 48));
        jPanelChordInfo.add(jLabelKey);

        jToggleButtonRomanNumeralFunctionBass.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jToggleButtonRomanNumeralFunctionBass.setToolTipText("Roman Numeral, Function Bass, or Pop Chord");
        jToggleButtonRomanNumeralFunctionBass.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Same unfilled-but-opaque pairing as the measure/beat toggle, so a background color shows
        // as a plain fill.
        jToggleButtonRomanNumeralFunctionBass.setContentAreaFilled(false);
        jToggleButtonRomanNumeralFunctionBass.setFocusPainted(false);
        jToggleButtonRomanNumeralFunctionBass.setMaximumSize(new Dimension(100, 48));
        jToggleButtonRomanNumeralFunctionBass.setMinimumSize(new Dimension(100, 48));
        jToggleButtonRomanNumeralFunctionBass.setOpaque(true);
        jToggleButtonRomanNumeralFunctionBass.setPreferredSize(new Dimension(100, 48));
        jToggleButtonRomanNumeralFunctionBass.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonRomanNumeralFunctionBassActionPerformed(evt);
            }
        });
        jPanelChordInfo.add(jToggleButtonRomanNumeralFunctionBass);

        jTextAreaFiguredBass.setBackground(new Color(240, 240, 240));
        jTextAreaFiguredBass.setColumns(1);
        jTextAreaFiguredBass.setEditable(false);
        jTextAreaFiguredBass.setFont(new Font("Arial", 1, 11)); // NOI18N
        jTextAreaFiguredBass.setRows(1);
        jTextAreaFiguredBass.setToolTipText("Figured Bass");
        jTextAreaFiguredBass.setAutoscrolls(false);
        jTextAreaFiguredBass.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Black text is kept if the area is ever disabled; it is non-editable and non-focusable,
        // so it is display-only.
        jTextAreaFiguredBass.setDisabledTextColor(new Color(0, 0, 0));
        jTextAreaFiguredBass.setFocusable(false);
        jTextAreaFiguredBass.setMargin(new Insets(0, 0, 0, 0));
        // The fixed 20 x 48 size overrides the 1-column, 1-row preferred size the text area would
        // otherwise compute.
        jTextAreaFiguredBass.setMaximumSize(new Dimension(20, 48));
        jTextAreaFiguredBass.setMinimumSize(new Dimension(20, 48));
        jTextAreaFiguredBass.setPreferredSize(new Dimension(20, 48));
        jTextAreaFiguredBass.setRequestFocusEnabled(false);
        jPanelChordInfo.add(jTextAreaFiguredBass);

        jButtonSelectChord.setIcon(new ImageIcon(getClass().getResource("/Solvalor/gui/SelectChord.gif"))); // NOI18N
        jButtonSelectChord.setToolTipText("Select a chord");
        jButtonSelectChord.setEnabled(false);
        jButtonSelectChord.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonSelectChordActionPerformed(evt);
            }
        });

        jToggleButtonSelectRange.setIcon(new ImageIcon(getClass().getResource("/Solvalor/gui/SelectChordRange.gif"))); // NOI18N
        jToggleButtonSelectRange.setToolTipText("Select Chord Range");
        jToggleButtonSelectRange.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jToggleButtonSelectRange.setEnabled(false);
        jToggleButtonSelectRange.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonSelectRangeActionPerformed(evt);
            }
        });

        jButtonRemoveSelection.setIcon(new ImageIcon(getClass().getResource("/Solvalor/gui/UnselectChord.GIF"))); // NOI18N
        jButtonRemoveSelection.setToolTipText("Unselect Chord(s)");
        jButtonRemoveSelection.setEnabled(false);
        jButtonRemoveSelection.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonRemoveSelectionActionPerformed(evt);
            }
        });

        // The preferred size only matters until the status-bar layout below takes over. That
        // layout lets this pane grow to absorb spare width and height.
        jScrollPaneChords.setPreferredSize(new Dimension(1000, 130));

        jListChords.setToolTipText("Selected chords to display");
        jListChords.setEnabled(false);
        jListChords.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                jListChordsValueChanged(evt);
            }
        });
        jScrollPaneChords.setViewportView(jListChords);

        jButtonPlay.setText("\u25ba\u25cf");
        jButtonPlay.setToolTipText("Play Current Chord (F9)");
        jButtonPlay.setEnabled(false);
        jButtonPlay.setMargin(new Insets(2, 2, 2, 2));
        jButtonPlay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonPlayActionPerformed(evt);
            }
        });

        GroupLayout jPanelStatusBarLayout = new GroupLayout(jPanelStatusBar);
        jPanelStatusBar.setLayout(jPanelStatusBarLayout);
        // Horizontally, the chord-info panel is fixed at 426. Play and Select Chord share one
        // column, then come Select Range and Unselect, a 14-pixel gap, and the chord list, which
        // starts at 268 and takes all extra width. The slider spans the full width beneath them.
        jPanelStatusBarLayout.setHorizontalGroup(
            jPanelStatusBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanelStatusBarLayout.createSequentialGroup()
                .addComponent(jPanelChordInfo, GroupLayout.PREFERRED_SIZE, 426, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelStatusBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonPlay, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonSelectChord, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jToggleButtonSelectRange, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonRemoveSelection, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                .addGap(14, 14, 14)
                .addComponent(jScrollPaneChords, GroupLayout.DEFAULT_SIZE, 268, Short.MAX_VALUE))
            .addComponent(jSliderChordNumber, GroupLayout.DEFAULT_SIZE, 843, Short.MAX_VALUE)
        );
        // Vertically, the slider sits on top at its preferred height. Below it the selection
        // buttons are stacked with Play under them, the chord list grows to fill the remaining
        // height (at least 77), and the chord-info panel stays at 50.
        jPanelStatusBarLayout.setVerticalGroup(
            jPanelStatusBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelStatusBarLayout.createSequentialGroup()
                .addComponent(jSliderChordNumber, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelStatusBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelStatusBarLayout.createSequentialGroup()
                        .addGroup(jPanelStatusBarLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jButtonSelectChord, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jToggleButtonSelectRange, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButtonRemoveSelection, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonPlay, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addComponent(jScrollPaneChords, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
                    .addComponent(jPanelChordInfo, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)))
        );

        jPanelRoot.add(jPanelStatusBar, BorderLayout.SOUTH);

        // Resizes of the graph area are reported separately from resizes of the whole frame at
        // formComponentResized. A change to the toolbars or status bar can resize one without the
        // other.
        jScrollPanejGraph.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                jScrollPanejGraphComponentResized(evt);
            }
        });
        // The graph scroll pane takes all space left between the toolbars and the status bar, so
        // window resizing changes only its size.
        jPanelRoot.add(jScrollPanejGraph, BorderLayout.CENTER);

        // JFrame's content pane uses BorderLayout by default, so the root panel in CENTER fills
        // it.
        getContentPane().add(jPanelRoot, BorderLayout.CENTER);

        // Menu-bar mnemonics are F, E, V, T, D, A, P, H, and each letter is used once. A new
        // top-level menu needs an unused letter, or Alt+letter reaches only one of the menus.
        jMenuFile.setMnemonic('F');
        jMenuFile.setText("File");
        jMenuFile.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuFileActionPerformed(evt);
            }
        });

        jMenuItemOpen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
        jMenuItemOpen.setMnemonic('O');
        jMenuItemOpen.setText("Open...");
        jMenuItemOpen.setToolTipText("Open music file");
        jMenuItemOpen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemOpenActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemOpen);

        jMenuItemOpenTRX.setMnemonic('T');
        jMenuItemOpenTRX.setText("Open Tone Row Analysis...");
        jMenuItemOpenTRX.setToolTipText("Open Tone Row Analysi (.trx)");
        jMenuItemOpenTRX.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemOpenTRXActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemOpenTRX);

        jMenuItemSaveMXL.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        jMenuItemSaveMXL.setMnemonic('S');
        jMenuItemSaveMXL.setText("Save as...");
        jMenuItemSaveMXL.setToolTipText("Save as MusicXML (.mxl)");
        jMenuItemSaveMXL.setEnabled(false);
        jMenuItemSaveMXL.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemSaveMXLActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemSaveMXL);

        jMenuItemExportSeq.setMnemonic('E');
        jMenuItemExportSeq.setToolTipText("Export as .seq File");
        // Sets the item text through setLabel, which has the same effect as setText.
        jMenuItemExportSeq.setLabel("Export .seq File...");
        jMenuItemExportSeq.setEnabled(false);
        jMenuItemExportSeq.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemExportSeqActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemExportSeq);
        jMenuFile.add(jSeparatorFile);

        jMenuItemExit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK));
        jMenuItemExit.setMnemonic('X');
        jMenuItemExit.setText("Exit");
        jMenuItemExit.setToolTipText("Exit Solvalor");
        jMenuItemExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemExitActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemExit);

        jMenuBar.add(jMenuFile);

        jMenuEdit.setMnemonic('E');
        jMenuEdit.setText("Edit");
        jMenuEdit.setToolTipText("");
        jMenuEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuEditActionPerformed(evt);
            }
        });

        jMenuItemPromoteChords.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
        jMenuItemPromoteChords.setMnemonic('P');
        jMenuItemPromoteChords.setText("Promote Chord(s)");
        jMenuItemPromoteChords.setToolTipText("<html>Promote selected chord(s) to the next layer. If no next layer exists, a new layer will be created.");
        jMenuItemPromoteChords.setEnabled(false);
        jMenuItemPromoteChords.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemPromoteChordsActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemPromoteChords);

        jMenuItemInsertLayer.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
        jMenuItemInsertLayer.setMnemonic('I');
        jMenuItemInsertLayer.setText("Insert Layer");
        jMenuItemInsertLayer.setToolTipText("<html>Promote selected chords to a new layer to be inserted before the next layer.");
        jMenuItemInsertLayer.setEnabled(false);
        jMenuItemInsertLayer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemInsertLayerActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemInsertLayer);

        jMenuItemRemoveChords.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
        jMenuItemRemoveChords.setMnemonic('R');
        jMenuItemRemoveChords.setText("Remove Chords");
        jMenuItemRemoveChords.setToolTipText("<html>Remove selected chords. If a layer is selected, the entire layer will be removed. <br>First layer cannot be removed.");
        jMenuItemRemoveChords.setEnabled(false);
        jMenuItemRemoveChords.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonRemoveChordsActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemRemoveChords);
        jMenuEdit.add(jSeparator3);

        jMenuItemUpdateKeyInfo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_MASK));
        jMenuItemUpdateKeyInfo.setMnemonic('U');
        jMenuItemUpdateKeyInfo.setText("Update Key Info...");
        jMenuItemUpdateKeyInfo.setToolTipText("Correct tonal analysis of chords depends on correct information about the key in which each chord is to be interpreted.  Before any analysis is done, the user should use this tool to supply all changes of key, no matter how brief (including secondary dominants).   Once key information is supplied, the program will update chord symbols and the diatonic lattice.  Since changes to key information significantly affect the program's interpretation of the music,  this tool should be used first, before any other analysis is performed.");
        jMenuItemUpdateKeyInfo.setEnabled(false);
        jMenuItemUpdateKeyInfo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemUpdateKeyInfoActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemUpdateKeyInfo);

        jMenuBar.add(jMenuEdit);

        // Mnemonics inside View are P, C, T, L, F, M, N, D, Z, and each is used once. They only
        // need to be unique within this menu, so 'C' here does not clash with 'C' elsewhere.
        jMenuView.setMnemonic('V');
        jMenuView.setText("View");
        jMenuView.setToolTipText("");

        jRadioButtonMenuItemPitchTime.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_1, InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemPitchTime);
        jRadioButtonMenuItemPitchTime.setMnemonic('P');
        jRadioButtonMenuItemPitchTime.setSelected(true);
        jRadioButtonMenuItemPitchTime.setText("Pitch/Time Graph");
        jRadioButtonMenuItemPitchTime.setToolTipText("Pitch/Time Graph View");
        jRadioButtonMenuItemPitchTime.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemPitchTimeActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemPitchTime);

        jRadioButtonMenuItemPitchClassTime.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_2, InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemPitchClassTime);
        jRadioButtonMenuItemPitchClassTime.setMnemonic('C');
        jRadioButtonMenuItemPitchClassTime.setText("Pitch-Class/Time Graph");
        jRadioButtonMenuItemPitchClassTime.setToolTipText("Pitch-Class/Time Graph View");
        jRadioButtonMenuItemPitchClassTime.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemPitchClassTimeActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemPitchClassTime);

        // ActionEvent.CTRL_MASK has the same value as InputEvent.CTRL_MASK, so this is the same
        // Ctrl modifier used by the other accelerators.
        jRadioButtonMenuItemTonnetz.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_3, ActionEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemTonnetz);
        jRadioButtonMenuItemTonnetz.setMnemonic('T');
        jRadioButtonMenuItemTonnetz.setText("Tonnetz (Tonal Network)");
        jRadioButtonMenuItemTonnetz.setToolTipText("Tonnetz View");
        jRadioButtonMenuItemTonnetz.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemTonnetzActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemTonnetz);

        jRadioButtonMenuItemDiatonicLattice.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_4, InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemDiatonicLattice);
        jRadioButtonMenuItemDiatonicLattice.setMnemonic('L');
        jRadioButtonMenuItemDiatonicLattice.setText("Diatonic Lattice");
        jRadioButtonMenuItemDiatonicLattice.setToolTipText("Diatonic Lattice (Prolongational Tree) View");
        jRadioButtonMenuItemDiatonicLattice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemDiatonicLatticeActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemDiatonicLattice);

        jRadioButtonMenuItemFPSView.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_5, ActionEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemFPSView);
        jRadioButtonMenuItemFPSView.setMnemonic('F');
        jRadioButtonMenuItemFPSView.setText("Filtered Point-Symmetry View");
        jRadioButtonMenuItemFPSView.setToolTipText("Filtered Point-Symmetry View");
        jRadioButtonMenuItemFPSView.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemFPSViewActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemFPSView);
        jMenuView.add(jSeparator5);

        jRadioButtonMenuItemShowNoteNames.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
        buttonGroupTonnetzView.add(jRadioButtonMenuItemShowNoteNames);
        jRadioButtonMenuItemShowNoteNames.setMnemonic('M');
        jRadioButtonMenuItemShowNoteNames.setSelected(true);
        jRadioButtonMenuItemShowNoteNames.setText("Show Note Names");
        jRadioButtonMenuItemShowNoteNames.setToolTipText("Show Note Names");
        jRadioButtonMenuItemShowNoteNames.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemShowNoteNamesActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemShowNoteNames);

        jRadioButtonMenuItemShowNumbers.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
        buttonGroupTonnetzView.add(jRadioButtonMenuItemShowNumbers);
        jRadioButtonMenuItemShowNumbers.setMnemonic('N');
        jRadioButtonMenuItemShowNumbers.setText("Show Numbers");
        jRadioButtonMenuItemShowNumbers.setToolTipText("Show Tonnetz Coordinates");
        jRadioButtonMenuItemShowNumbers.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemShowNumbersActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemShowNumbers);
        jMenuView.add(jSeparatorView1);

        jMenuDisplayChordAnalysis.setMnemonic('D');
        jMenuDisplayChordAnalysis.setText("Display Chord Analysis");

        // Ctrl+R and Ctrl+F belong to the analysis check boxes. Ctrl+Shift+R is Remove Chords, so
        // the Shift variants must stay distinct from these.
        jCheckBoxMenuItemRomanNumeral.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
        jCheckBoxMenuItemRomanNumeral.setMnemonic('R');
        jCheckBoxMenuItemRomanNumeral.setText("Roman-Numeral Analysis");
        jCheckBoxMenuItemRomanNumeral.setToolTipText("Display Roman-Numeral Analysis");
        jCheckBoxMenuItemRomanNumeral.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBoxMenuItemRomanNumeralActionPerformed(evt);
            }
        });
        jMenuDisplayChordAnalysis.add(jCheckBoxMenuItemRomanNumeral);

        jCheckBoxMenuItemFunctionBass.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
        jCheckBoxMenuItemFunctionBass.setMnemonic('F');
        jCheckBoxMenuItemFunctionBass.setText("Function-Bass Analysis");
        jCheckBoxMenuItemFunctionBass.setToolTipText("Display Function-Bass Analysis");
        jCheckBoxMenuItemFunctionBass.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBoxMenuItemFunctionBassActionPerformed(evt);
            }
        });
        jMenuDisplayChordAnalysis.add(jCheckBoxMenuItemFunctionBass);

        jMenuView.add(jMenuDisplayChordAnalysis);
        jMenuView.add(jSeparatorView2);

        jMenuZoom.setMnemonic('Z');
        jMenuZoom.setText("Zoom");
        jMenuZoom.setToolTipText("Change Zoom");

        buttonGroupZoom.add(jRadioButtonMenuItemZoom200);
        jRadioButtonMenuItemZoom200.setText("200%");
        jRadioButtonMenuItemZoom200.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemZoom200ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom200);

        buttonGroupZoom.add(jRadioButtonMenuItemZoom150);
        jRadioButtonMenuItemZoom150.setText("150%");
        jRadioButtonMenuItemZoom150.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemZoom150ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom150);

        buttonGroupZoom.add(jRadioButtonMenuItemZoom125);
        jRadioButtonMenuItemZoom125.setText("125%");
        jRadioButtonMenuItemZoom125.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemZoom125ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom125);

        // Ctrl+0 selects 100%. The item's mnemonic is the digit '1', not a letter.
        jRadioButtonMenuItemZoom100.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_0, ActionEvent.CTRL_MASK));
        buttonGroupZoom.add(jRadioButtonMenuItemZoom100);
        jRadioButtonMenuItemZoom100.setMnemonic('1');
        jRadioButtonMenuItemZoom100.setSelected(true);
        jRadioButtonMenuItemZoom100.setText("100%");
        jRadioButtonMenuItemZoom100.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemZoom100ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom100);

        buttonGroupZoom.add(jRadioButtonMenuItemZoom50);
        jRadioButtonMenuItemZoom50.setText("50%");
        jRadioButtonMenuItemZoom50.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemZoom50ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom50);

        // Ctrl+minus selects the custom zoom entry.
        jRadioButtonMenuItemZoomCustom.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, InputEvent.CTRL_MASK));
        buttonGroupZoom.add(jRadioButtonMenuItemZoomCustom);
        jRadioButtonMenuItemZoomCustom.setMnemonic('C');
        jRadioButtonMenuItemZoomCustom.setText("Custom");
        jRadioButtonMenuItemZoomCustom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonMenuItemZoomCustomActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoomCustom);

        jMenuView.add(jMenuZoom);

        jMenuBar.add(jMenuView);

        jMenuTonnetzViewContextual.setMnemonic('T');
        jMenuTonnetzViewContextual.setText("Tonnetz");
        // A JMenu is an AbstractButton, so it can join a ButtonGroup. Here it shares
        // buttonGroupTonnetzView with the Show Note Names and Show Numbers items, and selecting
        // any one member clears the others.
        buttonGroupTonnetzView.add(jMenuTonnetzViewContextual);
        jMenuTonnetzViewContextual.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuTonnetzViewContextualActionPerformed(evt);
            }
        });
        jMenuBar.add(jMenuTonnetzViewContextual);

        jMenuDiatonicLatticeViewContextual.setMnemonic('D');
        jMenuDiatonicLatticeViewContextual.setText("Diatonic Lattice");

        jCheckBoxMenuItemShowLines.setText("Show Lines");
        jCheckBoxMenuItemShowLines.setToolTipText("Show Lines between selceted chords in Diatonic Lattice View");
        jCheckBoxMenuItemShowLines.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBoxMenuItemShowLinesActionPerformed(evt);
            }
        });
        jMenuDiatonicLatticeViewContextual.add(jCheckBoxMenuItemShowLines);

        jCheckBoxMenuItemShowPFP.setText("Show PFPs...");
        jCheckBoxMenuItemShowPFP.setToolTipText("Display Pervasive Fluent Passages (PFPs) in Diatonic Lattice View");
        jCheckBoxMenuItemShowPFP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBoxMenuItemShowPFPActionPerformed(evt);
            }
        });
        jMenuDiatonicLatticeViewContextual.add(jCheckBoxMenuItemShowPFP);

        jMenuItemRotateLattice.setText("Rotate Lattice");
        jMenuItemRotateLattice.setToolTipText("Rotate Lattice by specified number of steps in Diatonic Lattice View");
        jMenuItemRotateLattice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemRotateLatticeActionPerformed(evt);
            }
        });
        jMenuDiatonicLatticeViewContextual.add(jMenuItemRotateLattice);

        jMenuBar.add(jMenuDiatonicLatticeViewContextual);

        jMenuAnalysis.setMnemonic('A');
        jMenuAnalysis.setText("Analysis");

        jMenuItemAnalyzeNoteSet.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
        jMenuItemAnalyzeNoteSet.setMnemonic('A');
        jMenuItemAnalyzeNoteSet.setText("Analyze/Compare Pitch-Class Set(s)...");
        jMenuItemAnalyzeNoteSet.setToolTipText("<html>Analyze selected notes as a pitch-class set,<br> or compare selected pitch-class sets (groups of notes)</html>");
        jMenuItemAnalyzeNoteSet.setEnabled(false);
        jMenuItemAnalyzeNoteSet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemAnalyzeNoteSetActionPerformed(evt);
            }
        });
        jMenuAnalysis.add(jMenuItemAnalyzeNoteSet);

        jMenuItemToneRowAnalysis.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
        jMenuItemToneRowAnalysis.setMnemonic('T');
        jMenuItemToneRowAnalysis.setText("Tone Row Analysis...");
        jMenuItemToneRowAnalysis.setToolTipText("Create a matrix for tone-row analysis");
        jMenuItemToneRowAnalysis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemToneRowAnalysisActionPerformed(evt);
            }
        });
        jMenuAnalysis.add(jMenuItemToneRowAnalysis);

        jMenuBar.add(jMenuAnalysis);

        jMenuPlay.setMnemonic('P');
        jMenuPlay.setText("Play");
        jMenuPlay.setToolTipText("Play");

        // A modifier value of 0 binds the plain F9 key. The Play button's tooltip names F9, but
        // the binding lives on this menu item, not on the button.
        jMenuItemPlayCurrentChord.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0));
        jMenuItemPlayCurrentChord.setMnemonic('C');
        jMenuItemPlayCurrentChord.setText("Play Current Chord");
        jMenuItemPlayCurrentChord.setToolTipText("Play Current Chord");
        jMenuItemPlayCurrentChord.setEnabled(false);
        jMenuItemPlayCurrentChord.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemPlayCurrentChordActionPerformed(evt);
            }
        });
        jMenuPlay.add(jMenuItemPlayCurrentChord);

        jMenuBar.add(jMenuPlay);

        jMenuHelp.setMnemonic('H');
        jMenuHelp.setText("Help");

        // Plain F1 with no modifier opens usage help.
        jMenuItemUsage.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        jMenuItemUsage.setMnemonic('U');
        jMenuItemUsage.setText("Usage...");
        jMenuItemUsage.setToolTipText("Show usage instructions");
        jMenuItemUsage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemUsageActionPerformed(evt);
            }
        });
        jMenuHelp.add(jMenuItemUsage);

        jMenuItemAbout.setMnemonic('A');
        jMenuItemAbout.setText("About...");
        jMenuItemAbout.setToolTipText("Show program information");
        jMenuItemAbout.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemAboutActionPerformed(evt);
            }
        });
        jMenuHelp.add(jMenuItemAbout);

        jMenuBar.add(jMenuHelp);

        // The menu bar is placed above the content pane, not inside jPanelRoot.
        setJMenuBar(jMenuBar);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers an 865 x 652 frame on the primary screen. Integer division drops odd halves. On
        // a 1920 x 1080 screen the frame lands at x = (1920-865)/2 = 527, y = (1080-652)/2 = 214.
        // A screen narrower than 865 pixels gives a negative x, which puts the left edge off
        // screen.
        setBounds((screenSize.width-865)/2, (screenSize.height-652)/2, 865, 652);
    }
    // End of variables declaration//GEN-END:variables

	
	
	
	private void jRadioButtonMenuItemPitchTimeActionPerformed(
			java.awt.event.ActionEvent evt) {
		
		jScrollPanejGraph.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jScrollPanejGraph.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		
		setMenuToolbarButtonsEnabled( PITCH_TIME_GRAPH_VIEW_MENU );		
		if (!hasViewBeenUsed( PITCH_TIME_GRAPH_VIEW_MENU )){
			
			startProgressDialog("Setting Up Pitch Time Graph View...", "Progress", 100);
			
			ChangeViewThread cvt = new ChangeViewThread( PITCH_TIME_GRAPH_VIEW_MENU );
			cvt.start();
			
		}else{
			if (m_bPitchTimeViewNeedsRefreshing){
				
				resizePitchTimeGraphView();
				updatePitchTimeGraphView();
				
				m_bPitchTimeViewNeedsRefreshing = false;
			}
			
			jScrollPanejGraph.setViewportView(m_jgPitchTimeGraph);
			m_jgPitchTimeGraph.refresh();
		}
		
	}
	
	
	
	/**
	 * Sets up a view for the first time in the background while the progress dialog is shown.
	 */
	public class ChangeViewThread extends java.lang.Thread{
		
		int m_iView = 0;
		
		public ChangeViewThread( int iView ){
			m_iView = iView;
		}
		
		public void run(){
						
			// Case 1 does not call setViewBeenUsed here. Cases 0 and 3 do, because the start-up,
			// the pitch time and the diatonic lattice handlers do not mark the view after starting
			// this thread.
			m_bChangeViewThreadActive = true;
			
			switch (m_iView){
			
			case PITCH_TIME_GRAPH_VIEW_MENU: //PitchTime
				// The dialog was started with 100 units; these two steps add 5 and 10, so 15 of
				// the 100 are reported here.
				getProgressDialog().addWorkDone(5);
				initializePitchTimeGraphJGraph();
				
				getProgressDialog().addWorkDone(10);
				setViewBeenUsed(PITCH_TIME_GRAPH_VIEW_MENU);
				jScrollPanejGraph.setViewportView( m_jgPitchTimeGraph );
				m_jgPitchTimeGraph.refresh();
				break;
				
			case PITCH_CLASS_TIME_GRAPH_VIEW_MENU: //Pitch Class Time
				getProgressDialog().addWorkDone(5);
				initializePitchClassTimeGraphJGraph();
				
				getProgressDialog().addWorkDone(10);
				jScrollPanejGraph.setViewportView( m_jgPitchClassTimeGraph );
				m_jgPitchClassTimeGraph.refresh();
				break;
							
			case DIATONIC_LATTICE_VIEW_MENU: //Diatonic Lattice
				getProgressDialog().addWorkDone(5);
				initializeDiatonicLattice();
				
				getProgressDialog().addWorkDone(10);
				jScrollPanejGraph.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				jScrollPanejGraph.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				setViewBeenUsed(DIATONIC_LATTICE_VIEW_MENU);
				System.out.println(m_jgDiatonicLattice);
				jScrollPanejGraph.setViewportView( m_jgDiatonicLattice );
				m_jgDiatonicLattice.refresh();
				break;
			}
						
			m_bChangeViewThreadActive = false;
			
		}
		
	}
		
		
	
	private void jRadioButtonMenuItemPitchClassTimeActionPerformed(
			java.awt.event.ActionEvent evt) {
		
		jScrollPanejGraph.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jScrollPanejGraph.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		
		setMenuToolbarButtonsEnabled( PITCH_CLASS_TIME_GRAPH_VIEW_MENU );
		if (!hasViewBeenUsed( PITCH_CLASS_TIME_GRAPH_VIEW_MENU )){
			
			startProgressDialog("Setting Up Pitch-Class Time Graph View...", "Progress", 100);
			
			ChangeViewThread cvt = new ChangeViewThread( PITCH_CLASS_TIME_GRAPH_VIEW_MENU );
			cvt.start();
			
			
		}else{
				if (m_bPitchClassTimeViewNeedsRefreshing){
				
					resizePitchClassTimeGraphView();
					initializePitchClassTimeGraphView();
					
					m_bPitchClassTimeViewNeedsRefreshing = false;
				}

				jScrollPanejGraph.setViewportView(m_jgPitchClassTimeGraph);
				m_jgPitchClassTimeGraph.refresh();
		}
		
		// This runs even when the view is still being built on ChangeViewThread, so a second click
		// takes the refresh branch.
		setViewBeenUsed( PITCH_CLASS_TIME_GRAPH_VIEW_MENU );

	}
	
	
	private void jRadioButtonMenuItemTonnetzActionPerformed(java.awt.event.ActionEvent evt) {
			
		setMenuToolbarButtonsEnabled( TONNETZ_VIEW_MENU );
		
		// The Tonnetz is built on the event thread with no progress dialog, and it is redrawn on
		// every visit.
		if (!hasViewBeenUsed( TONNETZ_VIEW_MENU )) initializeTonnetzJGraph();
		redrawTonnetzJGraph();
		
		if (m_sequence != null) {
			// Called directly with a null event to reapply the current slider chord, so that
			// handler must not read its argument.
			jSliderChordNumberStateChanged(null);
		}
		
		setViewBeenUsed( TONNETZ_VIEW_MENU );
		
		jScrollPanejGraph.setViewportView(m_jgTonnetz);
		
	}
	
	
	private void jRadioButtonMenuItemDiatonicLatticeActionPerformed(java.awt.event.ActionEvent evt) {
		
		setMenuToolbarButtonsEnabled( DIATONIC_LATTICE_VIEW_MENU );
		
		// With no sequence loaded, the lattice is set up synchronously and marked used. The
		// background thread is used only for the first build with a sequence.
		if (m_sequence == null) {
			setUpDiatonicLatticeJGraph();
			setViewBeenUsed( DIATONIC_LATTICE_VIEW_MENU );
			
			jScrollPanejGraph.setViewportView(m_jgDiatonicLattice);
			m_jgDiatonicLattice.refresh();
			
		}else if (!hasViewBeenUsed( DIATONIC_LATTICE_VIEW_MENU )){
			
			startProgressDialog("Setting Up Diatonic Lattice Graph...", "Progress", 100);
			ChangeViewThread cvt = new ChangeViewThread( DIATONIC_LATTICE_VIEW_MENU );
			cvt.start();
			
			
			
		}else{
			jScrollPanejGraph.setViewportView(m_jgDiatonicLattice);
			m_jgDiatonicLattice.refresh();
		}
	}
	
	private void jCheckBoxMenuItemRomanNumeralActionPerformed(java.awt.event.ActionEvent evt) {
		
		if (jCheckBoxMenuItemRomanNumeral.isSelected()){
			setMenuToolbarButtonsEnabled(ROMAN_NUMERAL_ANALYSIS);
		}else{
			setMenuToolbarButtonsDisabled(ROMAN_NUMERAL_ANALYSIS);
		}

		// The toggle handler switches the chord symbol from jToggleButtonRomanNumerals's selection.
		jToggleButtonRomanNumeralsActionPerformed(evt);
	}

	private void jCheckBoxMenuItemFunctionBassActionPerformed(java.awt.event.ActionEvent evt) {
				
		if (jCheckBoxMenuItemFunctionBass.isSelected()){
			setMenuToolbarButtonsEnabled(FUNCTION_BASS_ANALYSIS);
		}else{
			setMenuToolbarButtonsDisabled(FUNCTION_BASS_ANALYSIS);
		}

		// The toggle handler switches the chord symbol from jToggleButtonFunctionBass's selection.
		jToggleButtonFunctionBassActionPerformed(evt);
	}
	
	private void jToggleButtonRomanNumeralsActionPerformed(java.awt.event.ActionEvent evt) {
		
		if (jToggleButtonRomanNumerals.isSelected()){
			
			setMenuToolbarButtonsEnabled(ROMAN_NUMERAL_ANALYSIS);
			m_iChordSymbolState = ROMAN_NUMERAL_CHORD_SYMBOL;
			// The slider is 1-based and the label takes a 0-based index, so slider value 1 shows
			// chord 0.
			int iSliderValue = jSliderChordNumber.getValue();
			updateLabelChordTime(iSliderValue - 1);
		
		}else{
			
			setMenuToolbarButtonsDisabled(ROMAN_NUMERAL_ANALYSIS);
		}
		
		
	}
	
	private void jToggleButtonFunctionBassActionPerformed(java.awt.event.ActionEvent evt) {
		
		if (jToggleButtonFunctionBass.isSelected()){
			
			setMenuToolbarButtonsEnabled(FUNCTION_BASS_ANALYSIS);
			m_iChordSymbolState = FUNCTION_BASS_CHORD_SYMBOL;
			int iSliderValue = jSliderChordNumber.getValue();
			updateLabelChordTime(iSliderValue - 1);
		
		}else{
			setMenuToolbarButtonsDisabled(FUNCTION_BASS_ANALYSIS);
		}
		
		
	}

	
	private void jToggleButtonPitchTimeGraphViewActionPerformed(
			java.awt.event.ActionEvent evt) {
		
		setMenuToolbarButtonsEnabled(PITCH_TIME_GRAPH_VIEW_MENU);
		
		jRadioButtonMenuItemPitchTimeActionPerformed(evt);
		
	}
	
	private void jToggleButtonPitchClassTimeGraphViewActionPerformed(
			java.awt.event.ActionEvent evt) {
		
		setMenuToolbarButtonsEnabled(PITCH_CLASS_TIME_GRAPH_VIEW_MENU);
		
		jRadioButtonMenuItemPitchClassTimeActionPerformed(evt);
		
	}
	
	private void jToggleButtonTonnetzViewActionPerformed(
			java.awt.event.ActionEvent evt) {
		
		setMenuToolbarButtonsEnabled(TONNETZ_VIEW_MENU);
		
		jRadioButtonMenuItemTonnetzActionPerformed(evt);
		
	}
	
	private void jToggleButtonDiatonicLatticeViewActionPerformed(
			java.awt.event.ActionEvent evt) {
		
		setMenuToolbarButtonsEnabled(DIATONIC_LATTICE_VIEW_MENU);
		
		jRadioButtonMenuItemDiatonicLatticeActionPerformed(evt);
	}
	
	private void jToggleButtonShowLinesActionPerformed(java.awt.event.ActionEvent evt) {
		
		if (jToggleButtonShowLines.isSelected()==false) {
			
			setMenuToolbarButtonsDisabled(SHOW_LINES);
			
			
			// Turning lines off removes every recorded edge from the lattice, then empties the
			// list so the next drawing starts from nothing. This needs the lattice graph to exist
			// already.
			m_jgDiatonicLattice.getGraphLayoutCache().remove(m_vDiatonicLatticeLines.toArray());
			m_vDiatonicLatticeLines.clear();
			
		}else{
			
			setMenuToolbarButtonsEnabled(SHOW_LINES);
			
			// Lines need a chosen passage. Without one, the lines toggle is reverted and the PFP
			// toggle is switched on and run, which opens the selection dialog.
			if ((m_jDialogShowPFPs == null) || (m_jDialogShowPFPs.getSelectedPFPChordSpan() == null)){
				JOptionPane.showMessageDialog(this,
						"Please select a Pervasively Fluent Passage before Showing Lines.",
						"Attention", JOptionPane.WARNING_MESSAGE);
				
				setMenuToolbarButtonsDisabled(SHOW_LINES);
				setMenuToolbarButtonsEnabled(SHOW_PFPS);
				jToggleButtonPFPActionPerformed(evt);
				return;
			}
			
			drawPFPLines();
		
		}
		
	}


	
	private void jToggleButtonShowNoteNamesActionPerformed(java.awt.event.ActionEvent evt) {
		
		setMenuToolbarButtonsEnabled(SHOW_NOTE_NAMES);
				
		// Tonnetz cells are relabelled in place. The lattice has all of its cells rebuilt, and the
		// FPS ring is re-initialized.
		if (getCurrentView() == TONNETZ_VIEW_MENU){
			
			CellView rgcellView[] = m_jgTonnetz.getGraphLayoutCache().getCellViews();
			Object rgcells[]      = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
			for (int i=0;i < rgcells.length;i++){
				if (rgcells[i] instanceof TonnetzCoordinateGraphCell){
					TonnetzCoordinateGraphCell tcGraphCell = (TonnetzCoordinateGraphCell)rgcells[i];
					tcGraphCell.showNoteName();
				}
			}
			// graphDidChange makes the changed cell labels show.
			m_jgTonnetz.graphDidChange();
			m_jgTonnetz.getGraphLayoutCache().setVisible(rgcells, true);
		}else if (getCurrentView() == DIATONIC_LATTICE_VIEW_MENU){			
			// create new graph cells
			createDiatonicLatticeGraphCellsForAllLayers();
			redrawDiatonicLatticeJGraph();					
		}else if (getCurrentView() == FILTERED_POINT_SYMMETRY_VIEW_MENU){
			initializeFPSRing();	
		}
	}
	
	private void jToggleButtonShowNumbersActionPerformed(java.awt.event.ActionEvent evt) {
		
		setMenuToolbarButtonsEnabled(SHOW_NUMBERS);
				
		if (getCurrentView() == TONNETZ_VIEW_MENU){
					
			CellView rgcellView[] = m_jgTonnetz.getGraphLayoutCache().getCellViews();
			Object rgcells[]      = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
			for (int i=0;i < rgcells.length;i++){
				if (rgcells[i] instanceof TonnetzCoordinateGraphCell){
					TonnetzCoordinateGraphCell tcGraphCell = (TonnetzCoordinateGraphCell)rgcells[i];
					tcGraphCell.showTonnetzCoordinates();
				}
			}
			m_jgTonnetz.graphDidChange();
			m_jgTonnetz.getGraphLayoutCache().setVisible(rgcells, true);
		}else if (getCurrentView() == DIATONIC_LATTICE_VIEW_MENU){			
			// create new graph cells
			createDiatonicLatticeGraphCellsForAllLayers();
			redrawDiatonicLatticeJGraph();					
		}else if (getCurrentView() == FILTERED_POINT_SYMMETRY_VIEW_MENU){
			initializeFPSRing();	
		}
	}
	
	private void jToggleButtonPFPActionPerformed(java.awt.event.ActionEvent evt) {
		
		// PFPs come from the loaded sequence, so with none loaded the toggle is reverted and
		// nothing opens.
		if (m_sequence == null) {
			jToggleButtonPFP.setSelected(false);
			return;
		}
		
		if (jToggleButtonPFP.isSelected() == true) {
			
			setMenuToolbarButtonsEnabled(SHOW_PFPS);
			
			//Pervasive Fluent Passage
			if (m_jDialogShowPFPs == null) m_jDialogShowPFPs = new JDialogShowPFPs(this, false, m_sequence.getConcatenation());
			
			m_jDialogShowPFPs.setVisible(true);
			m_jDialogShowPFPs.refreshPFPs();
			
		}else{
			
			setMenuToolbarButtonsDisabled(SHOW_PFPS);
			
			// The reference is kept after dispose, so a later selection shows the same dialog
			// again.
			m_jDialogShowPFPs.dispose();
		}
		
}
	private void jRadioButtonMenuItemShowNoteNamesActionPerformed(java.awt.event.ActionEvent evt) {
		
		setMenuToolbarButtonsEnabled(SHOW_NOTE_NAMES);
		
		jToggleButtonShowNoteNamesActionPerformed( evt );
		
	}
	

	private void jRadioButtonMenuItemShowNumbersActionPerformed(java.awt.event.ActionEvent evt) {	
		
		setMenuToolbarButtonsEnabled(SHOW_NUMBERS);
				
		jToggleButtonShowNumbersActionPerformed( evt );
	}
	
	private void jCheckBoxMenuItemShowLinesActionPerformed(java.awt.event.ActionEvent evt) {
		
		if (jCheckBoxMenuItemShowLines.isSelected()){
			setMenuToolbarButtonsEnabled(SHOW_LINES);
		}else{
			setMenuToolbarButtonsDisabled(SHOW_LINES);
		}

		// The toggle handler draws or removes the lines from jToggleButtonShowLines's selection.
		jToggleButtonShowLinesActionPerformed(evt);
	}
	
	private void jCheckBoxMenuItemShowPFPActionPerformed(java.awt.event.ActionEvent evt) {
		
		if (jCheckBoxMenuItemShowPFP.isSelected()){
			setMenuToolbarButtonsEnabled(SHOW_PFPS);
		}else{
			setMenuToolbarButtonsDisabled(SHOW_PFPS);
		}
		
		// The toggle handler acts on jToggleButtonPFP's selection, not this check box's.
		jToggleButtonPFPActionPerformed(evt);
		
	}
	
	void setFileMenuEnabled(boolean bEnabled){
		jMenuFile.setEnabled( bEnabled );
		jButtonOpen.setEnabled( bEnabled );
		// The toolbar button and the Save menu item are enabled together.
		jButtonSave.setEnabled( bEnabled && jMenuItemSaveMXL.isEnabled() );
		
		jMenuView.setEnabled( bEnabled );
		
		jToggleButtonDiatonicLatticeView.setEnabled( bEnabled );
		jToggleButtonFPSRingView.setEnabled( bEnabled );
		jToggleButtonPitchClassTimeGraphView.setEnabled( bEnabled );
		jToggleButtonPitchTimeGraphView.setEnabled( bEnabled );
		jToggleButtonTonnetzView.setEnabled( bEnabled );
		
		jMenuEdit.setEnabled( bEnabled );
		
	}
	
    private void startProgressDialog(String sDialogTitle, String sMessage,
			int iTotalWorkUnits) {
    	
    	// Disables file, edit and view controls while a view is being built, so no other view
    	// switch or file action can start during the build.
    	setFileMenuEnabled(false);
    	
    	m_ProgressDialog = new ProgressDialog(this, false, sDialogTitle, sMessage, iTotalWorkUnits);
        m_ProgressDialog.pack();
        m_ProgressDialog.setVisible( true );
        
    }
    public ProgressDialog getProgressDialog(){
    	return m_ProgressDialog;
    }


	private void processFileSave( File file ){
		
		System.out.println("You chose to save this file: " + file.getName());
		
		String sAbsPath = file.getAbsolutePath();
		// The chosen file's absolute path is paired with the path recorded for the current
		// sequence.
		String sFilePath = m_Solvalor.getFilePathOfSequence( m_sequence );
		
		// Cleared only when the file was written.
		if ( m_Solvalor.writeOutputFile( sAbsPath, sFilePath ) )
			setNeedsSaving( false );
		
	}
    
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
            if ( m_sequence.getInputFileType() == Sequence.COMPRESSED_MUSICXML_FILE_TYPE && archive != null ){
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
            if ( iCurrentView == TONNETZ_VIEW_MENU )
            {
                initializeTonnetzJGraph();
                jScrollPanejGraph.setViewportView( m_jgTonnetz );
                setViewBeenUsed( TONNETZ_VIEW_MENU );

            }
            else
            if  ( iCurrentView == DIATONIC_LATTICE_VIEW_MENU )
            {
                initializeDiatonicLattice();
                jScrollPanejGraph.setViewportView( m_jgDiatonicLattice );
                setViewBeenUsed( DIATONIC_LATTICE_VIEW_MENU );
                setMenuToolbarButtonsEnabled( DIATONIC_LATTICE_VIEW_MENU );
            }
            else
            if  ( iCurrentView == FILTERED_POINT_SYMMETRY_VIEW_MENU )
            {
                initializeFPSRing();
                jScrollPanejGraph.setViewportView( m_jgFilteredPointSymmetry );
                setViewBeenUsed( FILTERED_POINT_SYMMETRY_VIEW_MENU );
                // Repainted on the event thread once this thread has changed the graph, so the
                // repaint cannot keep an image painted before the change.
                EventQueue.invokeLater( m_jgFilteredPointSymmetry::refresh );
            }
            else
            if  ( iCurrentView == PITCH_TIME_GRAPH_VIEW_MENU )
            {
                initializePitchTimeGraphJGraph();
                jScrollPanejGraph.setViewportView( m_jgPitchTimeGraph );
                m_jgPitchTimeGraph.refresh();
                setViewBeenUsed( PITCH_TIME_GRAPH_VIEW_MENU );
            }
            else
            if  ( iCurrentView == PITCH_CLASS_TIME_GRAPH_VIEW_MENU )
            {
                initializePitchClassTimeGraphJGraph();
                jScrollPanejGraph.setViewportView( m_jgPitchClassTimeGraph );
                m_jgPitchClassTimeGraph.refresh();
                setViewBeenUsed( PITCH_CLASS_TIME_GRAPH_VIEW_MENU );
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
            jMenuItemPlayCurrentChord.setEnabled(true);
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
        else
        {
            // The file could not be read: the progress is completed so that the dialog closes and
            // the menus come back.
            JOptionPane.showMessageDialog( this, file.getName() + " could not be opened.", "Attention", JOptionPane.WARNING_MESSAGE );
            m_ProgressDialog.addWorkDone( m_ProgressDialog.getTotalWorkUnits() - m_ProgressDialog.getWorkDone() );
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
            // The save runs on its own thread, so its result is known only once that thread ends.
            try
            {
                if ( m_threadFileSave != null )
                    m_threadFileSave.join();
            }
            catch ( InterruptedException e )
            {
                return false;
            }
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
            if ( iCurrentView == PITCH_TIME_GRAPH_VIEW_MENU || iCurrentView == PITCH_CLASS_TIME_GRAPH_VIEW_MENU
                        || iCurrentView == DIATONIC_LATTICE_VIEW_MENU )
            {
                iDisplaySetupWorkUnits = 85;
            }
            
            
            startProgressDialog("Opening File...", chooser.getSelectedFile().getName(), 3 * 40 + iDisplaySetupWorkUnits );
            m_vNoteSetAnalysisDialogs.clear();
            m_vToneRowAnalysisDialogs.clear();
            // Cleared only after being disposed above, so no open dialog is left without a
            // reference.
            m_jDialogUpdateKeyInfo = null;
            // The rotation starts again from 0 for the new file. The spinner's handler is held off,
            // as when entering the pitch-class-time view, so it neither rotates the old lattice nor
            // builds the old graph into the opening dialog; the open builds the current view.
            boolean bRotateLatticeEnabled = jSpinnerRotateLattice.isEnabled();
            setRotateLatticeSpinnerHeldOff( 0 );
            jSpinnerRotateLattice.setEnabled( bRotateLatticeEnabled );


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
                try ( FileInputStream fis = new FileInputStream( sTNXFilePath ) )
                {
                    m_tn = (TransformationNetworks)u.unmarshal( xif.createXMLStreamReader( fis ) );
                }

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
                try ( FileInputStream fis = new FileInputStream( sDLXFilePath ) )
                {
                    m_dll = (Chords)u.unmarshal( xif.createXMLStreamReader( fis ) );
                }
                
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
                try ( FileInputStream fis = new FileInputStream( sTRXFilePath ) )
                {
                    m_tr = (ToneRows)u.unmarshal( xif.createXMLStreamReader( fis ) );
                }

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
                try ( FileInputStream fis = new FileInputStream( sKSXFilePath ) )
                {
                    m_ks = (KeyScheme)u.unmarshal( xif.createXMLStreamReader( fis ) );
                }
                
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
                      noteSetAnalysisDialog.setTransformationNetwork( m_tn.getNetwork().get(i) );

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
                                    m_tr.getToneRow().get(i).getPitchClassNumber(),
                                    m_tr.getToneRow().get(i).isShowNoteNames() );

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



    /**
     * Sets the rotation spinner with its handler held off, so the value is only shown: nothing is
     * rotated, built or marked unsaved.
     */
    private void setRotateLatticeSpinnerHeldOff(int iRotation) {
        boolean bChangeViewThreadActive = m_bChangeViewThreadActive;
        m_bChangeViewThreadActive = true;
        jSpinnerRotateLattice.setValue(new Integer(iRotation));
        m_bChangeViewThreadActive = bChangeViewThreadActive;
    }

    private void jSpinnerRotateLatticeStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinnerRotateLatticeStateChanged

        // A rotation that arrives while a view change is still running, or while a view change
        // sets the spinner, is dropped, not queued: nothing is rotated, built or marked unsaved.
        if ( m_bChangeViewThreadActive )
        {
            return;
        }
        // Disabled while the rotation is applied
        jSpinnerRotateLattice.setEnabled(false);
        Integer intSpinnerValue = (Integer)jSpinnerRotateLattice.getValue();
        int iSpinnerValue = intSpinnerValue.intValue();
        

        int iCurrentView = getCurrentView();
        if ( iCurrentView == DIATONIC_LATTICE_VIEW_MENU )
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
        if ( iCurrentView == PITCH_CLASS_TIME_GRAPH_VIEW_MENU )
        {            
            // The flag is set before the spinner value is normalized, so the change event that
            // setValue raises re-enters this handler and returns above instead of starting a
            // second ChangeViewThread.
            m_bChangeViewThreadActive = true;
            // Adjust the sign then take the modulus for a good value on the right
            int iRotationLevel = ( ( iSpinnerValue + 12 ) % 12 );
            jSpinnerRotateLattice.setValue( new Integer( iRotationLevel ) );
            
            startProgressDialog("Setting Up Pitch-Class Time Graph View...", "Progress", 100);
            new ChangeViewThread( PITCH_CLASS_TIME_GRAPH_VIEW_MENU ).start();

            refreshGraphCells(m_jgPitchClassTimeGraph);

        }
            
        // Any spinner change marks an open file as unsaved, whichever view is shown.
        if ( m_sequence != null )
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

	
	private void jMenuItemSaveActionPerformed(ActionEvent evt) {
		JFileChooser chooser = new JFileChooser();
		String sFilePath = m_Solvalor.getFilePathOfSequence(m_sequence);
		// Without a file path for the sequence, the MusicXML save is skipped. Only the tone row
		// analyses are saved, and only when at least one dialog is open.
		if (sFilePath != null) {
			sFilePath = Sequence.replaceFileExtension(sFilePath, "mxl");
			chooser.setSelectedFile(new File(sFilePath));
			chooser.setCurrentDirectory(new File(sFilePath));
		    //Create a file filter specifically for MusicXML files and add it to the file chooser.
		    SolvalorFileFilter mxlFilter = new SolvalorFileFilter();
		    mxlFilter.addExtension("mxl");
		    mxlFilter.setDescription("MusicXML files");
		    chooser.addChoosableFileFilter(mxlFilter);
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
				saveToneRowAnalysis();
			}
		}
	}

	public void saveToneRowAnalysis() {
	    JFileChooser chooser = new JFileChooser();
	    //Create a file filter specifically for tone row analysis files and add it to the file chooser.
	    SolvalorFileFilter trxFilter = new SolvalorFileFilter();
	    trxFilter.addExtension("trx");
	    trxFilter.setDescription("Tone Row Analysis files");
	    chooser.addChoosableFileFilter(trxFilter);
	    int returnVal = chooser.showSaveDialog(this);
	    if (returnVal == JFileChooser.APPROVE_OPTION) {
	    	String sAbsPath = chooser.getSelectedFile().getAbsolutePath();
	    	// The unsaved mark is cleared only when the file was written
	    	if (saveToneRows(sAbsPath) != null) {
	    		setNeedsSaving(false);
	    	} else {
	    		JOptionPane.showMessageDialog(this, chooser.getSelectedFile().getName() + " could not be saved.", "Attention", JOptionPane.WARNING_MESSAGE);
	    	}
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
					try (FileOutputStream foStream = new FileOutputStream(fileDLXFile)) {
						m_marshallerDLX.marshal(chordsDllLayers, foStream);
						foStream.flush();
					}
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
						nsaDialog = m_vNoteSetAnalysisDialogs.get(i);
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
						try (FileOutputStream fileOutputStream = new FileOutputStream(fileTNXFile)) {
							m_marshallerTNX.marshal(transformationNetworksAllNetworks, fileOutputStream);
							fileOutputStream.flush();
						}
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
		File fileKSXFile = new File(sKSXFilePath);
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
					try (FileOutputStream foStream = new FileOutputStream(fileKSXFile)) {
						m_marshallerKSX.marshal(keySequenceAllKeys, foStream);
						foStream.flush();
					}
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
		return fileKSXFile;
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
						traDialog = m_vToneRowAnalysisDialogs.get(i);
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
						try (FileOutputStream foStream = new FileOutputStream(fileTRXFile)) {
							m_marshallerTRX.marshal(toneRowsAllMatrices, foStream);
							foStream.flush();
						}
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
		case TONNETZ_VIEW_MENU: // Tonnetz view
			redrawTonnetzJGraph();
		}
	}
	
	private void jSliderChordNumberStateChanged(ChangeEvent evt) {
		// The slider holds one-based chord numbers, so chord index = slider value - 1.
		int iSliderValue = jSliderChordNumber.getValue();
		updateLabelChordTime(iSliderValue - 1);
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
			setDiatonicLatticeChordGraphCellSelected(0, iSliderValue - 1);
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
	/**
	 * Asks for one of the five zoom levels, by the labels of the other zoom items, and applies it
	 * as they do.
	 */
	private void jRadioButtonMenuItemZoomCustomActionPerformed(ActionEvent evt) {
		if (jToggleButtonTonnetzView.isSelected()) {
			Object[] rgoLevels = {jRadioButtonMenuItemZoom50.getText(), jRadioButtonMenuItemZoom100.getText(),
				jRadioButtonMenuItemZoom125.getText(), jRadioButtonMenuItemZoom150.getText(), jRadioButtonMenuItemZoom200.getText()};
			Object oLevel = JOptionPane.showInputDialog(this, "Zoom:", "Custom Zoom", JOptionPane.PLAIN_MESSAGE, null,
				rgoLevels, rgoLevels[m_iTonnetzZoomLevel - 1]);
			int iLevel = Arrays.asList(rgoLevels).indexOf(oLevel) + 1;
			if (iLevel == 0 || iLevel == m_iTonnetzZoomLevel)
				return;
			updateNumberVisibleGrids(iLevel);
			updateTonnetzCoordinateSystem();
			redrawTonnetzJGraph();
		}
	}

	/**
	 * Rotates the lattice one step, as one step of the rotation spinner does.
	 */
	private void jMenuItemRotateLatticeActionPerformed(ActionEvent evt) {
		if (jSpinnerRotateLattice.isEnabled())
			jSpinnerRotateLattice.setValue(jSpinnerRotateLattice.getNextValue());
	}

	/**
	 * Names the five views and what the toolbar's buttons do, from their tooltips.
	 */
	private void jMenuItemUsageActionPerformed(ActionEvent evt) {
		StringBuilder sbUsage = new StringBuilder("Open a .seq, .xml or .mxl file, then choose one of the five views:\n"
			+ "Pitch/Time Graph, Pitch-Class/Time Graph, Tonnetz, Diatonic Lattice and Filtered Point-Symmetry.\n\n"
			+ "Toolbar:\n");
		for (Component component : jToolBar.getComponents()) {
			if (component instanceof AbstractButton && ((AbstractButton) component).getToolTipText() != null) {
				AbstractButton button = (AbstractButton) component;
				sbUsage.append(button.getText().length() > 0 ? button.getText() + ": " : "")
					.append(button.getToolTipText().replaceAll("<[^>]*>", " ").trim()).append("\n");
			}
		}
		JOptionPane.showMessageDialog(this, sbUsage.toString(), "Usage", JOptionPane.PLAIN_MESSAGE);
	}

	/**
	 * Shows the program's title.
	 */
	private void jMenuItemAboutActionPerformed(ActionEvent evt) {
		JOptionPane.showMessageDialog(this, "Solvalor v1.0 Alpha", "About", JOptionPane.INFORMATION_MESSAGE);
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
			String sChordNumber;
			int iTempChordNumber;
			int i;
			for (i = 0; i < dlModel.getSize(); i++) {
				sChordNumber = getChordNumberFromJListChordsItem(i);
				// Range items hold the first and last chord numbers separated by this character;
				// items without it are single chord numbers. The list stays sorted by first chord
				// number, so the new chord goes before the first item that starts after it. For
				// example, with items "3" and "5", "8", selecting 4 inserts at index 1, selecting
				// 6 does nothing, and selecting 10 appends at index 2.
				int iIndexHyphen = sChordNumber.indexOf(DASH);
				if (iIndexHyphen == -1) {
					iTempChordNumber = Integer.parseInt(sChordNumber);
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
				int iFirstChordNumInRange = Integer.parseInt(sChordNumber.substring(0, iIndexHyphen));
				int iLastChordNumInRange = Integer.parseInt(sChordNumber.substring(iIndexHyphen + 1));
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
				String sChordNumber;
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
					sChordNumber = getChordNumberFromJListChordsItem(i);
					int iIndexHyphen = sChordNumber.indexOf(DASH);
					if (iIndexHyphen == -1) {
						iTempChordNumber = Integer.parseInt(sChordNumber);
						// The insert position depends only on the start of the new range compared
						// with each item's first number.
						if (iStartIndexOfSelectedRange < iTempChordNumber) {
							// Add the new range before the current one.
							addChordRangeToJListChords(iStartIndexOfSelectedRange, iEndIndexOfSelectedRange, i);
							return;
						}
					}
					else {
						int iFirstChordNumInRange = Integer.parseInt(sChordNumber.substring(0, iIndexHyphen));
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

    /**
     * Parses a list item's chord number, either a single number or a start and end joined by the
     * separator below. The tonnetz is changed only while the tonnetz view is selected. Text that
     * is not numeric makes parseInt throw NumberFormatException.
     */
    void removeChordFromTonnetz(String sChordNumber) {
        int iStartChordIndex, iEndChordIndex, iChordIndex;

        int iIndexHyphen = sChordNumber.indexOf(DASH); // separator between first and last chord number of a range
        if (iIndexHyphen != -1) {
            iStartChordIndex=Integer.parseInt(sChordNumber.substring(0,iIndexHyphen));
            iEndChordIndex=Integer.parseInt(sChordNumber.substring(iIndexHyphen+1));
            if (jToggleButtonTonnetzView.isSelected())
                 removeChordRangeInTonnetz(iStartChordIndex,iEndChordIndex);
         }
        else {
            iChordIndex=Integer.parseInt(sChordNumber);
            if (jToggleButtonTonnetzView.isSelected())
                removeChordInTonnetz(iChordIndex);
        }
    }
                                        

    private void jListChordsValueChanged(javax.swing.event.ListSelectionEvent evt) {                                         
        // Skips intermediate events while the user is still dragging the selection, so the tonnetz
        // updates once per change.
        if (evt.getValueIsAdjusting())
            return;
        if (!jToggleButtonTonnetzView.isSelected())
            return;
        
        // Resolve the changed item from the selected indices and the event's
        // first and last index, then remove any tonnetz lines for it.
        String sChordNumber="";
        Object[] rgoSelection=jListChords.getSelectedValues();
        int[] rgiSelectedIndices=jListChords.getSelectedIndices();
        if (rgoSelection.length==1)     // single selection
            sChordNumber=getChordNumberFromJListChordsItem(rgiSelectedIndices[0]);
        else if (rgoSelection.length==0) 
            return;
        else { //multiple selection
            int lastIndex = evt.getLastIndex();
            int firstIndex = evt.getFirstIndex();
        
            // With several items selected, takes the selected item at the event's first or last
            // index. If both match, the later one in the selection wins. If neither is still
            // selected, the method returns at the check below.
            for (int i=0;i<rgiSelectedIndices.length;i++)  {
                if (rgiSelectedIndices[i]==lastIndex || rgiSelectedIndices[i]==firstIndex) 
                         sChordNumber=getChordNumberFromJListChordsItem(rgiSelectedIndices[i]);
            }
            if (sChordNumber.equals(""))
                return;
        }
       removeChordFromTonnetz(sChordNumber);
        // now display those currently selected.
        int iChordIndex, iStartChordIndex, iEndChordIndex;
        int iIndexHyphen = sChordNumber.indexOf(DASH);
        if (iIndexHyphen==-1) {
                iChordIndex=Integer.parseInt(sChordNumber);
                // List chord numbers start at 1, while display takes 0-based indices. Chord 3 is
                // displayed as index 2.
                displaySelectedChordInTonnetz(iChordIndex-1);
            }
        else {
            iStartChordIndex=Integer.parseInt(sChordNumber.substring(0,iIndexHyphen));
            iEndChordIndex=Integer.parseInt(sChordNumber.substring(iIndexHyphen+1));
            displaySelectedChordRangeInTonnetz(iStartChordIndex-1,iEndChordIndex-1);
        }

        
        
    }                                        

    /**
     * Adds the selected chords, all from one layer, to the layer above it, then rebuilds that
     * layer's cells, the lattice view and the layer toolbar. Non-chord cells in the selection are
     * ignored.
     */
    private void jMenuItemPromoteChordsActionPerformed(java.awt.event.ActionEvent evt) {                                                       
        Object[] rgoSelection=m_jgDiatonicLattice.getSelectionCells();
        if (rgoSelection.length==0) {
            JOptionPane.showMessageDialog(this,"Please select chord(s) to promote.","Attention",JOptionPane.WARNING_MESSAGE);
            return;
        }

        ChordGraphCell cgcFirst=null;

        // find first ChordGraphCell in rgoSelection
        int iIndexFirstCGC=0;
        Object obj=rgoSelection[iIndexFirstCGC];
        // Advances to the first ChordGraphCell in the selection. If there is none, the loop ends
        // with iIndexFirstCGC equal to the selection length and obj null, which the instanceof
        // check below rejects.
        for (;!(obj instanceof ChordGraphCell) && iIndexFirstCGC < rgoSelection.length ;++iIndexFirstCGC, obj=(iIndexFirstCGC < rgoSelection.length ? rgoSelection[iIndexFirstCGC] : null));

        // count the cells after the first ChordGraphCell that are not ChordGraphCells.
        int nNotChordGraphCell=0;
        // Counting the non-ChordGraphCells after the first one sizes the chord number array to
        // exactly the ChordGraphCells selected. For example, with [edge, cell, edge, cell], the
        // first cell is at index 1 and one non-cell follows, so the size is 4-1-1=2.
        for (int i=iIndexFirstCGC+1;i<rgoSelection.length;++i)
            if (!(rgoSelection[i] instanceof ChordGraphCell))
                ++nNotChordGraphCell;

        if (obj instanceof ChordGraphCell) {
            cgcFirst=(ChordGraphCell) obj;
        } else {
            JOptionPane.showMessageDialog(this,"Please select chord(s) to promote.","Attention",JOptionPane.WARNING_MESSAGE);
            return;
        }

        // validate all selected ChordGraphCells are from the same layer
        // and put the chord numbers in an array
        int [] rgiOriginalChordNo=new int[rgoSelection.length-iIndexFirstCGC-nNotChordGraphCell];
        int iLayerNo=cgcFirst.getLayerNo();
        int iIndexOrgChordNo=0;

        rgiOriginalChordNo[iIndexOrgChordNo++]=cgcFirst.getOriginalChordNo();

        for (int i=iIndexFirstCGC+1;i<rgoSelection.length ;++i) {
            if (rgoSelection[i] instanceof ChordGraphCell) {
                // Chords from different layers abort the whole promotion before anything is
                // changed.
                if (iLayerNo != ((ChordGraphCell) rgoSelection[i]).getLayerNo()) {
                    JOptionPane.showMessageDialog(this,"Please select chord(s) from only one layer to promote.","Attention",JOptionPane.WARNING_MESSAGE);
                    return;
                } else {
                    rgiOriginalChordNo[iIndexOrgChordNo++]=((ChordGraphCell) rgoSelection[i]).getOriginalChordNo();
                }
            }
        }

        // Promotion targets the next layer up, iLayerNo+1.
        m_sequence.getConcatenation().addChords(iLayerNo+1,rgiOriginalChordNo);

        Integer intSpinnerValue=(Integer) jSpinnerRotateLattice.getValue();
        int iSpinnerValue=intSpinnerValue.intValue();

        // The changed layer takes the spinner's current rotation value.
        m_sequence.getConcatenation().getDiatonicLattice(iLayerNo+1).rotateLattice(iSpinnerValue);

        // add/update these new ChordGraphCells
        addChordsGraphCellsToDiatonicLatticeLayer(iLayerNo+1);

        redrawDiatonicLatticeJGraph();
        refreshDiatonicLatticeShowHideToolbarButtons();

        // The PFP dialog is refreshed only if it exists and is visible.
        if (m_jDialogShowPFPs != null && m_jDialogShowPFPs.isVisible())
            m_jDialogShowPFPs.refreshPFPs();

        setNeedsSaving(true);
    }                                                      

    /**
     * Removes the old layer buttons and adds them again so they match the current layers.
     * revalidate then lays the toolbar out again.
     */
    void refreshDiatonicLatticeShowHideToolbarButtons() {

        // refresh any showhidelayer buttons.
        removeDiatonicLatticeShowHideLayerButtons();
        addDiatonicLatticeShowHideLayersToolbarButtons();

        jToolBarShowHideLayers.revalidate();

    }

    private void jButtonPromoteChordsActionPerformed(java.awt.event.ActionEvent evt) {                                                      
        jMenuItemPromoteChordsActionPerformed(evt);
    }                                                     

    /**
     * Inserts a new layer above the selected chords' layer. It offers to add the chords that
     * validateLayerForInsertion reports as missing and merges them in by chord number.
     */
    private void jMenuItemInsertLayerActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        Object[] rgoSelection=m_jgDiatonicLattice.getSelectionCells();
        Concatenation concatenation=m_sequence.getConcatenation();

        if (rgoSelection.length==0) {
            JOptionPane.showMessageDialog(this,"Please select chord(s) to promote.","Attention",JOptionPane.WARNING_MESSAGE);
            return;
        }

        Vector<Chord> vChordsSelected=new Vector<Chord>();
        int nChordGraphCellsSelected=0;

        // find the selected ChordGraphCells.
        for (int i=0;i<rgoSelection.length;++i)
            if (rgoSelection[i] instanceof ChordGraphCell) 
                ++nChordGraphCellsSelected;

        // Nothing happens when no ChordGraphCell is selected.
        if (nChordGraphCellsSelected<=0)
            return;

        int [] rgiOrigChordNumbersForInsertion=new int[nChordGraphCellsSelected];
        ChordGraphCell[] rgcgcChordGraphCellSelection=new ChordGraphCell[nChordGraphCellsSelected];
        int iChordGraphCellIndex=0;

        // put these ChordGraphCells into an array
        for (int i=0;i<rgoSelection.length;++i)  {
            if (rgoSelection[i] instanceof ChordGraphCell) {
                vChordsSelected.add(((ChordGraphCell) rgoSelection[i]).getChord());
                rgiOrigChordNumbersForInsertion[iChordGraphCellIndex]=((ChordGraphCell) rgoSelection[i]).getOriginalChordNo();
                rgcgcChordGraphCellSelection[iChordGraphCellIndex]=(ChordGraphCell) rgoSelection[i];
                ++iChordGraphCellIndex;
           }  
        }


        // validate all ChordGraphCell are in the same layer.
        int iLayerNo=rgcgcChordGraphCellSelection[0].getLayerNo();
        for (int i=1;i<rgcgcChordGraphCellSelection.length;++i)
            if (iLayerNo != rgcgcChordGraphCellSelection[i].getLayerNo()) {
                JOptionPane.showMessageDialog(this,"Please select chord(s) from only one layer to promote.","Attention",JOptionPane.WARNING_MESSAGE);
                    return;
            }
        // sort chord numbers.
        Arrays.sort(rgiOrigChordNumbersForInsertion);

        // validate chord numbers for insertion
        Vector<Integer> vMissingChordNos=concatenation.validateLayerForInsertion(iLayerNo+1,rgiOrigChordNumbersForInsertion);    
        // A null result only prints a debug line. The insertion still goes ahead with the
        // selection as it is.
        if (vMissingChordNos==null)
            System.out.println("DEBUG: JFrameSolvalor.jMenuItemInsertLayerActionPerformed. Invalid Layer Number given.");
        else if (vMissingChordNos.size()>0) {
            // insert layer will have missing chords. Prompt for auto addition    
            int iResponse=JOptionPane.showOptionDialog(
                    this,
                    "The chords you selected should include all chords in the next deeper layer. Would you like to add the missing chords?",
                    "Question", 
                    JOptionPane.OK_CANCEL_OPTION, 
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new String[] { "Yes","Cancel" },
                    "Yes"
                    );

            // showOptionDialog returns the index of the chosen option, and "Yes" is at index 0,
            // which equals YES_OPTION. Cancel and closing the dialog both abort the insertion.
            if (iResponse != JOptionPane.YES_OPTION)
                return;

            // merge missing chord chord numbers with new chord selection in order     

            Vector<Chord> vChords=new Vector<Chord>();
            int iIndexMissingChordNos=0, iIndexSelectedChords=0;
            
            int [] rgiMissingChordNos=new int[vMissingChordNos.size()];

            for (int i=0;i<vMissingChordNos.size();++i) 
                rgiMissingChordNos[i]=vMissingChordNos.get(i);

            // Merges missing and selected chords by chord number, taking the smaller one at each
            // step. On a tie, the missing number is dropped and the selected chord is kept, so no
            // chord number is added twice.
            while (iIndexMissingChordNos < rgiMissingChordNos.length && iIndexSelectedChords < rgiOrigChordNumbersForInsertion.length) {

                if (rgiMissingChordNos[iIndexMissingChordNos] < rgiOrigChordNumbersForInsertion[iIndexSelectedChords]) {
                     Chord chord=concatenation.getChord(0,rgiMissingChordNos[iIndexMissingChordNos]);
                     vChords.add(chord);
                     ++iIndexMissingChordNos;
                } else if (rgiMissingChordNos[iIndexMissingChordNos] == rgiOrigChordNumbersForInsertion[iIndexSelectedChords]  ) {
                    System.out.println("DEBUG: DEBUG: JFrameSolvalor.jMenuItemInsertLayerActionPerformed. Same Chord Number exists in missing chords and selected chords.");
                    // skip over missing chord because it exists in selected chords.
                    ++iIndexMissingChordNos;
                } else {
                    vChords.add(vChordsSelected.get(iIndexSelectedChords));
                    ++iIndexSelectedChords;
                }
            }

            // The selected numbers ran out first, so the remaining missing chords are appended,
            // each taken from layer 0 by its number.
            while (iIndexMissingChordNos<rgiMissingChordNos.length) {
                 Chord chord=concatenation.getChord(0,rgiMissingChordNos[iIndexMissingChordNos]);
                 vChords.add(chord);
                 ++iIndexMissingChordNos;
            }

            // The missing numbers ran out first, so the remaining selected chords are appended.
            while (iIndexSelectedChords<rgiOrigChordNumbersForInsertion.length) {
                vChords.add(vChordsSelected.get(iIndexSelectedChords));
                ++iIndexSelectedChords;
            }

            vChordsSelected=vChords;
        }

        concatenation.insertLayer(iLayerNo+1,vChordsSelected);

        Integer intSpinnerValue=(Integer) jSpinnerRotateLattice.getValue();
        int iSpinnerValue=intSpinnerValue.intValue();

        m_sequence.getConcatenation().getDiatonicLattice(iLayerNo+1).rotateLattice(iSpinnerValue);

        // add/update these new ChordGraphCells
        insertDiatonicLatticeLayerChordGraphCells(iLayerNo+1);

        redrawDiatonicLatticeJGraph();
        refreshDiatonicLatticeShowHideToolbarButtons();
        if (m_jDialogShowPFPs != null && m_jDialogShowPFPs.isVisible())
            m_jDialogShowPFPs.refreshPFPs();
    
        setNeedsSaving(true);
        
    }                                                    

    private void jButtonInsertLayerActionPerformed(java.awt.event.ActionEvent evt) {                                                   
        jMenuItemInsertLayerActionPerformed(evt);
    }                                                  

    /**
     * Removes the selected chords or whole layers, except layer 0. It may first offer to extend
     * the selection to deeper layers.
     */
    private void jButtonRemoveChordsActionPerformed(java.awt.event.ActionEvent evt) {                                                    
        Object[] rgoSelection=m_jgDiatonicLattice.getSelectionCells();
        Concatenation concatenation=m_sequence.getConcatenation();

        if (rgoSelection.length==0) {
            JOptionPane.showMessageDialog(this,"Please select chord(s) to remove.","Attention",JOptionPane.WARNING_MESSAGE);
            return;
        }

        Vector<Vector<Chord>> vLayersChordsSelected=new Vector<Vector<Chord>>();
        Vector<Vector<Integer>> vLayersChordNosSelected=new Vector<Vector<Integer>>();

        // create concatenation vector arrays for selected diatonic chord nodes and chord numbers/
        int nLayers=concatenation.getNumberOfLayers();
        // Builds one list per layer so the layer number of a cell can index these vectors
        // directly.
        for (int i=0;i<nLayers;++i) {
            Vector<Chord> vLayerChords=new Vector<Chord>();
            vLayersChordsSelected.add(vLayerChords);

            Vector<Integer> vLayerChordNos=new Vector<Integer>();
            vLayersChordNosSelected.add(vLayerChordNos);
        }

        // get selected deleted chord numbers
        boolean bChordGraphCellSelected=false;

        for (int i=0;i<rgoSelection.length;++i)  {
            if (rgoSelection[i] instanceof ChordGraphCell) {
                bChordGraphCellSelected=true;
                int iLayerNo=((ChordGraphCell) rgoSelection[i]).getLayerNo();
                // Layer 0 holds the deepest chords. One such cell anywhere in the selection
                // cancels the whole removal.
                if (iLayerNo==0) {
                   // deep diatonic chord selected.
                   JOptionPane.showMessageDialog(this,"Chords in layer 1 cannot be removed.","Attention",JOptionPane.WARNING_MESSAGE);
                   return;
                }

                vLayersChordNosSelected.get(iLayerNo).add(new Integer(((ChordGraphCell) rgoSelection[i]).getOriginalChordNo()));
           }  
        }

        // no selection.
        if (!bChordGraphCellSelected)
            return;

        // put these into lists in order.

       for (int iLayerNo=0;iLayerNo< nLayers;++iLayerNo) {
            Vector<Integer> vLayerChordNos=vLayersChordNosSelected.get(iLayerNo);
            if (vLayerChordNos.size()>0) {
                int [] rgiLayerChordNos=new int[vLayerChordNos.size()];
                for (int j=0;j<vLayerChordNos.size();++j) 
                    rgiLayerChordNos[j]=vLayerChordNos.get(j).intValue();

                // Sorting puts each layer's chord numbers in ascending order, and the chord list
                // is rebuilt in that same order.
                Arrays.sort(rgiLayerChordNos);
                // clear the layer selected list and redo it in order.
                vLayerChordNos.clear();

                Vector<Chord> vLayerChords=vLayersChordsSelected.get(iLayerNo);
 
                for (int j=0;j<rgiLayerChordNos.length;++j) {
                    vLayerChordNos.add(new Integer(rgiLayerChordNos[j]));
                    // take the chord from layer 0 by its original chord number.
                    Chord chord=concatenation.getChord(0,rgiLayerChordNos[j]);
                    vLayerChords.add(chord);
                }
                vLayersChordNosSelected.setElementAt(vLayerChordNos,iLayerNo);
                vLayersChordsSelected.setElementAt(vLayerChords,iLayerNo);
                
            }
        }
       // now get the Layer Numbers to be removed from vLayersChordNosSelected
       Vector<Integer> vLayerNumbersToBeRemoved=new Vector<Integer>();
       // If the selection consists only of complete layers, those layers are just removed.
       // Otherwise the selected chords are taken out first, and any layers listed are then
       // removed.
       boolean bCompleteLayersOnly=getLayerNumbersToBeRemoved(vLayersChordNosSelected,vLayerNumbersToBeRemoved);
       if (!bCompleteLayersOnly) {
           // need to check for valid chord selection over layers
           boolean bValidChordSelectionForRemoval=validateSelectedChordsForRemoval(vLayersChordsSelected,vLayersChordNosSelected);
           if (!bValidChordSelectionForRemoval) {
               // offer to add the chords that must also be removed in deeper layers
               int iResponse=JOptionPane.showOptionDialog(
                    this,
                    "Some chords you selected should also be removed in deeper layers. Would you like to do this automatically?",
                    "Question", 
                    JOptionPane.OK_CANCEL_OPTION, 
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new String[] { "Yes","Cancel" },
                    "Yes"
                    );
               if (iResponse != JOptionPane.YES_OPTION)
                    return;

                addMissingSelectedChordsInLayers(vLayersChordNosSelected,vLayersChordsSelected,vLayerNumbersToBeRemoved);
           }

           removeChordsFromConcatenation(vLayersChordsSelected,vLayerNumbersToBeRemoved);

       }


       // remove these layers.
       concatenation.removeLayers(vLayerNumbersToBeRemoved);

       updateDiatonicLatticeLayerChordGraphCells(vLayersChordNosSelected,vLayerNumbersToBeRemoved);

       redrawDiatonicLatticeJGraph();
       refreshDiatonicLatticeShowHideToolbarButtons();

       if (m_jDialogShowPFPs != null && m_jDialogShowPFPs.isVisible())
           m_jDialogShowPFPs.refreshPFPs();
    
       setNeedsSaving(true);
    }                                                   

    private void jRadioButtonMenuItemFPSViewActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        setMenuToolbarButtonsEnabled(FILTERED_POINT_SYMMETRY_VIEW_MENU);

        // The first time this view is used, the graph is built. Afterwards only the ring is
        // reinitialised. Either way the view is marked used and shown.
        if (!hasViewBeenUsed(FILTERED_POINT_SYMMETRY_VIEW_MENU)) {
           initializeFilteredPointSymmetryJGraph();
           setViewBeenUsed(FILTERED_POINT_SYMMETRY_VIEW_MENU);
           jScrollPanejGraph.setViewportView(m_jgFilteredPointSymmetry);
        }
        else {
            setViewBeenUsed(FILTERED_POINT_SYMMETRY_VIEW_MENU);
            jScrollPanejGraph.setViewportView(m_jgFilteredPointSymmetry);
            initializeFPSRing();
        }
    }                                                    

    private void jToggleButtonFPSRingViewActionPerformed(java.awt.event.ActionEvent evt) {                                                        
        jRadioButtonMenuItemFPSViewActionPerformed(evt);
    }                                                       

    private void jMenuItemAnalyzeNoteSetActionPerformed(java.awt.event.ActionEvent evt) {                                                        
       NoteSetAnalysisDialog noteSetAnalysisDialog=new  NoteSetAnalysisDialog(this);
       noteSetAnalysisDialog.setAlwaysOnTop(false); // keep off top.

       // Each invocation opens a new dialog, and every one is kept in this vector.
       m_vNoteSetAnalysisDialogs.add(noteSetAnalysisDialog);
       noteSetAnalysisDialog.setVisible(true);
    }                                                       

    private void jMenuEditActionPerformed(java.awt.event.ActionEvent evt) {                                          
    }                                         

    private void jMenuItemExitActionPerformed(java.awt.event.ActionEvent evt) {                                              
        // checkSaving returning false cancels the exit. MIDI is closed before the JVM stops.
        if (!checkSaving(evt))
            return;
        closeMIDI();
        System.exit(0);
        
    }                                             

    private void formWindowClosing(java.awt.event.WindowEvent evt) {                                   
        // Passes a null event, so the exit path must not read its argument.
        jMenuItemExitActionPerformed(null); // proxy
    }                                  

    private void jToggleButtonTTMeasureBeatNoActionPerformed(java.awt.event.ActionEvent evt) {                                                             
         int iSliderValue=jSliderChordNumber.getValue();
         // The slider is 1-based and updateLabelChordTime takes a 0-based index.
         updateLabelChordTime(iSliderValue-1);
    }                                                            

    private void jToggleButtonRomanNumeralFunctionBassActionPerformed(java.awt.event.ActionEvent evt) {                                                                      
        int iSliderValue=jSliderChordNumber.getValue();
        // Cycles the symbol state 0, 1, 2, 0, and the switch below selects the matching toggle
        // button.
        m_iChordSymbolState= (m_iChordSymbolState+1)%3;

         // set the correct toggle button selected.
        switch (m_iChordSymbolState) {
            case FUNCTION_BASS_CHORD_SYMBOL:
                jToggleButtonFunctionBass.setSelected(true);
                break;
            case ROMAN_NUMERAL_CHORD_SYMBOL:
                jToggleButtonRomanNumerals.setSelected(true);
                break;
            case POP_CHORD_SYMBOL: // attaches to pop chord
				jToggleButtonPopChord.setSelected(true);
                break;
        };
        updateLabelChordTime(iSliderValue-1);
    }                                                                     

    private void jButtonPlayActionPerformed(java.awt.event.ActionEvent evt) {                                            
            int iSliderValue=jSliderChordNumber.getValue();
            // The slider value is 1-based, so slider position 1 plays chord index 0.
            int iCurrentChordIndex=iSliderValue-1; 
            Chord chord=m_sequence.getChord(iCurrentChordIndex);    
            // Playback is started on its own thread, so the handler returns without waiting for
            // it.
            PlayChordThread playChordThread=new PlayChordThread(chord,cc);
            playChordThread.start();
            
    }                                           

	private void jMenuItemPlayCurrentChordActionPerformed(java.awt.event.ActionEvent evt) {                                                        
		jButtonPlayActionPerformed(evt);
	}                                                     

	private void jMenuItemToneRowAnalysisActionPerformed(java.awt.event.ActionEvent evt) {                                                         
		JDialogToneRowAnalysis jDialogToneRowAnalysis=new JDialogToneRowAnalysis(this,false);
         jDialogToneRowAnalysis.setAlwaysOnTop(false); // keep off top.
		 
		 jDialogToneRowAnalysis.setVisible(true);
		 m_vToneRowAnalysisDialogs.add(jDialogToneRowAnalysis);
		 // With no file open, Save saves the tone row analysis alone.
		 jMenuItemSaveMXL.setEnabled(true);
		 jButtonSave.setEnabled(true);
	}                                                        

	private void jMenuItemUpdateKeyInfoActionPerformed(java.awt.event.ActionEvent evt) {                                                       
        // A single update-key dialog is created on first use and reused after that.
        if (m_jDialogUpdateKeyInfo == null)
            m_jDialogUpdateKeyInfo=new JDialogUpdateKeyInfo(this,false);

        m_jDialogUpdateKeyInfo.setVisible(true);
	}                                                      

	private void jToggleButtonPopChordActionPerformed(java.awt.event.ActionEvent evt) {                                                      
		if (jToggleButtonPopChord.isSelected()) {
			// Selecting the pop chord button forces state 2. Deselecting it leaves the state
			// unchanged.
			m_iChordSymbolState=POP_CHORD_SYMBOL;
			int iSliderValue=jSliderChordNumber.getValue();
			updateLabelChordTime(iSliderValue-1);
		}
	}                                                     

    // methods to handle access to nested objects
    void initializePitchTimeGraphView() {
        drawPitchTimeGraphGridLines();
        drawPitchTimeGraphGraphCells();
    }

    void updatePitchTimeGraphView() {
        drawPitchTimeGraphGridLines();
        drawPitchTimeGraphGraphCells();
    }

    void initializePitchClassTimeGraphView() {
        drawPitchClassTimeGraphGridLines();
        drawPitchClassTimeGraphGraphCells();

    }

	private void jMenuItemOpenTRXActionPerformed(ActionEvent evt) {
		// Create a file chooser
		final JFileChooser chooser = new JFileChooser();

		SolvalorFileFilter trxFilter = new SolvalorFileFilter();
		trxFilter.addExtension("trx");
		trxFilter.setDescription("Tone Row Analysis files");
		chooser.addChoosableFileFilter(trxFilter);
		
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
            try (FileInputStream fis = new FileInputStream( sTRXFilePath )) {
                m_tr = (ToneRows) u.unmarshal( xif.createXMLStreamReader( fis ) );
            }
		} catch (JAXBException e) {
			System.out.println(e);
			e.printStackTrace();
			return;
		} catch (IOException e) {
			System.out.println(e);
			e.printStackTrace();
			return;
		} catch (XMLStreamException e) {
			System.out.println(e);
			e.printStackTrace();
			return;
		}
            
		// If parsing fails, m_tr keeps whatever it held before this call, and no dialog opens.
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
		m_threadFileSave = fileSaveThread;
		fileSaveThread.start();

	}

	private void jMenuItemSaveMXLActionPerformed(java.awt.event.ActionEvent evt) {

		// Create a file chooser
		final JFileChooser chooser = new JFileChooser();

		String sFilePath = m_Solvalor.getFilePathOfSequence(m_sequence);

		if (sFilePath != null) {
			sFilePath = Sequence.replaceFileExtension(sFilePath, "mxl");
		} else {
			// With no sequence file path, this saves the tone row analysis instead, and only if at
			// least one analysis dialog is open.
			if (m_vToneRowAnalysisDialogs.size() > 0) {
				saveToneRowAnalysis();
			}
			return;
		}

		chooser.setSelectedFile(new File(sFilePath));
		chooser.setCurrentDirectory(new File(sFilePath));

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
		m_threadFileSave = fileSaveThread;
		fileSaveThread.start();

	}

	private void formComponentResized(ComponentEvent evt) {

		int iCurrentView = getCurrentView();

		// Both views are flagged, so the current view always refreshes now. The other view stays
		// flagged until it is next refreshed.
		m_bPitchClassTimeViewNeedsRefreshing = true;
		m_bPitchTimeViewNeedsRefreshing = true;

		switch (iCurrentView) {
		case PITCH_TIME_GRAPH_VIEW_MENU:
			if (m_bPitchTimeViewNeedsRefreshing) {
				resizePitchTimeGraphView();

				updatePitchTimeGraphView();

				m_bPitchTimeViewNeedsRefreshing = false;
			}
			break;
		case PITCH_CLASS_TIME_GRAPH_VIEW_MENU:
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
				// The insertion lands at the walking index, so the index moves along with the
				// entry it pointed at.
				iIndexLayerNosToBeRemoved++;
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

		Object[] rgoSelection = m_jgDiatonicLattice.getSelectionCells();

		if (rgoSelection.length == 0) {
			return -1;
		}

		ChordGraphCell cgcFirst = null;

		int iIndexFirstCGC = 0, nNotChordGraphCell = 0, iIndexOrgChordNo = 0;

		// Stops on the first ChordGraphCell, or on the last element if none is found, so the check
		// below still has to test its type.
		for (Object obj = rgoSelection[iIndexFirstCGC];
		 !(obj instanceof ChordGraphCell) && iIndexFirstCGC < rgoSelection.length - 1; 
		 obj = rgoSelection[++iIndexFirstCGC]) {
		}

		int i;
		for (i = iIndexFirstCGC+1; i < rgoSelection.length; i++) {
			Object obj = rgoSelection[i];
			if (!(obj instanceof ChordGraphCell)) {
				nNotChordGraphCell++;
			} 
		}

		Object obj = rgoSelection[iIndexFirstCGC];		
		
		if (obj instanceof ChordGraphCell) {
			cgcFirst = (ChordGraphCell)obj;
		} else {
			return -1;
		}

		// Counts only chord cells from the first one onward. Example: [edge, chord, edge] gives 3
		// - 1 - 1 = 1, a single chord.
		int[] rgiOriginalChordNo = new int[rgoSelection.length - iIndexFirstCGC - nNotChordGraphCell];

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
			
			Vector<DefaultGraphCell> vLayerOutlineAndLabel = m_vDiatonicLatticeLayerGraphCells.get(i);
			
			m_jgDiatonicLattice.getGraphLayoutCache().insert(vLayerOutlineAndLabel.toArray());			
		}
		
		// Layer lines are rebuilt after the layers are inserted. Their cells go in last, so they
		// reflect the current layer set.
		createDiatonicLatticeLayerLines();
		if (jToggleButtonShowLines.isSelected()) {
			drawPFPLines();
		}
		m_jgDiatonicLattice.getGraphLayoutCache().insert(m_vDiatonicLatticeLayerLines.toArray());

	}


    /**
     * Draws the edges of the passage chosen in the PFP dialog onto the diatonic lattice. Nothing
     * is drawn without a sequence, an open dialog and a selected chord span.
     */
    void drawPFPLines() {

    	if (m_sequence == null) {
    		return;
    	}

    	   //Pervasively Fluent Passage Window
        if ((m_jDialogShowPFPs != null) && (m_jDialogShowPFPs.getSelectedPFPChordSpan() != null))
        {
        	ChordSpan chordSpan = m_jDialogShowPFPs.getSelectedPFPChordSpan();
        	int iLayer = m_jDialogShowPFPs.getSelectedLayer();

        	// The span's start and end chord numbers pick the passage within the lattice of the
        	// selected layer.
        	PervasivelyFluentPassage pfp =
        		m_sequence.getConcatenation().getDiatonicLattice(iLayer).getPFP(
        				chordSpan.getStartChordNumber(), chordSpan.getEndChordNumber());

        	// The field is replaced by the new edges before they are inserted, so it holds only
        	// the lines of the latest passage.
        	m_vDiatonicLatticeLines = createDiatonicLatticePFPLines(pfp, iLayer);

        	m_jgDiatonicLattice.getGraphLayoutCache().insert(m_vDiatonicLatticeLines.toArray());
        }
    }

    /**
     * Removes every cell from the diatonic lattice graph, nodes and lines alike. Does nothing
     * before that graph exists.
     */
    void clearDiatonicLatticeGraphCells() {

        if (m_jgDiatonicLattice != null)
        {
            CellView[] rgcellView = m_jgDiatonicLattice.getGraphLayoutCache().getCellViews();
            Object[] rgcells = m_jgDiatonicLattice.getGraphLayoutCache().getCells(rgcellView); 

            m_jgDiatonicLattice.getGraphLayoutCache().remove(rgcells);
	    }
    }

    void redrawTonnetzJGraph() {

        // Must run first: the origin below is measured in pixels per Tonnetz unit, so a stale
        // value would misplace every node.
        updatePixelsPerTonnetzUnit();

        //collect all existent UI elements of the graph to reposition them
        CellView[] rgcellView = m_jgTonnetz.getGraphLayoutCache().getCellViews();
        Object[] rgcells = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);

        // Integer division happens before the multiply. With 8 by 6 visible grids the origin is
        // (4, -3) Tonnetz units in pixels. An odd count such as 7 truncates to 3, dropping the
        // half grid.
        double dOriginY = -m_nYVisibleGrids / 2 * getPixelsPerTonnetzUnit();
        double dOriginX = m_nXVisibleGrids / 2 * getPixelsPerTonnetzUnit();

        // The translation is rebuilt on every redraw. Flooring keeps the origin on whole pixels,
        // since cell bounds end up as integer rectangles.
        m_atTranslationTransform = AffineTransform.getTranslateInstance(
                Math.floor(dOriginX),
                Math.floor(dOriginY));

        // Must follow the new translation, because the node positions are recomputed from it.
        updateNodesGraphicsCoordinates(rgcells);
    }

    /**
     * Only IDs 2 (Tonnetz) and 3 (diatonic lattice) have a contextual menu; other IDs are ignored.
     */
    void setMenuVisible(int iMenuID, boolean bVisible) 
    {
    	switch (iMenuID) 
    	{
    	case TONNETZ_VIEW_MENU:		
    		jMenuTonnetzViewContextual.setVisible(bVisible);
    		break;
    	case DIATONIC_LATTICE_VIEW_MENU: 	
    		jMenuDiatonicLatticeViewContextual.setVisible(bVisible);
    		break;
    	default:
    		break;
    	}
    }
    
    void setMenuToolbarButtonsConsistency(int iMenuID) 
    {

    }
    
    
	/**
	 * Disables or deselects the menu items and toolbar buttons for view iMenuID
	 * @param iMenuID - menu ID
	 */
    void setMenuToolbarButtonsDisabled(int iMenuID)
    {
    	// IDs 2 to 4 are views and disable their controls. 10, 11, 14 and 15 only deselect a
    	// paired menu item and toolbar button. Other IDs do nothing.
    	switch (iMenuID)
    	{
		// Restores the percentage labels that the Tonnetz view replaces with zoom levels, and
		// re-enables custom zoom.
		case TONNETZ_VIEW_MENU:
			setMenuVisible(iMenuID, false);		

			jToggleButtonShowNoteNames.setEnabled(false);
			jToggleButtonShowNumbers.setEnabled(false);
			
			//stateless menu items 			
			jRadioButtonMenuItemZoom100.setText("100%");
			jRadioButtonMenuItemZoom125.setText("125%");
			jRadioButtonMenuItemZoom150.setText("150%");
			jRadioButtonMenuItemZoom200.setText("200%");
			jRadioButtonMenuItemZoom50.setText("50%");			
			jRadioButtonMenuItemZoomCustom.setEnabled(true);
		   
			//toolbar
			jButtonSelectChord.setEnabled(false);
			jButtonRemoveSelection.setEnabled(false);
			jToggleButtonSelectRange.setEnabled(false);    		    
			jListChords.setEnabled(false);    		    
			break;
		case DIATONIC_LATTICE_VIEW_MENU:
			setMenuVisible(iMenuID, false);		
			
			jToggleButtonShowNoteNames.setEnabled(false);
			jToggleButtonShowNumbers.setEnabled(false);
			
			jToggleButtonShowLines.setEnabled(false);
			jToggleButtonPFP.setEnabled(false);

			jSpinnerRotateLattice.setEnabled(false);
			jLabelRotateLattice.setEnabled(false);

			jButtonPromoteChords.setEnabled(false);
			jButtonInsertLayer.setEnabled(false);
			jButtonRemoveChords.setEnabled(false);

			jMenuItemPromoteChords.setEnabled(false);
			jMenuItemRemoveChords.setEnabled(false);
			jMenuItemInsertLayer.setEnabled(false);

			jToolBarShowHideLayers.setVisible(false);
			break;
		// setMenuVisible ignores 4, so this only disables the note-name and number toggles.
		case FILTERED_POINT_SYMMETRY_VIEW_MENU:
			setMenuVisible(iMenuID, false);					    	    
			jToggleButtonShowNoteNames.setEnabled(false);
			jToggleButtonShowNumbers.setEnabled(false);
			break;
		case ROMAN_NUMERAL_ANALYSIS:
			jCheckBoxMenuItemRomanNumeral.setSelected(false);
			jToggleButtonRomanNumerals.setSelected(false);
			break;
		case FUNCTION_BASS_ANALYSIS:
			jCheckBoxMenuItemFunctionBass.setSelected(false);
			jToggleButtonFunctionBass.setSelected(false);
			break;
		case SHOW_LINES:
			jToggleButtonShowLines.setSelected(false);
			jCheckBoxMenuItemShowLines.setSelected(false);
			break;
		case SHOW_PFPS:
			jToggleButtonPFP.setSelected(false);
			jCheckBoxMenuItemShowPFP.setSelected(false);
			break;
		default:
			break;
    	}		    			
    	
    }
    
    /**
     * View IDs are 0 pitch-time, 1 pitch-class-time, 2 Tonnetz, 3 diatonic lattice and 4 FPS ring.
     * The first selected button in this order wins.
     */
    int getCurrentView() {
        if (jToggleButtonPitchTimeGraphView.isSelected()) 
        {
        	return PITCH_TIME_GRAPH_VIEW_MENU;
		}
	
        if (jToggleButtonPitchClassTimeGraphView.isSelected())
        {
        	return PITCH_CLASS_TIME_GRAPH_VIEW_MENU;
		}
		
        if (jToggleButtonTonnetzView.isSelected())
        {
        	return TONNETZ_VIEW_MENU;
		} 
		
        if (jToggleButtonDiatonicLatticeView.isSelected())
        {
        	return DIATONIC_LATTICE_VIEW_MENU;
		} 
		
        if (jToggleButtonFPSRingView.isSelected())
        {
        	return FILTERED_POINT_SYMMETRY_VIEW_MENU;
		} 
		
        // With no view button selected, the pitch-time view is reported.
        return PITCH_TIME_GRAPH_VIEW_MENU;			
    }	

    /**
     * Sets all the menu items and toolbar buttons for view iMenuID
     * @param iMenuID - menu ID
     */
    void setMenuToolbarButtonsEnabled(int iMenuID) {

        //update the menu and toolbar state corresponding to the menu views
        switch (iMenuID) {
            // Each view first disables the other views' controls and then enables its own. The
            // order matters because disabling 2 or 3 also disables the shared note-name and number
            // toggles, which views 2, 3 and 4 re-enable afterwards.
            case PITCH_TIME_GRAPH_VIEW_MENU:
                //we disable all the menus
                setMenuToolbarButtonsDisabled(DIATONIC_LATTICE_VIEW_MENU);
                //we disable all the menus
                setMenuToolbarButtonsDisabled(TONNETZ_VIEW_MENU);

                //this is here to refresh the current view
                jToggleButtonPitchTimeGraphView.setSelected(true);
                jRadioButtonMenuItemPitchTime.setSelected(true);

                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            case PITCH_CLASS_TIME_GRAPH_VIEW_MENU:
                //we disable all the menus
                setMenuToolbarButtonsDisabled(DIATONIC_LATTICE_VIEW_MENU);
                //we disable all the menus
                setMenuToolbarButtonsDisabled(TONNETZ_VIEW_MENU);

                jLabelRotateLattice.setEnabled(true);

                //this is here to refresh the current view
                jToggleButtonPitchClassTimeGraphView.setSelected(true);
                jRadioButtonMenuItemPitchClassTime.setSelected(true);

                // Entering this view always resets the rotation to 0. The view is switched first and
                // the spinner handler is held off meanwhile, so the reset neither un-rotates the
                // lattice nor starts a build of its own; the view's handler redraws a rotated graph.
                if (((Integer) jSpinnerRotateLattice.getValue()).intValue() != 0) {
                    setRotateLatticeSpinnerHeldOff(0);
                    m_bPitchClassTimeViewNeedsRefreshing = true;
                }
                jSpinnerRotateLattice.setEnabled(true);

                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            // Disabling 3 here turns off the note-name and number toggles, so they are re-enabled
            // just below.
            case TONNETZ_VIEW_MENU:
                setMenuVisible(iMenuID, true);

                //we disable all the menus
                setMenuToolbarButtonsDisabled(DIATONIC_LATTICE_VIEW_MENU);

                jToggleButtonShowNoteNames.setEnabled(true);
                jToggleButtonShowNumbers.setEnabled(true);

                //this is here to refresh the current view
                jToggleButtonTonnetzView.setSelected(true);

                //select radiomenu item
                jRadioButtonMenuItemTonnetz.setSelected(true);

                //Tonnetz
                jRadioButtonMenuItemZoom100.setText("Zoom Level 2");
                jRadioButtonMenuItemZoom125.setText("Zoom Level 3");
                jRadioButtonMenuItemZoom150.setText("Zoom Level 4");
                jRadioButtonMenuItemZoom200.setText("Zoom Level 5");
                jRadioButtonMenuItemZoom50.setText("Zoom Level 1");
                jRadioButtonMenuItemZoomCustom.setEnabled(true);

                jButtonSelectChord.setEnabled(true);
                jButtonRemoveSelection.setEnabled(true);
                jToggleButtonSelectRange.setEnabled(true);
                jListChords.setEnabled(true);

                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            // Disabling 2 restores the percentage zoom labels and disables the chord list and
            // selection buttons before the lattice controls are enabled.
            case DIATONIC_LATTICE_VIEW_MENU:
                setMenuVisible(iMenuID, true);

                //we disable all the menus
                setMenuToolbarButtonsDisabled(TONNETZ_VIEW_MENU);

                jToggleButtonShowNoteNames.setEnabled(true);
                jToggleButtonShowNumbers.setEnabled(true);

                jToggleButtonShowLines.setEnabled(true);
                jToggleButtonPFP.setEnabled(true);

                // The spinner shows the lattice's own rotation, which every layer shares. Its handler
                // is held off, as when entering the pitch-class-time view, so nothing is rotated.
                if (m_sequence != null) {
                    setRotateLatticeSpinnerHeldOff(m_sequence.getConcatenation().getDiatonicLattice(0).getRotation());
                }
                // Rotate, insert and remove act on the open file, so they wait for one.
                jSpinnerRotateLattice.setEnabled(m_sequence != null);

                jLabelRotateLattice.setEnabled(true);

                jButtonPromoteChords.setEnabled(true);
                jButtonInsertLayer.setEnabled(m_sequence != null);
                jButtonRemoveChords.setEnabled(m_sequence != null);

                jMenuItemPromoteChords.setEnabled(true);
                jMenuItemRemoveChords.setEnabled(m_sequence != null);
                jMenuItemInsertLayer.setEnabled(m_sequence != null);

                jToggleButtonDiatonicLatticeView.setSelected(true);

                jRadioButtonMenuItemDiatonicLattice.setSelected(true);

                jToolBarShowHideLayers.setVisible(true);
                break;
            case FILTERED_POINT_SYMMETRY_VIEW_MENU:
                setMenuVisible(iMenuID, true);

                //we disable all the menus
                setMenuToolbarButtonsDisabled(DIATONIC_LATTICE_VIEW_MENU);
                //we disable all the menus
                setMenuToolbarButtonsDisabled(TONNETZ_VIEW_MENU);

                jToggleButtonShowNoteNames.setEnabled(true);
                jToggleButtonShowNumbers.setEnabled(true);

                jToggleButtonFPSRingView.setSelected(true);
                jRadioButtonMenuItemFPSView.setSelected(true);

                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            // IDs 10 to 15 select a paired menu item and toolbar button so both show the same
            // state.
            case ROMAN_NUMERAL_ANALYSIS:
                jCheckBoxMenuItemRomanNumeral.setSelected(true);
                jToggleButtonRomanNumerals.setSelected(true);
                break;
            case FUNCTION_BASS_ANALYSIS:
                jCheckBoxMenuItemFunctionBass.setSelected(true);
                jToggleButtonFunctionBass.setSelected(true);
                break;
            case SHOW_NOTE_NAMES:
                jToggleButtonShowNoteNames.setSelected(true);
                jRadioButtonMenuItemShowNoteNames.setSelected(true);
                break;
            case SHOW_NUMBERS:
                jToggleButtonShowNumbers.setSelected(true);
                jRadioButtonMenuItemShowNumbers.setSelected(true);
                break;
            case SHOW_LINES:
                jToggleButtonShowLines.setSelected(true);
                jCheckBoxMenuItemShowLines.setSelected(true);
                break;
            case SHOW_PFPS:
                jToggleButtonPFP.setSelected(true);
                jCheckBoxMenuItemShowPFP.setSelected(true);
                break;
            default:
                break;
        }

    }

    JGraph getTonnetzJGraph() {
        return m_jgTonnetz;
    }

    JGraph getDiatonicLatticeJGraph() {
        return m_jgDiatonicLattice;
    }

    JGraph getFPSViewJGraph() {
        return m_jgFilteredPointSymmetry;
    }


    /**
     * Moves a cell's top-left corner from graph pixels back to model coordinates with the inverse
     * of the given transform.
     */
    void inverseTransformCell(
        DefaultGraphCell graphCell,
        AffineTransform atTranslationTransform)
        throws NoninvertibleTransformException {

        // Both fields must be set, even though only the passed transform is applied. Otherwise the
        // cell is left unchanged and only a message is printed.
        if ((m_atTranslationTransform == null) || (m_atScaleTransform == null))
        {
            System.out.println("m_atCartesianTransform is null. Transformation cannot be done.");

        }
        else
        {
            //the extent is actually a rectangle in the graph cell			
            Class clObj = graphCell.getClass();
            String sClassName = clObj.getName();
            // Matches on the runtime class name, so DefaultGraphCell qualifies but DefaultEdge,
            // whose name lacks "GraphCell", is left where it is.
            if (sClassName.indexOf("GraphCell") != -1)
            {
                Rectangle2D rectangle2D = GraphConstants.getBounds(graphCell.getAttributes());

                // Rounding to an integer Rectangle drops fractional positions. Only the top-left
                // corner is mapped and the size is kept, so the scale never resizes a cell.
                Rectangle rect = rectangle2D.getBounds();

                //the left-up corner
                Point pt = rect.getLocation();
                Point ptNew = new Point();

                atTranslationTransform.inverseTransform(pt, ptNew);

                GraphConstants.setBounds(graphCell.getAttributes(),
                    new Rectangle(ptNew, rect.getSize()));


            }
        }
    }

    /**
     * Moves a cell's top-left corner from model coordinates to graph pixels with the given
     * transform. The cell size is kept.
     */
    void transformCell(
        DefaultGraphCell graphCell,
        AffineTransform atTranslationTransform) {

        if ((m_atTranslationTransform == null) || (m_atScaleTransform == null))
        {
            System.out.println("m_atCartesianTransform is null. Transformation cannot be done.");

        }
        else
        {
            //the extent is actually a rectangle in the graph cell			
            Class clObj = graphCell.getClass();
            String sClassName = clObj.getName();
            if (sClassName.indexOf("GraphCell") != -1)
            {
                Rectangle2D rectangle2D = GraphConstants.getBounds(graphCell.getAttributes());

                Rectangle rect = rectangle2D.getBounds();

                //the left-up corner
                Point pt = rect.getLocation();
                Point ptNew = new Point();

                atTranslationTransform.transform(pt, ptNew);

                GraphConstants.setBounds(graphCell.getAttributes(),
                    new Rectangle(ptNew, rect.getSize()));

            }
        }
    }

    /**
     * Applies the inverse transform to an array of graph nodes
     * (transforms hexagonal-grid coordinates to Tonnetz coordinates).
     */
    void inverseTransformCellArray(Object[] rdgCells) {
        //apply a transform to the points which belong to the grid
        AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
        // The copy leaves m_atScaleTransform unchanged. After concatenate, the combined transform
        // translates a point first and then scales it, so the inverse undoes the scale first.
        atTranslationTransform.concatenate(m_atTranslationTransform);            

        try {
            // One non-invertible transform, such as a zero scale, ends the whole loop. Cells
            // already processed keep their new bounds and the rest stay as they were.
            for (int i = 0; i < rdgCells.length; i++)
            {
                inverseTransformCell((DefaultGraphCell) rdgCells[i], atTranslationTransform);
            }
        } catch(java.awt.geom.NoninvertibleTransformException e) {
            System.out.println("NoninvertibleTransformException thrown");            		
        }
    }

    /**
     * Maps cells from model to pixel coordinates, then makes them visible in the Tonnetz graph's
     * layout cache.
     */
    void transformCellArray(Object[] rdgCells) {
        //apply a transform to the points which belong to the grid
        AffineTransform atTranslationTransform =
            new AffineTransform(m_atScaleTransform);

        // Same composition as inverseTransformCellArray (translate, then scale), so the two
        // methods map a cell corner back and forth, up to integer rounding.
        atTranslationTransform.concatenate(m_atTranslationTransform);

        for (int i = 0; i < rdgCells.length; i++)
        {
            // Every element must be a DefaultGraphCell or the cast throws ClassCastException.
            transformCell((DefaultGraphCell) rdgCells[i], atTranslationTransform);
        }

        //show the transformed cells
        m_jgTonnetz.getGraphLayoutCache().setVisible(
            rdgCells, true);
    }

    /**
     * True only when keys 0, 2 and 4 all map to a ring.
     */
    boolean hasMinimumFPSRings() {

        JGraphFPSRing fpsRing = null;

        fpsRing = m_htFPSRings.get(CHORD_RING_KEY);

        if (fpsRing == null) {
            return false;
        }

        fpsRing = m_htFPSRings.get(DIATONIC_RING_KEY);

        if (fpsRing == null) {
            return false;
        }

        fpsRing = m_htFPSRings.get(CHROMATIC_RING_KEY);

        if (fpsRing == null) {
            return false;
        }

        return true;
    }

	// initializeFPSRing() initializes all the necessary data needed to
	// display the FPS screen.
	void initializeFPSRing()
	{
		// remove scroll bars
		this.jScrollPanejGraph.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		this.jScrollPanejGraph.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		
		// if JGraphFPSRing objects already have been created (as determined
		// by function hasMinimumFPSRings()), then just redraw them
		if (hasMinimumFPSRings())
		{
			// Removes the chord label cell and the previously painted background before the rings
			// are redrawn.
			clearFPSBackground();
			drawFPSRings();
			return;
		} // end if we need only redraw

		// the origin of the rings lies at least at (240, 200)
		Rectangle rectSize = jScrollPanejGraph.getBounds();

		// The origin is a quarter of the width and half of the height, with floors of 240 and 200.
		// For example, bounds of 800x600 give (240, 300), and bounds of 1200x300 give (300, 200).
		Point ptFPSOrigin = new Point((int) ((rectSize.getWidth() / 4 < 240.0) ? 240.0 : (rectSize.getWidth() / 4)), (int) ((rectSize.getHeight() / 2 < 200.0) ? 200.0 : (rectSize.getHeight() / 2)));

		// First create the chromatic and diatonic (pitch class and step)
		// rings. The chromatic ring will be at 12 vertices initially and
		// the diatonic ring at 7 vertices.
		JGraphFPSRing fpsChromaticRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 210.0, null, null);
		// Radii step down by 35 from 210 (chromatic) to 70 (chord). This keeps each ring inside
		// its outer ring.
		fpsChromaticRing.setNumberOfVertices(12);

		JGraphFPSRing fpsInflectionRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 175.0, null, null);

		JGraphFPSRing fpsDiatonicRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 140.0, null, null);
		fpsDiatonicRing.setNumberOfVertices(7);

		JGraphFPSRing fpsNinthChordRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 105.0, null, null);
		fpsNinthChordRing.setNumberOfVertices(8);

		// Create chord ring
		JGraphFPSRing fpsChordRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 70.0, null, null);

		// This is the initial chain of chord, diatonic and chromatic rings. drawFPSRings() rewires
		// it when a ninth chord or inflection ring is present.
		fpsChordRing.setOuterRing(fpsDiatonicRing);
		fpsDiatonicRing.setOuterRing(fpsChromaticRing);

		// put FPS Rings objects into hashtable
		m_htFPSRings.put(CHORD_RING_KEY, fpsChordRing);
		m_htFPSRings.put(NINTH_CHORD_RING_KEY, fpsNinthChordRing);
		m_htFPSRings.put(DIATONIC_RING_KEY, fpsDiatonicRing);
		m_htFPSRings.put(INFLECTION_RING_KEY, fpsInflectionRing);
		m_htFPSRings.put(CHROMATIC_RING_KEY, fpsChromaticRing);

		drawFPSRings();
	} // end initializeFPSRing()

	// removeRingVertices() - removes the vertices of a ring from being
	// displayed. The ring is specified by integerRingKey
	void removeRingVertices(Integer integerRingKey)
	{
		JGraphFPSRing jgFPSRing = m_htFPSRings.get(integerRingKey);

		// This only removes the cells from the graph. The ring object stays in m_htFPSRings and
		// can be shown again later.
		m_jgFilteredPointSymmetry.getGraphLayoutCache().remove(jgFPSRing.m_vVertices.toArray());
	} // end removeRingVertices()

	// drawVisibleRings() draws the chord, diatonic and chromatic rings and,
	// depending on the current chord, the ninth chord and inflection rings.
	void drawVisibleRings()
	{
		Chord chord = null;

		if (m_sequence != null)
		{
			chord = getCurrentChord();
		} // end if sequence is not null

		// these rings are always displayed
		m_htFPSRings.get(CHORD_RING_KEY).circle();
		m_htFPSRings.get(DIATONIC_RING_KEY).circle();
		m_htFPSRings.get(CHROMATIC_RING_KEY).circle();

		if (isNinthChordRingVisible(chord))
		{
			m_htFPSRings.get(NINTH_CHORD_RING_KEY).circle();
			m_htFPSRings.get(NINTH_CHORD_RING_KEY).refreshVerticesShapes();
		} // end if
		else // (ninth chord is not visible)
		{
			removeRingVertices(NINTH_CHORD_RING_KEY);
		} // end else ninth chord is not visible

		// the inflection ring is only shown for chords with an inflection
		// ring status of 9 or 8 vertices
		if (getInflectionRingStatus(chord) == NINE_HOLE_INFLECTION_RING
				|| getInflectionRingStatus(chord) == EIGHT_HOLE_INFLECTION_RING)
		{
			m_htFPSRings.get(INFLECTION_RING_KEY).circle();
			m_htFPSRings.get(INFLECTION_RING_KEY).refreshVerticesShapes();
		} // end if then inflection ring is shown
		else // (inflection ring not displayed)
		{
			removeRingVertices(INFLECTION_RING_KEY);
		} // end else inflection is not displayed
	} // end drawVisibleRings()

	// drawFPSRings()
	// Sets the rotations, vertices and labels of the rings for the current
	// chord and draws them.
	void drawFPSRings()
	{
		// Assert that minimum rings are in place
		if (hasMinimumFPSRings() == false)
		{
			// Nothing is drawn until initializeFPSRing() has filled m_htFPSRings.
			System.out.println("ERROR: Minimum FPS rings have not been set");
			return;
		} // end if

		int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;

		// rotation angle of inflection ring
		double dInflectionRingRotation = getRotationOfInflectionRing(iCurrentChordIndex);

		double dDiatonicRingRotation = getRotationOfDiatonicRing(iCurrentChordIndex);

		double dNinthChordRingRotation = getRotationOfNinthChordRing(iCurrentChordIndex, dDiatonicRingRotation);

		double dChordRingRotation = getRotationOfChordRing(iCurrentChordIndex, dDiatonicRingRotation);

		Chord chord = null;

		// set the outer rings of the rings relative to the selected chord
		if (dInflectionRingRotation == Double.MAX_VALUE)
		{
			// Double.MAX_VALUE is the "no inflection ring" result, so the diatonic ring hangs
			// directly off the chromatic ring.
			m_htFPSRings.get(DIATONIC_RING_KEY).setOuterRing(m_htFPSRings.get(CHROMATIC_RING_KEY));
		} // end if there is no inflection ring
		else
		// inflection ring exists
		{
			// This chord is reused in the sequence branch below, so it is looked up only once.
			chord = m_sequence.getChord(iCurrentChordIndex);

			// set number of vertices of the inflection ring for the
			// current chord
			int nVertexInflectionRing = getInflectionRingStatus(chord);

			m_htFPSRings.get(INFLECTION_RING_KEY).setNumberOfVertices(nVertexInflectionRing);

			m_htFPSRings.get(INFLECTION_RING_KEY).setPhase(dInflectionRingRotation);

			m_htFPSRings.get(INFLECTION_RING_KEY).setOuterRing(m_htFPSRings.get(CHROMATIC_RING_KEY));

			m_htFPSRings.get(DIATONIC_RING_KEY).setOuterRing(m_htFPSRings.get(INFLECTION_RING_KEY));
		} // end else there is an inflection ring

		m_htFPSRings.get(DIATONIC_RING_KEY).setPhase(dDiatonicRingRotation);

		// set ninth chord ring phase and outer rings if a ninth chord
		// ring exists
		if (dNinthChordRingRotation != Double.MAX_VALUE)
		{
			// reset inflection ring to 8 vertices if there is a ninth
			// chord
			m_htFPSRings.get(INFLECTION_RING_KEY).setNumberOfVertices(EIGHT_HOLE_INFLECTION_RING);

			// set the ninth chord ring phase
			m_htFPSRings.get(NINTH_CHORD_RING_KEY).setPhase(dNinthChordRingRotation);

			// set the ninth chord ring outer ring as the diatonic ring
			m_htFPSRings.get(NINTH_CHORD_RING_KEY).setOuterRing(m_htFPSRings.get(DIATONIC_RING_KEY));

			// With a ninth chord the chain is chord, ninth, diatonic, then inflection or
			// chromatic.
			m_htFPSRings.get(CHORD_RING_KEY).setOuterRing(m_htFPSRings.get(NINTH_CHORD_RING_KEY));
		} // end if there is a ninth chord ring
		else
		{
			// set the diatonic ring as the outer ring of the chord ring
			m_htFPSRings.get(CHORD_RING_KEY).setOuterRing(m_htFPSRings.get(DIATONIC_RING_KEY));
		} // end else there is no ninth chord ring

		if (this.m_sequence == null)
		{
			// without a sequence just show the R-3-5 triad
			m_htFPSRings.get(CHORD_RING_KEY).setNumberOfVertices(3);

			// initialize labels for chord ring
			Vector<String> vChordVertexLabels = new Vector<String>();
			vChordVertexLabels.add("R");
			vChordVertexLabels.add("3");
			vChordVertexLabels.add("5");

			m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordVertexLabels);

			Vector<String> vNinthChordRingVertexLabels = new Vector<String>();
			// setSize pads the vector to 8 entries so set() can fill it by index. The empty
			// strings mark ring positions without a chord member.
			vNinthChordRingVertexLabels.setSize(8);

			vNinthChordRingVertexLabels.set(0, "R");
			vNinthChordRingVertexLabels.set(1, "");
			vNinthChordRingVertexLabels.set(2, "9");
			vNinthChordRingVertexLabels.set(3, "3");
			vNinthChordRingVertexLabels.set(4, "");
			vNinthChordRingVertexLabels.set(5, "5");
			vNinthChordRingVertexLabels.set(6, "");
			vNinthChordRingVertexLabels.set(7, "7");

			m_htFPSVertexLabels.put(NINTH_CHORD_RING_KEY, vNinthChordRingVertexLabels);

			// step names starting at C
			Vector<String> vDiatonicRingVertexLabels = new Vector<String>();
			for (int iStepNo = 0; iStepNo < 7; iStepNo++)
			{
				// The shift makes index 0 'C'. For example, iStepNo 0 gives 2, which is 'C', and
				// iStepNo 5 gives 7 % 7 = 0, which is 'A'.
				int iStepNameNo = ((iStepNo + 2) % 7);

				char cStepName = (char) ('A' + iStepNameNo);

				String sLabel = "" + cStepName;

				vDiatonicRingVertexLabels.add(sLabel);
			}

			m_htFPSVertexLabels.put(DIATONIC_RING_KEY, vDiatonicRingVertexLabels);

			Vector<String> vInflectionRingVertexLabels = new Vector<String>();
			// There are 9 entries, one for each of the 9 pitch classes listed below.
			vInflectionRingVertexLabels.setSize(9);

			// Every spelled name in this no-sequence branch comes from this single key.
			Key key = new Key(-5, true, 0L);

			// the inflection ring shows the pitch classes
			// 0, 1, 2, 4, 5, 6, 8, 9 and 10
			vInflectionRingVertexLabels.set(0, PitchClass.getCorrectlySpelledPCName(key, 0));
			vInflectionRingVertexLabels.set(1, PitchClass.getCorrectlySpelledPCName(key, 1));
			vInflectionRingVertexLabels.set(2, PitchClass.getCorrectlySpelledPCName(key, 2));
			vInflectionRingVertexLabels.set(3, PitchClass.getCorrectlySpelledPCName(key, 4));
			vInflectionRingVertexLabels.set(4, PitchClass.getCorrectlySpelledPCName(key, 5));
			vInflectionRingVertexLabels.set(5, PitchClass.getCorrectlySpelledPCName(key, 6));
			vInflectionRingVertexLabels.set(6, PitchClass.getCorrectlySpelledPCName(key, 8));
			vInflectionRingVertexLabels.set(7, PitchClass.getCorrectlySpelledPCName(key, 9));
			vInflectionRingVertexLabels.set(8, PitchClass.getCorrectlySpelledPCName(key, 10));

			m_htFPSVertexLabels.put(INFLECTION_RING_KEY, vInflectionRingVertexLabels);

			// initialize vertex labels for chromatic ring
			Vector<String> vChromaticRingVertexLabels = new Vector<String>();
			for (int iPitchClass = 0; iPitchClass < 12; iPitchClass++)
			{
				vChromaticRingVertexLabels.add(PitchClass.getCorrectlySpelledPCName(key, iPitchClass));
			}

			m_htFPSVertexLabels.put(CHROMATIC_RING_KEY, vChromaticRingVertexLabels);
		} // end if there is no m_sequence
		else
		{
			if (chord == null)
			{
				chord = m_sequence.getChord(iCurrentChordIndex);
			}

			StepClassSet scSet = chord.getStepClassSet();
			boolean bSeventh = scSet.isSeventhChord();
			boolean bNinth = scSet.isNinthChord();
			boolean bUnison = scSet.getType() == 1;
			boolean bEleventh = scSet.isEleventhChord();
			// The order of checks matters. A set that reports both ninth and seventh gets 5
			// vertices, because the ninth check comes first.
			boolean bThirteenth = scSet.getType() == 127;

			// the number of vertices of chord ring
			int nVertex = 0;
			// if the chord is a ninth then there are 5 points
			if (bNinth == true)
			{
				nVertex = 5;
			} // end if chord is ninth
			else if (bSeventh == true)
			{
				nVertex = 4;
			} // end if chord is seventh
			else if (bUnison == true)
			{
				nVertex = 1;
			} // end if unison
			else if (bEleventh == true)
			{
				nVertex = 6;
			}
			else if (bThirteenth == true)
			{
				nVertex = 7;
			}
			// otherwise the chord is a triad
			else
			{
				nVertex = 3;
			} // end else chord is triad

			// need to set number of vertices before setting the phase
			m_htFPSRings.get(CHORD_RING_KEY).setNumberOfVertices(nVertex);

			m_htFPSRings.get(CHORD_RING_KEY).setPhase(dChordRingRotation);
		}

		setFPSRingsVerticesUserObjects(chord);

		drawVisibleRings();

		drawFPSRingsBeamlines();

		drawFPSChordName(iCurrentChordIndex);
	} // end drawFPSRings()

	// isNinthChordRingVisible returns true if the chord is a ninth chord or
	// its step class set is of type 19, and false otherwise or when there
	// is no chord.
	boolean isNinthChordRingVisible(Chord chord)
	{
		if (chord == null)
		{
			return false;
		}

		StepClassSet scSet = chord.getStepClassSet();

		// Step class set type 19 also shows the ninth ring, even though isNinthChord() is false
		// for it.
		if (scSet.isNinthChord() == true || scSet.getType() == 19)
		{
			return true;
		}
		else
		{
			return false;
		}
	} // end isNinthChordRingVisible()

	// getInflectionRingStatus returns the number of inflection ring vertices
	// (9 or 8) for the chord's quality, or -1 if no inflection ring is shown
	int getInflectionRingStatus(Chord chord)
	{
		if (chord == null)
		{
			return -1;
		}

		StepClassSet scSet = chord.getStepClassSet();

		int iChordQuality = scSet.getChordQuality();

		// These chord quality codes must stay in step with the cases in
		// getRotationOfDiatonicRing(), which picks the key for the same codes.
		if (iChordQuality == StepClassSet.QUALITY_FRENCH_SIXTH
				|| iChordQuality == StepClassSet.QUALITY_ITALIAN_SIXTH || iChordQuality == StepClassSet.QUALITY_AUGMENTED_SEVENTH
				|| iChordQuality == StepClassSet.QUALITY_AUGMENTED)
		{
			return NINE_HOLE_INFLECTION_RING;
		}
		else if (iChordQuality == StepClassSet.QUALITY_DIMINISHED
				|| iChordQuality == StepClassSet.QUALITY_DIMINISHED_SEVENTH)
		{
			return EIGHT_HOLE_INFLECTION_RING;
		}
		else
		{
			return -1;
		}
	} // end getInflectionRingStatus(Chord chord)

	// getCurrentChord gets the current Chord in terms of the master slider
	Chord getCurrentChord()
	{
		int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;

		// This assumes m_sequence is non-null. Callers check it first.
		return m_sequence.getChord(iCurrentChordIndex);
	} // end getCurrentChord()

	// drawFPSChordName() inserts the chord label cell and draws the key and
	// chord name onto the background image
	void drawFPSChordName(int iCurrentChordIndex)
	{
		if (m_jgFilteredPointSymmetry == null)
		{
			return;
		}

		ImageIcon icBackground = m_jgFilteredPointSymmetry.getBackgroundImage();

		if (icBackground != null)
		{
			// The cast assumes the background icon wraps a BufferedImage. The chord name is
			// painted into that image.
			final BufferedImage bi = (BufferedImage) icBackground.getImage();
			final Graphics g = bi.getGraphics();

			if (g == null)
			{
				System.out.println("G is NULL");
			}
			else
			{
				if (m_sequence == null)
				{
					g.dispose();
					return;
				}

				// The text x-position is half the pane width, with a floor of 500. For example,
				// width 1400 gives 700, and width 800 gives 500.
				int iTextX = jScrollPanejGraph.getWidth() / 2 < 500 ? 500 : jScrollPanejGraph.getWidth() / 2;
				int iTextY = 30;

				m_gcFPSChordLabel = createDiatonicLatticeChordLabelGraphCell(0, iCurrentChordIndex);

				Rectangle2D rectChordLabel = GraphConstants.getBounds(m_gcFPSChordLabel.getAttributes());

				// The label cell is placed so that its right edge is 7 pixels left of iTextX and its
				// bottom is at iTextY, ending just before the text drawn at (iTextX, iTextY).
				rectChordLabel.setRect(iTextX - rectChordLabel.getWidth() - 7, iTextY - rectChordLabel.getHeight(),
						rectChordLabel.getWidth(), rectChordLabel.getHeight());

				GraphConstants.setBounds(m_gcFPSChordLabel.getAttributes(), rectChordLabel);

				m_jgFilteredPointSymmetry.getGraphLayoutCache().insert(m_gcFPSChordLabel);

				Chord chord = m_sequence.getChord(iCurrentChordIndex);

				String sKey = chord.getKey().getTonicNote().getCorrectlySpelledPitchClassName();

				String sChordName = sKey + ": " + chord.getChordInfo();

				sChordName = Note.convertToProperSharpOrFlatSymbols(sChordName);

				g.setFont(new Font("TimesRoman", Font.PLAIN, 14));

				g.setColor(Color.black);

				g.drawString(sChordName, iTextX, iTextY);

				g.dispose();

				// The painted image is wrapped in a new ImageIcon and set again so the graph shows
				// the change.
				m_jgFilteredPointSymmetry.setBackgroundImage(new ImageIcon(bi));
			}
		} // end if backgroundImage is not null
	} // end drawFPSChordName()

	// drawFPSRingsBeamlines()
	// Function displays the FPS rings beamlines for a chord ring only
	void drawFPSRingsBeamlines()
	{
		// draw beamlines for chord ring only
		m_htFPSRings.get(CHORD_RING_KEY).drawBeamLines();
	} // end drawFPSRingsBeamlines()

	// setFPSRingsVerticesUserObjects labels the ring vertices with note
	// names or with their vertex numbers
	void setFPSRingsVerticesUserObjects(Chord chord)
	{
		Enumeration<Integer> enumKeys = m_htFPSRings.keys();

		while (enumKeys.hasMoreElements())
		{
			Integer key = enumKeys.nextElement();

			JGraphFPSRing jgFPSRing = m_htFPSRings.get(key);

			if (chord != null)
			{
				// Comparing with == works because the keys come from this hashtable, which holds
				// exactly these static Integer instances. When chord is null, every ring is
				// labeled.
				if ((key == NINTH_CHORD_RING_KEY && chord.getStepClassSet().isNinthChord() == false)
						|| (key == INFLECTION_RING_KEY && getInflectionRingStatus(chord) == -1))
				{
					continue;
				}
			}

			Vector<DefaultGraphCell> vVertices = jgFPSRing.m_vVertices;

			// initialize vertices
			for (int j = 0; j < vVertices.size(); j++)
			{
				String sVertexLabel = "";

				if (jToggleButtonShowNoteNames.isSelected())
				{
					// Each label vector needs at least as many entries as the ring has vertices.
					// Otherwise get(j) throws.
					sVertexLabel = m_htFPSVertexLabels.get(key).get(j);
				}
				else
				{
					sVertexLabel = j + "";
				}

				vVertices.get(j).setUserObject(sVertexLabel);
			} // end of for loop

		} // end of while loop

	} // end setFPSRingsVerticesUserObjects()

	// clearFPSBackground() removes the chord label and replaces the
	// background image with an empty one.
	void clearFPSBackground()
	{
		if (m_jgFilteredPointSymmetry == null)
		{
			return;
		}

		if (m_gcFPSChordLabel != null)
		{
			// first remove chord label
			Object[] rgoTmp =
			{ m_gcFPSChordLabel };
			m_jgFilteredPointSymmetry.getGraphLayoutCache().remove(rgoTmp);
		}

		ImageIcon icBackground = m_jgFilteredPointSymmetry.getBackgroundImage();

		if (icBackground != null)
		{
			// A fresh transparent ARGB image the size of the pane wipes out anything previously
			// painted, such as the chord name.
			BufferedImage biEmpty = new BufferedImage(jScrollPanejGraph.getSize().width,
					jScrollPanejGraph.getSize().height, BufferedImage.TYPE_INT_ARGB);

			m_jgFilteredPointSymmetry.setBackgroundImage(new ImageIcon(biEmpty));
		}
	} // end clearFPSBackground()

	// getRotationOfDiatonicRing() returns the rotation of the diatonic ring,
	// and also resets the vertex labels of the diatonic and chromatic rings
	// according to the key found for the chord
	// Input: integer iChordNo denoting the chord number
	// Output: double value denoting the rotation of the diatonic ring
	double getRotationOfDiatonicRing(int iChordNo)
	{
		if (m_sequence == null)
		{
			return 0.0;
		}

		Chord chord = m_sequence.getChord(iChordNo);

		chord.getRoot();

		Key key = chord.getTonicization().getKey();

		double dRotation = 0.0;

		// The mode values handled below are 0 (no change), 2 (lower raised notes), 1 (add a sharp
		// or switch to major) and -1 (remove a sharp or switch to minor).
		int iFPSRotationMode = key.getFPSRotationMode(chord);

		boolean bFirstPass = true;

		int iWhileLoopCount = 0;

		StepClassSet scSet = chord.getStepClassSet();

		// some chord qualities reset the key to one of its scale degrees
		if (scSet.getChordQuality() == StepClassSet.QUALITY_ITALIAN_SIXTH)
		{
			key = new Key(key.getScaleDegree(0));
		}
		else if (scSet.getChordQuality() == StepClassSet.QUALITY_AUGMENTED_SEVENTH
				|| scSet.getChordQuality() == StepClassSet.QUALITY_AUGMENTED)
		{
			key = new Key(key.getScaleDegree(1));
		}
		else if (scSet.getChordQuality() == StepClassSet.QUALITY_FRENCH_SIXTH
				|| scSet.getChordQuality() == StepClassSet.QUALITY_DIMINISHED)
		{
			key = new Key(key.getScaleDegree(0));
		}
		else if (scSet.getChordQuality() == StepClassSet.QUALITY_DIMINISHED_SEVENTH)
		{
			key = new Key(key.getScaleDegree(0));

			Note noteSol = key.getScaleDegree(1);

			noteSol.getPitchClassNumber();

			// For quality 171 this 0.3 is added on top of the tonic-based rotation computed at the
			// end.
			dRotation += 0.3;
		}
		else
		{
			// change the key until the rotation mode is 0 or
			// iWhileLoopCount reaches 13
			while (iFPSRotationMode != 0 && iWhileLoopCount < 13)
			{
				if (iFPSRotationMode == 2)
				{
					Vector vNotes = chord.getNotes();

					for (int i = 0; i < chord.length(); i++)
					{
						Note note = (Note) vNotes.get(i);

						if (key.getAccidentalOfNote(note) == 1)
						{
							// rebuild the chord with this note one pitch
							// number lower
							TonicReference tr = new TonicReference(note.getTonicReference());

							// The pitch number is narrowed to a byte after the decrement.
							ScalaNumber pitchNo = new ScalaNumber((byte)(note.getPitchNumber() - 1));

							Vector vNoteProperties = new Vector();
							vNoteProperties.add(tr);
							vNoteProperties.add(pitchNo);

							note = new Note(note.getAttackTime(), note.getReleaseTime(), vNoteProperties);

							Vector vNotesForNewChord = new Vector();

							for (int j = 0; j < vNotes.size(); j++)
							{
								if (j == i)
								{
									vNotesForNewChord.add(note);
								}
								else
								{
									vNotesForNewChord.add(new Note((Note) vNotes.get(j)));
								} // end if this note needs to be changed
							} // end for loop of added notes

							chord = new Chord(chord.getStartTime(), chord.getEndTime(), vNotesForNewChord, key);
						} // end if need to flat note
					} // end of for loop for notes that will be altered
				}
				else if (iFPSRotationMode == 1)
				{
					if (key.isMinor() == true && bFirstPass == true)
					{
						// on the first pass switch a minor key to major
						bFirstPass = false;
						key = new Key(key.getTonicNote(), true, key.getStartTime(), key.getEndTime());
					} // end if key is minor and bFirstPass is true
					else
					{
						// add one sharp or the equivalent number of flats
						// to the key signature
						key = new Key(key.getKeySignature() + 1, key.isMajor(), key.getStartTime(), key.getEndTime());
					} // end else just increment key signature
				}
				else if (iFPSRotationMode == -1)
				{
					if (key.isMajor() == true && bFirstPass == true)
					{
						// switch a major key to minor
						key = new Key(key.getTonicNote(), false, key.getStartTime(), key.getEndTime());
					} // end if bFirstPass is true
					else
					{
						// remove one sharp or the equivalent number of flats
						// from the key signature
						key = new Key(key.getKeySignature() - 1, key.isMajor(), key.getStartTime(), key.getEndTime());
					} // end
				}

				iFPSRotationMode = key.getFPSRotationMode(chord);

				iWhileLoopCount++;

				// after 13 tries fall back to the rotation mode of the
				// chord's own key
				if (iWhileLoopCount == 13)
				{
					iFPSRotationMode = chord.getKey().getFPSRotationMode(chord);
				} // end if loop limit reached
			} // end while

		}

		// step names starting at C
		Vector<String> vDiatonicRingVertexLabels = new Vector<String>();
		for (int iStepNo = 0; iStepNo < 7; iStepNo++)
		{
			int iStepNameNo = ((iStepNo + 2) % 7);

			char cStepName = (char) ('A' + iStepNameNo);

			String sLabel = "" + cStepName;

			vDiatonicRingVertexLabels.add(sLabel);
		}

		m_htFPSVertexLabels.put(DIATONIC_RING_KEY, vDiatonicRingVertexLabels);

		// initialize vertex labels for chromatic ring, spelled in the key
		Vector<String> vChromaticRingVertexLabels = new Vector<String>();
		for (int iPitchClass = 0; iPitchClass < 12; iPitchClass++)
		{
			// Each chromatic label is spelled relative to the tonic reference of the key found
			// above, so the spelling follows that key.
			Vector vNoteProperties = new Vector();
			vNoteProperties.add(key.getTonicReference());
			vNoteProperties.add(PitchClass.getPC(iPitchClass));
			Note note = new Note(vNoteProperties);

			String sLabel = note.getCorrectlySpelledPitchClassName();
			vChromaticRingVertexLabels.add(sLabel);
		}

		m_htFPSVertexLabels.put(CHROMATIC_RING_KEY, vChromaticRingVertexLabels);

		// the rotation is computed from the pitch class and step class of
		// the key's tonic
		int iPitchClass = key.getTonicNote().getPCNumber();
		int iStepClass = key.getTonicNote().getStepClassNumber();

		if (key.isMajor() == true)
		{
			// The numerator is integer arithmetic; dividing by 12.0 keeps the fraction. For
			// example, pitch class 0 and step class 0 give (-7 + 12) / 12 + .001 ≈ 0.4177.
			dRotation += ((((7 * (iPitchClass - 1)) - (12 * (iStepClass - 1))) / 12.0) + .001);
		}
		else
		// (key is minor)
		{
			// For example, pitch class 9 and step class 5 give (77 - 72) / 12 + .001 ≈ 0.4177, the
			// same as the major case with 0 and 0.
			dRotation += ((((7 * (iPitchClass + 2)) - (12 * (iStepClass + 1))) / 12.0) + .001);
		}

		return dRotation;
	} // end getRotationOfDiatonicRing(int iChordNo)


    /**
     * calculate the rotation of the Inflection Ring based on the pitch class of Ti
     * @param iChordNo : the temporal position of the chord
     */
    double getRotationOfInflectionRing(int iChordNo) {
        // Double.MAX_VALUE means no rotation, and callers have to test for it before using the
        // result as an angle.
        if (m_sequence == null)
            return Double.MAX_VALUE;

        Chord chord = m_sequence.getChord(iChordNo);

        int nIRVertices = getInflectionRingStatus(chord);

        // Only 8 and 9 vertices are handled. Any other status returns Double.MAX_VALUE and leaves
        // the earlier inflection ring labels in the map.
        if (nIRVertices != EIGHT_HOLE_INFLECTION_RING && nIRVertices != NINE_HOLE_INFLECTION_RING)
            return Double.MAX_VALUE;

        Key key = chord.getTonicization().getKey();

        // calculate the Inflection Ring rotation

        double dRotation = 0.0;

        Vector<String> vInflectionRingVertexLabels = new Vector<String>();
        // setSize fills the vector with nulls, so set() works at any index below nIRVertices.
        // Vector.set throws for an index at or past the size.
        vInflectionRingVertexLabels.setSize(nIRVertices);

        Note noteTi;

        StepClassSet scSet = chord.getStepClassSet();

        // The key is replaced by the key for the chromatic chord before Ti is chosen, and that key
        // also spells every label.
        key = key.getKeyForChromaticChord(chord);

        // Quality 171 takes Ti from scale degree 1; every other quality takes it from degree 5.
        if (scSet.getChordQuality() == StepClassSet.QUALITY_DIMINISHED_SEVENTH) {
            noteTi = key.getScaleDegree(1); // ti is equal to ^1
        } else
            noteTi = key.getScaleDegree(5);

        byte byTiPitchClassNo = noteTi.getPitchClassNumber();

        // This maps Ti's pitch class (0..11) onto a ring of 8 or 9 vertices. For example, pitch
        // class 5 on 8 vertices gives 5 * 8 / 12 + .0001 = 3.3334, so the vertex index is 3 and
        // the rotation after the subtraction below is .3334. The .0001 pushes exact halves upward,
        // so pitch class 2 on 9 vertices gives 1.5001, index 2 and rotation -.4999. The largest
        // result is pitch class 11 on 9 vertices at 8.2501, so the index always stays below
        // nIRVertices.
        dRotation = byTiPitchClassNo * nIRVertices / 12.0 + .0001;
        int iVertexLabelIndex = Math.round((float) dRotation);
        dRotation -= iVertexLabelIndex;

        if (nIRVertices == EIGHT_HOLE_INFLECTION_RING) {
            // Quality 171 labels the semitone offsets 0, 1, 3, 4, 6, 7, 9 and 10 from Ti,
            // alternating half and whole steps and starting with a half step. The other branch
            // uses 0, 2, 3, 5, 6, 8, 9 and 11, starting with a whole step.
            if (scSet.getChordQuality() == StepClassSet.QUALITY_DIMINISHED_SEVENTH) {
                vInflectionRingVertexLabels.set(iVertexLabelIndex,
                        PitchClass.getCorrectlySpelledPCName(key, byTiPitchClassNo));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 1) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 1) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 2) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 3) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 3) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 4) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 4) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 6) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 5) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 7) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 6) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 9) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 7) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 10) % 12));
            } else {
                vInflectionRingVertexLabels.set(iVertexLabelIndex,
                        PitchClass.getCorrectlySpelledPCName(key, byTiPitchClassNo));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 1) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 2) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 2) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 3) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 3) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 5) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 4) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 6) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 5) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 8) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 6) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 9) % 12));

                vInflectionRingVertexLabels.set((iVertexLabelIndex + 7) % 8,
                        PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 11) % 12));

            }
        } // 9 notes => extended scale
        else if (nIRVertices == NINE_HOLE_INFLECTION_RING) {

            // The nine labels sit at semitone offsets 0, 1, 2, 4, 5, 6, 8, 9 and 10 from Ti, so
            // two half steps and a whole step repeat three times. Writing each label at (index +
            // k) % 9 keeps Ti on the rounded vertex.
            vInflectionRingVertexLabels.set(iVertexLabelIndex,
                    PitchClass.getCorrectlySpelledPCName(key, byTiPitchClassNo));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 1) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 1) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 2) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 2) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 3) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 4) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 4) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 5) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 5) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 6) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 6) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 8) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 7) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 9) % 12));

            vInflectionRingVertexLabels.set((iVertexLabelIndex + 8) % 9,
                    PitchClass.getCorrectlySpelledPCName(key, (byTiPitchClassNo + 10) % 12));
        }

        // This replaces any earlier inflection ring labels. Each ring method writes only its own
        // key.
        m_htFPSVertexLabels.put(INFLECTION_RING_KEY, vInflectionRingVertexLabels);

        noteTi.getStepClassNumber();

        return dRotation;
    }

    /**
     * calculate the rotation of the Ninth/Sixth Chord Ring
     * @param  iChordNo : the position of the chord
     * @param  dDiatonicRingRotation : the rotation of the Diatonic Ring
     */
    double getRotationOfNinthChordRing(int iChordNo, double dDiatonicRingRotation) {
        if (m_sequence == null)
            return Double.MAX_VALUE;

        Chord chord = m_sequence.getChord(iChordNo);

        StepClassSet sc = chord.getStepClassSet();

        // Only ninth chords and type 19 get this ring. Others return Double.MAX_VALUE and leave
        // the old labels in place.
        if (!sc.isNinthChord() && sc.getType() != 19)
            return Double.MAX_VALUE;

        Note noteRoot = chord.getRoot();

        byte byStepClass = noteRoot.getStepClassNumber();
        // The formula below maps step class 0..6 to -3..3 with (s + 3) % 7 - 3. It scales the
        // diatonic rotation plus that offset from 7 to 8 vertices, then subtracts the arp class.
        // Example: rotation 0, step class 5 and arp class 2 give (1 - 3) * 8 / 7 - 2 + .001 =
        // -4.2847. Java's % keeps the sign of the dividend, so results lie in (-8, 8).
        byte byArpClass = new Ratio(noteRoot).getArpClassForFourNoteChord();

        // the pitch class number of the chord's root should fall on the ring

        double dRotation = ((dDiatonicRingRotation + (byStepClass + 3) % 7 - 3.0) * (8 / 7.0) - byArpClass + .001) % 8.0;

        // Vertice labels
        Vector<String> vNinthChordRingVertexLabels = new Vector<String>();
        vNinthChordRingVertexLabels.setSize(8);

        // Setting the vertice labels
        vNinthChordRingVertexLabels.set(byArpClass % 8, "R");
        // R, 9, 3, 5 and 7 sit at offsets 0, 2, 3, 5 and 7 from the arp class. The other three
        // vertices get empty strings, not nulls.
        vNinthChordRingVertexLabels.set((1 + byArpClass) % 8, "");
        vNinthChordRingVertexLabels.set((2 + byArpClass) % 8, "9");
        vNinthChordRingVertexLabels.set((3 + byArpClass) % 8, "3");
        vNinthChordRingVertexLabels.set((4 + byArpClass) % 8, "");
        vNinthChordRingVertexLabels.set((5 + byArpClass) % 8, "5");
        vNinthChordRingVertexLabels.set((6 + byArpClass) % 8, "");
        vNinthChordRingVertexLabels.set((7 + byArpClass) % 8, "7");

        m_htFPSVertexLabels.put(NINTH_CHORD_RING_KEY, vNinthChordRingVertexLabels);

        return dRotation;
    }

    /**
     * Calculate the rotation of the Chord Ring based on the fact that &7-&3 is a fifth 
     * @param  iChordNo : the position of the chord
     * @param  dOuterRingRotation : the rotation of the outer-most ring (Inflection -> Ninth -> Chord -> Tirtha -> Spirit)
     * the angle should be calculated in terms of full 360 computer angle coordinates (y points down)
     */
    double getRotationOfChordRing(int iChordNo, double dOuterRingRotation) {
        // With no sequence this returns 0.0, not the Double.MAX_VALUE that the other two ring
        // methods return.
        double dRotation = 0.0;

        if (m_sequence == null)
            return dRotation;

        Chord chord = m_sequence.getChord(iChordNo);
        Note noteRoot = chord.getRoot();

        StepClassSet scs = chord.getStepClassSet();

        // The branch order decides the ring size when a set passes more than one test: ninth (5),
        // seventh (4), type 1 (1), eleventh (6), type 127 (7), and anything else is treated as a
        // triad (3).
        if (scs.isNinthChord()) {
            int iStepClass = noteRoot.getStepClassNumber();
            // Unlike the other branches, this formula subtracts .6 instead of adding .001. The
            // result lies in (-5, 5).
            int iArpClass = new Ratio(noteRoot).getArpClassForFourNoteChord();

            //  with respect to the base-7 wheel,
            //  ((dDiatonicRingRotation + (iStepClass + 3) % 7 - 3.0) * (5 / 7.0)
            //  times 72 degrees, - iArpClass times 72 degrees 

            dRotation = ((dOuterRingRotation + (iStepClass + 3) % 7 - 3.0) * (5 / 7.0) - iArpClass - .6) % 5.0;

            Vector<String> vChordRingVertexLabels = new Vector<String>();
            vChordRingVertexLabels.setSize(5);

            vChordRingVertexLabels.set(iArpClass % 5, "7");
            vChordRingVertexLabels.set((1 + iArpClass) % 5, "R");
            vChordRingVertexLabels.set((2 + iArpClass) % 5, "9");
            vChordRingVertexLabels.set((3 + iArpClass) % 5, "3");
            vChordRingVertexLabels.set((4 + iArpClass) % 5, "5");

            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
        } else if (scs.isSeventhChord()) {
            // the seventhChord should fall exactly on the ring
            Note noteSeventh = scs.getSeventh();
            byte byStepClass = noteSeventh.getStepClassNumber();
            byte byArpClass = new Ratio(noteSeventh).getArpClassForFourNoteChord();

            // This branch anchors on the seventh rather than the root, so label 7 sits at the
            // seventh's arp class. Example: outer rotation 0, step class 2 and arp class 1 give 2
            // * 4 / 7 - 1 + .001 = .1439.
            dRotation = ((dOuterRingRotation + (byStepClass + 3) % 7 - 3.0) * (4 / 7.0) - byArpClass + .001) % 4.0;

            Vector<String> vChordRingVertexLabels = new Vector<String>();
            vChordRingVertexLabels.setSize(4);

            vChordRingVertexLabels.set(byArpClass % 4, "7");
            vChordRingVertexLabels.set((1 + byArpClass) % 4, "R");
            vChordRingVertexLabels.set((2 + byArpClass) % 4, "3");
            vChordRingVertexLabels.set((3 + byArpClass) % 4, "5");

            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
        } else if (scs.getType() == 1) {
            // byStepClass is counted by fifths
            byte byStepClass = noteRoot.getStepClassNumber();

            // With a single vertex the rotation is not wrapped with %, and the label always sits
            // at index 0.
            dRotation = (dOuterRingRotation + (byStepClass + 3) % 7 - 3.0) * (1 / 7.0) + .001;

            Vector<String> vChordRingVertexLabels = new Vector<String>();
            vChordRingVertexLabels.setSize(1);

            vChordRingVertexLabels.set(0, "R");
            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
        } else if (scs.isEleventhChord()) {
            // there are 6 vertices on the Chord Ring

            int iStepClass = noteRoot.getStepClassNumber();
            int iArpClass = new Ratio(noteRoot).getArpClassForFourNoteChord();

            dRotation = ((dOuterRingRotation + (iStepClass + 3) % 7 - 3.0) * (6 / 7.0) - iArpClass - .8) % 6.0;

            Vector<String> vChordRingVertexLabels = new Vector<String>();
            vChordRingVertexLabels.setSize(6);

            vChordRingVertexLabels.set(iArpClass % 6, "7");
            vChordRingVertexLabels.set((1 + iArpClass) % 6, "R");
            vChordRingVertexLabels.set((2 + iArpClass) % 6, "9");
            vChordRingVertexLabels.set((3 + iArpClass) % 6, "3");
            vChordRingVertexLabels.set((4 + iArpClass) % 6, "11");
            vChordRingVertexLabels.set((5 + iArpClass) % 6, "5");

            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
        } else if (scs.getType() == 127) {
            // there are 7 vertices on the Chord Ring

            int iStepClass = noteRoot.getStepClassNumber();
            int iArpClass = new Ratio(noteRoot).getArpClassForFourNoteChord();

            // Seven vertices match the base-7 offset, so no scale factor is applied before the arp
            // class is subtracted.
            dRotation = (dOuterRingRotation + (iStepClass + 3) % 7 - 3.0 - iArpClass + .001) % 7.0;

            Vector<String> vChordRingVertexLabels = new Vector<String>();
            vChordRingVertexLabels.setSize(7);

            vChordRingVertexLabels.set(iArpClass % 7, "R");
            vChordRingVertexLabels.set((1 + iArpClass) % 7, "9");
            vChordRingVertexLabels.set((2 + iArpClass) % 7, "3");
            vChordRingVertexLabels.set((3 + iArpClass) % 7, "11");
            vChordRingVertexLabels.set((4 + iArpClass) % 7, "5");
            vChordRingVertexLabels.set((5 + iArpClass) % 7, "13");
            vChordRingVertexLabels.set((6 + iArpClass) % 7, "7");

            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
        } else {
            // triads: 3 vertices on the Chord Ring

            byte byStepClass = noteRoot.getStepClassNumber();

            // Triads take the arp class from the note itself rather than from Ratio, and reduce it
            // mod 3.
            byte byArpClass = noteRoot.getArpClassNumber();

            dRotation = (dOuterRingRotation + (byStepClass + 3) % 7 - 3.0) * (3 / 7.0) - (byArpClass % 3) + .001;

            Vector<String> vChordRingVertexLabels = new Vector<String>();
            vChordRingVertexLabels.setSize(3);

            // Adding 3 before % 3 keeps the index non-negative for arp classes down to -3.
            vChordRingVertexLabels.set((byArpClass + 3) % 3, "R");
            vChordRingVertexLabels.set((1 + byArpClass + 3) % 3, "3");
            vChordRingVertexLabels.set((2 + byArpClass + 3) % 3, "5");

            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
        }

        return dRotation;
    }

    /**
     * testing JGraphFPSRing
     */
    void testFPSRing() {
        // create a ring
        JGraphFPSRing fpsRing2 = new JGraphFPSRing(m_jgFilteredPointSymmetry, new Point(200, 200), 150, null, null);
        fpsRing2.setNumberOfVertices(12);
        fpsRing2.rotateRing(1);
        fpsRing2.circle();

        // create a second ring
        JGraphFPSRing fpsRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, new Point(200, 200), 110, null, null);
        fpsRing.setNumberOfVertices(7);
        fpsRing.rotateRing(3);
        fpsRing.circle();

        // create a third ring
        JGraphFPSRing fpsRing0 = new JGraphFPSRing(m_jgFilteredPointSymmetry, new Point(200, 200), 50, null, null);
        // The rings are linked to their outer rings before the inner ring is sized and drawn. All
        // three share the centre (200, 200), with radii 150, 110 and 50.
        fpsRing0.setOuterRing(fpsRing);
        fpsRing.setOuterRing(fpsRing2);
        fpsRing0.rotateRing(-.75);
        fpsRing0.setNumberOfVertices(3);
        fpsRing.rotateRing(1);
        fpsRing0.circle();
    }
    /**
     * testing UD-created JGraph classes
     */
    void testJGraph() {
        // Construct Cells

        DefaultGraphCell[] cells = new DefaultGraphCell[7];
        cells[0] = new DefaultGraphCell(new String("Hello"));
        GraphConstants.setBounds(cells[0].getAttributes(), new Rectangle2D.Double(20, 20, 40, 20));
        GraphConstants.setGradientColor(cells[0].getAttributes(), Color.PINK);
        GraphConstants.setOpaque(cells[0].getAttributes(), true);
        GraphConstants.setSizeable(cells[0].getAttributes(), false);
        GraphConstants.setEditable(cells[0].getAttributes(), false);

        DefaultPort port0 = new DefaultPort();
        cells[0].add(port0);

        cells[1] = new DefaultGraphCell(new String("World"));
        GraphConstants.setBounds(cells[1].getAttributes(), new Rectangle2D.Double(20, 20, 40, 20));
        GraphConstants.setGradientColor(cells[1].getAttributes(), Color.red);
        GraphConstants.setOpaque(cells[1].getAttributes(), true);

        DefaultPort port1 = new DefaultPort();
        cells[1].add(port1);

        DefaultEdge edge = new DefaultEdge();
        edge.setSource(cells[0].getChildAt(0));
        edge.setTarget(cells[1].getChildAt(0));

        cells[2] = new DefaultGraphCell(new String("World"));
        GraphConstants.setBounds(cells[2].getAttributes(), new Rectangle2D.Double(20, 20, 40, 20));
        GraphConstants.setGradientColor(cells[2].getAttributes(), Color.red);
        GraphConstants.setOpaque(cells[2].getAttributes(), true);

        for (int i = 3; i < 7; i++) {
            cells[i] = new EllipseCell("" + i);
            // Set Bounds
            // All other default grpaph attributes apart from bounds will be
            // ignored by EllipseCell
            GraphConstants.setBounds(cells[i].getAttributes(), new Rectangle2D.Double(20, 20, 40, 20));

            // Set Fill Colour
            GraphConstants.setGradientColor(cells[i].getAttributes(), Color.red);
        }

        JGraphFacade facade = new JGraphFacade(m_jgFilteredPointSymmetry);
        JGraphSimpleLayout layout = new JGraphSimpleLayout(0);
        layout.setMaxx(200);
        layout.setMaxy(200);
        facade.circle(Arrays.asList(cells));
        layout.run(facade);
        Map nested = facade.createNestedMap(true, true);
        m_jgFilteredPointSymmetry.getGraphLayoutCache().edit(nested);

        m_jgFilteredPointSymmetry.getGraphLayoutCache().insert(cells);
        m_jgFilteredPointSymmetry.getGraphLayoutCache().insert(edge);
    }

    /**
     * This changes and returns the cell that is passed in. A null viewClass keeps the default
     * view, a null bg leaves the cell unfilled, and every call adds another port.
     */
    public static DefaultGraphCell createVertex(double x, double y, double w, double h, Color bg, boolean raised,
            DefaultGraphCell cell, String viewClass) {
        // Set the Vertex View Class
        if (viewClass != null)
            FPSCellViewFactory.setViewClass(cell.getAttributes(), viewClass);

        // Set Bounds
        GraphConstants.setBounds(cell.getAttributes(), new Rectangle2D.Double(x, y, w, h));

        // Set Fill Colour
        if (bg != null) {
            GraphConstants.setGradientColor(cell.getAttributes(), bg);
            GraphConstants.setOpaque(cell.getAttributes(), true);
        }

        // Set Raised Border
        if (raised) {
            GraphConstants.setBorder(cell.getAttributes(), BorderFactory.createRaisedBevelBorder());
        } else
            GraphConstants.setBorderColor(cell.getAttributes(), Color.black);

        cell.addPort();

        return cell;
    }

    /**
     * Starts the program the same way as Solvalor_2.main.
     */
    public static void main(String[] args) {
        Solvalor_2.main(args);
    }

    /**
     * initialize the Filtered Point Symmetry JGraph
     */
    private void initializeFilteredPointSymmetryJGraph() {
        // register the JScrollPane used for the Filtered Point Symmetry view
        // with JGraphFPSRing
        JGraphFPSRing.setScrollPaneFromFrame(jScrollPanejGraph);

        // create the m_jgFilteredPointSymmetry model
        if (m_jgFilteredPointSymmetry == null) {
            // The graph is created only on the first call. Later calls keep it but register the
            // scroll pane again and rebuild the rings.
            GraphModel model = new DefaultGraphModel();

            // The FPS factory honours the view classes that createVertex stores in the attributes.
            GraphLayoutCache view = new GraphLayoutCache(model, new FPSCellViewFactory());

            m_jgFilteredPointSymmetry = new JGraph(model, view);
        }

        initializeFPSRing();
    }

    /**
     * initialize the JGraph for the pitch class time graph
     */
    private void initializePitchClassTimeGraphJGraph() {
        jScrollPanejGraph.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);

        GraphModel model = new DefaultGraphModel();

        GraphLayoutCache view = new GraphLayoutCache(model, new DefaultCellViewFactory());

        // The listener is added with the graph, so later calls do not add it again
        if (m_jgPitchClassTimeGraph == null) {
            m_jgPitchClassTimeGraph = new JGraph(model, view);

            m_jgPitchClassTimeGraph.getSelectionModel().addGraphSelectionListener(new GraphSelectionListener() {
                public void valueChanged(GraphSelectionEvent e) {
                    // only react while the pitch class time graph view is shown
                    if (getCurrentView() != PITCH_CLASS_TIME_GRAPH_VIEW_MENU)
                        return;

                    // The event lists every cell whose selection changed, whether it was added or
                    // removed.
                    Object[] rgObj = e.getCells();

                    // only proceed if at least one of the changed cells is a chord cell

                    boolean bChordCellChanged = false;

                    for (int i = 0; i < rgObj.length; i++) {
                        if (rgObj[i] instanceof ChordGraphCell)
                            bChordCellChanged = true;
                    }

                    if (!bChordCellChanged)
                        return;

                    // unset the selected state of each changed cell

                    setPitchClassTimeGraphCellsUnselected(rgObj);

                    // synchronize the chord selection in the other graphs to
                    // reflect the chords in each pc wedge

                    Object[] rgSelectedObject = m_jgPitchClassTimeGraph.getSelectionCells();

                    // Changed cells are cleared first and the current selection is applied afterwards,
                    // so a cell that stays selected ends up marked selected.
                    setPitchClassTimeGraphCellsSelected(rgSelectedObject);

                    synchronizeChordSelectionInViews(rgObj, rgSelectedObject);

                    // repaint aggregated cells whose color status has changed
                    refreshGraphCells(m_jgPitchClassTimeGraph);
                }
            });
        }

        // The view is sized before the pitch class time graph is drawn.
        resizePitchClassTimeGraphView();

        // draw pitch class time graph

        this.initializePitchClassTimeGraphView();

        // This reports 85 units of work to the progress dialog once the graph is ready.
        this.getProgressDialog().addWorkDone(85);
    }

    
    private void initializePitchTimeGraphJGraph() {

        jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        GraphModel model = new DefaultGraphModel();
        GraphLayoutCache view = new GraphLayoutCache(model, new DefaultCellViewFactory());
        // An existing graph is kept; the model and view built above are used only when the graph
        // is created here.
        if (m_jgPitchTimeGraph == null) {
            m_jgPitchTimeGraph = new JGraph(model, view);
        }

        m_jgPitchTimeGraph.getSelectionModel().addGraphSelectionListener(new GraphSelectionListener() {

            public void valueChanged(GraphSelectionEvent e) {
                // This listener reacts only while the pitch-time view (0) is current. Selections
                // made in this graph by synchronizeChordSelectionInViews from another view then do
                // not start a second round of synchronizing.
                if (getCurrentView() != PITCH_TIME_GRAPH_VIEW_MENU) {
                    return;
                }
                Object[] rgObj = e.getCells();
                boolean bChordCellChanged = false;
                for (int i = 0; i < rgObj.length; i++) {
                    if (rgObj[i] instanceof ChordGraphCell) {
                        bChordCellChanged = true;
                    }
                }
                // Events that change only note cells are ignored, including those fired when note
                // cells are added to the selection below.
                if (bChordCellChanged) {
                    // e.getCells() holds both newly selected and newly deselected cells. All of
                    // them are reset first, then the model's current selection is highlighted
                    // again, so the order of these two calls matters.
                    setPitchTimeGraphCellsUnselected(rgObj);
                    Object[] rgSelectedObject = m_jgPitchTimeGraph.getSelectionCells();
                    setPitchTimeGraphCellsSelected(rgSelectedObject);
                    synchronizeChordSelectionInViews(rgObj, rgSelectedObject);
                    refreshGraphCells(m_jgPitchTimeGraph);
                }
            }
        });

        resizePitchTimeGraphView();
        initializePitchTimeGraphView();
        getProgressDialog().addWorkDone(85);
    }

    /**
     * cellViewsChanged followed by refresh makes attribute changes such as borders visible without
     * rebuilding the graph.
     */
    void refreshGraphCells(JGraph jgraph) {
        CellView[] rgcellView = jgraph.getGraphLayoutCache().getCellViews();
        jgraph.getGraphLayoutCache().cellViewsChanged(rgcellView);
        jgraph.getGraphLayoutCache().refresh(rgcellView, true);
    }

    void setPitchTimeGraphCellsSelected(Object[] rgObj) {

        for (int i = 0; i < rgObj.length; i++) {
            if (rgObj[i] instanceof ChordGraphCell) {
                ChordGraphCell cgcSelected = (ChordGraphCell) rgObj[i];
                // The chord number is used as an index into m_vPitchTimeGraphChordGraphCells,
                // which holds one cell per chord in chord order.
                int iChordIndex = cgcSelected.getOriginalChordNo();
                m_jgPitchTimeGraph.addSelectionCell(cgcSelected);
                Vector<DefaultGraphCell> vNoteGraphCells = cgcSelected.getGraphCellsOfNotes();

                // The slider follows only the last element of the array, so it moves once per
                // call.
                if (i == rgObj.length - 1) {
                    updateChordSelectionSlider(iChordIndex);
                }

                // now get the notes of earlier chords which extend into this one.
                // this is because we also want these highlighted
                outer:
                for (int j = iChordIndex - 1; j >= 0 && vNoteGraphCells.size() < cgcSelected.getChord().getNotes().size(); j--) {
                    // Walks back through earlier chords and picks up notes still sounding when
                    // this chord starts. It stops once the highlighted notes reach this chord's
                    // note count.
                    ChordGraphCell cgcEarlier = m_vPitchTimeGraphChordGraphCells.get(j);
                    Vector<DefaultGraphCell> vEarlierNoteGraphCells = cgcEarlier.getGraphCellsOfNotes();
                    long lStartTimeChord = cgcSelected.getChord().getStartTime();
                    for (int k = 0; k < vEarlierNoteGraphCells.size(); k++) {
                        Note note = ((NoteGraphCell) vEarlierNoteGraphCells.get(k)).getNote();
                        // Strictly greater: a note ending at tick 480 does not count as sounding
                        // into a chord that starts at 480.
                        if (note.getEndTime() > lStartTimeChord) {
                            vNoteGraphCells.add(vEarlierNoteGraphCells.get(k));
                            if (vNoteGraphCells.size() >= cgcSelected.getChord().getNotes().size()) {
                                break outer;
                            }
                        }
                    }
                }
                
                m_jgPitchTimeGraph.addSelectionCells(vNoteGraphCells.toArray());
                for (int j = 0; j < vNoteGraphCells.size(); j++) {
                    ((NoteGraphCell) vNoteGraphCells.get(j)).getNote();
                }
            } else if (rgObj[i] instanceof NoteGraphCell) {
                ((NoteGraphCell) rgObj[i]).getNote();
            }
        }

    }

    /**
     * Same procedure as setPitchTimeGraphCellsSelected, applied to the pitch-class-time graph and
     * its cell vector.
     */
    void setPitchClassTimeGraphCellsSelected(Object[] rgObj) {

        for (int i = 0; i < rgObj.length; i++) {
            if (rgObj[i] instanceof ChordGraphCell) {
                ChordGraphCell cgcSelected = (ChordGraphCell) rgObj[i];
                int iChordIndex = cgcSelected.getOriginalChordNo();
                m_jgPitchClassTimeGraph.addSelectionCell(cgcSelected);
                Vector<DefaultGraphCell> vNoteGraphCells = cgcSelected.getGraphCellsOfNotes();

                if (i == rgObj.length - 1) {
                    updateChordSelectionSlider(iChordIndex);
                }

                // now get the notes of earlier chords which extend into this one.
                // this is because we also want these highlighted
                outer:
                for (int j = iChordIndex - 1; j >= 0 && vNoteGraphCells.size() < cgcSelected.getChord().getNotes().size(); j--) {
                    ChordGraphCell cgcEarlier = m_vPitchClassTimeGraphChordGraphCells.get(j);
                    Vector<DefaultGraphCell> vEarlierNoteGraphCells = cgcEarlier.getGraphCellsOfNotes();
                    long lStartTimeChord = cgcSelected.getChord().getStartTime();
                    for (int k = 0; k < vEarlierNoteGraphCells.size(); k++) {
                        Note note = ((NoteGraphCell) vEarlierNoteGraphCells.get(k)).getNote();
                        if (note.getEndTime() > lStartTimeChord) {
                            vNoteGraphCells.add(vEarlierNoteGraphCells.get(k));
                            if (vNoteGraphCells.size() >= cgcSelected.getChord().getNotes().size()) {
                                break outer;
                            }
                        }
                    }
                }
                
                m_jgPitchClassTimeGraph.addSelectionCells(vNoteGraphCells.toArray());
                for (int j = 0; j < vNoteGraphCells.size(); j++) {
                    ((NoteGraphCell) vNoteGraphCells.get(j)).getNote();
                }
            } else if (rgObj[i] instanceof NoteGraphCell) {
                ((NoteGraphCell) rgObj[i]).getNote();
            }
        }

    }

    /**
     * Mirrors a selection change into the views other than the current one, matching cells across
     * views by original chord number.
     */
    void synchronizeChordSelectionInViews(Object[] rgUnselectedObject, Object[] rgSelectedObject) {

        int iCurrentView = getCurrentView();
        
        Vector<ChordGraphCell> vSelectedPitchTimeChordGraphCells = new Vector<>();
        Vector<ChordGraphCell> vSelectedPitchClassTimeChordGraphCells = new Vector<>();
        Vector<ChordGraphCell> vSelectedDiatonicLatticeChordGraphCells = new Vector<>();
        Vector<ChordGraphCell> vUnselectedPitchTimeChordGraphCells = new Vector<>();
        Vector<ChordGraphCell> vUnselectedPitchClassTimeChordGraphCells = new Vector<>();
        Vector<ChordGraphCell> vUnselectedDiatonicLatticeChordGraphCells = new Vector<>();
        // A view counts as available only once its chord cells exist. The get(iChordIndex) calls
        // below assume each chord number is a valid index in every available view.
        boolean bPTGViewAvailable = m_vPitchTimeGraphChordGraphCells != null && m_vPitchTimeGraphChordGraphCells.size() > 0;
        boolean bPCTGViewAvailable = m_vPitchClassTimeGraphChordGraphCells != null && m_vPitchClassTimeGraphChordGraphCells.size() > 0;
        boolean bDLViewAvailable = m_vDiatonicLatticeGraphCellLayers != null && m_vDiatonicLatticeGraphCellLayers.size() > 0 && m_vDiatonicLatticeGraphCellLayers.get(0).size() > 0;

        for (int i = 0; i < rgUnselectedObject.length; i++) {
            if (rgUnselectedObject[i] instanceof ChordGraphCell) {
                ChordGraphCell cgcUnselected = (ChordGraphCell) rgUnselectedObject[i];
                int iChordIndex = cgcUnselected.getOriginalChordNo();
                if (bPTGViewAvailable) {
                    vUnselectedPitchTimeChordGraphCells.add(m_vPitchTimeGraphChordGraphCells.get(iChordIndex));
                }
                if (bPCTGViewAvailable) {
                    vUnselectedPitchClassTimeChordGraphCells.add(m_vPitchClassTimeGraphChordGraphCells.get(iChordIndex));
                }
                if (bDLViewAvailable) {
                    // Layer 0 of the lattice stands for the chord in every view. Cells in other
                    // layers are not synchronized here.
                    vUnselectedDiatonicLatticeChordGraphCells.add(getDiatonicLatticeChordGraphCellInLayer(0, iChordIndex));
                }

            }
        }
        for (int i = 0; i < rgSelectedObject.length; i++) {
            if (rgSelectedObject[i] instanceof ChordGraphCell) {
                ChordGraphCell cgcSelected = (ChordGraphCell) rgSelectedObject[i];
                int iChordIndex = cgcSelected.getOriginalChordNo();
                if (bPTGViewAvailable) {
                    vSelectedPitchTimeChordGraphCells.add(m_vPitchTimeGraphChordGraphCells.get(iChordIndex));
                }
                if (bPCTGViewAvailable) {
                    vSelectedPitchClassTimeChordGraphCells.add(m_vPitchClassTimeGraphChordGraphCells.get(iChordIndex));
                }
                if (bDLViewAvailable) {
                    vSelectedDiatonicLatticeChordGraphCells.add(getDiatonicLatticeChordGraphCellInLayer(0, iChordIndex));
                }

            }
        }

        // Each case updates the two views other than the current one. The numbers match the guards
        // in the selection listeners: 0 is the pitch-time graph and 3 the diatonic lattice.
        switch (iCurrentView) {
            case PITCH_TIME_GRAPH_VIEW_MENU:
                if (m_jgPitchClassTimeGraph != null) {
                    setPitchClassTimeGraphCellsUnselected(vUnselectedPitchClassTimeChordGraphCells.toArray());
                    setPitchClassTimeGraphCellsSelected(vSelectedPitchClassTimeChordGraphCells.toArray());
                }
                if (m_jgDiatonicLattice != null) {
                    setDiatonicLatticeGraphCellsUnselected(vUnselectedDiatonicLatticeChordGraphCells.toArray());
                    setDiatonicLatticeGraphCellsSelected(vSelectedDiatonicLatticeChordGraphCells.toArray());
                }
                break;
            case PITCH_CLASS_TIME_GRAPH_VIEW_MENU:
                if (m_jgPitchTimeGraph != null) {
                    setPitchTimeGraphCellsUnselected(vUnselectedPitchTimeChordGraphCells.toArray());
                    setPitchTimeGraphCellsSelected(vSelectedPitchTimeChordGraphCells.toArray());
                }
                if (m_jgDiatonicLattice != null) {
                    setDiatonicLatticeGraphCellsUnselected(vUnselectedDiatonicLatticeChordGraphCells.toArray());
                    setDiatonicLatticeGraphCellsSelected(vSelectedDiatonicLatticeChordGraphCells.toArray());
                }
                break;
            case DIATONIC_LATTICE_VIEW_MENU:
                if (m_jgPitchTimeGraph != null) {
                    setPitchTimeGraphCellsUnselected(vUnselectedPitchTimeChordGraphCells.toArray());
                    setPitchTimeGraphCellsSelected(vSelectedPitchTimeChordGraphCells.toArray());
                }
                if (m_jgPitchClassTimeGraph != null) {
                    setPitchClassTimeGraphCellsUnselected(vUnselectedPitchClassTimeChordGraphCells.toArray());
                    setPitchClassTimeGraphCellsSelected(vSelectedPitchClassTimeChordGraphCells.toArray());
                }
                break;
            default:
                break;
        }

    }

    void setPitchTimeGraphCellsUnselected(Object[] rgObj) {
        for (int i = 0; i < rgObj.length; i++) {
            if (rgObj[i] instanceof ChordGraphCell) {
                ChordGraphCell cgcell = (ChordGraphCell) rgObj[i];
                GraphConstants.setBorder(cgcell.getAttributes(), DEFAULT_CHORD_BORDER);
                // While this view is current, the changed cells include chords the user just
                // selected, so removing them here would undo that selection. Their note cells are
                // always deselected.
                if (getCurrentView() != PITCH_TIME_GRAPH_VIEW_MENU) {
                    m_jgPitchTimeGraph.removeSelectionCell(rgObj[i]);
                }
                Vector<DefaultGraphCell> vNoteGraphCells = cgcell.getGraphCellsOfNotes();
                for (int j = 0; j < vNoteGraphCells.size(); j++) {
                    GraphConstants.setBorder(vNoteGraphCells.get(j).getAttributes(), DEFAULT_CHORD_BORDER);
                    ((NoteGraphCell) vNoteGraphCells.get(j)).getNote();
                    m_jgPitchTimeGraph.removeSelectionCell(vNoteGraphCells.get(j));
                }
            } else if (rgObj[i] instanceof NoteGraphCell) {
                GraphConstants.setBorder(((DefaultGraphCell) rgObj[i]).getAttributes(), DEFAULT_CHORD_BORDER);
                ((NoteGraphCell) rgObj[i]).getNote();
            }
        }
    }

    void setPitchClassTimeGraphCellsUnselected(Object[] rgObj) {
        for (int i = 0; i < rgObj.length; i++) {
            if (rgObj[i] instanceof ChordGraphCell) {
                ChordGraphCell cgcell = (ChordGraphCell) rgObj[i];
                GraphConstants.setBorder(cgcell.getAttributes(), DEFAULT_CHORD_BORDER);
                // Same rule as for the pitch-time graph, with view 1 as the current view.
                if (getCurrentView() != PITCH_CLASS_TIME_GRAPH_VIEW_MENU) {
                    m_jgPitchClassTimeGraph.removeSelectionCell(rgObj[i]);
                }
                Vector<DefaultGraphCell> vNoteGraphCells = cgcell.getGraphCellsOfNotes();
                for (int j = 0; j < vNoteGraphCells.size(); j++) {
                    GraphConstants.setBorder(vNoteGraphCells.get(j).getAttributes(), DEFAULT_CHORD_BORDER);
                    ((NoteGraphCell) vNoteGraphCells.get(j)).getNote();
                    m_jgPitchClassTimeGraph.removeSelectionCell(vNoteGraphCells.get(j));
                }
            } else if (rgObj[i] instanceof NoteGraphCell) {
                GraphConstants.setBorder(((DefaultGraphCell) rgObj[i]).getAttributes(), DEFAULT_CHORD_BORDER);
                ((NoteGraphCell) rgObj[i]).getNote();
            }
        }
    }

    private void setUpDiatonicLatticeJGraph() {

        GraphModel model = new DefaultGraphModel();
        GraphLayoutCache view = new GraphLayoutCache(model, new DefaultCellViewFactory());
        m_jgDiatonicLattice = new JGraph(model, view);

        m_jgDiatonicLattice.getSelectionModel().addGraphSelectionListener(new GraphSelectionListener() {

            public void valueChanged(GraphSelectionEvent e) {
                if (getCurrentView() != DIATONIC_LATTICE_VIEW_MENU) {
                    return;
                }
                Object[] rgObj = e.getCells();
                boolean bChordCellChanged = false;
                for (int i = 0; i < rgObj.length; i++) {
                    if (rgObj[i] instanceof ChordGraphCell) {
                        bChordCellChanged = true;
                    }
                }
                if (bChordCellChanged) {
                    setDiatonicLatticeGraphCellsUnselected(rgObj);
                    Object[] rgSelectedObject = m_jgDiatonicLattice.getSelectionCells();
                    setDiatonicLatticeGraphCellsSelected(rgSelectedObject);
                    synchronizeChordSelectionInViews(rgObj, rgSelectedObject);
                    refreshGraphCells(m_jgDiatonicLattice);
                }
            }
        });

        initializeDiatonicLatticeVectors();
    }

    private void initializeDiatonicLattice() {
        setUpDiatonicLatticeJGraph();

        getProgressDialog().addWorkDone(5);

        // Work done before the lattice is built, used below to measure how much the sub-steps
        // reported themselves.
        int iWorkDone = getProgressDialog().getWorkDone(); // save here for later
        if (m_sequence != null) {
            createDiatonicLatticeGraphCellsForAllLayers();
            addDiatonicLatticeShowHideLayersToolbarButtons();
            redrawDiatonicLatticeJGraph();
            if (!getProgressDialog().isDone()) {
                // Tops this phase up so it reports exactly 80 units whatever the sub-steps added.
                // If they added 30, the remainder is 80 - 30 = 50.
                int iRemainder = 80 - (getProgressDialog().getWorkDone() - iWorkDone);
                getProgressDialog().addWorkDone(iRemainder);
            }
        } else {
            // Without a sequence the full 80 units are still added, so the progress total is the
            // same in both branches.
            getProgressDialog().addWorkDone(80);
        }

    }

    void addDiatonicLatticeShowHideLayersToolbarButtons() {
        if (m_sequence == null) {
            return;
        }
        int nLayers = m_sequence.getConcatenation().getNumberOfLayers();
        // Starts at 1, so the first layer never gets a checkbox. m_vDiatonicLatticeShowHideLayers
        // must hold at least nLayers entries.
        for (int i = 1; i < nLayers; i++) {
            JCheckBox jCheckBoxShowHideLayer = new JCheckBox();
            if (m_vDiatonicLatticeShowHideLayers.get(i)) {
                jCheckBoxShowHideLayer.setSelected(true);
            }
            jCheckBoxShowHideLayer.setVisible(true);
            // The label is the 1-based layer number and is parsed back in
            // jCheckBoxShowHideLayerActionPerformed, so it must stay a plain integer.
            jCheckBoxShowHideLayer.setText((i + 1) + "");
            jCheckBoxShowHideLayer.setToolTipText("Show/Hide Layer " + (i + 1));
            jCheckBoxShowHideLayer.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            jCheckBoxShowHideLayer.setEnabled(true);
            jCheckBoxShowHideLayer.setFocusable(true);
            jCheckBoxShowHideLayer.setHorizontalTextPosition(SwingConstants.RIGHT);
            jCheckBoxShowHideLayer.setMargin(new Insets(5, 2, 5, 2));
            jCheckBoxShowHideLayer.setOpaque(false);
            jCheckBoxShowHideLayer.setVerticalTextPosition(SwingConstants.BOTTOM);
            jCheckBoxShowHideLayer.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    jCheckBoxShowHideLayerActionPerformed(evt);
                }
            });
            jToolBarShowHideLayers.add(jCheckBoxShowHideLayer);
        }
    }

    void jCheckBoxShowHideLayerActionPerformed(ActionEvent evt) {
        JCheckBox jCheckBoxShowHideLayer = (JCheckBox) evt.getSource();
        int iLayerNo = Integer.parseInt(jCheckBoxShowHideLayer.getText());
        // The label is 1-based, so checkbox "2" sets entry 1.
        m_vDiatonicLatticeShowHideLayers.setElementAt(new Boolean(jCheckBoxShowHideLayer.isSelected()), iLayerNo - 1);

        // All layers are rebuilt and the lattice redrawn, so the toggled layer appears or
        // disappears at once.
        createDiatonicLatticeGraphCellsForAllLayers();
        redrawDiatonicLatticeJGraph();

        setNeedsSaving(true);
    }

    void drawPitchClassTimeGraphGraphCells() {
        if (m_sequence == null) {
            return;
        }

        int nChords = m_sequence.getChords().size();
        // The first call builds one cell per chord; later calls only update the existing cells.
        if (m_vPitchClassTimeGraphChordGraphCells.isEmpty()) {

            // The first meter sets the starting scale, so the sequence must contain at least one
            // meter.
            Meter meter = m_sequence.getMeters().get(0);
            long lMeterEndTickValue = meter.getEndTime();
            // Both time graphs share m_fPixelsPerTick, computed by the same method.
            updatePitchTimeGraphPixelsPerTick(meter);
            for (int iChordNo = 0; iChordNo < nChords; iChordNo++) {
                // lMeterEndTickValue stays at the first meter's end. Every chord ending after it
                // therefore looks up its own meter by start tick and recomputes the scale before its
                // cell is built.
                if (m_sequence.getChord(iChordNo).getEndTime() > lMeterEndTickValue) {
                    meter = m_sequence.getMeterContainingTickValue(m_sequence.getChord(iChordNo).getStartTime());
                    updatePitchTimeGraphPixelsPerTick(meter);
                }
                ChordGraphCell chordGraphCell = createPitchClassTimeGraphChordGraphCell(iChordNo);
                // A cell is added only for an index not yet filled, which keeps the vector index
                // equal to the chord number.
                if (!hasElementAt(m_vPitchClassTimeGraphChordGraphCells, iChordNo)) {
                    m_vPitchClassTimeGraphChordGraphCells.add(chordGraphCell);
                }
            }
        } else {
            updatePitchClassTimeGraphGraphCells();
        }
        refreshGraphCells(m_jgPitchClassTimeGraph);
    }

    void updatePitchTimeGraphPixelsPerTick(Meter meter) {
        int iStartMeasureNo = meter.getMeasureNumber();
        
        // the width of the measure is only known when the next measure's start coordinate exists
        if (iStartMeasureNo < m_iaMeasureStartCoordinates.length) {
            // Width of measure N is the gap between the start coordinates at indexes N and N-1, so
            // measure numbers start at 1 and the array must be non-null. With coordinates {0, 120,
            // 240} and measure 1 the width is 120 - 0 = 120 pixels.
            int iWidthMeasure = m_iaMeasureStartCoordinates[iStartMeasureNo] - m_iaMeasureStartCoordinates[iStartMeasureNo - 1];
            int nTickCount = meter.getTicksPerBar();
            // The float cast matters: 120 pixels over 480 ticks per bar gives 0.25 pixels per
            // tick, where integer division would give 0. When the measure is out of range, the
            // previous scale (initially -1) is kept.
            m_fPixelsPerTick = iWidthMeasure / (float) nTickCount;
        }
    }

    void drawPitchTimeGraphGraphCells() {
        if (m_sequence == null) {
            return;
        }

        int nChords = m_sequence.getChords().size();
        if (m_vPitchTimeGraphChordGraphCells.isEmpty()) {

            Meter meter = m_sequence.getMeters().get(0);
            long lMeterEndTickValue = meter.getEndTime();
            updatePitchTimeGraphPixelsPerTick(meter);
            for (int iChordNo = 0; iChordNo < nChords; iChordNo++) {
                // Same meter handling as in drawPitchClassTimeGraphGraphCells.
                if (m_sequence.getChord(iChordNo).getEndTime() > lMeterEndTickValue) {
                    meter = m_sequence.getMeterContainingTickValue(m_sequence.getChord(iChordNo).getStartTime());
                    updatePitchTimeGraphPixelsPerTick(meter);
                }
                ChordGraphCell chordGraphCell = createPitchTimeGraphChordGraphCell(iChordNo);
                if (!hasElementAt(m_vPitchTimeGraphChordGraphCells, iChordNo)) {
                    m_vPitchTimeGraphChordGraphCells.add(chordGraphCell);
                }
            }
        } else {
            updatePitchTimeGraphGraphCells();
        }

        refreshGraphCells(m_jgPitchTimeGraph);
    }

    /**
     * True when the index is below the vector's current size.
     */
    boolean hasElementAt(Vector vObject, int iIndex) {
        return iIndex < vObject.size();
    }
	
	void updatePitchClassTimeGraphGraphCells() {
		// Position iChordNo in the vector must hold the cell for chord iChordNo of the sequence,
		// since bounds are looked up by that number.
		for (int iChordNo = 0; iChordNo < m_vPitchClassTimeGraphChordGraphCells.size(); iChordNo++) {
			ChordGraphCell chordGraphCell = m_vPitchClassTimeGraphChordGraphCells.get(iChordNo);
			Vector vGCNotes = chordGraphCell.getGraphCellsOfNotes();
			for (int j = 0; j < vGCNotes.size(); j++) {
				NoteGraphCell gcNote = (NoteGraphCell) vGCNotes.get(j);
				updatePitchClassTimeGraphNoteGraphCellBounds(gcNote, iChordNo);
			}
			// Chord bounds do not depend on graph height, so the pitch-time helper serves both
			// graphs.
			chordGraphCell = updatePitchTimeGraphChordGraphCellBounds(chordGraphCell, iChordNo);
		}
	}

	void updatePitchTimeGraphGraphCells() {
		for (int iChordNo = 0; iChordNo < m_vPitchTimeGraphChordGraphCells.size(); iChordNo++) {
			ChordGraphCell chordGraphCell = m_vPitchTimeGraphChordGraphCells.get(iChordNo);
			Vector vGCNotes = chordGraphCell.getGraphCellsOfNotes();
			for (int j = 0; j < vGCNotes.size(); j++) {
				NoteGraphCell gcNote = (NoteGraphCell) vGCNotes.get(j);
				updatePitchTimeGraphNoteGraphCellBounds(gcNote, iChordNo);
			}
			chordGraphCell = updatePitchTimeGraphChordGraphCellBounds(chordGraphCell, iChordNo);
		}
	}
	
	ChordGraphCell createPitchClassTimeGraphChordGraphCell(int iChordNo) {
		Chord chord = m_sequence.getChord(iChordNo);
		Vector vNotesInChord = chord.getNotes();
		Vector vNotes = new Vector();
		for (int i = 0; i < vNotesInChord.size(); i++) {
			Note note = (Note) vNotesInChord.get(i);
			DefaultGraphCell defaultGraphCell = createPitchClassTimeGraphNoteGraphCell(iChordNo, note);
			if (defaultGraphCell != null) {
				vNotes.add(defaultGraphCell);
			}
		}
		// Note cells that returned null are already left out, so only notes starting with the
		// chord are inserted and held by the chord cell.
		m_jgPitchClassTimeGraph.getGraphLayoutCache().insert(vNotes.toArray());
		ChordGraphCell chordGraphCell = new ChordGraphCell(iChordNo, chord, vNotes);
		// The label is the 1-based chord number.
		chordGraphCell.setUserObject(iChordNo + 1 + "");
		chordGraphCell = updatePitchTimeGraphChordGraphCellBounds(chordGraphCell, iChordNo);
		GraphConstants.setBackground(chordGraphCell.getAttributes(), getChordColor(iChordNo));
		GraphConstants.setOpaque(chordGraphCell.getAttributes(), true);
		GraphConstants.setSizeable(chordGraphCell.getAttributes(), false);
		GraphConstants.setMoveable(chordGraphCell.getAttributes(), false);
		GraphConstants.setSelectable(chordGraphCell.getAttributes(), true);
		GraphConstants.setEditable(chordGraphCell.getAttributes(), false);
		GraphConstants.setBorder(chordGraphCell.getAttributes(), DEFAULT_CHORD_BORDER);
		m_jgPitchClassTimeGraph.getGraphLayoutCache().insert(chordGraphCell);
		return chordGraphCell;
	}
	
	ChordGraphCell createPitchTimeGraphChordGraphCell(int iChordNo) {
		Chord chord = m_sequence.getChord(iChordNo);
		Vector vNotesInChord = chord.getNotes();
		Vector vNotes = new Vector();
		for (int i = 0; i < vNotesInChord.size(); i++) {
			Note note = (Note) vNotesInChord.get(i);
			DefaultGraphCell defaultGraphCell = createPitchTimeGraphNoteGraphCell(iChordNo, note);
			if (defaultGraphCell != null) {
				vNotes.add(defaultGraphCell);
			}
		}
		m_jgPitchTimeGraph.getGraphLayoutCache().insert(vNotes.toArray());
		ChordGraphCell chordGraphCell = new ChordGraphCell(iChordNo, chord, vNotes);
		chordGraphCell.setUserObject(iChordNo + 1 + "");
		chordGraphCell = updatePitchTimeGraphChordGraphCellBounds(chordGraphCell, iChordNo);
		GraphConstants.setBackground(chordGraphCell.getAttributes(), getChordColor(iChordNo));
		GraphConstants.setOpaque(chordGraphCell.getAttributes(), true);
		GraphConstants.setSizeable(chordGraphCell.getAttributes(), false);
		GraphConstants.setMoveable(chordGraphCell.getAttributes(), false);
		GraphConstants.setSelectable(chordGraphCell.getAttributes(), true);
		GraphConstants.setEditable(chordGraphCell.getAttributes(), false);
		GraphConstants.setBorder(chordGraphCell.getAttributes(), DEFAULT_CHORD_BORDER);
		m_jgPitchTimeGraph.getGraphLayoutCache().insert(chordGraphCell);
		return chordGraphCell;
	}
	
	ChordGraphCell updatePitchTimeGraphChordGraphCellBounds(ChordGraphCell chordGraphCell, int iChordNo) {
		// The chord bar sits at a fixed y of 16 with height 15, whatever the graph size.
		int iRectY = 16;
		Rectangle rectBoundary = getPitchTimeGraphBoundsForChord(iChordNo, iRectY, PITCH_TIME_GRAPH_CHORD_GRAPH_CELL_HEIGHT);
		GraphConstants.setBounds(chordGraphCell.getAttributes(), rectBoundary);
		return chordGraphCell;
	}
	
	DefaultGraphCell updatePitchClassTimeGraphNoteGraphCellBounds(NoteGraphCell gcNote, int iChordNo) {
		Rectangle rectBoundary = getPitchClassTimeGraphBoundsForNote(iChordNo, gcNote.getNote());
		if (rectBoundary != null) {
			GraphConstants.setBounds(gcNote.getAttributes(), rectBoundary);
		}
		return gcNote;
	}

	DefaultGraphCell updatePitchTimeGraphNoteGraphCellBounds(NoteGraphCell gcNote, int iChordNo) {
		Rectangle rectBoundary = getPitchTimeGraphBoundsForNote(iChordNo, gcNote.getNote());
		if (rectBoundary != null) {
			GraphConstants.setBounds(gcNote.getAttributes(), rectBoundary);
		}
		return gcNote;
	}
	
	/**
	 * Returns null when the note does not start at the chord's start.
	 */
	DefaultGraphCell createPitchClassTimeGraphNoteGraphCell(int iChordNo, Note note) {
		NoteGraphCell gcNote = null;
		Rectangle rectBoundary = getPitchClassTimeGraphBoundsForNote(iChordNo, note);
		if (rectBoundary != null) {
			gcNote = new NoteGraphCell(note);
			GraphConstants.setBounds(gcNote.getAttributes(), rectBoundary);
			GraphConstants.setBackground(gcNote.getAttributes(), getColorForPitchClass(note.getPCNumber()));
			GraphConstants.setOpaque(gcNote.getAttributes(), true);
			GraphConstants.setSizeable(gcNote.getAttributes(), false);
			GraphConstants.setMoveable(gcNote.getAttributes(), false);
			GraphConstants.setSelectable(gcNote.getAttributes(), true);
			GraphConstants.setEditable(gcNote.getAttributes(), false);
			GraphConstants.setBorder(gcNote.getAttributes(), DEFAULT_CHORD_BORDER);
		}
		return gcNote;
	}

	DefaultGraphCell createPitchTimeGraphNoteGraphCell(int iChordNo, Note note) {
		NoteGraphCell gcNote = null;
		Rectangle rectBoundary = getPitchTimeGraphBoundsForNote(iChordNo, note);
		if (rectBoundary != null) {
			gcNote = new NoteGraphCell(note);
			GraphConstants.setBounds(gcNote.getAttributes(), rectBoundary);
			GraphConstants.setBackground(gcNote.getAttributes(), getColorForPitchClass(note.getPCNumber()));
			GraphConstants.setOpaque(gcNote.getAttributes(), true);
			GraphConstants.setSizeable(gcNote.getAttributes(), false);
			GraphConstants.setMoveable(gcNote.getAttributes(), false);
			GraphConstants.setSelectable(gcNote.getAttributes(), true);
			GraphConstants.setEditable(gcNote.getAttributes(), false);
			GraphConstants.setBorder(gcNote.getAttributes(), DEFAULT_CHORD_BORDER);
		}
		return gcNote;
	}

	Rectangle getPitchClassTimeGraphBoundsForNote(int iChordNo, Note note) {
		Rectangle rect = null;
		Chord chord = m_sequence.getChord(iChordNo);
		long lNoteStartTime = note.getStartTime();
		// Only a note starting exactly at the chord's start gets a rectangle; any other note
		// yields null, which callers skip.
		if (chord.getStartTime() == lNoteStartTime) {
			int iMeasureNo = m_sequence.getMeasureNumberOfTickValue(lNoteStartTime);
			int iNoteStartTimeInMeasure = 
				(int) (note.getStartTime() - m_sequence.getMeterContainingTickValue(lNoteStartTime).getStartTimeOfMeasureNumber(iMeasureNo));
			// The x position is the measure's pixel start plus the tick offset scaled. Measure
			// numbers are 1-based, hence the -1. For example, a start of 120 px plus 0.05 px/tick
			// * 480 ticks gives 144.
			int iRectX = Math.round((float) m_iaMeasureStartCoordinates[iMeasureNo - 1] + m_fPixelsPerTick * (float) iNoteStartTimeInMeasure);
			int iWidth = Math.round(m_fPixelsPerTick * (float) note.getDuration());
			Dimension dimJGraph = getPitchTimeGraphCurrentDimension();
			int iJGraphHeight = dimJGraph.height;
			Integer intSpinnerValue = (Integer) jSpinnerRotateLattice.getValue();
			int iLowestPitch = intSpinnerValue.intValue();
			// Adding 12 keeps the remainder non-negative while the pitch class is at most 12 below
			// the spinner value, so rows stay 0..11 with the spinner's pitch class on the bottom
			// row. For example, pitch class 2 with spinner 9 gives (2 - 9 + 12) % 12 = 5.
			int iPitchNo = (note.getPitchClassNumber() - iLowestPitch + 12)%12;
			int iYOrigin = iJGraphHeight - 35;
			// Row n occupies the band n+1 units above an origin 35 px above the graph bottom. The
			// +1 here and the height of unit-1 below leave a 1 px gap between rows. With height
			// 400, unit 10 and row 3: 365 - 40 + 1 = 326, height 9.
			int iRectY = Math.round((float) iYOrigin - ((iPitchNo + 1) * m_fPitchTimeGraphUnit)) + 1;
			int iHeight = (int)(m_fPitchTimeGraphUnit - 1);
			rect = new Rectangle(iRectX, iRectY, iWidth, iHeight);
		}
		return rect;
	}

	Rectangle getPitchTimeGraphBoundsForNote(int iChordNo, Note note) {
		Rectangle rect = null;
		Chord chord = m_sequence.getChord(iChordNo);
		long lNoteStartTime = note.getStartTime();
		if (chord.getStartTime() == lNoteStartTime) {
			int iMeasureNo = m_sequence.getMeasureNumberOfTickValue(lNoteStartTime);
			int iNoteStartTimeInMeasure = 
				(int) (note.getStartTime() - m_sequence.getMeterContainingTickValue(lNoteStartTime).getStartTimeOfMeasureNumber(iMeasureNo));
			int iRectX = Math.round((float) m_iaMeasureStartCoordinates[iMeasureNo - 1] + m_fPixelsPerTick * (float) iNoteStartTimeInMeasure);
			int iWidth = Math.round(m_fPixelsPerTick * (float) note.getDuration());
			Dimension dimJGraph = getPitchTimeGraphCurrentDimension();
			int iJGraphHeight = dimJGraph.height;
			// The first entry of the pitch range is the lowest pitch, so it lands on row 0.
			int iLowestPitch = ((Note) m_sequence.getPitchRange().get(0)).getPitchNumber();
			int iPitchNo = note.getPitchNumber() - iLowestPitch;
			int iYOrigin = iJGraphHeight - 35;
			// This uses the same layout as the pitch-class graph, but with one row per pitch above
			// the lowest.
			int iRectY = Math.round((float) iYOrigin - ((iPitchNo + 1) * m_fPitchTimeGraphUnit)) + 1;
			int iHeight = (int)(m_fPitchTimeGraphUnit - 1);
			rect = new Rectangle(iRectX, iRectY, iWidth, iHeight);
		}
		return rect;
	}

	Rectangle getPitchTimeGraphBoundsForChord(int iChordNo, int iRectY, int iHeight) {
		Chord chord = m_sequence.getChord(iChordNo);
		long lChordStartTime = chord.getStartTime();
		int iMeasureNo = m_sequence.getMeasureNumberOfTickValue(lChordStartTime);
		int iChordStartTimeInMeasure = 
			(int) (chord.getStartTime() - m_sequence.getMeterContainingTickValue(lChordStartTime).getStartTimeOfMeasureNumber(iMeasureNo));
		int iRectX = Math.round((float) m_iaMeasureStartCoordinates[iMeasureNo - 1] + m_fPixelsPerTick * (float) iChordStartTimeInMeasure);
		// The width spans the chord from its start tick to its end tick.
		int iWidth = Math.round(m_fPixelsPerTick * (float) (chord.getEndTime() - lChordStartTime));
		return new Rectangle(iRectX, iRectY, iWidth, iHeight);
	}

	void restoreDiatonicLatticeChordGraphCellSelection(Vector vSelectedChords) {
		Vector vTmpSelectedChords = new Vector();
		for (int i = 0; i < vSelectedChords.size(); i++) {
			Object obj = vSelectedChords.get(i);
			if (obj instanceof ChordGraphCell) {
				ChordGraphCell cgcIncoming = (ChordGraphCell) obj;
				int iLayerNo = cgcIncoming.getLayerNo();
				int iOriginalChordNo = cgcIncoming.getOriginalChordNo();
				// Cells in the incoming selection are matched to the current cells by layer and
				// original chord number. The cells passed in are not reselected themselves.
				ChordGraphCell currentDLChordGraphCell = getDiatonicLatticeChordGraphCellInLayer(iLayerNo, iOriginalChordNo);
				vTmpSelectedChords.add(currentDLChordGraphCell);
			}
			else { // layer label
				DefaultGraphCell dgc = (DefaultGraphCell) obj;
				String sLayerNo = (String) dgc.getUserObject();
				// Layer labels carry their 1-based layer number as text. Entry 1 of each layer
				// vector is the label and entry 0 is the outline.
				vTmpSelectedChords.add(m_vDiatonicLatticeLayerGraphCells.get(Integer.parseInt(sLayerNo) - 1).get(1));
			}
		}
		// The caller's vector is refilled in place with the current cells.
		vSelectedChords.clear();
		vSelectedChords.addAll(vTmpSelectedChords);
		m_jgDiatonicLattice.addSelectionCells(vSelectedChords.toArray());
		refreshGraphCells(m_jgDiatonicLattice);
	}

	void setDiatonicLatticeGraphCellsSelected(Object[] rgObj) {
		for (int i = 0; i < rgObj.length; i++) {
			if (rgObj[i] instanceof ChordGraphCell) {
				// In view 3, chord cells are not added to the selection here, but the label check
				// below still runs.
				if (getCurrentView() != DIATONIC_LATTICE_VIEW_MENU) {
					m_jgDiatonicLattice.addSelectionCell(rgObj[i]);
				}
				int iLayerNo = ((ChordGraphCell) rgObj[i]).getLayerNo();
				// getLayerNo() indexes the layer vector directly, whereas label text is 1-based
				// (note the -1 for labels below).
				DiatonicLatticeLayerGraphCell lgcLayerOutline = (DiatonicLatticeLayerGraphCell) m_vDiatonicLatticeLayerGraphCells.get(iLayerNo).get(0);
				Vector vChordGraphCell = lgcLayerOutline.getDiatonicLatticeChordGraphCells();
				DefaultGraphCell gcLayerLabel = m_vDiatonicLatticeLayerGraphCells.get(iLayerNo).get(1);
				Object[] rgSelectedObject = m_jgDiatonicLattice.getSelectionCells();
				Vector vSelectedObject = new Vector(Arrays.asList(rgSelectedObject));
				// Once every chord of the layer is selected, its label is selected too.
				boolean bLayerSelected = vSelectedObject.containsAll(vChordGraphCell);
				if (bLayerSelected) {
					boolean bLayerLabelSelected = vSelectedObject.contains(gcLayerLabel);
					if (!bLayerLabelSelected) {
						m_jgDiatonicLattice.addSelectionCell(gcLayerLabel);
					}
				}
				// The slider follows only the last object, and only when that object is a chord
				// cell.
				if (i == rgObj.length - 1) {
					int iChordIndex = ((ChordGraphCell) rgObj[i]).getOriginalChordNo();
					updateChordSelectionSlider(iChordIndex);
				}
			}
			else if (!(rgObj[i] instanceof DiatonicLatticeLayerLineEdge)) {
				int iLayerNo = Integer.parseInt(rgObj[i].toString()) - 1;
				Vector<DefaultGraphCell> vLayerOutlineAndLabel = m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
				DiatonicLatticeLayerGraphCell gcLayerOutline = (DiatonicLatticeLayerGraphCell) vLayerOutlineAndLabel.get(0);
				GraphConstants.setBorder(gcLayerOutline.getAttributes(), SELECTED_CHORD_BORDER);
				Vector vChordGraphCells = gcLayerOutline.getDiatonicLatticeChordGraphCells();
				Object[] rgChordGraphCells = vChordGraphCells.toArray();
				m_jgDiatonicLattice.addSelectionCells(rgChordGraphCells);
			}
		}
	}

	void updateChordSelectionSlider(int iChordIndex) {
		// The slider's listeners are detached so that moving it here does not fire them. They are
		// re-attached at the end; the spinner's listeners stay attached.
		ChangeListener[] rgChangeListeners = jSliderChordNumber.getChangeListeners();
		for (int j = 0; j < rgChangeListeners.length; j++) {
			jSliderChordNumber.removeChangeListener(rgChangeListeners[j]);
		}
		jSliderChordNumber.setValue(iChordIndex + 1);
		// The value is read back from the slider rather than using iChordIndex, so the time label
		// and the spinner get the value the slider kept.
		int iSliderValue = jSliderChordNumber.getValue();
		updateLabelChordTime(iSliderValue - 1);
		jSpinnerChordNumber.setValue(new Integer(iSliderValue));
		for (int j = 0; j < rgChangeListeners.length; j++) {
			jSliderChordNumber.addChangeListener(rgChangeListeners[j]);
		}
	}

	void setDiatonicLatticeChordGraphCellSelected(int iLayerNo, int iChordNo) {
		// A layer index past the end is ignored.
		if (m_vDiatonicLatticeLayerGraphCells.size() <= iLayerNo) {
			return;
		}
		Vector<DefaultGraphCell> vLayerOutlineAndLabel = m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
		DiatonicLatticeLayerGraphCell gcLayerOutline = (DiatonicLatticeLayerGraphCell) vLayerOutlineAndLabel.get(0);
		Vector vChordGraphCells = gcLayerOutline.getDiatonicLatticeChordGraphCells();
		// A layer with no chords is ignored.
		if (vChordGraphCells.size() <= 0) {
			return;
		}
		ChordGraphCell gcChordGraphCell = null;
		int i = 0;
		// The search stops at the first chord with the wanted number or at the end. The check
		// below tells a match apart from running out, and a null entry also stops the search.
		do {
			gcChordGraphCell = (ChordGraphCell) vChordGraphCells.get(i);
			i++;
		} 
		while (gcChordGraphCell != null && (gcChordGraphCell.getOriginalChordNo() != iChordNo) && i < vChordGraphCells.size());
		if (gcChordGraphCell != null && (gcChordGraphCell.getOriginalChordNo() == iChordNo)) {
			m_jgDiatonicLattice.addSelectionCell(gcChordGraphCell);
		}
	}

	void setAllDiatonicLatticeGraphCellsUnselected() {
		// Cells are removed one by one from the array fetched up front.
		Object[] rgoObj = m_jgDiatonicLattice.getSelectionCells();
		for (int i = 0; i < rgoObj.length; i++) {
			m_jgDiatonicLattice.removeSelectionCell(rgoObj[i]);
		}
	}

	void setDiatonicLatticeGraphCellsUnselected(Object[] rgObj) {
		for (int i = 0; i < rgObj.length; i++) {
			if (rgObj[i] instanceof ChordGraphCell) {
				GraphConstants.setBorder(((DefaultGraphCell) rgObj[i]).getAttributes(), DEFAULT_CHORD_BORDER);
				if (getCurrentView() != DIATONIC_LATTICE_VIEW_MENU) {
					m_jgDiatonicLattice.removeSelectionCell(rgObj[i]);
				}
			}
			else if (isDiatonicLatticeLayerLabel(rgObj[i])) {
				GraphConstants.setBorder(((DefaultGraphCell) rgObj[i]).getAttributes(), DEFAULT_LAYER_LABEL_BORDER);
				int iLayerNo = Integer.parseInt(rgObj[i].toString()) - 1;
				Vector<DefaultGraphCell> vLayerOutlineAndLabel = m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
				DiatonicLatticeLayerGraphCell gcLayerOutline = (DiatonicLatticeLayerGraphCell) vLayerOutlineAndLabel.get(0);
				GraphConstants.setBorder(gcLayerOutline.getAttributes(), DEFAULT_CHORD_BORDER);
				Object[] rgSelectedObject = m_jgDiatonicLattice.getSelectionCells();
				boolean bFound = false;
				// If the label is still selected, the layer's chords are kept.
				for (int j = 0; j < rgSelectedObject.length; j++) {
					if (rgSelectedObject[j].equals(rgObj[i])) {
						bFound = true;
						break;
					}
				}
				// The layer's chords leave the selection only if its label is no longer selected
				// and m_bWholeLayerUnselected is set. The loop below clears that flag while it
				// removes a label on its own.
				if (!bFound && m_bWholeLayerUnselected) {
					Vector vChordGraphCells = gcLayerOutline.getDiatonicLatticeChordGraphCells();
					for (int j = 0; j < vChordGraphCells.size(); j++) {
						ChordGraphCell gcChordGraphCell = (ChordGraphCell) vChordGraphCells.get(j);
						m_jgDiatonicLattice.removeSelectionCell(gcChordGraphCell);
					}
				}
			}
		}
		// Any layer whose label is not among rgObj and whose chords are not all selected loses its
		// label selection.
		for (int iLayerNo = 0; iLayerNo < m_vDiatonicLatticeLayerGraphCells.size(); iLayerNo++) {
			Vector<DefaultGraphCell> vLayerOutlineAndLabel = m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
			DefaultGraphCell gcLayerLabel = vLayerOutlineAndLabel.get(1);
			boolean bLabelNewSelection = isLabelNewSelection(gcLayerLabel, rgObj);
			if (!bLabelNewSelection) {
				boolean bAllChordsInLayerSelected = areAllChordsInLayerSelected(iLayerNo);
				if (!bAllChordsInLayerSelected) {
					// keep the layer's chords selected while only its label is deselected
					this.m_bWholeLayerUnselected = false;
					m_jgDiatonicLattice.removeSelectionCell(gcLayerLabel);
					this.m_bWholeLayerUnselected = true;
				}
			}
		}		
	}
    
    // Check if a DefaultGraphCell is a label of a diatonic lattice layer
    boolean isDiatonicLatticeLayerLabel(Object obj)
    {
    	if (obj instanceof DefaultGraphCell)
    	{
    		// Index 1 of each layer outline vector is the layer label; index 0 is the outline
    		// cell.
    		for (int i = 0; i < m_vDiatonicLatticeLayerGraphCells.size(); i++)
    			if (obj.equals(m_vDiatonicLatticeLayerGraphCells.get(i).get(1)))
    				return true;
    	}
    	
    	return false;
    }

    // Verify if it was the label (not the child!) of a layer that was selected
    boolean isLabelNewSelection(DefaultGraphCell gcLayerLabel, Object[] rgChangeSetObject)
    {
    	boolean bInChangeSet = false;
    	    	
    	for (int i = 0; i < rgChangeSetObject.length; i++)
    	{
    		if (gcLayerLabel.equals(rgChangeSetObject[i]))
    		{
    			bInChangeSet = true;
    			break;
    		}
    	}
    		
    	boolean bInSelectionSet = false;
    	Object[] rgSelectedObject = m_jgDiatonicLattice.getSelectionCells();
    	
    	for (int i = 0; i < rgSelectedObject.length; i++)
    	{
    		if (gcLayerLabel.equals(rgSelectedObject[i]))
    		{
    			bInSelectionSet = true;
    			break;
    		}
    	}
    	
    	// True only when the label is in both the change set and the current selection; the
    	// condition reduces to bInChangeSet && bInSelectionSet.
    	if ((!bInChangeSet && bInSelectionSet) || !bInSelectionSet)
    		return false;
    	else
    		return true;
    }
    	
    boolean areAllChordsInLayerSelected(int iLayerNo)
    {
    	Object[] rgSelectedObject = m_jgDiatonicLattice.getSelectionCells();
    	
    	Vector<ChordGraphCell> vChordGraphCells = new Vector<ChordGraphCell>();
    	Vector<Vector<DefaultGraphCell>> vLayer = m_vDiatonicLatticeGraphCellLayers.get(iLayerNo);
    	
    	for (int i = 0; i < vLayer.size(); i++)
    	{
    		ChordGraphCell gcChord = (ChordGraphCell)vLayer.get(i).get(0);
    		vChordGraphCells.add(gcChord);
    	}
    	
    	Vector vSelectedObject = new Vector(Arrays.asList(rgSelectedObject));
    		
    	// An empty layer gives true, because containsAll of an empty collection is true.
    	return vSelectedObject.containsAll(vChordGraphCells);
    }

	void initializeDiatonicLatticeVectors()
	{
		if (m_sequence == null)
			return;

		Concatenation concatenation = m_sequence.getConcatenation();
		int nLayers = concatenation.getNumberOfLayers();
		
		// Clear all vectors
		m_vDiatonicLatticeGraphCellLayers.clear();
		m_vDiatonicLatticeLayerGraphCells.clear();
		m_vDiatonicLatticePFPs.clear();
		m_vDiatonicLatticeLines.clear();
		m_vDiatonicLatticeShowHideLayers.clear();
		
		// Clear layer lines
		m_vDiatonicLatticeLayerLines.clear();
		
		// Create empty graph cell layers and PFP vectors, and show/hide layer flags (set them to true)
		for (int i = 0; i < nLayers; i++)
		{
			m_vDiatonicLatticeGraphCellLayers.add(new Vector<Vector<DefaultGraphCell>>());
			m_vDiatonicLatticePFPs.add(new Vector<DefaultPort>());
			
			m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
		}
	}
	
	Vector<Vector<DefaultGraphCell>> getDiatonicLatticeGraphCellLayer(int iLayer)
	{
		// Out-of-range layers are logged and give null, and callers must check for it.
		if (iLayer >= 0 && iLayer < m_vDiatonicLatticeGraphCellLayers.size())
			return m_vDiatonicLatticeGraphCellLayers.get(iLayer);
		else
		{
			System.out.println("[Error] in getDiatonicLatticeGraphCellLayer: Layer " + iLayer + " does not exist in m_vDiatonicLatticeGraphCellLayers");
			return null;
		}
	}
	
	Vector<DefaultGraphCell> getDiatonicLatticeChordInLayer(int iLayer, int iChordNo)
	{
		Vector<Vector<DefaultGraphCell>> vLayer = getDiatonicLatticeGraphCellLayer(iLayer);
		
		if (vLayer == null)
			return null;
		else
		{
			// An out-of-range chord is logged and gives null, like a missing layer.
			if (iChordNo >= 0 && iChordNo < vLayer.size())
				return vLayer.get(iChordNo);
			else
			{
				System.out.println("[Error] in getDiatonicLatticeChordInLayer: Chord " + iChordNo + " does not exist in m_vDiatonicLatticeGraphCellLayers" +
						"in layer " + iLayer);
				return null;
			}
		}
	}
	
	/**
	 * Keeps the layer, PFP and show/hide vectors the same length and indexed by layer number.
	 */
	void addDiatonicLatticeGraphCellLayer(Vector<Vector<DefaultGraphCell>> vLayer)
	{
		m_vDiatonicLatticeGraphCellLayers.add(vLayer);
		m_vDiatonicLatticePFPs.add(new Vector<DefaultPort>());
		m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
	}
	
	void insertDiatonicLatticeGraphCellLayer(int iLayerNo, Vector<Vector<DefaultGraphCell>> vLayer)
	{
		// Index equal to size is allowed and appends. The PFP and show/hide vectors get entries at
		// the same index, keeping all three aligned.
		if (iLayerNo >= 0 && iLayerNo <= m_vDiatonicLatticeGraphCellLayers.size())
		{
			m_vDiatonicLatticeGraphCellLayers.insertElementAt(vLayer, iLayerNo);
			
			m_vDiatonicLatticePFPs.insertElementAt(new Vector<DefaultPort>(), iLayerNo);
			m_vDiatonicLatticeShowHideLayers.insertElementAt(new Boolean(true), iLayerNo);
		}
		else
			System.out.println("[Error] in insertDiatonicLatticeGraphCellLayer: Layer " + iLayerNo + " cannot be inserted in m_vDiatonicLatticeGraphCellLayers");
	}
	
	void setDiatonicLatticeGraphCellLayer(int iLayerNo, Vector<Vector<DefaultGraphCell>> vLayer)
	{
		// Unlike insert, the index must already exist. The layer's ports are reset and the layer
		// is shown again.
		if (iLayerNo >= 0 && iLayerNo < m_vDiatonicLatticeGraphCellLayers.size())
		{
			m_vDiatonicLatticeGraphCellLayers.setElementAt(vLayer, iLayerNo);
			
			m_vDiatonicLatticePFPs.setElementAt(new Vector<DefaultPort>(), iLayerNo);
			m_vDiatonicLatticeShowHideLayers.setElementAt(new Boolean(true), iLayerNo);
		}
		else
			System.out.println("[Error] in setDiatonicLatticeGraphCellLayer: Layer " + iLayerNo + " cannot be set in m_vDiatonicLatticeGraphCellLayers");
	}
	
	void removeDiatonicLatticeGraphCellLayer(int iLayerNo)
	{
		m_vDiatonicLatticeGraphCellLayers.removeElementAt(iLayerNo);
		m_vDiatonicLatticePFPs.removeElementAt(iLayerNo);
		
		// The line layer is read before the show/hide flag is removed. A match clears the lines
		// from the graph and untoggles the lines button.
		int iLineLayerNo = getDiatonicLatticeLineLayerNumber();
		
		// Gives -1 when there are no lines, so no layer matches.
		if (iLineLayerNo == iLayerNo)
			removeDiatonicLatticeLines();
		
		m_vDiatonicLatticeShowHideLayers.removeElementAt(iLayerNo);
	}
	
	int getDiatonicLatticeLineLayerNumber()
	{
		if (m_vDiatonicLatticeLines.size() <= 0)
			return -1;
		
		// Assumes all lines lie in one layer. The first edge's source port belongs to a
		// NoteGraphCell, since the note ports are added to note cells.
		DefaultEdge edge = (DefaultEdge)m_vDiatonicLatticeLines.get(0);
	    DefaultPort portSource = (DefaultPort)edge.getSource();
		NoteGraphCell dlNoteGraphCell = (NoteGraphCell)portSource.getParent();
		
		return dlNoteGraphCell.getLayerNo();
	}
	
	void removeDiatonicLatticeLines()
	{
		m_jgDiatonicLattice.getGraphLayoutCache().remove(m_vDiatonicLatticeLines.toArray());
		m_vDiatonicLatticeLines.clear();
		
		// Untoggles the button so it matches the now empty line set.
		jToggleButtonShowLines.setSelected(false);
	}
	
	void clearDiatonicLattice()
	{
		m_vDiatonicLatticeGraphCellLayers.clear();
		m_vDiatonicLatticeLayerGraphCells.clear();
		
		clearDiatonicLatticeGraphCells();
		
		m_vDiatonicLatticePFPs.clear();
		
		m_vDiatonicLatticeLines.clear();
		
		m_vDiatonicLatticeShowHideLayers.clear();
		m_vDiatonicLatticeLayerLines.clear();
		// Also clears the show/hide flags again and drops every toolbar control after the checkbox
		// labelled "1".
		initializeShowHideLayers();
	}
	
	// Initialize the checkboxes on the toolbar
	// Note: removes every component after the checkbox for layer 1
	void initializeShowHideLayers()
	{
		m_vDiatonicLatticeShowHideLayers.clear();
		
		Component[] components=jToolBarShowHideLayers.getComponents();
	    
		int i = 0;
		
	    // Finds the checkbox labelled "1". If there is none, i equals the length and nothing is
	    // removed.
	    for (i = 0; i < components.length; i++)
	    {
	    	if (components[i] instanceof JCheckBox && ((JCheckBox)components[i]).getText().equals("1"))
	    		break;
	    }
	    
	    // Removes only what follows that checkbox, so it and any earlier toolbar components stay.
	    for (int j = i + 1; j < components.length; j++)
	    	jToolBarShowHideLayers.remove(components[j]);
	}
	
	// Only keep the first button
	void removeDiatonicLatticeShowHideLayerButtons()
	{
	    Component[] components=jToolBarShowHideLayers.getComponents();
	    
		int i = 0;
		
	    for (i = 0; i < components.length; i++)
	    {
	    	if (components[i] instanceof JCheckBox && ((JCheckBox)components[i]).getText().equals("1"))
	    		break;
	    }
	    
	    for (int j = i + 1; j < components.length; j++)
	    	jToolBarShowHideLayers.remove(components[j]);
	}
	
	void showOrHideDiatonicLatticeLayer(int iLayer, boolean bShow)
	{
		if (iLayer >= 0 && iLayer < m_vDiatonicLatticeShowHideLayers.size())
			m_vDiatonicLatticeShowHideLayers.setElementAt(new Boolean(bShow), iLayer);
		else
			System.out.println("[Error] in getDiatonicLatticeGraphCellLayer: Layer " + iLayer + " does not exist in m_vDiatonicLatticeShowHideLayers");
	}

	DefaultGraphCell createDiatonicLatticeNoteGraphCell(int iLayerNo, int iChordNo, Note note)
	{

		String sNoteLabel = "";

		// The label is the spelled pitch-class name when note names are toggled on, otherwise the
		// pitch-class number.
		if (jToggleButtonShowNoteNames.isSelected())
		{
			sNoteLabel = note.getCorrectlySpelledPitchClassName();			
		}
		else
		{
			sNoteLabel = note.getPCNumber() + "";
		}

		NoteGraphCell gcNote = new NoteGraphCell(sNoteLabel, note, iLayerNo);

		Rectangle rectBoundary = getDiatonicLatticeBoundsForNote(iLayerNo, iChordNo, note);
	
		// Bounds are computed within the layer, then shifted right by that layer's offset.
		int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);

		rectBoundary.x += iXOffset;

		GraphConstants.setBounds(gcNote.getAttributes(), rectBoundary);
		GraphConstants.setGradientColor(gcNote.getAttributes(), getColorForPitchClass(note.getPCNumber()).brighter());

		GraphConstants.setOpaque(gcNote.getAttributes(), true);

		// Disable moveable and selectable
		GraphConstants.setMoveable(gcNote.getAttributes(), false);
		GraphConstants.setSelectable(gcNote.getAttributes(), false);

		Font fontCurrent = GraphConstants.getFont(gcNote.getAttributes());
		// One point smaller than the cell's current font.
		GraphConstants.setFont(gcNote.getAttributes(), fontCurrent.deriveFont(fontCurrent.getSize2D() - 1));


		DefaultPort portLeft = new DefaultPort(PORT_POSITION_LEFT);

		// JGraph port offsets are relative, where 1000 spans the full cell, so 500 is the vertical
		// middle. The left port sits at (0, 500) and the right port at (1000, 500).
		final int iMiddle = 500;

		GraphConstants.setOffset(portLeft.getAttributes(), new Point(0, iMiddle));

		DefaultPort portRight = new DefaultPort(PORT_POSITION_RIGHT);

		GraphConstants.setOffset(portRight.getAttributes(), new Point(1000, iMiddle));

		gcNote.add(portLeft);
		gcNote.add(portRight);

		return gcNote;

	}

	
	DefaultGraphCell createDiatonicLatticeChordLabelGraphCell(int iLayerNo, int iChordNo)
	{
		int[] rgiOriginalChordNos = m_sequence.getConcatenation().getOriginalChordNumbers(iLayerNo);
	
		int iOriginalChordNo = rgiOriginalChordNos[iChordNo];
	
		// Shows the original chord number, one-based.
		DefaultGraphCell gcChordLabel = new DefaultGraphCell((iOriginalChordNo + 1) + "");
	
		Rectangle rectChordLabel = getDiatonicLatticeBoundsForChordLabel(iLayerNo, iChordNo);
	
		int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
	
		rectChordLabel.x += iXOffset;
	
		GraphConstants.setOpaque(gcChordLabel.getAttributes(), true);
		GraphConstants.setBounds(gcChordLabel.getAttributes(), rectChordLabel);
		GraphConstants.setMoveable(gcChordLabel.getAttributes(), false);
		GraphConstants.setSelectable(gcChordLabel.getAttributes(), false);
	
		GraphConstants.setBackground(gcChordLabel.getAttributes(), getChordColor(iOriginalChordNo));
	
		return gcChordLabel;
	}
	
    DefaultGraphCell createDiatonicLatticeChordGraphCell(int iLayerNo, int iChordNo)
    {

        Rectangle rectBoundary = getDiatonicLatticeBoundsForChord(iLayerNo, iChordNo);

    	int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);

    	rectBoundary.x += iXOffset;

        Concatenation concatenation = m_sequence.getConcatenation();

        int[] rgiOriginalChordNos = concatenation.getOriginalChordNumbers(iLayerNo);

        int iOriginalChordNo = rgiOriginalChordNos[iChordNo];

        Chord chord = concatenation.getChord(iLayerNo, iChordNo);

        // Associate the layer number, chord number, and chord object with the graph cell
        DefaultGraphCell gcChord = new ChordGraphCell(iLayerNo, iOriginalChordNo, chord);

        // Add top and bottom ports to the chord graph cell
        DefaultPort portTop = new DefaultPort(PORT_POSITION_TOP);

		// Same relative scale as the note ports: the top port is at (500, 0) and the bottom port
		// at (500, 1000).
		final int iMiddle = 500;
        
        GraphConstants.setOffset(portTop.getAttributes(), new Point(iMiddle, 0));

        DefaultPort portBottom = new DefaultPort(PORT_POSITION_BOTTOM);

        GraphConstants.setOffset(portBottom.getAttributes(), new Point(iMiddle, 1000));

        gcChord.add(portTop);
        gcChord.add(portBottom);

        GraphConstants.setBounds(gcChord.getAttributes(), rectBoundary);

        // move, size and edit disabled
        GraphConstants.setOpaque(gcChord.getAttributes(), false);
        GraphConstants.setMoveable(gcChord.getAttributes(), false);
        GraphConstants.setSizeable(gcChord.getAttributes(), false);
        GraphConstants.setEditable(gcChord.getAttributes(), false);
 
        GraphConstants.setBorder(gcChord.getAttributes(), DEFAULT_CHORD_BORDER);
       
        GraphConstants.setBackground(gcChord.getAttributes(), getChordColor(iOriginalChordNo));

        return gcChord;
    }
    	
	Vector<DefaultGraphCell> createDiatonicLatticeGraphCellsForChord(int iLayerNo, int iChordNo)
	{
		Vector<DefaultGraphCell> vChord = new Vector<DefaultGraphCell>();
	
		Chord chord = m_sequence.getConcatenation().getChord(iLayerNo, iChordNo);
		
		// A missing chord gives an empty vector with no chord cell, label or notes.
		if (chord == null)
		{
			return vChord;
		}

		ChordGraphCell cgc = (ChordGraphCell)createDiatonicLatticeChordGraphCell(iLayerNo, iChordNo);
		
		// Order matters: the chord cell must be at index 0 and the label at index 1.
		// areAllChordsInLayerSelected and createDiatonicLatticeGraphCellsForLayer read index 0.
		vChord.add(cgc);
	
		vChord.add(createDiatonicLatticeChordLabelGraphCell(iLayerNo, iChordNo));
	
		Vector vNotes = chord.getNotes();
	
		// One flag per diatonic step class, 0 to 6. getStepClassNumber must stay in that range or
		// the array index throws.
		boolean[] rgbStepClassOccupied = new boolean[7];
	
		for (int i = 0; i < rgbStepClassOccupied.length; i++)
			rgbStepClassOccupied[i] = false;
	
		// Only one note graph cell per step class
		for (int i = 0; i < vNotes.size(); i++)
		{
			Note note = (Note)vNotes.get(i);
	
			if (rgbStepClassOccupied[note.getStepClassNumber()] == false)
			{
				vChord.add(createDiatonicLatticeNoteGraphCell(iLayerNo,iChordNo, note));
				rgbStepClassOccupied[note.getStepClassNumber()] = true;
			}
		}

		// The vector handed over also holds the chord cell and the chord label, so readers of
		// getGraphCellsOfNotes must filter for NoteGraphCell.
		cgc.setGraphCellsOfNotes(vChord);

		return vChord;
	}
	
	Vector<Vector<DefaultGraphCell>> createDiatonicLatticeGraphCellsForLayer(int iLayerNo)
	{
		// Number of progress work units allotted to building the diatonic lattice
		final int NUMBER_OF_WORK_UNITS = 80;

		Vector<Vector<DefaultGraphCell>> vLayer = new Vector<Vector<DefaultGraphCell>>();

		int nChords = m_sequence.getConcatenation().getSizeOfLayer(iLayerNo);

		// Collected so the layer outline can be built around all chord cells of the layer.
		Vector<ChordGraphCell> vChordGraphCells = new Vector<ChordGraphCell>(); // We need the chord graph cells for the layer outline graph cell

		int nChordsPerWorkUnit = getChordsPerWorkUnit(NUMBER_OF_WORK_UNITS);
		
		ProgressDialog progressDialog = getProgressDialog();

		for (int i = 0; i < nChords; i++)
		{
			Vector<DefaultGraphCell> vChord = createDiatonicLatticeGraphCellsForChord(iLayerNo, i);
			
			vLayer.add(vChord);
			
			vChordGraphCells.add((ChordGraphCell)vChord.get(0)); // Get the chord graph cell from the vector
			
			// Reports at i = 0, n, 2n and so on, so a layer of k chords adds ceil(k / n) units.
			if (i % nChordsPerWorkUnit == 0 && progressDialog != null && progressDialog.hasTask())
			{
				progressDialog.addWorkDone(1);
				System.out.println("After while loop (DL): i=" + i + ", WorkDone=" + progressDialog.getWorkDone());
			}
		}
		
		Vector<DefaultGraphCell> vLayerOutline = new Vector<DefaultGraphCell>();
		
		DiatonicLatticeLayerGraphCell gcLayer = createDiatonicLatticeLayerGraphCell(iLayerNo, vChordGraphCells);
		vLayerOutline.add(gcLayer);
		
		DefaultGraphCell gcLayerLabel = createDiatonicLatticeLayerLabelGraphCell(iLayerNo);
		vLayerOutline.add(gcLayerLabel);

		// Grows the vector with null slots so layers can be built in any order; setElementAt needs
		// the index below size.
		if (m_vDiatonicLatticeLayerGraphCells.size() < m_sequence.getConcatenation().getNumberOfLayers())
			m_vDiatonicLatticeLayerGraphCells.setSize(m_sequence.getConcatenation().getNumberOfLayers());

		m_vDiatonicLatticeLayerGraphCells.setElementAt(vLayerOutline, iLayerNo);

		return vLayer;
	}

	
	void updateDiatonicLatticeNoteGraphCells()
	{
		for (int iLayerNo = 0; iLayerNo < m_vDiatonicLatticeLayerGraphCells.size(); iLayerNo++)
		{
			Vector<DefaultGraphCell> vLayerOutline = m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
			DiatonicLatticeLayerGraphCell gcLayer = (DiatonicLatticeLayerGraphCell)vLayerOutline.get(0);
			Vector<ChordGraphCell> vChordGraphCells = gcLayer.getDiatonicLatticeChordGraphCells();
			
			int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
			
			for (int iChordNo = 0; iChordNo < vChordGraphCells.size(); iChordNo++)
			{
				ChordGraphCell cgcChord = vChordGraphCells.get(iChordNo);
				
				Vector<DefaultGraphCell> vNoteGraphCells = cgcChord.getGraphCellsOfNotes();
				
				for (int k = 0; k < vNoteGraphCells.size(); k++)
				{
					Object obj = vNoteGraphCells.get(k);
					
					// Skips the chord cell at index 0 and the chord label at index 1, which share
					// this vector with the notes.
					if (obj instanceof NoteGraphCell)
					{
						NoteGraphCell ngcNote = (NoteGraphCell)vNoteGraphCells.get(k);
						// Bounds are recomputed from the note and shifted by the layer offset, the
						// same as when the cell was created.
						Rectangle rectNote = getDiatonicLatticeBoundsForNote(iLayerNo, iChordNo, ngcNote.getNote());
						
						rectNote.x += iXOffset;
	
						GraphConstants.setBounds(ngcNote.getAttributes(), rectNote);			
					}
				}
			}
		}
	}
	

	int getChordsPerWorkUnit(final int nWorkUnitsAllocated)
	{
		int nLayers = m_sequence.getConcatenation().getNumberOfLayers();
		int nTotalChords = 0;
		
		for (int i = 0; i < nLayers; i++)
		{
			int nChords = m_sequence.getConcatenation().getSizeOfLayer(i);
			nTotalChords += nChords;					
		}
		
		// Rounds up so the work units are never exceeded, for example 200 chords / 80 = 2.5 gives
		// 3. With zero chords this returns 0, but then no layer loop runs, so the modulo never
		// sees 0.
		return (int)Math.ceil(((double)nTotalChords) / nWorkUnitsAllocated);
	}  

	void createDiatonicLatticeLayerLines()
	{
		m_vDiatonicLatticeLayerLines.clear();
		
		Concatenation concatenation = m_sequence.getConcatenation();
	
		// Chord numbers are indexes into the surface layer 0.
		int nChordsInSurfaceLayer = concatenation.getSizeOfLayer(0);
		
		for (int iChordNo = 0; iChordNo < nChordsInSurfaceLayer; iChordNo++)
			addDiatonicLatticeLayerLinesForChord(iChordNo);
	}

	void addDiatonicLatticeLayerLinesForChord(int iChordNo)
	{
		Concatenation concatenation = m_sequence.getConcatenation();
	
		int iDeepestLayerNo = concatenation.getDeepestLayerForChord(iChordNo);
	
		ChordGraphCell cgcCurrent = getDiatonicLatticeChordGraphCellInLayer(0, iChordNo);
		
		// Starts at layer 1 because cgcCurrent already holds the surface chord. Hidden layers
		// leave cgcCurrent unchanged, so a line joins the nearest shown layers.
		for (int iLayerNo = 1; iLayerNo <= iDeepestLayerNo; iLayerNo++)
		{
			// only add the lines if we are showing the layer
			if (m_vDiatonicLatticeShowHideLayers.get(iLayerNo).booleanValue())
			{
				ChordGraphCell cgcDeeper = getDiatonicLatticeChordGraphCellInLayer(iLayerNo, iChordNo);
	
				DiatonicLatticeLayerLineEdge edge = createDiatonicLatticeLayerLineBetweenChords(cgcCurrent, cgcDeeper);
				
				m_vDiatonicLatticeLayerLines.add(edge);
				
				cgcCurrent = cgcDeeper;
			}
		}
	}


	Vector<DefaultEdge> createDiatonicLatticePFPLines(PervasivelyFluentPassage pfp, int iLayerNo)
	{
		Vector<DefaultEdge> vEdges = new Vector<DefaultEdge>();
		
		int iStartChordNo = pfp.getStartChordNumber();
		int iEndChordNo = pfp.getEndChordNumber();
		Concatenation concatenation = m_sequence.getConcatenation();
		int[] rgiChordNos = concatenation.getOriginalChordNumbers(iLayerNo);
		
		// rgiChordNos does not necessarily must start from zero. so iStartIndex will locate into rgiChordNos where to start adding ChordGraphCell's
		int iStartIndex;
		// This finds the first column whose original chord number is at least the PFP start. Chord
		// numbers in a layer need not start at zero.
		for (iStartIndex = 0; rgiChordNos[iStartIndex] < iStartChordNo; iStartIndex++)
		{
			// nothing in the loop
		}

		// Initial Chord graph cell for the PFP
		Vector<ChordGraphCell> vPfpChordGraphCell = new Vector<ChordGraphCell>();
		
		ChordGraphCell cgcSourceChordGraphCell = 
			getDiatonicLatticeChordGraphCellInLayer(iLayerNo, rgiChordNos[iStartIndex]);
		vPfpChordGraphCell.add(cgcSourceChordGraphCell);

		// Remaining columns of chord graph cells that comprise the PFP
		for (int i = iStartIndex + 1; i < rgiChordNos.length; i++)
		{
			ChordGraphCell cgcTargetChordGraphCell = getDiatonicLatticeChordGraphCellInLayer(iLayerNo, rgiChordNos[i]);
			vPfpChordGraphCell.add(cgcTargetChordGraphCell);
			if (rgiChordNos[i] >= iEndChordNo)
			{
				break;
			}
		}
		
		// The sequence of step classes from the PFP
		Vector vPrimitiveLines = pfp.getPrimitiveLines();
		PrimitiveLine pl = (PrimitiveLine)vPrimitiveLines.get(0);
		
		// The number of columns in the PrimitiveLine should be same as the size of the vector of chords 
		assert(pl.getLine().size() == vPfpChordGraphCell.size());

		for (int i = 0; i < vPrimitiveLines.size(); i++)
		{
			pl = (PrimitiveLine)vPrimitiveLines.get(i);
			Vector vSteps = pl.getLine();
			
			ChordGraphCell cgcSource = vPfpChordGraphCell.get(0);
			int iSourceStep = (int)((Integer)vSteps.get(0));
			// Each primitive line gives one edge per pair of neighbouring columns, so n columns
			// produce n - 1 edges per line.
			for (int j = 1; j < vSteps.size(); j++)
			{
				ChordGraphCell cgcTarget = vPfpChordGraphCell.get(j);
				int iTargetStep = (int)((Integer)vSteps.get(j));

				// Apply the lattice rotation to both ends of the line

				Integer intSpinnerValue = (Integer)jSpinnerRotateLattice.getValue();
				int iRotationValue = intSpinnerValue.intValue();
				// Java's % keeps the sign of the left operand, so the +7 keeps the level in 0..6
				// only while step plus rotation is at least -7. For example, step 5 with rotation
				// 4 gives 16 % 7 = 2.
				int iSourceLevel = (iSourceStep + iRotationValue + 7) % 7; 
				int iTargetLevel = (iTargetStep + iRotationValue + 7) % 7; 
				NoteGraphCell gcSource = cgcSource.getGraphCellOfNote((byte)iSourceLevel);
				NoteGraphCell gcTarget = cgcTarget.getGraphCellOfNote((byte)iTargetLevel);
				
				DefaultEdge edge = createDiatonicLatticePrimitiveLineEdge(gcSource, gcTarget);					
				vEdges.add(edge);
				
				cgcSource = cgcTarget;
				iSourceStep = iTargetStep;
				
				if (rgiChordNos[iStartIndex + j] >= iEndChordNo)
				{
					break;
				}
			}
		}
		
		return vEdges;
	}
	
	/** This method creates a Diatonic Lattice Primitive line edge between two NoteGraphCell's. */
	DefaultEdge createDiatonicLatticePrimitiveLineEdge(DefaultGraphCell gcSourceNote, DefaultGraphCell gcTargetNote)
	{
		DefaultEdge edge = new DefaultEdge();
		DefaultPort portSource = null;
		DefaultPort portTarget = null;

		
		// Find the right port in the Source note
		int iNoOfChild = gcSourceNote.getChildCount();
		int iPortNo;
		// An existing right port is reused, so several lines leaving one note share one attachment
		// point.
		for (iPortNo = 0; iPortNo < iNoOfChild; iPortNo++)
		{
			portSource = (DefaultPort)gcSourceNote.getChildAt(iPortNo);
			if (portSource.getUserObject().equals(PORT_POSITION_RIGHT))
			{
				break;
			}
		}

		if (iPortNo >= iNoOfChild)
		{
			int iMiddle = 500;
			portSource = new DefaultPort(PORT_POSITION_RIGHT);
			// Port offsets here are on JGraph's 0..1000 scale of the cell's size, so (1000, 500)
			// is the middle of the right edge.
			GraphConstants.setOffset(portSource.getAttributes(), new Point(1000, iMiddle));
			gcSourceNote.add(portSource);
		}

		
		// Find the left port in the Target note
		iNoOfChild = gcTargetNote.getChildCount();
		for (iPortNo = 0; iPortNo < iNoOfChild; iPortNo++)
		{
			portTarget = (DefaultPort)gcTargetNote.getChildAt(iPortNo);
			if (portTarget.getUserObject().equals(PORT_POSITION_LEFT))
			{
				break;
			}
		}
		// Only create a new port if none exists yet for this direction
		if (iPortNo >= iNoOfChild)
		{
			portTarget = new DefaultPort(PORT_POSITION_LEFT);
			int iMiddle = 500;
			// (0, 500) is the middle of the left edge, so the line enters the target note from the
			// side facing the source.
			GraphConstants.setOffset(portTarget.getAttributes(), new Point(0, iMiddle));
			gcTargetNote.add(portTarget);
		}
		
		edge.setSource(portSource);
		edge.setTarget(portTarget);
	
		Color colorSourceNote = GraphConstants.getGradientColor(gcSourceNote.getAttributes());
		Color colorTargetNote = GraphConstants.getGradientColor(gcTargetNote.getAttributes());
		
		// The edge fades from the source note's gradient colour to the target note's, so each line
		// shows the colours of both notes.
		GraphConstants.setBackground(edge.getAttributes(), colorSourceNote);
		GraphConstants.setGradientColor(edge.getAttributes(), colorTargetNote);
		GraphConstants.setLineWidth(edge.getAttributes(), 2.5f);
		GraphConstants.setSelectable(edge.getAttributes(), false);
		
		return edge;
	}
	
	/** Create a new Layer line Edge between two Chord graph cells (same chord but different layers). */
	DiatonicLatticeLayerLineEdge createDiatonicLatticeLayerLineBetweenChords(ChordGraphCell cgcSource, ChordGraphCell cgcTarget)
	{
		// This returns null when the two cells are different chords, so callers must handle a null
		// edge.
		if (cgcSource.getOriginalChordNo() != cgcTarget.getOriginalChordNo())
		{
			System.out.println("DEBUG: In createDiatonicLatticeLayerLineBetweenChords, Source and Target chord graph cells' original chord nos are different.");
			return null;
		}
		
		DiatonicLatticeLayerLineEdge edge = new DiatonicLatticeLayerLineEdge(
			cgcSource.getOriginalChordNo(),
			cgcSource.getLayerNo(),
			cgcTarget.getLayerNo());

		DefaultPort portSource;
		// With two or more children the cell already holds ports, and only the first two are
		// checked. If child 0 is not the bottom port, child 1 is taken without checking its name.
		if (cgcSource.getChildCount() >= 2)
		{
			portSource = (DefaultPort)cgcSource.getChildAt(0);
			if (!portSource.getUserObject().equals(PORT_POSITION_BOTTOM))
			{
				portSource = (DefaultPort)cgcSource.getChildAt(1);
			}
		}
		else
		{
			int iMiddle = 500;
			portSource = new DefaultPort(PORT_POSITION_BOTTOM);
			// (500, 1000) is the centre of the bottom edge, where lines to the next layer leave.
			GraphConstants.setOffset(portSource.getAttributes(), new Point(iMiddle, 1000));
			cgcSource.add(portSource);
		}
		
		DefaultPort portTarget;
		if (cgcTarget.getChildCount() >= 2)
		{
			portTarget = (DefaultPort)cgcTarget.getChildAt(0);
			if (!portTarget.getUserObject().equals(PORT_POSITION_TOP))
			{
				portTarget = (DefaultPort)cgcTarget.getChildAt(1);
			}
		}
		else
		{
			portTarget = new DefaultPort(PORT_POSITION_TOP);
			int iMiddle = 500;
			// (500, 0) is the centre of the top edge, where lines from the layer above arrive.
			GraphConstants.setOffset(portTarget.getAttributes(), new Point(iMiddle, 0));
			cgcTarget.add(portTarget);
		}
	
		edge.setSource(portSource);
		edge.setTarget(portTarget);
		
		GraphConstants.setSelectable(edge.getAttributes(), false);
		GraphConstants.setEditable(edge.getAttributes(), false);
		GraphConstants.setMoveable(edge.getAttributes(), false);
		GraphConstants.setLineColor(edge.getAttributes(), getChordColor(cgcSource.getOriginalChordNo()));
		GraphConstants.setLineWidth(edge.getAttributes(),2.0f);

		return edge;
	}


	/** Get the Chord graph cell of a chord in a layer of the Diatonic Lattice. This method relies on the 
	 * DiatonicLatticeLayerGraphCell being the first item in the vector of DefaultGraphCell's for each layer. */
	ChordGraphCell getDiatonicLatticeChordGraphCellInLayer(int iLayerNo, int iOriginalChordNo)
	{
		Vector<DefaultGraphCell> vLayerOutlineAndLabel = m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
		// This throws ClassCastException if the first item of the layer's vector is not its layer
		// cell.
		DiatonicLatticeLayerGraphCell lgcLayer = (DiatonicLatticeLayerGraphCell)vLayerOutlineAndLabel.get(0); 
		return lgcLayer.getChordGraphCell(iOriginalChordNo);
	}


	/** Create the layer graph cell holding the given chord graph cells for the Diatonic Lattice panel. */
	DiatonicLatticeLayerGraphCell createDiatonicLatticeLayerGraphCell(int iLayerNo, Vector<ChordGraphCell> vChordGraphCells)
	{
		DiatonicLatticeLayerGraphCell gcLayer = new DiatonicLatticeLayerGraphCell(iLayerNo, vChordGraphCells);
		
		Rectangle rectBoundary = getDiatonicLatticeBoundsForLayer(iLayerNo);		
		int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
		rectBoundary.x += iXOffset;

		GraphConstants.setBounds(gcLayer.getAttributes(), rectBoundary);		
		// The layer cell is not opaque, so the chord columns drawn inside its bounds stay visible.
		GraphConstants.setOpaque(gcLayer.getAttributes(), false);
		GraphConstants.setMoveable(gcLayer.getAttributes(), false);
		GraphConstants.setSizeable(gcLayer.getAttributes(), false);
		GraphConstants.setEditable(gcLayer.getAttributes(), false);
		GraphConstants.setSelectable(gcLayer.getAttributes(), false);
		GraphConstants.setBorder(gcLayer.getAttributes(), DEFAULT_CHORD_BORDER);

		return gcLayer;
	}

	
	/** Create a graph cell of a Diatonic Lattice layer label. */
	DefaultGraphCell createDiatonicLatticeLayerLabelGraphCell(int iLayerNo)
	{
		// Labels are 1-based, so layer 0 is shown as "1".
		DefaultGraphCell gcLayerLabel = new DefaultGraphCell((iLayerNo + 1) + "");

		Rectangle rectLayerLabel = getDiatonicLatticeBoundsForLayerLabel(iLayerNo);
		int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
		rectLayerLabel.x += iXOffset;
		
		GraphConstants.setOpaque(gcLayerLabel.getAttributes(), true);
		GraphConstants.setBounds(gcLayerLabel.getAttributes(), rectLayerLabel);		
		GraphConstants.setMoveable(gcLayerLabel.getAttributes(), false);
		GraphConstants.setSizeable(gcLayerLabel.getAttributes(), false);
		GraphConstants.setEditable(gcLayerLabel.getAttributes(), false);
		GraphConstants.setSelectable(gcLayerLabel.getAttributes(), true);
		GraphConstants.setBorder(gcLayerLabel.getAttributes(), DEFAULT_LAYER_LABEL_BORDER);

		return gcLayerLabel;
	}
	
	
	/** This method returns the bounds (rectangle) of the label of a layer within the diatonic
	 * lattice panel content pane.
	 */
	Rectangle getDiatonicLatticeBoundsForLayerLabel(int iLayerNo)
	{
		Rectangle rectLayerBounds = getDiatonicLatticeBoundsForLayer(iLayerNo);
		// The 3 px inset matches the 3 + label width + 3 that chord columns are shifted right by.
		return new Rectangle(rectLayerBounds.x + DL_LAYER_GRAPH_CELL_GAP, rectLayerBounds.y + DL_LAYER_GRAPH_CELL_GAP,
				DL_DIMENSION_LAYER_LABEL.width, DL_DIMENSION_LAYER_LABEL.height);
	}
	
	
	/** Create the graph cells for all layers of the Diatonic Lattice. */
	void createDiatonicLatticeGraphCellsForAllLayers()
	{
		// With no sequence, this returns before the clear, so the previous cells are left as they
		// were.
		if (m_sequence == null)
		{
			return;
		}
		
		int nLayers = m_sequence.getConcatenation().getNumberOfLayers();
		
		m_vDiatonicLatticeGraphCellLayers.clear();
		m_sequence.getChords().size();
		
		for (int i = 0; i < nLayers; i++)
		{
			Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(i);
	
			m_vDiatonicLatticeGraphCellLayers.add(vLayer);
		}	
	}

	
	/** Get the number and content of chord graph cells when one or more layers have changed.*/
	void updateDiatonicLatticeLayerChordGraphCells(Vector<Vector<Integer>> vLayerChordNumbersSelected, Vector<Integer> vLayerNumbersToBeRemoved)
	{
		int nLayers = m_vDiatonicLatticeGraphCellLayers.size(); 
		int iShallowestLayerUpdated = -1;
		// The shallowest layer with a non-empty selection decides where rebuilding starts. Every
		// layer from there down is removed and created again.
		for (int i = 0; i < vLayerChordNumbersSelected.size(); i++)
		{
			if (vLayerChordNumbersSelected.get(i).size() > 0)
			{
				iShallowestLayerUpdated = i;
				break;
			}
		}

		// Lines are cleared before the layer cells they attach to are discarded.
		removeDiatonicLatticeLines();
		
		// Remove any layers below the shallowest one with updated edit(s)
		for (int i = nLayers - 1; i >= iShallowestLayerUpdated; i--)
		{
			m_vDiatonicLatticeGraphCellLayers.removeElementAt(i);
			m_vDiatonicLatticeLayerGraphCells.removeElementAt(i);
		}
		
		// Remove the visibility information for layers that have been eliminated
		for (int i = vLayerNumbersToBeRemoved.size() - 1; i >= 0; i--)
		{
			int iLayerNo = vLayerNumbersToBeRemoved.get(i).intValue();
			m_vDiatonicLatticeShowHideLayers.removeElementAt(iLayerNo);
		}
		
		// Create new graph cells for all the layers that have changed
		nLayers = m_sequence.getConcatenation().getNumberOfLayers();
		for (int i = iShallowestLayerUpdated; i < nLayers; i++)
		{
			Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(i);

			m_vDiatonicLatticeGraphCellLayers.add(vLayer);
		}
	}
	
	
	/** insertDiatonicLatticeLayerChordGraphCells shifts down the layer(s) from iLayerNo, and then populates
	 * m_vDiatonicLatticeGraphCellLayers with the layer at position iLayerNo. */
	void insertDiatonicLatticeLayerChordGraphCells(int iLayerNo)
	{
		// Layer 0 can never be inserted or refilled here. Valid numbers run from 1 to the current
		// layer count, where the count itself means appending.
		if ((iLayerNo <= 0) || (iLayerNo > m_vDiatonicLatticeGraphCellLayers.size()))
		{
			System.out.println("ERROR: JFrameSolvalor.insertDiatonicLatticeLayerChordGraphCells - invalid layer number");
			return;
		}
		
		if (m_vDiatonicLatticeGraphCellLayers.size() == iLayerNo)
		{
			// There are no cascading changes if we are adding at the end
			Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
			
			m_vDiatonicLatticeGraphCellLayers.add(vLayer);
			m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
		}
		else
		{
			// Remove all layers from iLayerNo downward.
			int nLayers = m_vDiatonicLatticeGraphCellLayers.size();
			// Layers from the insertion point on are dropped and built again, because each one is
			// created from its index and its position in the concatenation has moved down by one.
			for (int i = nLayers - 1; i >= iLayerNo; i--)
			{
				m_vDiatonicLatticeGraphCellLayers.removeElementAt(i);
			}

			Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
			m_vDiatonicLatticeGraphCellLayers.add(vLayer);

			// Add back in the layers that were removed, shifting them down 
			for (int i = iLayerNo + 1; i <= nLayers; i++)
			{
				vLayer = createDiatonicLatticeGraphCellsForLayer(i);
				
				m_vDiatonicLatticeGraphCellLayers.add(vLayer);
			}

			// A newly inserted layer starts out visible.
			m_vDiatonicLatticeShowHideLayers.insertElementAt(new Boolean(true), iLayerNo);
		}		
	}


	/** addChordsGraphCellsToDiatonicLatticeLayer populate m_vDiatonicLatticeGraphCellLayers with the layer at position iLayerNo. */
	void addChordsGraphCellsToDiatonicLatticeLayer(int iLayerNo)
	{
		if ((iLayerNo <= 0) || (iLayerNo > m_vDiatonicLatticeGraphCellLayers.size()))
		{
			System.out.println("ERROR: JFrameSolvalor.addChordsGraphCellsToDiatonicLatticeLayer - invalid layer number");
			return;
		}
		
		if (m_vDiatonicLatticeGraphCellLayers.size() == iLayerNo)
		{
			// There are no cascading changes if we are adding at the end
			Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
			
			m_vDiatonicLatticeGraphCellLayers.add(vLayer);
			m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
		}
		else
		{
			Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
			// This replaces the layer in place. No other layer moves, and its visibility flag is
			// kept.
			m_vDiatonicLatticeGraphCellLayers.setElementAt(vLayer, iLayerNo);
		}		
	}


	/** This method returns the upper left starting point for a chord. This method also serves as 
	 * returning the upper left corner (point) of one column of a chord within the diatonic lattice panel.
	 */
	Point getDiatonicLatticeStartingPointForChord(int iLayerNo, int iChordNo)
	{
		int x = DL_POINT_LEFT_TOP.x;
		int y = DL_POINT_LEFT_TOP.y;
		
		int nVisibleLayers = 0;
		for (int i = 0; i < iLayerNo; i++)
		{
			if (m_vDiatonicLatticeShowHideLayers.get(i).booleanValue())
			{
				nVisibleLayers++;
			}
		}
		
		int iXOffsetLayerCell =  DL_LAYER_GRAPH_CELL_GAP + DL_DIMENSION_LAYER_LABEL.width + DL_LAYER_GRAPH_CELL_GAP; 
		int iYOffsetLayerCell =  DL_LAYER_GRAPH_CELL_GAP;
		// Columns are 50 px apart (10 + 40), and 30 px on the left is left for the layer label.
		// For example, chord 2 starts at x = 10 + 100 + 30 = 140.
		x += (DL_CHORD_GAP + DL_DIMENSION_CHORD.width) * iChordNo + iXOffsetLayerCell;
		// Only visible layers above this one move it down, 190 px each (30 + 154 + 6). With one
		// visible layer above, y = 10 + 190 + 3 = 203. A hidden layer therefore takes no vertical
		// space.
		y += (DL_LAYER_GAP + DL_DIMENSION_CHORD.height + iYOffsetLayerCell * 2) * nVisibleLayers + iYOffsetLayerCell;
		return new Point(x, y);
	}


	/** This method returns the bounds (rectangle) of a chord for a given layer and chord number. */
	Rectangle getDiatonicLatticeBoundsForChord(int iLayerNo, int iChordNo)
	{
		Point pointStart = getDiatonicLatticeStartingPointForChord(iLayerNo, iChordNo);
		return new Rectangle(pointStart.x, pointStart.y, DL_DIMENSION_CHORD.width,
			DL_DIMENSION_CHORD.height);
	}

	
	/** This method returns the bounds (rectangle) of a new note within a chord. The lowest note in
	 * the chord has a step class number of 0, and the one above it would have a step class number
	 * of one higher than the previous one. Notes are shifted by the rotation of the layer's diatonic lattice. 
	 */
	Rectangle getDiatonicLatticeBoundsForNote(int iLayerNo, int iChordNo, Note note)
	{
		Point pointStart = getDiatonicLatticeStartingPointForChord(iLayerNo, iChordNo);
		int x = pointStart.x + 4;
		
		int iRotation = m_sequence.getConcatenation().getDiatonicLattice(iLayerNo).getRotation();
		// The layer's rotation is subtracted here to pick the row. For example, step class 2 with
		// rotation 3 gives (2 - 3 + 7) % 7 = 6, the top row, and step class 3 with rotation 3
		// gives row 0, the bottom.
		int iYPos = (note.getStepClassNumber() - iRotation + 7) % 7;
		
		// Rows are 16 + 4 - 1 = 19 px apart, below a 20 px header (2 + 12 + 2 + 4). Row 6 sits at
		// y + 20 and row 0 at y + 134, so its bottom at y + 150 stays inside the 154 px chord
		// height.
		int y = pointStart.y + 2 + DL_DIMENSION_CHORD_LABEL.height + 2+ 4 + (DL_DIMENSION_NOTE.height + 4 - 1) * (6 - iYPos);
		
		return new Rectangle(x, y, DL_DIMENSION_NOTE.width, DL_DIMENSION_NOTE.height);
	}
	
	
	Rectangle getDiatonicLatticeBoundsForChordLabel(int iLayerNo, int iChordNo)
	{
		Point pointStart = getDiatonicLatticeStartingPointForChord(iLayerNo, iChordNo);
		pointStart.x += 4;
		pointStart.y += 2;
		return new Rectangle(pointStart.x, pointStart.y, DL_DIMENSION_CHORD_LABEL.width,
			DL_DIMENSION_CHORD_LABEL.height);
	}


	// End of diatonic lattice section

	
	private void initializeTonnetzJGraph()
	{
		// A graph is built only once. Later calls just redraw it.
		if (m_jgTonnetz != null)
		{
			redrawTonnetzJGraph();
			return;
		}
			
		GraphModel model = new DefaultGraphModel();
		GraphLayoutCache view = new GraphLayoutCache(model,new DefaultCellViewFactory());		
		m_jgTonnetz = new JGraph(model, view);		
		// Added here, once, since the coordinate system is rebuilt on every zoom and resize
		m_jgTonnetz.getSelectionModel().addGraphSelectionListener(new GraphSelectionListener() {
            public void valueChanged(GraphSelectionEvent e) {
                Object[] rgObj = e.getCells();
                for (int i = 0; i < rgObj.length; i++) {
                    System.out.println(rgObj[i]);
                }
            }
        });

		updateNumberVisibleGrids(2);
		
		// The y axis is flipped so that Tonnetz y values grow upward on screen.
		m_atScaleTransform = AffineTransform.getScaleInstance(1.0, -1.0);
		
		redrawTonnetzJGraph();
		// The coordinate system is updated between two redraws, and the second redraw shows the
		// graph in the updated coordinates.
		updateTonnetzCoordinateSystem();		
		redrawTonnetzJGraph();

		if (m_sequence == null)
		{
			return;
		}
		
	}

	public double getPixelsPerTonnetzUnit()
	{
		return m_dPixelsPerTonnetzUnit;
	}

	public void popUpShowPFPButton(){
		// setSelected notifies item and change listeners but not action listeners.
		setMenuToolbarButtonsDisabled(SHOW_PFPS);
	}
    
}
