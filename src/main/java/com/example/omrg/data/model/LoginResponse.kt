package com.example.omrg.data.model

// Модели для авторизации
data class LoginResponse(
    val success: Boolean,
    val token: String? = null,
    val user: User? = null,
    val roles: UserRoles? = null,          // Роли пользователя
    val message: String? = null,
    val needCompleteProfile: Boolean = false, // Флаг неполного профиля
    val userSource: String? = null,        // Источник пользователя
    val errorCode: String? = null          // Код ошибки
)
