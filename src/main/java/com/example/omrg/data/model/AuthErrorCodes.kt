/*
 * Holds the server error code strings for login, SMS, captcha and registration, and turns them
 * into user-facing messages. getErrorMessage maps a code to fixed text and falls back to the
 * caller's default for null or unknown codes. The two checks flag the pending or rejected account
 * codes and the unregistered-phone code, so callers can branch on them.
 */
package com.example.omrg.data.model

/**
 * 认证相关错误码常量
 */
object AuthErrorCodes {
    // 账号状态相关
    const val ACCOUNT_PENDING = "AUTH_001"
    const val ACCOUNT_REJECTED = "AUTH_002"
    const val PHONE_NOT_REGISTERED = "AUTH_003"
    const val PASSWORD_WRONG = "AUTH_004"
    const val PHONE_INVALID = "AUTH_005"
    const val PASSWORD_EMPTY = "AUTH_006"
    const val NO_PASSWORD_SET_WEB = "AUTH_007"
    const val NO_PASSWORD_SET_WX = "AUTH_008"

    // 短信验证码相关
    const val PHONE_FORMAT_ERROR = "SMS_001"
    const val SMS_RATE_LIMIT = "SMS_002"
    const val SMS_SERVICE_ERROR = "SMS_003"

    // 图形验证码相关
    const val CAPTCHA_NOT_FOUND = "CAPTCHA_001"
    const val CAPTCHA_INVALID = "CAPTCHA_002"
    const val CAPTCHA_RATE_LIMIT = "CAPTCHA_003"

    // 注册相关
    const val SMS_FORMAT_ERROR = "REG_007"
    const val SMS_EXPIRED = "REG_008"
    const val SMS_USED = "REG_009"
    const val PHONE_REGISTERED = "REG_010"

    /**
     * 根据错误码获取用户友好的错误消息
     */
    fun getErrorMessage(code: String?, defaultMessage: String): String {
        // PHONE_INVALID and PHONE_FORMAT_ERROR share one message. For example, "AUTH_005" and
        // "SMS_001" both yield the phone number prompt, while an unlisted code returns
        // defaultMessage.
        return when (code) {
            ACCOUNT_PENDING -> "账号审核中，请等待管理员审核"
            ACCOUNT_REJECTED -> "账号已被拒绝，请联系管理员"
            PHONE_NOT_REGISTERED -> "该手机号未注册"
            PASSWORD_WRONG -> "密码错误"
            PHONE_INVALID, PHONE_FORMAT_ERROR -> "请输入正确的手机号"
            PASSWORD_EMPTY -> "请输入密码"
            // The two no-password codes differ in advice: the web one points to the administrator,
            // while the WX one suggests logging in with a verification code.
            NO_PASSWORD_SET_WEB -> "该账号未设置密码，请联系管理员"
            NO_PASSWORD_SET_WX -> "该账号未设置密码，请使用验证码登录"
            SMS_RATE_LIMIT -> "短信发送过于频繁，请稍后再试"
            SMS_SERVICE_ERROR -> "短信服务异常，请稍后再试"
            CAPTCHA_NOT_FOUND -> "图形验证码不存在或已过期，请刷新"
            CAPTCHA_INVALID -> "图形验证码错误"
            CAPTCHA_RATE_LIMIT -> "请求过于频繁，请稍后再试"
            SMS_FORMAT_ERROR -> "短信验证码格式错误，请输入6位数字"
            SMS_EXPIRED -> "短信验证码已过期，请重新获取"
            SMS_USED -> "短信验证码已使用，请重新获取"
            PHONE_REGISTERED -> "该手机号已注册，请直接登录"
            else -> defaultMessage
        }
    }

    /**
     * 检查是否是账号状态相关错误
     */
    fun isAccountStatusError(code: String?): Boolean {
        // True only for AUTH_001 or AUTH_002; null returns false.
        return code == ACCOUNT_PENDING || code == ACCOUNT_REJECTED
    }

    /**
     * 检查是否需要引导跳转到注册
     */
    fun shouldSuggestRegister(code: String?): Boolean {
        // Null or any other code returns false.
        return code == PHONE_NOT_REGISTERED
    }
}
