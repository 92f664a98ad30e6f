/*
 * Holds the settings the SDK receives from its server, caches them in fields and persists them
 * under "tt_sdk_settings". Storage goes through MultiProcessPrefs when
 * ProcessUtils.isMultiProcess() is true, and through the local SharedPreferences otherwise.
 * loadLocalData() fills the fields from storage and, on its first call with a network available,
 * posts a settings request one second later. saveData() merges a fetched JSON response into the
 * fields, writes the ad slot list to a file and writes the fields back to storage. Many getters
 * read a single key lazily while their field still holds its unread sentinel, and slot lookups
 * fall back to a default AdSlotConfig.
 */
package app.settings2;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.core.SdkContainer;
import com.google.android.gms.common.util.IOUtils;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.TemplateInfo;
import multiprocess.MultiProcessPrefs;
import process.ProcessUtils;
import storage.SharedPrefsHolder;
import task.NamedRunnable;
import task.TaskExecutor;
import template.TemplateCache;
import template.TemplateInitRunnable;
import app.settings2.TemplateManager;
import template.TemplateStore;
import util.LocaleHelper;
import util.Logger;
import util.NetworkUtils;
import util.ResourceHelper;
import view.ViewFinder;

/**
 * 设置读取
 */
public class SdkSettings implements SettingsSource {
    /**
     * Chosen once in the static block from the value of d_2.F(). It is the default when
     * dyn_draw_engine_url is read from storage or parsed from a response.
     */
    public static final String dynDrawEngineDefaultUrl;
    /**
     * A shared sentinel that getDigest() compares by identity. While digest is this exact
     * instance, the stored digest has not been read yet. Any parsed object or null replaces it,
     * and after that storage is not consulted again.
     */
    public static final JSONObject emptyJson = new JSONObject();
    // Integer.MAX_VALUE (or 2147483647L) marks a value that has not been read from storage yet
    public JSONObject digest = emptyJson;
    /**
     * Set from the response's data_time in saveData() and written to storage there; a missing key
     * yields 0 through optLong. loadLocalData() does not read it back.
     */
    public long dataTime = 2147483647L;
    /**
     * Milliseconds between settings requests. saveData() converts the server's minutes, and both
     * saveData() and getReqInterMin() reset any value outside 0..86,400,000 (one day) to 600,000
     * (ten minutes).
     */
    public long settingsRequestInterval = 2147483647L;
    /**
     * isIfBothOpen() is true only for 1. The storage default is 0.
     */
    public int ifBothOpen = Integer.MAX_VALUE;
    public int supportTnc = Integer.MAX_VALUE;
    /**
     * Milliseconds. saveData() multiplies feq_policy.duration, given in seconds, by 1000, so 10
     * becomes 10,000, which is also the storage default.
     */
    public long duration = 2147483647L;
    /**
     * Comes from feq_policy.max and is stored under the key "max" with a default of 50.
     */
    public int maxCount = Integer.MAX_VALUE;
    public int vbtt = Integer.MAX_VALUE;
    /**
     * Comes from app_common_config.webview_cache_count and defaults to 20 in both storage
     * branches.
     */
    public int webviewCacheCount = Integer.MAX_VALUE;
    /**
     * Read from storage by loadLocalData() and written back by saveData() only when non-empty. No
     * response key in saveData() assigns it.
     */
    public String templateIds;
    /**
     * Handled like templateIds: it is loaded, then persisted only when non-empty, and the response
     * never sets it.
     */
    public String tplInfos;
    /**
     * Null means unread to getAbTestVersion(). saveData() sets it to null and removes its stored
     * key when the response has no abtest object.
     */
    public String abTestVersion;
    /**
     * Follows the same null-as-unread rule as abTestVersion, through getAbTestParam(). It is
     * cleared together with abTestVersion.
     */
    public String abTestParam;
    public String apmUrl;
    /**
     * Defaults to -99 when neither storage nor the response supplies it. Each assignment is also
     * passed to h_2.Holder.INSTANCE.setCoppa.
     */
    public int coppa = Integer.MAX_VALUE;
    /**
     * Filled from the response key privacy_url but stored under policy_url. An empty value makes
     * getPolicyUrl() read storage.
     */
    public String policyUrl = "";
    /**
     * saveData() keeps only -1, 0 or 1. Any other number from the response, for example 2, becomes
     * -1, which is also the storage default.
     */
    public int gdprUser = Integer.MAX_VALUE;
    /**
     * The same literal is the default for consent_url in both storage branches of loadLocalData().
     */
    public String consentUrl = "https://lf-hs-sg.ibytedtos.com/obj/union-platform-i18n/union_platform_gdpr_607_en.html";
    public int ivrvDownward = 0;
    public String adsUrl;
    public String appLogUrl;
    /**
     * saveData() compares the new value with the stored one. A change between two non-empty values
     * schedules template reinitialisation.
     */
    public String dynDrawEngineUrl = null;
    public String pyloadH5Url;
    /**
     * Read from the response key pure_pyload_h5 but stored under playableLoadH5Url.
     */
    public String pureH5Url;
    /**
     * getDc() reads this lazily. The multi-process default is null and the local default is "",
     * and either empty result triggers another read on the next call.
     */
    public String dc = null;
    public static String tempValue = null;
    /**
     * Set true only at the end of saveData(), once a response has been merged and persisted.
     */
    public boolean loaded = false;
    /**
     * Persisted only when it appears in supportedLanguages. applyLanguage(TRUE) re-reads storage
     * whenever the in-memory value is empty or unsupported.
     */
    public String forceLanguage = "";
    /**
     * Comes from app_common_config.fetch_tpl_timeout_ctrl. Both the stored and parsed defaults are
     * 3000.
     */
    public int fetchTplTimeoutCtrl = Integer.MAX_VALUE;
    public int maxTplCounts = Integer.MAX_VALUE;
    public String insertJsConfig;
    /**
     * The privacy switches come from the response's privacy object and stay at MAX_VALUE when both
     * the response and storage lack them. Of these, only privacySecEnable and privacyDebugUnlock
     * are read through a getter in this class.
     */
    public int privacyAdEnable = Integer.MAX_VALUE;
    public int privacyPersonalizedAd = Integer.MAX_VALUE;
    public int privacySladarEnable = Integer.MAX_VALUE;
    public int privacyAppLogEnable = Integer.MAX_VALUE;
    public int privacySecEnable = Integer.MAX_VALUE;
    public int privacyDebugUnlock = Integer.MAX_VALUE;
    /**
     * A synchronized set, so readers and saveData() can share it. When it is empty,
     * isPrivacyFieldAllowed() falls back to a rule based on d_2.F(). Its contents are replaced
     * only once a stored or received string parses as a JSON array.
     */
    public final Set<String> privacyFieldsAllowed = Collections.synchronizedSet(new HashSet<>());
    /**
     * Volatile flag that loadLocalData() turns true on its first call. Its previous value decides
     * whether the delayed settings request is posted.
     */
    public volatile boolean loading = false;
    /**
     * isReadVideoFromCache() is true only for 1, which is also the default in every read.
     */
    public int readVideoFromCache = Integer.MAX_VALUE;
    /**
     * A float sentinel: (float) Integer.MAX_VALUE rounds to 2.14748365E9, which is the literal
     * isGlobalRateFull() compares against.
     */
    public float globalRate = 2.14748365E9F;
    public int disableRotateBannerOnDislike = Integer.MAX_VALUE;
    public int landingpageNewStyle = Integer.MAX_VALUE;
    public static String iabTcStringKey = "IABTCF_TCString";
    /**
     * Localized strings loaded in the static block and reloaded by applyLanguage() after a forced
     * locale is applied.
     */
    public static String txtSkip;
    public static String feedbackSubmitText;
    public static String feedbackThankText;
    /**
     * saveData() keeps it within 0..100. A value such as 150 or -5 falls back to 30.
     */
    public int blankDetectRate = 30;
    /**
     * Parsed JSON that stays at its previous value when storage is empty or the text does not
     * parse. It is written to storage only when non-null.
     */
    public JSONObject videoCacheConfig = null;
    /**
     * Mode 4 is Android's MODE_MULTI_PROCESS. The single-process branch of loadLocalData() fetches
     * this object again before reading.
     */
    public SharedPreferences prefs = SdkContainer.getContext().getSharedPreferences("tt_sdk_settings", 4);
    /**
     * Assigned in the static block. It decides which forceLanguage values saveData() persists and
     * when applyLanguage() falls back to the stored language.
     */
    public static ArrayList<String> supportedLanguages;
    /**
     * Built in the static block. It resets TemplateManager's state, clears TemplateCache and
     * submits a new init runnable.
     */
    public static final NamedRunnable templateReInitTask;

    /**
     * Reads apm_url only while the field is null or empty. An empty stored value therefore causes
     * a storage read on every call.
     */
    public String getApmUrl() {
        if (TextUtils.isEmpty(this.apmUrl)) {
            if (ProcessUtils.isMultiProcess()) {
                this.apmUrl = MultiProcessPrefs.getString("tt_sdk_settings", "apm_url", "");
            } else {
                this.apmUrl = this.prefs.getString("apm_url", "");
            }
        }
        return this.apmUrl;
    }

    /**
     * Same lazy pattern as getApmUrl(). The field also holds the response's privacy_url after
     * saveData().
     */
    public String getPolicyUrl() {
        if (TextUtils.isEmpty(this.policyUrl)) {
            if (ProcessUtils.isMultiProcess()) {
                this.policyUrl = MultiProcessPrefs.getString("tt_sdk_settings", "policy_url", "");
            } else {
                this.policyUrl = this.prefs.getString("policy_url", "");
            }
        }
        return this.policyUrl;
    }

    /**
     * The multi-process default is null and the local default is "". Because TextUtils.isEmpty
     * treats both as empty, a missing key is looked up again on each call.
     */
    public String getDc() {
        if (TextUtils.isEmpty(this.dc)) {
            if (ProcessUtils.isMultiProcess()) {
                this.dc = MultiProcessPrefs.getString("tt_sdk_settings", "dc", null);
            } else {
                this.dc = this.prefs.getString("dc", "");
            }
        }
        return this.dc;
    }

    /**
     * Reads isGdprUser only while the field holds MAX_VALUE. A missing key yields -1, which then
     * stays cached.
     */
    public int getGdprUser() {
        if (this.gdprUser == Integer.MAX_VALUE) {
            if (ProcessUtils.isMultiProcess()) {
                this.gdprUser = MultiProcessPrefs.getInt("tt_sdk_settings", "isGdprUser", -1);
            } else {
                this.gdprUser = this.prefs.getInt("isGdprUser", -1);
            }
        }
        return this.gdprUser;
    }

    /**
     * Returns false whenever getDc() equals "VA" ignoring case, or d_2.F() returns 3. Otherwise a
     * stored 1 or 0 decides directly. Any other value, such as the MAX_VALUE left for a missing
     * key, returns true only when F() returns 1 or 2. Because a missing key leaves the sentinel in
     * place, each such call reads storage again.
     */
    public boolean isPrivacySecEnable() {
        if (this.privacySecEnable == Integer.MAX_VALUE) {
            if (ProcessUtils.isMultiProcess()) {
                this.privacySecEnable = MultiProcessPrefs.getInt("tt_sdk_settings", "privacy_sec_enable", Integer.MAX_VALUE);
            } else {
                this.privacySecEnable = this.prefs.getInt("privacy_sec_enable", Integer.MAX_VALUE);
            }
        }
        if (!"VA".equalsIgnoreCase(getDc()) && com.bytedance.sdk.openadsdk.l.d_2.F() != 3) {
            int enable = this.privacySecEnable;
            if (enable == 1) {
                return true;
            }
            if (enable == 0) {
                return false;
            }
            int region = com.bytedance.sdk.openadsdk.l.d_2.F();
            return region == 1 || region == 2 || region == 3;
        }
        return false;
    }

    /**
     * Only an explicit 0 gives false. A missing key leaves MAX_VALUE, which counts as unlocked, so
     * the default result is true.
     */
    public boolean isPrivacyDebugUnlock() {
        if (this.privacyDebugUnlock == Integer.MAX_VALUE) {
            if (ProcessUtils.isMultiProcess()) {
                this.privacyDebugUnlock = MultiProcessPrefs.getInt("tt_sdk_settings", "privacy_debug_unlock", Integer.MAX_VALUE);
            } else {
                this.privacyDebugUnlock = this.prefs.getInt("privacy_debug_unlock", Integer.MAX_VALUE);
            }
        }
        return this.privacyDebugUnlock != 0;
    }

    /**
     * True only for exactly 1.0, which is the default when nothing is stored. A rate of 0.5, for
     * example, gives false.
     */
    public boolean isGlobalRateFull() {
        if (this.globalRate == 2.14748365E9f) {
            if (ProcessUtils.isMultiProcess()) {
                this.globalRate = MultiProcessPrefs.getFloat("tt_sdk_settings", "global_rate", 1.0f);
            } else {
                this.globalRate = this.prefs.getFloat("global_rate", 1.0f);
            }
        }
        return this.globalRate == 1.0f;
    }

    /**
     * With nothing stored, the default of 1 makes this true.
     */
    public boolean isReadVideoFromCache() {
        if (this.readVideoFromCache == Integer.MAX_VALUE) {
            if (ProcessUtils.isMultiProcess()) {
                this.readVideoFromCache = MultiProcessPrefs.getInt("tt_sdk_settings", "read_video_from_cache", 1);
            } else {
                this.readVideoFromCache = this.prefs.getInt("read_video_from_cache", 1);
            }
        }
        return this.readVideoFromCache == 1;
    }

    /**
     * Loads the stored interval once, with a default of 600,000 ms, and checks the range only
     * inside that first read. For example, a stored 90,000,000 exceeds 86,400,000 and becomes
     * 600,000.
     */
    public long getReqInterMin() {
        if (this.settingsRequestInterval == 2147483647L) {
            if (ProcessUtils.isMultiProcess()) {
                this.settingsRequestInterval = MultiProcessPrefs.getLong("tt_sdk_settings", "req_inter_min", 600000L);
            } else {
                this.settingsRequestInterval = this.prefs.getLong("req_inter_min", 600000L);
            }
            long interval = this.settingsRequestInterval;
            if (interval < 0 || interval > 86400000) {
                this.settingsRequestInterval = 600000L;
            }
        }
        return this.settingsRequestInterval;
    }

    /**
     * Uses 5, or 20 when useLargeDefault is true, both for a null slotId and when the slot's
     * slotCount is -1, the value the fallback config uses. Any other configured count is returned
     * as is; for example, 8 gives 8. The lookup goes through SdkContainer.getSettings(), not
     * through this instance.
     */
    public int getSlotCount(String slotId, boolean useLargeDefault) {
        int count = 5;
        if (slotId == null) {
            if (useLargeDefault) {
                count = 20;
            }
            return count;
        }
        int slotCount = SdkContainer.getSettings().getAdSlotConfig(slotId).slotCount;
        if (slotCount == -1) {
            if (useLargeDefault) {
                count = 20;
            }
            slotCount = count;
        }
        return slotCount;
    }

    /**
     * Synchronized, so concurrent loads do not interleave their field writes. AdSlotStore.load()
     * runs before the scalar fields are read.
     */
    public synchronized void loadLocalData() {
        PAGSdk.PAGInitCallback initCallback = com.bytedance.sdk.openadsdk.core.h_2.initCallback;
        if (com.bytedance.sdk.openadsdk.core.h_2.Holder.INSTANCE.isDebug()) {
            Logger.debug("SdkSettings", "loadLocalData() called");
        }
        // Start time for the duration logged once the fields are filled.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only the first call, made while loading is still false, may post the delayed settings
        // request below. Later calls only refresh the fields.
        boolean firstLoad = !this.loading;
        this.loading = true;
        AdSlotStore.load();
        if (ProcessUtils.isMultiProcess()) {
            // The multi-process branch reads each key through MultiProcessPrefs with the same
            // defaults the getters use, except in the few places noted.
            this.duration = MultiProcessPrefs.getLong("tt_sdk_settings", "duration", 10000L);
            this.maxCount = MultiProcessPrefs.getInt("tt_sdk_settings", "max", 50);
            this.vbtt = MultiProcessPrefs.getInt("tt_sdk_settings", "vbtt", 5);
            // Here the template and A/B test keys default to null, while the local branch defaults
            // the A/B test keys to "". getAbTestVersion() and getAbTestParam() treat only null as
            // unread.
            this.templateIds = MultiProcessPrefs.getString("tt_sdk_settings", "template_ids", null);
            this.abTestVersion = MultiProcessPrefs.getString("tt_sdk_settings", "ab_test_version", null);
            this.abTestParam = MultiProcessPrefs.getString("tt_sdk_settings", "ab_test_param", null);
            this.pyloadH5Url = MultiProcessPrefs.getString("tt_sdk_settings", "pyload_h5", null);
            this.pureH5Url = MultiProcessPrefs.getString("tt_sdk_settings", "playableLoadH5Url", null);
            this.ifBothOpen = MultiProcessPrefs.getInt("tt_sdk_settings", "if_both_open", 0);
            this.supportTnc = MultiProcessPrefs.getInt("tt_sdk_settings", "support_tnc", 1);
            this.forceLanguage = MultiProcessPrefs.getString("tt_sdk_settings", "force_language", "");
            this.fetchTplTimeoutCtrl = MultiProcessPrefs.getInt("tt_sdk_settings", "fetch_tpl_timeout_ctrl", 3000);
            this.disableRotateBannerOnDislike = MultiProcessPrefs.getInt("tt_sdk_settings", "disable_rotate_banner_on_dislike", Integer.MAX_VALUE);
            this.maxTplCounts = MultiProcessPrefs.getInt("tt_sdk_settings", "max_tpl_cnts", 100);
            this.tplInfos = MultiProcessPrefs.getString("tt_sdk_settings", "tpl_infos", null);
            this.insertJsConfig = MultiProcessPrefs.getString("tt_sdk_settings", "insert_js_config", null);
            this.adsUrl = MultiProcessPrefs.getString("tt_sdk_settings", "ads_url", "");
            this.appLogUrl = MultiProcessPrefs.getString("tt_sdk_settings", "app_log_url", "");
            this.apmUrl = MultiProcessPrefs.getString("tt_sdk_settings", "apm_url", "");
            this.coppa = MultiProcessPrefs.getInt("tt_sdk_settings", "coppa", -99);
            // COPPA is passed on as soon as it is read, before the remaining keys.
            com.bytedance.sdk.openadsdk.core.h_2.Holder.INSTANCE.setCoppa(this.coppa);
            this.policyUrl = MultiProcessPrefs.getString("tt_sdk_settings", "policy_url", "");
            this.consentUrl = MultiProcessPrefs.getString("tt_sdk_settings", "consent_url", "https://lf-hs-sg.ibytedtos.com/obj/union-platform-i18n/union_platform_gdpr_607_en.html");
            this.ivrvDownward = MultiProcessPrefs.getInt("tt_sdk_settings", "ivrv_downward", 0);
            this.gdprUser = MultiProcessPrefs.getInt("tt_sdk_settings", "isGdprUser", -1);
            this.dynDrawEngineUrl = MultiProcessPrefs.getString("tt_sdk_settings", "dyn_draw_engine_url", dynDrawEngineDefaultUrl);
            this.dc = MultiProcessPrefs.getString("tt_sdk_settings", "dc", null);
            this.privacyAdEnable = MultiProcessPrefs.getInt("tt_sdk_settings", "privacy_ad_enable", Integer.MAX_VALUE);
            this.privacyPersonalizedAd = MultiProcessPrefs.getInt("tt_sdk_settings", "privacy_personalized_ad", Integer.MAX_VALUE);
            this.privacySladarEnable = MultiProcessPrefs.getInt("tt_sdk_settings", "privacy_sladar_enable", Integer.MAX_VALUE);
            this.privacyAppLogEnable = MultiProcessPrefs.getInt("tt_sdk_settings", "privacy_app_log_enable", Integer.MAX_VALUE);
            this.privacySecEnable = MultiProcessPrefs.getInt("tt_sdk_settings", "privacy_sec_enable", Integer.MAX_VALUE);
            this.privacyDebugUnlock = MultiProcessPrefs.getInt("tt_sdk_settings", "privacy_debug_unlock", Integer.MAX_VALUE);
            // Read into a local here and parsed after the other scalar keys.
            String fieldsAllowed = MultiProcessPrefs.getString("tt_sdk_settings", "privacy_fields_allowed", null);
            this.webviewCacheCount = MultiProcessPrefs.getInt("tt_sdk_settings", "webview_cache_count", 20);
            this.globalRate = MultiProcessPrefs.getFloat("tt_sdk_settings", "global_rate", 1.0f);
            this.landingpageNewStyle = MultiProcessPrefs.getInt("tt_sdk_settings", "landingpage_new_style", Integer.MAX_VALUE);
            // An empty or missing string leaves the current set untouched. The set is cleared only
            // once the text parses as a JSON array, so text that fails to parse keeps the old
            // entries.
            if (!TextUtils.isEmpty(fieldsAllowed)) {
                try {
                    JSONArray fieldsArray = new JSONArray(fieldsAllowed);
                    int length = fieldsArray.length();
                    this.privacyFieldsAllowed.clear();
                    for (int i = 0; i < length; i++) {
                        this.privacyFieldsAllowed.add(fieldsArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.readVideoFromCache = MultiProcessPrefs.getInt("tt_sdk_settings", "read_video_from_cache", 1);
            this.blankDetectRate = MultiProcessPrefs.getInt("tt_sdk_settings", "blank_detect_rate", 30);
            // An empty default skips parsing and keeps the previous object. A parse failure is
            // logged and also keeps the previous object.
            String videoCacheJson = MultiProcessPrefs.getString("tt_sdk_settings", "video_cache_config", "");
            if (!TextUtils.isEmpty(videoCacheJson)) {
                try {
                    this.videoCacheConfig = new JSONObject(videoCacheJson);
                } catch (JSONException e) {
                    Log.e("SdkSettings", "loadData: ", e);
                }
            }
        } else {
            // Fetches the preferences again before this branch reads from them.
            this.prefs = SdkContainer.getContext().getSharedPreferences("tt_sdk_settings", 4);
            this.duration = this.prefs.getLong("duration", 10000L);
            this.maxCount = this.prefs.getInt("max", 50);
            // Unlike the multi-process branch, these default to "", so the A/B test getters will
            // not re-read a missing key.
            this.abTestVersion = this.prefs.getString("ab_test_version", "");
            this.abTestParam = this.prefs.getString("ab_test_param", "");
            this.vbtt = this.prefs.getInt("vbtt", 5);
            this.templateIds = this.prefs.getString("template_ids", null);
            this.pyloadH5Url = this.prefs.getString("pyload_h5", null);
            this.pureH5Url = this.prefs.getString("playableLoadH5Url", null);
            this.ifBothOpen = this.prefs.getInt("if_both_open", 0);
            this.supportTnc = this.prefs.getInt("support_tnc", 1);
            this.tplInfos = this.prefs.getString("tpl_infos", null);
            this.insertJsConfig = this.prefs.getString("insert_js_config", null);
            this.forceLanguage = this.prefs.getString("force_language", "");
            this.fetchTplTimeoutCtrl = this.prefs.getInt("fetch_tpl_timeout_ctrl", 3000);
            this.disableRotateBannerOnDislike = this.prefs.getInt("disable_rotate_banner_on_dislike", Integer.MAX_VALUE);
            this.maxTplCounts = this.prefs.getInt("max_tpl_cnts", 100);
            this.adsUrl = this.prefs.getString("ads_url", "");
            this.appLogUrl = this.prefs.getString("app_log_url", "");
            this.apmUrl = this.prefs.getString("apm_url", "");
            this.coppa = this.prefs.getInt("coppa", -99);
            com.bytedance.sdk.openadsdk.core.h_2.Holder.INSTANCE.setCoppa(this.coppa);
            this.policyUrl = this.prefs.getString("policy_url", "");
            this.consentUrl = this.prefs.getString("consent_url", "https://lf-hs-sg.ibytedtos.com/obj/union-platform-i18n/union_platform_gdpr_607_en.html");
            this.ivrvDownward = this.prefs.getInt("ivrv_downward", 0);
            this.dynDrawEngineUrl = this.prefs.getString("dyn_draw_engine_url", dynDrawEngineDefaultUrl);
            // The local default for dc is "", where the multi-process branch uses null.
            this.dc = this.prefs.getString("dc", "");
            this.gdprUser = this.prefs.getInt("isGdprUser", -1);
            this.privacyAdEnable = this.prefs.getInt("privacy_ad_enable", Integer.MAX_VALUE);
            this.privacyPersonalizedAd = this.prefs.getInt("privacy_personalized_ad", Integer.MAX_VALUE);
            this.privacySladarEnable = this.prefs.getInt("privacy_sladar_enable", Integer.MAX_VALUE);
            this.privacyAppLogEnable = this.prefs.getInt("privacy_app_log_enable", Integer.MAX_VALUE);
            this.privacySecEnable = this.prefs.getInt("privacy_sec_enable", Integer.MAX_VALUE);
            this.privacyDebugUnlock = this.prefs.getInt("privacy_debug_unlock", Integer.MAX_VALUE);
            this.globalRate = this.prefs.getFloat("global_rate", 1.0f);
            this.landingpageNewStyle = this.prefs.getInt("landingpage_new_style", Integer.MAX_VALUE);
            // Parsed exactly like the multi-process branch: an empty string keeps the set, and a
            // parsed array replaces its contents.
            String string = this.prefs.getString("privacy_fields_allowed", null);
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONArray fieldsArray = new JSONArray(string);
                    int length = fieldsArray.length();
                    this.privacyFieldsAllowed.clear();
                    for (int i = 0; i < length; i++) {
                        this.privacyFieldsAllowed.add(fieldsArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.readVideoFromCache = this.prefs.getInt("read_video_from_cache", 1);
            this.webviewCacheCount = this.prefs.getInt("webview_cache_count", 20);
            this.blankDetectRate = this.prefs.getInt("blank_detect_rate", 30);
            String videoCacheConfigJson = this.prefs.getString("video_cache_config", "");
            if (!TextUtils.isEmpty(videoCacheConfigJson)) {
                try {
                    this.videoCacheConfig = new JSONObject(videoCacheConfigJson);
                } catch (JSONException e) {
                    Log.e("SdkSettings", "loadData: ", e);
                }
            }
        }
        // Logs how many milliseconds the whole load took.
        Logger.debugJoin("SdkSettings", "loadData: finished, used", SystemClock.elapsedRealtime() - elapsedRealtime, "ms");
        // On the first load, if a network is available, this posts to the main handler a runnable
        // that runs 1000 ms later. It calls requestSettings(1, false) and then schedule(), in that
        // order.
        if (firstLoad && NetworkUtils.isAvailable(SdkContainer.getContext())) {
            com.bytedance.sdk.openadsdk.core.MainHandler.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SettingsFetcher.getInstance().requestSettings(1, false);
                    SettingsFetcher.getInstance().schedule();
                }
            }, 1000L);
        }
    }

    /**
     * bool is unboxed, so it must not be null. When it is true and forceLanguage is empty or
     * unsupported, the stored force_language is read back, so an unsupported server value gives
     * way to the last persisted supported one, or "". When bool is false, the current value is
     * applied unchecked.
     */
    public void applyLanguage(Boolean bool) {
        if (bool.booleanValue() && (TextUtils.isEmpty(this.forceLanguage) || !supportedLanguages.contains(this.forceLanguage))) {
            if (ProcessUtils.isMultiProcess()) {
                this.forceLanguage = MultiProcessPrefs.getString("tt_sdk_settings", "force_language", "");
            } else {
                this.forceLanguage = this.prefs.getString("force_language", "");
            }
        }
        if (!TextUtils.isEmpty(this.forceLanguage)) {
            // "zh-Hant" is set as language "zh" with "tw" as the second argument. Every other code
            // is passed as the language with null.
            if (this.forceLanguage.equals("zh-Hant")) {
                LocaleHelper.setLocale(SdkContainer.getContext(), "zh", "tw");
            } else {
                LocaleHelper.setLocale(SdkContainer.getContext(), this.forceLanguage, (String) null);
            }
            // The locale is set first, so these resources resolve in the forced language.
            // feedbackThankText joins two resources with a newline.
            try {
                txtSkip = ResourceHelper.getString(SdkContainer.getContext(), "tt_txt_skip");
                feedbackSubmitText = ResourceHelper.getString(SdkContainer.getContext(), "tt_feedback_submit_text");
                feedbackThankText = ResourceHelper.getString(SdkContainer.getContext(), "tt_feedback_thank_text") + "\n" + ResourceHelper.getString(SdkContainer.getContext(), "tt_feedback_experience_text");
            } catch (Throwable th) {
                Logger.error("SdkSettings", "", th);
            }
        }
    }

    /**
     * The fallback config marks a slot enabled unless its id is in AdSlotStore.closedSlotIds.
     */
    public boolean isSlotEnabled(int slotId) {
        return getAdSlotConfig(String.valueOf(slotId)).enabled == 1;
    }

    /**
     * Merges one settings response. Fields whose keys are absent keep their values, and then every
     * field is persisted. Returns true only when both the old and new digest are non-null and
     * their JSON strings match. For example, an old {"a":1} and a new {"a":1} give true, while a
     * response without a digest gives false.
     */
    @Override
    public boolean saveData(JSONObject json) {
        JSONObject newDigest = json.optJSONObject("digest");
        boolean sameDigest = newDigest != null && this.digest != null && newDigest.toString().equals(this.digest.toString());
        // Replaced even when the response has no digest. The resulting null is then what
        // getDigest() returns, without reading storage.
        this.digest = newDigest;
        this.dataTime = json.optLong("data_time");
        if (json.has("req_inter_min")) {
            // Minutes converted to milliseconds: 15 becomes 900,000. A value of 2000 gives
            // 120,000,000, which exceeds one day and becomes 600,000. A non-numeric value takes
            // the fallback 10, giving 600,000 as well.
            this.settingsRequestInterval = json.optLong("req_inter_min", 10L) * 60 * 1000;
            long interval = this.settingsRequestInterval;
            if (interval < 0 || interval > 86400000) {
                this.settingsRequestInterval = 600000L;
            }
        }
        PAGSdk.PAGInitCallback initCallback = com.bytedance.sdk.openadsdk.core.h_2.initCallback;
        if (com.bytedance.sdk.openadsdk.core.h_2.Holder.INSTANCE.isDebug()) {
            Logger.debug("SdkSettings", "saveData: mDigest=" + this.digest);
            Logger.debug("SdkSettings", "saveData: mDataTime=" + this.dataTime);
            Logger.debug("SdkSettings", "saveData: mSettingsRequestInterval=" + this.settingsRequestInterval);
        }
        // The response key lp_new_style is stored under landingpage_new_style.
        if (json.has("lp_new_style")) {
            this.landingpageNewStyle = json.optInt("lp_new_style", Integer.MAX_VALUE);
        }
        if (json.has("blank_detect_rate")) {
            this.blankDetectRate = json.optInt("blank_detect_rate", 30);
            int rate = this.blankDetectRate;
            // Only rates from 0 to 100 are accepted. Anything else resets to 30.
            if (rate < 0 || rate > 100) {
                this.blankDetectRate = 30;
            }
        }
        JSONObject feqPolicy = json.optJSONObject("feq_policy");
        if (feqPolicy != null) {
            if (feqPolicy.has("duration")) {
                // Seconds converted to milliseconds. A missing key leaves the previous duration.
                this.duration = feqPolicy.optLong("duration") * 1000;
            }
            if (feqPolicy.has("max")) {
                this.maxCount = feqPolicy.optInt("max");
            }
        }
        if (json.has("vbtt")) {
            this.vbtt = json.optInt("vbtt", 5);
        }
        // With no abtest object, both fields and their stored keys are removed right away. The
        // batch write below skips null A/B test values, so this removal is what clears them from
        // storage.
        JSONObject abTest = json.optJSONObject("abtest");
        if (abTest != null) {
            if (abTest.has("version")) {
                this.abTestVersion = abTest.optString("version");
            }
            if (abTest.has("param")) {
                this.abTestParam = abTest.optString("param");
            }
        } else {
            this.abTestParam = null;
            this.abTestVersion = null;
            if (ProcessUtils.isMultiProcess()) {
                MultiProcessPrefs.remove("tt_sdk_settings", "ab_test_version");
                MultiProcessPrefs.remove("tt_sdk_settings", "ab_test_param");
            } else {
                // apply() writes asynchronously, separately from the commit() at the end of this
                // method.
                this.prefs.edit().remove("ab_test_version").remove("ab_test_param").apply();
            }
        }
        JSONObject logRateConf = json.optJSONObject("log_rate_conf");
        // The double is narrowed to float. A value of exactly 1.0 makes isGlobalRateFull() true.
        if (logRateConf != null && logRateConf.has("global_rate")) {
            this.globalRate = (float) logRateConf.optDouble("global_rate", 1.0d);
        }
        if (json.has("pyload_h5")) {
            this.pyloadH5Url = json.optString("pyload_h5");
        }
        if (json.has("pure_pyload_h5")) {
            this.pureH5Url = json.optString("pure_pyload_h5");
        }
        if (json.has("ads_url")) {
            this.adsUrl = json.optString("ads_url");
        }
        if (json.has("app_log_url")) {
            this.appLogUrl = json.optString("app_log_url");
        }
        if (json.has("apm_url")) {
            this.apmUrl = json.optString("apm_url");
        }
        if (json.has("coppa")) {
            this.coppa = json.optInt("coppa", -99);
            // The new COPPA value is passed on as soon as it is parsed, as in loadLocalData().
            com.bytedance.sdk.openadsdk.core.h_2.Holder.INSTANCE.setCoppa(this.coppa);
        }
        if (json.has("privacy_url")) {
            this.policyUrl = json.optString("privacy_url");
        }
        if (json.has("consent_url")) {
            this.consentUrl = json.optString("consent_url");
        }
        if (json.has("ivrv_downward")) {
            this.ivrvDownward = json.optInt("ivrv_downward", 0);
        }
        if (json.has("dc")) {
            this.dc = json.optString("dc");
        }
        // The old value is read from storage, not from the field, before the field is overwritten.
        // The comparison therefore sees what was last persisted.
        if (json.has("dyn_draw_engine_url")) {
            String oldDynDrawEngineUrl;
            if (ProcessUtils.isMultiProcess()) {
                oldDynDrawEngineUrl = MultiProcessPrefs.getString("tt_sdk_settings", "dyn_draw_engine_url", dynDrawEngineDefaultUrl);
            } else {
                oldDynDrawEngineUrl = this.prefs.getString("dyn_draw_engine_url", dynDrawEngineDefaultUrl);
            }
            this.dynDrawEngineUrl = json.optString("dyn_draw_engine_url", dynDrawEngineDefaultUrl);
            Logger.info("TemplateManager", "settinng---TTDynamic.init().....oldDynDrawEngineUrl=" + oldDynDrawEngineUrl);
            Logger.info("TemplateManager", "settinng---TTDynamic.init().....newmDynDrawEngineUrl=" + this.dynDrawEngineUrl);
            // a changed engine url requires the templates to be initialized again
            if (!TextUtils.isEmpty(oldDynDrawEngineUrl) && !TextUtils.isEmpty(this.dynDrawEngineUrl) && !this.dynDrawEngineUrl.equals(oldDynDrawEngineUrl)) {
                Logger.debug("TemplateManager", "Reinitialize the template TTDynamic.init().....");
                // Posts a new TemplateReinitTask bound to this instance. It runs on the main
                // handler after 5000 ms.
                com.bytedance.sdk.openadsdk.core.MainHandler.get().postDelayed(new TemplateReinitTask(this), 5000L);
            }
        }
        if (json.has("is_gdpr_user")) {
            this.gdprUser = json.optInt("is_gdpr_user", -1);
            int gdpr = this.gdprUser;
            // For example, 5 becomes -1, while -1, 0 and 1 pass through.
            if (gdpr != -1 && gdpr != 1 && gdpr != 0) {
                this.gdprUser = -1;
            }
        }
        if (json.has("if_both_open")) {
            this.ifBothOpen = json.optInt("if_both_open", 0);
        }
        if (json.has("support_tnc")) {
            this.supportTnc = json.optInt("support_tnc", 1);
        }
        if (json.has("insert_js_config")) {
            this.insertJsConfig = json.optString("insert_js_config", "");
        }
        if (json.has("max_tpl_cnts")) {
            this.maxTplCounts = json.optInt("max_tpl_cnts", 100);
        }
        // These four values are nested under app_common_config rather than at the top level of the
        // response.
        JSONObject appCommonConfig = json.optJSONObject("app_common_config");
        if (appCommonConfig != null) {
            if (appCommonConfig.has("force_language")) {
                this.forceLanguage = appCommonConfig.optString("force_language");
            }
            if (appCommonConfig.has("fetch_tpl_timeout_ctrl")) {
                this.fetchTplTimeoutCtrl = appCommonConfig.optInt("fetch_tpl_timeout_ctrl", 3000);
            }
            if (appCommonConfig.has("disable_rotate_banner_on_dislike")) {
                this.disableRotateBannerOnDislike = appCommonConfig.optInt("disable_rotate_banner_on_dislike", Integer.MAX_VALUE);
            }
            if (appCommonConfig.has("webview_cache_count")) {
                this.webviewCacheCount = appCommonConfig.optInt("webview_cache_count", 20);
            }
        }
        if (json.has("read_video_from_cache")) {
            this.readVideoFromCache = json.optInt("read_video_from_cache", 1);
        }
        // When the list is present, it is written as JSON text to AdSlotStore's config file and
        // then merged into the in-memory configs.
        JSONArray adSlotList = json.optJSONArray("ad_slot_conf_list");
        ConcurrentHashMap<String, AdSlotConfig> slotConfigs = AdSlotStore.configs;
        Logger.debug("SdkSettings.AdSlot", "saveAdSlotToLocal() called with: adSlotListJson = [" + adSlotList + "]");
        if (adSlotList == null) {
            Logger.debug("SdkSettings.AdSlot", "saveAdSlotToLocal: adSlotListJson is NULL");
        } else {
            Logger.debug("SdkSettings.AdSlot", "saveAdSlotToLocal: adSlotListJson size is " + adSlotList.length());
            File configFile = AdSlotStore.getConfigFile();
            // written to a temporary file first, then moved over the config file
            File tmpFile = new File(configFile.getParent(), configFile.getName() + ".tmp");
            FileWriter fileWriter = null;
            try {
                // Removes a temporary file left by an earlier failed write before a new writer
                // opens it.
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
                fileWriter = new FileWriter(tmpFile);
                fileWriter.write(adSlotList.toString());
                fileWriter.flush();
                tmpFile.renameTo(configFile);
                Logger.debug("SdkSettings.AdSlot", "saveAdSlotToLocal: save to " + configFile.getAbsolutePath() + ", file size " + configFile.length());
                // After the file is written, the older ad_slot_conf preference entry is removed.
                // Failures at that step are ignored.
                SharedPrefsHolder holder = SharedPrefsHolder.get("tt_sdk_settings", SdkContainer.getContext());
                try {
                    holder.prefs.edit().remove("ad_slot_conf").apply();
                } catch (Throwable ignored) {
                }
            } catch (Exception e) {
                // A write failure is logged. Parsing and merging below still run.
                Log.e("SdkSettings.AdSlot", "saveAdSlotToLocal: ", e);
            } finally {
                // Deletes the temporary file if the rename did not move it, and closes the writer
                // whether or not writing succeeded.
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
                IOUtils.closeQuietly(fileWriter);
            }
            // The configs are merged with putAll, so slots absent from the new list keep their old
            // configs. An empty parse result leaves the map unchanged.
            HashMap<String, AdSlotConfig> parsed = AdSlotStore.parse(adSlotList);
            if (!parsed.isEmpty()) {
                AdSlotStore.configs.putAll(parsed);
            }
        }
        JSONObject privacy = json.optJSONObject("privacy");
        if (privacy != null) {
            if (privacy.has("ad_enable")) {
                this.privacyAdEnable = privacy.optInt("ad_enable", Integer.MAX_VALUE);
            }
            if (privacy.has("personalized_ad")) {
                this.privacyPersonalizedAd = privacy.optInt("personalized_ad", Integer.MAX_VALUE);
            }
            if (privacy.has("sladar_enable")) {
                this.privacySladarEnable = privacy.optInt("sladar_enable", Integer.MAX_VALUE);
            }
            if (privacy.has("app_log_enable")) {
                this.privacyAppLogEnable = privacy.optInt("app_log_enable", Integer.MAX_VALUE);
            }
            if (privacy.has("sec_enable")) {
                this.privacySecEnable = privacy.optInt("sec_enable", Integer.MAX_VALUE);
            }
            if (privacy.has("debug_unlock")) {
                this.privacyDebugUnlock = privacy.optInt("debug_unlock", Integer.MAX_VALUE);
            }
            // fields_allowed arrives as a string holding a JSON array. An empty string clears the
            // set, while text that does not parse keeps it.
            if (privacy.has("fields_allowed")) {
                String fieldsAllowed = privacy.optString("fields_allowed", "");
                if (!TextUtils.isEmpty(fieldsAllowed)) {
                    try {
                        JSONArray fieldsArray = new JSONArray(fieldsAllowed);
                        int length = fieldsArray.length();
                        this.privacyFieldsAllowed.clear();
                        for (int i = 0; i < length; i++) {
                            this.privacyFieldsAllowed.add(fieldsArray.getString(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    this.privacyFieldsAllowed.clear();
                }
            }
        }
        if (json.has("video_cache_config")) {
            // optJSONObject gives null for a value that is not an object. A null here is not
            // persisted below, so the stored config stays.
            this.videoCacheConfig = json.optJSONObject("video_cache_config");
        }
        // Persists every field, including those the response did not change, so storage mirrors
        // memory after each save.
        if (ProcessUtils.isMultiProcess()) {
            MultiProcessPrefs.putLong("tt_sdk_settings", "data_time", this.dataTime);
            MultiProcessPrefs.putLong("tt_sdk_settings", "req_inter_min", this.settingsRequestInterval);
            JSONObject digestJson = this.digest;
            if (digestJson != null) {
                // The digest goes through putDefaultString rather than the tt_sdk_settings store,
                // and a null digest is written as "".
                MultiProcessPrefs.putDefaultString("digest", digestJson.toString());
            } else {
                MultiProcessPrefs.putDefaultString("digest", "");
            }
            MultiProcessPrefs.putLong("tt_sdk_settings", "duration", this.duration);
            MultiProcessPrefs.putInt("tt_sdk_settings", "max", this.maxCount);
            MultiProcessPrefs.putInt("tt_sdk_settings", "vbtt", this.vbtt);
            MultiProcessPrefs.putInt("tt_sdk_settings", "if_both_open", this.ifBothOpen);
            MultiProcessPrefs.putInt("tt_sdk_settings", "support_tnc", this.supportTnc);
            MultiProcessPrefs.putString("tt_sdk_settings", "insert_js_config", this.insertJsConfig);
            MultiProcessPrefs.putString("tt_sdk_settings", "pyload_h5", this.pyloadH5Url);
            MultiProcessPrefs.putString("tt_sdk_settings", "playableLoadH5Url", this.pureH5Url);
            MultiProcessPrefs.putInt("tt_sdk_settings", "max_tpl_cnts", this.maxTplCounts);
            MultiProcessPrefs.putInt("tt_sdk_settings", "fetch_tpl_timeout_ctrl", this.fetchTplTimeoutCtrl);
            MultiProcessPrefs.putInt("tt_sdk_settings", "disable_rotate_banner_on_dislike", this.disableRotateBannerOnDislike);
            MultiProcessPrefs.putString("tt_sdk_settings", "ads_url", this.adsUrl);
            MultiProcessPrefs.putString("tt_sdk_settings", "app_log_url", this.appLogUrl);
            MultiProcessPrefs.putString("tt_sdk_settings", "apm_url", this.apmUrl);
            MultiProcessPrefs.putInt("tt_sdk_settings", "coppa", this.coppa);
            MultiProcessPrefs.putString("tt_sdk_settings", "policy_url", this.policyUrl);
            MultiProcessPrefs.putString("tt_sdk_settings", "consent_url", this.consentUrl);
            MultiProcessPrefs.putInt("tt_sdk_settings", "ivrv_downward", this.ivrvDownward);
            MultiProcessPrefs.putString("tt_sdk_settings", "dyn_draw_engine_url", this.dynDrawEngineUrl);
            MultiProcessPrefs.putString("tt_sdk_settings", "dc", this.dc);
            MultiProcessPrefs.putInt("tt_sdk_settings", "isGdprUser", this.gdprUser);
            MultiProcessPrefs.putInt("tt_sdk_settings", "landingpage_new_style", this.landingpageNewStyle);
            // An unsupported language stays only in memory. applyLanguage(TRUE) below then
            // replaces it with the stored one.
            if (!TextUtils.isEmpty(this.forceLanguage) && supportedLanguages.contains(this.forceLanguage)) {
                MultiProcessPrefs.putString("tt_sdk_settings", "force_language", this.forceLanguage);
            }
            if (this.abTestVersion != null) {
                MultiProcessPrefs.putString("tt_sdk_settings", "ab_test_version", this.abTestVersion);
            }
            if (this.abTestParam != null) {
                MultiProcessPrefs.putString("tt_sdk_settings", "ab_test_param", this.abTestParam);
            }
            if (!TextUtils.isEmpty(this.templateIds)) {
                MultiProcessPrefs.putString("tt_sdk_settings", "template_ids", this.templateIds);
            }
            if (!TextUtils.isEmpty(this.tplInfos)) {
                MultiProcessPrefs.putString("tt_sdk_settings", "tpl_infos", this.tplInfos);
            }
            MultiProcessPrefs.putInt("tt_sdk_settings", "privacy_ad_enable", this.privacyAdEnable);
            MultiProcessPrefs.putInt("tt_sdk_settings", "privacy_personalized_ad", this.privacyPersonalizedAd);
            MultiProcessPrefs.putInt("tt_sdk_settings", "privacy_sladar_enable", this.privacySladarEnable);
            MultiProcessPrefs.putInt("tt_sdk_settings", "privacy_app_log_enable", this.privacyAppLogEnable);
            MultiProcessPrefs.putInt("tt_sdk_settings", "privacy_sec_enable", this.privacySecEnable);
            MultiProcessPrefs.putInt("tt_sdk_settings", "privacy_debug_unlock", this.privacyDebugUnlock);
            // The set is serialized as a JSON array. An empty set is written as "", which
            // loadLocalData() skips when parsing.
            if (this.privacyFieldsAllowed.size() > 0) {
                JSONArray fieldsArray = new JSONArray();
                for (String field : this.privacyFieldsAllowed) {
                    fieldsArray.put(field);
                }
                MultiProcessPrefs.putString("tt_sdk_settings", "privacy_fields_allowed", fieldsArray.toString());
            } else {
                MultiProcessPrefs.putString("tt_sdk_settings", "privacy_fields_allowed", "");
            }
            MultiProcessPrefs.putInt("tt_sdk_settings", "read_video_from_cache", this.readVideoFromCache);
            MultiProcessPrefs.putFloat("tt_sdk_settings", "global_rate", this.globalRate);
            MultiProcessPrefs.putInt("tt_sdk_settings", "webview_cache_count", this.webviewCacheCount);
            MultiProcessPrefs.putInt("tt_sdk_settings", "blank_detect_rate", this.blankDetectRate);
            JSONObject videoCache = this.videoCacheConfig;
            // A null config leaves the previously stored value in place.
            if (videoCache != null) {
                MultiProcessPrefs.putString("tt_sdk_settings", "video_cache_config", videoCache.toString());
            }
        } else {
            // The local branch collects every write in one editor and commits them together at the
            // end.
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putLong("data_time", this.dataTime);
            editor.putLong("req_inter_min", this.settingsRequestInterval);
            JSONObject digestJson = this.digest;
            if (digestJson != null) {
                editor.putString("digest", digestJson.toString());
            } else {
                // A null digest removes the key, so getDigest() later sees "" and returns null.
                editor.remove("digest");
            }
            editor.putLong("duration", this.duration);
            editor.putInt("max", this.maxCount);
            editor.putString("pyload_h5", this.pyloadH5Url);
            editor.putString("insert_js_config", this.insertJsConfig);
            editor.putString("playableLoadH5Url", this.pureH5Url);
            editor.putInt("if_both_open", this.ifBothOpen);
            editor.putInt("support_tnc", this.supportTnc);
            editor.putInt("max_tpl_cnts", this.maxTplCounts);
            editor.putInt("fetch_tpl_timeout_ctrl", this.fetchTplTimeoutCtrl);
            editor.putInt("disable_rotate_banner_on_dislike", this.disableRotateBannerOnDislike);
            editor.putString("ads_url", this.adsUrl);
            editor.putString("app_log_url", this.appLogUrl);
            editor.putString("apm_url", this.apmUrl);
            editor.putInt("coppa", this.coppa);
            editor.putString("policy_url", this.policyUrl);
            editor.putString("consent_url", this.consentUrl);
            editor.putInt("ivrv_downward", this.ivrvDownward);
            editor.putString("dyn_draw_engine_url", this.dynDrawEngineUrl);
            editor.putString("dc", this.dc);
            editor.putInt("isGdprUser", this.gdprUser);
            editor.putInt("landingpage_new_style", this.landingpageNewStyle);
            if (!TextUtils.isEmpty(this.forceLanguage) && supportedLanguages.contains(this.forceLanguage)) {
                editor.putString("force_language", this.forceLanguage);
            }
            if (this.abTestVersion != null) {
                editor.putString("ab_test_version", this.abTestVersion);
            }
            if (this.abTestParam != null) {
                editor.putString("ab_test_param", this.abTestParam);
            }
            editor.putInt("vbtt", this.vbtt);
            if (!TextUtils.isEmpty(this.templateIds)) {
                editor.putString("template_ids", this.templateIds);
            }
            if (!TextUtils.isEmpty(this.tplInfos)) {
                editor.putString("tpl_infos", this.tplInfos);
            }
            editor.putInt("privacy_ad_enable", this.privacyAdEnable);
            editor.putInt("privacy_personalized_ad", this.privacyPersonalizedAd);
            editor.putInt("privacy_sladar_enable", this.privacySladarEnable);
            editor.putInt("privacy_app_log_enable", this.privacyAppLogEnable);
            editor.putInt("privacy_sec_enable", this.privacySecEnable);
            editor.putInt("privacy_debug_unlock", this.privacyDebugUnlock);
            if (this.privacyFieldsAllowed.size() > 0) {
                JSONArray fieldsArray = new JSONArray();
                for (String field : this.privacyFieldsAllowed) {
                    fieldsArray.put(field);
                }
                editor.putString("privacy_fields_allowed", fieldsArray.toString());
            } else {
                // An empty set removes the key, where the multi-process branch writes "".
                editor.remove("privacy_fields_allowed");
            }
            editor.putInt("read_video_from_cache", this.readVideoFromCache);
            editor.putFloat("global_rate", this.globalRate);
            editor.putInt("webview_cache_count", this.webviewCacheCount);
            editor.putInt("blank_detect_rate", this.blankDetectRate);
            JSONObject videoCache = this.videoCacheConfig;
            if (videoCache != null) {
                editor.putString("video_cache_config", videoCache.toString());
            }
            // commit() writes synchronously before language handling and the return.
            editor.commit();
        }
        // Runs after persisting, so an unsupported forceLanguage is swapped for the stored one and
        // the locale strings are refreshed.
        applyLanguage(Boolean.TRUE);
        this.loaded = true;
        return sameDigest;
    }

    /**
     * Slot 0 is rewardable without a lookup. Any other slot needs rewardFlag 1, which the fallback
     * config also has.
     */
    public boolean isSlotRewardable(int slotId) {
        if (slotId == 0) {
            return true;
        }
        if (SdkContainer.getSettings().getAdSlotConfig(String.valueOf(slotId)).rewardFlag != 1) {
            return false;
        }
        return true;
    }

    /**
     * landingType 1 defers to ViewFinder.isActive, and 2 requires ViewFinder.getType to be
     * non-zero. Any other type gives false. The fallback config uses 1.
     */
    public boolean isSlotLandable(String slotId) {
        int landingType = SdkContainer.getSettings().getAdSlotConfig(String.valueOf(slotId)).landingType;
        if (landingType != 1) {
            if (landingType != 2) {
                return false;
            }
            return ViewFinder.getType(SdkContainer.getContext()) != 0;
        }
        return ViewFinder.isActive(SdkContainer.getContext());
    }

    /**
     * The fallback config gives 1.
     */
    public int getSlotBase(int slotId) {
        return getAdSlotConfig(String.valueOf(slotId)).base;
    }

    /**
     * Reads storage only while digest is still emptyJson. An empty stored string sets null, and
     * parsed text replaces it. A parse failure is logged and leaves emptyJson, so the next call
     * tries again.
     */
    public JSONObject getDigest() {
        String stored;
        if (this.digest == emptyJson) {
            if (ProcessUtils.isMultiProcess()) {
                stored = MultiProcessPrefs.getString("tt_sdk_settings", "digest", "");
            } else {
                stored = this.prefs.getString("digest", "");
            }
            if (!TextUtils.isEmpty(stored)) {
                try {
                    this.digest = new JSONObject(stored);
                } catch (JSONException e) {
                    Logger.error("SdkSettings", "", e);
                }
            } else {
                this.digest = null;
            }
        }
        return this.digest;
    }

    /**
     * The fallback config gives 5.
     */
    public int getSlotCountdown(int slotId) {
        return getAdSlotConfig(String.valueOf(slotId)).countdown;
    }

    /**
     * Reads if_both_open once, with a default of 0, so a missing key gives false.
     */
    public boolean isIfBothOpen() {
        if (this.ifBothOpen == Integer.MAX_VALUE) {
            if (ProcessUtils.isMultiProcess()) {
                this.ifBothOpen = MultiProcessPrefs.getInt("tt_sdk_settings", "if_both_open", 0);
            } else {
                this.ifBothOpen = this.prefs.getInt("if_both_open", 0);
            }
        }
        return this.ifBothOpen == 1;
    }

    /**
     * String.valueOf on a null String yields "null", so a null id is looked up under that key. The
     * fallback skip time is -1.
     */
    public int getSlotSkipTime(String slotId) {
        return SdkContainer.getSettings().getAdSlotConfig(String.valueOf(slotId)).skipTime;
    }

    /**
     * In multi-process mode a missing key stays null and is read again on each call. Locally the
     * "" default is cached.
     */
    public String getAbTestVersion() {
        if (this.abTestVersion == null) {
            if (ProcessUtils.isMultiProcess()) {
                this.abTestVersion = MultiProcessPrefs.getString("tt_sdk_settings", "ab_test_version", null);
            } else {
                this.abTestVersion = this.prefs.getString("ab_test_version", "");
            }
        }
        return this.abTestVersion;
    }

    public String getAbTestParam() {
        if (this.abTestParam == null) {
            if (ProcessUtils.isMultiProcess()) {
                this.abTestParam = MultiProcessPrefs.getString("tt_sdk_settings", "ab_test_param", null);
            } else {
                this.abTestParam = this.prefs.getString("ab_test_param", "");
            }
        }
        return this.abTestParam;
    }

    /**
     * Returns null when the slot has no template ids, or when any step throws. Ids without a
     * TemplateInfo are skipped, so the result can be an empty array. Each element holds the
     * template's id and md5.
     */
    public JSONArray getParentTplIds(String slotId) {
        try {
            Set<String> ids = TemplateCache.getTemplateIds(slotId);
            if (ids != null && ids.size() != 0) {
                JSONArray result = new JSONArray();
                for (String id : ids) {
                    TemplateInfo info = TemplateStore.getInstance().getTemplate(id);
                    if (info != null) {
                        JSONObject item = new JSONObject();
                        item.put("id", info.id);
                        item.put("md5", info.md5);
                        result.put(item);
                    }
                }
                return result;
            }
            return null;
        } catch (Exception e) {
            Log.e("SdkSettings", "getParentTplIds: ", e);
            return null;
        }
    }

    /**
     * This read uses -1 as its default, where loadLocalData() uses MAX_VALUE. Here a missing key
     * becomes -1 and gives false.
     */
    public boolean isLandingpageNewStyle() {
        if (this.landingpageNewStyle == Integer.MAX_VALUE) {
            if (ProcessUtils.isMultiProcess()) {
                this.landingpageNewStyle = MultiProcessPrefs.getInt("tt_sdk_settings", "landingpage_new_style", -1);
            } else {
                this.landingpageNewStyle = this.prefs.getInt("landingpage_new_style", -1);
            }
        }
        return this.landingpageNewStyle == 1;
    }

    /**
     * True only when the slot's templateIds is non-null. The fallback config from
     * getAdSlotConfig() does not assign templateIds.
     */
    public boolean haveTplIds(String slotId) {
        try {
            return SdkContainer.getSettings().getAdSlotConfig(String.valueOf(slotId)).templateIds != null;
        } catch (Exception e) {
            Log.e("SdkSettings", "haveTplIds: ", e);
            return false;
        }
    }

    /**
     * Goes through this instance's getAdSlotConfig(), unlike getSlotSkipTime().
     */
    public int getSlotCloseTime(String slotId) {
        return getAdSlotConfig(String.valueOf(slotId)).closeTime;
    }

    /**
     * Passes slotId to the map lookup directly, without String.valueOf. The fallback layer is 0.
     */
    public int getSlotLayer(String slotId) {
        return getAdSlotConfig(slotId).layer;
    }

    /**
     * The fallback config is built fresh on each call and never stored in AdSlotStore.configs.
     * Changes to it are therefore lost.
     */
    public AdSlotConfig getAdSlotConfig(String slotId) {
        AdSlotConfig adSlotConfig = AdSlotStore.configs.get(slotId);
        if (adSlotConfig == null) {
            // slots without a stored config get defaults; closed slots stay disabled
            int enabled = !AdSlotStore.closedSlotIds.contains(slotId) ? 1 : 0;
            adSlotConfig = new AdSlotConfig();
            adSlotConfig.slotId = slotId;
            adSlotConfig.base = 1;
            adSlotConfig.enabled = enabled;
            adSlotConfig.displayType = 2;
            adSlotConfig.landingType = 1;
            adSlotConfig.percentage = 100;
            adSlotConfig.delay = 0;
            adSlotConfig.playMode = 1;
            adSlotConfig.retryLimit = 3;
            adSlotConfig.skipTime = -1;
            adSlotConfig.rewardFlag = 1;
            adSlotConfig.soundMode = 1;
            adSlotConfig.cacheTime = -1;
            adSlotConfig.slotCount = -1;
            adSlotConfig.orientation = 2;
            adSlotConfig.countdown = 5;
            adSlotConfig.cached = false;
            adSlotConfig.style = 0;
            adSlotConfig.layer = 0;
            adSlotConfig.interval = 5;
        }
        return adSlotConfig;
    }

    /**
     * A non-empty set decides by membership. When the set is empty, a d_2.F() value of 1 allows
     * every field, values 2 and 3 allow only "mcc" and "mnc", and any other value allows nothing.
     */
    public boolean isPrivacyFieldAllowed(String field) {
        if (this.privacyFieldsAllowed.size() == 0) {
            int region = com.bytedance.sdk.openadsdk.l.d_2.F();
            if (region != 1) {
                if (region != 2) {
                    if (region != 3) {
                        return false;
                    }
                    return "mcc".equals(field) || "mnc".equals(field);
                } else if (!"mcc".equals(field) && !"mnc".equals(field)) {
                    return false;
                }
            }
            return true;
        }
        return this.privacyFieldsAllowed.contains(field);
    }

    static {
        // F() values 1 and 2 select one package URL, and every other value selects the other.
        int region = com.bytedance.sdk.openadsdk.l.d_2.F();
        dynDrawEngineDefaultUrl = region != 1 && region != 2 ? "https://sf16-static.i18n-pglstatp.com/obj/ad-pattern-va/renderer/package_va.json" : "https://sf16-static.i18n-pglstatp.com/obj/ad-pattern-sg/renderer/package_sg.json";
        // Set before the resource lookups, so a failing lookup cannot leave it null.
        supportedLanguages = new ArrayList<>(Arrays.asList("ja", "en", "ko", "zh", "th", "vi", "id", "ru", "ar", "fr", "de", "it", "es", "hi", "pt", "zh-Hant"));
        // If a resource lookup fails, the error is swallowed and the strings not yet loaded stay
        // null until applyLanguage() sets them.
        try {
            txtSkip = ResourceHelper.getString(SdkContainer.getContext(), "tt_txt_skip");
            feedbackSubmitText = ResourceHelper.getString(SdkContainer.getContext(), "tt_feedback_submit_text");
            feedbackThankText = ResourceHelper.getString(SdkContainer.getContext(), "tt_feedback_thank_text") + "\n" + ResourceHelper.getString(SdkContainer.getContext(), "tt_feedback_experience_text");
        } catch (Throwable unused) {
        }
        // Sets isReinitializing, clears loaded and initialized, and clears isReinitializing again
        // before emptying TemplateCache. It then submits a TemplateInitRunnable named "init" to
        // TaskExecutor with 10 as the second argument.
        templateReInitTask = new NamedRunnable("TemplateReInitTask") {
            @Override
            public void run() {
                TemplateManager manager = TemplateManager.getInstance();
                manager.isReinitializing.set(true);
                manager.loaded = false;
                manager.initialized.set(false);
                TemplateManager.getInstance().isReinitializing.set(false);
                TemplateCache.clear();
                TemplateManager templateManager = TemplateManager.getInstance();
                TaskExecutor.execute(new TemplateInitRunnable(templateManager, "init"), 10);
            }
        };
    }
}
