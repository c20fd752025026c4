/*
 * Renders a fixed-text user service agreement as a scrollable column with a bold title, eight
 * titled sections drawn through AgreementSection, and trailing space. The caller supplies the
 * ScrollState, so whoever owns it keeps the scroll position. The caller also supplies the outer
 * padding, which is applied before the content's own inset.
 */
package app.ui.profile

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun UserAgreementContent(padding: PaddingValues, scrollState: ScrollState) {
    // Modifier order matters here: the caller's padding comes first, then a 16dp inset, and
    // verticalScroll comes last. This keeps both paddings outside the scroll container, so they
    // stay fixed while the text scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(16.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "OMRG排赛系统用户服务协议", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(16.dp))
        // Each section takes a heading and one body string. Blank lines between numbered clauses
        // come from embedded double newlines, and list items from a newline plus four spaces.
        AgreementSection("一、总则", "1.1 欢迎使用OMRG排赛系统（以下简本系）。在使用本系统之前，请您仔细阅读本协议的全部内容\n\n1.2 本协议是您与OMRG排赛系统之间关于使用本系统服务所订立的协议\n\n1.3 如果您不同意本协议的任何内容，您应立即停止使用本系统。当您使用本系统时，即表示您已充分阅读、理解并同意接受本协议的全部内容")
        AgreementSection("二、服务内容", "2.1 本系统为用户提供体育赛事管理服务，包括但不限于：\n    - 赛事信息查看\n    - 裁判申请与管理\n    - 领队申请与管理\n    - 比赛成绩录入\n    - 出场名单管理\n\n2.2 本系统保留随时修改、中断或终止服务的权利，且无需对用户或第三方承担任何责任")
        AgreementSection("三、用户账号", "3.1 用户注册时应提供真实、准确、完整的个人资料，并在资料变更时及时更新\n\n3.2 用户应妥善保管账号和密码，因用户原因导致的账号安全问题，由用户自行承担责任\n\n3.3 用户不得将账号转让、出借给他人使用")
        AgreementSection("四、用户行为规范", "4.1 用户在使用本系统时，应遵守中华人民共和国相关法律法规\n\n4.2 用户不得利用本系统从事以下行为：\n    - 发布、传送、传播违法违规信息\n    - 侵犯他人合法权益\n    - 干扰本系统的正常运行\n    - 其他违反法律法规或本协议的行为\n\n4.3 如用户违反上述规定，本系统有权采取警告、限制功能、封禁账号等措施")
        AgreementSection("五、知识产权", "5.1 本系统的所有内容，包括但不限于文字、图片、软件、音频、视频等，均受知识产权法律保护\n\n5.2 未经本系统书面许可，用户不得复制、修改、传播本系统的任何内容")
        AgreementSection("六、免责声明", "6.1 本系统不对因不可抗力导致的服务中断承担责任\n\n6.2 本系统不对用户因使用本系统而产生的任何直接或间接损失承担责任\n\n6.3 用户在本系统发布的内容仅代表用户个人观点，与本系统无关")
        AgreementSection("七、协议修改", "7.1 本系统有权根据需要修改本协议，修改后的协议将在本系统上公布\n\n7.2 用户继续使用本系统即表示同意接受修改后的协议")
        AgreementSection("八、其他", "8.1 本协议的解释、效力及争议解决均适用中华人民共和国法律\n\n8.2 如本协议的任何条款被认定为无效，不影响其他条款的效力\n\n8.3 本协议自用户使用本系统之日起生效")
        // The extra 32dp at the end keeps the last section from ending flush against the bottom
        // edge when fully scrolled.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
