package Solvalor.gui;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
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
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class JFrameSolvalor extends JFrame
{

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
        jLabel1 = new JLabel();
        jSpinnerChordNumber = new JSpinner();
        jToggleButtonTTMeasureBeatNo = new JToggleButton();
        jLabelKey = new JLabel();
        jToggleButtonRomanNumeralFunctionBass = new JToggleButton();
        jTextAreaFiguredBass = new JTextArea();
        jButtonSelectChord = new JButton();
        jToggleButtonSelectRange = new JToggleButton();
        jButtonRemoveSelection = new JButton();
        jScrollPane1 = new JScrollPane();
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
        jSpinnerRotateLattice.setMinimumSize(new Dimension(30, 20));
        jSpinnerRotateLattice.setPreferredSize(new Dimension(30, 20));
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
        jLabel1.setMaximumSize(new Dimension(1, 48));
        jLabel1.setMinimumSize(new Dimension(1, 48));
        jLabel1.setPreferredSize(new Dimension(1, 48));
        jPanelChordInfo.add(jLabel1);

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
        jToggleButtonTTMeasureBeatNo.setMaximumSize(new Dimension(189, 48));
        jToggleButtonTTMeasureBeatNo.setMinimumSize(new Dimension(189, 48));
        jToggleButtonTTMeasureBeatNo.setOpaque(true);
        jToggleButtonTTMeasureBeatNo.setPreferredSize(new Dimension(189, 48));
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
        jToggleButtonRomanNumeralFunctionBass.setMaximumSize(new Dimension(70, 48));
        jToggleButtonRomanNumeralFunctionBass.setMinimumSize(new Dimension(70, 48));
        jToggleButtonRomanNumeralFunctionBass.setOpaque(true);
        jToggleButtonRomanNumeralFunctionBass.setPreferredSize(new Dimension(70, 48));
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
        jScrollPane1.setPreferredSize(new Dimension(1000, 130));

        jListChords.setToolTipText("Selected chords to display");
        jListChords.setEnabled(false);
        jListChords.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                jListChordsValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jListChords);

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
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 268, Short.MAX_VALUE))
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
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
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
        jMenuItemExportSeq.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemExportSeqActionPerformed1(evt);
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
        jMenuDiatonicLatticeViewContextual.add(jMenuItemRotateLattice);

        jMenuBar.add(jMenuDiatonicLatticeViewContextual);

        jMenuAnalysis.setMnemonic('A');
        jMenuAnalysis.setText("Analysis");

        jMenuItemAnalyzeNoteSet.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
        jMenuItemAnalyzeNoteSet.setMnemonic('A');
        jMenuItemAnalyzeNoteSet.setText("Analyze/Compare Pitch-Class Set(s)...");
        jMenuItemAnalyzeNoteSet.setToolTipText("<html>Analyze selected notes as a pitch-class set,<br> or compare selected pitch-class sets (groups of notes)</html>");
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
        jMenuHelp.add(jMenuItemUsage);

        jMenuItemAbout.setMnemonic('A');
        jMenuItemAbout.setText("About...");
        jMenuItemAbout.setToolTipText("Show program information");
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
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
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
    /**
     * Holds the chord entries as strings and starts with an empty model.
     */
    private JList<String> jListChords;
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
    /**
     * The scroll pane that holds the graph views in the center of the window.
     */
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
    // End of variables declaration//GEN-END:variables

}
