/*
 * Pairs a mutable state listener with an atomic cancellation flag that starts false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ListenerState {
  public final AtomicBoolean cancelled = new AtomicBoolean(false);
  public StateListener listener;
}
