package unnamed;

/** A two-argument callback (the name dialog calls it with the dialog and the entered text). */
public interface Om {
    Object f(Object first, Object second);
}
