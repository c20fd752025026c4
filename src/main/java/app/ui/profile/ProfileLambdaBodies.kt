package app.ui.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.apply.TextLabelLambda

// Bodies of the composable singletons that the Java holders (ProfileLambdas, AppComposableLambdas,
// ComposableSingletons, PrivacyPolicyLambdas, UserAgreementLambdas) wrap, under the names they read.
// Button contents are TextLabelLambda bodies (a TextButton calls them with its RowScope).

object SharedComposables {
    @JvmField val changePhoneTitle: @Composable () -> Unit = { Text("修改手机号") }
    @JvmField val loginPasswordLabel: @Composable () -> Unit = { Text("登录密码") }
    @JvmField val oldPhoneCodeLabel: @Composable () -> Unit = { Text("原手机号验证码") }
    @JvmField val newPhoneLabel: @Composable () -> Unit = { Text("新手机号") }
    @JvmField val logoutDialogText: @Composable () -> Unit = { Text("确定要退出登录吗？") }
    @JvmField val logoutConfirmLabel: Any = TextLabelLambda("确定")
    @JvmField val updateDialogTitle: @Composable () -> Unit = { Text("检查更新") }
    @JvmField val roleDetailsTitle: @Composable () -> Unit = { Text("赛事角色") }
    @JvmField val privacyPolicyTitle: @Composable () -> Unit = { Text("隐私政策") }
    @JvmField val userAgreementTitle: @Composable () -> Unit = { Text("用户协议") }
}

object ProfileTitleBodies {
    @JvmField val title: @Composable () -> Unit = { Text("个人中心") }
}

object ProfileDialogBodies {
    @JvmField val logoutButtonLabel: Any = TextLabelLambda("退出登录")
    @JvmField val logoutDialogTitle: @Composable () -> Unit = { Text("退出登录") }
    @JvmField val logoutCancelLabel: Any = TextLabelLambda("取消")
    @JvmField val updateConfirmLabel: Any = TextLabelLambda("确定")
    @JvmField val closeLabel: Any = TextLabelLambda("关闭")
}

object UpdateDialogBodies {
    @JvmField val updateDialogText: @Composable () -> Unit = { Text("当前已是最新版本 1.0.0") }
}

object ChangePasswordLambdas {
    @JvmField val TITLE: @Composable () -> Unit = { Text("修改密码") }
    @JvmField val CODE_LABEL: @Composable () -> Unit = { Text("验证码") }
    @JvmField val NEW_PASSWORD_LABEL: @Composable () -> Unit = { Text("新密码") }
    @JvmField val CONFIRM_PASSWORD_LABEL: @Composable () -> Unit = { Text("确认新密码") }
}
