// Stand-in for myTarget SDK internal ads.HtmlBanner (not served): only the members called.
package ads;

public class HtmlBanner {
    public Object source;
}
