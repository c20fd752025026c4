/*
 * Icon-and-text content for a button row, used as the body of the add button on each lineup detail
 * card.
 */
package app.leader.lineup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The icon has a null content description, so the label text is its only accessible name. A 4 dp
 * spacer separates the two.
 */
internal val AddExerciseButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Add, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text(text = "添加运动")
}
