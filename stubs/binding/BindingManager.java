// Stand-in for a Facebook SDK internal (not in facebook-core under this name): only the members called.
package binding;

public final class BindingManager {
    public static final BindingManager INSTANCE = new BindingManager();
}
