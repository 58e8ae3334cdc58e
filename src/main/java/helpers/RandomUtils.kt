package helpers

import app.ui.click.RandomRange

/**
 * Example: randomBetween(30, 59) gives 30 to 59. If max is below min, the bound is zero or
 * negative and the call throws.
 */
object RandomUtils {

    /** A random whole number from [min] to [max], both included. */
    fun randomBetween(min: Int, max: Int): Int = RandomRange.randomIntWithOffset(max - min + 1, min)
}
