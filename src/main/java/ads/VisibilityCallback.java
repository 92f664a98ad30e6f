package ads;

import android.view.ViewGroup;

import banners.AdUnit;
import com.my.target.a0_2;
import com.my.target.d2_2;
import com.my.target.f1_2;
import com.my.target.k2_2;
import com.my.target.l1_2;

import java.util.Objects;

/**
 * Visibility callback whose {@code mode} selects start, stop or attach/detach handling.
 */
public final class VisibilityCallback implements l1_2.a_2, d2_2.a_2 {
    public final f1_2 owner;
    public final int mode;

    @Override
    public final void a(boolean isVisible) {
        // Mode 0 reports start and mode 1 reports stop, each only on becoming visible and only
        // when a state listener is set. Any other mode attaches when visible and detaches when
        // hidden.
        switch (mode) {
            case 0:
                f1_2 manager = owner;
                // A null owner throws NullPointerException before any listener lookup.
                Objects.requireNonNull(manager);
                if (isVisible) {
                    // The cast assumes owner.c is an a0_2.a_2; anything else throws
                    // ClassCastException.
                    a0_2.a_2 listener = (a0_2.a_2) manager.c;
                    AdUnit.Listener adListener = listener.b.stateListener;
                    if (adListener != null) adListener.onStarted(listener.c);
                }
                break;
            case 1:
                f1_2 owner = this.owner;
                Objects.requireNonNull(owner);
                if (isVisible) {
                    a0_2.a_2 eventListener = (a0_2.a_2) owner.c;
                    AdUnit.Listener stateListener = eventListener.b.stateListener;
                    if (stateListener != null) {
                        stateListener.onStopped(eventListener.c);
                    }
                }
                break;
            default:
                final f1_2 manager2 = this.owner;
                // When visible, f.e runs only if both the holder and its container exist. When
                // hidden, d(false) runs before f.d().
                if (isVisible) {
                    final k2_2 holder = manager2.q;
                    if (holder != null) {
                        ViewGroup container = holder.i();
                        if (container != null) {
                            manager2.f.e(container);
                        }
                    }
                } else {
                    manager2.d(false);
                    manager2.f.d();
                }
                break;
        }
    }

    public VisibilityCallback(f1_2 owner, int key) {
        this.mode = key;
        this.owner = owner;
    }
}
