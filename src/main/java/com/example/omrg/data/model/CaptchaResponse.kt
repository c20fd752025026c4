package com.example.omrg.data.model

/**
 * 验证码响应
 */
data class CaptchaResponse(
    val success: Boolean,
    val captchaId: String? = null,
    val imageBase64: String? = null, // Base64编码的图片数据
    val message: String? = null
)
