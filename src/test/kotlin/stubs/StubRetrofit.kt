/*
 * Test helpers that log in to a BackendStub through the app's AuthApi and build Retrofit clients
 * aimed at it.
 */
package stubs

import com.example.omrg.data.api.AuthApi
import com.example.omrg.data.model.PasswordLoginRequest
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStub

/** Logs in to the backend stand-in with the app's AuthApi and returns the token. */
fun BackendStub.login(phone: String, password: String): String = runBlocking {
    retrofit().create(AuthApi::class.java).loginWithPassword(PasswordLoginRequest(phone, password)).body()!!.token!!
}

/** A Retrofit on the stand-in that sends [token] as the bearer token, if given. */
fun BackendStub.retrofit(token: String? = null, base: String = restBaseUrl(), gson: Gson = Gson()): Retrofit =
    Retrofit.Builder().baseUrl(base)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create(gson)).build()
