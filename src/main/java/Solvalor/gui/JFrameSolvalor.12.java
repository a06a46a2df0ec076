package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Key;
import Solvalor.Note;
import Solvalor.PitchClass;
import Solvalor.ScalaNumber;
import Solvalor.Sequence;
import Solvalor.StepClassSet;
import Solvalor.TonicReference;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

/**
 * Main frame holding the Filtered Point Symmetry (FPS) view. Five concentric rings share one
 * origin, and each ring is positioned relative to the ring set as its outer ring.
 */
public class JFrameSolvalor extends JFrame
{
	// Filtered Point Symmetry

	// Filtered Point Symmetry JGraph graph
	private JGraph m_jgFilteredPointSymmetry = null;

	// Hashtable containing the FPS ring objects, keyed by the ring keys
	// below (chord, ninth chord, diatonic, inflection and chromatic ring).
	private Hashtable<Integer, JGraphFPSRing> m_htFPSRings = new Hashtable<Integer, JGraphFPSRing>();

	// FPS Chord Label Graph Cell
	private DefaultGraphCell m_gcFPSChordLabel = null;

	// These integer keys are used in the hashtable of FPS rings to denote
	// the different rings in the FPS screen. The chord ring is the innermost
	// ring and the chromatic ring is the outermost.

	// chord ring (R, 3, 5, 7, etc.) - innermost ring, rotates to show
	// chords
	static final Integer CHORD_RING_KEY = new Integer(0);
	// ninth chord ring
	static final Integer NINTH_CHORD_RING_KEY = new Integer(1);
	// diatonic ring
	static final Integer DIATONIC_RING_KEY = new Integer(2);
	// inflection ring - ring rotates to display inflections
	static final Integer INFLECTION_RING_KEY = new Integer(3);
	// chromatic ring - outermost ring
	static final Integer CHROMATIC_RING_KEY = new Integer(4);

	// Hashtable containing Vectors of Strings of vertex labels for each of
	// the FPS rings. This data is used for displaying note names when the
	// 'notes' option is chosen.
	private Hashtable<Integer, Vector<String>> m_htFPSVertexLabels = new Hashtable<Integer, Vector<String>>();

	// current sequence; null when no sequence is loaded
	Sequence m_sequence = null;

	/**
	 * Its bounds fix the ring origin and the chord name position, and its size fixes the size of
	 * the cleared background.
	 */
	private JScrollPane jScrollPanejGraph;

	/**
	 * The slider is 1-based, so every use subtracts 1 to get the 0-based chord index in
	 * m_sequence.
	 */
	private JSlider jSliderChordNumber;

	/**
	 * When selected, vertices show names from m_htFPSVertexLabels; otherwise they show their
	 * vertex index.
	 */
	private JToggleButton jToggleButtonShowNoteNames;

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

		Dimension dimJGraph = new Dimension();

		// The origin is a quarter of the width and half of the height, with floors of 240 and 200.
		// For example, bounds of 800x600 give (240, 300), and bounds of 1200x300 give (300, 200).
		Point ptFPSOrigin = new Point((int) ((rectSize.getWidth() / 4 < 240.0) ? 240.0 : (rectSize.getWidth() / 4)), (int) ((rectSize.getHeight() / 2 < 200.0) ? 200.0 : (rectSize.getHeight() / 2)));

		dimJGraph.setSize(rectSize.getWidth(), rectSize.getHeight());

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
		if (getInflectionRingStatus(chord) == 9
				|| getInflectionRingStatus(chord) == 8)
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
			m_htFPSRings.get(INFLECTION_RING_KEY).setNumberOfVertices(8);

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
		if (iChordQuality == 15
				|| iChordQuality == 39 || iChordQuality == 21
				|| iChordQuality == 5)
		{
			return 9;
		}
		else if (iChordQuality == 22
				|| iChordQuality == 171)
		{
			return 8;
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
			final Graphics2D g2 = (Graphics2D) g;

			if (g == null)
			{
				System.out.println("G is NULL");
			}
			else
			{
				if (m_sequence == null)
				{
					return;
				}

				// The text x-position is half the pane width, with a floor of 500. For example,
				// width 1400 gives 700, and width 800 gives 500.
				int DX = jScrollPanejGraph.getWidth() / 2 < 500 ? 500 : jScrollPanejGraph.getWidth() / 2;
				int DY = 30;

				m_gcFPSChordLabel = createDiatonicLatticeChordLabelGraphCell(0, iCurrentChordIndex);

				Rectangle2D rectChordLabel = GraphConstants.getBounds(m_gcFPSChordLabel.getAttributes());

				// The label cell is placed so that its right edge is 7 pixels left of DX and its
				// bottom is at DY, ending just before the text drawn at (DX, DY).
				rectChordLabel.setRect(DX - rectChordLabel.getWidth() - 7, DY - rectChordLabel.getHeight(),
						rectChordLabel.getWidth(), rectChordLabel.getHeight());

				GraphConstants.setBounds(m_gcFPSChordLabel.getAttributes(), rectChordLabel);

				m_jgFilteredPointSymmetry.getGraphLayoutCache().insert(m_gcFPSChordLabel);

				Chord chord = m_sequence.getChord(iCurrentChordIndex);

				String sKey = chord.getKey().getTonicNote().getCorrectlySpelledPitchClassName();

				String sChordName = sKey + ": " + chord.getChordInfo();

				sChordName = Note.convertToProperSharpOrFlatSymbols(sChordName);

				g.setFont(new Font("TimesRoman", Font.PLAIN, 14));

				g.setColor(Color.black);

				g.drawString(sChordName, DX, DY);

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
			BufferedImage bi = (BufferedImage) icBackground.getImage();

			// A fresh transparent ARGB image the size of the pane wipes out anything previously
			// painted, such as the chord name.
			BufferedImage bi1 = new BufferedImage(jScrollPanejGraph.getSize().width,
					jScrollPanejGraph.getSize().height, BufferedImage.TYPE_INT_ARGB);

			m_jgFilteredPointSymmetry.setBackgroundImage(new ImageIcon(bi1));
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
		if (scSet.getChordQuality() == 39)
		{
			key = new Key(key.getScaleDegree(0));
		}
		else if (scSet.getChordQuality() == 21
				|| scSet.getChordQuality() == 5)
		{
			key = new Key(key.getScaleDegree(1));
		}
		else if (scSet.getChordQuality() == 15
				|| scSet.getChordQuality() == 22)
		{
			key = new Key(key.getScaleDegree(0));
		}
		else if (scSet.getChordQuality() == 171)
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

} // end class JFrameSolvalor
