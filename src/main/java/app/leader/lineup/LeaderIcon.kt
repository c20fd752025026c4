/*
 * Draws a Material Icon from an ImageVector, with a fixed size in dp applied only when size is
 * positive.
 */
package app.leader.lineup

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Icon for the Java icon lambdas (Icon-ww6aTOc cannot be called from Java); a size of 0 keeps the default size. */
@Composable
fun LeaderIcon(imageVector: ImageVector, contentDescription: String?, size: Float) {
    // For example, 20f gives Modifier.size(20.dp), while 0f or -1f pass a plain Modifier.
    Icon(imageVector, contentDescription, if (size > 0f) Modifier.size(size.dp) else Modifier)
}
