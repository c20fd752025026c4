/*
 * Checks a check-in password through the repository and reports through callbacks: onSuccess
 * ignores the result value, and a failure passes its message, or the default text, to onError.
 */
package app.ui.apply

import com.example.omrg.data.api.EventForCheckinApply

/**
 * 验证签到密码
 */
suspend fun CheckinViewModel.submitCheckinPassword(
    event: EventForCheckinApply,
    password: String,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    val result = checkinRepository.verifyCheckinPassword(event.id, password)
    result.fold(
        onSuccess = { onSuccess() },
        onFailure = { onError(it.message ?: "密码验证失败") }
    )
}
