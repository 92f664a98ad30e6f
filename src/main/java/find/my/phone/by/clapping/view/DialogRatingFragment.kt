/*
 * Shows a frameless star rating dialog whose views are bound by hand in onCreateView.
 * onViewCreated gives all five stars one shared TouchHandler, and gives the thanks layer, the dial
 * layer and the send button a RatingDialogClickListener each; every one of these helpers receives
 * this fragment. showRating, rateLow, rateHigh and showThanksLayer change which stars and layers
 * are visible. Apart from rateHigh calling showThanksLayer, nothing here calls them. rateLow and
 * rateHigh both log the chosen value through the injected analytics. The binding only exists
 * between onCreateView and onDestroyView, so every use goes through binding?. and does nothing
 * once the views are gone.
 */
package find.my.phone.by.clapping.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import find.my.phone.by.clapping.R
import app.analytics.Analytics
import app.ads.BaseActivity
import app.listeners.RatingDialogClickListener
import databinding.RatingBinding
import ads.TouchHandler
import base.BaseDialogFragment
import javax.inject.Inject

class DialogRatingFragment : BaseDialogFragment() {

    companion object {
        /**
         * Used as the SharedPreferences mode; 0 is Context.MODE_PRIVATE.
         */
        const val DEFAULT_INT = 0
    }

    @Inject
    lateinit var analytics: Analytics

    @JvmField
    var binding: RatingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is read from preferences named after the app_name string, and Theme0 is used
        // when THEME_PREFERENCES is unset. setStyle has to run here, before the dialog is built.
        val sharedPreferences = requireContext().getSharedPreferences(
            requireContext().getString(R.string.app_name),
            DEFAULT_INT
        )
        setStyle(
            STYLE_NO_FRAME,
            sharedPreferences.getInt("THEME_PREFERENCES", R.style.Theme0)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dialog_rating, container, false)
        // Binds the layout's views; the first missing one ends the lookup with its id
        val missingId = run {
            val buttonSend = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.button_send)
                ?: return@run R.id.button_send
            val dial = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dial)
                ?: return@run R.id.dial
            val editTextComment = ViewBindings.findChildViewById<EditText>(view, R.id.edit_text_comment)
                ?: return@run R.id.edit_text_comment
            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view)
                ?: return@run R.id.image_view
            val star0 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_star0)
                ?: return@run R.id.image_view_star0
            val star1 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_star1)
                ?: return@run R.id.image_view_star1
            val star2 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_star2)
                ?: return@run R.id.image_view_star2
            val star3 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_star3)
                ?: return@run R.id.image_view_star3
            val star4 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_star4)
                ?: return@run R.id.image_view_star4
            val imageViewT = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_t)
                ?: return@run R.id.image_view_t
            val layerRate = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layer_rate)
                ?: return@run R.id.layer_rate
            val layerReview = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layer_review)
                ?: return@run R.id.layer_review
            val linearLayoutStars = ViewBindings.findChildViewById<LinearLayout>(view, R.id.linear_layout_stars)
                ?: return@run R.id.linear_layout_stars
            // Throws ClassCastException if the layout root is not a ConstraintLayout. root fills
            // two slots of RatingBinding: its root and one of its named views.
            val root = view as ConstraintLayout
            val textViewRate0 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_view_rate0)
                ?: return@run R.id.text_view_rate0
            val textViewRate1 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_view_rate1)
                ?: return@run R.id.text_view_rate1
            val textViewThanks = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_view_thanks)
                ?: return@run R.id.text_view_thanks
            val thanks = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.thanks)
                ?: return@run R.id.thanks
            binding = RatingBinding(
                root, buttonSend, dial, editTextComment, imageView,
                star0, star1, star2, star3, star4,
                imageViewT, layerRate, layerReview, linearLayoutStars,
                root, textViewRate0, textViewRate1, textViewThanks, thanks
            )
            // This returns from onCreateView itself, so the throw below runs only when the run
            // block produced a missing id.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Dropping the binding means no destroyed views are held; any later binding?. call then
        // does nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Bumps a counter shared through BaseActivity on every dismissal, whatever path closed the
        // dialog.
        BaseActivity.interstitialCount++
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireDialog throws if the fragment is shown without a dialog; the colour fills the
        // window behind the content.
        requireDialog().window?.setBackgroundDrawableResource(R.color.color_fade_dialog)

        // Each listener gets this fragment plus a distinct code, 0, 1 or 2, so one listener class
        // serves the thanks layer, the dial layer and the send button.
        binding?.thanks?.setOnClickListener(RatingDialogClickListener(this, 0))
        binding?.dial?.setOnClickListener(RatingDialogClickListener(this, 1))
        binding?.buttonSend?.setOnClickListener(RatingDialogClickListener(this, 2))

        binding?.star0?.setOnTouchListener(starTouchListener)
        binding?.star1?.setOnTouchListener(starTouchListener)
        binding?.star2?.setOnTouchListener(starTouchListener)
        binding?.star3?.setOnTouchListener(starTouchListener)
        binding?.star4?.setOnTouchListener(starTouchListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    val starTouchListener = TouchHandler(this)

    /**
     * Fills the first index stars with ic_rate. For example, index 3 fills star0 to star2, index 0
     * or below changes nothing, and any value above 5 acts like 5. Stars that are already filled
     * stay as they are.
     */
    fun showRating(index: Int) {
        if (index >= 1) binding?.star0?.setImageResource(R.drawable.ic_rate)
        if (index >= 2) binding?.star1?.setImageResource(R.drawable.ic_rate)
        if (index >= 3) binding?.star2?.setImageResource(R.drawable.ic_rate)
        if (index >= 4) binding?.star3?.setImageResource(R.drawable.ic_rate)
        if (index >= 5) binding?.star4?.setImageResource(R.drawable.ic_rate)
    }

    fun rateLow(value: Int) {
        // For a low score the rating layer is hidden and the review layer shown, then value is
        // logged under Rate.
        binding?.layerRate?.isVisible = false
        binding?.layerReview?.isVisible = true
        analytics.logRatingEvent("Rate", value)
    }

    fun rateHigh(value: Int) {
        showThanksLayer()
        // Once the thanks layer is up, builds the store details address from this app's package
        // name and opens it with ACTION_VIEW before logging.
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=${requireActivity().packageName}")
        val intent = Intent(Intent.ACTION_VIEW).apply { data = uri }
        startActivity(intent)
        analytics.logRatingEvent("Rate", value)
    }

    fun showThanksLayer() {
        // Hides the dial layer and shows the thanks layer; this is also the first step of
        // rateHigh.
        binding?.dial?.isVisible = false
        binding?.thanks?.isVisible = true
    }
}
