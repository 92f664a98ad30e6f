// Stand-in for Firebase encoders' EncodingException (not served): only the members called.
package encoders;

public class EncodingFailure extends Exception {
    public EncodingFailure(String message) {
        super(message);
    }
}
