/*
 * Builds one of five kinds of object on each get call, chosen by serviceType, acting as a
 * javax.inject Provider. Types 0 to 3 each take one object from contextProvider and one from
 * dependencyProvider, which must then itself be a Provider; they cast both to the expected types
 * and pass them to a constructor. Any other type, including the 4 set by the secondary
 * constructor, ignores dependencyProvider and builds an ad manager after finding a country code
 * from the network, then the SIM, then the locale. Nothing is cached, so every call returns a new
 * instance.
 */
package repository

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import ads2.AdManager2
import app.datastore.ContentDataStore
import app.datastore.MainDataStore
import app.datastore.SettingsDataStoreImpl
import app.datastore.SettingsStore
import module.AppModule
import javax.inject.Provider
import java.util.Locale
import notification.NotificationGeneratorImpl
import sound.SoundImpl

class TwoProviderFactory(
    private val contextProvider: Provider<*>,
    // A provider for types 0-3, the ads module for the ad manager
    private val dependencyProvider: Any,
    private val serviceType: Int
) : Provider<Any> {

    /**
     * Passes serviceType 4, so get always takes the ad-manager branch.
     */
    constructor(adsModule: AppModule, contextProvider: Provider<*>) : this(contextProvider, adsModule, 4)

    override fun get(): Any {
        return when (serviceType) {
            0 -> {
                // A wrong pairing of serviceType and provider contents surfaces only at runtime,
                // as a ClassCastException thrown from get.
                val dataStore = contextProvider.get() as ContentDataStore
                val mainDataStore = (dependencyProvider as Provider<*>).get() as MainDataStore
                ContentItemRepositoryImpl(dataStore, mainDataStore)
            }
            1 -> {
                val context = contextProvider.get() as Context
                val dataStore = (dependencyProvider as Provider<*>).get() as MainDataStore
                SettingsDataStoreImpl(context, dataStore)
            }
            2 -> {
                val context = contextProvider.get() as Context
                val dataStore = (dependencyProvider as Provider<*>).get() as SettingsStore
                NotificationGeneratorImpl(context, dataStore)
            }
            3 -> {
                val context = contextProvider.get() as Context
                val dataStore = (dependencyProvider as Provider<*>).get() as ContentDataStore
                SoundImpl(context, dataStore)
            }
            else -> detectAdManager(contextProvider.get() as Context)
        }
    }

    private fun detectAdManager(context: Context): Any {
        var country: String? = null

        // Method 1: Get country from network
        try {
            // Any exception, such as a failed cast when no telephony service is returned, is
            // caught and leaves country null so the next source is tried.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            country = telephonyManager.networkCountryIso
            Log.d("AdsManager", "detectNetworkCountry: $country")
            // An empty ISO string is turned into null so the SIM fallback runs.
            if (country.isNullOrEmpty()) country = null
        } catch (e: Exception) {
            e.printStackTrace()
            country = null
        }

        // Method 2: Get SIM country (fallback)
        if (country == null) {
            try {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                country = telephonyManager.simCountryIso
                Log.d("AdsManager", "detectSIMCountry: $country")
                if (country.isNullOrEmpty()) country = null
            } catch (e: Exception) {
                e.printStackTrace()
                country = null
            }
        }

        // Method 3: Fall back to the locale's language
        if (country == null) {
            try {
                val locale = Locale.getDefault()
                // This takes the language code, not a country, so a ru-KZ locale yields ru; a
                // blank language becomes en.
                country = locale.language
                Log.d("AdsManager", "detectLocaleCountry: $country")
                if (country.isNullOrEmpty()) country = "en"
            } catch (e: Exception) {
                e.printStackTrace()
                country = "en"
            }
        }

        // "ru" and "be" get the second ad manager, everything else the default one
        return when {
            country == "ru" ||
                    country == "be" -> {
                AdManager2(context)
            }
            else -> {
                AdManager2(context)
            }
        }
    }
}
