// Stand-in for Kotlin stdlib internal kotlin.random.FallbackThreadLocalRandom implStorage (not served): only the members called.
package random;

import java.util.Random;

public class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
