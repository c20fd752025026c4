/*
 * Wraps each CheckinApi call in a suspend function that switches to Dispatchers.IO and returns a
 * Result instead of throwing. The apply, perform and password-verification calls check the
 * envelope's success flag and turn a false flag into a failure carrying the server message or a
 * fixed fallback text. The match, event and detail lookups pass the API's return value straight
 * through. Any exception thrown inside the block, including while building the request, becomes
 * Result.failure, so callers only branch on the Result.
 */
package app.auth

import com.example.omrg.data.api.CheckinApi
import com.example.omrg.data.api.CheckinApplyRequest
import com.example.omrg.data.api.CheckinApplyResponse
import com.example.omrg.data.api.MatchCheckinDetail
import com.example.omrg.data.api.PerformCheckinRequest
import com.example.omrg.data.api.VerifyCheckinPasswordRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckinRepository(
    private val api: CheckinApi
) {
    @JvmName("applyCheckin")
    suspend fun applyCheckin(
        eventId: String,
        name: String,
        phone: String,
        password: String?,
        wxCode: String?
    ): Result<CheckinApplyResponse> = withContext(Dispatchers.IO) {
        try {
            val request = CheckinApplyRequest(
                eventId = eventId,
                phone = phone,
                name = name,
                password = password,
                wxCode = wxCode
            )
            val response = api.applyAsCheckin(request)
            if (response.success) {
                // A successful envelope with null data still yields success, using a
                // default-constructed CheckinApplyResponse, so callers never receive a null
                // payload.
                Result.success(response.data ?: CheckinApplyResponse())
            } else {
                Result.failure(Exception(response.message ?: "申请失败"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    @JvmName("getCheckinMatches")
    suspend fun getCheckinMatches(tableNumber: Int?, date: String?) = withContext(Dispatchers.IO) {
        try {
            val response = api.getCheckinMatches(tableNumber, date)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    @JvmName("getCheckinEvents")
    suspend fun getCheckinEvents() = withContext(Dispatchers.IO) {
        try {
            val response = api.getEventsForCheckinApply()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    @JvmName("getMatchCheckinDetail")
    suspend fun getMatchCheckinDetail(matchId: String): Result<MatchCheckinDetail> = withContext(Dispatchers.IO) {
        try {
            val response = api.getMatchCheckinDetail(matchId)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun performCheckin(
        matchId: String,
        playerId: String,
        status: String,
        remark: String?
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // playerId is sent under the request's athleteId field.
            val request = PerformCheckinRequest(
                athleteId = playerId,
                status = status,
                remark = remark
            )
            val response = api.performCheckin(matchId, request)
            if (response.success) {
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.message ?: "检录失败"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * This never yields success(false): a rejected password arrives as a failure whose message is
     * the server's text or the fallback, so callers should treat any failure as not verified.
     */
    suspend fun verifyCheckinPassword(eventId: String, password: String): Result<Boolean> = withContext(Dispatchers.IO) {
        try {
            val request = VerifyCheckinPasswordRequest(eventId = eventId, password = password)
            val response = api.verifyCheckinPassword(request)
            if (response.success) {
                Result.success(true)
            } else {
                Result.failure(Exception(response.message ?: "密码验证失败"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
