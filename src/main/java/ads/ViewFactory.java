/*
 * Builds CardView instances from a ViewSpec, using the ad engine and context held since
 * construction. The type key is stored, but both switch branches in each method behave the same.
 */
package ads;

import android.content.Context;

import com.my.target.q1_2;

public class ViewFactory {
    public final int type;
    public final q1_2 adEngine;
    public final Context context;
    /**
     * Set to true for every key and not read anywhere in this class.
     */
    public boolean active;

    public ViewFactory(q1_2 adEngine, Context context, int key) {
        this.type = key;
        switch (key) {
            default: {
                this.active = true;
                this.adEngine = adEngine;
                this.context = context;
                break;
            }
            case 1: {
                this.active = true;
                this.adEngine = adEngine;
                this.context = context;
                break;
            }
        }
    }

    /**
     * Each call constructs a new CardView; nothing is cached or reused between calls.
     */
    public CardView createView(ViewSpec config) {
        switch (type) {
            default:
                return new CardView(config, adEngine, context);
            case 1:
                return new CardView(config, adEngine, context);
        }

    }
}
