package app.ui.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.apply.ScreenContentLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 用户协议 screen: top bar with back, the scrolling UserAgreementContent below. */
@Composable
fun UserAgreementScreen(onBack: () -> Unit) {
    Scaffold(
        topBar = { ScreenContentLambda(20, onBack).invoke(currentComposer, 0) }
    ) { padding ->
        UserAgreementContent(padding, rememberScrollState())
    }
}

/** One numbered section of the agreement: bold title, then its body. */
@Composable
fun AgreementSection(title: String, content: String) {
    Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = content, fontSize = 14.sp, lineHeight = 22.sp)
    Spacer(modifier = Modifier.height(16.dp))
}
