/*
 * Inflates the store layout and resolves its six child views into final fields. Any missing id
 * makes construction throw, so a binding exists only for a complete layout. Unlike the game
 * binding, the root is kept as a plain View, so the layout's root may be any view type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import find.my.phone.by.clapping.R;

/** The store (fragment_store): the no-ads product with its price, a loading bar, the purchased mark. */
public final class StoreBinding implements ViewBinding {
    public final View root;
    /**
     * Typed ViewGroup, so the item0 view must be a container or the generic find fails with a
     * ClassCastException at this assignment.
     */
    public final ViewGroup item0;
    public final View loadingBar;
    public final TextView textTitle;
    public final TextView textDescription;
    public final TextView buttonPrice;
    public final View viewPurchased;

    private StoreBinding(View view) {
        root = view;
        item0 = find(view, R.id.item0);
        loadingBar = find(view, R.id.loading_bar);
        textTitle = find(view, R.id.text_title);
        textDescription = find(view, R.id.text_description);
        buttonPrice = find(view, R.id.button_price);
        viewPurchased = find(view, R.id.view_purchased);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static StoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As in the game binding, the attach flag decides whether root is the inflated layout or
        // the parent.
        return new StoreBinding(inflater.inflate(R.layout.fragment_store, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
