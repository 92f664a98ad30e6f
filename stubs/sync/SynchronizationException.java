// Stand-in for Firebase datatransport's SynchronizationException (not served): only the members called.
package sync;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
