/*
 * Keeps a JWT and its expiry time in SharedPreferences. saveToken writes both keys in one edit,
 * and isTokenValid compares the stored expiry against the device clock.
 */
package app.cache

import android.content.SharedPreferences
import android.util.Base64

class TokenStore(override val prefs: SharedPreferences) : SessionStore {
    override fun isTokenValid(): Boolean {
        val token = prefs.getString("jwt_token", null)
        if (token == null) return false
        // A missing or zero expiry becomes null, so a token saved without a parsable exp always
        // counts as invalid.
        val expiration = prefs.getLong("token_expiration", 0).takeIf { it > 0L }
        return expiration?.let { System.currentTimeMillis() < it } ?: false
    }

    override fun saveToken(token: String) {
        // Extract expiration from the JWT "exp" claim (seconds since epoch)
        val expiration = try {
            val parts = token.split(".")
            if (parts.size == 3) {
                val payload = String(Base64.decode(parts[1], Base64.URL_SAFE), Charsets.UTF_8)
                val json = org.json.JSONObject(payload)
                // exp is in seconds, so an exp of 1000 is stored as 1000000 ms.
                json.getLong("exp") * 1000L // Convert to milliseconds
            } else {
                0L
            }
        } catch (e: Exception) {
            // Any failure, such as a wrong part count, bad Base64, bad JSON or a missing exp,
            // stores 0, which isTokenValid rejects.
            0L // Fallback: no expiration
        }
        val editor = prefs.edit()
        editor.putString("jwt_token", token)
        editor.putLong("token_expiration", expiration)
        editor.apply()
    }
}
