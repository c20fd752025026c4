/*
 * Runs one button tap as the behaviour picked by the integer type, reading target, first and
 * second through unchecked casts that differ for each type. Types 1 and 2 step back through the
 * leader and referee application flows or call target when there is no step to go back to. Types
 * 3, 4, 5 and every type outside 0 to 6 read text from the given MutableState objects and launch
 * work on a view model's viewModelScope. Type 6 runs a press-twice-to-exit check against a stored
 * timestamp. Arguments of the wrong kind for a type throw ClassCastException only when the tap
 * happens.
 */
package app.ui.apply

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.ui.auth.AuthViewModel
import app.ui.auth.CompleteProfileCoroutine
import app.ui.auth.LoginViewModel
import app.ui.auth.SendResetCodeAction
import app.ui.auth.ResetPasswordViewModel
import app.ui.profile.ChangePasswordSubmit
import app.ui.profile.ChangePasswordViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// 各页面按钮的点击回调，按 type 区分
class ActionClickHandler(
    val target: Any,
    val first: Any?,
    val second: Any?,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val fn = target as (String, String) -> Unit
                fn(first as String, second as String)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val stepState = second as State<LeaderApplyUiState>
                val fn = target as () -> Unit
                // The step is read from the State passed as second, while the update below reads
                // state.step again from the view model's own flow.
                when (stepState.value.step) {
                    LeaderApplyStep.EVENT, LeaderApplyStep.SUCCESS -> {
                        fn()
                    }
                    else -> {
                        // 返回上一步，并清除当前步骤填写的内容
                        (first as LeaderApplyViewModel)._uiState.update { state ->
                            when (state.step) {
                                // This leaves the state unchanged if the flow already holds EVENT
                                // or SUCCESS by the time the update runs, since those steps have
                                // no earlier step.
                                LeaderApplyStep.EVENT, LeaderApplyStep.SUCCESS -> state
                                LeaderApplyStep.PASSWORD -> state.copy(
                                    step = LeaderApplyStep.EVENT,
                                    selectedEvent = null,
                                    eventPassword = "",
                                    passwordError = null
                                )
                                // A password-protected event goes back to PASSWORD and keeps
                                // selectedEvent. Without a password, TEAM goes straight back to
                                // EVENT and the selection is cleared.
                                LeaderApplyStep.TEAM -> if (state.selectedEvent?.requirePassword == true) {
                                    state.copy(step = LeaderApplyStep.PASSWORD)
                                } else {
                                    state.copy(step = LeaderApplyStep.EVENT, selectedEvent = null)
                                }
                                // Going back from FORM drops only the chosen team, so the event
                                // and password stay filled in.
                                LeaderApplyStep.FORM -> state.copy(step = LeaderApplyStep.TEAM, selectedTeam = null)
                            }
                        }
                    }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val stepState = second as State<RefereeApplyUiState>
                val fn = target as () -> Unit
                when (stepState.value.step) {
                    RefereeApplyStep.EVENT_SELECT -> {
                        fn()
                    }
                    // Only FORM has an earlier step. Going back clears the chosen event, and both
                    // EVENT_SELECT and SUCCESS call target instead.
                    RefereeApplyStep.FORM -> {
                        (first as RefereeApplyViewModel)._uiState.update {
                            it.copy(step = RefereeApplyStep.EVENT_SELECT, selectedEvent = null)
                        }
                    }
                    RefereeApplyStep.SUCCESS -> {
                        fn()
                    }
                }
            }
            3 -> {
                val name = (first as MutableState<String>).value
                // An empty phone field is passed on as null, not as an empty string.
                val phone = (second as MutableState<String>).value.ifEmpty { null }
                val vm = target as LoginViewModel
                vm.viewModelScope.launch { CompleteProfileCoroutine(vm, name, phone) }
            }
            4 -> {
                val phone = (first as MutableState<String>).value
                val code = (second as MutableState<String>).value
                val vm = target as AuthViewModel
                val captchaId = vm.uiState.value.captchaState.captchaId
                // Without a captcha id no request is sent; smsError is set on the state for the
                // screen to show.
                if (captchaId.isEmpty()) {
                    vm._uiState.value = vm._uiState.value.copy(smsError = "请先获取图形验证码")
                } else {
                    vm.viewModelScope.launch { vm.sendSmsCode(phone, captchaId, code) }
                }
            }
            5 -> {
                val phone = (first as MutableState<String>).value
                val vm = target as ResetPasswordViewModel
                vm.viewModelScope.launch { SendResetCodeAction(vm, phone)() }
                (second as MutableIntState).intValue = 60
            }
            6 -> {
                val now = System.currentTimeMillis()
                val lastTs = second as MutableLongState
                // For example, with the last press stored as 10000 ms, a press at 11500 gives 1500
                // < 2000 and calls finish. A press at 12500 gives 2500, so it stores 12500 and
                // shows the toast.
                if (now - lastTs.longValue < 2000) {
                    // 2 秒内再按一次：退出应用
                    @Suppress("UNCHECKED_CAST")
                    val finishFn = target as () -> Unit
                    finishFn()
                } else {
                    lastTs.longValue = now
                    // 第一次按下：提示再按一次退出
                    val toastCtx = first as android.content.Context
                    android.widget.Toast.makeText(toastCtx, "再按一次退出应用", android.widget.Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // This branch handles every type outside 0 to 6.
                val code = (first as MutableState<String>).value
                val newPw = (second as MutableState<String>).value
                val vm0 = target as ChangePasswordViewModel
                vm0.viewModelScope.launch { ChangePasswordSubmit(vm0, code, newPw)() }
            }
        }
    }
}
