/*
 * Prepares a loaded ad section for display. It fetches HTML bodies that still need loading and
 * gathers the banners' images into one batch handed to com.my.target.l1_2. configState.offset
 * chooses the work: 0 does both, 1 only images, 2 only HTML, and other values neither, although
 * end-card images are queued in every case. The section itself is returned, or null when it has
 * neither banners nor content.
 */
package ads;

import android.content.Context;

import java.util.ArrayList;

import content.SectionContent;
import media.HtmlSource;
import media.ImageHolder;
import processing.ResultProcessor;

public class ShowProcessor extends ResultProcessor {

    @Override
    public CardItem process(
        CardItem cardItem,
        ConfigState configState,
        Context context
    ) {
        AdSection adResult = (AdSection) cardItem;
        // The loop below walks this copy of the banner list, not adResult.banners itself.
        ArrayList<BannerItem> banners = new ArrayList(adResult.banners);
        AdSection singleBanner;

        // With no banners, the section survives only if its content is a non-null SectionContent
        // that reports content.
        if (banners.isEmpty()) {
            SectionContent mediaParams = (SectionContent) adResult.content;
            if (mediaParams != null && mediaParams.hasContent()) {
                singleBanner = adResult;
            } else {
                singleBanner = null;
            }
        } else {

            // Images to load
            ArrayList<ImageHolder> loadList = new ArrayList<>();

            boolean loadAd = false;

            int type = configState.offset;

            if (type == 0 || type == 1) {
                loadAd = true;
            }

            // Iterate on ads
            for (BannerItem banner : banners) {
                HtmlBanner html = banner.htmlBanner;

                // HTML
                if (html != null) {
                    HtmlSource htmlFull = (HtmlSource) html.source;

                    // Check if enabled
                    if (htmlFull != null && (type == 0 || type == 2)) {
                        // ContentLoader.load returns the text directly, so the fetch finishes
                        // before the loop moves to the next banner. Its result replaces any
                        // earlier content.
                        if (htmlFull.loadRequired) {
                            ContentLoader webLoader = new ContentLoader(1);
                            String content = (String) webLoader.load(htmlFull.url, null, context);
                            htmlFull.content = content;
                        }
                    }
                }

                // Icon
                ImageHolder image = banner.icon;
                if (image != null) {
                    // Caching is switched on for every image found, even when loadAd is false and
                    // nothing will be queued.
                    image.setUseCache(true);
                    if (loadAd) {
                        loadList.add(image);
                    }
                }

                // Image
                image = banner.image;
                if (image != null) {
                    image.setUseCache(true);
                    if (loadAd) {
                        loadList.add(image);
                    }
                }

                // Carousel
                ArrayList<ExtendedAdItem> items = (ArrayList<ExtendedAdItem>) (ArrayList) banner.getCarouselItems();
                // The carousel list is recast through a raw type to ExtendedAdItem, and only each
                // item's icon is taken from it.
                for (ExtendedAdItem item : items) {
                    image = item.icon;
                    if (image != null) {
                        image.setUseCache(true);
                        if (loadAd) {
                            loadList.add(image);
                        }
                    }
                }

                // Companion banner
                com.my.target.o1_2 companionBanner = banner.companionBanner;
                if (companionBanner != null) {
                    image = companionBanner.a;
                    image.setUseCache(true);
                    if (loadAd) {
                        loadList.add(image);
                    }
                }

                // End-card
                image = banner.endCard;
                // End cards skip both setUseCache and the loadAd check, so they are queued for
                // every offset.
                if (image != null) {
                    loadList.add(image);
                }
            }

            // Load if enabled
            if (loadList.size() > 0) {
                com.my.target.l1_2 imageLoader = new com.my.target.l1_2(loadList);
                imageLoader.d(context);
            }
            singleBanner = adResult;
        }

        return singleBanner;
    }

    public ShowProcessor() {
        super(3);
    }
}
