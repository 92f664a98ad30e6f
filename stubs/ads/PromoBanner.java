// Stand-in for myTarget SDK internal ads.PromoBanner (not served): only the members called.
package ads;

public class PromoBanner {
    public Object cardSlider;
}
