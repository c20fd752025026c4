package com.example.omrg.data.model

/**
 * 验证验证码请求
 */
data class CaptchaVerifyRequest(
    val captchaId: String,
    val captchaCode: String
)
