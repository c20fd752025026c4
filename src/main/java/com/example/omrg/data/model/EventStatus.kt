/*
 * Internal event state, which EventRoleInfoResponse maps from the API status text.
 */
package com.example.omrg.data.model

/**
 * 活動狀態
 */
enum class EventStatus {
    ONGOING,
    ENDED
}
