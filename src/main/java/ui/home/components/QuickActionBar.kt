/*
 * Builds a horizontally scrolling row of shortcut cards from three role flags and reports the
 * route string of a tapped card to the caller. QuickActionBar assembles the action list, starting
 * with the schedule and standings entries and then appending the leader, referee and check-in
 * entries according to each flag. QuickActionItem renders one card and runs the click lambda it is
 * given.
 */
package ui.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.omrg.data.model.QuickAction
import com.example.omrg.data.model.RoleType

/**
 * Quick action bar component.
 *
 * Shows shortcut actions based on user roles.
 */
@Composable
fun QuickActionBar(
    isLeader: Boolean,
    isReferee: Boolean,
    isCheckin: Boolean,
    onActionClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The list order is the display order: the two common entries, then the leader, referee and
    // check-in groups; with all three flags true, the row shows seven cards.
    val actions = buildList {
        // Common actions - available to all users
        add(QuickAction("schedule", "赛程", "schedule", "schedule", null))
        add(QuickAction("standings", "排名", "leaderboard", "standings", null))
        
        // Leader actions
        if (isLeader) {
            // The flags are checked independently, so a user with several roles gets each matching
            // group appended in turn.
            add(QuickAction("lineup", "出场顺序", "groups", "leader/lineup", RoleType.LEADER))
            add(QuickAction("team", "队伍管理", "person", "leader/team", RoleType.LEADER))
        }
        
        // Referee actions
        if (isReferee) {
            add(QuickAction("scoring", "记分", "sports", "referee/scoring", RoleType.REFEREE))
            add(QuickAction("matches", "我的比赛", "sports_score", "referee/matches", RoleType.REFEREE))
        }
        
        // Checkin actions
        if (isCheckin) {
            add(QuickAction("checkin", "检录", "how_to_reg", "checkin", RoleType.CHECKIN))
        }
    }
    
    if (actions.isEmpty()) return
    
    Column(modifier = modifier) {
        Text(
            text = "快捷操作",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        
        Spacer(modifier = Modifier.height(8.dp))
        
        // The content padding insets the first and last cards by 16dp to line up with the title's
        // padding, while still letting the cards scroll to the screen edge.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A card's click passes only the action's route upward, so the caller decides where to
            // go from that string.
            items(actions) { action ->
                QuickActionItem(
                    action = action,
                    onClick = { onActionClick(action.route) }
                )
            }
        }
    }
}

/**
 * Individual quick action item.
 */
@Composable
fun QuickActionItem(
    action: QuickAction,
    onClick: () -> Unit
) {
    // The fixed 80dp width keeps every card the same size regardless of label length; only the
    // label text is drawn inside the card.
    Card(
        modifier = Modifier
            .width(80.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Text(text = action.label)
    }
}
