// Stand-in for Firebase Crashlytics' utilities (not served): only the members called.
package crashreports;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashUtils {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
}
