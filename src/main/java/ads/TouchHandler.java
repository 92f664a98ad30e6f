/*
 * A single OnTouchListener that serves four unrelated targets, picked by constructor: the banner
 * and MRAID web-view gesture detectors, a PopupWindow, and a star-rating dialog. Each constructor
 * stores the target as Object with a type code from 0 to 3, and onTouch casts back by that code,
 * so target and code must stay paired. Both web-view cases forward presses and in-bounds moves to
 * the detector, report releases to the click listener, and leave the event unconsumed. The rating
 * case previews a star on press and submits the rating on release.
 */
package ads;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.yandex.mobile.ads.impl.h00;

import databinding.RatingBinding;
import find.my.phone.by.clapping.view.DialogRatingFragment;
import gestures.UserClickListener;
import stats.AppStats;

/**
 * Processing touch (click) events for View
 **/
public final class TouchHandler implements View.OnTouchListener {

    /**
     * Declared as Object so one field can hold any of the four targets; onTouch casts it back
     * according to type.
     */
    public final Object target;
    public final int type;

    public TouchHandler(com.my.target.BannerWebView.ViewGestureDetector target) {
        this.target = target;
        type = 0;
    }

    public TouchHandler(com.my.target.MraidWebView.ViewGestureDetector target) {
        this.target = target;
        type = 1;
    }

    public TouchHandler(PopupWindow target) {
        this.target = target;
        type = 2;
    }

    public TouchHandler(DialogRatingFragment target) {
        this.target = target;
        type = 3;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        boolean valid;

        // Handle gesture
        switch (type) {
            case 0:
                com.my.target.BannerWebView.ViewGestureDetector bannerGestureDetector = (com.my.target.BannerWebView.ViewGestureDetector) target;
                valid = false;

                // getAction is compared without masking, so secondary-pointer actions match none
                // of these cases and are ignored.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Only moves inside the view are passed on
                        View adView = bannerGestureDetector.view;
                        if (adView != null) {
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            // Edges count as inside. For example, on a 300 by 250 view a move at
                            // (310, 100) fails the check and is not forwarded.
                            valid = x >= 0F && x <= adView.getWidth() && y >= 0F && y <= adView.getHeight();
                        }
                        // An in-bounds move deliberately falls through into the ACTION_DOWN
                        // branch, so it reaches onTouchEvent as well.
                        if (!valid) {
                            break;
                        }
                    case MotionEvent.ACTION_DOWN:
                        bannerGestureDetector.onTouchEvent(motionEvent);
                        break;

                    // ACTION_UP is not forwarded to the detector. It only reports a click when
                    // clickListener is set.
                    case MotionEvent.ACTION_UP:
                        if (bannerGestureDetector.clickListener != null) {
                            MyTargetLog.debug("BannerWebView$ViewGestureDetector: Gestures - user clicked");
                            ((UserClickListener) bannerGestureDetector.clickListener).onUserClick();
                        } else {
                            MyTargetLog.debug("BannerWebView$ViewGestureDetector: View's onUserClick() is not registered");
                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets the view go on handling the touch itself.
                return false;
            // Same flow as the banner case, but for the MRAID detector and with its own log text.
            case 1:
                com.my.target.MraidWebView.ViewGestureDetector mraidGestureDetector = (com.my.target.MraidWebView.ViewGestureDetector) target;
                valid = false;

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        View adView = mraidGestureDetector.view;
                        if (adView != null) {
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            valid = x >= 0F && x <= adView.getWidth() && y >= 0F && y <= adView.getHeight();
                        }
                        if (!valid) {
                            break;
                        }
                    case MotionEvent.ACTION_DOWN:
                        mraidGestureDetector.onTouchEvent(motionEvent);
                        break;

                    case MotionEvent.ACTION_UP:
                        if (mraidGestureDetector.clickListener != null) {
                            MyTargetLog.debug("MraidWebView$ViewGestureDetector: Gestures - user clicked");
                            ((UserClickListener) mraidGestureDetector.clickListener).onUserClick();
                        } else {
                            MyTargetLog.debug("MraidWebView$ViewGestureDetector: View's onUserClick() is not registered");
                        }
                        break;
                    default:
                        break;
                }
                return false;
            case 2:
                // h00.b decides whether the popup touch is consumed.
                return h00.b((PopupWindow) target, view, motionEvent);
            // Reached for type 3, which only the DialogRatingFragment constructor sets.
            default: {
                DialogRatingFragment ratingFragment = (DialogRatingFragment) target;
                int action = motionEvent.getAction();
                // star0 through star4 preview ratings 1 through 5. Touches on any other view, or a
                // null binding, change nothing.
                if (action == MotionEvent.ACTION_DOWN) {
                    // Preview the rating of the pressed star
                    RatingBinding binding = ratingFragment.binding;
                    if (binding != null) {
                        if (view.equals(binding.star0)) {
                            ratingFragment.showRating(1);
                        } else if (view.equals(binding.star1)) {
                            ratingFragment.showRating(2);
                        } else if (view.equals(binding.star2)) {
                            ratingFragment.showRating(3);
                        } else if (view.equals(binding.star3)) {
                            ratingFragment.showRating(4);
                        } else if (view.equals(binding.star4)) {
                            ratingFragment.showRating(5);
                        }
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    // The counter rises on every release, even when no star matches or binding is
                    // null.
                    AppStats.ratingTouches++;
                    RatingBinding binding = ratingFragment.binding;
                    if (binding != null) {
                        // Stars giving ratings 1 to 3 go to rateLow and 4 to 5 go to rateHigh. For
                        // example, releasing star3 calls rateHigh(4).
                        if (view.equals(binding.star0)) {
                            ratingFragment.rateLow(1);
                        } else if (view.equals(binding.star1)) {
                            ratingFragment.rateLow(2);
                        } else if (view.equals(binding.star2)) {
                            ratingFragment.rateLow(3);
                        } else if (view.equals(binding.star3)) {
                            ratingFragment.rateHigh(4);
                        } else if (view.equals(binding.star4)) {
                            ratingFragment.rateHigh(5);
                        }
                    }
                }
                // Returning true consumes every event on the rating views, including moves and
                // cancels that do nothing above.
                return true;
            }
        }
    }
}
