/*
 * Declares a suspending call that builds a list of music entries as ContentData.
 */
package item.generator

import content.ContentData

interface DeviceMusicGenerator {
    suspend fun generateDeviceMusic(): List<ContentData>
}
