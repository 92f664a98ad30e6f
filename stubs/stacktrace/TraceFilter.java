// Stand-in for an SDK's bundled image loader (guess: Pangle) internal stacktrace.TraceFilter (not served): only the members called.
package stacktrace;

public interface TraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
