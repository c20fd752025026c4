/*
 * Success flag with an optional MatchResult list, null by default.
 */
package com.example.omrg.data.model

data class ResultsResponse(
    val success: Boolean,
    val results: List<MatchResult>? = null,
)
