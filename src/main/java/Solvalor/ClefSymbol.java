package Solvalor;

/**
 * The clef each General MIDI instrument is written in, as a clef type with its MusicXML sign,
 * staff line and octave change.
 */
public class ClefSymbol
{
	public static final int TREBLE = 0;
	public static final int BASS = 1;
	public static final int ALTO = 2;
	public static final int TREBLE_8VB = 3;
	public static final int BASS_8VB = 4;
	public static final int PERCUSSION = 5;

	// indexed by clef type
	private static final String[] SIGNS = {"G", "F", "C", "G", "F", "percussion"};
	private static final int[] LINES = {2, 4, 3, 2, 4, 2};
	private static final int[] OCTAVE_CHANGES = {0, 0, 0, -1, -1, 0};

	/**
	 * Guitars take the treble clef an octave down, basses and the contrabass the bass clef an
	 * octave down, the viola the alto clef, low instruments the bass clef, unpitched percussion the
	 * percussion clef, and every other instrument the treble clef.
	 */
	public static int getClefType(Instrument instrument)
	{
		int iCode = instrument.getCode();
		if (iCode >= 24 && iCode <= 31) return TREBLE_8VB;	// guitars
		if (iCode >= 32 && iCode <= 39) return BASS_8VB;	// basses
		if (iCode >= 115 && iCode <= 119) return PERCUSSION;	// woodblock to reverse cymbal
		switch (iCode)
		{
			case 41:	// Viola
				return ALTO;
			case 43:	// Contrabass
				return BASS_8VB;
			case 42:	// Cello
			case 47:	// Timpani
			case 57:	// Trombone
			case 58:	// Tuba
			case 70:	// Bassoon
				return BASS;
			default:
				return TREBLE;
		}
	}

	/**
	 * The MusicXML clef sign: "G", "F", "C" or "percussion".
	 */
	public static String getSign(int iClefType)
	{
		return SIGNS[iClefType];
	}

	/**
	 * The staff line of the clef, counted from the bottom.
	 */
	public static int getLine(int iClefType)
	{
		return LINES[iClefType];
	}

	/**
	 * -1 for a clef sounding an octave lower than written, otherwise 0.
	 */
	public static int getClefOctaveChange(int iClefType)
	{
		return OCTAVE_CHANGES[iClefType];
	}
}
