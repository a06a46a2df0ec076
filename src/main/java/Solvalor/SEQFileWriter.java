/*
 * Writes a Sequence back out as a .seq text file through one PrintWriter, in the order the parser
 * reads it. Comments go out verbatim, then the zero-time statements, then the meta track's meters,
 * tempos and keys at their start ticks. Each track follows, opened by a "track" statement and
 * listing its programs, parameters and notes in stored order. Any other event type is passed over.
 */
package Solvalor;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Writes a sequence as a Scala sequence file in the form SEQFileParser reads: the comments, the
 * zero-time statements, the meters, tempos and keys of the meta track, then each track with its
 * programs, parameters and notes.
 */
public class SEQFileWriter
{
	Sequence m_sequence;

	public SEQFileWriter(Sequence sequence)
	{
		m_sequence = sequence;
	}

	/**
	 * Writes the file; temporary tonics are not part of the format and are left out.
	 */
	public void writeSequenceFile(String sFilePath) throws IOException
	{
		// PrintWriter swallows I/O errors, so a failed write shows only through checkError() after
		// close.
		PrintWriter writer = new PrintWriter(new FileWriter(sFilePath));
		try
		{
			Vector vComments = m_sequence.getComments();
			// A sequence without comments may hold null here, which simply writes no comment
			// lines.
			for (int i = 0; vComments != null && i < vComments.size(); i++)
			{
				writer.println(((Comment) vComments.get(i)).getText());
			}

			// Scala wants division, exclude and frequency at the beginning
			SequenceParameters parameters = m_sequence.getParameters();
			// Written without a null check: sequences built by SEQFileParser always have a
			// division, because buildMusicData sets the default of 64 when the file gave none.
			writer.println("0 division " + parameters.getDivision().getTicksPerQNote());
			if (parameters.getExclude() != null)
			{
				for (Integer intChannel : parameters.getExclude().getChannels())
				{
					writer.println("0 exclude " + intChannel);
				}
			}
			if (parameters.getFrequency() != null)
			{
				writer.println("0 frequency " + parameters.getFrequency().getFrequency() + " " + parameters.getFrequency().getDegree());
			}
			if (parameters.getEqual() != null)
			{
				writer.println("0 equal " + parameters.getEqual().getNumberOfDivisions()
						+ getOptional(parameters.getEqual().getFormalOctave()));
			}
			if (parameters.getNotation() != null)
			{
				writer.println("0 notation " + parameters.getNotation().getSystem()
						+ getOptional(parameters.getNotation().getFormalOctave()));
			}
			if (parameters.getVelocity() != null)
			{
				writer.println("0 velocity " + parameters.getVelocity().getVelocity());
			}

			Vector vMetaTrack = m_sequence.getTrack(0);
			// Only meters, tempos and keys are written from the meta track; any other event type
			// there is skipped.
			for (int i = 0; i < vMetaTrack.size(); i++)
			{
				MusicalEvent musicalEvent = (MusicalEvent) vMetaTrack.get(i);
				long lTime = musicalEvent.getStartTime();
				if (musicalEvent.getType() == MusicalEvent.TYPE_METER)
				{
					Meter meter = (Meter) musicalEvent;
					writer.println(lTime + " timesig " + meter.getTopNumber() + "/" + meter.getBottomNumber());
				}
				else if (musicalEvent.getType() == MusicalEvent.TYPE_TEMPO)
				{
					float fQNotesPerMinute = ((Tempo) musicalEvent).getQNotesPerMinute();
					// Example: 120 per minute rounds to 500000 microseconds, and 60000000 / 500000
					// gives exactly 120, so "tempo 500000" is written.
					long lMicroseconds = Math.round(60000000.0 / fQNotesPerMinute);
					// A tempo that whole microseconds do not give back exactly, such as 90, is
					// written per minute
					writer.println(lTime + " tempo " + (60000000.0F / lMicroseconds == fQNotesPerMinute ? "" + lMicroseconds : fQNotesPerMinute + " pm"));
				}
				else if (musicalEvent.getType() == MusicalEvent.TYPE_KEY)
				{
					Key key = (Key) musicalEvent;
					writer.println(lTime + " key " + key.getTonicNote().getCorrectlySpelledPitchClassName()
							+ (key.isMajor() ? " major" : " minor"));
				}
			}

			for (int iTrackNo = 1; iTrackNo <= m_sequence.getOriginalNumberOfTracks(); iTrackNo++)
			{
				Vector vTrack = m_sequence.getTrack(iTrackNo);
				int iTrackNumber = iTrackNo;
				// The TrackStart heading a track keeps the number read from the file, so tracks
				// numbered 3 and 7 are written back as 3 and 7 rather than 1 and 2.
				if (!vTrack.isEmpty() && vTrack.get(0) instanceof TrackStart)
				{
					iTrackNumber = ((TrackStart) vTrack.get(0)).getTrackNumber();
				}
				writer.println("0 track " + iTrackNumber);
				for (int i = 0; i < vTrack.size(); i++)
				{
					MusicalEvent musicalEvent = (MusicalEvent) vTrack.get(i);
					long lTime = musicalEvent.getStartTime();
					if (musicalEvent.getType() == MusicalEvent.TYPE_INSTRUMENT)
					{
						writer.println(lTime + " program " + ((Instrument) musicalEvent).getIntValue());
					}
					else if (musicalEvent.getType() == MusicalEvent.TYPE_PARAMETER)
					{
						Parameter parameter = (Parameter) musicalEvent;
						writer.println(lTime + " parameter " + parameter.getNumber() + " " + parameter.getValue());
					}
					else if (musicalEvent.getType() == MusicalEvent.TYPE_NOTE)
					{
						Note note = (Note) musicalEvent;
						// Written as "time note degree duration", the argument order the parser's
						// note statement expects.
						writer.println(lTime + " note " + note.getPitchNumber() + " " + note.getDuration());
					}
				}
			}
		}
		finally
		{
			writer.close();
		}
		// Checked after close, so an error in the final flush is caught too.
		if (writer.checkError())
		{
			throw new IOException("Writing " + sFilePath + " failed");
		}
	}

	static String getOptional(String sArgument)
	{
		// Adds the separating space itself, so a missing optional argument leaves no trailing
		// blank on the line.
		return sArgument == null ? "" : " " + sArgument;
	}
}
