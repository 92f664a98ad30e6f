// Stand-in for obfuscated Facebook SDK internal com.facebook.appevents.l_2 (a gatekeepers callback, not in facebook-core under this name).
package com.facebook.appevents;

public final class l_2 {
}
