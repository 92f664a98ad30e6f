// Stand-in for myTarget SDK internal media.HtmlSource (not served): only the members called.
package media;

public class HtmlSource {
    public boolean loadRequired;
    public String url;
    public String content;
}
