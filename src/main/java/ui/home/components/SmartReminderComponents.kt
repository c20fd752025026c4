/*
 * Draws a home-screen block of reminder cards. smartReminderCard draws a header with a count badge
 * and passes at most three reminders to reminderItem, which wraps each one in a swipe-to-dismiss
 * box around reminderCard. reminderCard gets its icon, tint and container color from
 * getReminderStyle, which switches on the ordinal of the reminder type and, for one type, on
 * level. Click and dismiss callbacks close over each reminder, so callers get the SmartReminder
 * itself back.
 */
package ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.HowToReg
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Pending
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SyncProblem
import androidx.compose.material3.Badge
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 提醒样式：图标、图标颜色、卡片背景色（按提醒类型区分）
 */
@Composable
private fun getReminderStyle(reminder: SmartReminder): Triple<ImageVector, Color, Color> {
    // This branches on the enum position, not on the named constant, so reordering the type's
    // constants changes which style each reminder gets; ordinals 0 through 6 have styles.
    return when (reminder.type.ordinal) {
        0 -> Triple(
            Icons.Default.Groups,
            Color(0xFF1976D2),
            MaterialTheme.colorScheme.surfaceVariant
        )
        // Only this ordinal depends on level. Level 0 or 1 gets the first tint on surfaceVariant.
        // Level 2 or above gets the second tint on errorContainer at alpha 0.5. For example, level
        // 3 goes to the second tint and the translucent error container.
        1 -> Triple(
            Icons.Default.PlayArrow,
            Color(if (reminder.level < 2) 0xFFFF9800 else 0xFFE53935),
            if (reminder.level >= 2)
                MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.5f)
            else
                MaterialTheme.colorScheme.surfaceVariant
        )
        2 -> Triple(
            Icons.Default.Edit,
            Color(0xFF7B1FA2),
            MaterialTheme.colorScheme.surfaceVariant
        )
        3 -> Triple(
            Icons.Default.HowToReg,
            Color(0xFF388E3C),
            MaterialTheme.colorScheme.surfaceVariant
        )
        4 -> Triple(
            Icons.Default.Pending,
            Color(0xFFF57C00),
            MaterialTheme.colorScheme.surfaceVariant
        )
        // This ordinal always gets the error-container background, whatever the reminder's level.
        5 -> Triple(
            Icons.Default.SyncProblem,
            Color(0xFFE53935),
            MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.5f)
        )
        6 -> Triple(
            Icons.Default.Campaign,
            Color(0xFF0288D1),
            MaterialTheme.colorScheme.surfaceVariant
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * 提醒卡片
 */
@Composable
fun reminderCard(
    reminder: SmartReminder,
    onClick: () -> Unit
) {
    // The Triple is taken apart in its fixed order: the icon, the icon tint, then the card's
    // container color.
    val (icon, iconColor, backgroundColor) = getReminderStyle(reminder)

    // Passing onClick to Card makes the whole card surface one click target.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor)
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = iconColor
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column all leftover width, which pushes the optional
            // action text to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = reminder.title, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium)
                    // The urgent label of level 2 and above
                    if (reminder.level >= 2) {
                        Spacer(modifier = Modifier.width(6.dp))
                        // The label's content comes from a shared lambda that is cast to a
                        // composable function type; the Surface only supplies the error-colored
                        // rounded background.
                        Surface(
                            shape = RoundedCornerShape(4.dp), color = MaterialTheme.colorScheme.error,
                            content = SmartReminderCardSingletons.urgentLabelLambda as @Composable () -> Unit,
                        )
                    }
                }
                Text(text = reminder.content, style = MaterialTheme.typography.bodySmall)
                // The countdown line appears only when countdownText is non-null. It reuses
                // iconColor, so at level 2 or above it follows the same tint change.
                reminder.countdownText?.let { Text(text = it, style = MaterialTheme.typography.labelSmall, color = iconColor) }
            }
            // The action text is only a label with no click handler of its own; taps on it reach
            // the card's onClick.
            reminder.actionText?.let { Text(text = it, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary) }
        }
    }
}

/**
 * 单条提醒卡片（带滑动删除）
 */
@Composable
fun reminderItem(
    reminder: SmartReminder,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // rememberSwipeToDismissBoxState keys the swipe state to this call's position in the
    // composition, so each list item keeps its own state.
    SwipeToDismissBox(
        state = rememberSwipeToDismissBoxState(
            confirmValueChange = { value ->
                if (value == SwipeToDismissBoxValue.EndToStart) {
                    onDismiss()
                    true
                } else {
                    false
                }
            }
        ),
        backgroundContent = {
            // The delete icon at the end, where an end-to-start swipe uncovers it.
            Box(Modifier.fillMaxSize().padding(horizontal = 16.dp), contentAlignment = Alignment.CenterEnd) {
                // The shared lambda is invoked directly with the current composer and 0 as its
                // second argument, instead of being called like a normal composable.
                SmartReminderCardSingletons.deleteIconLambda.invoke(currentComposer, 0)
            }
    },
        content = {
            reminderCard(
                reminder = reminder,
                onClick = onClick
            )
        }
    )
}

@Composable
fun smartReminderCard(
    reminders: List<SmartReminder>,
    onReminderClick: (SmartReminder) -> Unit,
    onDismiss: (SmartReminder) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list draws nothing at all, not even the header or the badge.
    if (reminders.isEmpty()) return
    
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题栏
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    imageVector = Icons.Default.Notifications,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "智能提醒",
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Medium
                )
            }
            
            // 提醒数量徽章
            Badge(
                containerColor = MaterialTheme.colorScheme.error
            ) {
                // The badge shows the full list size, including reminders beyond the three that
                // are drawn.
                Text(text = reminders.size.toString())
            }
        }
        
        // 提醒列表
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // take(3) caps the visible items. Each item's callbacks capture their own reminder, so
            // a swipe on the second card reports the second reminder.
            reminders.take(3).forEach { reminder ->
                reminderItem(
                    reminder = reminder,
                    onClick = { onReminderClick(reminder) },
                    onDismiss = { onDismiss(reminder) }
                )
            }
            
            // 更多提醒
            if (reminders.size > 3) {
                // For example, with 5 reminders the first three are drawn and this button reads
                // "+2"; with exactly 3 no button appears.
                TextButton(
                    onClick = { },
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Text(text = "+${reminders.size - 3}")
                }
            }
        }
    }
}
