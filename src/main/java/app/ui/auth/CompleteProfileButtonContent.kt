/*
 * Renders the inner content of the profile-completion submit button: a 24 dp progress spinner in
 * the onPrimary color while the login state is loading, otherwise the 提交 label.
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

class CompleteProfileButtonContent(
    private val loginState: State<LoginUiState>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Reading the State here makes the content recompose whenever isLoading changes.
        if (loginState.value.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.onPrimary
            )
        } else {
            Text("提交")
        }
    }
}
