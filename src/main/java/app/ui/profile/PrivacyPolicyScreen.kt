package app.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.apply.ScreenContentLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 隐私政策 screen: top bar with back and a scrolling body. The body states only what the app's own
 * code does with personal data.
 */
@Composable
fun PrivacyPolicyScreen(onBack: () -> Unit) {
    Scaffold(
        topBar = { ScreenContentLambda(18, onBack).invoke(currentComposer, 0) }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(text = "OMRG排赛系统隐私政策", fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(16.dp))
            PolicySection("一、我们收集的信息", "1.1 注册、完善信息时您填写的姓名和手机号\n\n1.2 申请成为领队、裁判或检录员时您在申请表中填写的姓名和手机号")
            PolicySection("二、登录与账号安全", "2.1 登录凭证及其有效期保存在本机的加密存储中，退出登录时删除\n\n2.2 勾选记住密码时，手机号和密码也保存在该加密存储中，取消勾选即删除\n\n2.3 修改密码、修改手机号和找回密码需通过短信验证码确认")
            PolicySection("三、本机缓存", "3.1 公告、出场名单和待提交的比分缓存在本机，供离线时使用\n\n3.2 网络恢复后，待提交的数据会发送到赛事服务器")
            PolicySection("四、信息的使用", "4.1 上述信息仅发送到赛事服务器，用于组织和运行赛事")
        }
    }
}

/** One titled section of the policy. */
@Composable
fun PolicySection(title: String, content: String) {
    Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = content, fontSize = 14.sp, lineHeight = 22.sp)
    Spacer(modifier = Modifier.height(16.dp))
}
