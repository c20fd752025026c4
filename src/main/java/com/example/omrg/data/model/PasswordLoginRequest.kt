/*
 * Pairs a phone string and a password string; both are required and non-null.
 */
package com.example.omrg.data.model

data class PasswordLoginRequest(val phone: String, val password: String)
