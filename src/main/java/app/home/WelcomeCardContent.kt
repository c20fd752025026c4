/*
 * Renders the welcome card's body as a padded row: a text column that takes the width left over,
 * beside a button that runs the supplied click callback and draws its content from
 * WelcomeLoginButton.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Content of the welcome card: a hint text on the left and an action button on the right.
class WelcomeCardContent(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the button doesn't use, which keeps
            // the button at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = "登录后可使用全部功能", style = MaterialTheme.typography.bodyMedium)
            }
            Button(onClick = onClick, content = WelcomeLoginButton.buttonContent)
        }
    }
}
