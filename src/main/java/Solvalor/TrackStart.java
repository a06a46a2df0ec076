package Solvalor;

/**
 * Marks the start of a track in a track vector and in the MusicalEventTree. It has no length.
 */
public class TrackStart extends MusicalEvent
{
	private int m_iTrackNumber;

	public TrackStart(int iTrackNo, long lStartTime)
	{
		super(TYPE_TRACKSTART, lStartTime, lStartTime);
		m_iTrackNumber = iTrackNo;
	}

	/**
	 * The number of the track this marker starts; track 0 is the meta track.
	 */
	public int getTrackNumber()
	{
		return m_iTrackNumber;
	}
}
