// Stand-in for myTarget SDK internal ads.ConditionalItem (not served): only the members called.
package ads;

import mediation.MediationAd;

public class ConditionalItem extends CardItem {
    public InterstitialAd2 item;
    public Object nativeComponent;
    public MediationAd mediation;

    public ConditionalItem() {
        super(0);
    }
}
