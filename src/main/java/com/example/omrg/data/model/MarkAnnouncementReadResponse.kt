package com.example.omrg.data.model

/**
 * Ответ на запрос отметки анонса
 */
data class MarkAnnouncementReadResponse(
    val success: Boolean,
    val message: String? = null
)
