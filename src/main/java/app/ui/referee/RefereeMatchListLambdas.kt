package app.ui.referee

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Title of RefereeMatchListScreen (RefereeComposableSingletons.lambda1). */
object RefereeMatchListFirstLambda {
    @JvmField
    val INSTANCE: @Composable () -> Unit = { Text("我的比赛") }
}

/** The sync and refresh icons of RefereeMatchListScreen's top bar (lambda3, lambda4). */
object RefereeMatchListLambdas {
    @JvmField
    val INSTANCE_3: @Composable () -> Unit = { Icon(Icons.Default.Sync, contentDescription = "同步") }

    @JvmField
    val INSTANCE_4: @Composable () -> Unit = { Icon(Icons.Default.Refresh, contentDescription = "刷新") }
}
