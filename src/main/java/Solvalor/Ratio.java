package Solvalor;

/**
 * The place of a note on the chain of diatonic thirds D F A C E G B, counted from D (0) to B (6):
 * the note's arp class (Note.getArpClassNumber(), -3..3) plus 3. Being never negative, it can index
 * the vertices of the chord rings of four and more notes in the filtered point symmetry view.
 */
public class Ratio
{
	private Note m_note;

	public Ratio(Note note)
	{
		m_note = note;
	}

	/**
	 * The note's place on the chain of thirds from D, 0..6.
	 */
	public byte getArpClassForFourNoteChord()
	{
		return (byte) (m_note.getArpClassNumber() + 3);
	}
}
