package com.example.omrg.data.model

// ─── Authentication Models ──────────────────────────────── ─────────────────────────────────────────
data class ResetPasswordRequest(
    val phone: String,
    val code: String,
    val newPassword: String
)
