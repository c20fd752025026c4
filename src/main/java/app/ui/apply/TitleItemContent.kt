/*
 * A stateless object draws a fixed title as a lazy list item, in titleMedium with 8dp of space
 * below it.
 */
package app.ui.apply

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TitleItemContent {
    @Composable operator fun invoke(scope: LazyItemScope) {
        Text("选择要申请的赛事", modifier = Modifier.padding(bottom = 8.dp), style = MaterialTheme.typography.titleMedium)
    }
}
