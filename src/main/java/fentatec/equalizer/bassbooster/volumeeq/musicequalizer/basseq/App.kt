/*
 * Application subclass that sets up process-wide state at startup. Android calls attachBaseContext
 * first, which installs extra dex files unless the VM supports multidex natively. onCreate then
 * runs initServices, which publishes the instance and application context, runs Bootstrap, and
 * adds activity tracking only when the remote ad config is enabled. After that it adds a logging
 * tree and creates the notification channel on Oreo if none exists. Only in the process named
 * after the package does it initialize the settings and the dynamics flag.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import android.util.Log
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service.MainService
import p.d.q.data.RemoteConfig
import unnamed.ActivityLifecycleTracker
import unnamed.AppContextHolder
import unnamed.AppLifecycle
import unnamed.AppSettings
import unnamed.Bootstrap
import unnamed.BuildFlags
import unnamed.ErrorReporter
import unnamed.LogTree
import unnamed.MultiDexInstaller
import unnamed.NotificationChannelFactory
import unnamed.SettingsHolder
import unnamed.Tracker
import java.io.File

class App : Application() {

    companion object {
        @JvmStatic
        lateinit var instance: App

        @JvmField
        var tracker: Tracker? = null

        @JvmField
        var started = false
    }

    @JvmField
    var currentActivity: Activity? = null

    fun initServices() {
        instance = this
        // The framework's onCreate is invoked here, and onCreate reaches it through this method
        // before doing anything else.
        super.onCreate()
        val appCtx: Context = getApplicationContext()
        AppContextHolder.context = appCtx.applicationContext

        Bootstrap.setup(this)

        // The tracker and lifecycle tracking exist only when ads are enabled; otherwise tracker
        // stays null.
        if (RemoteConfig.INSTANCE.getAdConfig().isEnabled()) {
            tracker = Tracker()
            val activityLifecycleTracker = ActivityLifecycleTracker(this)
            registerActivityLifecycleCallbacks(activityLifecycleTracker)
            // The same tracker listens to both framework activity callbacks and AppLifecycle
            // callbacks.
            AppLifecycle.instance.callbacks.register(activityLifecycleTracker)
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        Log.i("MultiDex", "Installing application")
        if (MultiDexInstaller.vmSupportsMultidex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            val applicationInfo: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e
                )
                null
            }
            // A null ApplicationInfo means a test context, so startup goes on without installing
            // anything.
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            MultiDexInstaller.install(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            // Any install failure is rethrown, so the app fails to start instead of running
            // without its extra dex files.
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    override fun onCreate() {
        initServices()
        // Plant the logging tree
        val tree = LogTree(0)
        // Adding the root tree to itself is rejected.
        if (tree === ErrorReporter.root) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = ErrorReporter.trees
        synchronized(trees) {
            trees.add(tree)
            // The array snapshot is rebuilt under the same lock, so readers of treeArray see
            // contents that match trees.
            ErrorReporter.treeArray = trees.toTypedArray()
        }
        // Create the NotificationChannel
        if (BuildFlags.isOreo && NotificationChannelFactory.getChannel(getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?) == null) {
            MainService.createNotificationChannel(this)
        }
        // Starts empty, so if no running process matches the pid, the package-name check fails and
        // the settings block is skipped.
        var processName: String? = ""
        // Find the name of the current process
        val pid = android.os.Process.myPid()
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        for (processInfo in manager!!.runningAppProcesses ?: emptyList()) {
            if (processInfo.pid == pid) {
                processName = processInfo.processName
                break
            }
        }
        if (TextUtils.equals(processName, packageName)) {
            // Initializes the settings singleton
            SettingsHolder.instance
            val isSetPlus = Prefs.is10BandsEqualizer()
            // if is 10 bands mode and is pro version, enable plus mode
            AppSettings.get().dynamicsEnabled = BuildFlags.isPro && isSetPlus
        }
    }
}
