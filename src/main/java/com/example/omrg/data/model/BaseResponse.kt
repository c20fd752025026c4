/*
 * Success flag with an optional message that defaults to null.
 */
package com.example.omrg.data.model

data class BaseResponse(
    val success: Boolean,
    val message: String? = null
)
