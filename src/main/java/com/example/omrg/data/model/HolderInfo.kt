/*
 * Optional holder id, name and acquisition time; every field defaults to null.
 */
package com.example.omrg.data.model

data class HolderInfo(
    val userId: Int? = null,

    val userName: String? = null,

    val acquiredAt: String? = null
)
