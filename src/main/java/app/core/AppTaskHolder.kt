/*
 * Bundles unrelated helpers that share three untyped slots, holder, extra and target, whose
 * contents are fixed by whichever constructor ran and recorded in mode. Each method casts the
 * slots to the types its own constructor stored, so calling it on an instance built another way
 * fails with a cast exception, except in a(), which swallows it. Mode 3 keeps ad handlers keyed by
 * download URL. Mode 5 builds settings requests and parses their responses. Mode 7 keeps an
 * ordered set of cache files and the journal path, and mode 0 renders a deep link request as text.
 */
package app.core

import android.app.job.JobParameters
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.vungle.warren.utility.a_2
import com.yandex.metrica.ConfigurationJobService
import com.yandex.metrica.impl.ob.O6
import com.yandex.metrica.impl.ob.un
import events.EventSender
import http.ServerResponse
import identity.DeviceIdManager
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import loader.AdLoader
import logging.SdkLogger
import model.AdDetails
import model.AdItem
import network.HttpRequest
import org.json.JSONException
import org.json.JSONObject
import requests.RequestFactory
import settings.SettingsQuery
import storage.CacheDirProvider
import tasks.AdHandler
import tasks.AdSubscription
import ui.Finishable

/**
 * Holds up to three values whose meaning depends on [mode]; each constructor sets its own mode.
 */
class AppTaskHolder : O6 {

	/**
	 * Set once by each constructor and never changed; only toString (mode 0) and a() (skipped in
	 * mode 3) read it.
	 */
	var mode: Int
	var holder: Any? = null
	var extra: Any? = null
	var target: Any? = null

	/**
	 * Mode 6 keeps uri in holder, key in extra and a fresh empty list in target.
	 */
	constructor(uri: String?, key: String?) {
		this.mode = 6
		this.holder = uri
		this.extra = key
		this.target = ArrayList<Any?>()
	}

	/**
	 * Mode 2 stores key in holder and pref in extra, the reverse of the parameter order.
	 */
	constructor(pref: String, key: String, defaultValue: String) {
		this.mode = 2
		this.extra = pref
		this.holder = key
		this.target = defaultValue
	}

	/**
	 * Mode 8 gives a() the service, the job parameters and the work item to complete.
	 */
	constructor(service: ConfigurationJobService, params: JobParameters, item: JobWorkItem) {
		this.mode = 8
		this.holder = service
		this.target = params
		this.extra = item
	}

	/**
	 * Mode 7: holder is an insertion-ordered file set used by addCachedFile, removeCachedFile and
	 * saveCacheJournal, while target and extra locate cacheDirectory.
	 */
	constructor(cacheDirProvider: CacheDirProvider, url: String) {
		this.mode = 7
		this.holder = LinkedHashSet<File>()
		this.target = cacheDirProvider
		this.extra = url
	}

	/**
	 * Passes the intent's data, action and type to the mode 0 constructor.
	 */
	constructor(intent: Intent) : this(
		intent.data,
		intent.action,
		intent.type
	)

	/**
	 * Mode 0 holds the parts that toString prints, and any of them may be null.
	 */
	constructor(uri: Uri?, action: String?, mimeType: String?) {
		this.mode = 0
		this.target = uri
		this.extra = action
		this.holder = mimeType
	}

	/**
	 * Mode 3: holder maps download URLs to handlers, and extra must be non-null for
	 * subscribeAdEvent and unsubscribeAdEvent to act.
	 */
	constructor(eventSender: EventSender?, adItem: AdItem?) {
		this.mode = 3
		this.holder = HashMap<String?, AdHandler?>()
		this.extra = eventSender
		this.target = adItem
	}

	/**
	 * Falls back to SdkLogger.DEFAULT for logging.
	 */
	constructor(url: String?, requestFactory: RequestFactory?) : this(url, requestFactory, SdkLogger.DEFAULT)

	constructor(url: String?, requestFactory: RequestFactory?, logger: SdkLogger?) {
		this.mode = 5
		// Rejects a null url before storing anything, because createRequest and the error logs use
		// extra as the endpoint.
		if (url != null) {
			this.holder = logger
			this.target = requestFactory
			this.extra = url
		} else {
			throw IllegalArgumentException("url must not be null.")
		}
	}

	/**
	 * Mode 1 only stores the pager, listener and recycler view for callers to read.
	 */
	constructor(viewpager: ViewPager2, scrollListener: RecyclerView.OnScrollListener, recyclerView: RecyclerView) {
		this.mode = 1
		this.target = viewpager
		this.extra = scrollListener
		this.holder = recyclerView
	}

	override fun toString(): String {
		return when (mode) {
			0 -> {
				StringBuilder().apply {
					append("NavDeepLinkRequest")
					append("{")
					// Each part is printed only when non-null, so a request with only action X
					// gives "NavDeepLinkRequest{ action=X }".
					if (target as Uri? != null) {
						append(" uri=")
						append(target as Uri)
					}
					if (extra as String? != null) {
						append(" action=")
						append(extra as String)
					}
					if (holder as String? != null) {
						append(" mimetype=")
						append(holder as String)
					}
					append(" }")
				}.toString()
			}
			else -> super.toString()
		}
	}

	override fun a() {
		// In mode 8 it completes the work item on the job parameters, then passes a task built
		// from the service and parameters to execute on the value from service.b.a(). Any
		// throwable, including cast failures in other modes, is ignored.
		if (mode != 3) {
			try {
				(target as JobParameters).completeWork(extra as JobWorkItem)
				((holder as ConfigurationJobService).b.a() as un)
					.execute(com.yandex.metrica.b_2((holder as ConfigurationJobService),
						(target as JobParameters)
					)
				)
			} catch (unused: Throwable) { }
		}
	}

	/**
	 * With no appInfo, a new subscription for adspotId is created and triggered. Otherwise the
	 * handler stored by subscribeAdEvent for the download URL is triggered, and nothing happens if
	 * none is stored. Either way a Finishable context is told to finish, and a null adItem does
	 * nothing.
	 */
	fun handleSubscription(context: Context?, adItem: AdItem?, adspotId: String?) {
		if (adItem != null) {
			if (adItem.appInfo == null) {
				val adSubscription = AdLoader.create(context, adItem, adspotId) as AdSubscription
				adSubscription.trigger()
			} else {
				(holder as MutableMap<String?, AdHandler?>)[adItem.appInfo!!.downloadUrl]?.trigger()
			}
			if (context is Finishable) {
				context.finishAd()
			}
		}
	}

	/**
	 * Creates and stores a handler for the item's download URL unless one is already stored.
	 */
	fun subscribeAdEvent(context: Context?, adItem: AdItem?, data: JSONObject?, type: Int, isVideo: Boolean) {
		val tag: String?

		if (adItem == null) {
			return
		}

		// Without appInfo or extra nothing is stored.
		if (adItem.appInfo != null && extra != null) {
			// A handler already stored for the URL is kept, so duplicate subscriptions are
			// ignored.
			if ((holder as MutableMap<String?, AdHandler?>)[adItem.appInfo!!.downloadUrl] != null) {
				return
			}

			// The tag comes from type, and a null or empty tag stops the subscription.
			tag = com.bytedance.sdk.openadsdk.l.d_2.c(type)

			if (TextUtils.isEmpty(tag)) {
				return
			}

			val handler = AdLoader.create(context, adItem, tag)
			(holder as MutableMap<String?, AdHandler?>)[adItem.appInfo!!.downloadUrl] = handler
		}
	}

	/**
	 * Drops the stored handler for the item's download URL and reports the unsubscription.
	 */
	fun unsubscribeAdEvent(adItem: AdItem?, data: JSONObject?) {
		// All three checks return silently.
		if (extra == null) {
			return
		}
		if (adItem == null) {
			return
		}
		if (adItem.appInfo == null) {
			return
		}
		val subscriptionId = adItem.appInfo!!.downloadUrl
		// The event is sent only if a handler was stored, so a second unsubscribe for the same URL
		// sends nothing.
		if ((holder as MutableMap<String?, AdHandler?>).containsKey(subscriptionId)) {
			(holder as MutableMap<String?, AdHandler?>).remove(subscriptionId)
			// A JSON error is printed and swallowed after the handler has already been removed.
			try {
				val jsonObject = JSONObject()
				jsonObject.put("message", "success")
				jsonObject.put("status", "unsubscribed")
				jsonObject.put("appad", data)
				(extra as com.bytedance.sdk.openadsdk.core.w_2).c("app_ad_event", jsonObject)
			} catch (e: JSONException) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * Copies identity and device fields from appInfo into headers and returns the same request
	 * object. Null fields are left out through putHeader.
	 */
	fun addCrashlyticsHeaders(requestOut: HttpRequest, appInfo: SettingsQuery): HttpRequest {
		putHeader(requestOut, "X-CRASHLYTICS-GOOGLE-APP-ID", appInfo.googleAppId)
		putHeader(requestOut, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
		putHeader(requestOut, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.2.9")
		putHeader(requestOut, "Accept", "application/json")
		putHeader(requestOut, "X-CRASHLYTICS-DEVICE-MODEL", appInfo.deviceModel)
		putHeader(requestOut, "X-CRASHLYTICS-OS-BUILD-VERSION", appInfo.osBuildVersion)
		putHeader(requestOut, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appInfo.osDisplayVersion)
		// idManager must be a DeviceIdManager, or this throws.
		putHeader(requestOut, "X-CRASHLYTICS-INSTALLATION-ID", (appInfo.idManager as DeviceIdManager).installationId())
		return requestOut
	}

	fun putHeader(request: HttpRequest, key: String, value: String?) {
		// Null values are skipped rather than stored.
		if (value != null) {
			request.headers.put(key, value)
		}
	}

	fun createRequest(requestParams: Map<String, String>): HttpRequest {
		// Targets the url held in extra, so it needs a mode 5 instance, and adds fixed agent and
		// token headers.
		val request = HttpRequest(
			extra as String?, requestParams
		)
		request.headers.put("User-Agent", "Crashlytics Android SDK/18.2.9")
		request.headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "DEVELOPER_TOKEN_PLACEHOLDER")
		return request
	}

	fun parseSettings(settingsJson: String?): JSONObject? {
		// Returns null instead of throwing on an invalid body, logging the source url and the raw
		// body.
		return try {
			JSONObject(settingsJson)
		} catch (ex: Exception) {
			(holder as SdkLogger).logException("Failed to parse settings JSON from " + (extra as String?), ex)
			(holder as SdkLogger).logDetail("Settings response $settingsJson")
			null
		}
	}

	/**
	 * 获取journal文件
	 */
	public val cacheDirectory: File
		get() {
			// Ensures a directory named by extra exists under the provider's cache dir; a plain
			// file of that name goes to a_2.c first. Only the journal path is returned, and the
			// file itself is not created here.
			val cacheDir = File((target as CacheDirProvider).cacheDir(), extra as String)
			if (cacheDir.exists() && !cacheDir.isDirectory) {
				a_2.c(cacheDir)
			}
			// 判断目录是否不存在，不存在就创建
			if (!cacheDir.exists()) {
				cacheDir.mkdirs()
			}
			val cacheJournalFile = File(cacheDir, "cache_policy_journal")

			return cacheJournalFile
		}

	fun buildReportParams(appInfo: SettingsQuery): Map<String, String> {
		val params = HashMap<String, String>()
		params["build_version"] = appInfo.buildVersion
		params["display_version"] = appInfo.displayVersion
		params["source"] = appInfo.source.toString()
		// instance is added only when instanceId is non-empty.
		if (!TextUtils.isEmpty(appInfo.instanceId)) {
			params["instance"] = appInfo.instanceId
		}
		return params
	}

	fun parseSettingsResponse(response: ServerResponse): JSONObject? {
		val code = response.code
		(holder as SdkLogger).logStatus("Settings response code was: $code")
		var jsonData: JSONObject? = null
		// Only 200–203 count as success, so 204 or 304 is logged as a failure and yields null.
		if (code == 200 || code == 201 || code == 202 || code == 203) {
			jsonData = parseSettings(response.body)
		} else {
			(holder as SdkLogger).logError("Settings request failed; (status: " + code + ") from " + (extra as String?))
		}
		return jsonData
	}

	fun addCachedFile(file: Any, lastModified: Long) {
		val file = file as File
		// A positive timestamp removes and re-adds the file, moving it to the end of the order;
		// otherwise add leaves an existing entry where it is.
		if (lastModified > 0) {
			(holder as LinkedHashSet<File>).remove(file)
		}
		(holder as LinkedHashSet<File>).add(file)
	}

	fun removeCachedFile(file: Any) {
		(holder as LinkedHashSet<File>).remove(file as File)
	}

	public fun saveCacheJournal() {
		// Reading cacheDirectory here also creates the cache directory before the set is written.
		a_2.g(cacheDirectory, (holder as LinkedHashSet<File>?))
	}

	fun parseAd(jObj: JSONObject, adspotId: String?): AdItem {
		val item = AdItem()
		// Missing JSON keys become empty strings through optString.
		item.type = 4
		item.id = jObj.optString("id")
		item.source = jObj.optString("source")
		val appInfo = AdDetails()
		appInfo.packageName = jObj.optString("pkg_name")
		appInfo.appName = jObj.optString("name")
		appInfo.downloadUrl = jObj.optString("download_url")
		item.appInfo = appInfo
		if (!TextUtils.isEmpty(adspotId)) {
			item.adspotId = adspotId
		}

		// The item held in target wins when the parsed URL is empty or matches its URL, so a
		// parsed URL u with a held URL u returns the held item. Only a differing URL returns the
		// newly parsed item.
		val currentItem = target as AdItem?

		if (currentItem == null) {
			return item
		}

		val newDownloadUrl = if (item.appInfo != null) item.appInfo!!.downloadUrl else null

		if (TextUtils.isEmpty(newDownloadUrl)) {
			return currentItem
		}

		if (currentItem.appInfo != null && newDownloadUrl == currentItem.appInfo!!.downloadUrl) {
			return currentItem
		}

		return item
	}
}
