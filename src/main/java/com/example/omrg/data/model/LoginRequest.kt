/*
 * Holds a phone and password together as one immutable value.
 */
package com.example.omrg.data.model

data class LoginRequest(
    val phone: String,
    val password: String
)
