/*
 * Binds the main screen's layout by hand. inflate builds the activity_main view tree with no
 * parent, and the constructor looks up each view by id once, so callers read views from fields
 * instead of searching the tree again. The root view is itself the drawer, and getRoot returns it
 * for setContentView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view.CheckableImageView;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view.MusicCardView;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view.PresetNameView;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view.RoundKnobButton;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view.equalizer.EqualizerView;

/** Binding of layout/activity_main; fields are the layout's ids. */
public final class ActivityMainBinding implements ActivityBinding {
    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final NavigationView navigationView;
    public final LinearLayout contentLayout;
    public final RecyclerView presetsRecyclerView;
    public final CheckableImageView presetsButton;
    public final LinearLayout headerButton;
    public final PresetNameView equalizerName;
    public final TextView leftArrowButton;
    public final TextView rightArrowButton;
    public final SwitchCompat equalizerSwitch;
    public final EqualizerView equalizerView;
    public final LinearLayout frequencyLabelsLayout;
    public final LinearLayout gainLabelsLayout;
    public final RoundKnobButton bassKnob;
    public final RoundKnobButton virtualizerKnob;
    public final RoundKnobButton loudnessKnob;
    public final MusicCardView musicCardView;
    public final FrameLayout adLayout;

    public ActivityMainBinding(View root) {
        // The layout's root must be a DrawerLayout; any other root throws a ClassCastException
        // here.
        drawerLayout = (DrawerLayout) root;
        // findViewById searches the whole tree under the root and returns null for an id that is
        // absent, so a field can be null if the layout lacks that view. Because the method is
        // generic, a view of the wrong type throws a ClassCastException at this assignment.
        toolbar = root.findViewById(R.id.toolbar);
        navigationView = root.findViewById(R.id.navigationView);
        contentLayout = root.findViewById(R.id.contentLayout);
        presetsRecyclerView = root.findViewById(R.id.presetsRecyclerView);
        presetsButton = root.findViewById(R.id.presetsButton);
        headerButton = root.findViewById(R.id.headerButton);
        equalizerName = root.findViewById(R.id.equalizerName);
        leftArrowButton = root.findViewById(R.id.leftArrowButton);
        rightArrowButton = root.findViewById(R.id.rightArrowButton);
        equalizerSwitch = root.findViewById(R.id.equalizerSwitch);
        equalizerView = root.findViewById(R.id.equalizerView);
        frequencyLabelsLayout = root.findViewById(R.id.frequencyLabelsLayout);
        gainLabelsLayout = root.findViewById(R.id.gainLabelsLayout);
        bassKnob = root.findViewById(R.id.bassKnob);
        virtualizerKnob = root.findViewById(R.id.virtualizerKnob);
        loudnessKnob = root.findViewById(R.id.loudnessKnob);
        musicCardView = root.findViewById(R.id.musicCardView);
        adLayout = root.findViewById(R.id.adLayout);
    }

    /**
     * Inflating with a null parent and attachToRoot false gives the root no layout params from its
     * XML attributes; the caller attaches it afterwards, for example through setContentView.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public DrawerLayout getRoot() {
        // Returns the same view the constructor received, typed as DrawerLayout so callers can
        // open or close the drawer without a cast.
        return drawerLayout;
    }
}
