/*
 * Holds the fixed Chinese texts of the check-in apply screen as composable lambdas and
 * button-label objects, each created once in its object and shared by every composition.
 */
package app.ui.apply

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Bodies of the check-in apply screen's composable singletons (ApplyComposables), under the names
// it reads. Button contents are TextLabelLambda bodies (a TextButton calls them with its RowScope).

object CheckinScreenLambdas {
    /**
     * TITLE and PASSWORD_LABEL take no parameters, so one lambda serves every composition.
     */
    @JvmField val TITLE: @Composable () -> Unit = { Text("申请成为检录员") }
    @JvmField val PASSWORD_LABEL: @Composable () -> Unit = { Text("检录密码") }
}

object CheckinFormLambdas {
    /**
     * ERROR_RETRY and EMPTY_RETRY are separate instances with the same label; typed as Any, so
     * callers cast them before invoking.
     */
    @JvmField val ERROR_RETRY: Any = TextLabelLambda("重试")
    @JvmField val EMPTY_RETRY: Any = TextLabelLambda("重试")
    @JvmField val CONFIRM: Any = TextLabelLambda("确定")
    @JvmField val CANCEL: Any = TextLabelLambda("取消")
}

/** ComposableSingletons of the check-in apply list: its header item. */
object ApplySingletons {
    /**
     * Passes its LazyItemScope receiver on to TitleItemContent.
     */
    @JvmField val header: @Composable LazyItemScope.() -> Unit = { TitleItemContent(this) }
}

/** Labels of the apply form (CheckinApplyForm): the read-only name and phone from the local user, and the password. */
object CheckinApplySlots {
    @JvmField val nameLabel: @Composable () -> Unit = { Text("姓名") }
    @JvmField val nameSupportingText: @Composable () -> Unit = { Text("取自个人资料") }
    @JvmField val phoneLabel: @Composable () -> Unit = { Text("手机号") }
    @JvmField val phoneSupportingText: @Composable () -> Unit = { Text("取自个人资料") }
    @JvmField val passwordLabel: @Composable () -> Unit = { Text("检录密码") }
}
