/*
 * Holds a single shared Symbol labelled NULL, which is compared by identity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.internal

import kotlinx.coroutines.internal.Symbol

internal object SentinelHolder {
    @JvmField
    val NULL_SENTINEL = Symbol("NULL")
}
