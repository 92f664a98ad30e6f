// Stand-in for Pangle SDK internal codes.EventCodes (not served): only the members called.
package codes;

public class EventCodes {
    public static String describe(int code) {
        return "event " + code;
    }
}
