/*
 * Declares setup, release and playback calls for bundled clips and device audio files.
 */
package sound

interface Sound {
    suspend fun releaseSound()
    suspend fun initSoundPool()
    fun playSound(soundName: String)
    suspend fun playSoundServiceReact()
    fun playDefaultSound()
    fun playMediaUri(soundName: String)
}
