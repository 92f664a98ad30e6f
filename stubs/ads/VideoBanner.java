// Stand-in for myTarget SDK internal ads.VideoBanner (not served): only the members called.
package ads;

public class VideoBanner {
}
