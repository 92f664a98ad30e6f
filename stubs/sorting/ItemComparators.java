// Stand-in for myTarget SDK internal sorting.ItemComparators (not served): only the members called.
package sorting;

import java.util.Comparator;

import ads.PositionedItem;

public final class ItemComparators {
    public static final Comparator<PositionedItem> BY_POSITION = (a, b) -> Float.compare(a.value, b.value);
}
