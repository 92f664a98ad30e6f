/*
 * Boots the application: MultiDex is installed first, the Dagger base class injects from the
 * component built in applicationInjector, and onCreate then starts three analytics libraries.
 */
package find.my.phone.by.clapping.application

import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import app.di.AppComponentFactory
import find.my.phone.by.clapping.R
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import stats.Flurry
import stats.LogSink
import tracking.EventSink

class SoundApp : DaggerApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext because MultiDex needs the attached base context
        // before it can load the extra dex files.
        MultiDex.install(this)
    }

    override fun onCreate() {
        // DaggerApplication's onCreate builds the injector from applicationInjector, so injection
        // is done before the analytics setup below runs.
        super.onCreate()

        Flurry.Builder()
            .withLogEnabled(false)
            .withCaptureUncaughtExceptions(true)
            .withIncludeBackgroundSessionsInMetrics(true)
            .withLogLevel(Log.VERBOSE)
            .withLogger(LogSink.DEFAULT)
            .withEventListener(EventSink.DEFAULT)
            .build(this, getString(R.string.flurry_id))

        // The tracker settings are changed before initTracker so that they are in place when it
        // starts.
        MyTracker.getTrackerConfig().apply {
            bufferingPeriod = 10
            forcingPeriod = 20
        }
        MyTracker.initTracker("MYTRACKER_SDK_KEY", this);

        val configuration = YandexMetricaConfig.newConfigBuilder("YANDEX_METRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, configuration)
        // Auto tracking is turned on only after activate has received the configuration.
        YandexMetrica.enableActivityAutoTracking(this)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return AppComponentFactory.builder().apply {
            setContext(applicationContext)
        }.build()
    }
}
