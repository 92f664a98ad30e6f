/*
 * Reads and writes the app's settings from three DataStore-backed stores, and labels from
 * MusicResources. Each suspend method switches to Dispatchers.IO and takes a one-time snapshot of
 * a store flow with first(), so callers get the current value, not later updates. Most reads and
 * writes pass straight to SettingsStore. The three ad-flag reads first check the purchase flag in
 * MainDataStore, and two label lookups turn a chosen mode string from ContentDataStore into one of
 * three MusicResources texts. A 24-hour ad-free window is stored as an absolute epoch-millisecond
 * deadline that one method writes and another compares against the clock.
 */
package repository

import app.data.MusicResources
import app.datastore.ContentDataStore
import app.datastore.MainDataStore
import app.datastore.SettingsStore
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own, so every result comes from the injected stores at call time.
 */
class SettingsRepositoryImpl(
    private val settingsDataStore: SettingsStore,
    private val contentDataStore: ContentDataStore,
    private val musicResources: MusicResources,
    private val mainDataStore: MainDataStore
) : SettingsRepository {

    /**
     * Reports true without reading the stored flag when the ad-cancel purchase flag is true;
     * otherwise returns the stored value.
     */
    override suspend fun isVibrationAdsShowed(): Boolean = withContext(Dispatchers.IO) {
        if (mainDataStore.isAdCancelBuy().first()) true
        else settingsDataStore.isVibrationAdsShowed().first()
    }

    /**
     * Uses the same purchase short-circuit as isVibrationAdsShowed, so a buyer always sees true
     * whatever this flag holds.
     */
    override suspend fun isThemeAdsShowed(): Boolean = withContext(Dispatchers.IO) {
        if (mainDataStore.isAdCancelBuy().first()) true
        else settingsDataStore.isThemeAdsShowed().first()
    }

    override suspend fun isVibrationOpen(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isVibrationOpen().first()
    }

    override suspend fun isDoubleClapping(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isDoubleClapping().first()
    }

    /**
     * Uses the same purchase short-circuit, so turning the stored flag false has no effect while
     * the purchase flag is true.
     */
    override suspend fun isFlashlightAdsShowed(): Boolean = withContext(Dispatchers.IO) {
        if (mainDataStore.isAdCancelBuy().first()) true
        else settingsDataStore.isFlashlightAdsShowed().first()
    }

    /**
     * "FLASHLIGHT_LONG" maps to mode2 and "FLASHLIGHT_MEDIUM" to mode1; any other value, including
     * unknown strings, falls back to mode0.
     */
    override suspend fun getFlashlightString(): String = withContext(Dispatchers.IO) {
        when (contentDataStore.chosenFlashlightFlow().first()) {
            "FLASHLIGHT_LONG" -> musicResources.mode2
            "FLASHLIGHT_MEDIUM" -> musicResources.mode1
            else -> musicResources.mode0
        }
    }

    override suspend fun isFirstStartService(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isFirstStartService().first()
    }

    override suspend fun getCountRewardWatched(): Int = withContext(Dispatchers.IO) {
        settingsDataStore.getCountRewardWatched().first()
    }

    /**
     * withContext returns the block's value, so this method yields whatever setIsDoubleClapping
     * returns, as do the other setters below.
     */
    override suspend fun setDoubleClapping(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setIsDoubleClapping(value)
    }

    override suspend fun isShowFlashlightAnimation(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isShowFlashlightAnimation().first()
    }

    /**
     * Compares the stored deadline with the current time. With a deadline of 86,400,000 ms, a
     * check at 86,399,999 or at 86,400,000 returns true because the test is >=, and a check at
     * 86,400,001 returns false.
     */
    override suspend fun isBlock24HourAds(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.getFreeAdRewardTime().first() >= Calendar.getInstance().timeInMillis
    }

    override suspend fun isPSMOpen(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isPSMOpen().first()
    }

    override suspend fun isShownAcceptStorage(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isShownAcceptStorage().first()
    }

    override suspend fun isShownAcceptMicrophone(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isShownAcceptMicrophone().first()
    }

    override suspend fun setIsRequestCameraPermission(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setIsRequestCameraPermission(value)
    }

    override suspend fun setShowVibrationAnimation(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setShowVibrationAnimation(value)
    }

    override suspend fun setIsPSMOpen(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setIsPSMOpen(value)
    }

    override suspend fun setSensitiveCount(count: Int) = withContext(Dispatchers.IO) {
        settingsDataStore.setSensitiveCount(count)
    }

    override suspend fun setIsFirstStartService(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setIsFirstStartService(value)
    }

    override suspend fun setShownAcceptCamera(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setShownAcceptCamera(value)
    }

    override suspend fun setIsFlashlightOpen(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setIsFlashlightOpen(value)
    }

    override suspend fun setCountRewardWatched(count: Int) = withContext(Dispatchers.IO) {
        settingsDataStore.setCountRewardWatched(count)
    }

    override suspend fun setIsServiceStart(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setIsServiceStart(value)
    }

    override suspend fun setShownAcceptMicrophone(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setShownAcceptMicrophone(value)
    }

    override suspend fun setShowFlashlightAnimation(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setShowFlashlightAnimation(value)
    }

    override suspend fun setIsFlashlightAdsShowed(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setIsFlashlightAdsShowed(value)
    }

    override suspend fun setIsVibrationOpen(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setIsVibrationOpen(value)
    }

    /**
     * Takes no value, so this method can only record one state, unlike the boolean setters around
     * it.
     */
    override suspend fun setIsNotShowHandAnimation() = withContext(Dispatchers.IO) {
        settingsDataStore.setIsNotShowHandAnimation()
    }

    override suspend fun setIsThemeAdsShowed(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setIsThemeAdsShowed(value)
    }

    override suspend fun setShownAcceptStorage(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setShownAcceptStorage(value)
    }

    override suspend fun setIsVibrationAdsShowed(value: Boolean) = withContext(Dispatchers.IO) {
        settingsDataStore.setIsVibrationAdsShowed(value)
    }

    override suspend fun isFlashlightOpen(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isFlashlightOpen().first()
    }

    override suspend fun isShownAcceptCamera(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isShownAcceptCamera().first()
    }

    override suspend fun isShowHandAnimation(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isShowHandAnimation().first()
    }

    /**
     * Writes the deadline that isBlock24HourAds reads, so the ad-free window runs for 24 hours
     * from the time of this call.
     */
    override suspend fun startBlock24HourAds() = withContext(Dispatchers.IO) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Adding 24 to Calendar.HOUR moves the time forward 24 hours. A start at 1,000 ms gives a
        // stored deadline of 86,401,000 ms.
        calendar.add(Calendar.HOUR, 24)
        settingsDataStore.setFreeAdRewardTime(calendar.timeInMillis)
    }

    /**
     * This is the only member not wrapped in withContext. It returns the store's flow itself, so
     * collectors receive every later sensitivity change, not one snapshot.
     */
    override fun observeSensitivityLevel(): Flow<Int> = settingsDataStore.getSensitiveCount()

    /**
     * Maps "VIBRATION_LONG" to mode2, "VIBRATION_MEDIUM" to mode1 and any other value to mode0,
     * reusing the same three texts as getFlashlightString.
     */
    override suspend fun getVibrationString(): String = withContext(Dispatchers.IO) {
        when (contentDataStore.chosenVibrationFlow().first()) {
            "VIBRATION_LONG" -> musicResources.mode2
            "VIBRATION_MEDIUM" -> musicResources.mode1
            else -> musicResources.mode0
        }
    }

    override suspend fun isShowVibrationAnimation(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isShowVibrationAnimation().first()
    }

    override suspend fun isRequestCameraPermission(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isRequestCameraPermission().first()
    }

    /**
     * Reads the flag stored by setIsServiceStart. The flag only changes when a caller sets it
     * here, not by itself.
     */
    override suspend fun isServiceStart(): Boolean = withContext(Dispatchers.IO) {
        settingsDataStore.isServiceStart().first()
    }
}
