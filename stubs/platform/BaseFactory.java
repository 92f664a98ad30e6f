// Stand-in for Kotlin stdlib internal kotlin.internal.PlatformImplementations (not served): only the members called.
package platform;

import random.RandomBase;

public class BaseFactory {
    public RandomBase createAdapter() {
        return new random.DefaultRandom();
    }
}
