/*
 * Picks the SMS button's label. Content extends RowScope, so it can only be called inside a
 * row-like scope such as a button's content.
 */
package app.ui.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SmsButtonContent(
    private val loading: Boolean,
    private val countdown: Int,
) {

    @Composable
    fun RowScope.Content() {
        // loading takes precedence over countdown, so loading true with countdown 30 shows only
        // the spinner. A countdown of zero or below shows the send prompt.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.onPrimary,
            )
        } else if (countdown > 0) {
            Text("${countdown}s")
        } else {
            Text("获取验证码")
        }
    }
}
