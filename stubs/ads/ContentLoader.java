// Stand-in for myTarget SDK internal ads.ContentLoader (not served): only the members called.
package ads;

import android.content.Context;

public class ContentLoader {
    public final int kind;

    public ContentLoader(int kind) {
        this.kind = kind;
    }

    public Object load(String url, String tag, Context context) {
        return null;
    }
}
