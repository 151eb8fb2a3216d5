/*
 * Abstract holder of an insertion-ordered cache map and a callback dispatcher wired back to this
 * registry through a CallbackAdapter.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class ListenerRegistry {
  public final LinkedHashMap cache = new LinkedHashMap();
  public final CallbackDispatcher helper = new CallbackDispatcher(new CallbackAdapter(0, this));
}
