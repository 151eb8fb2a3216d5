package unnamed;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

/** The main screen's toolbar button that opens and closes the navigation drawer. */
public final class DrawerToggle extends ActionBarDrawerToggle {
    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // The two strings are the accessibility descriptions announced when the drawer opens and
        // closes.
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }
}
