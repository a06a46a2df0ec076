package Solvalor;

import java.util.List;

import talvovia.MusicXML.Figure;
import talvovia.MusicXML.FiguredBass;
import talvovia.MusicXML.ObjectFactory;
import talvovia.MusicXML.StyleText;

/**
 * A MusicXML figured-bass element with the ticks [start, end) it covers. It turns the figured-bass
 * text of a chord (one figure per line, such as "6\n4" or "#6") into figure elements and back.
 * In the text an accidental before or after the number is written "#", "b", "n", "x", "##" or
 * "bb", and a slashed number as "/" or "\" after it.
 */
public class FiguredBassWrapper
{
	/**
	 * Text of each accidental or slash and its MusicXML prefix/suffix value; longer texts first.
	 */
	static final String[][] FIGURE_SIGNS = {
		{ "##", "sharp-sharp" }, { "bb", "flat-flat" }, { "x", "double-sharp" },
		{ "#", "sharp" }, { "b", "flat" }, { "n", "natural" },
		{ "/", "slash" }, { "\\", "back-slash" } };

	private long m_lStartTime;
	private long m_lEndTime;
	private FiguredBass m_figuredBass;

	public FiguredBassWrapper(long lStartTime, long lEndTime, FiguredBass figuredBass)
	{
		m_lStartTime = lStartTime;
		m_lEndTime = lEndTime;
		m_figuredBass = figuredBass;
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
	 * Replaces the figures of the figured bass with one figure per non-empty line of sSymbol: an
	 * accidental before the number becomes the prefix, the digits the figure-number, and what
	 * follows the suffix.
	 */
	public void setFigure(String sSymbol, ObjectFactory objFactory)
	{
		List<Figure> listFigures = m_figuredBass.getFigure();
		listFigures.clear();
		String[] rgsLines = sSymbol.split("\n");
		for (int i = 0; i < rgsLines.length; i++)
		{
			String sLine = rgsLines[i].trim();
			if (sLine.length() == 0)
			{
				continue;
			}
			Figure figure = objFactory.createFigure();
			String sPrefix = getLeadingSign(sLine);
			if (sPrefix != null)
			{
				figure.setPrefix(createStyleText(getSignValue(sPrefix), objFactory));
				sLine = sLine.substring(sPrefix.length());
			}
			int iDigits = 0;
			while (iDigits < sLine.length() && Character.isDigit(sLine.charAt(iDigits)))
			{
				iDigits++;
			}
			if (iDigits > 0)
			{
				figure.setFigureNumber(createStyleText(sLine.substring(0, iDigits), objFactory));
			}
			String sSuffix = sLine.substring(iDigits);
			if (sSuffix.length() > 0)
			{
				figure.setSuffix(createStyleText(getSignValue(sSuffix), objFactory));
			}
			listFigures.add(figure);
		}
	}

	public FiguredBass getFiguredBass()
	{
		return m_figuredBass;
	}

	/**
	 * The figures as text, one line per figure from the top, or null when there is no figure.
	 */
	public FiguredBassSymbol getFiguredBassSymbol()
	{
		List<Figure> listFigures = m_figuredBass.getFigure();
		if (listFigures.isEmpty())
		{
			return null;
		}
		StringBuilder sbFigures = new StringBuilder();
		for (int i = 0; i < listFigures.size(); i++)
		{
			Figure figure = listFigures.get(i);
			if (i > 0)
			{
				sbFigures.append('\n');
			}
			sbFigures.append(getSignText(figure.getPrefix()));
			if (figure.getFigureNumber() != null && figure.getFigureNumber().getValue() != null)
			{
				sbFigures.append(figure.getFigureNumber().getValue().trim());
			}
			sbFigures.append(getSignText(figure.getSuffix()));
		}
		return new FiguredBassSymbol(sbFigures.toString());
	}

	private static StyleText createStyleText(String sValue, ObjectFactory objFactory)
	{
		StyleText styleText = objFactory.createStyleText();
		styleText.setValue(sValue);
		return styleText;
	}

	/**
	 * The accidental text that sLine starts with, or null.
	 */
	private static String getLeadingSign(String sLine)
	{
		for (int i = 0; i < 6; i++)
		{
			if (sLine.startsWith(FIGURE_SIGNS[i][0]))
			{
				return FIGURE_SIGNS[i][0];
			}
		}
		return null;
	}

	/**
	 * The MusicXML value of a sign's text; other text is kept as it is.
	 */
	private static String getSignValue(String sSign)
	{
		for (int i = 0; i < FIGURE_SIGNS.length; i++)
		{
			if (FIGURE_SIGNS[i][0].equals(sSign))
			{
				return FIGURE_SIGNS[i][1];
			}
		}
		return sSign;
	}

	/**
	 * The text of a prefix or suffix value; "" for none, other values as they are.
	 */
	private static String getSignText(StyleText styleText)
	{
		if (styleText == null || styleText.getValue() == null)
		{
			return "";
		}
		String sValue = styleText.getValue().trim();
		for (int i = 0; i < FIGURE_SIGNS.length; i++)
		{
			if (FIGURE_SIGNS[i][1].equals(sValue))
			{
				return FIGURE_SIGNS[i][0];
			}
		}
		return sValue;
	}
}
