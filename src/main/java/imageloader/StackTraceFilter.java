/*
 * The constructor chosen sets one of three layouts. Kind 0 stores a depth, a format string and a
 * throwable, and kind 1 stores nothing. Kind 2 stores a TraceFilter array and a LimitingFilter,
 * which filter uses to shrink a trace to maxDepth.
 */
package imageloader;

import stacktrace.TraceFilter;
import trimming.LimitingFilter;

/**
 * Multi-purpose holder; {@code kind} decides how {@code format} and {@code throwable} are used.
 */
public class StackTraceFilter implements TraceFilter {
    public final int kind;
    public int maxDepth;
    public Object format;
    public Object throwable;

    /**
     * Only kind 0 returns the stored format string; other kinds cast the throwable field to
     * String.
     */
    public String getDescription() {
        switch (kind) {
            case 0:
                return (String) format;
            default:
                return (String) throwable;
        }
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTraceElements) {
        // A trace already within maxDepth is returned as is, without running any filter.
        if (stackTraceElements.length <= maxDepth) {
            return stackTraceElements;
        }
        // From here on, filter relies on kind 2 state: format holds the filter array and throwable
        // holds the LimitingFilter.
        TraceFilter[] traceFilterArr = (TraceFilter[]) format;
        StackTraceElement[] stackTrace = stackTraceElements;
        // Filters run in array order, each on the previous output, and stop as soon as the trace
        // fits. With maxDepth 10 and 40 elements, a first filter cutting to 8 means later filters
        // never run.
        for (TraceFilter next : traceFilterArr) {
            if (stackTrace.length <= maxDepth) {
                break;
            }
            stackTrace = next.filter(stackTrace);
        }
        if (stackTrace.length <= maxDepth) {
            return stackTrace;
        }
        // If the whole chain still leaves too many elements, the LimitingFilter built with the
        // same maxDepth has the final word.
        return ((LimitingFilter) throwable).filter(stackTrace);
    }

    public StackTraceFilter() {
        kind = 1;
    }

    public StackTraceFilter(int maxDepth, String format, Throwable throwable) {
        kind = 0;
        this.maxDepth = maxDepth;
        this.format = format;
        this.throwable = throwable;
    }

    public StackTraceFilter(int maxDepth, TraceFilter[] filters) {
        kind = 2;
        this.maxDepth = maxDepth;
        this.format = filters;
        throwable = new LimitingFilter(maxDepth, 1);
    }
}
