/*
 * Plays alert sounds, either bundled clips from a SoundPool or an audio file on the device through
 * a MediaPlayer. initSoundPool must run first: it creates both players and loads the clips in a
 * fixed order that getSoundId mirrors by position. playSoundServiceReact reads the stored choice
 * list and sends it to playMediaUri for a device file, or to playSound, cycling through the
 * bundled clips.
 */
package sound

import android.content.ContentUris
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Build
import android.provider.MediaStore
import app.datastore.ContentDataStore
import find.my.phone.by.clapping.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SoundImpl(
    private val context: Context,
    private val contentDataStore: ContentDataStore
) : Sound {
    /**
     * This is null before initSoundPool and after releaseSound, and each play call uses ?., so
     * playback silently does nothing then.
     */
    private var soundPool: SoundPool? = null
    private var mediaPlayer: MediaPlayer? = null

    companion object {
        /**
         * It lives in the companion, so all SoundImpl instances share this rotation position, and
         * it survives release and re-init.
         */
        private var soundIndex = 0
    }

    override suspend fun initSoundPool() {
        withContext(Dispatchers.IO) {
            mediaPlayer = MediaPlayer().apply {
                // Playback starts only once the asynchronous prepare begun in playMediaUri
                // completes.
                setOnPreparedListener { start() }
            }

            // Both branches allow a single stream, so only one clip plays at a time; older
            // platforms use the STREAM_MUSIC constructor.
            soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val audioAttr =
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                SoundPool.Builder().setAudioAttributes(audioAttr).setMaxStreams(1)
                    .build()
            } else {
                SoundPool(1, AudioManager.STREAM_MUSIC, 0)
            }

            // The order of these calls must match getSoundId, where the Nth load here is number N,
            // so adding or reordering a clip means editing both.
            soundPool?.apply {
                load(context, R.raw.sound_default_0, 1)
                load(context, R.raw.sound_default_1, 1)
                load(context, R.raw.sound_default_2, 1)
                load(context, R.raw.sound_bell_0, 1)
                load(context, R.raw.sound_bell_1, 1)
                load(context, R.raw.sound_bell_2, 1)
                load(context, R.raw.sound_ring_0, 1)
                load(context, R.raw.sound_ring_1, 1)
                load(context, R.raw.sound_ring_2, 1)
                load(context, R.raw.sound_space_0, 1)
                load(context, R.raw.sound_space_1, 1)
                load(context, R.raw.sound_space_2, 1)
                load(context, R.raw.sound_8bit_0, 1)
                load(context, R.raw.sound_8bit_1, 1)
                load(context, R.raw.sound_8bit_2, 1)
                load(context, R.raw.sound_laugh_0, 1)
                load(context, R.raw.sound_laugh_1, 1)
                load(context, R.raw.sound_laugh_2, 1)
                load(context, R.raw.sound_fart_0, 1)
                load(context, R.raw.sound_fart_1, 1)
                load(context, R.raw.sound_fart_2, 1)
                load(context, R.raw.sound_monster_0, 1)
                load(context, R.raw.sound_monster_1, 1)
                load(context, R.raw.sound_monster_2, 1)
                load(context, R.raw.sound_siren_0, 1)
                load(context, R.raw.sound_siren_1, 1)
                load(context, R.raw.sound_siren_2, 1)
                load(context, R.raw.sound_burp_0, 1)
                load(context, R.raw.sound_burp_1, 1)
                load(context, R.raw.sound_burp_2, 1)
                load(context, R.raw.sound_scream_0, 1)
                load(context, R.raw.sound_scream_1, 1)
                load(context, R.raw.sound_scream_2, 1)
                load(context, R.raw.sound_cat_0, 1)
                load(context, R.raw.sound_cat_1, 1)
                load(context, R.raw.sound_cat_2, 1)
                load(context, R.raw.sound_dog_0, 1)
                load(context, R.raw.sound_dog_1, 1)
                load(context, R.raw.sound_dog_2, 1)
            }
        }
    }

    override fun playSound(soundName: String) {
        // Volume 1 on both channels, priority 0, no loop, normal rate.
        soundPool?.play(getSoundId(soundName), 1f, 1f, 0, 0, 1f)
    }

    override suspend fun playSoundServiceReact() {
        withContext(Dispatchers.Main) {
            val chosenMusic =
                contentDataStore.chosenMusicFlow().first().toList()
            val hasSoundOnDevice =
                chosenMusic.any { it == "MUSIC_SOUND_ON_THE_DEVICE" }
            if (hasSoundOnDevice) {
                // The media ID is read from index 1; for example, ["MUSIC_SOUND_ON_THE_DEVICE",
                // "42"] plays device media row 42.
                val mediaId = chosenMusic[1]
                playMediaUri(mediaId)
            } else {
                val sounds = chosenMusic.toMutableList()
                // Entry 0 is not a clip name, so it is dropped and only the remaining names are
                // cycled.
                sounds.removeAt(0)

                // This wraps the shared index if it ran past the end or the list shrank since the
                // last call; with 3 names and index 3, it resets to 0.
                if (soundIndex > sounds.size - 1) {
                    soundIndex = 0
                }

                // This plays the current name and then advances, so successive calls go 0, 1, 2,
                // 0.
                playSound(sounds[soundIndex++])
            }
        }
    }

    override suspend fun releaseSound() {
        withContext(Dispatchers.IO) {
            // The fields are nulled so later calls skip playback until initSoundPool runs again.
            soundPool?.release()
            soundPool = null
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    override fun playDefaultSound() {
        soundPool?.play(getSoundId("MUSIC_DEFAULT_0"), 1f, 1f, 0, 0, 1f)
    }

    override fun playMediaUri(soundName: String) {
        // soundName must be a numeric MediaStore audio ID, which is appended to the external audio
        // content URI.
        val uri = ContentUris.withAppendedId(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            soundName.toLong()
        )

        try {
            // reset returns the shared player to idle, so a new source can be set after an earlier
            // clip.
            mediaPlayer?.apply {
                reset()
                setDataSource(context, uri)
                prepareAsync()
            }
        } catch (e: IllegalStateException) {
            // If the player is in the wrong state or the source can't be opened, this falls back
            // to the first bundled clip.
            playDefaultSound()
        } catch (e: IOException) {
            playDefaultSound()
        }
    }

    /**
     * Each number is the position of the matching load call in initSoundPool, counting from 1; for
     * example, MUSIC_BELLS_0 is 4, the fourth load, sound_bell_0.
     */
    private fun getSoundId(name: String): Int {
        return when (name) {
            "MUSIC_DEFAULT_0" -> 1
            "MUSIC_DEFAULT_1" -> 2
            "MUSIC_DEFAULT_2" -> 3
            "MUSIC_BELLS_0" -> 4
            "MUSIC_BELLS_1" -> 5
            "MUSIC_BELLS_2" -> 6
            "MUSIC_RINGTONE_0" -> 7
            "MUSIC_RINGTONE_1" -> 8
            "MUSIC_RINGTONE_2" -> 9
            "MUSIC_SPACE_0" -> 10
            "MUSIC_SPACE_1" -> 11
            "MUSIC_SPACE_2" -> 12
            "MUSIC_8BIT_0" -> 13
            "MUSIC_8BIT_1" -> 14
            "MUSIC_8BIT_2" -> 15
            "PRANK_MUSIC_LAUGHING_0" -> 16
            "PRANK_MUSIC_LAUGHING_1" -> 17
            "PRANK_MUSIC_LAUGHING_2" -> 18
            "PRANK_MUSIC_INDECENT_0" -> 19
            "PRANK_MUSIC_INDECENT_1" -> 20
            "PRANK_MUSIC_INDECENT_2" -> 21
            "PRANK_MUSIC_MONSTER_0" -> 22
            "PRANK_MUSIC_MONSTER_1" -> 23
            "PRANK_MUSIC_MONSTER_2" -> 24
            "PRANK_MUSIC_SIREN_0" -> 25
            "PRANK_MUSIC_SIREN_1" -> 26
            "PRANK_MUSIC_SIREN_2" -> 27
            "PRANK_MUSIC_BURP_0" -> 28
            "PRANK_MUSIC_BURP_1" -> 29
            "PRANK_MUSIC_BURP_2" -> 30
            "PRANK_MUSIC_SCREAM_0" -> 31
            "PRANK_MUSIC_SCREAM_1" -> 32
            "PRANK_MUSIC_SCREAM_2" -> 33
            "PRANK_MUSIC_MEOW_0" -> 34
            "PRANK_MUSIC_MEOW_1" -> 35
            "PRANK_MUSIC_MEOW_2" -> 36
            "PRANK_MUSIC_WOOF_0" -> 37
            "PRANK_MUSIC_WOOF_1" -> 38
            "PRANK_MUSIC_WOOF_2" -> 39
            else -> {
                // Names not listed map to 0, which matches no load position.
                0
            }
        }
    }
}
