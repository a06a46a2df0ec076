/*
 * Builds a RhythmicValue from a duration in ticks and checks the note type, number of dots and
 * tuplet ratio it picks. Only the division changes between cases; the 4/4 meter stays fixed.
 */
package Solvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Main type, dots and tuplets that RhythmicValue finds for a duration.
 */
public class RhythmicValueTest
{
	private static RhythmicValue createValue(long lDuration, int iTicksPerQNote)
	{
		Meter meter = new Meter(4, 4, 0, 3840);
		meter.setDivision(iTicksPerQNote);
		return new RhythmicValue(lDuration, meter, 1, 0.0f);
	}

	@Test
	public void dottedValues()
	{
		// 720 = 480 + 240 gives a quarter with one dot, and 1680 = 960 + 480 + 240 gives a half
		// with two dots.
		RhythmicValue rv = createValue(720, 480);
		assertEquals("quarter", rv.getMainType());
		assertEquals(1, rv.getNumberOfDots());
		assertFalse(rv.isTuplet());
		rv = createValue(1680, 480);
		assertEquals("half", rv.getMainType());
		assertEquals(2, rv.getNumberOfDots());
	}

	@Test
	public void tripletEighth()
	{
		// 160 is a third of 480, so three such eighths fill the time of two plain eighths: a 3:2
		// tuplet.
		RhythmicValue rv = createValue(160, 480);
		assertEquals("eighth", rv.getMainType());
		assertEquals(0, rv.getNumberOfDots());
		assertTrue(rv.isTuplet());
		assertEquals(3, rv.getActualNotes());
		assertEquals(2, rv.getNormalNotes());
	}

	@Test
	public void valueCodeCountsSixteenthAsOne()
	{
		// At 64 ticks, 16 ticks is a 16th with code 1. A quarter has code 3, and 16 quarters make
		// a long.
		assertEquals("16th", createValue(16, 64).getMainType());
		assertEquals(1, createValue(16, 64).getMainTypeValueCode());
		assertEquals(3, createValue(480, 480).getMainTypeValueCode());
		assertEquals("long", createValue(16 * 480, 480).getMainType());
	}

	@Test
	public void inexactDurationTakesLongestTypeThatFits()
	{
		// 600 matches no dotted or tuplet value, so the plain quarter, the longest type that fits,
		// is chosen.
		RhythmicValue rv = createValue(600, 480);
		assertEquals("quarter", rv.getMainType());
		assertEquals(0, rv.getNumberOfDots());
		assertFalse(rv.isTuplet());
	}
}
