/*
 * Wraps an ad view in a RecyclerView holder, giving the same object, cast, to the base class as
 * its item view.
 */
package ads;

import androidx.recyclerview.widget.RecyclerView;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public com.my.target.y1_2 bannerView;
    public final com.my.target.v_2 adView;

    public AdViewHolder(com.my.target.v_2 v) {
        super((com.my.target.y_2) v);
        this.adView = v;
    }
}
