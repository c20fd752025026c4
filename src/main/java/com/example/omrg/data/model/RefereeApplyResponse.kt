/*
 * Reports whether an application succeeded, with an optional message and application id.
 */
package com.example.omrg.data.model

data class RefereeApplyResponse(
    val success: Boolean,
    val message: String? = null,
    val applicationId: String? = null
)
