// Stand-in for myTarget SDK internal com.my.target.w6_2 (not served): only the members called.
package com.my.target;

import android.content.Context;

public class w6_2 {
    public interface a_2 {
        void a(Context context);
    }
}
