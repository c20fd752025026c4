package checkin

import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The Badge call of FilterBadgeContent (Badge-eopBjH0, offset-VpY3zN4 and the colour getters
 * cannot be named from Java): 8 dp right and 8 dp up, primary, or transparent when [transparent].
 * [content] is called as a member: the class lacks the erased Function3.invoke a lambda call needs.
 */
@Composable
fun FilterBadge(transparent: Boolean, content: SlotContent) {
    Badge(
        modifier = Modifier.offset(8.dp, (-8).dp),
        containerColor = if (transparent) Color.Transparent else MaterialTheme.colorScheme.primary,
    ) { content.invoke(this) }
}
