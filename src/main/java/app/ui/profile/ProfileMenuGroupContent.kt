/*
 * Runs the caller's entries inside a top-arranged, start-aligned Column, giving them the
 * ColumnScope that extensions such as ProfileMenuContent require.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Column holding the entries of a profile menu group
 */
@Composable
fun ProfileMenuGroupContent(content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        content()
    }
}
