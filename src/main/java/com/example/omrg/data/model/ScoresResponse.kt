/*
 * Wraps a success flag with an optional list of score rows.
 */
package com.example.omrg.data.model

data class ScoresResponse(
    val success: Boolean,
    val scores: List<ScoreItem>? = null
)
