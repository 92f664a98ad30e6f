// Stand-in for myTarget SDK internal ads.ValueItem (not served): only the members called.
package ads;

public class ValueItem extends TitledItem {
    public ValueItem(String type, String url) {
        super(type, url);
    }
}
