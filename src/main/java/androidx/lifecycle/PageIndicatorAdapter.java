/*
 * Wraps one untyped target whose kind depends on the constructor used: an indicator configuration,
 * a reflective Field, a native ad renderer, a native response, a new map or sparse array, or a
 * string. The attribute readers cast the target to IndicatorConfig and fill it from a TypedArray
 * using fixed attribute indexes, clamping sizes, positions and scale into range. The
 * PAGNativeAdData getters cast it to NativeAdRenderer and expose the renderer's material as button
 * text, description, title, icon, logo view and media view. Each method works only on a target of
 * the type it casts to.
 */
package androidx.lifecycle;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGMediaView;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoMediaView;
import com.bytedance.sdk.openadsdk.core.SdkContainer;

import imageload.ImageRequest;
import imaging.ImageRequests;

import material.ImageInfo;
import material.ItemListGeneratorImpl;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import store.StoreMarker;

import support.Logger;
import support.ResourceLookup;

public class PageIndicatorAdapter implements PAGNativeAdData {

    /**
     * Holds whatever the chosen constructor stored; the methods cast it directly, so a target of
     * another type makes the cast throw ClassCastException.
     */
    public Object target;

    public PageIndicatorAdapter(indicator.IndicatorConfig array) {
        this.target = array;
    }



    /**
     * Ordinals 0 to 9 map onto animation types, and any other value, negatives included, falls
     * through the leading default to NONE.
     */
    public animation.IndicatorAnimation toAnimationType(int ordinal) {
        switch (ordinal) {
            default:
            case 0:
                return animation.IndicatorAnimation.NONE;
            case 1:
                return animation.IndicatorAnimation.COLOR;
            case 2:
                return animation.IndicatorAnimation.SCALE;
            case 3:
                return animation.IndicatorAnimation.WORM;
            case 4:
                return animation.IndicatorAnimation.SLIDE;
            case 5:
                return animation.IndicatorAnimation.FILL;
            case 6:
                return animation.IndicatorAnimation.THIN_WORM;
            case 7:
                return animation.IndicatorAnimation.DROP;
            case 8:
                return animation.IndicatorAnimation.SWAP;
            case 9:
                return animation.IndicatorAnimation.SCALE_DOWN;
        }
    }

    /**
     * 0 gives On, 1 gives Off and anything else gives Auto; readAnimationAttrs passes 1 when the
     * attribute is absent, so an unset attribute means Off.
     */
    public com.rd.draw.data.RtlMode toRtlMode(int ordinal) {
        switch (ordinal) {
            case 0:
                return com.rd.draw.data.RtlMode.On;
            case 1:
                return com.rd.draw.data.RtlMode.Off;
            default:
                return com.rd.draw.data.RtlMode.Auto;
        }
    }

    public void readAnimationAttrs(TypedArray typedArray) {
        // The attribute indexes are positions in the styleable array that the TypedArray was
        // obtained with, so they must match that array's order.
        final boolean isDynamic = typedArray.getBoolean(7, false);

        long interactiveAnimDuration = (long) typedArray.getInt(0, 350);
        // A negative duration is clamped to zero, so -50 becomes 0; the idle duration read from
        // index 6 has no such clamp.
        if (interactiveAnimDuration < 0) interactiveAnimDuration = 0L;

        final animation.IndicatorAnimation animationType =
                toAnimationType(typedArray.getInt(1, 0));

        // An absent attribute at index 11 gives ordinal 1, which toRtlMode turns into Off.
        final com.rd.draw.data.RtlMode rtlMode =
                toRtlMode(typedArray.getInt(11, 1));

        final boolean autoVisibility = typedArray.getBoolean(5, false);
        final long autoDuration = (long) typedArray.getInt(6, 3000);

        ((indicator.IndicatorConfig) this.target).animationDuration = interactiveAnimDuration;
        ((indicator.IndicatorConfig) this.target).interactiveAnimation = isDynamic;
        ((indicator.IndicatorConfig) this.target).animationType = animationType;
        ((indicator.IndicatorConfig) this.target).rtlMode = rtlMode;
        ((indicator.IndicatorConfig) this.target).fadeOnIdle = autoVisibility;
        ((indicator.IndicatorConfig) this.target).idleDuration = autoDuration;
    }

    public void readColorAttrs(TypedArray typedArray) {

        // Absent attributes fall back to colours parsed from hex strings; Color.parseColor accepts
        // both the #RRGGBB and the #AARRGGBB forms.
        final int normalColor =
                typedArray.getColor(16, Color.parseColor("#33ffffff"));

        final int selectedColor =
                typedArray.getColor(14, Color.parseColor("#ffffff"));


        ((indicator.IndicatorConfig) this.target).unselectedColor = normalColor;
        ((indicator.IndicatorConfig) this.target).selectedColor = selectedColor;
    }

    public void readSelectionAttrs(TypedArray typedArray) {
        // The resource id at index 17, or -1 when absent, goes into viewPagerId; the booleans at
        // indexes 2 and 4 go into autoVisibility and dynamicCount respectively.
        final int normalBackgroundId = typedArray.getResourceId(17, -1);


        final boolean interactiveSelection =
                typedArray.getBoolean(2, true);

        final boolean autoVisibility =
                typedArray.getBoolean(4, false);


        final int count = typedArray.getInt(3, -1);
        // A missing count (-1) becomes 3; any other value, zero or negative included, is kept as
        // given.
        final int _count = (count != -1) ? count : 3;


        // The clamped position is written to the selected, selecting and last-selected fields
        // alike, so all three start out equal.
        final int selectedPosition = typedArray.getInt(13, 0);
        int _selectedPosition;
        if (selectedPosition < 0) {
            _selectedPosition = 0;
        } else {
            // The position is clamped into 0..count-1 when count is positive: with count 5,
            // position 7 gives 4 and position -2 gives 0; with count 0, a non-negative position
            // passes through unchanged.
            _selectedPosition = (_count > 0 && selectedPosition > _count - 1) ?
                    _count - 1 : selectedPosition;
        }

        ((indicator.IndicatorConfig) this.target).viewPagerId = normalBackgroundId;
        ((indicator.IndicatorConfig) this.target).autoVisibility = interactiveSelection;
        ((indicator.IndicatorConfig) this.target).dynamicCount = autoVisibility;
        ((indicator.IndicatorConfig) this.target).count = _count;
        ((indicator.IndicatorConfig) this.target).selectedPosition = _selectedPosition;
        ((indicator.IndicatorConfig) this.target).selectingPosition = _selectedPosition;
        ((indicator.IndicatorConfig) this.target).lastSelectedPosition = _selectedPosition;
    }
    public void readSizeAttrs(TypedArray typedArray) {

        // Orientation 0, the default, means horizontal, and every other value means vertical.
        final com.rd.draw.data.Orientation orientation = (typedArray.getInt(8, 0) == 0) ?
                com.rd.draw.data.Orientation.HORIZONTAL : com.rd.draw.data.Orientation.VERTICAL;

        // getDimension returns pixels, with dpToPx(6) as the fallback, and the cast truncates the
        // fraction; a negative result is then raised to 0.
        int _radius = (int) typedArray
                .getDimension(10, com.rd.utils.DensityUtils.dpToPx(6));

        if (_radius < 0) _radius = 0;

        int padding = (int) typedArray
                .getDimension(9, com.rd.utils.DensityUtils.dpToPx(8));

        if (padding < 0) padding = 0;

        final float scaleFactor = typedArray.getFloat(12, 0.7f);
        float _scaleFactor;

        // The scale factor is clamped to 0.3..1.0, so 0.1 becomes 0.3, 1.5 becomes 1.0 and the
        // default 0.7 stays.
        if (scaleFactor < 0.3f) {
            _scaleFactor = 0.3f;
        } else _scaleFactor = Math.min(scaleFactor, 1.0f);

        int stroke = (int) typedArray
                .getDimension(15, com.rd.utils.DensityUtils.dpToPx(1));
        // The stroke never exceeds the radius, so radius 4 with stroke 6 stores 4.
        if (stroke > _radius) stroke = _radius;

        int strokeRadius = 0;
        // The stroke is stored only for the FILL animation and is 0 otherwise; the check reads the
        // type the config holds at this point, so the animation type must be set first
        // (readAnimationAttrs does this) for the configured value to count.
        if (((indicator.IndicatorConfig) target).getAnimationType() == animation.IndicatorAnimation.FILL) {
            strokeRadius = stroke;
        }

        ((indicator.IndicatorConfig) target).radius = _radius;
        ((indicator.IndicatorConfig) target).orientation = orientation;
        ((indicator.IndicatorConfig) target).padding = padding;
        ((indicator.IndicatorConfig) target).scaleFactor = _scaleFactor;
        ((indicator.IndicatorConfig) target).stroke = strokeRadius;
    }
    public PageIndicatorAdapter(Field field) {
        target = field;
    }
    public PageIndicatorAdapter(nativead.NativeAdRenderer renderer) {
        target = renderer;
    }
    public PageIndicatorAdapter(response.NativeResponse nativeResponse) {
        target = nativeResponse;
    }

    /**
     * Kind 5 gives a ConcurrentHashMap, kind 6 a SparseArray and any other value a HashMap.
     */
    public PageIndicatorAdapter(int kind, StoreMarker marker) {
        switch (kind) {
            case 5:
                target = new ConcurrentHashMap<>();
                break;
            case 6:
                target = new SparseArray<>();
                break;
            default:
                target = new HashMap<>();
                break;
        }
    }

    public PageIndicatorAdapter(String value) {
        target = value;
    }

    @Override
    public String getButtonText() {
        // Returns null when the target or its material is null; it needs a NativeAdRenderer
        // target.
        if (((nativead.NativeAdRenderer) this.target) != null) {
            nativead.NativeAdRenderer renderer =((nativead.NativeAdRenderer) this.target);
            if (renderer.material != null) {
                return renderer.material.getButtonText();
            }
        }
        return null;
    }

    @Override
    public String getDescription() {
        if (((nativead.NativeAdRenderer) this.target) != null) {
            nativead.NativeAdRenderer renderer =((nativead.NativeAdRenderer) this.target);
            if (renderer.material != null) {
                // Returns the description field directly, while the button text above comes from a
                // getter on the material.
                return renderer.material.description;
            }
        }
        return null;
    }

    @Override
    public View getAdLogoView() {
        ImageView logoView = null;

        // Returns null when the SDK context is missing; otherwise each call builds a fresh
        // ImageView with the tt_ad_logo_new drawable and a click listener bound to this renderer.
        if (((nativead.NativeAdRenderer) this.target) instanceof nativead.NativeAdRenderer) {
            nativead.NativeAdRenderer renderer= ((nativead.NativeAdRenderer) this.target);
            if (SdkContainer.getContext() == null) {
                Logger.logWithTag("TTNativeAdImpl", "getAdLogoView mContext == null");
            } else {
                logoView = new ImageView(SdkContainer.getContext());
                logoView.setImageResource(ResourceLookup.drawableId(SdkContainer.getContext(), "tt_ad_logo_new"));
                logoView.setOnClickListener(new nativead.LogoClickListener(renderer));
            }
        }
        return logoView;
    }

    @Override
    public PAGImageItem getIcon() {
        PAGImageItem item = null;
        if (((nativead.NativeAdRenderer) this.target) != null) {
            ItemListGeneratorImpl generator = ((nativead.NativeAdRenderer) this.target).material;
            if (generator != null) {
                ImageInfo imageInfo = generator.icon;
                if (imageInfo != null) {
                    // Passes height before width, then the url, with 0.0F as the last argument; a
                    // material without an icon yields null.
                    item = new PAGImageItem(imageInfo.height, imageInfo.width, imageInfo.url, 0.0F);
                }
            }
        }
        return item;
    }

    @Override
    public PAGMediaView getMediaView() {
        PAGMediaView mediaView = null;
        if (((nativead.NativeAdRenderer) this.target) != null) {
            nativead.NativeAdRenderer renderer = (nativead.NativeAdRenderer) this.target;
            ItemListGeneratorImpl generator = renderer.material;
            if (generator != null) {
                // imageMode decides the view: 3, 16 and 33 build a picture cover, 5, 15 and 50
                // wrap the provider's video view, and any other mode leaves the result null.
                switch (generator.imageMode) {
                    case 3:
                    case 16:
                    case 33:
                        List<ImageInfo> list = generator.imageList;
                        if (list != null && !list.isEmpty()) {
                            // Only the first image is shown; it loads asynchronously through
                            // ImageRequest.enqueue into the cover, which fills the media view
                            // because -1 is MATCH_PARENT.
                            ImageView imgCover = new ImageView(renderer.context);
                            imgCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            ImageRequest.Builder requestBuilder = (ImageRequest.Builder) ImageRequests.builderFor(list.get(0));
                            requestBuilder.imageView = imgCover;
                            ImageRequest request = new ImageRequest(requestBuilder, null);
                            ImageRequest.enqueue(request);
                            mediaView = new PAGMediaView(renderer.context);
                            mediaView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                            mediaView.addView(imgCover, -1, -1);
                            if (renderer.clickListener != null) {
                                imgCover.setOnClickListener(renderer.clickListener);
                                imgCover.setOnTouchListener(renderer.clickListener);
                            }
                            // The Boolean.TRUE tag under tt_id_is_video_picture marks the cover as
                            // the ad's picture view; the video branch tags its view the same way.
                            imgCover.setTag(ResourceLookup.viewId(SdkContainer.getContext(), "tt_id_is_video_picture"), Boolean.TRUE);
                            // The previous cover's listeners are cleared before it is replaced, so
                            // a cover from an earlier call stops forwarding clicks and touches to
                            // the renderer.
                            if (renderer.coverImageView != null) {
                                renderer.coverImageView.setOnClickListener(null);
                                renderer.coverImageView.setOnTouchListener(null);
                            }
                            renderer.coverImageView = imgCover;
                        }
                        break;
                    case 5:
                    case 15:
                    case 50:
                        if (renderer.videoProvider != null && renderer.videoProvider != null) {
                            View view = renderer.videoProvider.getVideoView();
                            if (view != null) {
                                // A View can have only one parent, so the video view is detached
                                // from any earlier container before it is handed to
                                // PAGVideoMediaView.
                                if (view.getParent() instanceof ViewGroup) {
                                    ((ViewGroup) view.getParent()).removeView(view);
                                }
                                // Clears the old container's listeners for the same reason as the
                                // picture branch, before videoContainer points at the new view.
                                if (renderer.videoContainer != null) {
                                    renderer.videoContainer.setOnClickListener(null);
                                    renderer.videoContainer.setOnTouchListener(null);
                                }
                                PAGVideoMediaView pagVideoMediaView = new PAGVideoMediaView(renderer.context, view, renderer);
                                mediaView = pagVideoMediaView;
                                mediaView.setTag(ResourceLookup.viewId(SdkContainer.getContext(), "tt_id_is_video_picture"), Boolean.TRUE);
                                if (renderer.clickListener != null) {
                                    mediaView.setOnClickListener(renderer.clickListener);
                                    mediaView.setOnTouchListener(renderer.clickListener);
                                }
                                renderer.videoContainer = mediaView;
                                mediaView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                            }
                        }

                }
                // Both branches get the same tracker tag, built from the renderer's material and
                // stored under tt_id_mrc_tracker_view; when no view was built, nothing is tagged.
                if (mediaView != null) {
                    mediaView.setTag(ResourceLookup.viewId(renderer.context, "tt_id_mrc_tracker_view"),
                            tracking.TrackerTags.forMaterial(renderer.material));
                }
            }
        }
        return mediaView;
    }

    @Override
    public String getTitle() {
        // Returns null when the target or its material is null, and otherwise the material's title
        // field.
        if (((nativead.NativeAdRenderer) this.target) != null) {
            nativead.NativeAdRenderer renderer = (nativead.NativeAdRenderer) this.target;
            ItemListGeneratorImpl generator = renderer.material;
            if (generator != null) {
                return generator.title;
            }
            return null;
        }
        return null;
    }
}
