/*
 * Gives dialogs field injection at attach time and makes each dialog the injector source for
 * fragments nested inside it.
 */
package base

import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/** Base of the app's dialogs: injected (dagger.android) before they attach. */
abstract class BaseDialogFragment : DialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before any
        // attach-time code in the superclass runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
