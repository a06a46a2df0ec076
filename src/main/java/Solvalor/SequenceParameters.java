/*
 * Holds six statement items, one field each, behind plain getter and setter pairs with no checks,
 * so a later set replaces an earlier one and setting null clears it again.
 */
package Solvalor;

import Solvalor.sequenceItems.DivisionItem;
import Solvalor.sequenceItems.EqualItem;
import Solvalor.sequenceItems.ExcludeItem;
import Solvalor.sequenceItems.FrequencyItem;
import Solvalor.sequenceItems.NotationItem;
import Solvalor.sequenceItems.VelocityItem;

/**
 * The zero-time statements of a sequence file. Each item is null when the file has no such
 * statement.
 */
public class SequenceParameters
{
	/**
	 * All six fields start null, and nothing here supplies a default, so a reader must test each
	 * getter's result before using it.
	 */
	private DivisionItem m_division = null;
	private EqualItem m_equal = null;
	private ExcludeItem m_exclude = null;
	private FrequencyItem m_frequency = null;
	private NotationItem m_notation = null;
	private VelocityItem m_velocity = null;

	/**
	 * Returns the stored item itself rather than a copy, so changes a caller makes to it show
	 * through this object.
	 */
	public DivisionItem getDivision()
	{
		return m_division;
	}

	public void setDivision(DivisionItem division)
	{
		m_division = division;
	}

	public EqualItem getEqual()
	{
		return m_equal;
	}

	public void setEqual(EqualItem equal)
	{
		m_equal = equal;
	}

	public ExcludeItem getExclude()
	{
		return m_exclude;
	}

	public void setExclude(ExcludeItem exclude)
	{
		m_exclude = exclude;
	}

	public FrequencyItem getFrequency()
	{
		return m_frequency;
	}

	public void setFrequency(FrequencyItem frequency)
	{
		m_frequency = frequency;
	}

	public NotationItem getNotation()
	{
		return m_notation;
	}

	public void setNotation(NotationItem notation)
	{
		m_notation = notation;
	}

	public VelocityItem getVelocity()
	{
		return m_velocity;
	}

	public void setVelocity(VelocityItem velocity)
	{
		m_velocity = velocity;
	}
}
