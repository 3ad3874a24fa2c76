/*
 * Treats only the exact string "1" as true; null or anything else is false.
 */
package game.flag

object StringFlagChecker {

    fun isTrueFlag(v: String?): Boolean {
        return v == "1"
    }

}
