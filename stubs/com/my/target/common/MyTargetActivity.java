// Stand-in for myTarget SDK internal com.my.target.common.MyTargetActivity (not served): only the members called.
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {
}
