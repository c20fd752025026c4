/*
 * Runs the app as a start command rather than a test. It starts a BackendStub, on the port given
 * by the stub.port property if one is set, and points the app at it. It then launches MainActivity
 * on a phone-sized, online host, prints the visible texts, and saves a rendered screenshot. The
 * order-0 rule sets the server URL, key store and network before the order-1 Phone rule and the
 * activity start.
 */
package com.example.omrg

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStub
import stubs.keystore.AndroidKeyStoreStandIn
import java.io.File

/**
 * The start command (README): starts the backend stand-in, points the app at it, sets the host up
 * as a phone (an online network, a phone-sized screen), launches MainActivity from the manifest
 * under Robolectric, prints what the first screen shows and saves a screenshot to
 * target/start-screen.png. Not part of the test run (surefire picks *Test classes).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = PHONE_SCREEN)
class AppStart {
    companion object {
        /**
         * Integer.getInteger returns 0 when stub.port is unset, so the stub's port can be fixed
         * from the command line or left for BackendStub to choose.
         */
        private val stub: BackendStub = BackendStub.start(Integer.getInteger("stub.port", 0))
    }

    // Points the app at this class's stand-in before the activity starts (other tests point it elsewhere).
    @get:Rule(order = 0)
    val server = object : ExternalResource() {
        override fun before() {
            // The trailing slash is trimmed, so the property holds the base URL without one.
            System.setProperty("omrg.server", stub.baseUrl().trimEnd('/'))
            AndroidKeyStoreStandIn.install()
            setInternet(true)
        }
    }

    @get:Rule(order = 1)
    val phone = Phone()

    @Test
    fun start() {
        phone.start()
        println("[start] backend stand-in at ${stub.baseUrl()}")
        println("[start] first screen: " + phone.texts())
        // The decor view is drawn into an ARGB bitmap on the main thread. The class's NATIVE
        // graphics mode is what makes Robolectric draw real pixels.
        val bitmap = phone.onActivity { activity ->
            val root = activity.window.decorView
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        }
        val out = File("target/start-screen.png")
        // The target directory may not exist yet when the command runs.
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screenshot: ${out.absolutePath}")
    }
}
