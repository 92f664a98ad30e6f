// Stand-in for myTarget SDK internal cards.CardContent (not served): only the members called.
package cards;

public class CardContent {
    public String data;

    public boolean isValid() {
        return data != null;
    }
}
