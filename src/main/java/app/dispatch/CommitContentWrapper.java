/*
 * Wraps an InputConnection so that content an input method commits goes to a listener first, and
 * falls back to the wrapped connection's own handling when the listener declines it.
 */
package app.dispatch;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public class CommitContentWrapper extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener callback;

    public CommitContentWrapper(InputConnection ic, boolean mutable, InputConnectionCompat.OnCommitContentListener callback) {
        super(ic, mutable);
        this.callback = callback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputConnectionCompat.OnCommitContentListener handler = this.callback;
        InputContentInfoCompat contentInfo = null;

        // The platform InputContentInfo is wrapped only on API 25 or higher and only when it is
        // non-null; otherwise the listener receives null.
        if (Build.VERSION.SDK_INT >= 25) {
            if (inputContentInfo != null) {
                contentInfo = InputContentInfoCompat.wrap(inputContentInfo);
            }
        }

        // A true result means the listener consumed the content, so the wrapped connection never
        // sees it.
        if (handler.onCommitContent(contentInfo, flags, opts)) {
            return true;
        }

        return super.commitContent(inputContentInfo, flags, opts);
    }
}
