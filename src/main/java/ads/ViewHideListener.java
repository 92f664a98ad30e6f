/*
 * Animator listener that, when an animation ends, removes the container's close and skip buttons
 * from layout, but only the enabled ones; the start, cancel and repeat callbacks do nothing.
 */
package ads;

import android.animation.Animator;

public class ViewHideListener implements Animator.AnimatorListener {
    public final ViewContainer container;

    public ViewHideListener(ViewContainer container) {
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.container.closeButton.isEnabled()) {
            // 8 is View.GONE, which hides the button and frees its layout space. Disabled buttons
            // keep whatever visibility they had.
            this.container.closeButton.setVisibility(8);
        }
        if (this.container.skipButton.isEnabled()) {
            this.container.skipButton.setVisibility(8);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
