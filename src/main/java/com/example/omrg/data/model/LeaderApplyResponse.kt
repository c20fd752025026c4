/*
 * Reports an application outcome; message and applicationId default to null when omitted.
 */
package com.example.omrg.data.model

data class LeaderApplyResponse(val success: Boolean, val message: String? = null, val applicationId: String? = null)
