/*
 * Decides whether an interstitial card is ready to show by making sure its media can be loaded.
 * prepareAd returns the card when cacheImages succeeds for its item. If there is no item, it
 * returns the card only when its native component reports ready, and null otherwise. cacheImages
 * gathers images by item kind (Banner, DualListHolder or AdBanner) and passes them to a single
 * loader call. For dual lists, selectBestImage first picks one portrait and one landscape
 * candidate by fitted area. A Banner also checks its next ad recursively and drops it when that
 * check fails.
 */
package ads;

import android.content.Context;
import android.graphics.Point;

import components.NativeComponent;
import media.ImageData;
import media.ImageHolder;
import processing.ResultProcessor;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAdResultProcessor extends ResultProcessor {

    public InterstitialAdResultProcessor() {
        super(3);
    }

    @Override
    public CardItem prepareAd(CardItem card, ConfigState configState, Context context) {
        ConditionalItem cc = (ConditionalItem) card;
        InterstitialAd2 item = cc.item;
        // With no item, only the native component decides; a missing or unready component rejects
        // the card.
        if (item == null) {
            NativeComponent nativeComponent = (NativeComponent) cc.nativeComponent;
            return nativeComponent != null && nativeComponent.isReady() ? cc : null;
        }
        return cacheImages(context, item) ? cc : null;
    }

    // Fits each image into the display bounds and keeps the one covering the largest area,
    // stopping at the first image that does not cover more than the previous best.
    public final ImageHolder selectBestImage(List<ImageHolder> list, int width, int height) {
        // An empty list returns null before the size check, so nothing is logged.
        if (list.size() == 0) {
            return null;
        }
        // A zero dimension would make the screen ratio infinite or NaN, so it is logged and no
        // image is chosen.
        if (height == 0 || width == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("InterstitialAdResultProcessor: ");
            sb.append("Display size is zero");
            AdLog.debug(sb.toString());
            return null;
        }
        ImageHolder image = null;
        // Example on a 1080x1920 screen (ratio 0.5625): a 1200x800 image (r = 1.5) is wider, so w
        // is capped to 1080 and h = 720, giving area 777600. A following 600x1200 image (r = 0.5)
        // keeps h = 1200 and w = 600, giving area 720000, so the first image is returned.
        float screenRatio = ((float) width) / ((float) height);
        float maxArea = 0.0f;
        for (ImageHolder i : list) {
            // Images with a zero or unknown size are skipped and do not end the scan.
            if (i.width > 0 && i.height > 0) {
                float w = (float) i.width;
                float h = (float) i.height;
                float r = w / h;
                if (screenRatio < r) {
                    if (w > ((float) width)) {
                        w = (float) width;
                    }
                    h = w / r;
                } else {
                    if (h > ((float) height)) {
                        h = (float) height;
                    }
                    w = h * r;
                }
                float area = w * h;
                if (area > maxArea) {
                    maxArea = area;
                    image = i;
                } else {
                    // Because the scan returns here, a larger image further down the list is never
                    // considered, so list order affects the result.
                    return image;
                }
            }
        }
        return image;
    }

    public final boolean cacheImages(Context context, InterstitialAd2 item) {
        List<ImageHolder> images;
        // A banner succeeds in every case except one: content that failed to load while
        // contentRequired is set.
        if (item instanceof Banner) {
            Banner banner = (Banner) item;
            images = new ArrayList<>();
            AdSection section = banner.adSection;
            if (section != null) {
                if (section.image != null) {
                    images.add(section.image);
                }
                ImageData ii = (ImageData) section.content;
                if (ii != null && ii.needsLoading) {
                    // Fetches the section content's text from its URL. On failure the banner is
                    // rejected only when contentRequired is set; otherwise it continues with no
                    // data.
                    String data = (String) new StringProcessor(1).process(ii.url, null, context);
                    if (data != null) {
                        ii.data = data;
                    } else if (banner.contentRequired) {
                        return false;
                    }
                }
            }
            if (banner.icon != null) {
                images.add(banner.icon);
            }
            if (banner.image != null) {
                images.add(banner.image);
            }
            if (banner.mainImage != null) {
                images.add(banner.mainImage);
            }
            if (banner.extraImage != null) {
                images.add(banner.extraImage);
            }
            if (banner.companionBanner != null) {
                images.add(banner.companionBanner.a);
            }
            if (banner.info.image != null) {
                images.add(banner.info.image);
            }
            List<SlotItem> playSlotsList = banner.slots;
            if (!playSlotsList.isEmpty()) {
                for (SlotItem s : playSlotsList) {
                    if (s.icon != null) {
                        images.add(s.icon);
                    }
                }
            }
            // The next ad is validated recursively. A failure detaches it instead of failing this
            // banner.
            if (banner.nextAd != null && !cacheImages(context, banner.nextAd)) {
                banner.nextAd = null;
            }
            // The loader is skipped when nothing was gathered, yet the banner still counts as
            // ready.
            if (images.size() > 0) {
                new com.my.target.l1_2(images).d(context);
            }
            return true;
        } else if (item instanceof DualListHolder) {
            DualListHolder dh = (DualListHolder) item;
            images = new ArrayList<>();
            Point size = ViewUtils.getScreenSize(context);
            // Primary candidates are fitted to a portrait box (short side as width) and secondary
            // ones to a landscape box. For example, a 1920x1080 screen gives 1080x1920 for primary
            // and 1920x1080 for secondary. Each list is copied before selection.
            ImageHolder primary = selectBestImage(new ArrayList<>(dh.primaryItems), Math.min(size.x, size.y), Math.max(size.x, size.y));
            if (primary != null) {
                images.add(primary);
                dh.primary = primary;
            }
            ImageHolder secondary = selectBestImage(new ArrayList<>(dh.secondaryItems), Math.max(size.x, size.y), Math.min(size.x, size.y));
            if (secondary != null) {
                images.add(secondary);
                dh.secondary = secondary;
            }
            // The main image joins the load only when at least one orientation image was chosen.
            if ((primary != null || secondary != null) && dh.mainImage != null) {
                images.add(dh.mainImage);
            }
            if (dh.companionBanner != null) {
                images.add(dh.companionBanner.a);
            }
            // A dual list with nothing to load is rejected.
            if (images.size() <= 0) {
                return false;
            }
            new com.my.target.l1_2(images).d(context);
            // After the loader call, success requires a bitmap on the chosen primary or secondary
            // image; the main image and companion do not count toward this.
            if ((primary == null || primary.getBitmap() == null) && (secondary == null || secondary.getBitmap() == null)) {
                return false;
            }
            return true;
        } else if (!(item instanceof AdBanner)) {
            return false;
        } else {
            AdBanner ad = (AdBanner) item;
            images = new ArrayList<>();
            if (ad.companionBanner != null) {
                images.add(ad.companionBanner.a);
            }
            if (ad.mainImage != null) {
                images.add(ad.mainImage);
            }
            // An AdBanner always counts as ready, even when its list is empty.
            new com.my.target.l1_2(images).d(context);
            return true;
        }
    }
}
