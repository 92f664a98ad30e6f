// Stand-in for myTarget SDK internal processing.ImageProcessor (not served): only the members called.
package processing;

import android.content.Context;

import ads.CardItem;
import ads.ConfigState;

public class ImageProcessor {
    public final int kind;

    public ImageProcessor(int kind) {
        this.kind = kind;
    }

    public CardItem process(CardItem input, ConfigState state, Context context) {
        return input;
    }
}
