// Stand-in for MyTracker com.my.tracker.MyTrackerConfig (not served): only the members called.
package com.my.tracker;

public final class MyTrackerConfig {
    private int bufferingPeriod;
    private int forcingPeriod;

    public int getBufferingPeriod() { return bufferingPeriod; }
    public void setBufferingPeriod(int value) { bufferingPeriod = value; }
    public int getForcingPeriod() { return forcingPeriod; }
    public void setForcingPeriod(int value) { forcingPeriod = value; }
}
