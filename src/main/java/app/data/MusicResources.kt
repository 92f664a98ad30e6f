package app.data

/**
 * Every member is abstract with no default, so an implementation must supply all 111: fifty-six
 * texts and fifty-five numbers, each returned non-null.
 */
interface MusicResources {

    /**
     * Text and number ordinals run as separate sequences, so firstNumber and firstText share only
     * the ordinal, and declaration order interleaves the two freely.
     */
    fun firstNumber(): Int

    fun firstText(): String

    fun secondText(): String

    fun thirdText(): String

    fun secondNumber(): Int

    fun thirdNumber(): Int

    fun fourthText(): String

    fun fifthText(): String

    fun fourthNumber(): Int

    fun fifthNumber(): Int

    fun sixthText(): String

    fun sixthNumber(): Int

    fun seventhText(): String

    fun eighthText(): String

    fun ninthText(): String

    fun tenthText(): String

    fun seventhNumber(): Int

    fun eleventhText(): String

    fun eighthNumber(): Int

    fun twelfthText(): String

    fun thirteenthText(): String

    fun fourteenthText(): String

    fun ninthNumber(): Int

    fun tenthNumber(): Int

    fun eleventhNumber(): Int

    fun twelfthNumber(): Int

    fun fifteenthText(): String

    fun thirteenthNumber(): Int

    fun fourteenthNumber(): Int

    fun fifteenthNumber(): Int

    fun sixteenthText(): String

    fun seventeenthText(): String

    fun eighteenthText(): String

    fun nineteenthText(): String

    fun sixteenthNumber(): Int

    fun seventeenthNumber(): Int

    fun twentiethText(): String

    fun twentyFirstText(): String

    fun twentySecondText(): String

    fun twentyThirdText(): String

    fun twentyFourthText(): String

    fun eighteenthNumber(): Int

    fun twentyFifthText(): String

    fun nineteenthNumber(): Int

    fun twentySixthText(): String

    fun twentiethNumber(): Int

    fun twentyFirstNumber(): Int

    fun twentySecondNumber(): Int

    fun twentyThirdNumber(): Int

    fun twentySeventhText(): String

    fun twentyEighthText(): String

    fun twentyFourthNumber(): Int

    fun twentyNinthText(): String

    fun twentyFifthNumber(): Int

    fun thirtiethText(): String

    fun twentySixthNumber(): Int

    fun thirtyFirstText(): String

    fun twentySeventhNumber(): Int

    fun twentyEighthNumber(): Int

    fun twentyNinthNumber(): Int

    fun thirtiethNumber(): Int

    fun thirtyFirstNumber(): Int

    fun thirtySecondNumber(): Int

    fun thirtySecondText(): String

    fun thirtyThirdNumber(): Int

    fun thirtyFourthNumber(): Int

    fun thirtyThirdText(): String

    fun thirtyFifthNumber(): Int

    fun thirtySixthNumber(): Int

    fun thirtySeventhNumber(): Int

    fun thirtyEighthNumber(): Int

    fun thirtyNinthNumber(): Int

    fun thirtyFourthText(): String

    fun fortiethNumber(): Int

    fun thirtyFifthText(): String

    fun fortyFirstNumber(): Int

    fun fortySecondNumber(): Int

    fun thirtySixthText(): String

    fun thirtySeventhText(): String

    fun thirtyEighthText(): String

    fun fortyThirdNumber(): Int

    fun fortyFourthNumber(): Int

    fun thirtyNinthText(): String

    fun fortiethText(): String

    fun fortyFirstText(): String

    fun fortyFifthNumber(): Int

    fun fortySecondText(): String

    fun fortyThirdText(): String

    fun fortyFourthText(): String

    fun fortySixthNumber(): Int

    fun fortySeventhNumber(): Int

    fun fortyEighthNumber(): Int

    fun fortyNinthNumber(): Int

    fun fiftiethNumber(): Int

    fun fortyFifthText(): String

    fun fortySixthText(): String

    fun fortySeventhText(): String

    fun fortyEighthText(): String

    fun fortyNinthText(): String

    fun fiftyFirstNumber(): Int

    fun fiftiethText(): String

    fun fiftyFirstText(): String

    fun fiftySecondNumber(): Int

    fun fiftyThirdNumber(): Int

    fun fiftySecondText(): String

    fun fiftyFourthNumber(): Int

    fun fiftyThirdText(): String

    fun fiftyFourthText(): String

    fun fiftyFifthText(): String

    fun fiftyFifthNumber(): Int

    /**
     * This closes the text sequence; the number sequence ends at fiftyFifthNumber.
     */
    fun fiftySixthText(): String
}
