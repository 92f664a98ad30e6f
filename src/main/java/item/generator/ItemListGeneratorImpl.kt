/*
 * Maps a category string to a fixed list of ContentData entries, each pairing resources taken from
 * MusicResources with an item key, the category it was listed under and a status icon chosen from
 * the repository count for that key. MUSIC and PRANK_MUSIC list entries whose item keys are
 * themselves categories, so the categories form a two-level tree whose lower level holds keys
 * ending in _0, _1 and _2. FLASHLIGHT and VIBRATION each list three modes that have no further
 * level. Control runs from getItemList into one generator, which calls getStatusIconId once per
 * entry. The device category is handed entirely to DeviceMusicGenerator. Nothing is cached, so
 * every call rebuilds its list and queries the repository again.
 */
package item.generator

import app.data.MusicResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import content.ContentData
import repository.ContentItemRepository

/**
 * Holds only the three injected collaborators and keeps no cache, so two calls for the same
 * category repeat the same repository queries and can return different icons if the counts changed
 * in between.
 */
class ItemListGeneratorImpl(
    private val contentItemRepository: ContentItemRepository,
    private val musicResources: MusicResources,
    private val deviceMusicGenerator: DeviceMusicGenerator
) : ItemListProvider {

    /**
     * Category strings are matched exactly and case-sensitively. An unknown value, or a leaf key
     * such as PRANK_MUSIC_WOOF_0, returns an empty list rather than throwing. The whole build,
     * including every repository count, runs on the main dispatcher.
     */
    override suspend fun getItemList(category: String): List<ContentData> =
        withContext(Dispatchers.Main) {
            // Each category here must equal the fifth argument its generator writes into its
            // entries, and parent lists write child categories as the fourth argument, so a key
            // taken from a parent entry and passed back here yields that sublist; renaming a key
            // in only one of these places makes the lookup fall through to the empty else branch.
            when (category) {
                "MUSIC" -> generateMusicAll()
                "PRANK_MUSIC" -> generatePrankAll()
                "FLASHLIGHT" -> generateFlashlight()
                "VIBRATION" -> generateVibration()
                "PRANK_MUSIC_WOOF" -> generatePrankWoof()
                "PRANK_MUSIC_MEOW" -> generatePrankMeow()
                "PRANK_MUSIC_SCREAM" -> generatePrankScream()
                "PRANK_MUSIC_BURP" -> generatePrankBurp()
                "PRANK_MUSIC_MONSTER" -> generatePrankMonster()
                "PRANK_MUSIC_INDECENT" -> generatePrankIndecent()
                "PRANK_MUSIC_LAUGHING" -> generatePrankLaughing()
                "PRANK_MUSIC_SIREN" -> generatePrankSiren()
                "MUSIC_RINGTONE" -> generateMusicRingtone()
                "MUSIC_DEFAULT" -> generateMusicDefault()
                "MUSIC_BELLS" -> generateMusicBells()
                "MUSIC_SPACE" -> generateMusicSpace()
                "MUSIC_8BIT" -> generateMusic8Bit()
                "MUSIC_SOUND_ON_THE_DEVICE" -> deviceMusicGenerator.generateDeviceMusic()
                else -> emptyList()
            }
        }

    // The icon depends on the count the repository reports for the item key.
    private suspend fun getStatusIconId(category: String): Int? {
        // The key passed is the entry's own item key, not its parent category, so the MUSIC_BELLS
        // entry takes its icon from the count stored under MUSIC_BELLS, independent of the counts
        // under MUSIC_BELLS_0 to MUSIC_BELLS_2.
        val count = contentItemRepository.getContentStatus(category)
        // Only the exact values 0 and 1 select an icon; a count of 2, or a negative count, falls
        // to else and yields null, and the entry is then built without a status icon.
        return when (count) {
            0 -> musicResources.blockAdsIc
            1 -> musicResources.icAccept
            else -> null
        }
    }

    /**
     * Flashlight and vibration entries pass null as the first argument where the other lists pass
     * an icon, and they end with an explicit 1 that every other list omits, leaving that parameter
     * to ContentData's default; their item keys, such as FLASHLIGHT_SHORT, are not categories in
     * getItemList.
     */
    private suspend fun generateFlashlight() = listOf(
        ContentData(null, musicResources.mode0, getStatusIconId("FLASHLIGHT_SHORT"), "FLASHLIGHT_SHORT", "FLASHLIGHT", 1),
        ContentData(null, musicResources.mode1, getStatusIconId("FLASHLIGHT_MEDIUM"), "FLASHLIGHT_MEDIUM", "FLASHLIGHT", 1),
        ContentData(null, musicResources.mode2, getStatusIconId("FLASHLIGHT_LONG"), "FLASHLIGHT_LONG", "FLASHLIGHT", 1)
    )

    /**
     * Repeats generateFlashlight with the same mode0 to mode2 resources and differs only in the
     * VIBRATION key prefix and parent category, so any change to one list must be copied into the
     * other by hand.
     */
    private suspend fun generateVibration() = listOf(
        ContentData(null, musicResources.mode0, getStatusIconId("VIBRATION_SHORT"), "VIBRATION_SHORT", "VIBRATION", 1),
        ContentData(null, musicResources.mode1, getStatusIconId("VIBRATION_MEDIUM"), "VIBRATION_MEDIUM", "VIBRATION", 1),
        ContentData(null, musicResources.mode2, getStatusIconId("VIBRATION_LONG"), "VIBRATION_LONG", "VIBRATION", 1)
    )

    /**
     * Entries appear in the order written, laughing first and woof last, which differs from the
     * order of the when branches; listOf evaluates its arguments left to right, so the eight count
     * queries run one after another in this same order.
     */
    private suspend fun generatePrankAll() = listOf(
        ContentData(musicResources.icLaugh, musicResources.laugh, getStatusIconId("PRANK_MUSIC_LAUGHING"), "PRANK_MUSIC_LAUGHING", "PRANK_MUSIC"),
        ContentData(musicResources.icFart, musicResources.fart, getStatusIconId("PRANK_MUSIC_INDECENT"), "PRANK_MUSIC_INDECENT", "PRANK_MUSIC"),
        ContentData(musicResources.icMonster, musicResources.monster, getStatusIconId("PRANK_MUSIC_MONSTER"), "PRANK_MUSIC_MONSTER", "PRANK_MUSIC"),
        ContentData(musicResources.icSiren, musicResources.siren, getStatusIconId("PRANK_MUSIC_SIREN"), "PRANK_MUSIC_SIREN", "PRANK_MUSIC"),
        ContentData(musicResources.icBurp, musicResources.burp, getStatusIconId("PRANK_MUSIC_BURP"), "PRANK_MUSIC_BURP", "PRANK_MUSIC"),
        ContentData(musicResources.icScream, musicResources.scream, getStatusIconId("PRANK_MUSIC_SCREAM"), "PRANK_MUSIC_SCREAM", "PRANK_MUSIC"),
        ContentData(musicResources.icCat, musicResources.cat, getStatusIconId("PRANK_MUSIC_MEOW"), "PRANK_MUSIC_MEOW", "PRANK_MUSIC"),
        ContentData(musicResources.icDog, musicResources.dog, getStatusIconId("PRANK_MUSIC_WOOF"), "PRANK_MUSIC_WOOF", "PRANK_MUSIC")
    )

    /**
     * Every leaf list follows one pattern: first-argument resources suffixed 0 to 2,
     * second-argument resources named without a suffix and then with 2 and 3, and item keys formed
     * by appending _0, _1 and _2 to the parent category that is passed as the fifth argument.
     */
    private suspend fun generatePrankLaughing() = listOf(
        ContentData(musicResources.icLaugh0, musicResources.laughSound, getStatusIconId("PRANK_MUSIC_LAUGHING_0"), "PRANK_MUSIC_LAUGHING_0", "PRANK_MUSIC_LAUGHING"),
        ContentData(musicResources.icLaugh1, musicResources.laughSound2, getStatusIconId("PRANK_MUSIC_LAUGHING_1"), "PRANK_MUSIC_LAUGHING_1", "PRANK_MUSIC_LAUGHING"),
        ContentData(musicResources.icLaugh2, musicResources.laughSound3, getStatusIconId("PRANK_MUSIC_LAUGHING_2"), "PRANK_MUSIC_LAUGHING_2", "PRANK_MUSIC_LAUGHING")
    )

    /**
     * The resources are named fart while the keys use INDECENT; only this list and the matching
     * entry in generatePrankAll tie the two names together.
     */
    private suspend fun generatePrankIndecent() = listOf(
        ContentData(musicResources.icFart0, musicResources.fartSound, getStatusIconId("PRANK_MUSIC_INDECENT_0"), "PRANK_MUSIC_INDECENT_0", "PRANK_MUSIC_INDECENT"),
        ContentData(musicResources.icFart1, musicResources.fartSound2, getStatusIconId("PRANK_MUSIC_INDECENT_1"), "PRANK_MUSIC_INDECENT_1", "PRANK_MUSIC_INDECENT"),
        ContentData(musicResources.icFart2, musicResources.fartSound3, getStatusIconId("PRANK_MUSIC_INDECENT_2"), "PRANK_MUSIC_INDECENT_2", "PRANK_MUSIC_INDECENT")
    )

    private suspend fun generatePrankMonster() = listOf(
        ContentData(musicResources.icMonster0, musicResources.monsterSound, getStatusIconId("PRANK_MUSIC_MONSTER_0"), "PRANK_MUSIC_MONSTER_0", "PRANK_MUSIC_MONSTER"),
        ContentData(musicResources.icMonster1, musicResources.monsterSound2, getStatusIconId("PRANK_MUSIC_MONSTER_1"), "PRANK_MUSIC_MONSTER_1", "PRANK_MUSIC_MONSTER"),
        ContentData(musicResources.icMonster2, musicResources.monsterSound3, getStatusIconId("PRANK_MUSIC_MONSTER_2"), "PRANK_MUSIC_MONSTER_2", "PRANK_MUSIC_MONSTER")
    )

    /**
     * Three entries mean three sequential count queries, the same cost as every other leaf list.
     */
    private suspend fun generatePrankSiren() = listOf(
        ContentData(musicResources.icSiren0, musicResources.sirenSound, getStatusIconId("PRANK_MUSIC_SIREN_0"), "PRANK_MUSIC_SIREN_0", "PRANK_MUSIC_SIREN"),
        ContentData(musicResources.icSiren1, musicResources.sirenSound2, getStatusIconId("PRANK_MUSIC_SIREN_1"), "PRANK_MUSIC_SIREN_1", "PRANK_MUSIC_SIREN"),
        ContentData(musicResources.icSiren2, musicResources.sirenSound3, getStatusIconId("PRANK_MUSIC_SIREN_2"), "PRANK_MUSIC_SIREN_2", "PRANK_MUSIC_SIREN")
    )

    private suspend fun generatePrankBurp() = listOf(
        ContentData(musicResources.icBurp0, musicResources.burpSound, getStatusIconId("PRANK_MUSIC_BURP_0"), "PRANK_MUSIC_BURP_0", "PRANK_MUSIC_BURP"),
        ContentData(musicResources.icBurp1, musicResources.burpSound2, getStatusIconId("PRANK_MUSIC_BURP_1"), "PRANK_MUSIC_BURP_1", "PRANK_MUSIC_BURP"),
        ContentData(musicResources.icBurp2, musicResources.burpSound3, getStatusIconId("PRANK_MUSIC_BURP_2"), "PRANK_MUSIC_BURP_2", "PRANK_MUSIC_BURP")
    )

    /**
     * The scream resources pair with the PRANK_MUSIC_SCREAM keys; the parent entry in
     * generatePrankAll uses icScream and scream for the same category.
     */
    private suspend fun generatePrankScream() = listOf(
        ContentData(musicResources.icScream0, musicResources.screamSound, getStatusIconId("PRANK_MUSIC_SCREAM_0"), "PRANK_MUSIC_SCREAM_0", "PRANK_MUSIC_SCREAM"),
        ContentData(musicResources.icScream1, musicResources.screamSound2, getStatusIconId("PRANK_MUSIC_SCREAM_1"), "PRANK_MUSIC_SCREAM_1", "PRANK_MUSIC_SCREAM"),
        ContentData(musicResources.icScream2, musicResources.screamSound3, getStatusIconId("PRANK_MUSIC_SCREAM_2"), "PRANK_MUSIC_SCREAM_2", "PRANK_MUSIC_SCREAM")
    )

    private suspend fun generatePrankMeow() = listOf(
        ContentData(musicResources.icCat0, musicResources.catSound, getStatusIconId("PRANK_MUSIC_MEOW_0"), "PRANK_MUSIC_MEOW_0", "PRANK_MUSIC_MEOW"),
        ContentData(musicResources.icCat1, musicResources.catSound2, getStatusIconId("PRANK_MUSIC_MEOW_1"), "PRANK_MUSIC_MEOW_1", "PRANK_MUSIC_MEOW"),
        ContentData(musicResources.icCat2, musicResources.catSound3, getStatusIconId("PRANK_MUSIC_MEOW_2"), "PRANK_MUSIC_MEOW_2", "PRANK_MUSIC_MEOW")
    )

    /**
     * The fifth argument here must equal the key of the dog entry in generatePrankAll; otherwise
     * getItemList cannot reach this sublist from that entry.
     */
    private suspend fun generatePrankWoof() = listOf(
        ContentData(musicResources.icDog0, musicResources.dogSound, getStatusIconId("PRANK_MUSIC_WOOF_0"), "PRANK_MUSIC_WOOF_0", "PRANK_MUSIC_WOOF"),
        ContentData(musicResources.icDog1, musicResources.dogSound2, getStatusIconId("PRANK_MUSIC_WOOF_1"), "PRANK_MUSIC_WOOF_1", "PRANK_MUSIC_WOOF"),
        ContentData(musicResources.icDog2, musicResources.dogSound3, getStatusIconId("PRANK_MUSIC_WOOF_2"), "PRANK_MUSIC_WOOF_2", "PRANK_MUSIC_WOOF")
    )

    /**
     * Every key here except MUSIC_SOUND_ON_THE_DEVICE is also a category in getItemList that opens
     * a three-item sublist. MUSIC_SOUND_ON_THE_DEVICE opens the device's short tracks instead.
     * Six entries mean six sequential count queries.
     */
    private suspend fun generateMusicAll() = listOf(
        ContentData(musicResources.icDefault, musicResources.default, getStatusIconId("MUSIC_DEFAULT"), "MUSIC_DEFAULT", "MUSIC"),
        ContentData(musicResources.icBell, musicResources.bell, getStatusIconId("MUSIC_BELLS"), "MUSIC_BELLS", "MUSIC"),
        ContentData(musicResources.icRing, musicResources.ring, getStatusIconId("MUSIC_RINGTONE"), "MUSIC_RINGTONE", "MUSIC"),
        ContentData(musicResources.icSpace, musicResources.space, getStatusIconId("MUSIC_SPACE"), "MUSIC_SPACE", "MUSIC"),
        ContentData(musicResources.icEightBit, musicResources.eightBit, getStatusIconId("MUSIC_8BIT"), "MUSIC_8BIT", "MUSIC"),
        ContentData(musicResources.icUser, musicResources.userSound, getStatusIconId("MUSIC_SOUND_ON_THE_DEVICE"), "MUSIC_SOUND_ON_THE_DEVICE", "MUSIC")
    )

    /**
     * Opening MUSIC_RINGTONE costs three repository calls, while the parent MUSIC list costs six.
     */
    private suspend fun generateMusicRingtone() = listOf(
        ContentData(musicResources.icRing0, musicResources.ringSound, getStatusIconId("MUSIC_RINGTONE_0"), "MUSIC_RINGTONE_0", "MUSIC_RINGTONE"),
        ContentData(musicResources.icRing1, musicResources.ringSound2, getStatusIconId("MUSIC_RINGTONE_1"), "MUSIC_RINGTONE_1", "MUSIC_RINGTONE"),
        ContentData(musicResources.icRing2, musicResources.ringSound3, getStatusIconId("MUSIC_RINGTONE_2"), "MUSIC_RINGTONE_2", "MUSIC_RINGTONE")
    )

    /**
     * The parent entry for this list comes first in generateMusicAll, even though its branch in
     * getItemList comes after MUSIC_RINGTONE; the order users see is set by generateMusicAll, not
     * by the when.
     */
    private suspend fun generateMusicDefault() = listOf(
        ContentData(musicResources.icDefault0, musicResources.defaultSound, getStatusIconId("MUSIC_DEFAULT_0"), "MUSIC_DEFAULT_0", "MUSIC_DEFAULT"),
        ContentData(musicResources.icDefault1, musicResources.defaultSound2, getStatusIconId("MUSIC_DEFAULT_1"), "MUSIC_DEFAULT_1", "MUSIC_DEFAULT"),
        ContentData(musicResources.icDefault2, musicResources.defaultSound3, getStatusIconId("MUSIC_DEFAULT_2"), "MUSIC_DEFAULT_2", "MUSIC_DEFAULT")
    )

    /**
     * The key prefix is MUSIC_BELLS while the resources are named bell; the plural spelling has to
     * match the when branch and the parent entry.
     */
    private suspend fun generateMusicBells() = listOf(
        ContentData(musicResources.icBell0, musicResources.bellSound, getStatusIconId("MUSIC_BELLS_0"), "MUSIC_BELLS_0", "MUSIC_BELLS"),
        ContentData(musicResources.icBell1, musicResources.bellSound2, getStatusIconId("MUSIC_BELLS_1"), "MUSIC_BELLS_1", "MUSIC_BELLS"),
        ContentData(musicResources.icBell2, musicResources.bellSound3, getStatusIconId("MUSIC_BELLS_2"), "MUSIC_BELLS_2", "MUSIC_BELLS")
    )

    /**
     * Item keys MUSIC_SPACE_0 to MUSIC_SPACE_2 are leaves, and only their own counts choose their
     * icons.
     */
    private suspend fun generateMusicSpace() = listOf(
        ContentData(musicResources.icSpace0, musicResources.spaceSound, getStatusIconId("MUSIC_SPACE_0"), "MUSIC_SPACE_0", "MUSIC_SPACE"),
        ContentData(musicResources.icSpace1, musicResources.spaceSound2, getStatusIconId("MUSIC_SPACE_1"), "MUSIC_SPACE_1", "MUSIC_SPACE"),
        ContentData(musicResources.icSpace2, musicResources.spaceSound3, getStatusIconId("MUSIC_SPACE_2"), "MUSIC_SPACE_2", "MUSIC_SPACE")
    )

    /**
     * The key prefix is MUSIC_8BIT while the resources are named eightBit; the when branch in
     * getItemList and the parent entry in generateMusicAll both use the MUSIC_8BIT spelling, so
     * all three must change together.
     */
    private suspend fun generateMusic8Bit() = listOf(
        ContentData(musicResources.icEightBit0, musicResources.eightBitSound, getStatusIconId("MUSIC_8BIT_0"), "MUSIC_8BIT_0", "MUSIC_8BIT"),
        ContentData(musicResources.icEightBit1, musicResources.eightBitSound2, getStatusIconId("MUSIC_8BIT_1"), "MUSIC_8BIT_1", "MUSIC_8BIT"),
        ContentData(musicResources.icEightBit2, musicResources.eightBitSound3, getStatusIconId("MUSIC_8BIT_2"), "MUSIC_8BIT_2", "MUSIC_8BIT")
    )
}
