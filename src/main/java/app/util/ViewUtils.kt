@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.graphics.Color
import android.media.MediaFormat
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import dagger.android.HasAndroidInjector
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.ReadonlySharedFlow
import kotlinx.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.launch
import ads.MyTargetLog
import org.json.JSONObject
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment

/**
 * Scope bound to this context, with a new [Job] added when the context has none.
 */
fun CoroutineContext.scopeFor(): CoroutineScope =
    ContextScope(if (this[Job] == null) this + Job() else this)

// Both arguments are ignored: the returned job never has a parent.
fun newJob(parent: Job?, mask: Int): CompletableJob = JobImpl(null)

fun <T> MutableSharedFlow<T>.wrapFlow(): SharedFlow<T> = ReadonlySharedFlow(this, null)

fun <T> MutableStateFlow<T>.wrapMutableFlow(): StateFlow<T> = ReadonlyStateFlow(this, null)

fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

/**
 * Returns [obj], or throws a [NullPointerException] whose message names the class [arg]
 * in place of the single `%s` of [errorMessageTemplate].
 */
fun <T> checkNotNull(obj: T, errorMessageTemplate: String, arg: Any?): T {
    if (obj == null) {
        // The template is validated only when obj is null; a bad template then fails with
        // IllegalArgumentException.
        require(errorMessageTemplate.contains("%s")) { "errorMessageTemplate has no format specifiers" }
        require(errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) { "errorMessageTemplate has more than one format specifier" }
        // arg must be a Class here, otherwise the cast throws ClassCastException.
        throw NullPointerException(errorMessageTemplate.replace("%s", (arg as Class<*>).canonicalName))
    }
    return obj
}

/**
 * Runs [block] in a scope nested in the caller's context and returns its result.
 */
suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutine = ScopeCoroutine(continuation.context, continuation)
        // The block starts undispatched in the caller's thread; if it suspends, the caller
        // suspends until the scope completes.
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }

fun shapeStyleFor(family: Int): CornerTreatment {
    // Unknown families fall back to RoundedCornerTreatment, same as 0.
    return when (family) {
        0 -> RoundedCornerTreatment()
        1 -> CutCornerTreatment()
        else -> RoundedCornerTreatment()
    }
}

fun defaultSegment(): EdgeTreatment = EdgeTreatment()

/**
 * Collects until the first emission and returns it; throws [NoSuchElementException] when the
 * flow completes without emitting.
 */
suspend fun <T> Flow<T>.firstValue(): T {
    // NULL marks that nothing was emitted, so an emitted null value is still returned.
    var result: Any? = NULL
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            // Throwing stops the upstream after the first value.
            throw AbortFlowException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // An abort owned by another collector, such as an enclosing firstValue, must keep
        // propagating.
        if (e.owner !== collector) {
            throw e
        }
    }
    if (result === NULL) {
        throw NoSuchElementException("Expected at least one element")
    }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

fun inject(target: Any?, owner: HasAndroidInjector) {
    val injector = owner.androidInjector()
    // Throws NullPointerException naming the host's class if androidInjector() returned null.
    checkNotNull(injector, "%s.androidInjector() returned null", owner.javaClass)
    injector.inject(target)
}

fun <T> Flow<T>.launchCollect(scope: CoroutineScope): Job =
    scope.launch { collect() }

fun View.setCardElevation(elevation: Float) {
    val drawable = this.background
    // Backgrounds that are not MaterialShapeDrawable are left untouched.
    if (drawable is MaterialShapeDrawable) {
        // setElevation updates the shadow only when the value changes.
        drawable.elevation = elevation
    }
}

/**
 * Stores the summed elevation of all parent views in [drawable].
 */
fun View.setParentAbsoluteElevation(drawable: MaterialShapeDrawable) {

    // Only needed while the elevation overlay is enabled.
    if (!drawable.isElevationOverlayEnabled) {
        return
    }

    var parent = this.parent

    var absoluteElevation = 0F

    // Sums the elevation of ancestors only, not this view, and stops at the first parent that
    // isn't a View. Example: parents at 2f and 4f give 6f.
    while (parent is View) {
        absoluteElevation += ViewCompat.getElevation(parent)
        parent = (parent as View).parent
    }

    // The drawable is refreshed only when the summed height changes.
    drawable.parentAbsoluteElevation = absoluteElevation
}

/**
 * Stores each entry as codec-specific data under `csd-0`, `csd-1`, ...
 */
fun setCodecSpecificData(media: MediaFormat, initializationData: List<ByteArray>) {
    for (i in initializationData.indices) {
        // Entry i goes under "csd-i", so list order sets the key order; wrap shares the array
        // rather than copying it.
        media.setByteBuffer(
            "csd-$i",
            ByteBuffer.wrap(initializationData[i])
        )
    }
}

// -1 means the value is not set.
fun setIntegerIfSet(mediaFormat: MediaFormat, key: String, value: Int) {
    if (value != -1) {
        mediaFormat.setInteger(key, value)
    }
}

/**
 * Comparison is case-sensitive, so "get" or "head" counts as allowing a body.
 */
fun allowsRequestBody(method: String): Boolean = !method.equals("GET") && !method.equals(
    "HEAD"
)

/**
 * Tries to read the given system property. If the property is set, returns it parsed as a
 * decimal `Long`. Otherwise the default is returned. If parsing fails or the value is out of
 * range, throws an [IllegalStateException].
 *
 * @param key Key of system property to read
 * @param default Default value to be returned if the property is not set
 * @param minValue Minimum allowed value, inclusive
 * @param maxValue Maximum allowed value, inclusive
 */
fun getSystemPropertyLong(
    key: String,
    default: Long,
    minValue: Long = 1,
    maxValue: Long = Long.MAX_VALUE
): Long {
    val value = getSystemProperty(key)
    return if (value != null) {
        // Accumulates negatively so that Long.MIN_VALUE can be parsed too.
        val parsed: Long? = run {
            val length = value.length
            if (length == 0) {
                return@run null
            }
            val firstChar = value[0]
            val startIndex: Int
            val isNegative: Boolean
            val limit: Long
            // '+' and '-' sort below '0'; any other such character, or a lone sign, is rejected.
            if (firstChar < '0') {
                if (length == 1) {
                    return@run null
                }
                startIndex = 1
                if (firstChar == '-') {
                    isNegative = true
                    // "-9223372036854775808" parses only with a minus sign; with '+' or no sign
                    // the limit is -Long.MAX_VALUE and the same digits are rejected.
                    limit = Long.MIN_VALUE
                } else if (firstChar == '+') {
                    isNegative = false
                    limit = -Long.MAX_VALUE
                } else {
                    return@run null
                }
            } else {
                startIndex = 0
                isNegative = false
                limit = -Long.MAX_VALUE
            }
            // Sentinel cutoff smaller in magnitude than limit / 10; the first time result drops
            // below it, the exact limit / 10 cutoff is computed and checked instead.
            val initialLimitBeforeMul = -256_204_778_801_521_550L
            var limitBeforeMul = initialLimitBeforeMul
            var result = 0L
            for (i in startIndex until length) {
                // Character.digit also accepts non-ASCII decimal digits, so those parse as well.
                val digit = Character.digit(value[i].code, 10)
                if (digit < 0) {
                    return@run null
                }
                // Below the cutoff, result * 10 would pass limit and overflow.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul == initialLimitBeforeMul) {
                        limitBeforeMul = limit / 10
                        if (result < limitBeforeMul) {
                            return@run null
                        }
                    } else {
                        return@run null
                    }
                }
                result *= 10
                // result - digit must not go below limit; comparing with limit + digit keeps the
                // check itself from overflowing.
                if (result < limit + digit) {
                    return@run null
                }
                result -= digit
            }
            // Negating is safe for positives because their limit keeps result at or above
            // -Long.MAX_VALUE.
            if (isNegative) result else -result
        }
        // A range failure throws from check before the elvis runs, so the two errors stay
        // distinct.
        parsed?.also {
            check(it in minValue..maxValue) {
                "System property '$key' should be in range $minValue..$maxValue, but is '$it'"
            }
        } ?: error("System property '$key' has unrecognized value '$value'")
    } else default
}

/**
 * `Int` variant of [getSystemPropertyLong].
 */
fun getSystemPropertyInt(
    key: String,
    default: Int,
    minValue: Int = 1,
    maxValue: Int = Int.MAX_VALUE
): Int = getSystemPropertyLong(key, default.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

/**
 * Returns the system property value, or `null` if there isn't one (including if some error was
 * thrown while fetching it).
 *
 * @param key Key of system property to read
 */
fun getSystemProperty(key: String): String? {
    return try {
        System.getProperty(key)
    } catch (_: SecurityException) {
        null
    }
}

/**
 * Tries to read the given system property. If the property is set, returns it parsed as a
 * `Boolean`. Otherwise the default is returned.
 *
 * @param key Key of system property to read
 * @param default Default value to be returned if the property is not set
 */
fun getSystemPropertyBoolean(key: String, default: Boolean): Boolean {
    val value = getSystemProperty(key)
    // Only "true", in any case, gives true; any other set value, including "1" or "yes", gives
    // false rather than the default.
    return if (value != null) value.toBoolean() else default
}

/**
 * Parses an object's string by key and returns its color as ARGB. If the string is missing, empty
 * or can't be parsed, the default value is returned.
 *
 * @param jsonObject json which contains requested key
 * @param key string key
 * @param defaultColor color which will be returned in case any error occurred during color parsing
 */
fun parseColor(jsonObject: JSONObject, key: String, defaultColor: Int): Int {
    var parsedColor = defaultColor
    val color = jsonObject.optString(key)
    // optString gives an empty string for a missing key, so a missing key and an empty value both
    // keep the default.
    if (!TextUtils.isEmpty(color)) {
        try {
            parsedColor = Color.parseColor(color)
        } catch (t: Throwable) {
            MyTargetLog.error("JsonParser: Error parsing color $color")
        }
    }
    return parsedColor
}
