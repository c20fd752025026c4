/*
 * Full-screen splash that centres the app name above the remaining seconds. The caller owns the
 * countdown and recomposes this screen with each new value.
 */
package app.di

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Splash shown while MainContent counts down before the app's navigation appears.
 */
@Composable
fun CountdownScreen(countdownSeconds: Int) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("OMRG", style = MaterialTheme.typography.headlineLarge)
        // The raw number is shown, so 0 appears as 0 rather than disappearing.
        Text("$countdownSeconds", style = MaterialTheme.typography.titleLarge)
    }
}
