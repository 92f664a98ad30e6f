/*
 * Base for loaders whose final load method clears the shared outcome fields and then delegates to
 * the subclass's doLoad. Because these fields are reused, one instance holds only one load's
 * outcome at a time.
 */
package ads;

import android.content.Context;

import java.util.Map;

/**
 * Base class for loaders
 **/
public abstract class AsyncAdLoader<T> {

    public boolean resolved;
    public int status = -1;
    public String errorMessage;
    public T result;

    public final T load(
        String url,
        String adTag,
        Context context
    ) {

        resolved = true;
        status = -1;
        result = null;
        errorMessage = null;

        // This path always passes a null parameters map to doLoad.
        return doLoad(url, adTag, null, context);
    }

    public abstract T doLoad(
        String url,
        String adTag,
        Map<String, String> parameters,
        Context context
    );
}
