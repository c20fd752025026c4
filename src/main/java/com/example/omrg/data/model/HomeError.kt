/*
 * Models a closed set of failure cases, each reduced to one user-facing string by
 * getDisplayMessage.
 */
package com.example.omrg.data.model

/**
 * 首页错误类型
 */
sealed class HomeError {
    /**
     * 网络错误
     */
    data class NetworkError(val errorMessage: String) : HomeError()

    /**
     * 服务器错误
     */
    data class ServerError(val code: Int, val errorMessage: String) : HomeError()

    /**
     * 认证错误
     */
    data class AuthError(val errorMessage: String) : HomeError()

    /**
     * 未知错误
     */
    data class UnknownError(val throwable: Throwable) : HomeError()

    /**
     * The when covers every sealed case; UnknownError ignores its throwable and shows a fixed
     * retry prompt.
     */
    fun getDisplayMessage(): String = when (this) {
        is NetworkError -> errorMessage
        is ServerError -> this.errorMessage
        is AuthError -> this.errorMessage
        is UnknownError -> "发生未知错误，请重试"
    }
}
