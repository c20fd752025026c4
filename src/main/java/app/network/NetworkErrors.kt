/*
 * Maps a request failure to a data.sync SyncStatus for the UI.
 */
package app.network

import data.sync.SyncStatus
import data.sync.UnknownErrorState
import errors.describeError
import retrofit2.HttpException

/**
 * 把请求异常归类为同步状态：401/403 为 Unauthorized，404 为 Idle，其余带上给用户看的提示
 */
fun Throwable.toSyncStatus(): SyncStatus = when {
    this is HttpException && (code() == 401 || code() == 403) -> SyncStatus.Unauthorized
    // Non-HTTP failures such as I/O errors, and other codes such as 500, fall through to
    // UnknownErrorState built from describeError's first value.
    this is HttpException && code() == 404 -> SyncStatus.Idle
    else -> UnknownErrorState(describeError(this).first)
}
