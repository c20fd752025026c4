/*
 * Builds the app's real AuthRepository for profile tests, wired to a BackendStub over Retrofit and
 * to an in-memory Room database. One SharedPreferences file backs the token store, the session
 * preferences and the OkHttp interceptor. Whatever token sits in that file when a request goes out
 * is sent as a bearer header, so the order of saving the token and making calls decides which
 * requests are authenticated.
 */
package app.ui.profile

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.cache.SessionPreferences
import app.cache.TokenStore
import com.example.omrg.data.api.AuthApi
import com.example.omrg.data.local.AppDatabase
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStub

/** The app's AuthRepository on the stub: token in prefs sent as bearer, user cached in Room.
 *  The database stays open: view models still observe it, and a query running when it closed would fail later tests. */
class ProfileTestApp(val stub: BackendStub) {
    val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * TokenStore, SessionPreferences and the interceptor all read this one file, so a token
     * written through the repository is visible to the interceptor on the next request.
     */
    val prefs = context.getSharedPreferences("omrg_secure_prefs", Context.MODE_PRIVATE)
    /**
     * Room throws on main-thread queries unless they are allowed. The test thread calls DAOs
     * directly, so this flag is needed.
     */
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The token is read from prefs on every request, not captured once. A login that saves a token
     * after this client is built still authenticates later calls.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val token = prefs.getString("jwt_token", null)
        // With no stored token the request goes out unchanged, with no Authorization header at all
        // rather than an empty one.
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
    }.build()
    val authApi: AuthApi = Retrofit.Builder().baseUrl(stub.restBaseUrl()).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
    /**
     * The DAO comes from the same in-memory database the test holds, so tests can inspect the
     * cached user the repository writes.
     */
    val repository = AuthRepository(authApi, TokenStore(prefs), SessionPreferences(prefs), db.userInfoDao(), Gson())
}
