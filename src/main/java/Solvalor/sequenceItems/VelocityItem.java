package Solvalor.sequenceItems;

/**
 * The "velocity" statement of a sequence file: the default note-on velocity 0..127.
 */
public class VelocityItem
{
	private int m_iVelocity;

	public VelocityItem(int iVelocity)
	{
		m_iVelocity = iVelocity;
	}

	public int getVelocity()
	{
		return m_iVelocity;
	}
}
