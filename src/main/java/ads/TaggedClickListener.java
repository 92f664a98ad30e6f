/*
 * One View.OnClickListener type serves five unrelated click actions. Each constructor fixes kind
 * at a value from 0 to 4 and stores a matching target and payload. onClick casts both fields back
 * according to kind and dispatches to the one handler that pair needs.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import com.my.target.NativeAdViewManager;
import com.my.target.h1_2;
import com.yandex.mobile.ads.impl.z51;
import content.ContentController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import content.ContentData;

/**
 * Click listener shared by several screens; {@code kind} selects which target/payload pair it handles.
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    /**
     * Set only by the constructors, so the casts in onClick always match the stored types; 0 to 3
     * have explicit cases and 4 falls to default.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: ((NativeAdViewManager) target).onEndCardClick(v, (NamedItem) payload); break;
            // The clicked view is used only for its Context; the middle argument is passed as
            // null.
            case 1: ((h1_2) target).b.d((DualListHolder) payload, null, v.getContext()); break;
            case 2: z51.g((z51) target, (Dialog) payload, v); break;
            // The callback runs before the dialog is dismissed, so if the callback throws, dismiss
            // is never reached and the dialog stays open.
            case 3: Intrinsics.checkNotNullParameter((Function0) target, "$onPositiveClickButton"); Intrinsics.checkNotNullParameter((androidx.appcompat.app.AlertDialog) payload, "$this_apply"); ((Function0) target).invoke(); ((androidx.appcompat.app.AlertDialog) payload).dismiss(); break;
            default: {
                ContentController controller = (ContentController) target;
                ContentData data = (ContentData) payload;
                int type = ContentController.Constants.TYPE;
                // These checks throw if the controller or content data captured at construction is
                // null, before any callback runs.
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(data, "$contentData");
                // Only the stored ContentData is forwarded to onContentClick; the clicked view is
                // not passed on.
                controller.onContentClick.invoke(data);
                break;
            }
        }
    }

    public TaggedClickListener(NativeAdViewManager target, NamedItem payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }

    public TaggedClickListener(h1_2 target, DualListHolder payload) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
    }

    public TaggedClickListener(z51 target, Dialog payload) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }

    public TaggedClickListener(Function0 target, androidx.appcompat.app.AlertDialog payload) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
    }

    public TaggedClickListener(ContentController target, ContentData payload) {
        // Kind 4 has no explicit case and is handled by the default branch of onClick.
        this.kind = 4;
        this.target = target;
        this.payload = payload;
    }
}
