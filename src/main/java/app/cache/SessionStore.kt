/*
 * Contract for saving a session token and checking that it is still valid.
 */
package app.cache

import android.content.SharedPreferences

/**
 * 登录会话：JWT 与过期时间存于加密的 SharedPreferences（实现：TokenStore）
 */
interface SessionStore {
    val prefs: SharedPreferences

    fun isTokenValid(): Boolean

    fun saveToken(token: String)
}
