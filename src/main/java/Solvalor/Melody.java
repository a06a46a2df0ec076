package Solvalor;

import java.util.Vector;

/**
 * The notes of one track, in track order.
 */
public class Melody
{
	private Vector m_vNotes;	// elts are Note objects

	public Melody(Vector vNotes)
	{
		m_vNotes = vNotes;
	}
}
