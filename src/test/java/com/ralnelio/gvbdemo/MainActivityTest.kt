/*
 * Starts MainActivity under Robolectric with a VIEW deep-link intent and asserts that the img
 * ImageView then shows a drawable.
 */
package com.ralnelio.gvbdemo

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun linkShowsQrCode() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("gvbdemo://product/4711"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // Because of the safe call, a missing view fails the same assertion as an empty one.
        assertNotNull(activity.findViewById<ImageView>(R.id.img)?.drawable)
    }
}
