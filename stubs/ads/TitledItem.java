// Stand-in for myTarget SDK internal ads.TitledItem (not served): only the members called.
package ads;

public class TitledItem {
    public final String type;
    public final String url;
    public float duration = -1.0f;

    public TitledItem(String type, String url) {
        this.type = type;
        this.url = url;
    }
}
