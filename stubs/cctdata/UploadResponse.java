// Stand-in for Firebase datatransport's CCT LogResponse (not served), under the name the code uses: only the members called.
package cctdata;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public abstract class UploadResponse {
    /** Reads {"nextRequestWaitMillis": n} (other fields skipped); n is 0 when absent. */
    public static UploadResponse fromJson(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long wait = 0;
        json.beginObject();
        while (json.hasNext()) {
            if ("nextRequestWaitMillis".equals(json.nextName())) {
                wait = Long.parseLong(json.nextString());
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new UploadResponseValue(wait);
    }
}
