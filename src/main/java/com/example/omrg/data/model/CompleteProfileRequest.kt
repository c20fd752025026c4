/*
 * Carries a name and an optional phone that defaults to null.
 */
package com.example.omrg.data.model

data class CompleteProfileRequest(
    val name: String,
    val phone: String? = null
)
