package Solvalor.sequenceItems;

/**
 * The "division" statement of a sequence file: ticks per quarter note.
 */
public class DivisionItem
{
	private int m_iTicksPerQNote;

	public DivisionItem(int iTicksPerQNote)
	{
		m_iTicksPerQNote = iTicksPerQNote;
	}

	public int getTicksPerQNote()
	{
		return m_iTicksPerQNote;
	}
}
