/*
 * Base for fragments that hold a view binding. onAttach injects dependencies through Dagger,
 * onCreateView builds the binding through the subclass's createBinding and stores it, and
 * onDestroyView clears it. Both view models are created lazily with the injected factory and
 * scoped to the activity, so sibling fragments share the same instances. Neither may be read
 * before onAttach has run.
 */
package app.listeners

import app.analytics.Analytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ads2.AdsViewModel
import app.ads2.MainViewModel

/**
 * Генерик-база для фрагментов:
 * - хранит ViewBinding,
 * - предоставляет MainViewModel и AdsViewModel через activityViewModels.
 */
abstract class BaseBindingFragment<Binding : ViewBinding> : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analytics: Analytics

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    @JvmField
    var binding: Binding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val stateViewModel: MainViewModel by activityViewModels {
        viewModelFactory
    }

    val sharedViewModel: AdsViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        // Injection happens first so the injected fields are set before any later lifecycle step
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /** Создать ViewBinding из [inflater]/[container]. */
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): Binding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createBinding(inflater, container).also { binding = it }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
