/*
 * Empty abstract base that lets subclasses implement Marker without adding members.
 */
package unnamed;

public abstract class AbstractMarkerBase implements Marker {
}
