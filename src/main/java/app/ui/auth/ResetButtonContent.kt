/*
 * Fills a Row-scoped reset-password button. It shows a 24 dp spinner tinted with the theme's
 * onPrimary colour while loading, and the text label otherwise.
 */
package app.ui.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 重置按钮内容
 */
class ResetButtonContent(
    private val uiState: State<ResetPasswordUiState>
) {
    @Composable
    fun RowScope.Content() {
        // Reading uiState.value here makes this content recompose whenever the held state changes.
        if (uiState.value.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.onPrimary
            )
        } else {
            Text("重置密码")
        }
    }
}
