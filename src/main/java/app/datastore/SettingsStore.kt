package app.datastore

import vj.d_2

/**
 * Getters return d_2 values and setters suspend. Names do not pair letter for letter: countI is
 * the only Int getter, while the Int setters are setCountD and setCountH.
 */
interface SettingsStore {
    fun optionA(): d_2<Boolean>
    fun optionB(): d_2<Boolean>
    fun optionC(): d_2<Boolean>
    fun optionD(): d_2<Boolean>
    fun optionE(): d_2<Boolean>
    fun optionF(): d_2<Boolean>
    fun optionG(): d_2<Boolean>
    fun optionH(): d_2<Boolean>
    fun countI(): d_2<Int>
    fun optionJ(): d_2<Boolean>
    fun optionK(): d_2<Boolean>
    fun optionL(): d_2<Boolean>
    fun optionY(): d_2<Boolean>
    fun optionW(): d_2<Boolean>
    fun optionV(): d_2<Boolean>
    fun countU(): d_2<Int>
    fun optionT(): d_2<Boolean>
    fun optionS(): d_2<Boolean>
    fun longR(): d_2<Long>

    suspend fun setOptionA(value: Boolean)
    suspend fun setOptionB(value: Boolean)
    suspend fun setOptionC(value: Boolean)
    suspend fun setCountD(value: Int)
    suspend fun setOptionE(value: Boolean)
    suspend fun setOptionF(value: Boolean)
    suspend fun setOptionG(value: Boolean)
    suspend fun setCountH(value: Int)
    suspend fun setOptionI(value: Boolean)
    suspend fun setOptionJ(value: Boolean)
    suspend fun setOptionK(value: Boolean)
    suspend fun setOptionL(value: Boolean)
    suspend fun setOptionM(value: Boolean)
    suspend fun reset()
    suspend fun setOptionO(value: Boolean)
    suspend fun setOptionP(value: Boolean)
    suspend fun setOptionQ(value: Boolean)
    suspend fun setOptionX(value: Boolean)
    suspend fun setTimestampZ(value: Long)
}
