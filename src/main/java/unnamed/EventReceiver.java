/*
 * One BroadcastReceiver class serves two registrations by MainActivity, chosen by kind. Kind 0
 * keeps the screen in step with the service: its switch state, exit, a track change and the band
 * mode. Kind 1 feeds the music card. Each branch compares the intent's action with a name built
 * from the package name or from ActionNames' current prefix. Kind 0 ignores actions that match
 * none of its branches.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view.MusicCardView;

/**
 * MainActivity's receivers: kind 0 the service's actions, kind 1 the music card's song info.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final MainActivity activity;
    public final int kind;

    public EventReceiver(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Built on each call from the receiving context's package name, with the suffix appended
        // directly and no separator in between.
        String receivePrefix = context.getPackageName() + "fentatec.receive.";
        switch (kind) {
            case 0:
                if ("eq_switch_action9".equals(action)) {
                    // The service switched the equalizer: the screen's switch follows it.
                    if (activity.equalizerService != null) {
                        try {
                            // Reads the state back from the service rather than from the intent.
                            // If the service call fails, the error is printed and the switch keeps
                            // its old state.
                            activity.getBinding().equalizerSwitch.setChecked(activity.equalizerService.isEnabled());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (ActionNames.concat(ActionNames.registry.current().prefix, ".exit_action").equals(action)) {
                    activity.finish();
                } else if ((receivePrefix + "sound.state.change.action").equals(action)) {
                    // The service now holds the new track; the screen reads it on its next focus.
                    activity.setNeedsInfoRefresh(true);
                } else if (ActionNames.concat(ActionNames.registry.current().prefix, ".changed_ten").equals(action)) {
                    activity.refreshBands();
                }
                return;
            case 1:
                // Any action other than the state change falls to setSongInfo, so every other
                // action this registration hears is treated as song info.
                MusicCardView card = activity.getBinding().musicCardView;
                if ((receivePrefix + "sound.state.change.action").equals(action)) {
                    // A missing isStatePlayer extra counts as false.
                    card.setStateChange(intent.getBooleanExtra("isStatePlayer", false));
                } else {
                    // "action.child" and "set.song.info.unknown" carry the card's song info.
                    card.setSongInfo(intent);
                }
                return;
        }
    }
}
