// Stand-in for an SDK's bundled image loader (guess: Pangle) internal trimming.LimitingFilter (not served): only the members called.
package trimming;

import java.util.Arrays;

import stacktrace.TraceFilter;

public class LimitingFilter implements TraceFilter {
    public final int maxDepth;
    public final int keepTail;

    public LimitingFilter(int maxDepth, int keepTail) {
        this.maxDepth = maxDepth;
        this.keepTail = keepTail;
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        return stackTrace.length <= maxDepth ? stackTrace : Arrays.copyOf(stackTrace, maxDepth);
    }
}
