/*
 * Mutable record for one tracked ad element. Its Boolean flags start null, and position, size,
 * slot, duration, progress and threshold start at -1. It also holds child groups and a
 * trackedStats list that findStatsByType filters by type.
 */
package ads;

import app.core.AppTaskHolder;

import java.util.ArrayList;

public final class StatGroup {
    public Boolean autoPlay;
    public int position = -1;
    public final ArrayList<StatGroup> children = new ArrayList<>();
    public float durationSeconds;
    /**
     * events and stats start null, unlike children and trackedStats, which are created empty and
     * never replaced.
     */
    public ArrayList<StatEvent> events;
    public Boolean fullscreen;
    public int height = -1;
    public int index;
    public boolean loaded;
    public boolean finished;
    public Boolean mraidReady;
    public Boolean muted;
    public Boolean paused;
    public float progressPercent;
    public String sourceUrl;
    public Boolean replayable;
    public AppTaskHolder layout;
    public Boolean visible;
    public Boolean closable;
    public Boolean trackingEnabled;
    public float duration = -1.0f;
    public final String kind;
    public int slot = -1;
    public final AdContainer rules = new AdContainer();
    public float progress = -1.0f;
    public float threshold = -1.0f;
    public Boolean skippable;
    public Boolean soundOn;
    public ArrayList<TitledItem> stats;
    public final ArrayList<TitledItem> trackedStats = new ArrayList<>();
    public final String id;
    public Boolean clickable;
    public int width = -1;

    public StatGroup(String id, String type) {
        this.id = id;
        this.kind = type;
    }

    /**
     * Creates a group with the given id and a null kind.
     */
    public static StatGroup withId(String id) {
        return new StatGroup(id, null);
    }

    /**
     * Returns a new list, so changing it leaves trackedStats untouched. A null type argument
     * throws NullPointerException, while stats whose own type is null simply don't match.
     */
    public ArrayList<TitledItem> findStatsByType(String type) {
        ArrayList<TitledItem> result = new ArrayList<>();
        for (TitledItem stat : this.trackedStats) {
            if (type.equals(stat.type)) {
                result.add(stat);
            }
        }
        return result;
    }
}
