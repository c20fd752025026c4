package app.ui.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.apply.TextLabelLambda

// Bodies of the composable singletons that the Java holders (ProfileLambdas, AppComposableLambdas,
// ComposableSingletons, PrivacyPolicyLambdas, UserAgreementLambdas) wrap, under the names they read.
// Button contents are TextLabelLambda bodies (a TextButton calls them with its RowScope).

object SharedComposables {
    @JvmField val appLambda1: @Composable () -> Unit = { Text("修改手机号") }
    @JvmField val appLambda3: @Composable () -> Unit = { Text("登录密码") }
    @JvmField val appLambda4: @Composable () -> Unit = { Text("原手机号验证码") }
    @JvmField val appLambda5: @Composable () -> Unit = { Text("新手机号") }
    @JvmField val profileLambda4: @Composable () -> Unit = { Text("确定要退出登录吗？") }
    @JvmField val profileLambda5: Any = TextLabelLambda("确定")
    @JvmField val profileLambda7: @Composable () -> Unit = { Text("检查更新") }
    @JvmField val profileLambda11: @Composable () -> Unit = { Text("赛事角色") }
    @JvmField val privacyPolicyLambda1: @Composable () -> Unit = { Text("隐私政策") }
    @JvmField val userAgreementLambda1: @Composable () -> Unit = { Text("用户协议") }
}

object EventComponents {
    @JvmField val profileLambda1: @Composable () -> Unit = { Text("个人中心") }
}

object EmptyTeamsState {
    @JvmField val profileLambda2: Any = TextLabelLambda("退出登录")
    @JvmField val profileLambda3: @Composable () -> Unit = { Text("退出登录") }
    @JvmField val profileLambda6: Any = TextLabelLambda("取消")
    @JvmField val profileLambda9: Any = TextLabelLambda("确定")
    @JvmField val profileLambda10: Any = TextLabelLambda("关闭")
}

object IdleState {
    @JvmField val profileLambda8: @Composable () -> Unit = { Text("当前已是最新版本 1.0.0") }
}

object ChangePasswordLambdas {
    @JvmField val INSTANCE_1: @Composable () -> Unit = { Text("修改密码") }
    @JvmField val INSTANCE_3: @Composable () -> Unit = { Text("验证码") }
    @JvmField val INSTANCE_4: @Composable () -> Unit = { Text("新密码") }
    @JvmField val INSTANCE_5: @Composable () -> Unit = { Text("确认新密码") }
}
