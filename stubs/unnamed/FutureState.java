// Stands in for the futures library's aggregate-future state that ReferenceUpdaterBase updates.
package unnamed;

public abstract class FutureState {
}
