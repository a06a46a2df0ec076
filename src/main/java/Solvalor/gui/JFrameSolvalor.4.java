package Solvalor.gui;
import Solvalor.Key;
import Solvalor.Meter;
import Solvalor.MidiNumber;
import Solvalor.Note;
import Solvalor.RhythmicValue;
import Solvalor.Sequence;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

/**
 * Lays out the pitch-time and pitch-class-time JGraphs: the grid is painted into a background
 * image, and a placeholder cell fixes how far each graph extends.
 */
public class JFrameSolvalor extends JFrame {
	/**
	 * The height of one pitch unit in the PitchTimeGraph.
	 */
	private float m_fPitchTimeGraphUnit = (float) -1.0;

	/**
	 * The number of pixels per tick in the PitchTimeGraph.
	 */
	private float m_fPixelsPerTick = (float) -1.0;

	/**
	 * The placeholder graph cell that determine the dimension for
	 * m_jgPitchTimeGraph.
	 */
	private DefaultGraphCell m_gcPitchTimeGraphPlaceHolder = null;

	/**
	 * The placeholder graph cell that determine the dimension for
	 * m_jgPitchClassTimeGraph.
	 */
	private DefaultGraphCell m_gcPitchClassTimeGraphPlaceHolder = null;

        /**
        * The vector of ChordGraphCell chord object in the pitch-time graph.
        */
        private Vector <ChordGraphCell> m_vPitchTimeGraphChordGraphCells =
                new Vector <ChordGraphCell>();

        /**
        * The vector of ChordGraphCell chord object in the pitch-class-time
        * graph.
        */
        private Vector <ChordGraphCell> m_vPitchClassTimeGraphChordGraphCells =
                new Vector <ChordGraphCell>();

        /**
         * @uml.property name="m_iPTGWidthScrollPane"
         */
        private int m_iPTGWidthScrollPane = 0;

        /**
        * An int array containing the x-coordinate of the start of each measure
        * in the PitchTimeGraph, indexed by absolute measure number.
        */
        private int[] m_iaMeasureStartCoordinates = null;

	// Following constants are for the font properties drawn in the
	// PitchTimeGraph drawPitchTimeGraphGridLines() method.
	/**
	 * Font type to be used to the label of the measure line in the
	 * PitchTimeGraph.
	 */
	private static final Font mf_fontPitchTimeGraphMeasureLabel = new Font(
		"Serif", // String fName
		0, // int fStyle,
		11 // int ptSize
	);

	/**
	 * Font type to be used for the beat labels and pitch labels in the
	 * PitchTimeGraph.
	 */
	private static final Font mf_fontPitchTimeGraphBeatLabel = new Font(
		"Serif", // String fName
		0, // int fStyle,
		10 // int ptSize
	);

        /**
         * The pitch-time graph jgraph used by the program.
         * @uml.property name="m_jgPitchTimeGraph"
         */
        private JGraph m_jgPitchTimeGraph = null;

        /**
         * The pitch-class-time graph jgraph used by the program.
         * @uml.property name="m_jgPitchClassTimeGraph"
         */
        private JGraph m_jgPitchClassTimeGraph = null;

	/**
	 * null if there is no sequence parsed into the program
	 */
	Sequence m_sequence = null;

        /**
         * @uml.property name="jScrollPanejGraph"
         * @uml.associationEnd
         */
        private JScrollPane jScrollPanejGraph;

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
						(long) 0 // long ulStartTime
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
					Meter meterCurrent = (Meter) vMeter.get(iMeterNo);
					if (meterCurrent != null) {
						int nMeasures = meterCurrent.getNumberOfMeasures();
						int nBeatsPerMeasure = meterCurrent.getBeatsPerBar();
						// Depends on m_fPixelsPerTick, which a resize method must set first; at
						// its initial -1 the widths come out negative.
						int iWidthMeter = calculateWidthOfMeter(meterCurrent);

						g.setColor(Color.LIGHT_GRAY);
						// BasicStroke
						float dash1[] = { 3.0f };
						BasicStroke dashed = new BasicStroke(
							1.0f, // stroke width in pixels
							BasicStroke.CAP_BUTT, // int cap
							BasicStroke.JOIN_MITER, // int join
							10.0f, // float miterlimit has to be > 1.0f
							dash1, // a float array specifying a dashing pattern or null for a solid line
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
		if (iHeight >= iHeightForAllLabels) return 0;
		else if (iHeight >= iHeightForMostLabels) return 1;
		else return 2;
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
		case 0:
			return true;
		case 1:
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
		case 2:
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
		int iMeasureMiddlePoint = (int) (iXRight - Math.ceil(iBeatWidth/2.0));
		String sMeasureLabel = "b." + iBeatNo;
		FontMetrics metrics = g2.getFontMetrics(
			mf_fontPitchTimeGraphBeatLabel
		); // Font f
		int iLabelWidth = metrics.stringWidth(sMeasureLabel);
		Color colorOrg = g2.getColor();
		Font fontOrg = g2.getFont();
		g2.setColor(Color.BLACK);
		g2.setFont(mf_fontPitchTimeGraphBeatLabel);
		g2.drawString(
			sMeasureLabel, // String str
			(int) (iMeasureMiddlePoint - Math.ceil(iLabelWidth/2.0) - 1.0),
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
					(float) 0.0 // float fOffset
				)
			);
			// Create the Note for this particular RhythmicValue
			noteShortest = new Note(
				0, // long lStartTime
				16, // long lDuration
				vNoteProperties // Vector vNoteProperties
			);
		}

		else {
			lEndTickValue = m_sequence.getSequenceEndTime();
			vMeter = m_sequence.getMeters();
			lEndTickValue = m_sequence.getSequenceEndTime();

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
					(float) 0.0 // float fOffset
				)
			);
			// Create the Note for this particular RhythmicValue
			noteShortest = new Note(
				0, // long lStartTime
				16, // long lDuration
				vNoteProperties // Vector vNoteProperties
			);
		}

		else {
			lEndTickValue = m_sequence.getSequenceEndTime();
			vMeter = m_sequence.getMeters();
			lEndTickValue = m_sequence.getSequenceEndTime();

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
			// Inserted only once; later calls only change the attributes of the same cell.
			m_gcPitchClassTimeGraphPlaceHolder = new DefaultGraphCell();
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
		double dHeight = (rectSize.getHeight() > 300) ? rectSize.getHeight() : 300;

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
}
