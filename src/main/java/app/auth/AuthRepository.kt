/*
 * Wraps each authentication endpoint of AuthApi in a Kotlin Result, so callers get either the
 * parsed body or an Exception carrying a readable message instead of a thrown error. A call
 * succeeds only when the HTTP status is successful, the body is non-null and the body's success
 * flag is true. Login, registration and profile completion also persist the returned token through
 * tokenManager and the returned user through saveUser into userInfoDao. observeUserInfo then
 * exposes that cached user as a Flow.
 */
package app.auth

import android.util.Log
import app.base.StringUtils
import app.cache.SessionPreferences
import app.cache.SessionStore
import app.cache.UserInfoDao
import com.example.omrg.data.api.AuthApi
import com.example.omrg.data.local.UserInfo
import com.example.omrg.data.model.CaptchaResponse
import com.example.omrg.data.model.ChangePasswordRequest
import com.example.omrg.data.model.ChangePhoneRequest
import com.example.omrg.data.model.CompleteProfileRequest
import com.example.omrg.data.model.LoginResponse
import com.example.omrg.data.model.PasswordLoginRequest
import com.example.omrg.data.model.RegisterRequest
import com.example.omrg.data.model.ResetPasswordRequest
import com.example.omrg.data.model.SmsRequest
import com.example.omrg.data.model.User
import com.example.omrg.data.model.UserRoles
import com.google.gson.Gson
import errors.describeError
import kotlinx.coroutines.flow.Flow

/**
 * The tokenManager and userInfoDao properties are public, so other code can reach the same token
 * store and user cache this repository writes to.
 */
class AuthRepository(
    private val authApi: AuthApi,
    val tokenManager: SessionStore,
    credentialManager: SessionPreferences,
    val userInfoDao: UserInfoDao,
    private val gson: Gson
) {

    /**
     * 获取验证码
     */
    suspend fun getCaptcha(): Result<CaptchaResponse> {
        return try {
            val response = authApi.getCaptcha()
            val body = response.body()
            // A response can fail at any of three levels. For example, HTTP 200 with success =
            // false still goes to the failure branch, carrying the server's message.
            if (response.isSuccessful && body != null && body.success) {
                Result.success(body)
            } else {
                // Retrofit leaves body() null for non-2xx responses, so those fall back to the
                // fixed message here.
                Result.failure(Exception(body?.message ?: "获取验证码失败"))
            }
        } catch (e: Exception) {
            // Any exception from the request or body parsing is turned into a failure. Only the
            // first component returned by describeError becomes the message.
            Result.failure(Exception(describeError(e).first))
        }
    }

    /**
     * 发送短信验证码
     */
    suspend fun sendSmsCode(
        phone: String,
        scene: String = "login",
        captchaId: String? = null,
        captchaCode: String? = null
    ): Result<Unit> {
        return try {
            // By default the scene is "login". The captcha id and code may be null and are passed
            // through unchanged, so a call without a captcha still sends the request.
            val response = authApi.sendSmsCode(SmsRequest(phone, scene, captchaId, captchaCode))
            val body = response.body()
            if (response.isSuccessful && body != null && body.success) {
                Result.success(Unit)
            } else {
                Result.failure(Exception(body?.message ?: "验证码发送失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception(describeError(e).first))
        }
    }

    /**
     * 手机号密码登录
     */
    suspend fun loginWithPassword(
        phone: String,
        password: String
    ): Result<LoginResponse> {
        // The phone number goes through StringUtils.maskPhone before it is logged, here and in
        // both failure logs below.
        Log.i("Auth", "[INFO] 开始登录请求，手机号: ${StringUtils.maskPhone(phone)}")
        return try {
            val response = authApi.loginWithPassword(PasswordLoginRequest(phone, password))
            val body = response.body()
            if (response.isSuccessful && body != null && body.success) {
                // 保存 token
                body.token?.let { tokenManager.saveToken(it) }
                // With no user in the body this returns success early. The local cache is not
                // touched and the success line is not logged.
                val user = body.user ?: return Result.success(body)
                // 保存用户信息（传入 userSource）
                saveUser(user, body.roles, body.userSource)
                val id = user.id
                // Long ids are shortened for the log. A 12-character id "abcdef123456" is logged
                // as "abcd...3456", while an id of 8 characters or fewer is printed whole.
                val displayId = if (id.length > 8) "${id.take(4)}...${id.takeLast(4)}" else id
                Log.i("Auth", "[INFO] 登录成功，用户ID: $displayId，角色: ${user.role ?: "未知"}")
                Result.success(body)
            } else {
                // 尝试从 errorBody() 提取服务端返回的 message
                val detailMessage: String? = body?.message ?: run {
                    val errRaw = response.errorBody()?.string()
                    if (errRaw != null) {
                        try { gson.fromJson(errRaw, LoginResponse::class.java)?.message } catch (_: Exception) { null }
                    } else null
                } ?: "登录失败"
                Log.e("Auth", "[ERROR] 登录失败，手机号: ${StringUtils.maskPhone(phone)}，错误: $detailMessage")
                Result.failure(Exception(detailMessage))
            }
        } catch (e: Exception) {
            // Unlike the failure branch, this log call passes the exception so its stack trace is
            // recorded.
            Log.e("Auth", "[ERROR] 登录异常，手机号: ${StringUtils.maskPhone(phone)}", e)
            Result.failure(Exception(describeError(e).first))
        }
    }

    /**
     * 申请注册
     */
    suspend fun register(
        phone: String,
        password: String,
        code: String,
        name: String
    ): Result<LoginResponse> {
        return try {
            // RegisterRequest takes name first, which differs from this method's parameter order.
            val response = authApi.register(RegisterRequest(name, phone, password, code))
            val body = response.body()
            if (response.isSuccessful && body != null && body.success) {
                // Like login, a successful registration stores the token and cached user.
                // userSource is saved as null because this response's source field is not read.
                body.token?.let { tokenManager.saveToken(it) }
                body.user?.let { saveUser(it, body.roles, null) }
                Result.success(body)
            } else {
                Result.failure(Exception(body?.message ?: "注册失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception(describeError(e).first))
        }
    }

    /**
     * 补充姓名和头像
     */
    suspend fun completeProfile(name: String, phone: String?): Result<LoginResponse> {
        return try {
            // phone may be null and is forwarded as is, so only the name may be supplied.
            val response = authApi.completeProfile(CompleteProfileRequest(name, phone))
            val body = response.body()
            if (response.isSuccessful && body != null && body.success) {
                body.token?.let { tokenManager.saveToken(it) }
                body.user?.let { saveUser(it, body.roles, null) }
                Result.success(body)
            } else {
                Result.failure(Exception(body?.message ?: "信息完善失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception(describeError(e).first))
        }
    }

    /**
     * 修改密码
     */
    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit> {
        return try {
            val response = authApi.changePassword(ChangePasswordRequest(oldPassword, newPassword))
            val body = response.body()
            // A successful password change leaves the stored token and cached user untouched.
            if (response.isSuccessful && body != null && body.success) {
                Result.success(Unit)
            } else {
                Result.failure(Exception(body?.message ?: "密码修改失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception(describeError(e).first))
        }
    }

    /**
     * 修改手机号
     */
    suspend fun changePhone(phone: String, code: String, password: String): Result<Unit> {
        return try {
            // Named arguments map the new phone to newPhone and the verification code to
            // oldPhoneCode, so the code is expected for the current number.
            val response = authApi.changePhone(ChangePhoneRequest(password = password, oldPhoneCode = code, newPhone = phone))
            val body = response.body()
            if (response.isSuccessful && body != null && body.success) {
                Result.success(Unit)
            } else {
                Result.failure(Exception(body?.message ?: "手机号修改失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception(describeError(e).first))
        }
    }

    /**
     * 重置密码
     */
    suspend fun resetPassword(phone: String, code: String, newPassword: String): Result<Unit> {
        return try {
            // Reset needs no stored token in this method. It sends phone, code and new password,
            // and stores nothing on success.
            val response = authApi.resetPassword(ResetPasswordRequest(phone, code, newPassword))
            val body = response.body()
            if (response.isSuccessful && body != null && body.success) {
                Result.success(Unit)
            } else {
                Result.failure(Exception(body?.message ?: "密码重置失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception(describeError(e).first))
        }
    }

    /**
     * 从本地缓存获取用户信息（响应式）
     */
    fun observeUserInfo(): Flow<UserInfo?> = userInfoDao.observeUser()

    /**
     * 保存用户信息到本地缓存
     */
    suspend fun saveUser(user: User, roles: UserRoles?, userSource: String?) {
        // Role flags default to false when roles is null. updatedAt is stamped with the device's
        // current wall-clock milliseconds at write time.
        userInfoDao.insertOrUpdate(
            UserInfo(
                id = user.id,
                openid = user.openid,
                phone = user.phone,
                name = user.name,
                avatarUrl = user.avatarUrl,
                nickName = user.nickName,
                isReferee = roles?.isReferee ?: false,
                isLeader = roles?.isLeader ?: false,
                role = user.role,
                userSource = userSource,
                updatedAt = System.currentTimeMillis()
            )
        )
    }
}
