/*
 * The result of a user lookup: a success flag with an optional user, roles and message.
 */
package com.example.omrg.data.model

data class UserResponse(
    val success: Boolean,
    val user: User? = null,
    val roles: UserRoles? = null,
    val message: String? = null
)
