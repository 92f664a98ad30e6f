/*
 * Continuation for AdsViewModel.unlockThemesReward. On resume, invokeSuspend stores the incoming
 * result, marks label and calls unlockThemesReward again with this object, whose public fields
 * carry state between the calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.ads2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UnlockThemesContinuation(val viewModel: AdsViewModel, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resume of the suspended unlockThemesReward.
        this.label = this.label or Int.MIN_VALUE
        return AdsViewModel.unlockThemesReward(viewModel, this)
    }
}
