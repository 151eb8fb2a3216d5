// Stands in for the analytics library's callback that writes values into a bundle.
package unnamed;

public interface BundleWriter {
    void writeToBundle(Object obj);

    void onDone(Object obj);
}
