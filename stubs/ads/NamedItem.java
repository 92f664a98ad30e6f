// Stand-in for myTarget SDK internal ads.NamedItem (not served): only the members called.
package ads;

public class NamedItem {
}
