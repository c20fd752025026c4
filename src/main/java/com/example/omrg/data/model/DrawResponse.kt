/*
 * Wraps a success flag and an optional list of draw items.
 */
package com.example.omrg.data.model

data class DrawResponse(
    val success: Boolean,
    val draw: List<DrawItem>? = null
)
