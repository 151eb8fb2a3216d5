package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service.MainService;

import unnamed.AppUtils;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Starts the app as Android does under Robolectric: the manifest's Application is already created,
 * MainService is created when MainActivity binds it, and the launcher activity runs through
 * onCreate, onStart and onResume. Each call is a start of a new process.
 */
public final class Boot {
    /**
     * Replaced on each start, so tests can reach and destroy the service of the latest start.
     */
    public static ServiceController<MainService> service;

    private Boot() {
    }

    public static ActivityController<MainActivity> main() {
        Application app = RuntimeEnvironment.getApplication();
        // A new process starts with no presets loaded; the prefs and the database stay.
        AppUtils.presets = new ArrayList<>();
        AppUtils.selectedPreset = 0;
        Intent intent = new Intent(app, MainService.class);
        // The service is only created, not started; MainActivity reaches it by binding.
        service = Robolectric.buildService(MainService.class, intent).create();
        // Robolectric does not create bound services on its own. This hands the service's binder
        // to any bindService call for MainService.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MainService.class), service.get().onBind(intent));
        // setup() runs create, start, postCreate and resume; visible() attaches the window so that
        // views get laid out.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        // Work posted during start has run before the caller sees the activity.
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
