// Stand-in for myTarget SDK internal ads.ViewSpec (not served): only the members called.
package ads;

public class ViewSpec {
}
