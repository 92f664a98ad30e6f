// Stand-in for myTarget SDK internal (a banner model, named so in this copy) ads.BillingViewModel (not served): only the members called.
package ads;

public class BillingViewModel {
}
