// Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform (not served), under the name the code uses:
// only the members called; parsed objects are read into plain maps and lists.
package report;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import json.JsonEncoder;

public final class ReportJson {
    public static final JsonEncoder ENCODER = new JsonEncoder();

    public interface ObjectParser<T> {
        T parse(JsonReader reader) throws IOException;
    }

    /**
     * All three parse methods share one generic reader, unlike the library transform, which builds
     * a typed report object for each.
     */
    public static Object parseEntry(JsonReader reader) throws IOException {
        return readValue(reader);
    }

    public static Object parseRecord(JsonReader reader) throws IOException {
        return readValue(reader);
    }

    public static Object parseElement(JsonReader reader) throws IOException {
        return readValue(reader);
    }

    private static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readValue(reader));
                }
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Numbers come back as strings here.
                return reader.nextString();
        }
    }
}
