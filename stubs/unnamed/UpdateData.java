package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (update data). */
public class UpdateData {
}
