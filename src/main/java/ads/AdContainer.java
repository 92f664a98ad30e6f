/*
 * Sorts a banner's statistics items into four collections by runtime type. ProgressStat goes into
 * a set, PositionedItem into a list kept in ItemComparators.BY_POSITION order, ValueItem into a
 * list, and anything else into the general set. addItem does this routing and addItems loops over
 * it. mergeWithScale pulls in another container's items and turns percent values into absolute
 * ones when given a positive duration. secondaryItems must stay sorted by positionComparator,
 * because addItem finds its insertion point by binary search.
 */
package ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sorting.ItemComparators;

/**
 * Container for statistics items of a single banner
 **/
public final class AdContainer {

    public final Set<TitledItem> items = new HashSet<>();
    public final Set<ProgressStat> primaryItems = new HashSet<>();
    public final List<PositionedItem> secondaryItems = new ArrayList<>();
    public final List<ValueItem> extraItems = new ArrayList<>();
    public final Comparator<PositionedItem> positionComparator = ItemComparators.BY_POSITION;

    /**
     * Scans only the general items set, so items held in the other three collections are never
     * returned even when their type matches. The result is a new list in HashSet iteration order,
     * empty when nothing matches, and a null itemType throws because equals is called on it.
     */
    public ArrayList<TitledItem> findByType(String itemType) {

        ArrayList<TitledItem> items = new ArrayList<TitledItem>();

        for (TitledItem item : this.items) {
            if (itemType.equals(item.type)) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Merge statistics of two banners
     **/
    public void mergeWithScale(AdContainer newStats, float duration) {
        // General and extra items are copied across unchanged in both branches; only primary and
        // secondary items depend on duration.
        items.addAll(new HashSet<>(newStats.items));
        extraItems.addAll(new ArrayList<ValueItem>(newStats.extraItems));
        // A zero or negative duration adds the items as they are, with their percent values left
        // untouched.
        if (duration <= 0) {
            primaryItems.addAll(newStats.getPrimaryItems());
            secondaryItems.addAll(newStats.getSecondaryItems());
            // Kept sorted, as addItem's binary search needs.
            Collections.sort(secondaryItems, positionComparator);
        } else {
            // The getters copy the collections, not the items, so this loop changes the other
            // container's item objects in place.
            for (ProgressStat primaryItem : newStats.getPrimaryItems()) {
                if (primaryItem.percentValue >= 0) {
                    // For example, duration 30 and percentValue 25 give value 7.5. percentValue
                    // then becomes -1, so a later merge leaves the item alone.
                    primaryItem.value = (duration * primaryItem.percentValue) / 100f;
                    primaryItem.percentValue = -1;
                }
                addItem(primaryItem);
            }
            for (PositionedItem secondaryItem : newStats.getSecondaryItems()) {
                if (secondaryItem.percentValue >= 0) {
                    secondaryItem.value = (duration * secondaryItem.percentValue) / 100f;
                    secondaryItem.percentValue = -1;
                }
                addItem(secondaryItem);
            }
        }
    }

    /**
     * Add standard statistics to banner
     **/
    public void addItems(List<TitledItem> items) {
        for (TitledItem item : items) {
            addItem(item);
        }
    }

    /**
     * Add single statistics item to banner
     *
     * @param item — statistic item that should be added
     **/
    public void addItem(TitledItem item) {
        if (item instanceof ProgressStat) {
            primaryItems.add(((ProgressStat) item));
        } else if (item instanceof PositionedItem) {
            PositionedItem positionedItem = (PositionedItem) item;
            // binarySearch returns -(insertionPoint) - 1 when no item has an equal position, so -3
            // becomes index 2. When equal positions exist, the search may land on any of them, so
            // order among ties is not fixed.
            int index = Collections.binarySearch(secondaryItems, positionedItem, positionComparator);
            if (index < 0) {
                index = -index - 1;
            }
            secondaryItems.add(index, positionedItem);
        } else if (item instanceof ValueItem) {
            extraItems.add((ValueItem) item);
        } else {
            items.add(item);
        }
    }

    /**
     * Changes made to the returned copy never reach the sorted list, so the ordering invariant
     * cannot be broken through it.
     */
    public ArrayList<PositionedItem> getSecondaryItems() {
        return new ArrayList<>(secondaryItems);
    }

    public Set<ProgressStat> getPrimaryItems() {
        return new HashSet<>(primaryItems);
    }
}
