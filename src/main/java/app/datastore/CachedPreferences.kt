/*
 * Wraps a SharedPreferences with an in-memory map that is filled once at construction and serves
 * every read. Editors record each change twice: in their own pending state and in a wrapped system
 * editor. On commit or apply, the pending state is merged into the map under a lock, and the
 * system editor's commit is queued on one shared background thread. The map is therefore current
 * right away, while disk writes finish later in queue order. Change listeners belong to the
 * wrapped preferences, so they follow those disk writes rather than updates to the map.
 */
package app.datastore

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CachedPreferences(
    private val systemPrefs: SharedPreferences,
    private val name: String
) : SharedPreferences {

    /**
     * Current value of every key as seen through this wrapper; only applyChanges modifies it.
     */
    private val cache = HashMap<String, Any?>()

    /**
     * The executor below is a single thread shared by all instances, so queued disk commits from
     * every wrapper run one at a time in submission order.
     */
    companion object {
        @JvmField
        val EMPTY = null as CachedPreferences?

        private val persistExecutor: ExecutorService = Executors.newSingleThreadExecutor()
        val instances = HashMap<String, CachedPreferences>()
    }

    init {
        // The map is copied only here, so writes made directly through systemPrefs, bypassing this
        // wrapper, never reach the cache.
        cache.putAll(systemPrefs.all)
    }

    /**
     * Returns a copy, so callers cannot modify the cache through the result.
     */
    override fun getAll(): Map<String, *> = HashMap(cache)

    /**
     * A missing key or a stored null gives defValue, but a value of another type makes the cast
     * throw ClassCastException rather than fall back; the other getters behave the same way.
     */
    override fun getString(key: String, defValue: String?): String? = cache[key] as String? ?: defValue

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String?>? = cache[key] as MutableSet<String?>? ?: defValues

    override fun getInt(key: String, defValue: Int): Int = cache[key] as Int? ?: defValue

    override fun getLong(key: String, defValue: Long): Long = cache[key] as Long? ?: defValue

    override fun getFloat(key: String, defValue: Float): Float = cache[key] as Float? ?: defValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean = cache[key] as Boolean? ?: defValue

    /**
     * A key stored with a null value, for example after putString(key, null), counts as absent
     * here.
     */
    override fun contains(key: String?): Boolean = cache[key] != null

    /**
     * Each call creates a fresh system editor, and nothing reaches the cache until commit or
     * apply.
     */
    override fun edit(): SharedPreferences.Editor = CachedEditor(systemPrefs.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        systemPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        systemPrefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Declared inner so that applyChanges can reach the outer cache and name.
     */
    inner class CachedEditor(
        val systemEditor: SharedPreferences.Editor
    ) : SharedPreferences.Editor {
        private val pending = HashMap<String, Any?>()
        private var removed = HashSet<String>()
        private var cleared = false

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            pending[key] = value
            systemEditor.putString(key, value)
            return this
        }

        override fun putStringSet(key: String, values: Set<String?>?): SharedPreferences.Editor {
            pending[key] = values
            systemEditor.putStringSet(key, values)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            pending[key] = value
            systemEditor.putInt(key, value)
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            pending[key] = value
            systemEditor.putLong(key, value)
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            pending[key] = value
            systemEditor.putFloat(key, value)
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            pending[key] = value
            systemEditor.putBoolean(key, value)
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            removed.add(key)
            // Dropping the pending put makes put-then-remove end with the key removed; for
            // remove-then-put, the key stays in both sets, and applyChanges removes before it
            // puts, so the put wins.
            pending.remove(key)
            systemEditor.remove(key)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            // Pending puts are kept, because applyChanges empties the cache before copying
            // pending; clear followed by putInt("a", 1) leaves only a=1.
            cleared = true
            systemEditor.clear()
            return this
        }

        override fun commit(): Boolean {
            // Always returns true, because the disk commit runs later on the executor and its
            // result is never read.
            persistAsync()
            return true
        }

        /**
         * Behaves exactly like commit.
         */
        override fun apply() = persistAsync()

        // Updates the in-memory cache at once and writes the system editor on a background thread.
        fun persistAsync() {
            // The lock keeps concurrent merges from different editors from interleaving.
            synchronized(cache) {
                applyChanges()
                try {
                    persistExecutor.submit(Runnable { systemEditor.commit() })
                } catch (e: Exception) {
                    Log.e("NoMainThreadWritePrefs", "NoMainThreadWriteSharedPreferences.queuePersistentStore(), submit failed for $name")
                }
            }
        }

        fun applyChanges() {
            if (cleared) {
                cache.clear()
                cleared = false
            } else {
                // Removes the entries through the key view. With removed = {b} and pending =
                // {a=1}, the cache loses b and then gains a=1.
                cache.keys.removeAll(removed)
            }
            // Resetting pending, removed and cleared means that committing the same editor again
            // makes no further change to the cache.
            removed.clear()
            cache.putAll(pending)
            pending.clear()
        }
    }
}
