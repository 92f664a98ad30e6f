/*
 * Gives the app's activities their injected services, lazily created view models and main layout
 * binding. onCreate injects from the application, applies the stored theme, inflates activity_main
 * and binds every required child view, and throws with the missing view's resource name if any is
 * absent. Once binding succeeds it starts analytics, routes AdsViewModel UI events to an
 * ActionDispatcher and feeds the ads-available flow into the controller's personalization setting.
 * The navigation helpers bump the shared interstitialCount before publishing a state, and resume
 * and pause switch ad showing on and off.
 */
package app.ads

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import ads.ActionDispatcher
import ads2.AdController
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads2.AdsViewModel
import app.ads2.MainViewModel
import app.analytics.Analytics
import app.analytics.AppVersionProvider
import app.datastore.AppPrefs
import app.datastore.MainDataStore
import app.datastore.ThemePreferences
import app.event.NavigationEvent
import app.sound.ContentIdMapper
import app.ui.binding.HomeBinding
import app.util.inject
import com.google.android.material.bottomnavigation.BottomNavigationView
import find.my.phone.by.clapping.R
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sound.Sound
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ui.SettingsViewModel
import androidx.viewbinding.ViewBindings

abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var adManager: AdController

    @Inject
    lateinit var servicePreferences: AppPrefs

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var contentIdMapper: ContentIdMapper

    @Inject
    lateinit var mainDataStore: MainDataStore

    @Inject
    lateinit var themePreferences: ThemePreferences

    @Inject
    lateinit var appVersionProvider: AppVersionProvider

    @Inject
    lateinit var sound: Sound

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built from this activity's ViewModel store through the injected factory on first access, so
     * it must not be read before onCreate's inject call sets viewModelFactory, or the lateinit
     * throws.
     */
    val adsViewModel: AdsViewModel by ViewModelLazy(
        AdsViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { defaultViewModelCreationExtras }
    )
    val eventViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { defaultViewModelCreationExtras }
    )
    protected val uiViewModel: SettingsViewModel by ViewModelLazy(
        SettingsViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Set only when onCreate finds every required view, and cleared in onDestroy.
     */
    @JvmField
    protected var binding: HomeBinding? = null
    /**
     * AnalyticsProgressListener reads this with !!, so it must be set before that callback runs.
     */
    var adPlacement: String? = null
    /**
     * RewardedShowAction sets this to true and AdDismissAction sets it to false, each also writing
     * the same value to servicePreferences.
     */
    var adShowing = false
    var counter = 0

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Counts the navigation in interstitialCount, then hands the event to MainViewModel without
     * touching ads.
     */
    protected fun sendEvent(event: NavigationEvent) {
        interstitialCount++
        eventViewModel.setNavState(event)
    }

    /**
     * The count is bumped even when ads are disabled; only the interstitial load depends on
     * adsEnabled.
     */
    protected fun sendEventWithAd(event: NavigationEvent) {
        interstitialCount++
        eventViewModel.setNavState(event)
        if (adManager.adsEnabled) {
            adManager.loadInterstitialAd(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val app = application
        // Injection needs the application to be the HasAndroidInjector, so otherwise onCreate
        // fails before any view is built.
        if (app !is HasAndroidInjector) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    app.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName
                )
            )
        }
        // Must run before setTheme because themePreferences is an injected field, and the theme
        // must be applied before super.onCreate builds the window.
        inject(this, app)
        setTheme(themePreferences.themeId())
        super.onCreate(savedInstanceState)

        // Inflated with no parent; each lookup first stores its id in id, so after a failed lookup
        // id names the view that is missing.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        var id = R.id.ad_view_container
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, id)

        if (adContainer != null) {
            id = R.id.button_back
            val backButton = ViewBindings.findChildViewById<ImageView>(rootView, id)
            if (backButton != null) {
                id = R.id.button_no_ads
                val noAdsButton = ViewBindings.findChildViewById<ImageView>(rootView, id)
                if (noAdsButton != null) {
                    val containerLayout = rootView as ConstraintLayout
                    id = R.id.main_container
                    val mainContainer = ViewBindings.findChildViewById<FragmentContainerView>(rootView, id)

                    if (mainContainer != null) {
                        id = R.id.nav_view
                        val navView = ViewBindings.findChildViewById<BottomNavigationView>(rootView, id)
                        if (navView != null) {
                            id = R.id.text_title
                            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                            if (titleView != null) {
                                id = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id)
                                if (toolbar != null) {
                                    binding = HomeBinding(
                                        containerLayout,
                                        adContainer,
                                        backButton,
                                        noAdsButton,
                                        containerLayout,
                                        mainContainer,
                                        navView,
                                        titleView,
                                        toolbar
                                    )

                                    analytics.initialize()

                                    // Every UI event from AdsViewModel is handed to an
                                    // ActionDispatcher bound to this activity, with this activity
                                    // as the lifecycle owner.
                                    adsViewModel.uiEvents.observe(
                                        this,
                                        ActionDispatcher(this)
                                    )

                                    // Each adsAvailable value goes to setPersonalizedAds;
                                    // collection runs in lifecycleScope, so it stops when the
                                    // activity is destroyed.
                                    adsViewModel.adsAvailable
                                        .onEach { adManager.setPersonalizedAds(it) }
                                        .launchIn(lifecycleScope)

                                    // Success returns here; any null lookup falls through to the
                                    // throw.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if nav_view is missing, id was last set to R.id.nav_view, so the message gives
        // that resource's name.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so no view reference outlives the activity.
        binding = null
        super.onDestroy()
    }

    override fun onStop() {
        analytics.resetState()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Ads may show only between onResume and onPause; onPause turns showing off before
        // super.onPause runs.
        adManager.setShowAds(true)
    }

    override fun onPause() {
        adManager.setShowAds(false)
        super.onPause()
    }

    /**
     * interstitialCount starts at 1, so the first navigation makes it 2; AdDismissAction sets it
     * back to 0.
     */
    companion object {

        /**
         * 导航计数：每次导航时加1，禁用广告时归零。
         * 保存在伴生对象中，因此不随活动实例重建而重置。
         */
        @JvmField
        var interstitialCount = 1
    }
}
