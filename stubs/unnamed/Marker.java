// Stands in for a library marker interface that AbstractMarkerBase implements.
package unnamed;

public interface Marker {
}
