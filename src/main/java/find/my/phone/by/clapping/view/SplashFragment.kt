/*
 * Shows a splash layout with an image and a progress bar, and starts a Firebase Remote Config
 * fetch whose completion is handed to MultiCallback together with this fragment and the config.
 * setRemoteState takes a remote value and, in this order, requests the splash ad, loads the banner
 * into the activity's ad container, and reports the value to analytics. The splash ad request gets
 * a SplashFinishHandler, which loads the start state on the shared view model and posts one
 * navigation event chosen from the ad and purchase flags.
 */
package find.my.phone.by.clapping.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import ads2.AdController
import app.ui.binding.LoadingBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.analytics.AppVersionProvider
import app.event.NavigationEvent
import find.my.phone.by.clapping.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.listeners.BannerAdsSizeLambda
import app.listeners.BaseBindingFragment
import app.listeners.SplashBannerLambda
import app.router.MultiCallback
import androidx.viewbinding.ViewBindings
import app.ads2.MainViewModel

class SplashFragment : BaseBindingFragment<LoadingBinding>() {
    @Inject
    lateinit var version: AppVersionProvider

    @Inject
    lateinit var adManager: AdController

    companion object {
        const val initialState = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingBinding {
        val root = inflater.inflate(R.layout.fragment_splash, container, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(root, R.id.image_view)
        if (imageView != null) {
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progress_bar)
            if (progressBar != null) {
                // The root view must be a ConstraintLayout, otherwise this cast throws.
                return LoadingBinding(root as ConstraintLayout, imageView, progressBar)
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setRemoteState(remoteState: String) {
        Log.v("Splash", remoteState)
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        adManager.loadSplashAd(remoteState, requireActivity(), SplashFinishHandler(stateViewModel))
        adManager.loadBanner(
            requireActivity(),
            requireActivity().findViewById<FrameLayout>(R.id.ad_view_container),
            SplashBannerLambda(this),
            BannerAdsSizeLambda(this)
        )
        // The analytics calls run in lifecycleScope, so they are cancelled if the fragment is
        // destroyed before they finish.
        lifecycleScope.launch {
            analytics.logRemoteConfigGroup(remoteState)
            analytics.setUserProperty(remoteState)
        }
    }

    // Picks the next navigation event once the splash screen is done
    private class SplashFinishHandler(
        private val receiver: MainViewModel
    ) : () -> Unit {
        override fun invoke() {
          receiver.scope.launch {
            // The stored consent and purchase are read first (after the migration).
            receiver.loadStartState()
            // The branches are checked in order, so the third one is only reached when adsEnabled
            // is true. With adsEnabled false and adCancelBuy true the result is StartedEvent. With
            // both false it is a "Policy" interstitial followed by StartedEvent. With both true it
            // is ResumedEvent. With adsEnabled true and adCancelBuy false it is a "Sale"
            // interstitial followed by StoppedEvent.
            receiver.navState.setValue(
                when {
                    !receiver.adsEnabled && receiver.adCancelBuy -> NavigationEvent.StartedEvent
                    !receiver.adsEnabled && !receiver.adCancelBuy -> NavigationEvent.ShowSplashInterstitialAdEvent(
                        "Policy",
                        NavigationEvent.StartedEvent
                    )

                    receiver.adCancelBuy -> NavigationEvent.ResumedEvent
                    else -> NavigationEvent.ShowSplashInterstitialAdEvent(
                        "Sale",
                        NavigationEvent.StoppedEvent
                    )
                }
            )
        }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.screenName = "Splash"
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The default maps the version name to "default" and is used until a fetch activates; the
        // policy text defaults to the bundled one.
        remoteConfig.setDefaultsAsync(hashMapOf<String, Any>(version.versionName() to "default", "privacy_policy" to getString(R.string.policy_text)))
        // The completion listener runs on both success and failure, and because it is registered
        // with the activity it is removed when that activity stops.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(requireActivity(), MultiCallback(this, remoteConfig))
    }
}
