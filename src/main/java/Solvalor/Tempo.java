package Solvalor;

/**
 * A tempo span of the meta track, in quarter notes per minute.
 */
public class Tempo extends MusicalEvent
{
	private float m_fQNotesPerMinute;

	public Tempo(float fQNotesPerMinute, long lStartTime, long lEndTime)
	{
		super(TYPE_TEMPO, lStartTime, lEndTime);
		m_fQNotesPerMinute = fQNotesPerMinute;
	}

	public float getQNotesPerMinute()
	{
		return m_fQNotesPerMinute;
	}
}
