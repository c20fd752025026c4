/*
 * Draws the inside of a quick-action card: a 32.dp icon above a small label, centred both ways in
 * the space the parent gives it. It implements ColumnContent, so a container calls it within a
 * ColumnScope. It takes no click handler, so any tap behaviour belongs to whatever wraps it.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal class QuickActionCardContent(
    private val icon: ImageVector,
    private val label: String
) : ColumnContent {

    @Composable
    override fun invoke(scope: ColumnScope) = scope.run {
        // fillMaxSize lets the parent card set the size. Arrangement.Center then centres the icon,
        // 8.dp gap and text stack vertically inside the 12.dp padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label also serves as the icon's content description, so the text read aloud
            // matches the text shown.
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(label, style = MaterialTheme.typography.bodySmall)
        }
    }
}
