// Stand-in for Firebase datatransport's TransportContext as a scheduling target (not served), under the name the code uses.
package runtime;

public final class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
