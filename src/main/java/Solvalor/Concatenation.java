package Solvalor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import edu.lander.solvalor.dllayers.Chords;

/**
 * The layers of the diatonic lattice. Layer 0, the surface layer, holds every chord of the
 * sequence; each deeper layer (higher number) holds a subset of the chords of the layer above it,
 * a reduction. Chords are named by their original chord numbers (indexes in the chord vector).
 * Each layer has its own DiatonicLattice.
 */
public class Concatenation
{
	private Vector m_vChords;
	private Vector<DiatonicLattice> m_vLayers = new Vector<DiatonicLattice>();

	/**
	 * A concatenation with the surface layer only.
	 */
	public Concatenation(Vector vChords)
	{
		m_vChords = vChords;
		Vector<Integer> vChordNumbers = new Vector<Integer>();
		for (int i = 0; i < vChords.size(); i++)
		{
			vChordNumbers.add(Integer.valueOf(i));
		}
		m_vLayers.add(new DiatonicLattice(vChords, vChordNumbers));
	}

	/**
	 * Layers from the deepest layer of each chord: layer k holds the chords whose level is k or
	 * more. All zeros give the surface layer only.
	 */
	public Concatenation(Vector vChords, int[] rgiLevels)
	{
		this(vChords);
		addLayersFromLevels(rgiLevels);
	}

	/**
	 * Layers read from a .dlx file. Each entry names a chord by its start and end ticks and stores
	 * the chord's deepest layer plus one; chords without an entry stay in the surface layer only.
	 */
	public Concatenation(Vector vChords, Chords chordsDllLayers)
	{
		this(vChords);
		HashMap<Long, Integer> hmChordNoOfStart = new HashMap<Long, Integer>();
		for (int i = 0; i < vChords.size(); i++)
		{
			hmChordNoOfStart.put(Long.valueOf(((Chord) vChords.get(i)).getStartTime()), Integer.valueOf(i));
		}
		int[] rgiLevels = new int[vChords.size()];
		List<Chords.Chord> listChords = chordsDllLayers.getChord();
		for (int i = 0; i < listChords.size(); i++)
		{
			Chords.Chord xmlChord = listChords.get(i);
			Integer intChordNo = hmChordNoOfStart.get(Long.valueOf(xmlChord.getStartTime()));
			if (intChordNo != null
					&& ((Chord) vChords.get(intChordNo.intValue())).getEndTime() == xmlChord.getEndTime())
			{
				rgiLevels[intChordNo.intValue()] = xmlChord.getMaxLayerNo() - 1;
			}
		}
		addLayersFromLevels(rgiLevels);
	}

	private void addLayersFromLevels(int[] rgiLevels)
	{
		int iDeepest = 0;
		for (int i = 0; i < rgiLevels.length; i++)
		{
			iDeepest = Math.max(iDeepest, rgiLevels[i]);
		}
		for (int iLayer = 1; iLayer <= iDeepest; iLayer++)
		{
			Vector<Integer> vChordNumbers = new Vector<Integer>();
			for (int i = 0; i < rgiLevels.length; i++)
			{
				if (rgiLevels[i] >= iLayer)
				{
					vChordNumbers.add(Integer.valueOf(i));
				}
			}
			m_vLayers.add(new DiatonicLattice(m_vChords, vChordNumbers));
		}
	}

	/**
	 * Number of layers, at least 1.
	 */
	public int getNumberOfLayers()
	{
		return m_vLayers.size();
	}

	/**
	 * Number of chords in the layer.
	 */
	public int getSizeOfLayer(int iLayer)
	{
		return m_vLayers.get(iLayer).getChordNumbers().size();
	}

	/**
	 * The original chord numbers of the layer's chords, ascending; entry i is the chord at position
	 * i of the layer.
	 */
	public int[] getOriginalChordNumbers(int iLayer)
	{
		Vector<Integer> vChordNumbers = m_vLayers.get(iLayer).getChordNumbers();
		int[] rgiChordNumbers = new int[vChordNumbers.size()];
		for (int i = 0; i < rgiChordNumbers.length; i++)
		{
			rgiChordNumbers[i] = vChordNumbers.get(i).intValue();
		}
		return rgiChordNumbers;
	}

	/**
	 * The chord at position iIndex of the layer (on layer 0 the position is the original chord
	 * number), or null when the layer or the position is out of range.
	 */
	public Chord getChord(int iLayer, int iIndex)
	{
		if (iLayer < 0 || iLayer >= m_vLayers.size())
		{
			return null;
		}
		Vector<Integer> vChordNumbers = m_vLayers.get(iLayer).getChordNumbers();
		if (iIndex < 0 || iIndex >= vChordNumbers.size())
		{
			return null;
		}
		return (Chord) m_vChords.get(vChordNumbers.get(iIndex).intValue());
	}

	/**
	 * The deepest layer that holds the chord; 0 when only the surface layer does.
	 */
	public int getDeepestLayerForChord(int iOriginalChordNo)
	{
		for (int iLayer = m_vLayers.size() - 1; iLayer > 0; iLayer--)
		{
			if (Collections.binarySearch(m_vLayers.get(iLayer).getChordNumbers(), Integer.valueOf(iOriginalChordNo)) >= 0)
			{
				return iLayer;
			}
		}
		return 0;
	}

	/**
	 * Promotes chords into layer iLayer, keeping it in chord order. When iLayer is one past the
	 * last layer, a new layer is created. The surface layer and layers further out are left alone.
	 */
	public void addChords(int iLayer, int[] rgiOriginalChordNumbers)
	{
		if (iLayer < 1 || iLayer > m_vLayers.size())
		{
			return;
		}
		if (iLayer == m_vLayers.size())
		{
			m_vLayers.add(new DiatonicLattice(m_vChords, new Vector<Integer>()));
		}
		Vector<Integer> vChordNumbers = m_vLayers.get(iLayer).getChordNumbers();
		for (int i = 0; i < rgiOriginalChordNumbers.length; i++)
		{
			int iPosition = Collections.binarySearch(vChordNumbers, Integer.valueOf(rgiOriginalChordNumbers[i]));
			if (iPosition < 0)
			{
				vChordNumbers.insertElementAt(Integer.valueOf(rgiOriginalChordNumbers[i]), -(iPosition + 1));
			}
		}
	}

	/**
	 * Checks a new layer to be inserted at iLayer, given its ascending chord numbers. Returns the
	 * chord numbers of the present layer iLayer (which will move one deeper) that the new layer
	 * lacks, empty when iLayer is one past the last layer, and null when iLayer cannot take a new
	 * layer (the surface layer or beyond one past the last).
	 */
	public Vector<Integer> validateLayerForInsertion(int iLayer, int[] rgiSortedOriginalChordNumbers)
	{
		if (iLayer < 1 || iLayer > m_vLayers.size())
		{
			return null;
		}
		Vector<Integer> vMissing = new Vector<Integer>();
		if (iLayer == m_vLayers.size())
		{
			return vMissing;
		}
		Vector<Integer> vChordNumbers = m_vLayers.get(iLayer).getChordNumbers();
		for (int i = 0; i < vChordNumbers.size(); i++)
		{
			if (java.util.Arrays.binarySearch(rgiSortedOriginalChordNumbers, vChordNumbers.get(i).intValue()) < 0)
			{
				vMissing.add(vChordNumbers.get(i));
			}
		}
		return vMissing;
	}

	/**
	 * Inserts a layer of the given chords at iLayer (1 up to the number of layers); the layers from
	 * iLayer on move one deeper.
	 */
	public void insertLayer(int iLayer, Vector vChords)
	{
		if (iLayer < 1 || iLayer > m_vLayers.size())
		{
			return;
		}
		m_vLayers.insertElementAt(new DiatonicLattice(m_vChords, getChordNumbersOf(vChords)), iLayer);
	}

	/**
	 * Appends a layer of the given chords below the deepest one.
	 */
	public void addLayer(Vector vChords)
	{
		m_vLayers.add(new DiatonicLattice(m_vChords, getChordNumbersOf(vChords)));
	}

	/**
	 * Replaces the chords of layer iLayer (not the surface layer); one past the last layer appends
	 * a layer.
	 */
	public void setLayer(int iLayer, Vector vChords)
	{
		if (iLayer == m_vLayers.size())
		{
			addLayer(vChords);
		}
		else if (iLayer >= 1 && iLayer < m_vLayers.size())
		{
			Vector<Integer> vChordNumbers = m_vLayers.get(iLayer).getChordNumbers();
			vChordNumbers.clear();
			vChordNumbers.addAll(getChordNumbersOf(vChords));
		}
	}

	/**
	 * Removes the given chords (the sequence's Chord objects) from layer iLayer. The surface layer
	 * keeps every chord. A layer left empty stays until removeLayers removes it.
	 */
	public void removeChords(int iLayer, Vector<Chord> vChords)
	{
		if (iLayer < 1 || iLayer >= m_vLayers.size())
		{
			return;
		}
		m_vLayers.get(iLayer).getChordNumbers().removeAll(getChordNumbersOf(vChords));
	}

	/**
	 * Removes the given layers; deeper layers move up. The surface layer is never removed.
	 */
	public void removeLayers(Vector<Integer> vLayerNumbers)
	{
		Vector<Integer> vSorted = new Vector<Integer>(vLayerNumbers);
		Collections.sort(vSorted);
		for (int i = vSorted.size() - 1; i >= 0; i--)
		{
			int iLayer = vSorted.get(i).intValue();
			if (iLayer >= 1 && iLayer < m_vLayers.size())
			{
				m_vLayers.remove(iLayer);
			}
		}
	}

	/**
	 * The diatonic lattice of layer iLayer.
	 */
	public DiatonicLattice getDiatonicLattice(int iLayer)
	{
		return m_vLayers.get(iLayer);
	}

	/**
	 * The original numbers of the given Chord objects (found by identity), ascending and without
	 * repeats; chords not in the sequence are skipped.
	 */
	private Vector<Integer> getChordNumbersOf(Vector vChords)
	{
		Vector<Integer> vChordNumbers = new Vector<Integer>();
		for (int i = 0; i < vChords.size(); i++)
		{
			int iChordNo = indexOfChord(vChords.get(i));
			if (iChordNo >= 0 && !vChordNumbers.contains(Integer.valueOf(iChordNo)))
			{
				vChordNumbers.add(Integer.valueOf(iChordNo));
			}
		}
		Collections.sort(vChordNumbers);
		return vChordNumbers;
	}

	private int indexOfChord(Object chord)
	{
		for (int i = 0; i < m_vChords.size(); i++)
		{
			if (m_vChords.get(i) == chord)
			{
				return i;
			}
		}
		return -1;
	}
}
