package checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed composable pieces of CheckinScreen (its top bar icons and button labels).
 */
object CheckinComposables {
    @JvmField
    val title: @Composable () -> Unit = { Text("检录中心") }

    @JvmField
    val backIconLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }

    @JvmField
    val submitLabel: @Composable RowScope.() -> Unit = { Text("确定") }

    @Composable
    fun retryLabel() {
        Text("重试")
    }

    @Composable
    fun refreshIcon() {
        Icon(Icons.Default.Refresh, contentDescription = "刷新")
    }
}
