// Stands in for the analytics library's hub that counts its registered and initialized components.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class ServiceHub {
    public int registeredComponents;
    public final AtomicInteger initializedComponents = new AtomicInteger();
}
