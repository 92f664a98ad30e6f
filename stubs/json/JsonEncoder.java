// Stand-in for Firebase's JSON data encoder used by Crashlytics (not served): no member is called.
package json;

public final class JsonEncoder {
}
