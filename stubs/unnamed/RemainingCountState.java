// Stands in for the futures library's state holding the seen-exceptions set (w) and the count of futures left (x).
package unnamed;

import java.util.Set;

public class RemainingCountState extends FutureState {
    public volatile Set w;
    public volatile int x;
}
