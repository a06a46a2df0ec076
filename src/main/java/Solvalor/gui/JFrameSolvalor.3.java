package Solvalor.gui;
import Solvalor.Key;
import Solvalor.Meter;
import Solvalor.MidiNumber;
import Solvalor.Note;
import Solvalor.PitchClass;
import Solvalor.Sequence;
import Solvalor.midi.ChannelData;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.sound.midi.Instrument;
import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Soundbank;
import javax.sound.midi.Synthesizer;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;

public class JFrameSolvalor extends JFrame {

	Color[] m_rgTonnetzNoteGraphCellColors = {
		new Color(139, 69, 19), // brown
		Color.RED,
		Color.ORANGE,
		Color.YELLOW,
		Color.GREEN,
		Color.BLUE,
		Color.MAGENTA,
		Color.PINK,
		Color.CYAN,
		Color.LIGHT_GRAY
	};

	
    /**
     * Stays -1 until updatePitchClassTimeGraphUnit sets it.
     */
    private float m_fPitchTimeGraphUnit = -1;

	
    private int [] m_iaMeasureStartCoordinates = null; // contains (AbsoluteMeasureNo - 1) -> XCoordinate
    private JGraph m_jgPitchClassTimeGraph = null;

    /**
     * Incremented before each use, so index 0 is returned only after wrapping.
     */
    private int m_iCurrentChordColorIndex = 0;
    
	Sequence m_sequence = null;

	/*
	 * Javasound components.
	 */
	Sequencer sequencer;
	javax.sound.midi.Sequence sequence;
	Synthesizer synthesizer;
	Instrument[] instruments;
	ChannelData[] channels;
	ChannelData cc;

	private JSpinner jSpinnerRotateLattice;

    void setTonnetzChordGraphCellAttributes(Vector<DefaultGraphCell> vChord, Color color) {
    	for (int i = 0; i < vChord.size(); i++) {
    		DefaultGraphCell graphCell = vChord.get(i);
    		setTonnetzGraphCellAttributes(graphCell, color);
    	}
    }
    
	void setTonnetzGraphCellAttributes(DefaultGraphCell defaultGraphCell, Color color) {
    	GraphConstants.setLineColor(defaultGraphCell.getAttributes(), color);
    	
    	if (defaultGraphCell instanceof TonnetzNoteGraphCell) {
	    	byte bPCNumber = ((TonnetzNoteGraphCell) defaultGraphCell).m_note.getPCNumber();
	    	Color colorPC = getColorForPitchClass(bPCNumber).brighter();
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
	
    static Color getChordColor(int iChordNumber)
    {
    	int iPaintIndex;
    	// With 11 modulo 12, consecutive chords step through the pitch classes downwards. Chord
    	// 13, for example, gives 143 % 12 = 11 with an offset of 1, so its hue is shifted by 0.21.
    	// Color.getHSBColor uses only the fractional part of the hue, so larger shifts wrap
    	// around.
    	iPaintIndex = ((iChordNumber * 11) % 12);

    	int iOffset = iChordNumber / 12;
    	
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
	    	
	    	if (dDistance <= Double.MAX_VALUE) {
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
            	
            	Integer intSpinnerValue = (Integer) this.jSpinnerRotateLattice.getValue();
            	int iSpinnerValue = intSpinnerValue.intValue();
            	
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

		    String[] saSymbolAxisItemLabels = new String[vPitchRange.size()];
		    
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
                    float[] dash1 = {3f};
                    BasicStroke dashed = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0f);
                    
                    // define width per measure and beat
                    float fWidthPerMeasure = (float) iWidthMeter / (float) nMeasures;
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


}
