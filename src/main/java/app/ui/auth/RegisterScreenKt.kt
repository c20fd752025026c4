/*
 * Renders a registration form with fields for name, phone, captcha, SMS code, password and
 * password confirmation, and wires it to AuthViewModel. Field text is kept in local Compose state.
 * Each field's error message is derived with remember keyed on its input, and every rule returns
 * null for an empty field. The send-SMS and register buttons re-check raw values against the
 * validators' patterns. The view model's uiState drives the captcha box, the SMS countdown, the
 * loading spinners and the error cards. A LaunchedEffect calls onRegisterSuccess once isSuccess
 * becomes true.
 */
@file:JvmName("RegisterScreenKt")

package app.ui.auth

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.apply.ButtonContentFactory
import app.ui.apply.ScreenContentLambda
import app.ui.apply.TextStateCallback
import app.validation.CaptchaValidator
import data.sync.CodeValidator
import data.sync.PhoneValidator
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

/**
 * Stateless captcha row: the caller owns the typed text, the captcha state and the error message.
 * Tapping the image box calls onRefreshCaptcha, except while a captcha is loading, when the click
 * is disabled.
 */
@Composable
fun CaptchaComponent(
    captchaState: CaptchaState,
    captchaInput: String,
    onCaptchaInputChange: (String) -> Unit,
    onRefreshCaptcha: () -> Unit,
    captchaError: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The text field has weight 1f, so it takes whatever width is left after the fixed 120dp
        // image box and the 12dp spacer.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field is marked as an error only when something has been typed and an error
            // exists, which matches the condition for the message shown below the row.
            OutlinedTextField(
                value = captchaInput, onValueChange = { onCaptchaInputChange(it) },
                modifier = Modifier.weight(1f),
                label = RegisterSlots.captchaLabel, placeholder = RegisterSlots.captchaPlaceholder,
                isError = captchaInput.isNotEmpty() && captchaError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
                singleLine = true
            )

            Spacer(modifier = Modifier.width(12.dp))

            // 验证码图片
            Box(
                modifier = Modifier.width(120.dp).height(56.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable(enabled = !captchaState.isLoading, onClick = { onRefreshCaptcha() }),
                contentAlignment = Alignment.Center
            ) {
                // Branches are checked in order. Loading beats error, and error beats image: if
                // isLoading is true and error is also set, only the spinner shows. An empty
                // imageBase64 with no error falls through to the loading text.
                when {
                    captchaState.isLoading -> CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    captchaState.error != null -> {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                imageVector = Icons.Default.Refresh,
                                contentDescription = "刷新", tint = MaterialTheme.colorScheme.primary
                            )
                            Text(
                                text = "点击刷新",
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }

                    captchaState.imageBase64.isNotEmpty() ->
                        CaptchaImage(captchaState.imageBase64)
                    else -> Text(
                        text = "加载中...",
                        style = MaterialTheme.typography.labelSmall
                    )

                }
            }
        }

        // The message sits outside the Row, so it appears under both the field and the image box.
        if (captchaInput.isNotEmpty() && captchaError != null) {
            Text(
                text = captchaError, color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp)
            )
        }

    }
}

/**
 * Chooses between two decoders. A string that starts with the SVG media type goes through a Coil
 * loader with an SvgDecoder, and anything else goes through BitmapFactory. Both paths first drop
 * everything up to the first comma. For "x,QUJD" only "QUJD" is decoded, and a string with no
 * comma is decoded whole, because substringAfter then returns the original string.
 */
@Composable
fun CaptchaImage(base64: String) {
    val context = LocalContext.current
    // The prefix test is case-sensitive, because ignoreCase is false.
    if (base64.startsWith("image/svg+xml", false)) {
        // The loader is remembered without a key, so it is built once and reused across
        // recompositions and captcha changes.
        val imageLoader = remember {
            ImageLoader.Builder(context).components { add(SvgDecoder.Factory()) }.build()
        }
        // The decoding is keyed on the string, so it runs again only when a new captcha arrives.
        // Malformed Base64 throws, and the exception is caught and turned into null, which shows
        // the load-failure text.
        val imageData = remember(base64) {
            try {
                Base64.decode(base64.substringAfter(","), Base64.DEFAULT)
            } catch (e: Exception) {
                null
            }
        }

        if (imageData != null) {
            // The request wraps the decoded bytes, and the remembered SVG-capable loader fetches
            // it.
            val imageRequest = ImageRequest.Builder(context).data(imageData).build()
            AsyncImage(
                model = imageRequest, imageLoader = imageLoader,
                contentDescription = "验证码图片", modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        } else Text(
            text = "加载失败",
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelSmall
        )

    } else {
        // Two failures end in null: decodeByteArray returns null for bytes it cannot read, which
        // the safe call keeps, and bad Base64 throws, which the catch turns into null. Either way
        // the tap-to-refresh text is shown, and the surrounding box already refreshes on click.
        val bitmap = remember(base64) {
            try {
                val data = Base64.decode(base64.substringAfter(","), Base64.DEFAULT)

                BitmapFactory.decodeByteArray(data, 0, data.size)?.asImageBitmap()
            } catch (e: Exception) {
                null
            }
        }

        if (bitmap != null) Image(
            bitmap = bitmap, contentDescription = "验证码图片",
            modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit
        )

        else Text(
            text = "点击刷新",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelSmall
        )
    }
}


/**
 * Collects uiState as Compose state, so every view-model update recomposes the form. Local field
 * values reach the view model only through the send-SMS and register clicks.
 */
@Composable
fun RegisterScreen(
    onRegisterSuccess: () -> Unit,
    onBackToLogin: () -> Unit,
    viewModel: AuthViewModel = viewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    // These four are kept as MutableState objects, not delegated vars, because the objects
    // themselves are handed to TextStateCallback further down. They are read here through
    // delegates. Password and confirmation are instead written directly by their lambdas.
    val nameState = remember { mutableStateOf("") }
    val phoneState = remember { mutableStateOf("") }
    val captchaInputState = remember { mutableStateOf("") }
    val smsCodeState = remember { mutableStateOf("") }
    val name by nameState
    val phone by phoneState
    val captchaInput by captchaInputState
    val smsCode by smsCodeState
    var password by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }

    // The visibility states are handed to ButtonContentFactory for the trailing icons. Their
    // values are read here to pick the visual transformation.
    val passwordVisibleState = remember { mutableStateOf(false) }
    val confirmPasswordVisibleState = remember { mutableStateOf(false) }
    val passwordVisible by passwordVisibleState
    val confirmPasswordVisible by confirmPasswordVisibleState

    // 姓名验证规则 - 1到20，不能为空，不能全是空格
    val nameError = remember(name) {
        // Length is measured after trimming, so "  Al  " counts as 2 characters. A name of only
        // spaces, such as "   ", gets the required-name message. A name with 21 characters after
        // trimming gets the length message.
        when {
            name.isEmpty() -> null

            name.trim().isEmpty() -> "请输入姓名"

            name.trim().length > 20 -> "姓名长度不能超过20个字符"

            else -> null
        }
    }

    // 手机号验证 - 使用统一规则
    val phoneError = remember(phone) { if (phone.isEmpty()) null else PhoneValidator.validatePhone(phone) }

    // 验证码验证 - 使用统一规则
    val captchaError = remember(captchaInput) {
        // The checks run in order: "ab1" fails on length before its characters are looked at, and
        // "ab-12" passes the length checks but fails the character check. isLetterOrDigit accepts
        // any Unicode letter. The send button tests CaptchaValidator.CAPTCHA_PATTERN separately
        // from this message.
        when {
            captchaInput.isEmpty() -> null
            captchaInput.length < 4 -> "验证码至少4位"
            captchaInput.length > 6 -> "验证码最多6位"
            !captchaInput.all { it.isLetterOrDigit() } -> "验证码只能包含字母和数字"
            else -> null
        }
    }

    // 短信验证码验证 - 使用统一规则
    val smsError = remember(smsCode) { if (smsCode.isEmpty()) null else CodeValidator.validateCode(smsCode) }

    // 密码验证 - 使用统一规则
    val passwordError = remember(password) {
        // Only the length is checked, 6 to 20 characters. A 5-character password shows the
        // too-short message, and a 21-character one shows the too-long message.
        when {
            password.isEmpty() -> null
            password.length < 6 -> "密码至少6位"
            password.length > 20 -> "密码长度不能超过20位"
            else -> null
        }
    }

    // 确认密码验证 - 使用统一规则
    val confirmPasswordError = remember(password, confirmPassword) {
        // Keyed on both values, so editing the first password also re-evaluates the match. An
        // empty confirmation shows no mismatch, even after a password has been typed.
        when {
            confirmPassword.isEmpty() -> null
            password != confirmPassword -> "两次密码不一致"
            else -> null
        }
    }

    // 发送验证码按钮状态 - 手机号和验证码验证通过且未在倒计时
    val isSendSmsEnabled =
        PhoneValidator.PHONE_PATTERN.matches(phone) && CaptchaValidator.CAPTCHA_PATTERN.matches(captchaInput) &&
                uiState.smsCountdown == 0 && !uiState.isSendingSms

    // 注册按钮可用状态
    val trimmedName = name.trim()
    // Like the send button, this re-checks raw values because empty fields report no error. It
    // needs a trimmed name of 1 to 20 characters, a valid phone and SMS code, and a password of at
    // least 6 and at most 20 characters equal to the confirmation.
    val isRegisterEnabled = trimmedName.isNotEmpty() && trimmedName.length <= 20 &&
            PhoneValidator.PHONE_PATTERN.matches(phone) && CodeValidator.CODE_PATTERN.matches(smsCode) &&
            password.length in 6..20 && password == confirmPassword

    // Keyed on isSuccess, so the effect restarts only when that value changes. The callback runs
    // once each time it becomes true, not on every recomposition.
    LaunchedEffect(uiState.isSuccess) {
        if (uiState.isSuccess == true) {
            onRegisterSuccess()
        }
    }

    // paddingValues from the Scaffold is applied before verticalScroll, so the scrolling content
    // starts below the top bar.
    Scaffold(topBar = { ScreenContentLambda(5, onBackToLogin).invoke(currentComposer, 0) }) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 标题
            Text(
                text = RegisterHeading.TEXT,
                style = MaterialTheme.typography.headlineLarge,
                modifier = Modifier.padding(bottom = 32.dp)
            )
            // remember keeps one callback instance across recompositions, instead of creating a
            // new one on each pass.
            OutlinedTextField(
                value = name, onValueChange = remember { TextStateCallback(nameState, 4) },
                modifier = Modifier.fillMaxWidth(), label = RegisterSlots.nameLabel,
                placeholder = RegisterSlots.namePlaceholder, isError = nameError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text), singleLine = true,
            )

            // When there is no error, an 8dp spacer takes the place of the message's bottom
            // padding, so the gap to the next field stays about the same.
            if (nameError != null) {
                Text(
                    text = nameError,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, bottom = 8.dp)
                )
            } else Spacer(modifier = Modifier.height(8.dp))

            OutlinedTextField(
                value = phone, onValueChange = remember { TextStateCallback(phoneState, 5) },
                modifier = Modifier.fillMaxWidth(), label = RegisterSlots.phoneLabel,
                placeholder = RegisterSlots.phonePlaceholder, isError = phoneError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true,
            )
            if (phoneError != null) {
                Text(
                    text = phoneError,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, bottom = 8.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelSmall
                )
            } else Spacer(modifier = Modifier.height(8.dp))

            // The captcha image comes from uiState.captchaState, and tapping it asks the view
            // model for a new captcha via loadCaptcha.
            CaptchaComponent(uiState.captchaState, captchaInput, remember { TextStateCallback(captchaInputState, 12) }, { viewModel.loadCaptcha() }, captchaError)

            // Sending is also blocked while registration is loading. The request carries the
            // current phone, the captchaId from the view model's captcha state and the captcha
            // text exactly as typed.
            SmsCodeInput(
                smsCode, remember { TextStateCallback(smsCodeState, 13) }, uiState.smsCountdown, uiState.isSendingSms,
                isSendSmsEnabled && !uiState.isLoading, { viewModel.sendSmsCode(phone, uiState.captchaState.captchaId, captchaInput) }, smsError
            )

            // Unlike name and phone, the password error is shown through supportingText, inside
            // the field's own layout.
            OutlinedTextField(
                value = password, onValueChange = { password = it },
                modifier = Modifier.fillMaxWidth(), label = RegisterSlots.passwordLabel,
                placeholder = RegisterSlots.passwordPlaceholder,
                isError = passwordError != null, singleLine = true,
                visualTransformation = if (passwordVisible)
                    VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    ButtonContentFactory(passwordVisibleState, 3).invoke(currentComposer, 0)
                }, supportingText = {
                    if (passwordError != null) Text(
                        text = passwordError,
                        color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelSmall
                    )
                }
            )

            // A fixed 8dp gap is used here because supportingText already makes room for the
            // password error under the field.
            Spacer(modifier = Modifier.height(8.dp))

            OutlinedTextField(
                value = confirmPassword, onValueChange = { confirmPassword = it },
                modifier = Modifier.fillMaxWidth(), label = RegisterSlots.confirmPasswordLabel,
                placeholder = RegisterSlots.confirmPasswordPlaceholder,
                isError = confirmPasswordError != null, singleLine = true,
                visualTransformation = if (confirmPasswordVisible)
                    VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    ButtonContentFactory(confirmPasswordVisibleState, 4).invoke(currentComposer, 0)
                }, supportingText = {
                    if (confirmPasswordError != null) Text(
                        text = confirmPasswordError,
                        color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelSmall
                    )
                }
            )

            // A 24dp gap separates the last field from the register button.
            Spacer(modifier = Modifier.height(24.dp))
            // Only the name is sent trimmed; phone, password and SMS code are sent as typed. While
            // uiState.isLoading is true the button is disabled and a spinner replaces its label,
            // so a second request cannot start from this button.
            Button(
                onClick = { viewModel.register(trimmedName, phone, password, smsCode) }, modifier = Modifier.fillMaxWidth().height(56.dp),
                enabled = isRegisterEnabled && !uiState.isLoading
            ) {
                if (uiState.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp), color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = RegisterButtons.register,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
            // 已有账户，立即登录
            TextButton(
                onClick = onBackToLogin, modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                enabled = !uiState.isLoading
            ) { Text(RegisterButtons.backToLogin, style = MaterialTheme.typography.labelMedium) }
            // Server or request errors show in a dismissible card whose action calls clearError.
            // Field-level validationErrors from the view model are shown in a separate card.
            if (uiState.error != null) ErrorCard(uiState.error!!, { viewModel.clearError() })
            if (uiState.validationErrors.isNotEmpty()) ValidationErrorsCard(uiState.validationErrors)
        }
    }
}

/**
 * Stateless SMS row. Whether the button is enabled is decided entirely by the caller through
 * sendEnabled. The button's label is built by SmsButtonContent from isSendingSms and countdown.
 */
@Composable
fun SmsCodeInput(
    smsCode: String,
    onSmsCodeChange: (String) -> Unit,
    countdown: Int,
    isSendingSms: Boolean,
    sendEnabled: Boolean,
    onSendClick: () -> Unit,
    smsError: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The Number keyboard type is only a hint and does not filter input. Non-digit text is
            // caught only through smsError.
            OutlinedTextField(
                value = smsCode, onValueChange = onSmsCodeChange,
                modifier = Modifier.weight(1f), label = RegisterSlots.smsLabel,
                placeholder = RegisterSlots.smsPlaceholder, isError = smsError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )

            // The 12dp spacer matches the gap in the captcha row, so the two rows line up.
            Spacer(modifier = Modifier.width(12.dp))

            // 发送验证码按钮
            Button(
                onClick = onSendClick, modifier = Modifier.height(56.dp), enabled = sendEnabled
            ) { with(SmsButtonContent(isSendingSms, countdown)) { Content() } }
        }

        // The message depends only on smsError being non-null. The caller passes null for an empty
        // code, so nothing shows before typing.
        if (smsError != null) {
            Text(
                text = smsError, modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
