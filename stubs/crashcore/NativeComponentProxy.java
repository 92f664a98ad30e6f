// Stand-in for Firebase Crashlytics' deferred native component proxy (not served): only the members called.
package crashcore;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentProxy {
    public final AtomicReference<NativeComponent> componentRef = new AtomicReference<>();
}
