package app.ui.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The Icon call of the profile's Java lambdas (their `Icon-ww6aTOc` cannot be named from Java). */
@Composable
fun ProfileIcon(imageVector: ImageVector, contentDescription: String?) {
    Icon(imageVector = imageVector, contentDescription = contentDescription)
}

/** The small dual-role label: labelSmall in onTertiaryContainer, 6 dp by 2 dp padding. */
@Composable
fun DualRoleLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.onTertiaryContainer,
        style = MaterialTheme.typography.labelSmall
    )
}
