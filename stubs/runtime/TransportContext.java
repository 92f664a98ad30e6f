// Stand-in for Firebase datatransport's TransportContext (not served), under the name the code uses: only the members called.
package runtime;

public abstract class TransportContext {
    public static Builder builder() {
        return new TransportContextImpl.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setBackendName(String backendName);

        public abstract Builder setPriority(int priority);

        public abstract TransportContext build();
    }
}
