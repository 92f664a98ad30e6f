// Stand-in for Firebase datatransport's AutoValue TransportContext (not served), under the name the code uses: only the members called.
package runtime;

public final class TransportContextImpl extends TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    TransportContextImpl(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static final class Builder extends TransportContext.Builder {
        public String backendName;
        public byte[] extras;
        public int priority;

        @Override
        public TransportContext.Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        @Override
        public TransportContext.Builder setPriority(int priority) {
            // Priority is a plain int stored unchecked here, whereas the library takes its
            // Priority enum.
            this.priority = priority;
            return this;
        }

        @Override
        public TransportContextImpl build() {
            if (backendName == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new TransportContextImpl(backendName, extras, priority);
        }
    }
}
