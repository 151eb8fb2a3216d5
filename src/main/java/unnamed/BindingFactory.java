package unnamed;

/** Marker for what AdFreeBaseActivity keeps to inflate its binding. */
public interface BindingFactory {
}
