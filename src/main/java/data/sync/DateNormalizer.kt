/*
 * Turns loosely formatted strings into yyyy.MM.dd dates or HH:mm times. Each method tries its
 * pattern list in order and keeps the first pattern that parses. It then formats the result in the
 * default time zone. Patterns ending in a quoted Z are read as UTC, so a result can shift across
 * midnight. If no pattern parses, a fixed-position substring or the input itself is returned.
 */
package data.sync

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 日期时间工具类
 * 
 * 提供日期和时间的规范化功能，统一处理各种格式的输入
 */
object DateNormalizer {
    // 默认时区
    private val defaultTimeZone = TimeZone.getDefault() 
    /**
     * Used for every pattern ending in the quoted 'Z', which SimpleDateFormat reads as a literal
     * character, not as a zone.
     */
    private val utcTimeZone = TimeZone.getTimeZone("UTC")
    
    // 日期格式模式列表
    private val dateFormats = listOf(
        // 带毫秒的ISO格式
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",   // ISO带毫秒格式
        "yyyy-MM-dd'T'HH:mm:ss'Z'",       // 不带毫秒的ISO格式
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",   // 带毫秒和时区偏移
        "yyyy-MM-dd'T'HH:mm:ssXXX",       // 标准ISO格式
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",     // 带毫秒和时区标识
        "yyyy-MM-dd'T'HH:mm:ssZ",         // 带时区标识
        // 常见日期格式
        "yyyy-MM-dd HH:mm:ss",            // 常见数据库格式
        "yyyy-MM-dd"                      // 仅日期
    )
    
    // 时间格式模式列表
    private val timeFormats = listOf(
        // 带毫秒的ISO格式（即使只取时间部分）
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",   // ISO带毫秒格式
        "yyyy-MM-dd'T'HH:mm:ss'Z'",       // 不带毫秒的ISO格式
        // 其他格式
        "yyyy-MM-dd HH:mm:ss",            // 完整日期时间
        "HH:mm:ss",                       // 仅时间含秒
        "HH:mm"                           // 仅时间不含秒
    )
    
    /**
     * 规范化日期字符串
     * 处理各种日期格式，包括带时间的ISO格式
     * 
     * @param dateString 原始日期字符串
     * @return 规范化的日期字符串 (yyyy.MM.dd格式)
     */
    fun normalizeDate(dateString: String?): String? {
        if (dateString.isNullOrBlank()) return null
        
        for (format in dateFormats) {
            try {
                val sdf = SimpleDateFormat(format, Locale.getDefault())
                
                // 根据格式字符串设置适当的时区
                if (format.endsWith("'Z'")) {
                    sdf.timeZone = utcTimeZone
                } else {
                    sdf.timeZone = defaultTimeZone
                }
                
                // parse reads from the start of the text and may ignore trailing text, so the
                // longer patterns come first and yyyy-MM-dd comes last. For example, 23:30 UTC on
                // one day, read by the second pattern, becomes the next day's date in a UTC+8
                // default zone.
                val date = sdf.parse(dateString)
                if (date != null) {
                    return SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).apply {
                        timeZone = defaultTimeZone
                    }.format(date)
                }
            } catch (e: Exception) {
                // 继续尝试下一个格式
                continue
            }
        }
        
        // 最后尝试从原始字符串中提取日期
        if (dateString.length >= 10) {
            // Reached only when no pattern parses. It keeps the first ten characters and replaces
            // only dashes, so other separators stay as they are.
            val dateOnly = dateString.substring(0, 10)
            
            // 将横线替换为点
            return dateOnly.replace("-", ".")
        }
        
        // 如果所有尝试都失败，返回原始字符串
        return dateString
    }
    
    /**
     * 规范化时间字符串
     * 支持各种格式，转换为HH:mm格式
     * 
     * @param timeString 原始时间字符串
     * @return 规范化的时间字符串 (HH:mm格式)
     */
    fun normalizeTime(timeString: String?): String? {
        if (timeString.isNullOrBlank()) return null
        
        // If no pattern parses, a string that contains T and is at least 16 long gives characters
        // 11 to 15, the HH:mm of an ISO timestamp. A string with a colon gives the first five
        // characters after its last space.
        for (format in timeFormats) {
            try {
                val sdf = SimpleDateFormat(format, Locale.getDefault())
                
                // 根据格式字符串设置适当的时区
                if (format.endsWith("'Z'")) {
                    sdf.timeZone = utcTimeZone
                } else {
                    sdf.timeZone = defaultTimeZone
                }
                
                // A bare time such as 09:05 parses with HH:mm and comes back unchanged in the
                // default zone. A UTC ISO time such as 10:20:30Z becomes 18:20 in a UTC+8 zone.
                val date = sdf.parse(timeString)
                if (date != null) {
                    return SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
                        timeZone = defaultTimeZone
                    }.format(date)
                }
            } catch (e: Exception) {
                // 继续尝试下一个格式
                continue
            }
        }
        
        // 尝试直接从原始字符串中提取时间部分
        if (timeString.contains("T") && timeString.length >= 16) {
            // 可能是ISO格式，尝试直接提取时间部分
            return timeString.substring(11, 16)
        } else if (timeString.length >= 5 && timeString.contains(":")) {
            // 可能已是HH:mm或HH:mm:ss格式（前面可带日期），取时间部分的前5个字符
            return timeString.substringAfterLast(' ').take(5)
        }
        
        // 如果所有尝试都失败，返回原始字符串
        return timeString
    }
}
