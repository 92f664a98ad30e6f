/*
 * Translates content name strings into integer ids through one fixed table, returning 0 for any
 * name it does not list. The same id can come from several names: FLASHLIGHT_MEDIUM,
 * VIBRATION_MEDIUM and MUSIC_DEFAULT all give 1, so callers must keep the kind of content
 * alongside the id.
 */
package app.sound

class SoundContentIdMapper : ContentIdMapper {

    /**
     * Matching is exact and case-sensitive, so a name differing only in letter case falls to 0.
     */
    override fun getContentId(contentName: String): Int {
        // Base names take 1 to 14; a variant ending in _0, _1 or _2 takes its base id times ten
        // plus the suffix, e.g. MUSIC_SPACE is 4 and MUSIC_SPACE_1 is 41, PRANK_MUSIC_WOOF is 14
        // and PRANK_MUSIC_WOOF_2 is 142. MUSIC_SOUND_ON_THE_DEVICE (6) and the flashlight and
        // vibration names have no variants.
        return when (contentName) {
            "FLASHLIGHT_MEDIUM" -> 1
            "FLASHLIGHT_LONG" -> 2
            "VIBRATION_MEDIUM" -> 1
            "VIBRATION_LONG" -> 2

            "MUSIC_DEFAULT" -> 1
            "MUSIC_BELLS" -> 2
            "MUSIC_RINGTONE" -> 3
            "MUSIC_SPACE" -> 4
            "MUSIC_8BIT" -> 5
            "MUSIC_SOUND_ON_THE_DEVICE" -> 6
            "PRANK_MUSIC_LAUGHING" -> 7
            "PRANK_MUSIC_INDECENT" -> 8
            "PRANK_MUSIC_MONSTER" -> 9
            "PRANK_MUSIC_SIREN" -> 10
            "PRANK_MUSIC_BURP" -> 11
            "PRANK_MUSIC_SCREAM" -> 12
            "PRANK_MUSIC_MEOW" -> 13
            "PRANK_MUSIC_WOOF" -> 14

            "MUSIC_DEFAULT_0" -> 10
            "MUSIC_DEFAULT_1" -> 11
            "MUSIC_DEFAULT_2" -> 12

            "MUSIC_BELLS_0" -> 20
            "MUSIC_BELLS_1" -> 21
            "MUSIC_BELLS_2" -> 22

            "MUSIC_RINGTONE_0" -> 30
            "MUSIC_RINGTONE_1" -> 31
            "MUSIC_RINGTONE_2" -> 32

            "MUSIC_SPACE_0" -> 40
            "MUSIC_SPACE_1" -> 41
            "MUSIC_SPACE_2" -> 42

            "MUSIC_8BIT_0" -> 50
            "MUSIC_8BIT_1" -> 51
            "MUSIC_8BIT_2" -> 52

            "PRANK_MUSIC_LAUGHING_0" -> 70
            "PRANK_MUSIC_LAUGHING_1" -> 71
            "PRANK_MUSIC_LAUGHING_2" -> 72

            "PRANK_MUSIC_INDECENT_0" -> 80
            "PRANK_MUSIC_INDECENT_1" -> 81
            "PRANK_MUSIC_INDECENT_2" -> 82

            "PRANK_MUSIC_MONSTER_0" -> 90
            "PRANK_MUSIC_MONSTER_1" -> 91
            "PRANK_MUSIC_MONSTER_2" -> 92

            "PRANK_MUSIC_SIREN_0" -> 100
            "PRANK_MUSIC_SIREN_1" -> 101
            "PRANK_MUSIC_SIREN_2" -> 102

            "PRANK_MUSIC_BURP_0" -> 110
            "PRANK_MUSIC_BURP_1" -> 111
            "PRANK_MUSIC_BURP_2" -> 112

            "PRANK_MUSIC_SCREAM_0" -> 120
            "PRANK_MUSIC_SCREAM_1" -> 121
            "PRANK_MUSIC_SCREAM_2" -> 122

            "PRANK_MUSIC_MEOW_0" -> 130
            "PRANK_MUSIC_MEOW_1" -> 131
            "PRANK_MUSIC_MEOW_2" -> 132

            "PRANK_MUSIC_WOOF_0" -> 140
            "PRANK_MUSIC_WOOF_1" -> 141
            "PRANK_MUSIC_WOOF_2" -> 142

            else -> {0}
        }
    }
}
