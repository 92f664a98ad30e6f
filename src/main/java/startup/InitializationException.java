/*
 * Unchecked exception for startup failures, built from a message, a cause or nothing.
 */
package startup;

public class InitializationException extends RuntimeException {

    public InitializationException() {
    }

    public InitializationException(String str) {
        super(str);
    }

    public InitializationException(Throwable th) {
        super(th);
    }
}
