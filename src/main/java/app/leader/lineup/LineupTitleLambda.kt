/*
 * A bold, medium-title heading for the lineup list, placed as its first item through item(content
 * = LineupTitleLambda).
 */
package app.leader.lineup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val LineupTitleLambda: @Composable LazyItemScope.() -> Unit = {
    Text(text = "出场名单", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
}
