/*
 * Binds the settings screen's layout. inflate builds activity_more_settings with no parent, the
 * constructor keeps the LinearLayout root and finds the toolbar and notification switch by id, and
 * getRoot hands the root back for setContentView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

/** Binding of layout/activity_more_settings; fields are the layout's ids. */
public final class ActivityMoreSettingsBinding implements ActivityBinding {
    public final LinearLayout container;
    public final Toolbar toolbar;
    public final SettingSwitch notificationSwitch;

    public ActivityMoreSettingsBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast throws.
        container = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        notificationSwitch = root.findViewById(R.id.notificationSwitch);
    }

    public static ActivityMoreSettingsBinding inflate(LayoutInflater inflater) {
        return new ActivityMoreSettingsBinding(inflater.inflate(R.layout.activity_more_settings, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }
}
