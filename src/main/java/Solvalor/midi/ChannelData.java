package Solvalor.midi;

import javax.sound.midi.MidiChannel;

/**
 * One channel of the synthesizer, with its number and the velocity its notes are played with.
 */
public class ChannelData {

	/** Velocity of the notes played on this channel (MIDI 0 to 127). */
	static final int DEFAULT_VELOCITY = 64;

	MidiChannel m_midiChannel;
	int m_iNumber;
	int m_iVelocity = DEFAULT_VELOCITY;

	/**
	 * Wraps channel iNumber of the synthesizer.
	 */
	public ChannelData(MidiChannel midiChannel, int iNumber) {
		m_midiChannel = midiChannel;
		m_iNumber = iNumber;
	}
}
