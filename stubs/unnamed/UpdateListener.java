package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (an update listener). */
public interface UpdateListener {
    void onUpdate(UpdateData data);
}
