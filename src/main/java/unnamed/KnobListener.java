package unnamed;

/** RoundKnobButton's listener: turn, tap on/off, drag motion and end of a drag. */
public interface KnobListener {
    void onPercentageChanged(int percentage);

    void onStateChanged(boolean state);

    void onMove();

    /**
     * Called when the drag ends, with the final percentage.
     */
    void onPercentageChangeFinished(int percentage);
}
