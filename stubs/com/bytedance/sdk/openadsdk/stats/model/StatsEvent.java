// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.stats.model.StatsEvent (not served): only the members called.
package com.bytedance.sdk.openadsdk.stats.model;

public class StatsEvent<T> {
    public int adType;
    public String label;
    public String materialExtra;
    public int eventCode;
    public String eventMessage;
}
