/*
 * Lists five kinds of empty state, such as no live matches.
 */
package com.example.omrg.data.model

/**
 * 空状态类型
 */
enum class EmptyStateType {
    NO_LIVE_MATCHES,
    NO_LEADER_TODOS,
    NO_REFEREE_TODOS,
    NO_UPCOMING_MATCHES,
    NO_HISTORICAL_RECORDS
}
