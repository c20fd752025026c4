/*
 * An error sync status that holds its message and prints as Unknown(errorMessage=…).
 */
package data.sync

/**
 * 未知错误状态
 * @param errorMessage 错误信息
 */
data class UnknownErrorState(
    val errorMessage: String
) : SyncStatus(errorMessage) {
    override fun toString(): String = "Unknown(errorMessage=$errorMessage)"
}
