// Stand-in for Pangle SDK internal model.AdItem (not served): only the members called.
package model;

public class AdItem {
    public int type;
    public String id;
    public String source;
    public AdDetails appInfo;
    public String adspotId;
}
