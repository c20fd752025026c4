/*
 * Renders one Text whose typography, and for one kind also its color, depend on the integer kind
 * fixed at construction.
 */
package ui.home.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class TextItemContent(
    private val text: String,
    private val kind: Int,
) {
    // kind 0: button label, 1: error message, otherwise: list title
    @Composable
    operator fun invoke() {
        // Any kind other than 0 or 1, including negatives, falls through to titleMedium. Only kind
        // 1 overrides the color.
        when (kind) {
            0 -> Text(text, style = MaterialTheme.typography.labelSmall)
            1 -> Text(
                text,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error,
            )
            else -> Text(text, style = MaterialTheme.typography.titleMedium)
        }
    }
}
