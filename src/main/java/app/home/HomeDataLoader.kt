/*
 * Loads the home screen by starting four fetches in parallel inside one coroutine scope: role
 * context, live, upcoming and historical matches. Results are awaited in that fixed order, and
 * each success writes its own state. A failed Result is only logged and leaves that state
 * unchanged. A successful role context also chooses the active role and starts the role-specific
 * loads.
 */
package app.home

import android.util.Log
import com.example.omrg.data.model.ActiveRoleSelection
import com.example.omrg.data.model.UserRoleContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 加载首页数据
 */
suspend fun HomeViewModel.loadHomeData(): Unit = coroutineScope {
    _isLoading.value = true
    _errorMessage.value = null

    try {
        // 1. 首页数据（实时比赛、即将开始、历史记录）+ 用户与观赛状态拆为独立任务，互不阻塞
        val roleContextDeferred = async { FetchRoleContextCoroutine(this@loadHomeData)(this) }
        val fetchLiveDeferred = async { FetchLiveMatchesCoroutine(this@loadHomeData)(this) }
        val fetchUpcomingDeferred = async { FetchUpcomingMatchesCoroutine(this@loadHomeData)(this) }
        val fetchHistoryDeferred = async { FetchHistoricalRecordsCoroutine(this@loadHomeData)(this) }

        // 用户与观赛状态完成后立即更新状态
        roleContextDeferred.await().onSuccess { roleContext ->
            _roleContext.value = roleContext
            // Other role-context variants are stored as they are, with no role selection and no
            // follow-up loads.
            when (roleContext) {
                is UserRoleContext.Success -> {
                    _activeRoleSelection.value = ActiveRoleSelection.autoSelect(roleContext)
                    loadRoleData(roleContext)
                    loadEventProgress(roleContext)
                    updateEventSummaries(roleContext)
                }
                else -> {}
            }
        }.onFailure { error ->
            _roleContext.value = UserRoleContext.Error(error.message ?: "加载角色信息失败")
            Log.e("Network", "[ERROR] 加载角色上下文失败", error as? Exception ?: Exception(error))
        }

        // 其余三个请求完成后分别更新数据
        fetchLiveDeferred.await().onSuccess { matches ->
            liveMatches.value = matches
        }.onFailure { error ->
            Log.e("Network", "[ERROR] 加载实时比赛失败", error as? Exception ?: Exception(error))
        }
        fetchUpcomingDeferred.await().onSuccess { matches ->
            upcomingMatches.value = matches
        }.onFailure { error ->
            Log.e("Network", "[ERROR] 加载即将开始的比赛失败", error as? Exception ?: Exception(error))
        }
        fetchHistoryDeferred.await().onSuccess { matches ->
            historyMatches.value = matches
        }.onFailure { error ->
            Log.e("Network", "[ERROR] 加载历史记录失败", error as? Exception ?: Exception(error))
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the caller propagates instead of being shown as a network
        // error.
        throw e
    } catch (e: Exception) {
        _errorMessage.value = "加载数据失败，请检查网络连接"
        Log.e("Network", "[ERROR] 加载首页数据失败", e)
    } finally {
        // Placed in finally so the loading flag clears on success, failure and cancellation alike.
        _isLoading.value = false
    }
}
