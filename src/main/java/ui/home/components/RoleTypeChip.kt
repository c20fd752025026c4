/*
 * Draws a compact chip: a 16 dp icon followed by its label, both colored with the same tint.
 * Selection only changes the label's font weight, from Normal to Medium. The caller picks the
 * tint, so any color difference for the selected state comes from outside.
 */
package ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 角色类型标签
 */
class RoleTypeChip(
    private val icon: ImageVector,
    private val label: String,
    private val tint: Color,
    private val isSelected: Boolean
) {

    @Composable
    fun invoke() {
        // The padding is on the Row itself, giving the chip 12 dp on each side and 8 dp above and
        // below its content.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center, // 居中
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label doubles as the icon's content description, so the icon is announced with
            // the same text that is shown beside it.
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(16.dp),
                tint = tint
            )

            Spacer(Modifier.width(6.dp))

            Text(
                text = label,
                style = MaterialTheme.typography.labelMedium,
                color = tint,
                fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
            )
        }
    }
}
