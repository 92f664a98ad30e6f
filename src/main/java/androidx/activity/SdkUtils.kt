/*
 * Static helpers, all exposed to Java through @JvmStatic or @JvmField, that connect callers to SDK
 * singletons. They cover context and init checks, lazily built shared objects, main-thread and
 * executor dispatch, and device and signature values gated on
 * SdkContainer.getSettings().isPrivacySecEnable(). There are also standalone utilities for
 * strings, cursors, input hints, navigation options, preference keys and transport stream
 * timestamps. Shared state lives in the public fields internalDislikeHelper and proxyCacheDir,
 * each filled on first use by its getter and returned after that. The file-level suppression lets
 * the calls below use library members whose visibility would otherwise block them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity

import android.content.Context
import android.database.Cursor
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import cache.CacheEnvironment
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.core.ViewVisibility
import com.bytedance.sdk.openadsdk.core.h_2
import com.bytedance.sdk.openadsdk.core.SdkContainer
import com.bytedance.sdk.openadsdk.core.SecurityHelper
import environment.AppEnvironment
import feedback.DislikeManager
import feedback.DislikeManagerImpl
import helpers.ViewFinder
import com.google.android.exoplayer2.util.ParsableByteArray
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import security.SecurityService
import security.SecurityServiceImpl
import security.SecurityTask
import settings.SdkSettings
import androidx.datastore.preferences.core.Preferences
import tasks.PriorityTask
import tasks.TaskExecutors
import util.Codec
import util.Logger
import util.SignatureUtils
import java.io.File
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object SdkUtils {

    @Volatile
    @JvmField
    var internalDislikeHelper: DislikeManager? = null

    /**
     * Returns SdkContainer.getContext() only once SdkSettings holds a contextProvider, the same
     * test isInitialized uses; before that it returns null without asking SdkContainer.
     */
    @JvmStatic
    fun getContext(): Context? {
        if (SdkSettings.getInstance().contextProvider != null) {
            return SdkContainer.getContext()
        }
        return null
    }

    /**
     * Double-checked locking: the volatile field is read outside the lock and again inside it, so
     * concurrent first callers build only one DislikeManagerImpl. A value already assigned to the
     * public field elsewhere is returned as is.
     */
    @JvmStatic
    fun getDislikeHelper(): DislikeManager {
        if (internalDislikeHelper == null) {
            synchronized(DislikeManager::class.java) {
                if (internalDislikeHelper == null) {
                    internalDislikeHelper = DislikeManagerImpl(AppEnvironment.getInstance().context, com.bytedance.sdk.openadsdk.dislike.a_2(AppEnvironment.getInstance().context))
                }
            }
        }
        return internalDislikeHelper!!
    }


    /**
     * On the main thread the runnable runs inline before this returns; from any other thread it is
     * posted to the main handler and runs later, so callers cannot assume it has finished.
     */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        if (isMainThread()) {
            runnable.run()
        } else {
            val initialized: AtomicBoolean = com.bytedance.sdk.openadsdk.core.MainHandler.initialized
            com.bytedance.sdk.openadsdk.core.MainHandler.Holder.HANDLER.post(runnable)
        }
    }

    @JvmStatic
    fun setDeviceId(deviceId: String?) {
        // An empty id or a false SdkContainer.getSettings().isPrivacySecEnable() is ignored
        // without logging.
        if (TextUtils.isEmpty(deviceId) || !SdkContainer.getSettings().isPrivacySecEnable()) {
            return
        }
        val securityManager = SecurityHelper.Holder.INSTANCE
        Objects.requireNonNull(securityManager)
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        val service: SecurityService? = SecurityHelper.service
        // Nothing happens when the service is missing or disabled, or when the manager is still
        // null after ensureInitialized.
        if (service != null && (service as SecurityServiceImpl).isEnabled()) {
            val serviceImpl = service as SecurityServiceImpl
            serviceImpl.ensureInitialized()
            if (serviceImpl.manager == null) {
                return
            }
            // On the main thread the update goes to the task executor at priority 5 instead of
            // calling setDeviceID directly; other threads call it synchronously. The debug log
            // runs in both cases, so on the main thread it can come before the update itself.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                postTask(SecurityTask(serviceImpl, "updateDid", deviceId), 5)
            } else {
                serviceImpl.manager.setDeviceID(deviceId)
            }
            Logger.debug("mssdk did: ", deviceId)
        }
    }

    @JvmStatic
    fun addSecurityParams(jsonObject: JSONObject) {
        // Mutates jsonObject in place. sec_did is put first so it is part of the encoded JSON.
        // That encoding, or an empty array when Codec.encode gives null, is passed to
        // getSecurityParams, and each returned entry becomes a top-level key. The fixed url entry
        // and the encoded text under pangle_m are added only when that map is non-empty. A
        // JSONException is printed and leaves any keys already put in place.
        if (SdkContainer.getSettings().isPrivacySecEnable()) {
            try {
                val securityManager = SecurityHelper.Holder.INSTANCE
                jsonObject.put("sec_did", securityManager.getSecDeviceId())
                val encoded = Codec.encode(jsonObject.toString())
                val map = securityManager.getSecurityParams(if (encoded != null) encoded.toByteArray() else ByteArray(0))
                if (map != null && map.size > 0) {
                    for (key in map.keys) {
                        jsonObject.put(key as String, map[key])
                    }
                    jsonObject.put(
                        "url",
                        "https://api16-access-sg.pangle.io/api/ad/union/sdk/get_ads/?aid=1371&device_platform=android&version_code=4250"
                    )
                    jsonObject.put("pangle_m", encoded)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun postTask(task: PriorityTask?, priority: Int) {
        // A null task is ignored; ordering by priority is left to TaskExecutors.submit.
        if (task == null) {
            return
        }
        TaskExecutors.submit(task, priority)
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    @JvmStatic
    fun isViewExposed(view: View?, useLowerThreshold: Boolean): Boolean {
        if (view == null) {
            return false
        }
        if (!com.bytedance.sdk.openadsdk.l.e_2.a()) {
            return false
        }
        if (!view.isShown()) {
            return false
        }
        // For example, a visible ratio of 0.4 counts as exposed with useLowerThreshold true (0.4 >
        // 0.3) but not with false (0.4 is not above 0.5).
        val threshold = if (useLowerThreshold) 0.3f else 0.5f
        // The getVisibleRatio result must strictly exceed the threshold; an equal value counts as not
        // exposed.
        if (ViewVisibility.getVisibleRatio(view) > threshold) {
            return true
        }
        return false
    }

    @JvmStatic
    fun getSha1(): String? {
        if (SdkContainer.getSettings().isPrivacySecEnable()) {
            val securityManager = SecurityHelper.Holder.INSTANCE
            try {
                Logger.debug("mssdk", "enter getSha1")
                // Lookup order: memory field, value read via h_2, service fetch, then app
                // signature. The first two return unchecked; the last two only when
                // securityManager.isValidSha1 accepts them, then are uppercased and stored.
                if (!TextUtils.isEmpty(securityManager.sha1)) {
                    Logger.debug("mssdk", "sha1 RAM getSha1 " + securityManager.sha1)
                    return securityManager.sha1
                }
                securityManager.sha1 = h_2.getString("sdk_app_sha1", 2592000000L)
                if (!TextUtils.isEmpty(securityManager.sha1)) {
                    return securityManager.sha1
                }
                val service: SecurityService? = SecurityHelper.service
                if (service != null) {
                    // The fetched value replaces the field even when it is null or invalid; in
                    // that case the check below fails and the app signature is tried next.
                    securityManager.sha1 = (service as SecurityServiceImpl).fetchSha1()
                }
                if (securityManager.isValidSha1(securityManager.sha1)) {
                    securityManager.sha1 = securityManager.sha1.uppercase(Locale.getDefault())
                    // The stored copy serves later calls whose in-memory field is still empty,
                    // through the h_2 read above.
                    h_2.putString("sdk_app_sha1", securityManager.sha1)
                    return securityManager.sha1
                }
                securityManager.sha1 = SignatureUtils.getAppSha1(SdkContainer.getContext())
                if (securityManager.isValidSha1(securityManager.sha1)) {
                    securityManager.sha1 = securityManager.sha1.uppercase(Locale.getDefault())
                    h_2.putString("sdk_app_sha1", securityManager.sha1)
                    return securityManager.sha1
                }
            } catch (e: Exception) {
            }
            // Reached when every source fails or any exception is thrown; null instead means
            // SdkContainer.getSettings().isPrivacySecEnable() was false.
            return ""
        }
        return null
    }

    @JvmField
    var proxyCacheDir: String? = null

    /**
     * Builds the path once as the context cache directory, the platform separator and proxy_cache,
     * e.g. <cacheDir>/proxy_cache, then keeps returning the field. A non-empty value assigned to
     * the public field elsewhere is returned instead. There is no lock, but concurrent first calls
     * compute the same string.
     */
    @JvmStatic
    fun getProxyCacheDir(): String? {
        if (TextUtils.isEmpty(SdkUtils.proxyCacheDir)) {
            SdkUtils.proxyCacheDir = StringAppendUtil.appendAll(
                StringBuilder().append(CacheEnvironment.context.cacheDir),
                File.separator,
                "proxy_cache"
            )
        }
        return SdkUtils.proxyCacheDir
    }


    @JvmStatic
    fun executeBackground(task: PriorityTask) {
        // The background executor is created lazily; if it is still null after creation, the task
        // is dropped without notice.
        if (TaskExecutors.backgroundExecutor == null) {
            TaskExecutors.createBackgroundExecutor()
        }
        if (TaskExecutors.backgroundExecutor != null) {
            TaskExecutors.backgroundExecutor.execute(task)
        }
    }


    @JvmStatic
    fun isInitialized(): Boolean {
        return SdkSettings.getInstance().contextProvider != null
    }


    @Volatile
    @JvmField
    var threadPool: ThreadPoolExecutor? = null

    /**
     * poolSize matters only on the call that first creates the IO executor; later calls reuse that
     * executor whatever size they pass. The priority is set on the task before it is queued, and
     * the task is dropped if no executor could be created.
     */
    @JvmStatic
    fun executeWithPriority(task: PriorityTask, priority: Int, poolSize: Int) {
        if (TaskExecutors.ioExecutor == null) {
            TaskExecutors.createIoExecutor(poolSize)
        }
        if (TaskExecutors.ioExecutor != null) {
            task.setPriority(priority)
            TaskExecutors.ioExecutor.execute(task)
        }
    }

    /**
     * Alternates characters, starting with str1, so str1 must be as long as str2 or exactly one
     * longer. Example: "ace" and "bd" give "abcde". "ab" with "abc" (diff -1) or "abcd" with "ab"
     * (diff 2) throw. Two empty strings give an empty string.
     */
    @JvmStatic
    fun interleave(str1: String, str2: String): String {
        val length1 = str1.length
        val length2 = str2.length
        val diff = length1 - length2
        if (diff < 0 || diff > 1) {
            throw IllegalArgumentException("Invalid input received")
        } else {
            val capacity = length1 + str2.length
            val sb = StringBuilder(capacity)

            for (i in 0 until str1.length) {
                sb.append(str1[i])
                if (str2.length > i) {
                    sb.append(str2[i])
                }
            }

            return sb.toString()
        }
    }


    @JvmStatic
    fun getSdkSha1(): String? {
        val initCallback: PAGSdk.PAGInitCallback? = h_2.initCallback
        return h_2.Holder.INSTANCE.getSdkSha1()
    }

    @JvmStatic
    fun getNetworkType(): String {
        // Any network class code not listed below, such as 0 or 1, falls back to "mobile".
        val networkClass = ViewFinder.getNetworkClass(SdkContainer.getContext())
        when (networkClass) {
            2 -> return "2g"
            3 -> return "3g"
            4 -> return "wifi"
            5 -> return "4g"
            6 -> return "5g"
            else -> return "mobile"
        }
    }

    /**
     * As with booleanKey and intKey below, the key's value type comes only from the declared
     * return type; the constructor receives just the name.
     */
    @JvmStatic
    fun stringKey(name: String): Preferences.Key<String> =
        Preferences.Key(name)


    @JvmStatic
    fun booleanKey(name: String): Preferences.Key<Boolean> =
        Preferences.Key(name)


    @JvmStatic
    fun buildOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
        // Runs the caller's lambda on a fresh NavOptionsBuilder, then copies its settings into the
        // underlying NavOptions.Builder. restoreState is set to false and popUpToInclusive to
        // false regardless of the lambda.
        val options = NavOptionsBuilder()
        options.optionsBuilder()

        val builder = options.builder
        builder.setLaunchSingleTop(options.launchSingleTop)
        builder.restoreState = false

        val popUpToRoute = options.popUpToRoute
        // When a route is given it takes precedence: popUpToId is set to -1 so that only the route
        // applies. Otherwise popUpToId is applied together with saveState.
        if (popUpToRoute != null) {
            val saveState = options.saveState
            builder.popUpToRoute = popUpToRoute
            builder.popUpToId = -1
            builder.popUpToInclusive = false
            builder.popUpToSaveState = saveState
        } else {
            builder.setPopUpTo(options.popUpToId, false, options.saveState)
        }

        return builder.build()
    }

    @JvmStatic
    fun intKey(name: String): Preferences.Key<Int> =
        Preferences.Key(name)


    @JvmStatic
    fun wrapInputConnection(
        inputConnection: InputConnection?,
        outAttrs: EditorInfo,
        view: View
    ): InputConnection? {
        // Only outAttrs.hintText is changed; the connection passed in is returned as it came. If
        // there is no connection or a hint is already set, nothing is done.
        if (inputConnection == null || outAttrs.hintText != null) {
            return inputConnection
        }

        var viewParent: ViewParent? = view.parent
        while (true) {
            // The climb stops at the first non-View parent, such as the top of the hierarchy, with
            // no hint set. The first WithHint ancestor supplies the hint.
            if (viewParent !is View) break
            if (viewParent is WithHint) {
                outAttrs.hintText = viewParent.hint
                break
            }
            viewParent = (viewParent as View).parent
        }

        return inputConnection
    }

    @JvmStatic
    fun getColumnIndexSafe(cursor: Cursor, columnName: String): Int {
        // Tries the plain name first and then the backtick-quoted form, e.g. order then `order`.
        // If neither column exists, getColumnIndexOrThrow throws IllegalArgumentException.
        val index = cursor.getColumnIndex(columnName)
        if (index >= 0) return index
        return cursor.getColumnIndexOrThrow("`$columnName`")
    }

    @JvmStatic
    fun appendObjectDescription(obj: Any?, sb: StringBuilder) {
        // Appends the class name, an opening brace and the identity hash in hex. A null object
        // appends just the text null.
        if (obj == null) {
            sb.append("null")
            return
        }

        var name: String? = obj.javaClass.simpleName
        // Anonymous classes have an empty simple name, so the part of the binary name after the
        // last dot is used instead, e.g. pkg.Outer$1 becomes Outer$1.
        if (name!!.length <= 0) {
            name = obj.javaClass.name
            val lastDot = name.lastIndexOf('.')
            if (lastDot > 0) {
                name = name.substring(lastDot + 1)
            }
        }

        sb.append(name)
        sb.append('{')
        sb.append(Integer.toHexString(System.identityHashCode(obj)))
    }

    // Reads the PCR base from the adaptation field of a transport stream packet with the given PID.
    @JvmStatic
    fun parseTimestamp(data: ParsableByteArray, nalUnitLength: Int, pid: Int): Long {
        data.setPosition(nalUnitLength)
        // Every failure returns the same sentinel, -9223372036854775807, so callers must compare
        // against it rather than treat it as a time.
        if (data.bytesLeft() < 5) {
            return -9223372036854775807L
        }

        // Three header bytes are read as one 24-bit value. If bit 23 is set the packet is
        // rejected. Bits 8 to 20 must equal pid, and bit 5 must be set for an adaptation field to
        // follow.
        val remaining = data.readUnsignedInt24()
        if ((remaining and 8388608) != 0 || ((remaining shr 8) and 8191) != pid || (remaining and 32) == 0) {
            return -9223372036854775807L
        }

        // The adaptation field length must be at least 7, and at least 7 bytes must remain: one
        // flags byte plus the six PCR bytes.
        if (data.readUnsignedByte() >= 7 && data.bytesLeft() >= 7) {
            // Flag bit 4 (value 16) marks the PCR bytes as present; the flags byte is consumed
            // either way.
            if ((data.readUnsignedByte() and 16) == 16) {
                val pts = ByteArray(6)
                System.arraycopy(data.data, data.position, pts, 0, 6)
                data.position += 6
                // Keeps the first 33 bits of the six bytes and drops the rest. For leading bytes
                // 00 00 00 01 80 the result is (1 shl 1) or (0x80 shr 7) = 3.
                return ((0xFFL and pts[0].toLong()) shl 25) or
                        ((0xFFL and pts[1].toLong()) shl 17) or
                        ((0xFFL and pts[2].toLong()) shl 9) or
                        ((0xFFL and pts[3].toLong()) shl 1) or
                        ((0xFFL and pts[4].toLong()) shr 7)
            } else {
                return -9223372036854775807L
            }
        } else {
            return -9223372036854775807L
        }
    }
}
