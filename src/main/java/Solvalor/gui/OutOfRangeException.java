package Solvalor.gui;

/**
 * Thrown when a value leaves its allowed range, e.g. the work done of the progress dialog.
 */
public class OutOfRangeException extends RuntimeException
{
	public OutOfRangeException(int iValue, int iMin, int iMax)
	{
		super("Value " + iValue + " is outside the range " + iMin + " to " + iMax);
	}
}
