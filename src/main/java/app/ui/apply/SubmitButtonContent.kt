/*
 * Picks the submit button's content from the loading flag: a spinner while loading is true,
 * otherwise a fixed label.
 */
package app.ui.apply

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SubmitButtonContent(private val loading: Boolean) {
    @Composable operator fun invoke(scope: RowScope) {
        // The 24dp spinner uses the onPrimary colour, the colour meant for content on a
        // primary-coloured surface.
        if (loading) CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MaterialTheme.colorScheme.onPrimary)
        else Text("提交申请")
    }
}
