package com.example.omrg.data.api

// Leader application status response
data class LeaderApplicationStatusResponse(
    val success: Boolean,
    val status: String? = null,
    val message: String? = null
)
