/*
 * Picks an icon and a fixed message for the given empty-state kind and shows them centered in a
 * full-width column. Both values come from one branch of a single `when`, so an icon is always
 * shown with its own message.
 */
package ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Sports
import androidx.compose.material.icons.filled.SportsScore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.omrg.data.model.EmptyStateType

/**
 * Empty-state placeholder showing an icon and a message for the given [type].
 */
@Composable
fun EmptyStateView(type: EmptyStateType, modifier: Modifier) {
    // The `when` is an expression over the enum with no else branch, so it must cover every
    // EmptyStateType constant, and a new constant will not compile until it gets a pair here. The
    // resulting Pair is split into icon and text.
    val (icon, text) = when (type) {
        EmptyStateType.NO_LIVE_MATCHES -> Icons.Default.SportsScore to "暂无进行中的比赛"
        EmptyStateType.NO_LEADER_TODOS -> Icons.Default.CheckCircle to "暂无待办事项"
        EmptyStateType.NO_REFEREE_TODOS -> Icons.Default.Sports to "暂无待记分比赛"
        EmptyStateType.NO_UPCOMING_MATCHES -> Icons.Default.Schedule to "暂无即将开始的比赛"
        EmptyStateType.NO_HISTORICAL_RECORDS -> Icons.Default.History to "暂无历史记录"
    }
    // The caller's modifier comes first, with fillMaxWidth and 24dp padding added after it, so the
    // padding sits inside whatever size the caller sets.
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description leaves the icon to accessibility services as decorative, and
        // the message text carries the meaning. The half-alpha tint makes the icon fainter than
        // the text below, which uses the same color at full strength.
        Icon(icon, null, Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f))
        // This 12dp gap is the only space between the icon and the message.
        Spacer(Modifier.height(12.dp))
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}
