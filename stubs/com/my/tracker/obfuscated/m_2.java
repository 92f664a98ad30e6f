// Stand-in for MyTracker SDK internal com.my.tracker.obfuscated.m_2 (not served): only the members called.
package com.my.tracker.obfuscated;

import java.util.List;

public class m_2 {
    public interface b_2 {
        void a(List list);
    }
}
