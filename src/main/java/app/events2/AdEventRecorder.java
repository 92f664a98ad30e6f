/*
 * Puts a new adUnit.a_2, built from the two int values, into the map under key, replacing any
 * earlier entry for that key.
 */
package app.events2;

import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.Map;

public final class AdEventRecorder {
    public static void record(d_2 adUnit, int firstValue, int secondValue, Map map, com.ironsource.mediationsdk.adunit.b.b_2 key) {
        map.put(key, adUnit.new a_2(firstValue, secondValue));
    }
}
