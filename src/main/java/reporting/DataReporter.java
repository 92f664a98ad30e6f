/*
 * Receiver for a Bundle of data to report; implementations decide where it goes.
 */
package reporting;

import android.os.Bundle;

public interface DataReporter {
    void reportData(Bundle args);
}
