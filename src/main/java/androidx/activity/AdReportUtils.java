/*
 * Static helpers for ad reporting: they map ad type strings to numeric codes, convert FilterWord
 * trees to and from JSON, build stats events, and fire bid win and loss notice URLs after filling
 * in auction placeholders. Bid reporting reads the item's extraInfo map and goes ahead only when
 * sdk_bidding_type is 2. Smaller helpers check arguments, open and close trace sections as a pair,
 * fetch the app content resolver and name the ad log directory. A lock-free lookup stores at most
 * one lifecycle-bound coroutine scope per Lifecycle.
 */
package androidx.activity;

import android.content.ContentResolver;
import android.os.Trace;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.ReporterImpl;
import com.bytedance.sdk.openadsdk.core.SdkContainer;

import util.PlatformInfo;

import material.ItemListGeneratorImpl;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public class AdReportUtils {
    /**
     * 广告类型转换
     */
    public static int adTypeToCode(String adType) {
        // Unrecognised strings map to 5, so "splash" gives 5 while "draw_ad" gives 9; a null
        // adType throws NullPointerException, because a switch on a String calls hashCode on it.
        switch (adType) {
            case "open_ad":
                return 3;
            case "banner_ad":
                return 1;
            case "rewarded_video":
                return 7;
            case "fullscreen_interstitial_ad":
                return 8;
            case "interaction":
                return 2;
            case "draw_ad":
                return 9;
            default:
                return 5;
        }
    }

    /**
     * json转FilterWord
     */
    public static FilterWord parseFilterWord(JSONObject json) {
        // A null node yields null, and the options loop below treats that null as a child to skip.
        if (json == null) {
            return null;
        }

        // Any exception while parsing makes this whole node, children included, come back as null
        // rather than as a partly filled model.
        try {
            FilterWord model = new FilterWord();
            model.setId(json.optString("id"));
            model.setName(json.optString("name"));
            model.setIsSelected(json.optBoolean("is_selected"));
            final JSONArray array = json.optJSONArray("options");

            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Each option is parsed by this same method, so nesting depth follows the
                    // JSON; children that are null or fail isValid are dropped rather than stored.
                    FilterWord subModel = parseFilterWord(array.optJSONObject(i));
                    if (subModel != null && subModel.isValid()) {
                        model.addOption(subModel);
                    }
                }
            }
            return model;
        } catch (Throwable e) {
            // ignore if meets error
        }

        return null;
    }

    /**
     * FilterWord转json
     */
    public static JSONObject filterWordToJson(FilterWord word) {
        if (word == null) {
            return null;
        }
        try {
            // Invalid words are not serialised, and a parent sees this null as the entry for that
            // child.
            if (!word.isValid()) {
                return null;
            }

            final JSONObject json = new JSONObject();
            json.put("id", word.getId());
            json.put("name", word.getName());
            json.put("is_selected", word.getIsSelected());

            if (word.hasSecondOptions()) {
                JSONArray array = new JSONArray();
                List<FilterWord> options = word.getOptions();
                for (FilterWord option : options) {
                    // The recursion uses the same keys that parseFilterWord reads, so a tree
                    // written here can be parsed back by it.
                    JSONObject subJson = filterWordToJson(option);
                    array.put(subJson);
                }

                // The options key is written only when at least one element was added, so an empty
                // options list leaves the key out entirely.
                if (array.length() > 0) {
                    json.put("options", array);
                }
            }
            return json;
        } catch (Throwable e) {
            // ignore if meets error
        }
        return null;
    }

    /**
     * 发送广告事件
     */
    public static void sendAdEvent(final int event, final String adType, final String advInfoMd5, ItemListGeneratorImpl itemListGeneratorImpl) {
        // Builds one stats event: the type code from adTypeToCode, the label from the MD5 string,
        // the log extra from the material (an empty string when there is none), and the event code
        // with its description. It then hands the event to the reporter singleton.
        com.bytedance.sdk.openadsdk.stats.model.StatsEvent eventModel = new com.bytedance.sdk.openadsdk.stats.model.StatsEvent<>();
        eventModel.adType = adTypeToCode(adType);
        eventModel.label = advInfoMd5;
        eventModel.materialExtra = itemListGeneratorImpl != null ? itemListGeneratorImpl.getLogExtra() : "";
        eventModel.eventCode = event;
        eventModel.eventMessage = codes.EventCodes.describe(event);
        reporting.StatsReporter.getInstance().report(eventModel);
    }

    /**
     * 上报竞胜
     */
    public static void reportBidWin(ItemListGeneratorImpl item, Double ecpm) {
        try {
            if (item == null || item.extraInfo == null) {
                return;
            }
            Map<String, Object> extra = item.extraInfo;
            Object obj = extra.get("sdk_bidding_type");
            // Only items whose sdk_bidding_type parses as the integer 2 are reported; a
            // non-numeric value makes parseInt throw, and the outer catch turns that into a log
            // line.
            if (obj == null || Integer.parseInt(obj.toString()) != 2) {
                return;
            }
            //竞胜
            String winUrl = (String) extra.get("nurl");
            if (TextUtils.isEmpty(winUrl)) {
                return;
            }
            // With ecpm 12.5, "...price=${AUCTION_BID_TO_WIN}" becomes "...price=12.5"; with a
            // null ecpm the URL is sent with the placeholder unchanged.
            if (ecpm != null) {
                String stringEcpm = String.valueOf(ecpm);
                winUrl = winUrl.replace("${AUCTION_BID_TO_WIN}", stringEcpm);
            }
            ((ReporterImpl) SdkContainer.getReporter()).reportUrl(winUrl);
        } catch (Throwable e) {
            // Every failure, including a non-String nurl that fails the cast, ends here, so
            // callers never see an exception.
            support.Logger.log("report Win error");
        }
    }

    /**
     * 上报竞败
     */
    public static void reportBidLoss(ItemListGeneratorImpl item, Double ecpm, String lossReason, String winECpm) {
        if (item == null || item.extraInfo == null) {
            return;
        }
        try {
            Map<String, Object> extra = item.extraInfo;
            Object obj = extra.get("sdk_bidding_type");
            // The same bidding-type gate as reportBidWin; a non-numeric value is caught below and
            // logged.
            if (obj == null || Integer.parseInt(obj.toString()) != 2) {
                return;
            }
            //竞败
            String lossUrl = (String) extra.get("lurl");
            if (TextUtils.isEmpty(lossUrl)) {
                return;
            }
            // Each of the three placeholders is replaced only when its argument is non-null. For
            // example, ecpm 3.0, reason "102" and a null winner fill ${AUCTION_PRICE} and
            // ${AUCTION_LOSS} but leave ${AUCTION_WINNER} in the URL as written.
            if (ecpm != null) {
                String stringEcpm = String.valueOf(ecpm);
                lossUrl = lossUrl.replace("${AUCTION_PRICE}", stringEcpm);
            }
            if (lossReason != null) {
                lossUrl = lossUrl.replace("${AUCTION_LOSS}", lossReason);
            }
            if (winECpm != null) {
                lossUrl = lossUrl.replace("${AUCTION_WINNER}", winECpm);
            }
            ((ReporterImpl) SdkContainer.getReporter()).reportUrl(lossUrl);
        } catch (Throwable e) {
            support.Logger.log("report Loss error");
        }
    }

    /**
     * 前两个参数任意一个为null,返回false
     */
    public static boolean allNotNull(final Object... objects) {
        // Only indexes 0 and 1 are checked, whatever the argument count; callers must pass at
        // least two arguments, or the array access throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 2; i++) {
            if (objects[i] == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * 前四个string任意一个为空,返回false
     */
    public static boolean allNotEmpty(final String... strings) {
        // Only the first four entries are checked, and TextUtils.isEmpty treats both null and ""
        // as empty; fewer than four arguments makes the loop throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            if (TextUtils.isEmpty(strings[i])) {
                return false;
            }
        }
        return true;
    }

    public static void beginTrace(String point) {
        // Trace.beginSection exists from API 18 onward, and endTrace uses the same version check,
        // so below 18 both calls are skipped and the pair stays balanced.
        if (PlatformInfo.SDK_INT >= 18) {
            Trace.beginSection(point);
        }
    }

    public static ContentResolver getContentResolver() {
        try {
            // Returns null when no context is held or when the lookup throws, so callers must
            // handle a null resolver.
            if (appcontext.AppContextHolder.getInstance().context != null) {
                return appcontext.AppContextHolder.getInstance().context.getContentResolver();
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public static String getAdLogEventDir() {
        // Passes the storage root and the fixed ad_log_event segment, set between slash
        // separators, to FourPartAppender together with a fresh builder.
        return FourPartAppender.append(new StringBuilder(),
                storage.StoragePaths.rootDir,
                "/",
                "ad_log_event",
                "/");
    }

    public static void endTrace() {
        // Must follow a matching beginTrace on the same thread, since Trace.endSection closes the
        // most recently opened section.
        if (PlatformInfo.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    /**
     * Returns the {@link LifecycleCoroutineScope} associated with this {@link LifecycleOwner}.
     */
    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
        MainCoroutineDispatcher mainDispatcher;
        // Retry until this call stores its scope or another one already did
        do {
            lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) lifecycle.getInternalScopeRef().get();
            if (lifecycleCoroutineScopeImpl != null) {
                return lifecycleCoroutineScopeImpl;
            }
            // SupervisorJob keeps one failed child coroutine from cancelling the others, and the
            // main dispatcher's immediate variant runs work at once when the caller is already on
            // the main thread.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            mainDispatcher = MainDispatcherLoader.dispatcher;
            MainCoroutineDispatcher immediate = mainDispatcher.getImmediate();
            CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus((Job) job, immediate);
            lifecycleCoroutineScopeImpl = new LifecycleCoroutineScopeImpl(lifecycle, context);
        } while (!lifecycle.getInternalScopeRef().compareAndSet(null, lifecycleCoroutineScopeImpl));
        // Only the call that won compareAndSet reaches this line; a losing call loops and returns
        // the winner's scope and never registers its own, so registration happens once per
        // Lifecycle.
        lifecycleCoroutineScopeImpl.register();
        return lifecycleCoroutineScopeImpl;
    }
}
