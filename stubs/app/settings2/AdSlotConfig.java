// Stand-in for Pangle SDK internal app.settings2.AdSlotConfig (not served): only the members used.
package app.settings2;

public class AdSlotConfig {
    public String slotId;
    public int base;
    public int enabled;
    public int displayType;
    public int landingType;
    public int percentage;
    public int delay;
    public int playMode;
    public int retryLimit;
    public int skipTime;
    public int rewardFlag;
    public int soundMode;
    public int cacheTime;
    public int slotCount;
    public int orientation;
    public int countdown;
    public boolean cached;
    public int style;
    public int layer;
    public int interval;
    public int closeTime;
    public String templateIds;
}
