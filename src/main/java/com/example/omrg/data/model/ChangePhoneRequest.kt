package com.example.omrg.data.model

/**
 * 修改手机号请求
 */
data class ChangePhoneRequest(
    val password: String,
    val oldPhoneCode: String,
    val newPhone: String
)
