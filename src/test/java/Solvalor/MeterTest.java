/*
 * Checks how a Meter maps ticks to measure numbers and beat positions and back again. createMeter
 * sets the division before any query is made. Each test builds a fresh meter over its own span of
 * ticks. Queries that fall outside the meter's ticks or measures are expected to return -1.
 */
package Solvalor;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * Tick, measure and beat arithmetic of Meter.
 */
public class MeterTest
{
	/**
	 * The division is ticks per quarter note, and bar lengths follow from it: for example, 4/4 at
	 * 64 ticks gives 4 × 64 = 256 ticks per bar.
	 */
	private static Meter createMeter(int iTop, int iBottom, long lStart, long lEnd, int iTicksPerQNote)
	{
		Meter meter = new Meter(iTop, iBottom, lStart, lEnd);
		meter.setDivision(iTicksPerQNote);
		return meter;
	}

	private static Note createNote(long lStart, long lEnd)
	{
		return new Note(lStart, lEnd, new Vector());
	}

	@Test
	public void defaultGridHasThreeMeasuresOfFourBeats()
	{
		// The span of 768 ticks holds 768 / 256 = 3 full bars, and the end tick 768 itself lies
		// outside the meter.
		Meter meter = createMeter(4, 4, 0, 768, 64);
		assertEquals(3, meter.getNumberOfMeasures());
		assertEquals(256, meter.getTicksPerBar());
		assertEquals(1, meter.getMeasureNumberOfTickValue(0));
		assertEquals(3, meter.getMeasureNumberOfTickValue(767));
		assertEquals(-1, meter.getMeasureNumberOfTickValue(768));
		// The beat value counts from zero at the bar line: 96 ticks past tick 256 is 96 / 64 =
		// 1.5, and beat 1.5 of bar 2 maps back to 256 + 96 = 352.
		assertEquals(1.5f, meter.getBeatNumberOfTickValue(256 + 96), 0.0f);
		assertEquals(256, meter.getStartTimeOfMeasureNumber(2));
		assertEquals(512, meter.getEndTimeOfMeasureNumber(2));
		assertEquals(352, meter.getTickValueAtBeatNo(2, 1.5f));
		assertEquals(-1, meter.getStartTimeOfMeasureNumber(4));
	}

	@Test
	public void laterMeterNumbersMeasuresFromItsFirstMeasure()
	{
		// In 3/4 at 480 ticks, a bar is 1440 ticks, so this meter covers two bars starting at tick
		// 1920.
		Meter meter = createMeter(3, 4, 1920, 1920 + 2 * 1440, 480);
		// The first measure is numbered 2, so bar 2 starts at 1920 and bar 3 at 1920 + 1440 =
		// 3360, while bars 1 and 4 do not exist.
		meter.setMeasureNumber(2);
		assertEquals(2, meter.getMeasureNumberOfTickValue(1920));
		assertEquals(3, meter.getMeasureNumberOfMusicalEvent(createNote(3360, 3840)));
		assertEquals(-1, meter.getMeasureNumberOfTickValue(1919));
		assertEquals(-1, meter.getBeatNumberOfTickValue(1919), 0.0f);
		assertEquals(-1, meter.getStartTimeOfMeasureNumber(1));
		assertEquals(-1, meter.getTickValueAtBeatNo(4, 0.0f));
		assertEquals(3360, meter.getStartTimeOfMeasureNumber(3));
	}

	@Test
	public void partialLastBarEndsWithTheMeter()
	{
		// A bar is 1920 ticks here, so 2400 ticks make one full bar plus 480 ticks; that partial
		// bar still counts and ends at the meter's end.
		Meter meter = createMeter(4, 4, 0, 2400, 480);
		assertEquals(2, meter.getNumberOfMeasures());
		assertEquals(2400, meter.getEndTimeOfMeasureNumber(2));
	}

	@Test
	public void carryoverIsTheOverhangAndNeverNegative()
	{
		Meter meter = createMeter(4, 4, 0, 3840, 480);
		// Bar 1 ends at 1920, so a note from 1440 to 2400 runs 480 ticks past it. A note ending
		// exactly at the bar line, or before it, gives 0. Bar 3 lies beyond the two bars of this
		// meter, so it gives -1.
		assertEquals(480, meter.getDurationOfCarryoverIntoNextMeasure(1, createNote(1440, 2400)));
		assertEquals(0, meter.getDurationOfCarryoverIntoNextMeasure(1, createNote(0, 1920)));
		assertEquals(0, meter.getDurationOfCarryoverIntoNextMeasure(1, createNote(0, 960)));
		assertEquals(-1, meter.getDurationOfCarryoverIntoNextMeasure(3, createNote(0, 960)));
	}
}
