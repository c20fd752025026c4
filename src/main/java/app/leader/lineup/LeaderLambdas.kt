/*
 * Fixed Compose text lambdas for the leader screens. They are exposed as JvmField constants so
 * Java code reads one shared instance instead of creating a lambda on every composition.
 */
package app.leader.lineup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.apply.TextLabelLambda

/** Bodies of the shared composable singletons (LeaderMatchListSingletons, LineupEditSingletons). */
object SharedLambdas {
    /**
     * EMPTY_STATE is what the match list shows when it has no matches, is not loading and has no
     * error.
     */
    @JvmField val LINEUP_EDIT_TITLE: @Composable () -> Unit = { Text("编辑出场名单") }
    @JvmField val SELECT_ATHLETES_TITLE: @Composable () -> Unit = { Text("选择运动员") }
    @JvmField val EMPTY_STATE: @Composable () -> Unit = { Text("暂无团体赛") }
}

object ListLambdas {
    @JvmField val MATCH_LIST_TITLE: @Composable () -> Unit = { Text("我的团体赛") }
    @JvmField val SUBMIT_LABEL: @Composable () -> Unit = { Text("提交") }
    @JvmField val SAVE_DRAFT_LABEL: @Composable () -> Unit = { Text("保存草稿") }
    @JvmField val CONFIRM_LABEL: Any = TextLabelLambda("确定") // a TextButton label (ButtonContentFactory 6)
}
