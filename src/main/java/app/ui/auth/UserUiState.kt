/*
 * Holds the current cached user info and whether it is still loading.
 */
package app.ui.auth

import com.example.omrg.data.local.UserInfo

data class UserUiState(
    val user: UserInfo? = null,
    val isLoading: Boolean = false
)
