package unnamed;

import androidx.appcompat.app.ActionBar;

/** A screen's support action bar, as MoreSettingsActivity sets it up. */
public final class ActionBarController {
    public final ActionBar actionBar;

    public ActionBarController(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * Forwards to the wrapped bar, so actionBar has to be non-null when this is called.
     */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }
}
