/*
 * Retrofit declaration that fetches public announcements; the wrapped Response lets callers read
 * the status code instead of catching an HTTP exception.
 */
package com.example.omrg.data.api

import com.example.omrg.data.model.AnnouncementListResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AnnouncementApi {

    /**
     * 获取最新公告
     * GET public/announcements?limit=10
     */
    @GET("public/announcements")
    suspend fun getAnnouncements(
        @Query("limit") limit: Int = 10
    ): Response<AnnouncementListResponse>
}
