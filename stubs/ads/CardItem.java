// Stand-in for myTarget SDK internal ads.CardItem (not served): only the members called.
package ads;

public class CardItem {
    public final int kind;
    public Object content;

    public CardItem(int kind) {
        this.kind = kind;
    }

    public int getItemCount() {
        return 0;
    }
}
