package Solvalor.sequenceItems;

import java.util.Vector;

/**
 * The "exclude" statements of a sequence file: the MIDI channels (1..16) that are not retuned.
 * The statement may be repeated, so one item collects every channel in file order.
 */
public class ExcludeItem
{
	private Vector<Integer> m_vChannels = new Vector<Integer>();

	public ExcludeItem(int iChannel)
	{
		m_vChannels.add(iChannel);
	}

	/**
	 * Adds the channel of a further exclude statement.
	 */
	public void addChannel(int iChannel)
	{
		m_vChannels.add(iChannel);
	}

	public Vector<Integer> getChannels()
	{
		return m_vChannels;
	}
}
