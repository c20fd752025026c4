/*
 * Supplies a submit button's content: a 24dp progress spinner while loading is true, otherwise a
 * fixed text label.
 */
package app.ui.apply

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

// 按钮提交申请，正在提交动画
@Composable

fun RowScope.SubmitButtonContent2(loading: Boolean) {
    
    if (loading) {
        // Sized 24dp and tinted onPrimary so it takes the label's place inside the button's row.
        CircularProgressIndicator(Modifier.size(24.dp), color = MaterialTheme.colorScheme.onPrimary)
    } else {
        Text("提交申请")
    }
    
}
