/*
 * Receiver for an error message and its Throwable, for implementations to report.
 */
package reporting;

public interface ExceptionReporter {
    void reportException(String message, Throwable throwable);
}
