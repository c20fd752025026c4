/*
 * Forwards badge text and visibility checks to BadgeData's companion, so both follow one display
 * rule.
 */
package com.example.omrg.data.model

/**
 * 徽章显示工具类
 */
object BadgeDisplayUtils {
    
    /**
     * 获取徽章文本
     */
    fun getBadgeText(count: Int): String {
        return BadgeData.formatBadgeCount(count)
    }
    
    /**
     * 判断徽章是否应该显示
     */
    fun shouldShow(count: Int): Boolean {
        return BadgeData.shouldShowBadge(count)
    }
}
