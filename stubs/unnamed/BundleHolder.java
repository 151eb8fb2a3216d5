// Stands in for the analytics library's holder of the bundle a BundleWriter fills.
package unnamed;

import android.os.BaseBundle;

public class BundleHolder {
    public final BaseBundle bundle;

    public BundleHolder(BaseBundle bundle) {
        this.bundle = bundle;
    }
}
