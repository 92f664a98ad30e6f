package app.flow.internal

import kotlin.coroutines.resume

/**
 * A pool of [Slot] allocated on demand.
 */
internal abstract class SlotPool<S : Slot<*>> {
    var slots: Array<S?>? = null // guarded by this
    var allocatedCount = 0 // guarded by this
    var nextIndex = 0 // guarded by this

    @Suppress("UNCHECKED_CAST")
    fun allocate(): S {
        // Обеспечиваем защиту от потоков
        val slot: S = synchronized(this) {
            val curSlots = this.slots
            val slots: Array<S?> = if (curSlots == null) {
                // null слотов -> выделяем начальную карту слотов
                createSlotArray(MIN_CAPACITY).also { this.slots = it }
            } else if (allocatedCount >= curSlots.size) {
                // Карта слотов слишком мала -> делаем расширение вдвое
                curSlots.copyOf(2 * curSlots.size).also { this.slots = it }
            } else {
                curSlots
            }

            // Ищем слот, который можно выделить
            var index = nextIndex
            var candidate: S
            do {
                // Берём слот по текущему индексу, создавая его при необходимости
                candidate = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0 // циклически переходим к началу карты
            } while (!(candidate as Slot<Any?>).tryAllocate(this)) // пытаемся его захватить
            // увеличиваем счетчик выделения
            nextIndex = index
            allocatedCount++
            candidate
        }
        return slot
    }

    abstract fun createSlot(): S
    abstract fun createSlotArray(size: Int): Array<S?>

    /**
     * Frees the specified [slot] and resumes all waiters in the list that it returns.
     */
    fun release(slot: S) {
        val waiters = synchronized(this) {
            allocatedCount--
            // once no slot is taken, the search starts from the beginning again
            if (allocatedCount == 0) nextIndex = 0
            slot.collectWaiters(this)
        }
        // Waiters are gathered under the lock but resumed outside it, so they never run while this
        // pool is locked.
        for (cont in waiters)
            // Null entries in the returned array are skipped.
            cont?.resume(Unit)
    }

    private companion object {
        const val MIN_CAPACITY = 2
    }
}
