/*
 * Keeps a per-device scoring lock on a match through ScoringLockApi and mirrors it in a StateFlow
 * that callers observe. acquireLock asks the server for the lock and, once it has a lockId, starts
 * a heartbeat coroutine that keeps refreshing the expiry. releaseLock and clearLockState stop that
 * coroutine and reset the state. The heartbeat and tryRecoverLock move the state between ACQUIRED
 * and EXPIRED, so a caller that sees needsRecovery return true can call tryRecoverLock before
 * scoring again. The heartbeat job and the state flow are shared by all methods, and
 * startHeartbeat cancels any earlier job before launching, so a new heartbeat replaces the
 * previous one.
 */
package com.example.omrg.data.sync

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.example.omrg.data.api.ScoringLockApi
import com.example.omrg.data.model.AcquireLockRequest
import com.example.omrg.data.model.AcquireLockResponse
import com.example.omrg.data.model.HeartbeatRequest
import com.example.omrg.data.model.LocalLockState
import com.example.omrg.data.model.LockStatus
import com.example.omrg.data.model.ReleaseLockRequest
import com.example.omrg.data.model.ScoreSubmitPayload
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt's singleton scope gives the app one instance, so every screen sees the same lock state and
 * heartbeat.
 */
@Singleton
class ScoringLockManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val scoringLockApi: ScoringLockApi
) {
    companion object {
        private const val TAG = "ScoringLockManager"
        /**
         * A failed heartbeat adds the retry delay before the loop's normal interval, so attempts
         * after failures fall about 30 s, 65 s and 100 s after the start, and the third
         * consecutive failure marks the lock EXPIRED.
         */
        private const val HEARTBEAT_INTERVAL_MS = 30_000L
        private const val MAX_HEARTBEAT_RETRIES = 3
        private const val HEARTBEAT_RETRY_DELAY_MS = 5_000L
    }

    /**
     * Null means no lock is tracked; the heartbeat's copy calls leave it null if it was cleared in
     * the meantime.
     */
    private val _lockState = MutableStateFlow<LocalLockState?>(null)
    val lockState: StateFlow<LocalLockState?> = _lockState.asStateFlow()

    private var heartbeatJob: Job? = null
    /**
     * SupervisorJob keeps the scope alive when one launched child fails; this class never cancels
     * the scope, so it lives as long as the singleton.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Identifies this device in every request; read once from ANDROID_ID on first use, with a
     * fixed fallback name if the setting returns null.
     */
    private val deviceId: String by lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown_device"
    }

    /**
     * Result is success both when the lock is acquired and when another holder is reported, so
     * callers must check lockState or the response's acquired flag to tell these apart; every
     * other outcome, including an exception, gives failure and an ERROR state.
     */
    suspend fun acquireLock(matchId: String, eventId: String?): Result<AcquireLockResponse> {
        return try {
            Log.d(TAG, "Acquiring lock for match: $matchId")

            // A null eventId is sent as an empty string; otherwise it is trimmed.
            val request = AcquireLockRequest(
                matchId = matchId,
                eventId = eventId?.trim() ?: "",
                deviceId = deviceId
            )

            val response = scoringLockApi.acquireLock(request)
            val body = response.body()

            if (response.isSuccessful && body != null) {
                when {
                    // Acquisition needs both success and acquired to be true; a missing lockId is
                    // still treated as an error, because the heartbeat and hasLock depend on it.
                    body.success && body.acquired == true -> {
                        val lockId = body.lockId
                        if (lockId != null) {
                            _lockState.value = LocalLockState(
                                matchId = matchId,
                                lockId = lockId,
                                status = LockStatus.ACQUIRED,
                                expiresAt = body.expiresAt,
                                holderName = null
                            )
                            // The heartbeat starts only after the state is ACQUIRED, because each
                            // of its updates copies the current state.
                            startHeartbeat(matchId, lockId)
                            Log.d(TAG, "Lock acquired successfully, lockId: ${body.lockId}")
                            Result.success(body)
                        } else {
                            Log.e(TAG, "Lock acquired but lockId is null")
                            _lockState.value = LocalLockState(
                                matchId = matchId,
                                lockId = null,
                                status = LockStatus.ERROR,
                                expiresAt = null,
                                holderName = null,
                                errorMessage = "获取锁成功但 lockId 为空"
                            )
                            Result.failure(Exception("获取锁成功但 lockId 为空"))
                        }
                    }
                    // A refusal with a named holder is not an error: the state records who holds
                    // the lock, and no heartbeat runs.
                    body.acquired == false && body.holderName != null -> {
                        _lockState.value = LocalLockState(
                            matchId = matchId,
                            lockId = null,
                            status = LockStatus.HELD_BY_OTHER,
                            expiresAt = null,
                            holderName = body.holderName
                        )
                        Log.d(TAG, "Lock held by: ${body.holderName}")
                        Result.success(body)
                    }
                    else -> {
                        // Covers success false, acquired null, or a refusal without a holder name;
                        // the server's message is used when present.
                        _lockState.value = LocalLockState(
                            matchId = matchId,
                            lockId = null,
                            status = LockStatus.ERROR,
                            expiresAt = null,
                            holderName = null,
                            errorMessage = body.message ?: "获取锁失败"
                        )
                        Result.failure(Exception(body.message ?: "获取锁失败"))
                    }
                }
            } else {
                // An HTTP error or an empty body; the status code goes into the message.
                _lockState.value = LocalLockState(
                    matchId = matchId,
                    lockId = null,
                    status = LockStatus.ERROR,
                    expiresAt = null,
                    holderName = null,
                    errorMessage = "获取锁失败: ${response.code()}"
                )
                Result.failure(Exception("获取锁失败: ${response.code()}"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error acquiring lock", e)
            _lockState.value = LocalLockState(
                matchId = matchId,
                lockId = null,
                status = LockStatus.ERROR,
                expiresAt = null,
                holderName = null,
                errorMessage = "网络错误: ${e.message}"
            )
            Result.failure(e)
        }
    }

    /**
     * Each pass waits first, so the first heartbeat goes out one interval after acquisition. A
     * success resets the failure counter and stores the new expiry. A rejected response and an
     * exception both count as failures, and the third in a row sets EXPIRED and ends the loop. The
     * lockId stays in the state, so tryRecoverLock can use it.
     */
    private fun startHeartbeat(matchId: String, lockId: Int) {
        stopHeartbeat()
        heartbeatJob = scope.launch {
            var consecutiveFailures = 0

            while (true) {
                delay(HEARTBEAT_INTERVAL_MS)

                try {
                    val response = scoringLockApi.sendHeartbeat(
                        HeartbeatRequest(
                            matchId = matchId,
                            deviceId = deviceId
                        )
                    )

                    val body = response.body()
                    if (response.isSuccessful && body != null && body.success) {
                        _lockState.value = _lockState.value?.copy(
                            expiresAt = body.expiresAt
                        )
                        consecutiveFailures = 0
                        Log.d(TAG, "Heartbeat sent successfully")
                    } else {
                        consecutiveFailures++
                        Log.w(TAG, "Heartbeat failed, consecutive failures: $consecutiveFailures")

                        if (consecutiveFailures >= MAX_HEARTBEAT_RETRIES) {
                            _lockState.value = _lockState.value?.copy(
                                status = LockStatus.EXPIRED,
                                errorMessage = "心跳失败，锁可能已过期"
                            )
                            break
                        }
                        delay(HEARTBEAT_RETRY_DELAY_MS)
                        continue
                    }
                } catch (e: Exception) {
                    consecutiveFailures++
                    Log.e(TAG, "Heartbeat error", e)

                    if (consecutiveFailures >= MAX_HEARTBEAT_RETRIES) {
                        _lockState.value = _lockState.value?.copy(
                            status = LockStatus.EXPIRED,
                            errorMessage = "网络异常，锁可能已过期"
                        )
                        break
                    }
                    delay(HEARTBEAT_RETRY_DELAY_MS)
                }
            }
        }
    }

    /**
     * Cancellation is cooperative, so the loop stops at its next delay or other suspending call.
     */
    private fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    /**
     * Snapshot for callers that do not collect the flow.
     */
    val currentLockState: LocalLockState? get() = _lockState.value

    /**
     * An EXPIRED lock that still has its lockId gives false, as does a lock on another match.
     */
    fun hasLock(matchId: String): Boolean {
        val state = _lockState.value
        return state != null && state.matchId == matchId && 
               state.status == LockStatus.ACQUIRED && 
               state.lockId != null
    }

    /**
     * EXPIRED comes from the heartbeat or a failed recovery, and ERROR comes from acquireLock;
     * HELD_BY_OTHER and ACQUIRED give false.
     */
    fun needsRecovery(): Boolean {
        val state = _lockState.value ?: return false
        return state.status == LockStatus.EXPIRED || state.status == LockStatus.ERROR
    }

    /**
     * Without a local lockId there is nothing to release, so it returns success at once with no
     * request. Otherwise the heartbeat is stopped before the request, so it cannot refresh the
     * lock during release. Local state is cleared whatever the server answers: a rejected release
     * still returns success, and only an exception returns failure.
     */
    suspend fun releaseLock(
        matchId: String,
        saveScore: Boolean = false,
        scoreData: ScoreSubmitPayload? = null
    ): Result<Boolean> {
        val currentState = _lockState.value

        if (currentState?.lockId == null) {
            Log.w(TAG, "No lock to release")
            return Result.success(true)
        }

        return try {
            Log.d(TAG, "Releasing lock for match: $matchId, saveScore: $saveScore")

            stopHeartbeat()

            // Score data and the reason are attached only when saveScore is true, so passing
            // scoreData alone sends neither.
            val request = ReleaseLockRequest(
                matchId = matchId,
                deviceId = deviceId,
                scoreData = if (saveScore) scoreData else null,
                reason = if (saveScore) "score_saved" else null
            )

            val response = scoringLockApi.releaseLock(request)

            if (response.isSuccessful && response.body()?.success == true) {
                _lockState.value = null
                Log.d(TAG, "Lock released successfully")
                Result.success(true)
            } else {
                _lockState.value = null
                Log.w(TAG, "Lock release failed, but clearing local state")
                Result.success(true)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error releasing lock", e)
            _lockState.value = null
            Result.failure(e)
        }
    }

    /**
     * Returns success(false) when nothing is tracked, and success(true) without a request for any
     * status other than EXPIRED or ERROR, including HELD_BY_OTHER. Otherwise it sends one
     * heartbeat. If the server accepts it, the state returns to ACQUIRED with the new expiry and
     * the loop restarts. States without a lockId, such as ERROR from acquireLock, skip the request
     * and end EXPIRED with success(false).
     */
    suspend fun tryRecoverLock(): Result<Boolean> {
        val currentState = _lockState.value ?: return Result.success(false)
        
        if (currentState.status != LockStatus.EXPIRED && 
            currentState.status != LockStatus.ERROR) {
            return Result.success(true)
        }

        Log.d(TAG, "Attempting to recover lock for match: ${currentState.matchId}")

        val lockId = currentState.lockId
        if (lockId != null) {
            try {
                val response = scoringLockApi.sendHeartbeat(
                    HeartbeatRequest(
                        matchId = currentState.matchId,
                        deviceId = deviceId
                    )
                )

                if (response.isSuccessful && response.body()?.success == true) {
                    _lockState.value = currentState.copy(
                        status = LockStatus.ACQUIRED,
                        expiresAt = response.body()?.expiresAt,
                        errorMessage = null
                    )
                    startHeartbeat(currentState.matchId, lockId)
                    Log.d(TAG, "Lock recovered successfully")
                    return Result.success(true)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to verify lock status", e)
            }
        }

        Log.w(TAG, "Lock recovery failed, lock is no longer valid")
        _lockState.value = currentState.copy(
            status = LockStatus.EXPIRED,
            errorMessage = "锁已过期，请重新获取"
        )
        return Result.success(false)
    }

    /**
     * Drops the local record and the heartbeat without telling the server, unlike releaseLock.
     */
    fun clearLockState() {
        stopHeartbeat()
        _lockState.value = null
    }
}
