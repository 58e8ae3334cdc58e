package helpers

import app.ui.click.RandomRangeTaskMapper

object RandomUtils {

    /** A random whole number from [min] to [max], both included. */
    fun randomBetween(min: Int, max: Int): Int = RandomRangeTaskMapper.randomIntWithOffset(max - min + 1, min)
}
