/*
 * Drives a registration screen by keeping one RegisterUiState and replacing it with copies. Each
 * action launches a coroutine in viewModelScope. The coroutine sets the matching loading flag,
 * calls AuthRepository, then writes back the result or the failure message. A captcha is fetched
 * at construction and fetched again after each successful SMS send. A successful send also starts
 * a single cancellable countdown job that publishes the seconds left, and onCleared cancels that
 * job.
 */
package app.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 注册 ViewModel
 */
class AuthViewModel(
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Every update reads the current value and stores a copy, so fields a copy does not name keep
     * their previous values.
     */
    internal val _uiState = MutableStateFlow(RegisterUiState())
    val uiState: StateFlow<RegisterUiState> = _uiState.asStateFlow()

    /**
     * Kept so a later successful send can cancel the running loop rather than have two loops write
     * smsCountdown.
     */
    private var countdownJob: Job? = null

    init {
        // Runs once per instance, so the screen begins with a captcha request already in flight.
        loadCaptcha()
    }

    /** 加载图形验证码 */
    fun loadCaptcha() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                captchaState = _uiState.value.captchaState.copy(isLoading = true, error = null)
            )
            // On success the whole CaptchaState is rebuilt, and a null id or image becomes an
            // empty string.
            authRepository.getCaptcha().onSuccess {
                _uiState.value = _uiState.value.copy(
                    captchaState = CaptchaState(
                        captchaId = it.captchaId ?: "",
                        imageBase64 = it.imageBase64 ?: "",
                        isLoading = false,
                        error = null
                    )
                )
            }.onFailure { e ->
                _uiState.value = _uiState.value.copy(
                    captchaState = _uiState.value.captchaState.copy(
                        isLoading = false,
                        error = e.message ?: "验证码加载失败"
                    )
                )
            }
        }
    }

    /** 发送短信验证码 */
    fun sendSmsCode(phone: String, captchaId: String, captchaCode: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isSendingSms = true, smsError = null)
            authRepository.sendSmsCode(phone, "register", captchaId, captchaCode)
                .onSuccess {
                    // 启动 60s 倒计时
                    countdownJob?.cancel()
                    // Publishes 60, 59, down to 1, one second apart, then 0. Cancelling during a
                    // delay stops the loop and leaves the last number shown.
                    countdownJob = viewModelScope.launch {
                        var remaining = 60
                        while (remaining > 0) {
                            _uiState.value = _uiState.value.copy(smsCountdown = remaining)
                            delay(1000)
                            remaining--
                        }
                        _uiState.value = _uiState.value.copy(smsCountdown = 0)
                    }
                    // Runs right after the countdown is launched, not when it ends, so
                    // isSendingSms clears while the countdown continues.
                    _uiState.value = _uiState.value.copy(isSendingSms = false, smsError = null)
                    loadCaptcha()
                }.onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        isSendingSms = false,
                        smsError = e.message ?: "验证码发送失败"
                    )
                    // Only a message containing this captcha text triggers a reload. Other
                    // failures, or a null message, keep the current captcha.
                    if (e.message?.contains("图形验证") == true) {
                        loadCaptcha()
                    }
                }
        }
    }

    /** 注册 */
    fun register(name: String, phone: String, password: String, smsCode: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            // The repository takes phone, password, smsCode and name in that order, unlike this
            // method's parameter order.
            authRepository.register(phone, password, smsCode, name)
                .onSuccess {
                    _uiState.value = _uiState.value.copy(isLoading = false, isSuccess = true)
                }.onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = e.message ?: "注册失败"
                    )
                }
        }
    }

    fun clearError() {
        // Clears only the registration error, leaving captchaState.error and smsError as they are.
        _uiState.value = _uiState.value.copy(error = null)
    }

    override fun onCleared() {
        countdownJob?.cancel()
    }
}
