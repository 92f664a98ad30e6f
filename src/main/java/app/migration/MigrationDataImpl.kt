/*
 * Copies legacy values from the shared "Default" preferences into the newer data stores, once, on
 * the first call where the first-start flag reads true. migrateJavaToKotlinVersion does all of its
 * work on the IO dispatcher. It derives the ad-cancel purchase flag, copies three plain flags,
 * then runs the four private migrate helpers. Those helpers turn boolean preferences into content
 * states through the public get...OpenState functions, writing 2 for a stored true and 0 for false
 * or a missing key. The first-start flag is cleared only after all other writes, so that step must
 * stay last.
 */
package app.migration

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.datastore.ContentDataStore
import app.datastore.CachedPreferences
import app.datastore.MainDataStore
import app.datastore.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * [MigrationData] implementation.
 */
class MigrationDataImpl (
        context: Context,
        private val mainDataStore: MainDataStore,
        private val settingsDataStore: SettingsStore,
        private val contentDataStore: ContentDataStore
) : MigrationData {

    // One cached wrapper per name, shared by all users of the "Default" preferences.
    private val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context).let { sharedPreferences ->
                CachedPreferences.instances.getOrPut("Default") {
                    // The block runs only when no wrapper is stored under "Default" yet; a later
                    // instance reuses the stored wrapper and ignores its own sharedPreferences.
                    CachedPreferences(sharedPreferences, "Default")
                }
            }

    override suspend fun migrateJavaToKotlinVersion () {
        // The preference reads and data store writes run off the caller's thread, and the function
        // suspends until they all finish.
        withContext(Dispatchers.IO) {
            // Runs only when the first value emitted by the first-start flow is true. Otherwise
            // the call returns without reading or writing anything.
            if (mainDataStore.isFirstStartKotlinVersionFlow().first()) {
                // True when any of the four legacy int keys holds exactly 1, with missing keys
                // read as 0. For example, BuyAds 0 and Premium 1 give true, while a stored 2 on
                // every key gives false.
                mainDataStore.setAdCancelBuy(
                        preferences.getInt("BuyAds", 0) == 1 ||
                        preferences.getInt("BuyRewarded", 0) == 1 ||
                        preferences.getInt("BuyAdsAndRewarded", 0) == 1 ||
                        preferences.getInt("Premium", 0) == 1)
                // These three copy the boolean as is, falling back to false when the key was never
                // written.
                settingsDataStore.setIsThemeAdsShowed(preferences.getBoolean("OpenTheme", false))
                settingsDataStore.setIsVibrationAdsShowed(preferences.getBoolean("OpenVibration", false))
                settingsDataStore.setIsFlashlightAdsShowed(preferences.getBoolean("OpenFlashlight", false))
                migrateMusicSettings()
                migrateMusicVariantSettings()
                migrateVibrationSettings()
                migrateFlashlightSettings()
                // Cleared last, so if any earlier write throws, the flag stays true and the next
                // call repeats the whole migration.
                mainDataStore.setIsFirstStartKotlinVersion(false)
            }
        }
    }

    /**
     * Reads "OpenFlashlight1" and "OpenFlashlight2", which are separate from the plain
     * "OpenFlashlight" key copied earlier.
     */
    private suspend fun migrateFlashlightSettings () {
        contentDataStore.setContentState("FLASHLIGHT_MEDIUM", getFlashlightOpenState(1))
        contentDataStore.setContentState("FLASHLIGHT_LONG", getFlashlightOpenState(2))
    }

    private suspend fun migrateMusicSettings () {
        // Sound indexes 1 to 5 and 7 to 13 are copied here. Indexes 0 and 6 are not, and both
        // appear only among the variants below.
        contentDataStore.setContentState("MUSIC_BELLS", getSoundOpenState(1))
        contentDataStore.setContentState("MUSIC_RINGTONE", getSoundOpenState(2))
        contentDataStore.setContentState("MUSIC_SPACE", getSoundOpenState(3))
        contentDataStore.setContentState("MUSIC_8BIT", getSoundOpenState(4))
        contentDataStore.setContentState("MUSIC_SOUND_ON_THE_DEVICE", getSoundOpenState(5))
        contentDataStore.setContentState("PRANK_MUSIC_INDECENT", getSoundOpenState(7))
        contentDataStore.setContentState("PRANK_MUSIC_MONSTER", getSoundOpenState(8))
        contentDataStore.setContentState("PRANK_MUSIC_SIREN", getSoundOpenState(9))
        contentDataStore.setContentState("PRANK_MUSIC_BURP", getSoundOpenState(10))
        contentDataStore.setContentState("PRANK_MUSIC_SCREAM", getSoundOpenState(11))
        contentDataStore.setContentState("PRANK_MUSIC_MEOW", getSoundOpenState(12))
        contentDataStore.setContentState("PRANK_MUSIC_WOOF", getSoundOpenState(13))
    }

    private suspend fun migrateMusicVariantSettings () {
        // Each content key pairs a sound index with variant 1 or 2; index 5 has no variant
        // entries.
        contentDataStore.setContentState("MUSIC_DEFAULT_1", getSoundVariantOpenState(0, 1))
        contentDataStore.setContentState("MUSIC_DEFAULT_2", getSoundVariantOpenState(0, 2))
        contentDataStore.setContentState("MUSIC_BELLS_1", getSoundVariantOpenState(1, 1))
        contentDataStore.setContentState("MUSIC_BELLS_2", getSoundVariantOpenState(1, 2))
        contentDataStore.setContentState("MUSIC_RINGTONE_1", getSoundVariantOpenState(2, 1))
        contentDataStore.setContentState("MUSIC_RINGTONE_2", getSoundVariantOpenState(2, 2))
        contentDataStore.setContentState("MUSIC_SPACE_1", getSoundVariantOpenState(3, 1))
        contentDataStore.setContentState("MUSIC_SPACE_2", getSoundVariantOpenState(3, 2))
        contentDataStore.setContentState("MUSIC_8BIT_1", getSoundVariantOpenState(4, 1))
        contentDataStore.setContentState("MUSIC_8BIT_2", getSoundVariantOpenState(4, 2))
        contentDataStore.setContentState("PRANK_MUSIC_LAUGHING_1", getSoundVariantOpenState(6, 1))
        contentDataStore.setContentState("PRANK_MUSIC_LAUGHING_2", getSoundVariantOpenState(6, 2))
        contentDataStore.setContentState("PRANK_MUSIC_INDECENT_1", getSoundVariantOpenState(7, 1))
        contentDataStore.setContentState("PRANK_MUSIC_INDECENT_2", getSoundVariantOpenState(7, 2))
        contentDataStore.setContentState("PRANK_MUSIC_MONSTER_1", getSoundVariantOpenState(8, 1))
        contentDataStore.setContentState("PRANK_MUSIC_MONSTER_2", getSoundVariantOpenState(8, 2))
        contentDataStore.setContentState("PRANK_MUSIC_SIREN_1", getSoundVariantOpenState(9, 1))
        contentDataStore.setContentState("PRANK_MUSIC_SIREN_2", getSoundVariantOpenState(9, 2))
        contentDataStore.setContentState("PRANK_MUSIC_BURP_1", getSoundVariantOpenState(10, 1))
        contentDataStore.setContentState("PRANK_MUSIC_BURP_2", getSoundVariantOpenState(10, 2))
        contentDataStore.setContentState("PRANK_MUSIC_SCREAM_1", getSoundVariantOpenState(11, 1))
        contentDataStore.setContentState("PRANK_MUSIC_SCREAM_2", getSoundVariantOpenState(11, 2))
        contentDataStore.setContentState("PRANK_MUSIC_MEOW_1", getSoundVariantOpenState(12, 1))
        contentDataStore.setContentState("PRANK_MUSIC_MEOW_2", getSoundVariantOpenState(12, 2))
        contentDataStore.setContentState("PRANK_MUSIC_WOOF_1", getSoundVariantOpenState(13, 1))
        contentDataStore.setContentState("PRANK_MUSIC_WOOF_2", getSoundVariantOpenState(13, 2))
    }

    private suspend fun migrateVibrationSettings () {
        // Reads "OpenVibration1" and "OpenVibration2", which are separate from the plain
        // "OpenVibration" key copied earlier.
        contentDataStore.setContentState("VIBRATION_MEDIUM", getVibrationOpenState(1))
        contentDataStore.setContentState("VIBRATION_LONG", getVibrationOpenState(2))
    }

    /**
     * Maps the stored boolean to 2 when true and to 0 when false or absent; the three functions
     * below follow the same rule.
     */
    fun getFlashlightOpenState(index: Int): Int =
            preferences.getBoolean("OpenFlashlight" + index, false).let { (if (it) 2 else 0) }

    /**
     * The key is the prefix followed by the number, so sound 4 reads "OpenSound4".
     */
    fun getSoundOpenState(sound: Int): Int =
            preferences.getBoolean("OpenSound" + sound, false).let { (if (it) 2 else 0) }

    /**
     * The key is plain string concatenation of both numbers, so sound 13 with variant 1 reads
     * "OpenSound131" and sound 0 with variant 2 reads "OpenSound02".
     */
    fun getSoundVariantOpenState(sound: Int, variant: Int): Int =
            preferences.getBoolean("OpenSound" + sound + variant, false).let { (if (it) 2 else 0) }

    /**
     * Index 1 reads "OpenVibration1", and index 2 reads "OpenVibration2".
     */
    fun getVibrationOpenState(index: Int): Int =
            preferences.getBoolean("OpenVibration" + index, false).let { (if (it) 2 else 0) }

}
