/*
 * Shared pieces of the auth and profile forms: fixed text slots for labels, placeholders, titles
 * and button captions, plus small composables for showing errors and field messages. Each slot
 * object builds its composable lambdas once, so every screen that reads a slot gets the same
 * instance. The @JvmField slots are exposed as plain static fields for Java callers. ErrorCard and
 * ValidationErrorsCard draw in the error-container colours, and SupportingText decides when a
 * field's message appears at all.
 */
package app.ui.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Labels and placeholders of the register form fields. */
object RegisterSlots {
    val captchaLabel: @Composable () -> Unit = { Text("图形验证码") }
    val captchaPlaceholder: @Composable () -> Unit = { Text("请输入图中字符") }
    val nameLabel: @Composable () -> Unit = { Text("姓名") }
    val namePlaceholder: @Composable () -> Unit = { Text("请输入真实姓名") }
    val phoneLabel: @Composable () -> Unit = { Text("手机号") }
    val phonePlaceholder: @Composable () -> Unit = { Text("请输入手机号") }
    val passwordLabel: @Composable () -> Unit = { Text("密码") }
    val passwordPlaceholder: @Composable () -> Unit = { Text("6-20位密码") }
    val confirmPasswordLabel: @Composable () -> Unit = { Text("确认密码") }
    val confirmPasswordPlaceholder: @Composable () -> Unit = { Text("请再次输入密码") }
    val smsLabel: @Composable () -> Unit = { Text("短信验证码") }
    val smsPlaceholder: @Composable () -> Unit = { Text("6位数字") }
    @JvmField val titleLambda: @Composable () -> Unit = { Text("注册") }
}

/** Title of the reset-password top bar (ScreenContentLambda 7). */
object ResetPasswordSlots {
    @JvmField val titleLambda: @Composable () -> Unit = { Text("重置密码") }
}

/** Bodies of the complete-profile singletons (ComposableSingletons titleLambda, nameLabel, phoneLabel): title and two field labels. */
object CompleteProfileSlots {
    @JvmField val titleLambda: @Composable () -> Unit = { Text("完善信息") }
    @JvmField val nameLabel: @Composable () -> Unit = { Text("姓名") }
    @JvmField val phoneLabel: @Composable () -> Unit = { Text("手机号（选填）") }
}

/**
 * Button captions are compile-time constants, so they are inlined at each use rather than read
 * from the object.
 */
object RegisterButtons {
    const val register = "注册"
    const val backToLogin = "已有账号？立即登录"
}

/**
 * The heading is a compile-time constant as well, separate from the register title slot that draws
 * its own Text.
 */
object RegisterHeading {
    const val TEXT = "注册账号"
}

/** What the Java lambdas' Icon(vector, description) calls stand for. */
@Composable
fun AuthIcon(imageVector: ImageVector, contentDescription: String?) {
    Icon(imageVector = imageVector, contentDescription = contentDescription)
}

/**
 * Shows one dismissable message in a full-width card, 16 dp below the content above it. onDismiss
 * is the only signal this card sends when closed, so hiding the card is up to the caller's state.
 */
@Composable
fun ErrorCard(message: String, onDismiss: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        // Only start padding is applied, because the trailing IconButton brings its own touch
        // area. weight(1f) on the text lets a long message wrap instead of pushing the close
        // button out of the row.
        Row(modifier = Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f)
            )
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = "关闭") }
        }
    }
}

/**
 * Draws one Text per entry, in list order. An empty list still draws an empty card with its 16 dp
 * padding.
 */
@Composable
fun ValidationErrorsCard(errors: List<String>) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            errors.forEach {
                Text(text = it, color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** A field's message, shown once the field holds text and the message is not null. */
@Composable
fun SupportingText(text: String?, value: String) {
    // Hides the message while the field is empty, so an untouched field shows nothing. For
    // example, value "" with text "x" draws nothing, while value "1" with text "x" draws "x".
    if (value.isNotEmpty() && text != null) {
        Text(text)
    }
}
