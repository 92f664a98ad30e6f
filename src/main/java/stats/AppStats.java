package stats;

/** Counters of the app's own screens kept for the session. */
public final class AppStats {
    /** Finished touches on the rating dialog's stars. */
    public static int ratingTouches;

    private AppStats() {
    }
}
