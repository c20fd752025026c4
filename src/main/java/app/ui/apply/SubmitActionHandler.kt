/*
 * Runs the submit tap of a form as the behaviour picked by type, with first and second held as
 * MutableState and third and fourth as any value. Type 0 validates and submits a check-in
 * application. Type 1 submits an event password. Any other type registers an account through
 * AuthViewModel. Results go back through the passed MutableState objects or the view model's
 * status.
 */
package app.ui.apply

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.auth.AuthViewModel
import kotlinx.coroutines.launch

// 申请与注册表单提交按钮的回调，按 type 区分
class SubmitActionHandler private constructor(
    val type: Int,
    val target: ViewModel,
    val first: MutableState<*>,
    val second: MutableState<*>,
    val third: Any?,
    val fourth: Any?
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val value = (first as MutableState<String>).value
                // A blank password is sent as null.
                val password = if (value.isBlank()) null else value
                @Suppress("UNCHECKED_CAST")
                val setApplyResult = second as MutableState<ApplyResult?>
                val onSuccess: (ApplyResult?) -> Unit = { setApplyResult.value = it }
                // Errors are written as ApplyErrorState into _status, the state
                // applySnackbarEffect reads to show the message.
                val onError: (String) -> Unit = { (target as CheckinViewModel)._status.value = ApplyErrorState(it) }
                val vm = target as CheckinViewModel
                val userName = third as String
                val userPhone = fourth as String
                val form = vm.selectedEventFlow.value
                // Checks run in order: a missing event is reported before blank name or phone. For
                // example, a name of "  " with an event selected gives "请填写完整信息".
                if (form == null) {
                    onError("请先选择赛事")
                } else if (userName.isBlank() || userPhone.isBlank()) {
                    onError("请填写完整信息")
                } else {
                    vm.viewModelScope.launch { vm.submitCheckinApply(form, userName, userPhone, password, onSuccess, onError) }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val passwordState = first as MutableState<String>
                val pw = passwordState.value
                // On success this sets second to false and third to true, then clears the typed
                // password.
                val then: () -> Unit = {
                    @Suppress("UNCHECKED_CAST")
                    (second as MutableState<Boolean>).value = false
                    @Suppress("UNCHECKED_CAST")
                    (third as MutableState<Boolean>).value = true
                    passwordState.value = ""
                }
                val onError: (String) -> Unit = {
                    @Suppress("UNCHECKED_CAST")
                    (fourth as MutableState<String?>).value = it
                }
                val vm = target as CheckinViewModel
                val event = vm.selectedEventFlow.value
                // With no selected event the tap does nothing; no error is reported.
                if (event != null) {
                    vm.viewModelScope.launch { vm.submitCheckinPassword(event, pw, then, onError) }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val name = (first as MutableState<String>).value.trim()
                @Suppress("UNCHECKED_CAST")
                val phone = (second as MutableState<String>).value
                @Suppress("UNCHECKED_CAST")
                val password = (third as MutableState<String>).value
                @Suppress("UNCHECKED_CAST")
                val smsCode = (fourth as MutableState<String>).value
                val vm = target as AuthViewModel
                vm.viewModelScope.launch { vm.register(name, phone, password, smsCode) }
            }
        }
    }

    /**
     * Maps password to first, applyResult to second, and the user name and phone to third and
     * fourth.
     */
    constructor(
        viewModel: CheckinViewModel,
        userName: String,
        userPhone: String,
        password: MutableState<String>,
        applyResult: MutableState<ApplyResult?>
    ) : this(0, viewModel, password, applyResult, userName, userPhone)

    /**
     * The type is passed in by the caller, so this constructor can build any of the three branches
     * with four MutableState arguments.
     */
    constructor(
        viewModel: ViewModel,
        first: MutableState<String>,
        second: MutableState<*>,
        third: MutableState<*>,
        fourth: MutableState<*>,
        type: Int
    ) : this(type, viewModel, first, second, third, fourth)

}
