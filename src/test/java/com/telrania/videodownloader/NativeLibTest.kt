/*
 * Checks that the NativeLib getters read the two template system properties at each call, giving
 * an empty string while unset, since the instance is built before the properties are.
 */
package com.telrania.videodownloader

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeLibTest {
    @After
    fun clear() {
        // Cleared so other tests start with both templates unset.
        System.clearProperty("videodownloader.videoPageTemplate")
        System.clearProperty("videodownloader.formTemplate")
    }

    @Test
    fun templatesComeFromTheSettingsAndAreEmptyWhenUnset() {
        val lib = NativeLib()
        assertEquals("", lib.getA())
        assertEquals("", lib.getB())
        System.setProperty("videodownloader.videoPageTemplate", "http://localhost:1/video/%s")
        System.setProperty("videodownloader.formTemplate", "http://localhost:1/form/%s")
        assertEquals("http://localhost:1/video/%s", lib.getA())
        assertEquals("http://localhost:1/form/%s", lib.getB())
    }
}
