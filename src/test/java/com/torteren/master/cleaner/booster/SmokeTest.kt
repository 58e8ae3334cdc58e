package com.torteren.master.cleaner.booster

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test fun boots() { println(RuntimeEnvironment.getApplication().packageName) }
}
