package p.d.q;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose e() always returns false.
 */
public final class Rapidev$createGiftExitDialog$1 extends GridLayoutManager {
    @Override
    public final boolean e() {
        return false;
    }

    protected Rapidev$createGiftExitDialog$1() {
        super(0);
    }
}
