/*
 * Tracks the front activity for App: each start or resume stores the activity in
 * App.currentActivity, and the destruction of that same activity clears it, so the field holds the
 * latest started or resumed activity that is still alive.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.App;

/**
 * Keeps App.currentActivity on the activity in front, for the app-open ads.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final App app;

    public ActivityLifecycleTracker(App app) {
        this.app = app;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Setting it on start as well as on resume fills the field before the activity reaches the
        // front.
        app.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        app.currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The field is cleared only when the destroyed activity is the stored one: if B starts
        // before A is destroyed, A's destruction leaves B in place.
        if (app.currentActivity == activity) {
            app.currentActivity = null;
        }
    }
}
