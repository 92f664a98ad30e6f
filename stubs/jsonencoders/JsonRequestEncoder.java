// Stand-in for Firebase encoders' JSON data encoder (not served): only the members called; writes the value's text.
package jsonencoders;

import java.io.IOException;
import java.io.Writer;

import encoders.EncodingFailure;

public final class JsonRequestEncoder {
    public void encode(Object value, Writer writer) throws IOException, EncodingFailure {
        if (value == null) {
            throw new EncodingFailure("Couldn't find encoder for null");
        }
        writer.write(String.valueOf(value));
        writer.flush();
    }
}
