// Stand-in for myTarget SDK internal processing.ResultProcessor (not served): only the members called.
package processing;

import android.content.Context;

import ads.CardItem;
import ads.ConfigState;

public class ResultProcessor {
    public final int kind;

    public ResultProcessor(int kind) {
        this.kind = kind;
    }

    public CardItem process(CardItem input, ConfigState state, Context context) {
        return input;
    }

    public CardItem prepareAd(CardItem input, ConfigState state, Context context) {
        return input;
    }
}
