package ads;

import android.content.Context;
import android.view.View;

public class BannerClickListener implements View.OnClickListener {
    public final com.my.target.o1_2 clickTarget;
    public final com.my.target.h1_2 adHolder;

    public BannerClickListener(
        com.my.target.h1_2 adHolder,
        com.my.target.o1_2 clickTarget
    ) {
        this.adHolder = adHolder;
        this.clickTarget = clickTarget;
    }

    @Override
    public void onClick(View view) {
        com.my.target.h1_2 adContext = adHolder;
        // The context comes from the clicked view, not from the ad holder.
        Context context = view.getContext();
        com.my.target.o1_2 target = clickTarget;
        com.my.target.g0_2 handler = adContext.d;

        // When a handler exists and c() returns true, the click is ignored. Otherwise handler.b
        // runs, or target.b goes to UrlOpener.open when there is no handler.
        if (handler != null && handler.c()) {
            return;
        }

        // When no handler
        if (handler == null) {
            com.my.target.UrlOpener.open(target.b, context);
        } else {
            // Start handler
            handler.b(context);
        }
    }
}
