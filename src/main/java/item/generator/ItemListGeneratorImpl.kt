package item.generator

import app.data.MusicResources
import app.dispatch.CoroutineLauncher
import app.dispatch.MainDispatcher
import item.model.ContentData
import repository.ContentItemRepository

/**
 * Builds fixed item lists per category. Ids and names come from musicResources, and status icons
 * come from repository counts per item key.
 */
class ItemListGeneratorImpl(
    private val contentItemRepository: ContentItemRepository,
    private val musicResources: MusicResources,
    private val deviceMusicGenerator: DeviceMusicGenerator
) : ItemListProvider {

    /**
     * Category strings are matched exactly and case-sensitively. An unknown value, or a leaf key
     * such as PRANK_MUSIC_WOOF_0, returns an empty list rather than throwing. The whole build,
     * including every repository count, runs inside the block given to withDispatcher with
     * MainDispatcher.main.
     */
    override suspend fun getItemList(category: String): List<ContentData> =
        CoroutineLauncher.withDispatcher(MainDispatcher.main) {
            // Each branch returns entries in the order they are written in its generate function.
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
                else -> emptyList()
            }
        }

    // The icon depends on the count the repository reports for the item key.
    private suspend fun getStatusIconId(category: String): Int? {
        // This class does no caching, so the count is queried for every entry on every call.
        val count = contentItemRepository.countItemsForCategory(category)
        // Only exact counts of 0 and 1 get an icon. Any other value, whether 2 or more or
        // negative, returns null, and the entry carries no status icon. The key passed in must
        // match the entry's own key, which is the fourth ContentData argument.
        return when (count) {
            // A count of 0 maps to the empty-status icon.
            0 -> musicResources.getEmptyStatusIconId()
            // A count of exactly 1 maps to the single-status icon.
            1 -> musicResources.getSingleStatusIconId()
            else -> null
        }
    }

    /**
     * These entries carry no sound id (null) and reuse the shared short, medium and long names, so
     * only the keys tell them apart from the vibration entries. All three pass a trailing 1,
     * whereas music entries omit the sixth argument.
     */
    private suspend fun generateFlashlight() = listOf(
        ContentData(null, musicResources.getShortName(), getStatusIconId("FLASHLIGHT_SHORT"), "FLASHLIGHT_SHORT", "FLASHLIGHT", 1),
        ContentData(null, musicResources.getMediumName(), getStatusIconId("FLASHLIGHT_MEDIUM"), "FLASHLIGHT_MEDIUM", "FLASHLIGHT", 1),
        ContentData(null, musicResources.getLongName(), getStatusIconId("FLASHLIGHT_LONG"), "FLASHLIGHT_LONG", "FLASHLIGHT", 1)
    )

    /**
     * Same shape as the flashlight list, with a null id, shared names and a trailing 1, but with
     * VIBRATION_* keys and VIBRATION as the parent.
     */
    private suspend fun generateVibration() = listOf(
        ContentData(null, musicResources.getShortName(), getStatusIconId("VIBRATION_SHORT"), "VIBRATION_SHORT", "VIBRATION", 1),
        ContentData(null, musicResources.getMediumName(), getStatusIconId("VIBRATION_MEDIUM"), "VIBRATION_MEDIUM", "VIBRATION", 1),
        ContentData(null, musicResources.getLongName(), getStatusIconId("VIBRATION_LONG"), "VIBRATION_LONG", "VIBRATION", 1)
    )

    /**
     * Each key in this list is also a category in getItemList, so each entry opens its own
     * three-item sublist under that key. Entries are built in list order, and each getStatusIconId
     * call suspends in turn, so this list costs eight sequential repository counts.
     */
    private suspend fun generatePrankAll() = listOf(
        ContentData(musicResources.getPrankMusicLaughingId(), musicResources.getPrankMusicLaughingName(), getStatusIconId("PRANK_MUSIC_LAUGHING"), "PRANK_MUSIC_LAUGHING", "PRANK_MUSIC"),
        ContentData(musicResources.getPrankMusicIndecentId(), musicResources.getPrankMusicIndecentName(), getStatusIconId("PRANK_MUSIC_INDECENT"), "PRANK_MUSIC_INDECENT", "PRANK_MUSIC"),
        ContentData(musicResources.getPrankMusicMonsterId(), musicResources.getPrankMusicMonsterName(), getStatusIconId("PRANK_MUSIC_MONSTER"), "PRANK_MUSIC_MONSTER", "PRANK_MUSIC"),
        ContentData(musicResources.getPrankMusicSirenId(), musicResources.getPrankMusicSirenName(), getStatusIconId("PRANK_MUSIC_SIREN"), "PRANK_MUSIC_SIREN", "PRANK_MUSIC"),
        ContentData(musicResources.getPrankMusicBurpId(), musicResources.getPrankMusicBurpName(), getStatusIconId("PRANK_MUSIC_BURP"), "PRANK_MUSIC_BURP", "PRANK_MUSIC"),
        ContentData(musicResources.getPrankMusicScreamId(), musicResources.getPrankMusicScreamName(), getStatusIconId("PRANK_MUSIC_SCREAM"), "PRANK_MUSIC_SCREAM", "PRANK_MUSIC"),
        ContentData(musicResources.getPrankMusicMeowId(), musicResources.getPrankMusicMeowName(), getStatusIconId("PRANK_MUSIC_MEOW"), "PRANK_MUSIC_MEOW", "PRANK_MUSIC"),
        ContentData(musicResources.getPrankMusicWoofId(), musicResources.getPrankMusicWoofName(), getStatusIconId("PRANK_MUSIC_WOOF"), "PRANK_MUSIC_WOOF", "PRANK_MUSIC")
    )

    /**
     * Sublist keys follow <category>_<n> for n = 0, 1 and 2, and the parent is the category that
     * selected this list. For example, PRANK_MUSIC_LAUGHING gives PRANK_MUSIC_LAUGHING_0 to
     * PRANK_MUSIC_LAUGHING_2. Every prank and music sublist below keeps this pattern, so an added
     * entry would take index 3 with the same parent.
     */
    private suspend fun generatePrankLaughing() = listOf(
        ContentData(musicResources.getPrankMusicLaughing0Id(), musicResources.getPrankMusicLaughing0Name(), getStatusIconId("PRANK_MUSIC_LAUGHING_0"), "PRANK_MUSIC_LAUGHING_0", "PRANK_MUSIC_LAUGHING"),
        ContentData(musicResources.getPrankMusicLaughing1Id(), musicResources.getPrankMusicLaughing1Name(), getStatusIconId("PRANK_MUSIC_LAUGHING_1"), "PRANK_MUSIC_LAUGHING_1", "PRANK_MUSIC_LAUGHING"),
        ContentData(musicResources.getPrankMusicLaughing2Id(), musicResources.getPrankMusicLaughing2Name(), getStatusIconId("PRANK_MUSIC_LAUGHING_2"), "PRANK_MUSIC_LAUGHING_2", "PRANK_MUSIC_LAUGHING")
    )

    private suspend fun generatePrankIndecent() = listOf(
        ContentData(musicResources.getPrankMusicIndecent0Id(), musicResources.getPrankMusicIndecent0Name(), getStatusIconId("PRANK_MUSIC_INDECENT_0"), "PRANK_MUSIC_INDECENT_0", "PRANK_MUSIC_INDECENT"),
        ContentData(musicResources.getPrankMusicIndecent1Id(), musicResources.getPrankMusicIndecent1Name(), getStatusIconId("PRANK_MUSIC_INDECENT_1"), "PRANK_MUSIC_INDECENT_1", "PRANK_MUSIC_INDECENT"),
        ContentData(musicResources.getPrankMusicIndecent2Id(), musicResources.getPrankMusicIndecent2Name(), getStatusIconId("PRANK_MUSIC_INDECENT_2"), "PRANK_MUSIC_INDECENT_2", "PRANK_MUSIC_INDECENT")
    )

    private suspend fun generatePrankMonster() = listOf(
        ContentData(musicResources.getPrankMusicMonster0Id(), musicResources.getPrankMusicMonster0Name(), getStatusIconId("PRANK_MUSIC_MONSTER_0"), "PRANK_MUSIC_MONSTER_0", "PRANK_MUSIC_MONSTER"),
        ContentData(musicResources.getPrankMusicMonster1Id(), musicResources.getPrankMusicMonster1Name(), getStatusIconId("PRANK_MUSIC_MONSTER_1"), "PRANK_MUSIC_MONSTER_1", "PRANK_MUSIC_MONSTER"),
        ContentData(musicResources.getPrankMusicMonster2Id(), musicResources.getPrankMusicMonster2Name(), getStatusIconId("PRANK_MUSIC_MONSTER_2"), "PRANK_MUSIC_MONSTER_2", "PRANK_MUSIC_MONSTER")
    )

    private suspend fun generatePrankSiren() = listOf(
        ContentData(musicResources.getPrankMusicSiren0Id(), musicResources.getPrankMusicSiren0Name(), getStatusIconId("PRANK_MUSIC_SIREN_0"), "PRANK_MUSIC_SIREN_0", "PRANK_MUSIC_SIREN"),
        ContentData(musicResources.getPrankMusicSiren1Id(), musicResources.getPrankMusicSiren1Name(), getStatusIconId("PRANK_MUSIC_SIREN_1"), "PRANK_MUSIC_SIREN_1", "PRANK_MUSIC_SIREN"),
        ContentData(musicResources.getPrankMusicSiren2Id(), musicResources.getPrankMusicSiren2Name(), getStatusIconId("PRANK_MUSIC_SIREN_2"), "PRANK_MUSIC_SIREN_2", "PRANK_MUSIC_SIREN")
    )

    private suspend fun generatePrankBurp() = listOf(
        ContentData(musicResources.getPrankMusicBurp0Id(), musicResources.getPrankMusicBurp0Name(), getStatusIconId("PRANK_MUSIC_BURP_0"), "PRANK_MUSIC_BURP_0", "PRANK_MUSIC_BURP"),
        ContentData(musicResources.getPrankMusicBurp1Id(), musicResources.getPrankMusicBurp1Name(), getStatusIconId("PRANK_MUSIC_BURP_1"), "PRANK_MUSIC_BURP_1", "PRANK_MUSIC_BURP"),
        ContentData(musicResources.getPrankMusicBurp2Id(), musicResources.getPrankMusicBurp2Name(), getStatusIconId("PRANK_MUSIC_BURP_2"), "PRANK_MUSIC_BURP_2", "PRANK_MUSIC_BURP")
    )

    private suspend fun generatePrankScream() = listOf(
        ContentData(musicResources.getPrankMusicScream0Id(), musicResources.getPrankMusicScream0Name(), getStatusIconId("PRANK_MUSIC_SCREAM_0"), "PRANK_MUSIC_SCREAM_0", "PRANK_MUSIC_SCREAM"),
        ContentData(musicResources.getPrankMusicScream1Id(), musicResources.getPrankMusicScream1Name(), getStatusIconId("PRANK_MUSIC_SCREAM_1"), "PRANK_MUSIC_SCREAM_1", "PRANK_MUSIC_SCREAM"),
        ContentData(musicResources.getPrankMusicScream2Id(), musicResources.getPrankMusicScream2Name(), getStatusIconId("PRANK_MUSIC_SCREAM_2"), "PRANK_MUSIC_SCREAM_2", "PRANK_MUSIC_SCREAM")
    )

    private suspend fun generatePrankMeow() = listOf(
        ContentData(musicResources.getPrankMusicMeow0Id(), musicResources.getPrankMusicMeow0Name(), getStatusIconId("PRANK_MUSIC_MEOW_0"), "PRANK_MUSIC_MEOW_0", "PRANK_MUSIC_MEOW"),
        ContentData(musicResources.getPrankMusicMeow1Id(), musicResources.getPrankMusicMeow1Name(), getStatusIconId("PRANK_MUSIC_MEOW_1"), "PRANK_MUSIC_MEOW_1", "PRANK_MUSIC_MEOW"),
        ContentData(musicResources.getPrankMusicMeow2Id(), musicResources.getPrankMusicMeow2Name(), getStatusIconId("PRANK_MUSIC_MEOW_2"), "PRANK_MUSIC_MEOW_2", "PRANK_MUSIC_MEOW")
    )

    private suspend fun generatePrankWoof() = listOf(
        ContentData(musicResources.getPrankMusicWoof0Id(), musicResources.getPrankMusicWoof0Name(), getStatusIconId("PRANK_MUSIC_WOOF_0"), "PRANK_MUSIC_WOOF_0", "PRANK_MUSIC_WOOF"),
        ContentData(musicResources.getPrankMusicWoof1Id(), musicResources.getPrankMusicWoof1Name(), getStatusIconId("PRANK_MUSIC_WOOF_1"), "PRANK_MUSIC_WOOF_1", "PRANK_MUSIC_WOOF"),
        ContentData(musicResources.getPrankMusicWoof2Id(), musicResources.getPrankMusicWoof2Name(), getStatusIconId("PRANK_MUSIC_WOOF_2"), "PRANK_MUSIC_WOOF_2", "PRANK_MUSIC_WOOF")
    )

    /**
     * Every key here except MUSIC_SOUND_ON_THE_DEVICE is also a category in getItemList that opens
     * a three-item sublist. MUSIC_SOUND_ON_THE_DEVICE has no branch there, so passing it as a
     * category yields an empty list. Six entries mean six sequential count queries.
     */
    private suspend fun generateMusicAll() = listOf(
        ContentData(musicResources.getMusicDefaultId(), musicResources.getMusicDefaultName(), getStatusIconId("MUSIC_DEFAULT"), "MUSIC_DEFAULT", "MUSIC"),
        ContentData(musicResources.getMusicBellsId(), musicResources.getMusicBellsName(), getStatusIconId("MUSIC_BELLS"), "MUSIC_BELLS", "MUSIC"),
        ContentData(musicResources.getMusicRingtoneId(), musicResources.getMusicRingtoneName(), getStatusIconId("MUSIC_RINGTONE"), "MUSIC_RINGTONE", "MUSIC"),
        ContentData(musicResources.getMusicSpaceId(), musicResources.getMusicSpaceName(), getStatusIconId("MUSIC_SPACE"), "MUSIC_SPACE", "MUSIC"),
        ContentData(musicResources.getMusic8BitId(), musicResources.getMusic8BitName(), getStatusIconId("MUSIC_8BIT"), "MUSIC_8BIT", "MUSIC"),
        ContentData(musicResources.getMusicSoundOnTheDeviceId(), musicResources.getMusicSoundOnTheDeviceName(), getStatusIconId("MUSIC_SOUND_ON_THE_DEVICE"), "MUSIC_SOUND_ON_THE_DEVICE", "MUSIC")
    )

    /**
     * Follows the prank sublist pattern, with three entries keyed MUSIC_RINGTONE_0 to
     * MUSIC_RINGTONE_2 and MUSIC_RINGTONE as the parent.
     */
    private suspend fun generateMusicRingtone() = listOf(
        ContentData(musicResources.getMusicRingtone0Id(), musicResources.getMusicRingtone0Name(), getStatusIconId("MUSIC_RINGTONE_0"), "MUSIC_RINGTONE_0", "MUSIC_RINGTONE"),
        ContentData(musicResources.getMusicRingtone1Id(), musicResources.getMusicRingtone1Name(), getStatusIconId("MUSIC_RINGTONE_1"), "MUSIC_RINGTONE_1", "MUSIC_RINGTONE"),
        ContentData(musicResources.getMusicRingtone2Id(), musicResources.getMusicRingtone2Name(), getStatusIconId("MUSIC_RINGTONE_2"), "MUSIC_RINGTONE_2", "MUSIC_RINGTONE")
    )

    private suspend fun generateMusicDefault() = listOf(
        ContentData(musicResources.getMusicDefault0Id(), musicResources.getMusicDefault0Name(), getStatusIconId("MUSIC_DEFAULT_0"), "MUSIC_DEFAULT_0", "MUSIC_DEFAULT"),
        ContentData(musicResources.getMusicDefault1Id(), musicResources.getMusicDefault1Name(), getStatusIconId("MUSIC_DEFAULT_1"), "MUSIC_DEFAULT_1", "MUSIC_DEFAULT"),
        ContentData(musicResources.getMusicDefault2Id(), musicResources.getMusicDefault2Name(), getStatusIconId("MUSIC_DEFAULT_2"), "MUSIC_DEFAULT_2", "MUSIC_DEFAULT")
    )

    private suspend fun generateMusicBells() = listOf(
        ContentData(musicResources.getMusicBells0Id(), musicResources.getMusicBells0Name(), getStatusIconId("MUSIC_BELLS_0"), "MUSIC_BELLS_0", "MUSIC_BELLS"),
        ContentData(musicResources.getMusicBells1Id(), musicResources.getMusicBells1Name(), getStatusIconId("MUSIC_BELLS_1"), "MUSIC_BELLS_1", "MUSIC_BELLS"),
        ContentData(musicResources.getMusicBells2Id(), musicResources.getMusicBells2Name(), getStatusIconId("MUSIC_BELLS_2"), "MUSIC_BELLS_2", "MUSIC_BELLS")
    )

    private suspend fun generateMusicSpace() = listOf(
        ContentData(musicResources.getMusicSpace0Id(), musicResources.getMusicSpace0Name(), getStatusIconId("MUSIC_SPACE_0"), "MUSIC_SPACE_0", "MUSIC_SPACE"),
        ContentData(musicResources.getMusicSpace1Id(), musicResources.getMusicSpace1Name(), getStatusIconId("MUSIC_SPACE_1"), "MUSIC_SPACE_1", "MUSIC_SPACE"),
        ContentData(musicResources.getMusicSpace2Id(), musicResources.getMusicSpace2Name(), getStatusIconId("MUSIC_SPACE_2"), "MUSIC_SPACE_2", "MUSIC_SPACE")
    )

    private suspend fun generateMusic8Bit() = listOf(
        ContentData(musicResources.getMusic8Bit0Id(), musicResources.getMusic8Bit0Name(), getStatusIconId("MUSIC_8BIT_0"), "MUSIC_8BIT_0", "MUSIC_8BIT"),
        ContentData(musicResources.getMusic8Bit1Id(), musicResources.getMusic8Bit1Name(), getStatusIconId("MUSIC_8BIT_1"), "MUSIC_8BIT_1", "MUSIC_8BIT"),
        ContentData(musicResources.getMusic8Bit2Id(), musicResources.getMusic8Bit2Name(), getStatusIconId("MUSIC_8BIT_2"), "MUSIC_8BIT_2", "MUSIC_8BIT")
    )
}
