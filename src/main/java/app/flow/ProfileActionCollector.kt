/*
 * Routes each value a flow emits to one receiver, picked by kind: it forwards the value into a
 * producer channel, copies a UserInfo's name and phone into a view model's state, or stores the
 * first value in a reference and aborts collection. One instance serves one kind for its whole
 * life. The target must be the type that kind casts it to, or emit throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.ui.apply.LeaderApplyViewModel
import app.ui.apply.CheckinViewModel
import app.ui.apply.RefereeApplyViewModel
import app.ui.auth.LoginViewModel
import app.ui.auth.UserUiState
import app.ui.profile.ChangePasswordViewModel
import app.ui.profile.ChangePhoneViewModel
import com.example.omrg.data.local.UserInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update

class ProfileActionCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ProducerScope<Any?>).send(value)
            }
            2 -> {
                val info = value as UserInfo?
                val viewModel = target as CheckinViewModel
                viewModel.userName.value = info?.name
                viewModel.userPhone.value = info?.phone
            }
            3 -> {
                val info = value as UserInfo?
                (target as LeaderApplyViewModel)._uiState.update {
                    it.copy(userName = info?.name, userPhone = info?.phone)
                }
            }
            4 -> {
                val info = value as UserInfo?
                (target as RefereeApplyViewModel)._uiState.update {
                    it.copy(userName = info?.name, userPhone = info?.phone)
                }
            }
            5 -> {
                val info = value as UserInfo?
                val uiState = (target as LoginViewModel).userState
                // The loading flag is carried over so only the user changes; a null info clears
                // the user while loading stays as it was.
                val isLoading = uiState.value.isLoading
                uiState.value = UserUiState(info, isLoading)
            }
            6 -> {
                // Keeps the first value and stops the collection
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = value
                // The exception carries this collector as its owner so the surrounding operator
                // can recognise its own abort and end collection normally rather than fail.
                throw AbortFlowException(this)
            }
            7 -> {
                val info = value as UserInfo?
                val uiState = (target as ChangePasswordViewModel).uiState
                // Only the phone is taken from the user; the rest of the password screen's state
                // is kept.
                uiState.value = uiState.value.copy(userPhone = info?.phone)
            }
            else -> {
                // Any kind outside 0 to 7 lands here and is treated as a ChangePhoneViewModel (change phone).
                val info = value as UserInfo?
                val uiState = (target as ChangePhoneViewModel).uiState
                uiState.value = uiState.value.copy(currentPhone = info?.phone)
            }
        }
    }
}
