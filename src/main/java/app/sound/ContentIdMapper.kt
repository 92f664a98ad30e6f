/*
 * Maps a content name to a numeric id chosen by each implementation.
 */
package app.sound

interface ContentIdMapper {
    fun getContentId(contentName: String): Int
}
