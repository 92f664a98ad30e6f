/*
 * Flow collector that writes each emitted string into the fragment's policy text view and skips it
 * while the binding is null.
 */
package app.listeners

import find.my.phone.by.clapping.view.PrivacyPolicyFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mostra o texto da política, convertendo as sequências de escape.
 */
internal class PrivacyPolicyTextObserver(private val fragment: PrivacyPolicyFragment) : FlowCollector<String> {

    override suspend fun emit(text: String) {
        val messageView = fragment.binding?.textPrivacyPolicy ?: return
        // Order matters: backslash-n and backslash-t become a real newline and tab first, and only
        // then is every remaining backslash removed.
        messageView.text = text
                .replace("\\n", "\n")
                .replace("\\t", "\t")
                .replace("\\", "")
    }
}
