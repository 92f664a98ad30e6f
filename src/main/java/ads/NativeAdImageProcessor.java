/*
 * Image-processing step for card items. An item without an ad card passes through only when its
 * content is valid. An item whose ad has a companion banner has that banner's image handed to l1_2
 * with the context. Every item that is kept is returned as the same object.
 */
package ads;

import android.content.Context;
import android.widget.ImageView;

import cards.CardContent;
import com.my.target.l1_2;
import com.my.target.o1_2;
import media.ImageHolder;
import processing.ImageProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class NativeAdImageProcessor extends ImageProcessor {
    @Override
    public CardItem process(CardItem input, ConfigState state, Context context) {
        // Input is assumed to be a SingleCardItem; any other CardItem type throws
        // ClassCastException here.
        AdItem card = ((SingleCardItem) input).card;
        if (card == null) {
            CardContent content = (CardContent) ((SingleCardItem) input).content;
            // Returning null drops the item when its content is missing or not valid.
            return content != null && content.isValid() ? (SingleCardItem) input : null;
        }
        o1_2 compImageInfo = card.companionBanner;
        if (compImageInfo != null) {
            ImageHolder image = compImageInfo.a;
            WeakHashMap<ImageView, ImageHolder> map = l1_2.c;
            List<ImageHolder> holderList = new ArrayList<>();
            holderList.add(image);
            new l1_2((ArrayList<ImageHolder>) holderList).d(context);
        }
        // Items with an ad card are returned whether or not a companion banner exists.
        return (SingleCardItem) input;
    }

    public NativeAdImageProcessor() {
        super(3);
    }
}
