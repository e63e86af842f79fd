/*
 * Checks that Strings turns MR entries into Android string resources through the Robolectric
 * application, with the list argument filling the format arguments in order.
 */
package io.garlafen.mobileapp.language

import io.garlafen.mobileapp.MR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StringsTest {
    private val strings = Strings(RuntimeEnvironment.getApplication())

    @Test
    fun readsTheAndroidStringBehindAnMrEntry() {
        assertEquals("Cancel", strings.get(MR.strings.cancel, emptyList()))
    }

    @Test
    fun spreadsTheArgumentsIntoTheFormat() {
        assertEquals("Next button", strings.get(MR.strings.content_desc_button, listOf("Next")))
    }
}
