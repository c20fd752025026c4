/*
 * Lock release outcome; released, scoreSaved and message default to null.
 */
package com.example.omrg.data.model

data class ReleaseLockResponse(
    val success: Boolean,
    val released: Boolean? = null,
    val scoreSaved: Boolean? = null,
    val message: String? = null,
)
