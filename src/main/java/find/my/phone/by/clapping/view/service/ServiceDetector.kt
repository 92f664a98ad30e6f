/*
 * Runs a foreground service that listens to the microphone for percussive sounds such as claps and
 * reacts to them, and also handles commands that toggle vibration and the flashlight or close the
 * service. onCreate starts the detector. It then selects the vibrator, registers a receiver and
 * loads sounds on the main scope; the receiver calls back into vibrate, flash, close, onScreenOn
 * and onScreenOff through ServiceController. onStartCommand promotes the service to foreground and
 * dispatches intent actions that stop, restart or start the detector. Results reach the rest of
 * the app as local broadcasts sent by sendAction, and the companion holds helpers that take the
 * service as an argument.
 */
package find.my.phone.by.clapping.view.service

import app.analytics.Analytics
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import sound.Sound
import be.tarsos.dsp.AudioDispatcher
import be.tarsos.dsp.io.android.AudioDispatcherFactory
import be.tarsos.dsp.onsets.PercussionOnsetDetector
import camera.CameraSupport
import ads.ActionDispatcher
import dagger.android.AndroidInjection
import service.ServiceActionReceiver
import service.ServiceController
import find.my.phone.by.clapping.view.activity.MainActivity
import flash.FlashSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import notification.NotificationGenerator
import app.datastore.ContentDataStore
import app.datastore.AppPrefs
import repository.SettingsRepository
import service.mainReactForWhistle
import service.restartDetector
import javax.inject.Inject

class ServiceDetector :
    Service(),
    ServiceController {
    /**
     * Lazy because field initializers run before the service has a base context, so calling
     * getSystemService at construction time would fail; the first use is in respondToClap.
     */
    private val audioManager: Lazy<AudioManager> = lazy { getSystemService(AUDIO_SERVICE) as AudioManager }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var contentDataStore: ContentDataStore

    // Обработчик звука
    private var audioDispatcher: AudioDispatcher? = null
    /**
     * Kept so stopDetector can detach exactly the processor that initDetector attached before
     * stopping the dispatcher.
     */
    private var audioProcessor: PercussionOnsetDetector? = null

    @Inject
    lateinit var sound: Sound
    var clapCount = 0
    var lastStartMs = 0L

    var isPaused = false // переменна на паузу
    /**
     * Set once the zero-volume warning has been broadcast, so each service instance sends it at
     * most once.
     */
    private var lowVolumeWarned = false

    /**
     * SupervisorJob keeps one failing coroutine from cancelling its siblings. Dispatchers.Main
     * makes launched blocks run on the main thread unless another dispatcher is passed, as
     * onStartCommand does with IO.
     */
    val scope = CoroutineScope(
        Dispatchers.Main + SupervisorJob(),
    )

    /**
     * Starts as a plain Job so the cancel calls in onDestroy are valid even if no coroutine was
     * ever assigned.
     */
    private var startupJob: Job = Job()
    private var detectorJob: Job = Job()
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    @Inject
    lateinit var cameraSupport: CameraSupport

    @Inject
    lateinit var notificationGenerator: NotificationGenerator

    @Inject
    lateinit var servicePreferences: AppPrefs

    @Inject
    lateinit var settingsRepository: SettingsRepository

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        // Dagger Android requires injection before super.onCreate, so every @Inject field is set
        // before initDetector or the startup coroutine reads it.
        AndroidInjection.inject(this)
        super.onCreate()
        initDetector()
        startupJob = scope.launch {
            vibrator =
                if (Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.S
                ) {
                    (getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    getSystemService(VIBRATOR_SERVICE) as Vibrator
                }

            val intFilt = IntentFilter()
            intFilt.addAction("find.my.phone.by.clapping.service.close")
            intFilt.addAction("find.my.phone.by.clapping.service.vibro")
            intFilt.addAction("find.my.phone.by.clapping.service.flash")
            intFilt.addAction(Intent.ACTION_SCREEN_ON)
            intFilt.addAction(Intent.ACTION_SCREEN_OFF)
            // Registered inside the startup coroutine, so the receiver only exists once this block
            // has run; onDestroy tolerates the case where it never did.
            ContextCompat.registerReceiver(this@ServiceDetector, commandReceiver.value, intFilt, ContextCompat.RECEIVER_NOT_EXPORTED)

            sound.initSoundPool()
        }
    }

    override fun onDestroy() {
        // Stops the microphone thread first, so no further clap callbacks arrive while the rest is
        // torn down.
        stopDetector()
        // NonCancellable: the scope is cancelled below, before this would otherwise run.
        scope.launch(NonCancellable) {
            sound.releaseSound()
        }
        mainHandler.value.removeCallbacksAndMessages(null)
        cameraSupport.release(this)
        vibrator = null
        try {
            // Throws IllegalArgumentException if the receiver was never registered, for example
            // when startupJob was cancelled before reaching registration.
            unregisterReceiver(commandReceiver.value)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        startupJob.cancel()
        detectorJob.cancel()
        // Cancels every remaining child of the scope; this is why the sound release above must be
        // NonCancellable.
        scope.coroutineContext.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        scope.launch(Dispatchers.IO) {
            try {
                // Runs on every start command, so each start re-posts notification 101 as the
                // foreground notification.
                ServiceDetector.startForegroundCompat(this@ServiceDetector)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // On the main thread, like initDetector, so thread and audioDispatcher are read and
        // written on one thread only.
        scope.launch {
            when (intent?.action) {
                "find.my.phone.by.clapping.service.stop.detector" -> {
                    stopDetector()
                }
                "find.my.phone.by.clapping.service.update.sens" -> {
                    // initDetector reads the new sensitivity before it starts the detector.
                    stopDetector()
                    initDetector()
                }
                "find.my.phone.by.clapping.service.init.sound" -> {
                    sound.initSoundPool()
                }
                "find.my.phone.by.clapping.service.init.detector" -> {
                    initDetector()
                }
            }
        }
        // The result is whatever the base Service returns, so restart behaviour is not chosen
        // here.
        return super.onStartCommand(intent, flags, startId)
    }

    var vibrator: Vibrator? = null

    /**
     * Lazy so the receiver is created at first use. Because onDestroy reads value, it may create
     * one there only to fail unregistering it, which the catch absorbs.
     */
    private val commandReceiver = lazy { ServiceActionReceiver().apply { serviceController = this@ServiceDetector } }

    override fun vibrate() {
        val repository = settingsRepository
        scope.launch {
            // A false flag means the gated step has not been passed yet. The activity is opened
            // with the animation flag set, and vibration is not toggled on this call.
            val isVibration = repository.isVibrationAdsShowed()
            if (!isVibration) {
                repository.setShowVibrationAnimation(true)
                openMainActivity(this@ServiceDetector)
                return@launch
            }
            // Flips the stored state, then broadcasts and rebuilds the notification so both
            // reflect the new value.
            repository.setIsVibrationOpen(!repository.isVibrationOpen())
            sendAction("find.my.phone.by.clapping.vibration")
            updateNotification(this@ServiceDetector)
        }
    }

    /**
     * Each array alternates off and on durations in milliseconds, starting with a zero delay, as
     * Vibrator waveforms expect. Any unknown or missing choice falls back to the same pattern as
     * VIBRATION_SHORT.
     */
    suspend fun getVibrationPattern(): LongArray =
        when (contentDataStore.chosenVibrationFlow().first()) {
            "VIBRATION_SHORT" -> {
                longArrayOf(0, 250, 200, 250, 150, 150, 75, 150, 75, 150)
            }
            "VIBRATION_MEDIUM" -> {
                longArrayOf(
                    0,
                    50,
                    100,
                    50,
                    100,
                    50,
                    100,
                    400,
                    100,
                    300,
                    100,
                    350,
                    50,
                    200,
                    100,
                    100,
                    50,
                    600,
                )
            }
            "VIBRATION_LONG" -> {
                longArrayOf(
                    0,
                    150,
                    50,
                    75,
                    50,
                    75,
                    50,
                    150,
                    50,
                    75,
                    50,
                    75,
                    50,
                    300,
                )
            }
            else -> {
                longArrayOf(0, 250, 200, 250, 150, 150, 75, 150, 75, 150)
            }
        }

    override fun close() {
        scope.launch {
            try {
                settingsRepository.setIsServiceStart(false)
                sendAction("find.my.phone.by.clapping.close")
                // The flag is persisted and the close broadcast is sent before stopSelf, so
                // listeners learn of the shutdown before onDestroy runs.
                stopSelf()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    override fun onScreenOff() {
        // запуск детектора когда выключен экран
        scope.launch {
            val isSound = settingsRepository.isPSMOpen()
            if (isSound) {
                // If the detector is already running, initDetector finds thread set and starts
                // nothing new.
                initDetector()
            }
        }
    }

    override fun onScreenOn() {
        // приостановка детектора когда включен экран
        val repository = settingsRepository
        scope.launch {
            val isSound = repository.isPSMOpen()
            // Stops listening only when the screen turns on and the app is not in the foreground;
            // with the app active, detection keeps running.
            if (isSound && !servicePreferences.isAppActive()) {
                stopDetector()
            }
        }
    }

    override fun flash() {
        val repository = settingsRepository
        scope.launch {
            val isFlashEnabled = repository.isFlashlightAdsShowed()
            if (!isFlashEnabled) {
                repository.setShowFlashlightAnimation(true)
                openMainActivity(this@ServiceDetector)
                return@launch
            }
            // Checked after the gate, so a device without flash support asks for the camera
            // permission screen instead of toggling.
            if (!FlashSupport.isAvailable(this@ServiceDetector)) {
                repository.setIsRequestCameraPermission(true)
                openMainActivity(this@ServiceDetector)
                return@launch
            }
            repository.setIsFlashlightOpen(!repository.isFlashlightOpen())
            sendAction("find.my.phone.by.clapping.flashlight")
            updateNotification(this@ServiceDetector)
        }
    }

    /**
     * Logs the event, launches the shared reaction, then broadcasts follow-ups. The rating prompt
     * uses the stored count before incrementing, so it fires only on the response that moves the
     * count from 4 to 5, and not again after that.
     */
    fun respondToClap() {
        try {
            if (!analytics.isInitialized()) {
                analytics.initialize()
            }
            analytics.logResponseEvent()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        scope.launch {
            mainReactForWhistle()
        }
        val count = servicePreferences.getRatingCount()
        val countNew = count + 1
        if (count == 4) {
            sendAction("find.my.phone.by.clapping.rating")
        }
        servicePreferences.setRatingCount(countNew)

        if (!lowVolumeWarned &&
            audioManager.value.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
        ) {
            sendAction("find.my.phone.by.clapping.low")
            lowVolumeWarned = true
        }

        sendAction("com.example.findphonebywhistle.tutor_whistle")
    }

    /**
     * отправка локальных эвентов
     */
    fun sendAction(action: String) {
        // While ads are showing, every local event, including clap, rating and close notices, is
        // dropped rather than queued.
        if (!servicePreferences.isAdsShowing()) {
            LocalBroadcastManager
                .getInstance(this)
                .sendBroadcast(Intent(action))
        }
    }

    /**
     * Values passed as the onset sensitivity; the default index 1 selects 15.0.
     */
    val sensitivityLevels = doubleArrayOf(10.0, 15.0, 25.0, 35.0, 45.0)

    /**
     * Must stay within 0 to 4, or the array lookup in initDetector throws an exception that its
     * catches do not cover.
     */
    var sensitivityIndex: Int = 1

    /**
     * Запуск детектора звука
     */

    private var thread: Thread? = null

    fun initDetector() {
        detectorJob = scope.launch {
            restartDetector()
            // Guards against a second microphone thread when initDetector is called repeatedly,
            // for example from screen-off events.
            if (thread != null) return@launch
            try {
                // At 44100 Hz a 2048-sample buffer spans about 46 ms, and overlap 0 means buffers
                // do not share samples.
                val sampleRate = 44100
                val bufferSize = 2048
                audioDispatcher = AudioDispatcherFactory.fromDefaultMicrophone(sampleRate, bufferSize, 0)
                audioProcessor =
                    PercussionOnsetDetector(
                        sampleRate.toFloat(),
                        bufferSize,
                        ActionDispatcher(this@ServiceDetector),
                        sensitivityLevels[sensitivityIndex],
                        10.0,
                    )
                audioDispatcher?.addAudioProcessor(audioProcessor)
                // AudioDispatcher is a Runnable whose run loop reads the microphone until stop is
                // called, so it needs its own thread.
                thread = Thread(audioDispatcher)
                try {
                    thread?.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> e.printStackTrace() }
                    thread?.start()
                } catch (e: Error) {
                    e.printStackTrace()
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Остановка детектора звука
     */
    fun stopDetector() {
        // Does nothing if no thread was started, so it can be called freely, for instance from
        // onDestroy and again from intent handling.
        if (thread != null) {
            try {
                audioDispatcher?.removeAudioProcessor(audioProcessor)
                audioDispatcher?.stop()
                audioProcessor = null
                audioDispatcher = null
                thread = null
            } catch (e: Exception) {
                e.printStackTrace()
                // Fields are cleared on failure too, so a later initDetector can still start a
                // fresh detector.
                audioProcessor = null
                audioDispatcher = null
                thread = null
            }
        }
    }

    companion object {
        private val INITIAL_STATE = 0

        fun openMainActivity(service: ServiceDetector) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Only sent below Android S, before starting the activity.
                service.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            }

            // NEW_TASK is needed because a Service context has no task of its own to launch into.
            service.startActivity(Intent(service, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /**
         * Returns milliseconds: 1000 for medium, 1500 for long, and 500 for any other or unset
         * choice.
         */
        suspend fun getFlashlightDuration(service: ServiceDetector): Long =
            when (service.contentDataStore.chosenFlashlightFlow().first()) {
                "FLASHLIGHT_MEDIUM" ->
                    1000L
                "FLASHLIGHT_LONG" ->
                    1500L
                else ->
                    500L
            }

        suspend fun playVibration(service: ServiceDetector) {
            val vibrator = service.vibrator
            // vibrator is null until the startup coroutine assigns it and after onDestroy, so
            // early or late calls return silently.
            if (vibrator == null || !vibrator.hasVibrator()) return

            val pattern = service.getVibrationPattern()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // A repeat index of -1 plays the pattern once on both API paths.
                vibrator.vibrate(pattern, -1)
            } else {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
            }
        }

        suspend fun startForegroundCompat(service: ServiceDetector) {
            try {
                // From Android R on, the service declares the camera and microphone foreground
                // types so it can use both while in the background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val notification: Notification = service.notificationGenerator.createNotification()
                    service.startForeground(
                        101,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE,
                    )
                } else {
                    val notification: Notification = service.notificationGenerator.createNotification()
                    service.startForeground(101, notification)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        suspend fun updateNotification(service: ServiceDetector) {
            val notificationManager = NotificationManagerCompat.from(service)
            val notification = service.notificationGenerator.createNotification()
            // Uses the same id 101 as startForeground, so this replaces the foreground
            // notification instead of adding a second one.
            notificationManager.notify(101, notification)
        }
    }
}
