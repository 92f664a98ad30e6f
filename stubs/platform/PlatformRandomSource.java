// Stand-in for Kotlin stdlib internal kotlin.internal.PlatformImplementationsKt (the IMPLEMENTATIONS holder) (not served): only the members called.
package platform;

public final class PlatformRandomSource {
    public static final BaseFactory instance = new BaseFactory();
}
