package mapping;

import app.sound.ContentIdMapper;
import app.sound.SoundContentIdMapper;
import javax.inject.Provider;

/** The component's factory for the content-name to id table; it needs no dependency. */
public final class ContentIdMapperFactory implements Provider<ContentIdMapper> {
    @Override
    public ContentIdMapper get() {
        return new SoundContentIdMapper();
    }

    public static final class InstanceHolder {
        public static final ContentIdMapperFactory INSTANCE = new ContentIdMapperFactory();
    }
}
