/*
 * Runs the main equalizer screen. initViews builds the toolbar, drawer, preset list, equalizer
 * view and three knobs, registers two broadcast receivers and binds a playback service, whose
 * interface is held in equalizerService. Band levels go from the selected entry of
 * AppUtils.presets through refreshBands to both the equalizer view and the service. Dragged levels
 * come back through applyEqualizer by way of equalizerPreset and equalizerLevels. Now-playing text
 * is refreshed only while needsInfoRefresh and windowFocused are both true, and onDestroy undoes
 * the binding and both receiver registrations made during setup.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq

import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.RemoteException
import android.os.Vibrator
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view.RoundKnobButton

import java.io.File
import java.util.concurrent.TimeUnit

import p.d.q.data.LocalConfig
import common.sdk.widget.view.GiftSwitchView

import unnamed.ActionNames
import unnamed.ActivityMainBinding
import unnamed.AdFreeBaseActivity
import unnamed.AnalyticsHolder
import unnamed.AppSettings
import unnamed.AppState
import unnamed.AppUtils
import unnamed.AppUtils.Companion.getOrCreateScope
import unnamed.BackgroundTask
import unnamed.BandChangeListener
import unnamed.BuildFlags
import unnamed.ConsentState
import unnamed.CoroutineBlock
import unnamed.CoroutineBody
import unnamed.CoroutineLauncher
import unnamed.CoroutineSequence
import unnamed.DebugLog
import unnamed.DrawerToggle
import unnamed.PresetStore
import unnamed.PresetDbHelper
import unnamed.EventReceiver
import unnamed.GiftClickListener
import unnamed.IEqualizerService
import unnamed.KnobListener
import unnamed.KnobValueListener
import unnamed.LocalBands
import unnamed.MainActivityClickListener
import unnamed.MainEqualizerListener
import unnamed.MainLazyInitializer
import unnamed.MenuListener
import unnamed.NotificationPermissionUtil
import unnamed.PermissionDeniedCallback
import unnamed.PermissionLauncher
import unnamed.PermissionGrantedCallback
import unnamed.PresetsAdapter
import unnamed.ReceiverGroup
import unnamed.RecommendedAppsListener
import unnamed.PresetTapListener
import unnamed.ServiceBinderConnection
import unnamed.ServiceConnectionImpl
import unnamed.ServiceRegistry
import unnamed.SessionManager
import unnamed.SwitchListener
import unnamed.VirtualizerKnobListener
import unnamed.EqPreset

/**
 * The main screen of the equalizer.
 */
class MainActivity : AdFreeBaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    RecommendedAppsListener {

    /**
     * Assigned in initViews, registered as a drawer listener and synced there; reading it before
     * initViews runs throws.
     */
    lateinit var actionBarDrawerToggle: DrawerToggle

    /**
     * Taken from the gift menu item in onCreateOptionsMenu. It is null when that item or a
     * GiftSwitchView action view is missing, and then onPrepareOptionsMenu skips the gift setup.
     */
    var giftView: GiftSwitchView? = null

    @JvmField
    var presetStore: PresetStore? = null

    /**
     * Every use in this class checks for null first, so band and effect updates are skipped while
     * no service interface is set, and RemoteExceptions from its calls are logged.
     */
    @JvmField
    var equalizerService: IEqualizerService? = null

    /**
     * Cleared by updateNowPlayingInfo as soon as it proceeds, so one request gives at most one
     * refresh; it stays set while the window is unfocused.
     */
    var needsInfoRefresh = false

    /**
     * Mirrors the last value passed to onWindowFocusChanged.
     */
    var windowFocused = false

    /**
     * Token of the bound playback service, released in [onDestroy]
     */
    var serviceHandle: MainEqualizerListener? = null

    /**
     * Set in initViews just before soundStateReceiver is registered; onDestroy treats non-null as
     * the sign that this receiver must be unregistered.
     */
    var receiverHolder: ReceiverGroup? = null

    /**
     * Loaded from Prefs in initViews; the bass knob rotor gets it divided by 10 with integer
     * division, so 555 gives 55.
     */
    @JvmField
    var bassStrength = 0

    /**
     * Loaded from Prefs in initViews; the virtualizer knob rotor gets it divided by 10 in the same
     * way.
     */
    @JvmField
    var virtualizerStrength = 0

    /**
     * Obtained from the system vibrator service in initViews.
     */
    var vibrator: Vibrator? = null

    /**
     * Must be created in initViews before any permission result arrives, because
     * onRequestPermissionsResult forwards to its launcher.
     */
    lateinit var notificationPermissionUtil: NotificationPermissionUtil

    companion object Helpers {
        /**
         * Prefixes a plus sign only for positive values: 3 gives "+3", 0 gives "0" and -4 gives
         * "-4".
         */
        @JvmStatic
        fun formatGain(value: Int): String {
            return if (value > 0) "+$value" else "$value"
        }

        /**
         * Gives a knob the shared on and off background and rotor drawables, then its base value,
         * rotor position and on state, and sets the listener last of all.
         */
        @JvmStatic
        fun setupKnob(
            knob: RoundKnobButton,
            isOn: Boolean,
            baseValue: Int,
            rotorValue: Int,
            listener: KnobListener
        ) {
            with(knob) {
                setBackOnImage(R.drawable.super_sound_knob_bg_on)
                setBackOffImage(R.drawable.super_sound_knob_bg)
                setRotorOnImage(R.drawable.super_sound_knob_on)
                setRotorOffImage(R.drawable.super_sound_knob_off)
                setPercentageBase(baseValue)
                setRotorPercentage(rotorValue)
                setState(isOn)
                setListener(listener)
            }
        }
    }

    /**
     * Built on first access by MainLazyInitializer with selector 0; getPresetsAdapter casts the
     * value to PresetsAdapter.
     */
    val presetsAdapterLazy = lazy(MainLazyInitializer(this, 0))

    /**
     * Built on first access by MainLazyInitializer with selector 1 and cast to ItemTouchHelper
     * when it is attached to the preset list.
     */
    val itemTouchHelperLazy = lazy(MainLazyInitializer(this, 1))

    /**
     * refreshBands uses only the length of these arrays: ten bands when dynamicsEnabled is set,
     * five otherwise.
     */
    val tenBandFrequencies = intArrayOf(31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000)

    val fiveBandFrequencies = intArrayOf(60, 230, 910, 3600, 14000)

    /**
     * Seeded in initViews with the selected preset and observed through a MenuListener for the
     * activity's lifecycle.
     */
    @JvmField
    val currentPreset = MutableLiveData<Any?>()

    /** Gain labels shown under the equalizer bands */
    val bandValueViews = ArrayList<TextView>()

    /**
     * Handed to ServiceRegistry.bindToService in bindPlaybackService.
     */
    val serviceConnection = ServiceConnectionImpl(0, this)

    /**
     * Registered in bindPlaybackService and unregistered in onDestroy.
     */
    val actionReceiver = EventReceiver(this, 0)

    /**
     * Registered in initViews for three package-prefixed actions and unregistered in onDestroy
     * only if receiverHolder is set.
     */
    val soundStateReceiver = EventReceiver(this, 1)

    /**
     * Order matters where later steps read earlier ones: the strengths are loaded before the knobs
     * use them, loadEqualizerPresets runs before AppUtils.presets is read, and the equalizer view
     * is configured before refreshBands fills it.
     */
    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        // Only when the installer check passes is the icon directory under filesDir prepared and
        // the stored icon version loaded; otherwise AppState.iconDir keeps its earlier value.
        if (AppUtils.isInstalledBy(this, "com.android.vending")) {
            AppState.iconDir = "$filesDir/icon/"
            val dir = File(AppState.iconDir!!)
            if (!dir.exists()) {
                // mkdirs also creates missing parent folders; its result is not checked.
                dir.mkdirs()
            }
            AppState.iconVersion = LocalConfig.getIconVersion()
        }
        val app = application
        val appContext = app.applicationContext
        // The background task starts only for non-premium installs from that installer and only
        // when the application context is non-null.
        if ((appContext != null && AppUtils.isInstalledBy(appContext, "com.android.vending"))
            && !LocalConfig.isPremium()
        ) {
            try {
                // A new thread is started for the task, so it runs off the main thread; a failure
                // to start is logged and setup goes on.
                Thread(BackgroundTask(12, app, this)).start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        supportActionBar?.title = getString(R.string.app_name)
        BuildFlags.refresh(this, false, true)
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, MenuListener(this))
        binding.musicCardView.setMusicControllerClickListener(MainActivityClickListener(this, 2))

        // Read before the knobs are set up further down, which divide these values by 10.
        bassStrength = Prefs.getBassBoostValue()
        virtualizerStrength = Prefs.getVirtualizerValue()
        getSystemService(AUDIO_SERVICE) as AudioManager
        presetStore = PresetStore(3, false).also {
            it.openHelper = PresetDbHelper(this)
        }
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Set before the receiver is registered, so onDestroy still tries to unregister even if
        // the registration below fails, and that failure is logged.
        receiverHolder = ReceiverGroup(2)

        // Each action is the package name with a suffix appended directly, with no separator
        // between them.
        val filter = IntentFilter()
        filter.addAction("${packageName}fentatec.receive.action.child")
        filter.addAction("${packageName}fentatec.receive.sound.state.change.action")
        filter.addAction("${packageName}fentatec.receive.set.song.info.unknown")
        try {
            DebugLog.registerReceiver(this, soundStateReceiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Only a NullPointerException is caught here; any other exception from preset loading
            // ends initViews.
            AppUtils.loadEqualizerPresets(this)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        try {
            // Binding registers actionReceiver. If binding fails, the activity finishes, and
            // onDestroy unregisters that receiver.
            bindPlaybackService()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // Created before the navigation menu is adjusted; syncState runs after the listeners are
        // set.
        actionBarDrawerToggle = DrawerToggle(this, binding.drawerLayout, binding.toolbar)
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)

        // Premium hides both drawer items; the recommended-apps item also needs a non-empty gift
        // list.
        val hasAdFree = LocalConfig.isPremium()
        binding.navigationView.also {

            val removeAdsMenuItem = it.menu.findItem(R.id.removeAdsItem)
            removeAdsMenuItem.isVisible = !hasAdFree

            val recommendedItem = it.menu.findItem(R.id.recommendedAppsItem)
            recommendedItem.isVisible =
                !AppState.gifts.isNullOrEmpty() && !hasAdFree
        }
        binding.navigationView.setNavigationItemSelectedListener(MenuListener(this))
        actionBarDrawerToggle.syncState()

        // Reads the preset at AppUtils.selectedPreset after the presets have been loaded above.
        currentPreset.value = AppUtils.presets[AppUtils.selectedPreset]

        with(binding) {
            (itemTouchHelperLazy.value as ItemTouchHelper).attachToRecyclerView(presetsRecyclerView)
            presetsRecyclerView.adapter = getPresetsAdapter()
            presetsRecyclerView.addOnItemTouchListener(PresetTapListener(this@MainActivity, presetsRecyclerView))
            presetsButton.setOnClickListener(
                MainActivityClickListener(this@MainActivity, 3)
            )
            // Both arrows start hidden; applyEqualizer shows them only when dragged levels differ
            // from the preset's own.
            leftArrowButton.visibility = View.INVISIBLE
            rightArrowButton.visibility = View.INVISIBLE
            leftArrowButton.setOnClickListener(
                MainActivityClickListener(this@MainActivity, 4)
            )
            rightArrowButton.setOnClickListener(
                MainActivityClickListener(this@MainActivity, 5)
            )
        }

        val scope = getOrCreateScope()
        // Launches a CoroutineBody bound to this activity in the scope from getOrCreateScope,
        // before currentPreset gets its observer.
        CoroutineLauncher.launch(scope, null, CoroutineBlock(scope, CoroutineBody(this, null), null), 3)
        currentPreset.observe(this, MenuListener(this))

        binding.headerButton.setOnClickListener(
            MainActivityClickListener(this, 0)
        )
        binding.equalizerSwitch.setOnClickListener(
            MainActivityClickListener(this, 1)
        )
        // The switch has both a click listener and a checked-change listener, so a tap reaches
        // both.
        binding.equalizerSwitch
            .setOnCheckedChangeListener(SwitchListener(this, 1))

        with(binding) {
            // The equalizer view starts disabled, with grid lines off.
            equalizerView.isEnabled = false

            equalizerView.setDrawLines(false)

            // One dimension is used for both track and progress widths, so the two bars match.
            val seekbarSize = resources.getDimensionPixelSize(R.dimen._2dp)
            equalizerView.setSeekBarTrackWidth(seekbarSize)
            equalizerView.setSeekBarProgressWidth(seekbarSize)

            equalizerView.setSeekBarTrackColor(
                resources.getColor(R.color.ss_equalizer_seek_bar_track_color)
            )
            equalizerView.setSeekBarProgressColor(
                resources.getColor(R.color.ss_equalizer_seek_bar_progress_color)
            )
            equalizerView.setThumbDrawableNormal(R.drawable.ss_equalizer_view_thumb)
            equalizerView.setThumbDrawablePressed(R.drawable.ss_equalizer_view_thumb)
            equalizerView.setEqualizerListener(
                MainEqualizerListener(10, this@MainActivity)
            )
        }

        // Runs after the equalizer view is styled, so the first band count and the labels are
        // built on the configured view.
        refreshBands()

        setupKnob(
            knob = binding.bassKnob,
            isOn = Prefs.isBassBoostEnabled(),
            baseValue = 0,
            rotorValue = bassStrength / 10,
            listener = BandChangeListener(10, this)
        )

        setupKnob(
            knob = binding.virtualizerKnob,
            isOn = Prefs.isVirtualizerEnabled(),
            baseValue = 0,
            rotorValue = virtualizerStrength / 10,
            listener = VirtualizerKnobListener(11, this)
        )

        // Volume boost uses base 100 and the stored value divided by 100, so 1500 gives a rotor
        // value of 15.
        setupKnob(
            knob = binding.loudnessKnob,
            isOn = Prefs.isVolumeBoostEnabled(),
            baseValue = 100,
            rotorValue = Prefs.getVolumeBoostValue() / 100,
            listener = KnobValueListener(7, this)
        )

        notificationPermissionUtil = NotificationPermissionUtil(
            this,
            PermissionGrantedCallback(1),
            PermissionDeniedCallback(2)
        )
        // The request is made only when notifications are not granted, the user has not switched
        // them off by hand, and the device runs API 33 or later, where POST_NOTIFICATIONS is a
        // runtime permission.
        if (!notificationPermissionUtil.isGranted() &&
            !Prefs.getHasSwitchedOffNotificationPermissionManually()
        ) {
            if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.TIRAMISU
            ) {
                (notificationPermissionUtil.permissionLauncher as PermissionLauncher)
                    .launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)

        val showAds = !LocalConfig.isPremium()
        // Safe calls leave the menu unchanged when an item id is missing from the inflated menu.
        menu.findItem(R.id.removeAdsItem)?.isVisible = showAds

        // More settings is offered only on API 33 and later.
        menu.findItem(R.id.moreSettingsItem)?.isVisible =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        // as? gives null instead of throwing when the action view has another type.
        giftView = menu.findItem(R.id.ml_menu_gift)?.actionView as? GiftSwitchView

        return true
    }

    override fun onDestroy() {
        // Saves the icon version kept in AppState, then drops the gift list and session data, so
        // SessionManager no longer holds a listener.
        LocalConfig.setIconVersion(AppState.iconVersion)
        AppState.gifts = null
        SessionManager.session.clear()
        SessionManager.listener = null
        // Unbind service
        val token = serviceHandle
        // The connection is removed from the shared registry before unbinding, so it cannot be
        // unbound twice. An unbind failure is logged.
        if (token != null) {
            // The handle's target, cast to ContextWrapper, is both the registry key and the
            // context that unbinds.
            val wrappedContext = token.target as ContextWrapper
            val connection = ServiceRegistry.connections.remove(wrappedContext) as ServiceBinderConnection?
            if (connection != null) {
                try {
                    wrappedContext.unbindService(connection)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ServiceRegistry.connections.isEmpty()
            }
        }
        // actionReceiver is registered before the bind, so it is unregistered with or without a
        // handle; a failed registration makes this throw, and that is logged.
        try {
            unregisterReceiver(actionReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (receiverHolder != null) {
            try {
                unregisterReceiver(soundStateReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The superclass teardown runs last, after all cleanup here.
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val analytics = AnalyticsHolder.INSTANCE
        when (item.itemId) {
            // Logs two analytics events, then launches a CoroutineSequence in the activity scope.
            R.id.removeAdsItem -> {
                analytics.forContext(this).logEvent("Purchase", "start")
                analytics.forContext(this).logEvent("MainActivity", "remove_ads_1")

                CoroutineLauncher.launch(
                    getOrCreateScope(),
                    null,
                    CoroutineSequence(this, null),
                    3
                )
                return true
            }

            R.id.toggleEqBandsItem -> {
                // The new checked state is the opposite of the current one and is also sent as the
                // broadcast extra.
                val extraValue = !item.isChecked
                item.isChecked = extraValue
                val index = AppUtils.selectedPreset
                // A selectedPreset of -1 skips the band switch, but the broadcast is still sent.
                if (index != -1) {
                    LocalBands.switchBands(index)
                }
                // The action name is the registry's current prefix joined with
                // ".settings_changed_ten".
                val changedEvent = ActionNames.concat(
                    ActionNames.registry.current().prefix,
                    ".settings_changed_ten"
                )
                sendBroadcast(
                    Intent(changedEvent)
                        .apply {
                            putExtra("bundle_is_changed_ten_band", extraValue)
                        }
                )

                return true
            }

            R.id.toggleVibrationItem -> {
                val flag = !item.isChecked
                item.isChecked = flag
                // Prefs and AppUtils.vibrationEnabled are updated together so they stay in
                // agreement.
                Prefs.setVibrationOn(flag)
                AppUtils.vibrationEnabled = flag
                return true
            }

            R.id.moreSettingsItem -> {

                analytics.forContext(this).logEvent("MainActivity", "settings_1")

                val intent = Intent(this, MoreSettingsActivity::class.java)
                startActivity(intent)
                return true
            }

        }

        // Items not handled above fall through to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val giftItem = menu?.findItem(R.id.ml_menu_gift)
        run {
            // The gift item is shown only for installs from that installer that are not premium
            // and have a non-empty gift list; otherwise it is hidden.
            if (AppUtils.isInstalledBy(this, "com.android.vending")
                && !AppState.gifts.isNullOrEmpty()
                && !LocalConfig.isPremium()
            ) {
                if (giftItem != null) {
                    giftItem.isVisible = true
                }
                val gift = giftView
                if (LocalConfig.isPremium()) {
                    giftItem?.setVisible(false)
                } else if (!isFinishing && giftItem != null && gift != null) {
                    // The gift animation is still running: only reattach the view
                    if (gift.executor != null) {
                        val future = gift.future
                        // When a live, uncancelled future and a running executor exist, only the
                        // view is reattached, so no second periodic task is scheduled on each menu
                        // refresh.
                        if (future != null && !future.isCancelled && !gift.executor!!.isShutdown) {
                            giftItem.actionView = gift
                            return@run
                        }
                    }
                    // Otherwise the gift list is set again and the tick task is scheduled at a
                    // fixed rate, starting at once and repeating every gift.period milliseconds.
                    gift.setGift(AppState.gifts)
                    giftItem.actionView = gift
                    try {
                        if (!gift.executor!!.isShutdown) {
                            gift.future =
                                gift.executor!!.scheduleAtFixedRate(
                                    gift.tickTask, 0L,
                                    gift.period, TimeUnit.MILLISECONDS
                                )
                        }
                    } catch (e: Exception) {
                        // Any exception from scheduling is logged, and the click listener is still
                        // attached afterward.
                        e.printStackTrace()
                    }
                    giftItem.actionView?.setOnClickListener(
                        GiftClickListener(gift, this)
                    )
                }
            } else if (giftItem != null) {
                giftItem.isVisible = false
            }
        }

        // Visibility comes from BuildFlags; the checked state comes from the stored ten-band
        // preference.
        menu?.findItem(R.id.toggleEqBandsItem)
            ?.isVisible = BuildFlags.tenBandToggleVisible

        menu?.findItem(R.id.toggleEqBandsItem)
            ?.isChecked = Prefs.is10BandsEqualizer()

        menu?.findItem(R.id.toggleVibrationItem)
            ?.isChecked = Prefs.isVibrationOn()

        // The vibration flag is reloaded from Prefs each time the menu is prepared.
        AppUtils.vibrationEnabled = Prefs.isVibrationOn()

        return true
    }

    fun updateNowPlayingInfo() {
        // Both a pending request and window focus are needed; otherwise the request stays pending
        // for a later call.
        if (!needsInfoRefresh || !windowFocused) {
            return
        }

        needsInfoRefresh = false

        val card = binding.musicCardView
        val service = equalizerService
        // Title and artist fall back to "unknown" when no service is set or the remote call fails.
        val title: String? = if (service != null) {
            try {
                service.getTrackTitle()
            } catch (e: RemoteException) {
                e.printStackTrace()
                "unknown"
            }
        } else {
            "unknown"
        }
        val service1 = equalizerService
        val artist: String? = if (service1 != null) {
            try {
                service1.getTrackArtist()
            } catch (e: RemoteException) {
                e.printStackTrace()
                "unknown"
            }
        } else {
            "unknown"
        }
        val audioManager = card.audioManager
        // Labels change only while music is active, and only for values that are neither null nor
        // "unknown", so the card keeps its earlier text otherwise.
        if (audioManager != null && audioManager.isMusicActive) {
            val views = card.musicCardBinding
            val titleText = views.tvSongName
            val artistText = views.tvArtist
            if (title != null && "unknown" != title) {
                titleText.text = title
            }
            if (artist != null && "unknown" != artist) {
                artistText.text = artist
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the grant results to the launcher created in initViews.
        notificationPermissionUtil.permissionLauncher.onResult(grantResults)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Follows the focus, so a refresh waits while the window is in the background.
        windowFocused = hasFocus

        // Calling it here lets a refresh asked for while unfocused run once focus comes back.
        updateNowPlayingInfo()
    }

    /**
     * Refresh the currently shown equalizer band levels
     */
    fun refreshBands() {
        val bands = if (AppSettings.get().dynamicsEnabled) {
            tenBandFrequencies
        } else {
            fiveBandFrequencies
        }
        val length = bands.size

        // A rebuild is needed only when the view's band count differs from the target, for example
        // when going from five bands to ten; labels are recreated only then.
        val needsRebuild = binding.equalizerView.getAllProgress().size != length
        if (needsRebuild) {
            binding.equalizerView.setBandCount(length)
        }

        val bandLevels = IntArray(length)

        // The loop runs over the preset's levels, copying each one and pushing it by band index to
        // the service when one is set; bands past the preset's length stay 0.
        val progresses = (AppUtils.presets[AppUtils.selectedPreset] as EqPreset).levels
        for (i in progresses.indices) {
            bandLevels[i] = progresses[i]
            val level = progresses[i]
            equalizerService?.let {
                try {
                    it.setEqualizerBandLevel(i, level)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        // copyOf(length) hands the view a fresh array of the band count.
        binding.equalizerView.setProgress(bandLevels.copyOf(length))

        if (needsRebuild) {
            binding.equalizerView.invalidate()
        }

        // Ten bands use 11sp labels and five bands use 12sp, so the wider row fits.
        val textSize = if (AppSettings.get().dynamicsEnabled) 11f else 12f
        if (needsRebuild) {
            with(binding) {
                frequencyLabelsLayout.removeAllViews()
                for (i in bands.indices) {
                    val tv = TextView(frequencyLabelsLayout.context)
                    // Frequency label text comes, by index, from LocalBands' ten-band list when
                    // dynamics are on, and otherwise from its five-band list.
                    tv.text = if (AppSettings.get().dynamicsEnabled) {
                        LocalBands.tenBandLabels[i]
                    } else if (i < 5) {
                        LocalBands.fiveBandLabels[i]
                    } else {
                        LocalBands.tenBandLabels[i]
                    }
                    tv.apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                        setTextColor(resources.getColor(R.color.secondaryTextColor))
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                    }

                    frequencyLabelsLayout.addView(tv)
                }
            }

        }

        if (needsRebuild) {
            with(binding) {
                gainLabelsLayout.removeAllViews()
                // bandValueViews is refilled in band order, so index i matches band i in
                // applyEqualizer and in the update branch below.
                bandValueViews.clear()
                for (i in 0 until length) {
                    val gain = bandLevels[i]
                    val tv = TextView(gainLabelsLayout.context)
                    tv.text = formatGain(gain)
                    tv.apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                        setTextColor(resources.getColor(R.color.primaryTextColor))
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                    }

                    bandValueViews.add(tv)
                    gainLabelsLayout.addView(tv)
                }
            }
        } else {
            // Without a rebuild the existing gain labels are reused and only their text changes.
            bandValueViews.forEachIndexed { i, tv ->
                tv.text = formatGain(bandLevels[i])
            }
        }
    }

    /**
     * Remembers that the equalizer switch was turned on, then checks the prompt flags
     */
    fun saveSwitchState() {
        with (binding.equalizerSwitch) {
            // Only turning the switch on is remembered; turning it off leaves the flag as it was.
            if (isChecked) {
                Prefs.setDidChoosePreset(true)
            }
        }
        showRatingPromptIfDue()
    }

    fun showRatingPromptIfDue() {
        // The prompt needs all three stored flags and music playing at that moment; clearing the
        // not-shown flag afterward means it fires at most once.
        if (Prefs.getWasAhaRatingNotShown() &&
            Prefs.getDidChoosePreset() &&
            Prefs.getWasMusicControlled()
        ) {
            val audioManager = binding.musicCardView.audioManager
            if (audioManager?.isMusicActive == true) {
                BuildFlags.refresh(this, true, false)
                Prefs.setWasAhaRatingNotShown(false)
            }
        }
    }

    fun bindPlaybackService() {
        try {
            // Receivers are registered before the bind, so onDestroy always has actionReceiver to
            // unregister.
            val intentFilter = IntentFilter().apply {
                addAction("eq_switch_action9")
                // Exit and ten-band actions use the registry's current prefix, while the
                // sound-state action uses the package-name prefix.
                addAction(ActionNames.concat(ActionNames.registry.current().prefix, ".exit_action"))
                addAction("${packageName}fentatec.receive.sound.state.change.action")
                addAction(
                    ActionNames.concat(
                        ActionNames.registry.current().prefix,
                        ".changed_ten"
                    )
                )
            }
            try {
                DebugLog.registerReceiver(this, actionReceiver, intentFilter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Bind service
            serviceHandle = ServiceRegistry.bindToService(this, serviceConnection)
            // A null handle means the bind failed: the user is asked to reopen, and the activity
            // finishes.
            if (serviceHandle == null) {
                Toast.makeText(this, R.string.load_error_please_reopen, Toast.LENGTH_SHORT).show()
                finish()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        val card = binding.musicCardView
        if (card != null) {
            val playPause = card.musicCardBinding.ivPlayAndPause
            if (playPause != null) {
                val audioManager = card.audioManager
                // Play shows only when an audio manager reports no active music; otherwise pause
                // shows, including when the audio manager is null.
                if (audioManager != null && !audioManager.isMusicActive) {
                    playPause.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                    return
                }
                playPause.setImageResource(R.drawable.ic_baseline_pause_24)
            }
        }

    }

    override fun onAdsReady() {
        val consent = BandChangeListener.consentProvider.forContext(this).consentInfo as ConsentState
        // The privacy item is shown only when the consent status equals 3.
        binding.navigationView.menu.findItem(R.id.privacySettingsItem).isVisible =
            consent.getConsentStatus() == 3
    }

    override fun onAdFreeUser() {
        val flag = !LocalConfig.isPremium()

        // Premium hides both drawer items at once; invalidateOptionsMenu then re-runs
        // onPrepareOptionsMenu so the gift item updates too.
        binding.navigationView.menu.findItem(R.id.removeAdsItem).isVisible = flag
        binding.navigationView.menu.findItem(R.id.recommendedAppsItem).isVisible = flag

        invalidateOptionsMenu()
    }

    override fun onRecommendedAppsChanged(arrayList: ArrayList<*>) {
        // Stores the new list, rebuilds the options menu, then shows recommended apps only for a
        // non-empty list and non-premium users.
        AppState.updateGifts(arrayList)

        invalidateOptionsMenu()

        binding.navigationView.menu.findItem(R.id.recommendedAppsItem)
            .isVisible = !AppState.gifts.isNullOrEmpty()
                    && !LocalConfig.isPremium()
    }

    /**
     * The parameters shadow the fields of the same name, so bassStrength and virtualizerStrength
     * on the activity are not changed here.
     */
    fun updateEffectLevels(bassStrength: Int, virtualizerStrength: Int) {
        equalizerService?.let { service ->
            try {
                // Updates are skipped when no service is bound. Any failure is logged and
                // otherwise ignored.
                service.updateEffectLevels(bassStrength, virtualizerStrength)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The first call builds the adapter through presetsAdapterLazy.
     */
    fun getPresetsAdapter(): PresetsAdapter = presetsAdapterLazy.value as PresetsAdapter

    /** The preset whose bands are being dragged, and their levels (MainEqualizerListener sets both). */
    @JvmField
    var equalizerPreset: EqPreset? = null

    /**
     * Read together with equalizerPreset; both are cleared by applyEqualizer.
     */
    @JvmField
    var equalizerLevels: IntArray? = null

    /**
     * Keeps the levels dragged from [preset] (on release): the service and the gain labels get
     * them, and the arrows (revert, save as new) show while they differ from the preset's own.
     */
    fun applyEqualizer(preset: EqPreset?, levels: IntArray?) {
        // Returns without any change when either value is missing, for example on a tap that had
        // no drag.
        if (preset == null || levels == null) {
            return
        }
        for (i in levels.indices) {
            // Assumes there are at least as many gain labels as levels, as built by refreshBands
            // for the current band count.
            bandValueViews[i].text = formatGain(levels[i])
            try {
                equalizerService?.setEqualizerBandLevel(i, levels[i])
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        // contentEquals compares element by element: levels [0, 3] against preset [0, 3] hide the
        // arrows, while [0, 4] shows them.
        val visibility = if (levels.contentEquals(preset.levels)) View.INVISIBLE else View.VISIBLE
        binding.leftArrowButton.visibility = visibility
        binding.rightArrowButton.visibility = visibility
        // Taken: a later tap without a drag applies nothing.
        equalizerPreset = null
        equalizerLevels = null
    }
}
