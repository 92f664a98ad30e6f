/*
 * Hosts the navigation graph and connects it to view-model state, local broadcasts, the detector
 * service, the volume keys and runtime permission results. onCreate wires NavigationStateObserver
 * and ServiceEventHandler instances to navState, headerState, settingsState and serviceEvents, and
 * these call back into the public navigate and header methods. Those methods act only once
 * navController has been taken from the main_container NavHostFragment, and they do nothing after
 * onDestroy clears it. Every navigate helper raises interstitialCount, even when no navigation
 * takes place.
 */
package find.my.phone.by.clapping.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdCountDownTimer
import app.ads.BillingActivityBase
import app.ads.NavigationStateObserver
import app.ads.ServiceActionStarter
import app.ads.ServiceEventHandler
import app.ads.ViewClickListener
import app.event.HeaderEvent
import app.event.NavigationEvent
import app.sound.ScreenNameResolver
import find.my.phone.by.clapping.R
import find.my.phone.by.clapping.view.GameFragment
import find.my.phone.by.clapping.view.service.ServiceDetector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import support.CAMERA_REQUEST_CODE
import ui.CounterViewModel

@Suppress("DEPRECATION", "deprecation", "unused")
class MainActivity : BillingActivityBase(), ServiceActionStarter {

    /**
     * Created through the base class's viewModelFactory. onKeyDown writes +1 or -1 to its count on
     * each volume key press.
     */
    private val counterViewModel: CounterViewModel by viewModels { viewModelFactory }
    /**
     * The last tab destination set by navigateAndRemember or navigateToGame. While it is null, the
     * game fragment is used as the pop target.
     */
    private var selectedFragmentId: Int? = null
    @JvmField
    var navController: NavController? = null
    /** Screen name of the navigation an interstitial is shown before (read by the ad callbacks). */
    @JvmField
    var nextFragment: String? = null
    /** True while an interstitial is on screen, so a second one is not started. */
    @JvmField
    var interstitialShowing = false
    lateinit var screenNameMapping: ScreenNameResolver
    /**
     * Registered in onCreate for five actions. Only the low and rating actions open dialogs, and
     * each dialog opens only if it is not already showing. The close, flashlight and vibration
     * actions, and anything else, fall through to refreshState.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "find.my.phone.by.clapping.low" -> navigateIfNotCurrent(R.id.dialogInfoVolumeFragment)
                "find.my.phone.by.clapping.rating" -> navigateIfNotCurrent(R.id.dialogRatingFragment)
                else -> uiViewModel.refreshState()
            }
        }
    }

    /** Hides the header, the bottom bar and the banner (full-screen screens). */
    fun clearHeader() = hideBottomNavigation()

    /** Navigation after the splash interstitial (shown, dismissed, failed or skipped). */
    fun navigateFromSplash(navState: NavigationEvent) {
        // Clearing the flag before sending lets the navigation that follows start a new
        // interstitial.
        interstitialShowing = false
        eventViewModel.sendNavState(navState)
    }

    /** Navigation after an interstitial (shown, dismissed, failed or skipped). */
    fun navigateAfterInterstitial(navState: NavigationEvent) {
        interstitialShowing = false
        eventViewModel.sendNavState(navState)
    }

    fun hideBottomNavigation() {
        binding?.navigation?.visibility = View.GONE
        binding?.toolbar?.visibility = View.GONE
        adManager.hideBanner()
    }

    fun showBottomNavigation() {
        binding?.navigation?.visibility = View.VISIBLE
        binding?.toolbar?.visibility = View.VISIBLE
        adManager.showBanner()
    }

    /**
     * Pops up to and including the remembered tab, so tab switches replace each other instead of
     * stacking, and then remembers the new id. For example, with settings remembered, switching to
     * the store pops settings, pushes the store and remembers the store. With earnCoins set, the
     * reward screen is pushed on top.
     */
    fun navigateAndRemember(fragmentId: Int, earnCoins: Boolean) {
        interstitialCount++
        navController?.popBackStack(selectedFragmentId ?: R.id.gameFragment, true)
        navController?.navigate(fragmentId, null, null)
        selectedFragmentId = fragmentId
        if (earnCoins) {
            navigateIfNotCurrent(R.id.saleRewardFragment)
        }
    }

    // Either navigates straight away or hands the navigation over together with the screen name
    fun sendScreenEvent(screenName: String, screenId: Int) {
        // Nothing happens when the screen is already current. When adCancelBuy is true, the
        // navState observer gets a direct navigation event. Otherwise the same event is wrapped in
        // ShowInterstitialAdEvent with the screen name, so an interstitial can be shown first.
        if (navController?.currentDestination?.id != screenId) {
            eventViewModel.navState.value =
                if (eventViewModel.adCancelBuy) NavigationEvent.NavigateActivityToScreenEvent(screenId)
                else NavigationEvent.ShowInterstitialAdEvent(screenName, NavigationEvent.NavigateActivityToScreenEvent(screenId))
        }
    }

    fun navigateIfNotCurrent(fragmentId: Int) {
        interstitialCount++
        val currentDest = navController?.currentDestination
        // A null destination still attempts navigation. If navController itself is null, the safe
        // calls make this a no-op, but the counter has already been raised.
        if (currentDest == null || currentDest.id != fragmentId) {
            navController?.navigate(fragmentId, null, null)
        }
    }

    fun navigateToItem(item: NavDirections, earnCoins: Boolean) {
        interstitialCount++
        navController?.let { nav ->
            val current = nav.currentDestination
            // Navigates only when the current destination defines the action. Otherwise nothing
            // happens apart from the counter increment, and the reward screen is not opened
            // either.
            if (current?.getAction(item.actionId) != null) {
                navController?.navigate(item.actionId, item.arguments, null)
                if (earnCoins) {
                    navigateIfNotCurrent(R.id.saleRewardFragment)
                }
            }
        }
    }

    fun navigateToGame(item: NavDirections, earnCoins: Boolean) {
        interstitialCount++
        navController?.let { nav ->
            val current = nav.currentDestination
            if (current != null) {
                // The cast requires ActionOnlyNavDirections. Any other NavDirections type throws
                // ClassCastException here.
                val game = item as ActionOnlyNavDirections
                if (current.getAction(game.actionId) != null) {
                    navController?.navigate(game.actionId, game.arguments, null)
                    // Recording the game fragment makes it the pop target of the next
                    // navigateAndRemember call.
                    selectedFragmentId = R.id.gameFragment
                    // The main screen brings the header and the bottom bar (game tab checked) back.
                    eventViewModel.headerState.value = HeaderEvent.ResetHeaderEvent
                    if (earnCoins) {
                        navigateIfNotCurrent(R.id.saleRewardFragment)
                    }
                }
            }
        }
    }

    override fun startServiceAction(action: String) {
        val intent = Intent(this, ServiceDetector::class.java).setAction(action)
        // From Android O on, a service started while the app may be in the background must go
        // through startForegroundService. Older versions use a plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ContextCompat.startForegroundService(this, intent)
        else startService(intent)
    }

    override fun onStart() {
        // The view model is told before the superclass runs, and onStop follows the same order.
        uiViewModel.onStart()
        super.onStart()
    }

    override fun onStop() {
        uiViewModel.onStop()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding?.root)

        // lifecycleScope runs on Dispatchers.Main.immediate, and this block never suspends. It
        // therefore completes inside onCreate, before performCheckServiceStart is called.
        this.lifecycleScope.launch {
            // While this activity is in front, the hardware volume keys change the music stream,
            // which is the stream the sound pool plays on.
            volumeControlStream = AudioManager.STREAM_MUSIC
            sound.initSoundPool()
            eventViewModel.navState.observe(this@MainActivity, NavigationStateObserver(this@MainActivity, 0))
            eventViewModel.headerState.observe(this@MainActivity, NavigationStateObserver(this@MainActivity, 1))
            uiViewModel.settingsState.observe(this@MainActivity, NavigationStateObserver(this@MainActivity, 2))
            // flowWithLifecycle collects only while the lifecycle is at least STARTED, so service
            // events received while stopped are not handled here.
            uiViewModel.serviceEvents.flowWithLifecycle(lifecycle)
                .onEach(ServiceEventHandler(this@MainActivity))
                .launchIn(lifecycleScope)

            val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
            navController = navHostFragment.navController

            binding?.navigation?.setOnItemSelectedListener(NavigationStateObserver(this@MainActivity, 3))

            // Only broadcasts sent through LocalBroadcastManager inside the app process reach the
            // receiver.
            LocalBroadcastManager.getInstance(this@MainActivity).registerReceiver(
                actionReceiver,
                IntentFilter().apply {
                    addAction("find.my.phone.by.clapping.rating")
                    addAction("find.my.phone.by.clapping.low")
                    addAction("find.my.phone.by.clapping.close")
                    addAction("find.my.phone.by.clapping.flashlight")
                    addAction("find.my.phone.by.clapping.vibration")
                },
            )
            binding?.badge?.setOnClickListener(ViewClickListener(this@MainActivity, 2))
        }
        uiViewModel.performCheckServiceStart()
    }

    override fun onDestroy() {
        // Run at once: lifecycleScope is already cancelled here, so a launched block would not run.
        run {
            // This pairs with the registration in onCreate. Clearing navController turns every
            // later navigate helper into a no-op.
            LocalBroadcastManager.getInstance(this@MainActivity).unregisterReceiver(actionReceiver)
            selectedFragmentId = null
            navController = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Each press writes 1 or -1. The key is not consumed, so the superclass still adjusts
            // the volume.
            KeyEvent.KEYCODE_VOLUME_UP -> counterViewModel.count.value = 1
            KeyEvent.KEYCODE_VOLUME_DOWN -> counterViewModel.count.value = -1
        }
        return super.onKeyDown(keyCode, event)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(code: Int, permissions: Array<out String>, result: IntArray) {
        super.onRequestPermissionsResult(code, permissions, result)

        // An empty result, such as a cancelled request, is ignored. Only the first permission's
        // result is checked.
        if (result.isNotEmpty()) when (code) {
            GameFragment.MICROPHONE_REQUEST_CODE -> {
                if (result[0] != PackageManager.PERMISSION_GRANTED) {
                    // On denial the accept flag is raised. On a grant, the shown flag is set, the
                    // acceptance is reported and an event is logged.
                    uiViewModel.setAcceptMicrophone(true)
                } else {
                    uiViewModel.setMicrophoneShown(true)
                    uiViewModel.onMicrophoneAccepted()
                    analytics.logMicAccessEvent()
                    // The countdown timer starts only when adManager reports that no ad is
                    // currently shown.
                    if (!adManager.isAdsShown()) AdCountDownTimer(this).start()
                }
            }
            430 -> if (result[0] != PackageManager.PERMISSION_GRANTED) {
                uiViewModel.setAcceptStorage(true)
            } else analytics.logStorageAccessEvent()
            // Camera results mirror the microphone branch, but without any timer.
            CAMERA_REQUEST_CODE -> if (result[0] != PackageManager.PERMISSION_GRANTED) {
                uiViewModel.setAcceptCamera(true)
            } else {
                uiViewModel.setCameraShown(true)
                analytics.logCameraAccessEvent()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        analytics.logBackButton()
        // Nothing happens while navController is null, although the back press is still logged.
        navController?.let { controller ->
            val currentDest = controller.currentDestination
            // Top-level screens use the default back handling
            if (currentDest?.id in setOf(
                    R.id.infoPSMFragment,
                    R.id.tutorialMainFragment,
                    R.id.settingsFragment,
                    R.id.gameFragment,
                    R.id.storeFragment,
                    R.id.saleVipFragmentFirst,
                    R.id.fragmentSplash,
                    R.id.privacyPolicyFragment
                )) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                // On any other screen, the previous back-stack entry is mapped to a screen name
                // and passed to navigateToScreen. The name is null when there is no previous
                // entry. Returning to "Game" also logs the home button.
                eventViewModel.navigateToScreen(controller.previousBackStackEntry
                    ?.let {
                        screenNameMapping.getScreenName(it)
                            .apply {
                                if(this == "Game") analytics.logHomeButton()
                            }
                    })
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
