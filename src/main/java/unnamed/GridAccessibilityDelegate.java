package unnamed;

import android.view.View;

public final class GridAccessibilityDelegate extends P {
    public final boolean hierarchical;
    public final sw recycler;
    public final int itemCount;

    public GridAccessibilityDelegate(sw recycler, int i, boolean z) {
        super();
        this.recycler = recycler;
        this.itemCount = i;
        this.hierarchical = z;
    }

    @Override
    public final void d(View host, d0 d0Var) {
        this.a.onInitializeAccessibilityNodeInfo(host, d0Var.a);
        Aw aw = this.recycler.g;
        int i = this.itemCount;
        int i2 = i;
        for (int i3 = 0; i3 < i; i3++) {
            if (aw.t.c(i3) == 2 || aw.t.c(i3) == 3) {
                i2--;
            }
        }
        d0Var.j(Wq0.f(i2, 1, 1, 1, this.hierarchical, host.isSelected()));
    }
}
