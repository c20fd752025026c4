/*
 * A user record in which only id is required and every other field defaults to null.
 */
package com.example.omrg.data.model

data class User(
    val id: String,
    val openid: String? = null,
    val phone: String? = null,
    val name: String? = null,
    val avatarUrl: String? = null,
    val nickName: String? = null,
    val role: String? = null
)
