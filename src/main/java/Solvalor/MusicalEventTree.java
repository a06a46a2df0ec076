package Solvalor;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * The events of a sequence in writing order: for each original track in turn, one track-start
 * event (type 11) followed by that track's other events by start time. The meta track is left
 * out.
 */
public class MusicalEventTree
{
	Vector<MusicalEvent> m_vMusicalEvents = new Vector<MusicalEvent>();
	int m_iNextIndex = 0;
	int m_nMusicalEvents = 0;

	/**
	 * An empty tree.
	 */
	public MusicalEventTree()
	{
	}

	/**
	 * Collects the events of tracks 1 to getOriginalNumberOfTracks(); track-start events inside
	 * a track are replaced by the tree's own.
	 */
	public MusicalEventTree(Sequence sequence)
	{
		for (int iTrackNo = 1; iTrackNo <= sequence.getOriginalNumberOfTracks(); iTrackNo++)
		{
			m_vMusicalEvents.add(new TrackStart(iTrackNo, 0));
			Vector<MusicalEvent> vTrackEvents = new Vector<MusicalEvent>();
			Vector vTrack = sequence.getTrack(iTrackNo);
			for (int i = 0; i < vTrack.size(); i++)
			{
				MusicalEvent musicalEvent = (MusicalEvent) vTrack.get(i);
				if (musicalEvent.getType() != MusicalEvent.TYPE_TRACKSTART)
				{
					vTrackEvents.add(musicalEvent);
				}
			}
			// The sort is stable, so events with equal start times keep their track order.
			Collections.sort(vTrackEvents, Comparator.comparingLong(MusicalEvent::getStartTime));
			m_vMusicalEvents.addAll(vTrackEvents);
			m_nMusicalEvents += vTrackEvents.size();
		}
	}

	/**
	 * Returns the next event, or null after the last one.
	 */
	public MusicalEvent getNextMusicalEvent()
	{
		if (m_iNextIndex >= m_vMusicalEvents.size())
		{
			return null;
		}
		return m_vMusicalEvents.get(m_iNextIndex++);
	}

	/**
	 * Counts the events without the track-start events.
	 */
	public int getNumberOfMusicalEvents()
	{
		return m_nMusicalEvents;
	}
}
