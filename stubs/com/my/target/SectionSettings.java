// Stand-in for myTarget SDK internal com.my.target.SectionSettings (not served): only the members called.
package com.my.target;

public class SectionSettings {
    public interface Listener {
    }
}
