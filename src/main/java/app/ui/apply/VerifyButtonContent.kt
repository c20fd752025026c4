/*
 * Supplies the inside of the verify-password button as a RowScope extension, called within a
 * Button's content. It shows a 24dp onPrimary spinner while loading, otherwise the label.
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

class VerifyButtonContent(val loading: Boolean) {
    @Composable
    fun RowScope.RenderContent() {
        // loading is fixed when the object is built, so switching between spinner and label needs
        // a new instance.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.Companion.size(24.dp),
                color = MaterialTheme.colorScheme.onPrimary
            )
        } else {
            Text(text = "验证密码")
        }
    }
}
