// Stands in for the analytics library's component base that keeps its hub.
package unnamed;

public abstract class ComponentBase {
    public final Object host;

    public ComponentBase(Object host) {
        this.host = host;
    }
}
