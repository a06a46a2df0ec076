/*
 * Keeps a ratio of two ints reduced by their gcd, with any sign on the numerator; both
 * constructors end in set. The float constructor tries denominators from 1 upward, and the
 * conversions divide the stored numerator by the stored denominator.
 */
package Solvalor;

/**
 * A fraction in lowest terms with a positive denominator, e.g. for beat numbers such as 2 1/2.
 */
public class Fraction extends Number
{
	private static final int MAX_DENOMINATOR = 10000;

	private int m_iNumerator;
	private int m_iDenominator;

	public Fraction(int iNumerator, int iDenominator)
	{
		set(iNumerator, iDenominator);
	}

	/**
	 * The fraction with the smallest denominator that equals the float within float precision, so
	 * 0.33333334f gives 1/3; denominators go up to 10000.
	 */
	public Fraction(float fValue)
	{
		// The tolerance is relative above magnitude 1 and absolute below it. For 0.33333334f,
		// denominator 3 is within about 1e-8 of 1/3, so it matches.
		double dTolerance = 2e-6 * Math.max(1.0, Math.abs(fValue));
		for (int iDenominator = 1; iDenominator <= MAX_DENOMINATOR; iDenominator++)
		{
			long lNumerator = Math.round((double) fValue * iDenominator);
			if (Math.abs(fValue - (double) lNumerator / iDenominator) <= dTolerance)
			{
				set((int) lNumerator, iDenominator);
				return;
			}
		}
		set((int) Math.round((double) fValue * MAX_DENOMINATOR), MAX_DENOMINATOR);
	}

	private void set(int iNumerator, int iDenominator)
	{
		int iGCD = gcd(Math.abs(iNumerator), Math.abs(iDenominator));
		// Moves the sign to the numerator so the denominator is positive: (2, -4) has gcd 2 and
		// becomes -1/2.
		int iSign = iDenominator < 0 ? -1 : 1;
		m_iNumerator = iSign * iNumerator / iGCD;
		m_iDenominator = iSign * iDenominator / iGCD;
	}

	private static int gcd(int a, int b)
	{
		return b == 0 ? a : gcd(b, a % b);
	}

	/**
	 * E.g. "2 1/2", "3", "1/3" or "-1 1/4".
	 */
	public String getMixedNumber()
	{
		// Division truncates toward zero, so -5/4 gives whole -1 and remainder 1, "-1 1/4". For
		// -1/4 the whole part is 0, so the minus comes from the numerator check.
		int iWhole = m_iNumerator / m_iDenominator;
		int iRemainder = Math.abs(m_iNumerator % m_iDenominator);
		if (iRemainder == 0)
		{
			return "" + iWhole;
		}
		String sFraction = iRemainder + "/" + m_iDenominator;
		if (iWhole == 0)
		{
			return (m_iNumerator < 0 ? "-" : "") + sFraction;
		}
		return iWhole + " " + sFraction;
	}

	@Override
	public int intValue()
	{
		return m_iNumerator / m_iDenominator;
	}

	@Override
	public long longValue()
	{
		return intValue();
	}

	@Override
	public float floatValue()
	{
		return (float) m_iNumerator / m_iDenominator;
	}

	@Override
	public double doubleValue()
	{
		return (double) m_iNumerator / m_iDenominator;
	}
}
