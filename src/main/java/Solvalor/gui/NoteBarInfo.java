package Solvalor.gui;

/**
 * A selected note bar of the pitch-time or pitch-class-time graph, as kept in the frame's lists of
 * selected note bars.
 */
public class NoteBarInfo {
}
