package Solvalor.midi;

import java.util.Vector;

import Solvalor.Chord;
import Solvalor.Note;

/**
 * Sounds the notes of a chord together on a MIDI channel for about a second, then releases them.
 */
public class PlayChordThread extends Thread {

	/** How long the chord sounds, in milliseconds. */
	static final long CHORD_DURATION = 1000;

	Chord m_chord;
	ChannelData m_channelData;

	/**
	 * channelData may be null when no synthesizer could be opened; the thread then plays nothing and says so on
	 * the console.
	 */
	public PlayChordThread(Chord chord, ChannelData channelData) {
		m_chord = chord;
		m_channelData = channelData;
	}

	/**
	 * Note-on for each note's MIDI number, a pause of CHORD_DURATION, then note-off for each.
	 */
	public void run() {
		if (m_channelData == null) {
			System.out.println("No MIDI channel is available; the chord is not played.");
			return;
		}
		Vector vNotes = m_chord.getNotes();
		for (int i = 0; i < vNotes.size(); i++) {
			m_channelData.m_midiChannel.noteOn(((Note) vNotes.get(i)).getMidiPitchNumber(), m_channelData.m_iVelocity);
		}
		try {
			Thread.sleep(CHORD_DURATION);
		}
		catch (InterruptedException e) {
			// Interrupted: release the notes at once.
		}
		for (int i = 0; i < vNotes.size(); i++) {
			m_channelData.m_midiChannel.noteOff(((Note) vNotes.get(i)).getMidiPitchNumber());
		}
	}
}
