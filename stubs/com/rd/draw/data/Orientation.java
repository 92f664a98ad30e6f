// Stand-in for PageIndicatorView enum com.rd.draw.data.Orientation (not served): only the members used.
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
