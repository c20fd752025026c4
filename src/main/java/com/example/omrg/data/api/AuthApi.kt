/*
 * Declares the account endpoints as Retrofit suspend functions, each relative to whatever base URL
 * the Retrofit instance is built with. Every one returns a retrofit2.Response, so a non-2xx status
 * comes back as a value rather than an exception, and callers must check isSuccessful before
 * reading the body. Login, password login, registration and profile completion share
 * LoginResponse; the captcha, SMS, reset and change calls answer with BaseResponse.
 */
package com.example.omrg.data.api

import com.example.omrg.data.model.BaseResponse
import com.example.omrg.data.model.CaptchaResponse
import com.example.omrg.data.model.CaptchaVerifyRequest
import com.example.omrg.data.model.ChangePasswordRequest
import com.example.omrg.data.model.ChangePhoneRequest
import com.example.omrg.data.model.CompleteProfileRequest
import com.example.omrg.data.model.LoginRequest
import com.example.omrg.data.model.LoginResponse
import com.example.omrg.data.model.PasswordLoginRequest
import com.example.omrg.data.model.RefreshTokenResponse
import com.example.omrg.data.model.RegisterRequest
import com.example.omrg.data.model.ResetPasswordRequest
import com.example.omrg.data.model.SmsRequest
import com.example.omrg.data.model.SmsVerifyRequest
import com.example.omrg.data.model.UserResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * refreshToken and getCurrentUser take no parameters, so any credential must come from headers
 * added outside this interface, such as by AuthInterceptor when it is installed on the client.
 * AuthInterceptor's own token refresh does not go through this method; it posts to the same path
 * under BASE_URL with a separate client.
 */
interface AuthApi {
    
    // 统一登录
    @POST("auth/unified/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>
    
    // 密码登录
    @POST("auth/unified/login-password")
    suspend fun loginWithPassword(@Body request: PasswordLoginRequest): Response<LoginResponse>
    
    // 用户注册
    @POST("auth/unified/register")
    suspend fun register(@Body request: RegisterRequest): Response<LoginResponse>
    
    // 获取图形验证码
    @GET("auth/captcha")
    suspend fun getCaptcha(): Response<CaptchaResponse>
    
    // 验证图形验证码
    @POST("auth/captcha/verify")
    suspend fun verifyCaptcha(@Body request: CaptchaVerifyRequest): Response<BaseResponse>
    
    // 发送短信验证码
    @POST("auth/sms/send")
    suspend fun sendSmsCode(@Body request: SmsRequest): Response<BaseResponse>
    
    // 验证短信验证码
    @POST("auth/sms/verify")
    suspend fun verifySmsCode(@Body request: SmsVerifyRequest): Response<BaseResponse>
    
    // 重置密码
    @POST("auth/unified/reset-password")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<BaseResponse>
    
    // 修改密码
    @POST("auth/unified/change-password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<BaseResponse>
    
    // 修改手机号
    @POST("auth/unified/change-phone")
    suspend fun changePhone(@Body request: ChangePhoneRequest): Response<BaseResponse>
    
    // 刷新Token
    @POST("auth/unified/refresh-token")
    suspend fun refreshToken(): Response<RefreshTokenResponse>
    
    // 获取当前用户信息
    @GET("auth/unified/me")
    suspend fun getCurrentUser(): Response<UserResponse>
    
    // 完善用户资料
    @POST("auth/unified/complete-profile")
    suspend fun completeProfile(@Body request: CompleteProfileRequest): Response<LoginResponse>
}
