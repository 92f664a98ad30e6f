// Stand-in for Firebase datatransport's Encoding (not served), under the name the code uses: only the members called.
package format;

public final class DataFormat {
    public final String name;

    private DataFormat(String name) {
        this.name = name;
    }

    public static DataFormat of(String name) {
        return new DataFormat(name);
    }
}
