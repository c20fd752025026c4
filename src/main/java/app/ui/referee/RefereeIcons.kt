package app.ui.referee

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon with default modifier and tint, for the Java lambdas (which cannot name Icon-ww6aTOc). */
@Composable
fun RefereeIcon(imageVector: ImageVector, contentDescription: String?) {
    Icon(imageVector, contentDescription)
}
