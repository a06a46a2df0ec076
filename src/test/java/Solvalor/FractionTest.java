/*
 * Checks that Fraction turns floats and integer pairs into reduced fractions and prints them as
 * mixed numbers, with any sign moved to the front.
 */
package Solvalor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Fraction approximation and mixed-number text.
 */
public class FractionTest
{
	@Test
	public void mixedNumbers()
	{
		assertEquals("2 1/2", new Fraction(2.5f).getMixedNumber());
		assertEquals("1 1/3", new Fraction(1.0f + 1.0f / 3.0f).getMixedNumber());
		assertEquals("3", new Fraction(3.0f).getMixedNumber());
		assertEquals("3/4", new Fraction(0.75f).getMixedNumber());
		// Even a value as small as 1/480 comes back from a float as that exact fraction.
		assertEquals("1/480", new Fraction(1.0f / 480.0f).getMixedNumber());
	}

	@Test
	public void reducesAndKeepsSignInFront()
	{
		// A negative denominator moves its sign to the front after reducing, and a negative
		// improper fraction is split with the sign on the whole part, so -5/4 reads as -1 1/4.
		assertEquals("-3/4", new Fraction(6, -8).getMixedNumber());
		assertEquals("-1 1/4", new Fraction(-5, 4).getMixedNumber());
		assertEquals(0.75f, new Fraction(6, 8).floatValue(), 0.0f);
	}
}
