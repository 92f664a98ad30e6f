// Stand-in for Pangle SDK internal feedback.DislikeManagerImpl (not served): only the members called.
package feedback;

import android.content.Context;

public class DislikeManagerImpl implements DislikeManager {
    public final Context context;
    public final com.bytedance.sdk.openadsdk.dislike.a_2 dislike;

    public DislikeManagerImpl(Context context, com.bytedance.sdk.openadsdk.dislike.a_2 dislike) {
        this.context = context;
        this.dislike = dislike;
    }
}
