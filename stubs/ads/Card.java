// Stand-in for myTarget SDK internal ads.Card (not served): only the members called.
package ads;

public class Card extends AdItem {
}
