// Stand-in for Pangle SDK internal tracking.TrackerTags (not served): only the members called.
package tracking;

import material.ItemListGeneratorImpl;

public class TrackerTags {
    public static Object forMaterial(ItemListGeneratorImpl material) {
        return material;
    }
}
