/*
 * Holds a referee's identity, role and status; phone is optional, and cloud access defaults to
 * false.
 */
package com.example.omrg.data.model

data class RefereeInfo(
    val id: String,
    val name: String,
    val phone: String? = null,
    val role: String,
    val status: String,
    val hasCloudAccess: Boolean = false
)
