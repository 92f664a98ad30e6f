// Stand-in for PageIndicatorView enum com.rd.draw.data.RtlMode (not served): only the members used.
package com.rd.draw.data;

public enum RtlMode {
    On, Off, Auto
}
