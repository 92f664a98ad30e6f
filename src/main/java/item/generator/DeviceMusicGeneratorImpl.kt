/*
 * Reads the device's external audio collection through the context's content resolver and turns
 * each track lasting at most 5000 ms into a ContentData entry. For each kept row it reads the
 * media id and title, then asks the content repository for the status stored under that id. A
 * status of 1 adds the accept icon, and any other value leaves the status icon null.
 */
package item.generator

import android.content.Context
import android.provider.MediaStore
import app.data.MusicResources
import content.ContentData
import kotlin.random.Random
import repository.ContentItemRepository

class DeviceMusicGeneratorImpl(
    private val musicResources: MusicResources,
    private val contentItemRepository: ContentItemRepository,
    private val context: Context) : DeviceMusicGenerator {

    /**
     * A null cursor gives an empty list; the repository lookup may suspend once per kept row while
     * the cursor stays open.
     */
    override suspend fun generateDeviceMusic(): MutableList<ContentData> {
        val deviceMusic: MutableList<ContentData> = mutableListOf()
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null,
            null,
            null,
            null
        ) ?: return deviceMusic
        // use closes the cursor on every path, a cancellation or a failed read included.
        cursor.use {
            if (it.moveToFirst()) {
                val idColumn = it.getColumnIndex(MediaStore.Audio.Media._ID)
                val titleColumn = it.getColumnIndex(MediaStore.Audio.Media.TITLE)
                val durationColumn = it.getColumnIndex(MediaStore.Audio.Media.DURATION)
                // In a do-while, continue jumps to the moveToNext condition, so skipping a long
                // track still advances the cursor.
                do {
                    val duration = it.getLong(durationColumn)

                    // Only short tracks (up to 5 seconds) are offered
                    if (duration > 5000L) {
                        continue
                    }

                    val iconId = when (Random.nextInt(0, 3)) {
                        0 -> musicResources.icUser
                        2 -> musicResources.icUser
                        else -> musicResources.icUser
                    }
                    val musicTitle = it.getString(titleColumn)
                    // The media id, as text, serves both as the entry's id and as the repository
                    // key for its status.
                    val musicId = it.getLong(idColumn).toString()
                    val statusIconID = getStatusIconId(musicId)

                    val content = ContentData(iconId, musicTitle, statusIconID, musicId, "MUSIC_SOUND_ON_THE_DEVICE")
                    deviceMusic.add(content)

                } while (it.moveToNext())
            }
        }

        return deviceMusic
    }


    /**
     * Returns the accept icon only for a status of exactly 1, and null for anything else.
     */
    private suspend fun getStatusIconId(category: String): Int? {
        return if (contentItemRepository.getContentStatus(category) == 1) {
            musicResources.icAccept
        } else {
            null
        }
    }
}
