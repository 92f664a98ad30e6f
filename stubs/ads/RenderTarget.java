// Stand-in for myTarget SDK internal ads.RenderTarget (not served): only the members called.
package ads;

public interface RenderTarget {
}
