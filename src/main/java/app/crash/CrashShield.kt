/*
 * Records exceptions caught without crashing and remembers the objects involved; reporting does
 * nothing until enabled is set.
 */
package app.crash

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

/**
 * 用于处理异常而不使应用程序崩溃的实用程序。
 */
object CrashShield  {

    /**
     * 如果启用，则报告所有已处理的异常。
     */
    var enabled = false

    /**
     * 使用弱引用保存，以免对象离开内存后仍留在这里而造成内存泄漏。
     */
    val shieldedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())


    /**
     * 报告一个异常，我们捕获了应用程序不崩溃的异常。
     *
     */
    @JvmStatic
    fun reportException(error: Throwable, data: Any) {
        if (!enabled) return

        // Added before the SDK check, so the object counts as shielded even when Facebook
        // auto-logging is off.
        shieldedObjects.add(data)
        // Analysis and saved instrument data happen only when the Facebook SDK's automatic event
        // logging is enabled.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(error)
            InstrumentData.Builder.build(error, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isShielded(data: Any): Boolean {
        // False for any object reported while disabled, and for objects already garbage collected.
        return shieldedObjects.contains(data)
    }
}
