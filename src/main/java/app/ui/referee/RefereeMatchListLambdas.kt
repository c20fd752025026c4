package app.ui.referee

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Title of RefereeMatchListScreen (RefereeComposableSingletons.titleLambda). */
object RefereeMatchListTitle {
    @JvmField
    val INSTANCE: @Composable () -> Unit = { Text("我的比赛") }
}

/** The sync and refresh icons of RefereeMatchListScreen's top bar (syncIconLambda, refreshIconLambda). */
object RefereeMatchListLambdas {
    @JvmField
    val SYNC_ICON: @Composable () -> Unit = { Icon(Icons.Default.Sync, contentDescription = "同步") }

    @JvmField
    val REFRESH_ICON: @Composable () -> Unit = { Icon(Icons.Default.Refresh, contentDescription = "刷新") }
}
