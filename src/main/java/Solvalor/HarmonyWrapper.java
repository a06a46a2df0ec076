package Solvalor;

import java.util.List;
import java.util.Vector;

import talvovia.MusicXML.Harmony;
import talvovia.MusicXML.Kind;
import talvovia.MusicXML.StyleText;

/**
 * A MusicXML harmony element with the ticks [start, end) it covers, read the way MusicXMLWriter
 * writes it: a function (the Roman numeral) and a kind, then, for a tonicization, a second function
 * and kind, and the chord's deepest lattice layer as the level.
 */
public class HarmonyWrapper
{
	private long m_lStartTime;
	private long m_lEndTime;
	private ChordSymbol m_chordSymbol = null;
	private boolean m_bTonicization = false;
	private int m_iLevel = -1;

	public HarmonyWrapper(long lStartTime, long lEndTime, Harmony harmony)
	{
		m_lStartTime = lStartTime;
		m_lEndTime = lEndTime;

		Vector<String> vFunctions = new Vector<String>();
		int nKinds = 0;
		List<Object> listHarmonyChord = harmony.getHarmonyChord();
		for (int i = 0; i < listHarmonyChord.size(); i++)
		{
			Object obj = listHarmonyChord.get(i);
			if (obj instanceof StyleText)
			{
				String sValue = ((StyleText) obj).getValue();
				vFunctions.add(sValue == null ? "" : sValue.trim());
			}
			else if (obj instanceof Kind)
			{
				nKinds++;
			}
		}
		if (vFunctions.size() > 0)
		{
			m_chordSymbol = new ChordSymbol(vFunctions.get(0), vFunctions.size() > 1 ? vFunctions.get(1) : "");
		}
		m_bTonicization = vFunctions.size() > 1 && nKinds > 1;

		if (harmony.getLevel() != null && harmony.getLevel().getValue() != null)
		{
			try
			{
				m_iLevel = Integer.parseInt(harmony.getLevel().getValue().trim());
			}
			catch (NumberFormatException e)
			{
				m_iLevel = -1;
			}
		}
	}

	public long getStartTime()
	{
		return m_lStartTime;
	}

	public long getEndTime()
	{
		return m_lEndTime;
	}

	/**
	 * The harmony's function text and tonicization, or null when it has no function.
	 */
	public ChordSymbol getChordSymbol()
	{
		return m_chordSymbol;
	}

	/**
	 * The level (deepest lattice layer) as a number, or -1 when there is none or it is not a
	 * number.
	 */
	public int getLevel()
	{
		return m_iLevel;
	}

	/**
	 * True when the harmony has a second function and kind pair, the tonicization.
	 */
	public boolean isTonicization()
	{
		return m_bTonicization;
	}

	/**
	 * The MusicXML kind-value text of a chord quality code (see StepClassSet); "other" for a code
	 * without a kind of its own. Always a valid kind value.
	 */
	public static String convertChordQualityToKind(int iChordQuality)
	{
		return StepClassSet.getKindOfQuality(iChordQuality);
	}
}
