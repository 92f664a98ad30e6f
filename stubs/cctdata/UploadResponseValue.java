// Stand-in for Firebase datatransport's AutoValue LogResponse (not served), under the name the code uses: only the members called.
package cctdata;

public final class UploadResponseValue extends UploadResponse {
    public final long nextRequestWaitMillis;

    public UploadResponseValue(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
