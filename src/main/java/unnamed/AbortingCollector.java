/*
 * Flow collector that stores each emitted value into a shared ValueHolder and then throws
 * AbortFlowException carrying itself. The flow therefore stops right after its first element, and
 * the caller reads the value from the holder.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class AbortingCollector implements FlowCollector {
  public final ValueHolder target;
  public final int kind;

  public AbortingCollector(ValueHolder valueHolder, int kind) {
    this.kind = kind;
    this.target = valueHolder;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    // Every kind takes the same path: store the value, then abort.
    switch (this.kind) {
      case 0:
        this.target.value = obj;
        throw new AbortFlowException(this);
      default:
        this.target.value = obj;
        throw new AbortFlowException(this);
    }
  }
}
