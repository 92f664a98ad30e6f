// Stand-in for myTarget SDK internal mediation.MediationSection (not served): only the members called.
package mediation;

public class MediationSection extends MediationAd {
}
