/*
 * Stores a few app flags and a policy text in one Preferences DataStore and exposes each as a Flow
 * with a default value. Setters suspend on DataStore.edit and write one key. Getters wrap the
 * shared data flow in a small Flow class. That class's collector reads one key from each
 * Preferences snapshot and forwards it, substituting a default when the key is absent. A value
 * written through a setter reaches active getter flows in the data flow's next snapshot.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import find.my.phone.by.clapping.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * File name of the store; changing it opens a different, empty file, so every getter falls back to
 * its default.
 */
private const val DATA_STORE_MAIN_NAME = "DATA_STORE_MAIN_NAME"

class MainDataStoreImpl(private val context: Context) : MainDataStore {
    /**
     * Declared as a member extension, so each instance carries its own delegate, which builds the
     * DataStore on first access and reuses it afterwards.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE_MAIN_NAME)

    /**
     * The string in each key is the name stored on disk; renaming one leaves the old value unread,
     * and its getter then returns its default.
     */
    private val adCancelBuyKey = booleanPreferencesKey("AD_CANCEL_BUY_KEY")
    private val splashAdsLoadedKey = booleanPreferencesKey("SPLASH_ADS_LOADED_KEY")
    private val privacyPolicyKey = booleanPreferencesKey("PRIVACY_POLICY_KEY")
    private val personalizedAdsKey = booleanPreferencesKey("PERSONALIZED_ADS_KEY")
    /**
     * Read by isFirstStartKotlinVersionFlow, which yields true until a value is written here.
     */
    private val firstStartKotlinVersionKey = booleanPreferencesKey("IS_FIST_START_KOTLIN_VERSION")

    /**
     * The only string key; when it is absent, the policy flow substitutes the bundled resource
     * text.
     */
    private val policyTextKey = stringPreferencesKey("POLICY_TEXT")

    /**
     * Cold flow: nothing is read until it is collected, and each collection then follows every
     * snapshot of the store.
     */
    override fun getPolicyTextFlow(): Flow<String> =
        PolicyTextFlow(context.dataStore.data, this)

    /**
     * Suspends until the edit is written; policy flow collectors see the new text in the next
     * snapshot.
     */
    override suspend fun setPolicyText(value: String) {
        context.dataStore.edit { mutablePreferences ->
            mutablePreferences[policyTextKey] = value
        }
    }

    /**
     * Emits false until setAdCancelBuy stores a value.
     */
    override fun isAdCancelBuy(): Flow<Boolean> =
        AdCancelBuyFlow(context.dataStore.data,this)

    /**
     * Writes only this key; the other keys in the store keep their values.
     */
    override suspend fun setAdCancelBuy(it: Boolean) {
        context.dataStore.edit { mutablePreferences ->
            mutablePreferences[adCancelBuyKey] = it
        }
    }

    override suspend fun setPersonalizedAds(it: Boolean) {
        context.dataStore.edit { mutablePreferences ->
            mutablePreferences[personalizedAdsKey] = it
        }
    }

    /**
     * Emits false while nothing is stored, so a fresh install reads as not applied.
     */
    override fun isPrivacyPolicyApplied(): Flow<Boolean> =
        PrivacyPolicyAppliedFlow(context.dataStore.data, this)

    /**
     * Unlike the other flags except the first-start flag, this defaults to true when no value is
     * stored.
     */
    override fun isPersonalizedAds(): Flow<Boolean> =
        PersonalizedAdsFlow(context.dataStore.data, this)



    override suspend fun setPrivacyPolicyApply(it: Boolean) {
        context.dataStore.edit { mutablePreferences ->
            mutablePreferences[privacyPolicyKey] = it
        }
    }

    /**
     * On a fresh install the first value is true, and it stays true until
     * setIsFirstStartKotlinVersion(false) is stored.
     */
    override fun isFirstStartKotlinVersionFlow(): Flow<Boolean> =
        FirstStartKotlinVersionFlow(context.dataStore.data, this)

    override suspend fun setIsFirstStartKotlinVersion(it: Boolean) {
        context.dataStore.edit { mutablePreferences ->
            mutablePreferences[firstStartKotlinVersionKey] = it
        }
    }

    /**
     * Nested rather than inner, so it is given the enclosing instance explicitly to reach the
     * private key and the context.
     */
    private class PolicyTextFlow(
        private val dataStore: Flow<Preferences>,
        private val mainDataStore: MainDataStoreImpl
    ) : Flow<String> {
        /**
         * Each collect creates a new collector, so separate collections share no state.
         */
        override suspend fun collect(
            collector: FlowCollector<String>,
        ) = dataStore.collect(PolicyTextFlowCollector(collector, mainDataStore))

        /**
         * Turns each Preferences snapshot into one String, reading the resource again on every
         * emission.
         */
        private class PolicyTextFlowCollector(
            private val collector: FlowCollector<String>,
            private val mainDataStore: MainDataStoreImpl
        ) : FlowCollector<Preferences> {
            // Falls back to the bundled policy text when none is stored.
            override suspend fun emit(value: Preferences) =
                collector.emit(
                        value[mainDataStore.policyTextKey]
                            ?: mainDataStore.context.getString(R.string.policy_text),
                )
        }
    }

    private class AdCancelBuyFlow(
        private val dataStore: Flow<Preferences>,
        private val mainDataStore: MainDataStoreImpl
    ) : Flow<Boolean> {
        /**
         * Forwards every snapshot, so an edit to an unrelated key emits the same value again.
         */
        override suspend fun collect(
            collector: FlowCollector<Boolean>,
        ) = dataStore.collect(AdCancelBuyFlowCollector(collector, mainDataStore))
        private class AdCancelBuyFlowCollector(
            private val collector: FlowCollector<Boolean>,
            private val mainDataStore: MainDataStoreImpl
        ) : FlowCollector<Preferences> {
            // Missing key gives false; a stored true gives true.
            override suspend fun emit(value: Preferences) =
                collector.emit(value[mainDataStore.adCancelBuyKey] ?: false)
        }
    }

    private class PrivacyPolicyAppliedFlow(
        private val dataStore: Flow<Preferences>,
        private val mainDataStore: MainDataStoreImpl
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>,
        ) = dataStore.collect(PrivacyPolicyAppliedFlowCollector(collector, mainDataStore))
        private class PrivacyPolicyAppliedFlowCollector(
            private val collector: FlowCollector<Boolean>,
            private val mainDataStore: MainDataStoreImpl
        ) : FlowCollector<Preferences> {
            // For example, after setPrivacyPolicyApply(true) the next snapshot holds true and this
            // emits true.
            override suspend fun emit(value: Preferences) =
                collector.emit(value[mainDataStore.privacyPolicyKey] ?: false)
        }
    }

    private class PersonalizedAdsFlow(
        private val dataStore: Flow<Preferences>,
        private val mainDataStore: MainDataStoreImpl
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>,
        ) = dataStore.collect(PersonalizedAdsFlowCollector(collector, mainDataStore))

        private class PersonalizedAdsFlowCollector(
            private val collector: FlowCollector<Boolean>,
            private val mainDataStore: MainDataStoreImpl
        ) : FlowCollector<Preferences> {
            // Missing key gives true, as before setPersonalizedAds is ever called.
            override suspend fun emit(value: Preferences) =
                collector.emit(value[mainDataStore.personalizedAdsKey] ?: true)
        }
    }

    private class FirstStartKotlinVersionFlow(
        private val dataStore: Flow<Preferences>,
        private val mainDataStore: MainDataStoreImpl
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>,
        ) = dataStore.collect(FirstStartKotlinVersionFlowCollector(collector, mainDataStore))

        private class FirstStartKotlinVersionFlowCollector(
            private val collector: FlowCollector<Boolean>,
            private val mainDataStore: MainDataStoreImpl
        ) : FlowCollector<Preferences> {
            // A stored false gives false; an absent key gives true.
            override suspend fun emit(value: Preferences) =
                collector.emit(value[mainDataStore.firstStartKotlinVersionKey] ?: true)
        }
    }

}
