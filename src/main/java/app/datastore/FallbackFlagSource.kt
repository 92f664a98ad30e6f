package app.datastore

import kotlinx.coroutines.flow.Flow

/** Supplies the value an unset "ads showed" flag takes: whether all ads were bought off. */
fun interface FallbackFlagSource {
    fun fallbackFlag(): Flow<Boolean>
}
