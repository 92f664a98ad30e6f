package app.dispatch;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * Routes committed content to the listener before the wrapped connection.
 */
public class CommitContentWrapper extends InputConnectionWrapper {
    public final CommitContentListener callback;

    public CommitContentWrapper(InputConnection ic, boolean mutable, CommitContentListener callback) {
        super(ic, mutable);
        this.callback = callback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        CommitContentListener handler = this.callback;
        InputContent contentInfo = null;

        // Content info can be wrapped only on API 25 and later; below that the listener receives
        // null.
        if (Build.VERSION.SDK_INT >= 25) {
            if (inputContentInfo != null) {
                contentInfo = new InputContent(new InputContent.Platform(inputContentInfo));
            }
        }

        // The listener must be a TaggedCallback; only unhandled content goes to the wrapped
        // connection.
        if (((TaggedCallback)handler).insertContent(contentInfo, flags, opts)) {
            return true;
        }

        return super.commitContent(inputContentInfo, flags, opts);
    }
}
