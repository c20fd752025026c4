/*
 * Fetches a referee's matches, pending scoring items and today's schedule through RefereeApi and
 * turns every outcome into a Kotlin Result instead of throwing. All three fetch methods share one
 * status mapping: a 2xx with a null body and a 404 both become an empty success, while 401 and 5xx
 * become fixed failure messages. Other codes get a method-specific failure. Exceptions are
 * classified through toSyncStatus. Today's matches also have their start times turned into epoch
 * milliseconds by parseToEpochMillis, which drops any match it cannot read.
 */
package app.auth

import android.util.Log
import app.cache.CachedScoreDao
import com.example.omrg.data.api.RefereeApi
import com.example.omrg.data.model.MatchSummary
import com.example.omrg.data.model.RefereeMatch
import com.example.omrg.data.model.RefereeTodo
import com.google.gson.Gson
import app.network.toSyncStatus
import data.sync.SyncStatus
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

class RefereeRepository(
    private val refereeApi: RefereeApi,
    val cachedScoreDao: CachedScoreDao,
    gson: Gson
) : RefereeDataSource {

    /**
     * Suppress covers the INAPPLICABLE_JVM_NAME diagnostic that is raised because JvmName is
     * placed on an override.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchMyMatches")
    override suspend fun fetchMyMatches(eventId: String?, date: String?): Result<List<MatchSummary>> {
        Log.i("API", "[INFO] 请求: GET referees/me/matches")
        return try {
            val response = refereeApi.getMyMatches(eventId, date)
            if (response.isSuccessful) {
                // A 2xx response with a null body yields an empty list, which the caller cannot
                // tell apart from a 404.
                val matches = response.body() ?: emptyList()
                Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${matches.size}")
                Result.success(matches)
            } else {
                // Only non-2xx codes reach here; 404 is treated as having no matches rather than
                // as an error.
                when (response.code()) {
                    401 -> {
                        Log.e("API", "[ERROR] 请求失败: referees/me/matches，状态码: 401，错误: 未授权")
                        Result.failure(Exception("登录已过期，请重新登录后再试"))
                    }
                    404 -> {
                        Log.i("API", "[INFO] 响应: 404，数据条数: 0")
                        Result.success(emptyList())
                    }
                    in 500..599 -> {
                        Log.e("API", "[ERROR] 请求失败: referees/me/matches，状态码: ${response.code()}，错误: 服务器错误")
                        Result.failure(Exception("服务器繁忙，请稍后重试"))
                    }
                    else -> {
                        Log.e("API", "[ERROR] 请求失败: referees/me/matches，状态码: ${response.code()}，错误: 未知错误")
                        // Codes such as 400 or 403 land here; of the three methods, only this one
                        // puts the status code into the message.
                        Result.failure(Exception("获取比赛列表失败，错误码: ${response.code()}"))
                    }
                }
            }
        } catch (e: Exception) {
            // Besides Idle, an Unauthorized status reuses the same expired-login text as HTTP 401,
            // and every other status becomes a failure carrying status.message.
            Log.e("Network", "[ERROR] 获取裁判比赛列表失败", e)
            // A thrown exception is mapped by toSyncStatus. If it classifies as Idle,
            // the result is an empty list rather than a failure.
            when (val status = e.toSyncStatus()) {
                is SyncStatus.Idle -> Result.success(emptyList())
                is SyncStatus.Unauthorized -> Result.failure(Exception("登录已过期，请重新登录后再试"))
                else -> Result.failure(Exception(status.message))
            }
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchRefereeTodos")
    override suspend fun fetchRefereeTodos(): Result<Map<String, List<RefereeTodo>>> {
        Log.i("API", "[INFO] 请求: GET referees/me/todos")
        return try {
            val response = refereeApi.getRefereeTodos()
            if (response.isSuccessful) {
                val todos = response.body() ?: emptyList()
                Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${todos.size}")
                // Each item is copied field by field into RefereeTodo, with currentScore always
                // set to null whatever the response holds.
                val todoList = todos.map {
                    RefereeTodo(
                        matchId = it.matchId,
                        eventId = it.eventId,
                        eventName = it.eventName,
                        sportCode = it.sportCode,
                        side1Name = it.side1Name,
                        side2Name = it.side2Name,
                        status = it.status,
                        currentScore = null,
                        courtName = it.courtName
                    )
                }
                Result.success(todoList.groupBy { it.eventId })
            } else {
                when (response.code()) {
                    401 -> {
                        Log.e("API", "[ERROR] 请求失败: referees/me/todos，状态码: 401，错误: 未授权")
                        Result.failure(Exception("登录已过期，请重新登录后再试"))
                    }
                    404 -> {
                        Log.i("API", "[INFO] 响应: 404，数据条数: 0")
                        Result.success(emptyMap())
                    }
                    in 500..599 -> {
                        Log.e("API", "[ERROR] 请求失败: referees/me/todos，状态码: ${response.code()}，错误: 服务器错误")
                        Result.failure(Exception("服务器繁忙，请稍后重试"))
                    }
                    else -> {
                        Log.e("API", "[ERROR] 请求失败: referees/me/todos，状态码: ${response.code()}，错误: 未知错误")
                        // Unlike the matches call, this message leaves out the status code.
                        Result.failure(Exception("获取待记分列表失败"))
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取裁判待记分失败", e)
            // As with matches, an exception classified as Idle yields an empty map rather
            // than a failure.
            when (val status = e.toSyncStatus()) {
                is SyncStatus.Idle -> Result.success(emptyMap())
                is SyncStatus.Unauthorized -> Result.failure(Exception("登录已过期，请重新登录后再试"))
                else -> Result.failure(Exception(status.message))
            }
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchTodayMatches")
    override suspend fun fetchTodayMatches(): Result<List<RefereeMatch>> {
        Log.i("API", "[INFO] 请求: GET referees/me/today-matches")
        return try {
            val response = refereeApi.getTodayMatches()
            if (response.isSuccessful) {
                val matches = response.body() ?: emptyList()
                Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${matches.size}")
                // mapNotNull drops every match whose startTime is null or cannot be parsed, so the
                // returned list can be shorter than the count just logged.
                val todayMatches = matches.mapNotNull { match ->
                    // 直接解析 ISO 格式时间
                    val scheduledTime = match.startTime?.let { parseToEpochMillis(it) }
                    if (scheduledTime != null) {
                        // A missing eventId or eventName becomes an empty string, and startTime
                        // carries the parsed millis rather than the raw text.
                        RefereeMatch.create(
                            matchId = match.id,
                            eventId = match.eventId ?: "",
                            eventName = match.eventName ?: "",
                            sportCode = match.sportCode,
                            side1Name = match.side1.name,
                            side2Name = match.side2.name,
                            courtName = match.courtName,
                            startTime = scheduledTime
                        )
                    } else null
                }.sortedBy { it.startTime }
                // Sorted ascending by epoch millis, so times with an offset and local times are
                // ordered on one timeline; sortedBy is stable, so equal times keep the server
                // order.
                Result.success(todayMatches)
            } else {
                when (response.code()) {
                    401 -> {
                        Log.e("API", "[ERROR] 请求失败: referees/me/today-matches，状态码: 401，错误: 未授权")
                        Result.failure(Exception("登录已过期，请重新登录后再试"))
                    }
                    404 -> {
                        Log.i("API", "[INFO] 响应: 404，数据条数: 0")
                        Result.success(emptyList())
                    }
                    in 500..599 -> {
                        Log.e("API", "[ERROR] 请求失败: referees/me/today-matches，状态码: ${response.code()}，错误: 服务器错误")
                        Result.failure(Exception("服务器繁忙，请稍后重试"))
                    }
                    else -> {
                        Log.e("API", "[ERROR] 请求失败: referees/me/today-matches，状态码: ${response.code()}，错误: 未知错误")
                        Result.failure(Exception("获取今日比赛安排失败"))
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取裁判今日比赛失败", e)
            // Idle gives an empty list, Unauthorized gives the expired-login message and any other
            // status gives its message, as in the other two methods.
            when (val status = e.toSyncStatus()) {
                is SyncStatus.Idle -> Result.success(emptyList())
                is SyncStatus.Unauthorized -> Result.failure(Exception("登录已过期，请重新登录后再试"))
                else -> Result.failure(Exception(status.message))
            }
        }
    }

    /**
     * Returns null for blank input, for input that fits none of the three accepted shapes and for
     * any parse error, which is what lets fetchTodayMatches filter with mapNotNull.
     */
    private fun parseToEpochMillis(time: String): Long? {
        val trimmed = time.trim()
        if (trimmed.isEmpty()) return null
        // Detects a trailing signed HH:MM offset; because of the $ anchor, find() only succeeds at
        // the end of the string.
        val offsetPattern = Pattern.compile("[+-]\\d{2}:\\d{2}$")

        // 支持多种 ISO 时间格式
        return try {
            // The branch order matters: a string with an offset also contains T, so the offset
            // check must come first, or ISO_LOCAL_DATE_TIME would reject it and the match would be
            // dropped.
            when {
                // ISO 8601 带时区偏移：2026-03-23T09:00:00+08:00 或 2026-03-23T01:00:00Z
                trimmed.endsWith("Z") || offsetPattern.matcher(trimmed).find() -> {
                    // 使用 OffsetDateTime 解析
                    val offsetDateTime = OffsetDateTime.parse(
                        trimmed,
                        DateTimeFormatter.ISO_OFFSET_DATE_TIME
                    )
                    // The offset is applied, so 09:00 at +08:00 and 01:00 with Z give the same
                    // millis.
                    offsetDateTime.toInstant().toEpochMilli()
                }
                // 标准 ISO 无时区：2026-03-23T08:00:00
                trimmed.contains("T") -> {
                    val localDateTime = LocalDateTime.parse(trimmed, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                    // With no offset, the time is read in the device's default zone, so the same
                    // string gives different millis on devices set to different zones; 08:00 in a
                    // +08:00 zone equals 00:00 UTC.
                    localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                }
                // 标准格式：2026-03-23 08:00:00
                trimmed.contains(" ") -> {
                    // This pattern needs seconds and allows no fraction, so a value like "… 08:00"
                    // throws and comes back as null.
                    val localDateTime = LocalDateTime.parse(trimmed, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                }
                else -> null
            }
        } catch (e: Exception) {
            // A parse failure drops only this one match; it does not fail the whole fetch.
            null
        }
    }
}
