/*
 * Adds the stored bearer token to outgoing requests and keeps that token fresh. Before a request
 * is sent, a token with no recorded expiry or less than a day left is refreshed. After a 401 or
 * 403, a refresh is tried and the request is resent once with the new token. Refreshes go through
 * a separate OkHttpClient, and an AtomicBoolean lets only one call refresh at a time; the others
 * fall back to SessionStore.isTokenValid. A failed refresh after a rejection removes the stored
 * token and expiry.
 */
package com.example.omrg.data.api

import app.cache.SessionStore

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * JWT认证拦截器
 * 自动为请求添加token，并在token过期时自动刷新
 */
@Singleton
class AuthInterceptor @Inject constructor(
    private val tokenManager: SessionStore
) : Interceptor {

    // 专用于刷新token的OkHttpClient（避免拦截器循环）
    private val refreshClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
    
    // 防止刷新token时并发请求
    private val isRefreshing = AtomicBoolean(false)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        
        // 检查请求是否标记为跳过认证
        val requiresAuth = originalRequest.header("X-Requires-Auth") != "false"
        
        // 在请求前检查token是否需要刷新（提前刷新，避免请求时401）
        if (requiresAuth) {
            val expiration = tokenManager.prefs.getLong("token_expiration", 0L)
            // An expiry of 0, the default when none is stored, counts as unknown, so a refresh is
            // attempted before every authenticated request.
            val expiresAt = if (expiration > 0) expiration else null
            val now = System.currentTimeMillis()
            val oneDay = 24 * 60 * 60 * 1000L
            
            // 没有过期时间或距离过期不到1天时，尝试刷新token
            if ((expiresAt == null || expiresAt - now < oneDay) && !isRefreshing.get()) {
                // For example, an expiry 12 hours away is under oneDay and triggers a refresh,
                // while one 2 days away skips it; a refresh already running on another thread also
                // skips it.
                refreshTokenSync()
            }
        }
        
        // 获取当前token（可能是刚刷新的）
        val token = if (requiresAuth) {
            tokenManager.prefs.getString("jwt_token", null)
        } else {
            null
        }
        
        // 添加token到请求头，并移除临时标记头
        val request = if (requiresAuth && token != null) {
            originalRequest.newBuilder()
                .header("Authorization", "Bearer $token")
                .removeHeader("X-Requires-Auth")  // 移除临时标记头，不发送到服务器
                .build()
        } else {
            originalRequest.newBuilder()
                .removeHeader("X-Requires-Auth")  // 移除临时标记头
                .build()
        }

        // 执行请求
        val response = chain.proceed(request)
        
        // 处理401或403错误（token过期或无效）
        // 注意：只有在需要认证的请求中才处理401/403
        if ((response.code == 401 || response.code == 403) && requiresAuth) {
            // 尝试刷新token并重试请求
            if (refreshTokenSync()) {
                val newToken = tokenManager.prefs.getString("jwt_token", null)
                // If the refresh reported success but no token is stored, the rejected response is
                // returned unchanged.
                if (newToken != null) {
                    // Rebuilt from originalRequest with the new token; the rejected response is
                    // closed before the single retry, whose result is returned as it is even if it
                    // is rejected again.
                    val newRequest = originalRequest.newBuilder()
                        .header("Authorization", "Bearer $newToken")
                        .removeHeader("X-Requires-Auth")
                        .build()
                    response.close()
                    return chain.proceed(newRequest)
                }
            } else {
                // 刷新失败，清除token
                val sp = tokenManager.prefs.edit()
                // Runs whenever refreshTokenSync returns false, including when another thread held
                // the refresh and isTokenValid said no.
                sp.remove("jwt_token")
                sp.remove("token_expiration")
                sp.apply()
            }
        }
        
        return response
    }
    
    /**
     * 同步刷新token（在拦截器中调用）
     */
    private fun refreshTokenSync(): Boolean {
        // A lost compareAndSet means another call is refreshing; the answer then comes from the
        // stored token, without waiting for that refresh to finish.
        if (!isRefreshing.compareAndSet(false, true)) {
            // 如果正在刷新，直接返回当前token是否有效
            return tokenManager.isTokenValid()
        }
        
        try {
            val currentToken = tokenManager.prefs.getString("jwt_token", null) ?: return false
            
            // 构建刷新token请求（使用专用的客户端，避免拦截器循环）
            val refreshUrl = "${com.example.omrg.data.api.ApiClient.BASE_URL}auth/unified/refresh-token"
            val request = Request.Builder()
                .url(refreshUrl)
                .post("{}".toRequestBody("application/json".toMediaType()))
                .header("Authorization", "Bearer $currentToken")
                .build()
            
            val response = refreshClient.newCall(request).execute()
            
            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                if (responseBody != null) {
                    // Only a 2xx body whose JSON has success true and a non-empty token string
                    // counts; a body that is not JSON throws, and the catch then makes the method
                    // return false.
                    val json = JSONObject(responseBody)
                    val success = json.optBoolean("success", false)
                    
                    if (success) {
                        val newToken = json.optString("token", "")
                        if (newToken.isNotEmpty()) {
                            tokenManager.saveToken(newToken)
                            return true
                        }
                    }
                }
            }
            // A refused or empty answer is closed here; a read body is closed already.
            response.close()
        } catch (e: Exception) {
            // 刷新失败，但不抛出异常（避免影响正常请求流程）
        } finally {
            // Reset on every exit, including early returns and exceptions, so a failed refresh
            // never blocks later ones.
            isRefreshing.set(false)
        }
        
        return false
    }
}
