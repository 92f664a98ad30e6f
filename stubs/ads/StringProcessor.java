// Stand-in for myTarget SDK internal ads.StringProcessor (not served): only the members called.
package ads;

import android.content.Context;

public class StringProcessor {
    public final int kind;

    public StringProcessor(int kind) {
        this.kind = kind;
    }

    public Object process(String url, String tag, Context context) {
        return null;
    }
}
