// Stand-in for myTarget SDK internal ads.CarouselAdapter (not served): only the members called.
package ads;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
