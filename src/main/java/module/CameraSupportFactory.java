package module;

import camera.CameraSupport;
import javax.inject.Provider;

/** The component's factory for the camera torch access; it needs no dependency. */
public final class CameraSupportFactory implements Provider<CameraSupport> {
    @Override
    public CameraSupport get() {
        return new CameraSupport();
    }

    public static final class InstanceHolder {
        public static final CameraSupportFactory INSTANCE = new CameraSupportFactory();
    }
}
