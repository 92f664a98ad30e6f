// Stand-in for myTarget SDK internal ads.AdSource (not served): only the members called.
package ads;

public interface AdSource {
}
