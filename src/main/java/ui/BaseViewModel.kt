package ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

/**
 * Base of the app's view models: a main-thread coroutine scope whose failures go to [onError].
 */
abstract class BaseViewModel : ViewModel() {

    private val errorHandler = CoroutineExceptionHandler { _, error -> onError(error) }

    var scope: CoroutineScope = newScope()
        private set

    private fun newScope() = CoroutineScope(Dispatchers.Main + SupervisorJob() + errorHandler)

    /** Starts a fresh scope when the current one has been cancelled. */
    fun initialize() {
        if (scope.coroutineContext[kotlinx.coroutines.Job]?.isActive != true) scope = newScope()
    }

    /** Cancels the running work and keeps the scope usable. */
    fun cancelScope() = scope.coroutineContext.cancelChildren()

    fun cancel() = scope.cancel()

    abstract fun onError(error: Throwable)

    override fun onCleared() {
        cancel()
    }
}
