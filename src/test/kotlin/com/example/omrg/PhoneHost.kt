/*
 * Sets up Robolectric's network state the way the app sees a phone: an active network that has, or
 * lacks, internet capability. setInternet only changes the capabilities, which suits setup before
 * any callback is registered. switchNetwork also tells registered callbacks, which a running app
 * needs in order to notice the change. Both act on the application context's ConnectivityManager
 * and its current active network.
 */
package com.example.omrg

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host as a phone has it, for the start command and the tests that start MainActivity: an
 * active network with internet capability (Robolectric's has none, so the app reads offline).
 * The phone-sized screen is the start classes' `@Config(qualifiers = PHONE_SCREEN)`.
 */
const val PHONE_SCREEN = "w411dp-h891dp"

fun connectivity(): ConnectivityManager =
    ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

/** Gives the active network internet capability, or takes it away. */
fun setInternet(online: Boolean) {
    val cm = connectivity()
    // A fresh capabilities object replaces the old one, so offline means no capabilities at all,
    // not just internet removed.
    val caps = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Takes the network's internet away or gives it back, and tells the registered callbacks, as the system does. */
fun switchNetwork(online: Boolean) {
    setInternet(online)
    val cm = connectivity()
    // It needs an active network. It tells callbacks only through onAvailable or onLost, with no
    // capability-change call.
    val network = cm.activeNetwork!!
    shadowOf(cm).networkCallbacks.forEach { if (online) it.onAvailable(network) else it.onLost(network) }
}
