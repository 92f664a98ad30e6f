/*
 * Supplies MusicResources values from Android resources. Each String property looks up a string
 * resource through the held Context every time it is read, and each Int property returns a
 * drawable resource ID taken straight from R without using the Context. Nothing is cached, so
 * string values follow the Context's configuration, such as locale, at the moment of each read,
 * while icon IDs are fixed when the app is built. The properties form per-category names, category
 * icons with numbered variants, repeated sound names, and three settings mode labels; the class
 * keeps no other state and needs no call order.
 */
package app.data

import android.content.Context

import find.my.phone.by.clapping.R

class ContextSoundCatalog(@JvmField val context: Context) : MusicResources {
    /**
     * Each read runs a fresh getString lookup, so two reads return different text if the Context's
     * locale changes between them.
     */
    override val bell: String
        get() = context.getString(R.string.sound_bell)

    override val burp: String
        get() = context.getString(R.string.sound_burp)

    override val cat: String
        get() = context.getString(R.string.sound_cat)

    override val dog: String
        get() = context.getString(R.string.sound_dog)

    override val scream: String
        get() = context.getString(R.string.sound_scream)

    override val siren: String
        get() = context.getString(R.string.sound_siren)

    override val laugh: String
        get() = context.getString(R.string.sound_laugh)

    override val monster: String
        get() = context.getString(R.string.sound_monster)

    /**
     * Backs the default category; defaultSound, defaultSound2 and defaultSound3 further down
     * return this same sound_default text.
     */
    override val default: String
        get() = context.getString(R.string.sound_default)

    /**
     * The resource is named sound_8bit while the property is spelled eightBit, because a Kotlin
     * identifier cannot begin with a digit; the icon and sound properties for this category use
     * the same spelling.
     */
    override val eightBit: String
        get() = context.getString(R.string.sound_8bit)

    override val fart: String
        get() = context.getString(R.string.sound_fart)

    override val ring: String
        get() = context.getString(R.string.sound_ring)

    override val space: String
        get() = context.getString(R.string.sound_space)

    /**
     * Icon properties return raw drawable resource IDs, not Drawable objects, so callers must
     * resolve them through a Context or view; the value is a field of R and does not depend on the
     * held context.
     */
    override val icDefault: Int
        get() = R.drawable.ic_category_default

    /**
     * Thirteen categories each expose a base icon plus variants suffixed 0, 1 and 2, which map one
     * to one onto drawables with matching _0, _1 and _2 suffixes; icDefault0 here pairs with
     * ic_category_default_0.
     */
    override val icDefault0: Int
        get() = R.drawable.ic_category_default_0

    override val icDefault1: Int
        get() = R.drawable.ic_category_default_1

    override val icDefault2: Int
        get() = R.drawable.ic_category_default_2

    override val icSiren: Int
        get() = R.drawable.ic_category_siren

    override val icSiren0: Int
        get() = R.drawable.ic_category_siren_0

    override val icSiren1: Int
        get() = R.drawable.ic_category_siren_1

    override val icSiren2: Int
        get() = R.drawable.ic_category_siren_2

    /**
     * icAccept sits among the category groups but has no numbered variants and no matching sound
     * string.
     */
    override val icAccept: Int
        get() = R.drawable.ic_accept

    override val icCat: Int
        get() = R.drawable.ic_category_cat

    override val icCat0: Int
        get() = R.drawable.ic_category_cat_0

    override val icCat1: Int
        get() = R.drawable.ic_category_cat_1

    override val icCat2: Int
        get() = R.drawable.ic_category_cat_2

    override val icDog: Int
        get() = R.drawable.ic_category_dog

    override val icDog0: Int
        get() = R.drawable.ic_category_dog_0

    override val icDog1: Int
        get() = R.drawable.ic_category_dog_1

    override val icDog2: Int
        get() = R.drawable.ic_category_dog_2

    /**
     * Unlike the other icon properties, this name ends in Ic instead of starting with it; the
     * drawable itself is ic_block_ads.
     */
    override val blockAdsIc: Int
        get() = R.drawable.ic_block_ads

    override val icScream: Int
        get() = R.drawable.ic_category_scream

    override val icScream0: Int
        get() = R.drawable.ic_category_scream_0

    override val icScream1: Int
        get() = R.drawable.ic_category_scream_1

    override val icScream2: Int
        get() = R.drawable.ic_category_scream_2

    override val icBurp: Int
        get() = R.drawable.ic_category_burp

    override val icBurp0: Int
        get() = R.drawable.ic_category_burp_0

    override val icBurp1: Int
        get() = R.drawable.ic_category_burp_1

    override val icBurp2: Int
        get() = R.drawable.ic_category_burp_2

    override val icMonster: Int
        get() = R.drawable.ic_category_monster

    override val icMonster0: Int
        get() = R.drawable.ic_category_monster_0

    override val icMonster1: Int
        get() = R.drawable.ic_category_monster_1

    override val icMonster2: Int
        get() = R.drawable.ic_category_monster_2

    override val icLaugh: Int
        get() = R.drawable.ic_category_laugh

    override val icLaugh0: Int
        get() = R.drawable.ic_category_laugh_0

    override val icLaugh1: Int
        get() = R.drawable.ic_category_laugh_1

    override val icLaugh2: Int
        get() = R.drawable.ic_category_laugh_2

    override val icEightBit: Int
        get() = R.drawable.ic_category_8bit

    override val icEightBit0: Int
        get() = R.drawable.ic_category_8bit_0

    override val icEightBit1: Int
        get() = R.drawable.ic_category_8bit_1

    override val icEightBit2: Int
        get() = R.drawable.ic_category_8bit_2

    override val icRing: Int
        get() = R.drawable.ic_category_ring

    override val icRing0: Int
        get() = R.drawable.ic_category_ring_0

    override val icRing1: Int
        get() = R.drawable.ic_category_ring_1

    override val icRing2: Int
        get() = R.drawable.ic_category_ring_2

    override val icFart: Int
        get() = R.drawable.ic_category_fart

    override val icFart0: Int
        get() = R.drawable.ic_category_fart_0

    override val icFart1: Int
        get() = R.drawable.ic_category_fart_1

    override val icFart2: Int
        get() = R.drawable.ic_category_fart_2

    override val icSpace: Int
        get() = R.drawable.ic_category_space

    override val icSpace0: Int
        get() = R.drawable.ic_category_space_0

    override val icSpace1: Int
        get() = R.drawable.ic_category_space_1

    override val icSpace2: Int
        get() = R.drawable.ic_category_space_2

    override val icBell: Int
        get() = R.drawable.ic_category_bell

    override val icBell0: Int
        get() = R.drawable.ic_category_bell_0

    override val icBell1: Int
        get() = R.drawable.ic_category_bell_1

    override val icBell2: Int
        get() = R.drawable.ic_category_bell_2

    /**
     * icUser is the only category icon without _0, _1 and _2 variants; its sound counterpart is
     * userSound further down.
     */
    override val icUser: Int
        get() = R.drawable.ic_category_user

    /**
     * dogSound, dogSound2 and dogSound3 each resolve R.string.sound_dog, the same resource as dog,
     * so all four return equal text; every category triple below matches its short-named property
     * in the same way.
     */
    override val dogSound: String
        get() = context.getString(R.string.sound_dog)
    override val dogSound2: String
        get() = context.getString(R.string.sound_dog)
    override val dogSound3: String
        get() = context.getString(R.string.sound_dog)
    override val fartSound: String
        get() = context.getString(R.string.sound_fart)
    override val fartSound2: String
        get() = context.getString(R.string.sound_fart)
    override val fartSound3: String
        get() = context.getString(R.string.sound_fart)
    override val sirenSound: String
        get() = context.getString(R.string.sound_siren)
    override val sirenSound2: String
        get() = context.getString(R.string.sound_siren)
    override val sirenSound3: String
        get() = context.getString(R.string.sound_siren)
    /**
     * The bell triple declares bellSound2 and bellSound3 before bellSound; the order has no
     * effect, because each getter is independent and all three read R.string.sound_bell.
     */
    override val bellSound2: String
        get() = context.getString(R.string.sound_bell)
    override val bellSound3: String
        get() = context.getString(R.string.sound_bell)
    override val bellSound: String
        get() = context.getString(R.string.sound_bell)
    override val burpSound: String
        get() = context.getString(R.string.sound_burp)
    override val burpSound2: String
        get() = context.getString(R.string.sound_burp)
    override val burpSound3: String
        get() = context.getString(R.string.sound_burp)

    override val laughSound: String
        get() = context.getString(R.string.sound_laugh)
    override val laughSound2: String
        get() = context.getString(R.string.sound_laugh)
    override val laughSound3: String
        get() = context.getString(R.string.sound_laugh)

    /**
     * These read the same resource as default, so editing sound_default changes the category name
     * and all three sound names together.
     */
    override val defaultSound: String
        get() = context.getString(R.string.sound_default)
    override val defaultSound2: String
        get() = context.getString(R.string.sound_default)
    override val defaultSound3: String
        get() = context.getString(R.string.sound_default)

    override val monsterSound: String
        get() = context.getString(R.string.sound_monster)
    override val monsterSound2: String
        get() = context.getString(R.string.sound_monster)
    override val monsterSound3: String
        get() = context.getString(R.string.sound_monster)

    override val spaceSound: String
        get() = context.getString(R.string.sound_space)
    override val spaceSound2: String
        get() = context.getString(R.string.sound_space)
    override val spaceSound3: String
        get() = context.getString(R.string.sound_space)

    override val eightBitSound: String
        get() = context.getString(R.string.sound_8bit)
    override val eightBitSound2: String
        get() = context.getString(R.string.sound_8bit)
    override val eightBitSound3: String
        get() = context.getString(R.string.sound_8bit)

    override val catSound: String
        get() = context.getString(R.string.sound_cat)
    override val catSound2: String
        get() = context.getString(R.string.sound_cat)
    override val catSound3: String
        get() = context.getString(R.string.sound_cat)

    override val screamSound: String
        get() = context.getString(R.string.sound_scream)
    override val screamSound2: String
        get() = context.getString(R.string.sound_scream)
    override val screamSound3: String
        get() = context.getString(R.string.sound_scream)

    override val ringSound: String
        get() = context.getString(R.string.sound_ring)
    override val ringSound2: String
        get() = context.getString(R.string.sound_ring)
    override val ringSound3: String
        get() = context.getString(R.string.sound_ring)

    /**
     * userSound is the only String property that reads R.string.sound_user, and it has no 2 or 3
     * variants; it pairs with icUser, not with any short-named property.
     */
    override val userSound: String
        get() = context.getString(R.string.sound_user)

    /**
     * mode0, mode1 and mode2 read three separate settings resources, unlike the sound triples
     * above, so each can hold different text.
     */
    override val mode0: String
        get() = context.getString(R.string.settings_mode0)

    override val mode1: String
        get() = context.getString(R.string.settings_mode1)

    /**
     * Any property added to MusicResources needs a matching override in this class, or the class
     * will not compile, since it is not abstract.
     */
    override val mode2: String
        get() = context.getString(R.string.settings_mode2)

}
