package Solvalor.sequenceItems;

/**
 * The "frequency" statement of a sequence file: the frequency in Hz of a scale degree (0 when the
 * statement names none).
 */
public class FrequencyItem
{
	private double m_dFrequency;
	private int m_iDegree;

	public FrequencyItem(double dFrequency, int iDegree)
	{
		m_dFrequency = dFrequency;
		m_iDegree = iDegree;
	}

	public double getFrequency()
	{
		return m_dFrequency;
	}

	public int getDegree()
	{
		return m_iDegree;
	}
}
