package Solvalor.gui;

import javax.swing.SpinnerNumberModel;

/**
 * Spinner model of the chord number (1-based, unbounded; the frame keeps it within the slider's
 * range). Listeners hear of a change only when the value really changes.
 */
public class SpinnerChordNumberModel extends SpinnerNumberModel {

	/**
	 * Starts at iInitialValue, stepping by 1.
	 */
	public SpinnerChordNumberModel(int iInitialValue) {
		super(Integer.valueOf(iInitialValue), null, null, Integer.valueOf(1));
	}

	/**
	 * The current chord number.
	 */
	public int getIndex() {
		return getNumber().intValue();
	}
}
