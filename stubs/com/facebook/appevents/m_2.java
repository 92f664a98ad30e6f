// Stand-in for obfuscated Facebook SDK internal com.facebook.appevents.m_2 (not in facebook-core under this name): used only as a shield key.
package com.facebook.appevents;

public final class m_2 {
}
