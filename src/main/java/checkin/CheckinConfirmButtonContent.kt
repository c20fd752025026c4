/*
 * Supplies the row content for the check-in confirm button: a 16dp check-circle icon with no
 * content description, a 4dp gap, then the label text. Callers use the single instance held in the
 * companion object rather than creating their own.
 */
package checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CheckinConfirmButtonContent {

    operator fun invoke(): @Composable RowScope.() -> Unit {
        return {
            Icon(Icons.Default.CheckCircle, null, Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
            Text("检录")
        }
    }

    companion object {
        val instance = CheckinConfirmButtonContent()
    }
}
