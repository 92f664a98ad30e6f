// Stand-in for myTarget SDK internal mediation.MediationAd (not served): only the members called.
package mediation;

public class MediationAd {
}
