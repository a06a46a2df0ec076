package Solvalor;

/**
 * Common type of everything a Note is built from: its pitch (ScalaNumber, MidiNumber or
 * PitchClass), the TonicReference that steers its spelling, and its RhythmicValue.
 */
public abstract class NoteProperty
{
}
