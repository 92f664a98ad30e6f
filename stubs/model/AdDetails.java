// Stand-in for Pangle SDK internal model.AdDetails (not served): only the members called.
package model;

public class AdDetails {
    public String packageName;
    public String appName;
    public String downloadUrl;
}
