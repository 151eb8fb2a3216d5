/*
 * One object bound to MainActivity serves three roles. It pads the screen content by the system
 * bars, handles taps on the navigation drawer's items, and, as an Observer, shows the selected
 * preset's name and whether that name can be edited. Each role reaches the binding or the views
 * through the activity, so the object should only be used while they exist.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.navigation.NavigationView;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view.PresetNameView;

/**
 * The main screen's content insets, its drawer menu items and the selected-preset observer that
 * shows the preset's name.
 */
public final class MenuListener implements OnApplyWindowInsetsListener,
        NavigationView.OnNavigationItemSelectedListener, Observer<Object> {
    public final MainActivity activity;

    public MenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Delegates to a fresh InsetsListener, so the content gets system-bar padding and the
        // insets come back consumed.
        return new InsetsListener(0).onApplyWindowInsets(view, insets);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.removeAdsItem) {
            AdFreeBaseActivity.purchaseRemoveAds(activity);
        } else if (id == R.id.recommendedAppsItem) {
            // Reuses the gift icon's click handler, so this menu item opens the same store page
            // that a tap on the icon would.
            new GiftClickListener(activity.getGiftView(), activity).onClick(activity.getGiftView());
        } else if (id == R.id.privacySettingsItem) {
            ConsentLoader.showPrivacyOptionsForm(activity);
        }
        // The drawer closes after any item, including ids that match none of the branches.
        // Returning true marks the item as handled.
        activity.getBinding().drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public void onChanged(Object value) {
        // The observed value must be an EqPreset; any other type fails at this cast.
        EqPreset preset = (EqPreset) value;
        PresetNameView name = activity.getBinding().equalizerName;
        name.setText(preset.name);
        // User-saved presets (flag -1) can be renamed.
        name.setEditable(preset.flag == -1);
    }
}
