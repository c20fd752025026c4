/*
 * Supplies the content of a submit button as a RowScope composable. It shows a small spinner while
 * the observed apply state is SubmittingState and the submit text otherwise, switching on each
 * recomposition.
 */
package app.ui.apply

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SubmitButtonLabel {
    final val apiState: State<ApplyState>
    constructor(apiState: State<ApplyState>) : super() {
        this.apiState = apiState
    }
    @Composable
    operator fun RowScope.invoke() {
        // Show a spinner while the application is being submitted
        if (apiState.value is SubmittingState) {
            // The 16dp size and 2dp stroke keep the spinner small enough to sit inside the button
            // row.
            CircularProgressIndicator(modifier = Modifier.size(16.0.dp), strokeWidth = 2.0.dp)
        } else {
            Text(text = "提交申请")
        }
    }
}
