// Stand-in for Firebase datatransport's Encoding (not served), under the name the code uses: only the members called.
package formats;

public final class PayloadEncoding {
    public final String name;

    private PayloadEncoding(String name) {
        this.name = name;
    }

    public static PayloadEncoding of(String name) {
        return new PayloadEncoding(name);
    }
}
