/*
 * Builds the objects of the dependency graph on demand. The component creates one
 * SwitchingProvider per binding, fixed to a (providerType, id) pair, and get() constructs the
 * object for that pair. Type 0 builds the shared services: encrypted preferences over an Android
 * keystore key, the Room database, one OkHttp client feeding two Retrofit instances, the Retrofit
 * API interfaces, sync services, repositories and caches. Any other type builds ViewModels from
 * those services. Each branch gets its inputs by calling get() on other provider fields of
 * singletonComponent and casting the result. Building one object can therefore cascade through
 * several other providers.
 */
package app.di

import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.lifecycle.ViewModel
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import app.ui.apply.CheckinViewModel as ApplyViewModel
import app.ui.apply.LeaderApplyViewModel
import app.ui.apply.RefereeApplyViewModel
import app.ui.auth.LoginViewModel
import app.ui.auth.AuthViewModel
import app.ui.auth.ResetPasswordViewModel
import app.profile.ProfileCache
import checkin.CheckinViewModel
import com.example.omrg.data.api.AnnouncementApi
import com.example.omrg.data.api.ApiClient
import com.example.omrg.data.api.AuthApi
import com.example.omrg.data.api.AuthInterceptor
import com.example.omrg.data.api.CheckinApi
import com.example.omrg.data.api.LeaderApi
import com.example.omrg.data.api.RefereeApi
import com.example.omrg.data.api.ScoringLockApi
import com.example.omrg.data.local.AppDatabase
import com.example.omrg.data.model.SportScore
import com.example.omrg.data.model.SportScoreDeserializer
import com.example.omrg.data.sync.LineupSyncService
import com.example.omrg.data.sync.ScoreSyncService
import com.example.omrg.data.sync.ScoringLockManager
import com.example.omrg.data.sync.SyncManager
import com.example.omrg.data.sync.SyncManagerInterface
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import app.home.HomeViewModel
import app.leader.lineup.LineupEditViewModel
import app.cache.SplashCache
import app.cache.FormStorage
import app.cache.SessionPreferences
import app.cache.TokenStore
import app.navigation.TabPreferenceStore
import data.sync.NetworkMonitor
import app.ui.profile.ChangePasswordViewModel
import app.ui.profile.ChangePhoneViewModel
import app.auth.AnnouncementRepository
import app.auth.AuthRepository
import app.auth.CheckinRepository
import app.auth.LeaderRepository
import app.auth.HomeApi
import app.auth.HomeRepository
import app.auth.HomeRepositoryImpl
import app.auth.RefereeDataSource
import app.auth.RefereeRepository
import app.ui.referee.RefereeViewModel

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.concurrent.TimeUnit

import javax.crypto.KeyGenerator

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One provider per binding: the component creates an instance with a fixed providerType and id,
 * and get() switches on that pair. The ids in each branch must match the ones the component wires
 * to each field of singletonComponent.
 */
class SwitchingProvider(singletonComponentImpl: SingletonComponentImpl, id: Int, providerType: Int) : Provider<Any> {
    // 0 selects the singleton bindings, anything else the ViewModel bindings
    val providerType: Int = providerType
    /**
     * Every branch reads its inputs from this component's provider fields or its
     * applicationContextModule. One get() here can trigger get() on several other providers: for
     * example, id 16 pulls the auth API, token store, session preferences, database and Gson.
     */
    val singletonComponent: SingletonComponentImpl = singletonComponentImpl
    /**
     * The meaning of id depends on providerType. With providerType 0, id 0 builds a TokenStore;
     * with any other providerType, id 0 builds a LoginViewModel.
     */
    val id: Int = id

    /**
     * Constructs a new object on every call and returns it typed as Any, so callers must cast it.
     * An id with no branch in the selected table throws AssertionError carrying that id.
     */
    override fun get(): Any {
        // Only 0 selects the singleton table. Values such as 1, 2 or -1 all fall through to the
        // ViewModel table.
        when (providerType) {
            0 -> {
                // Ids 0 to 31 are handled here. An id of 32, for example, reaches the else branch
                // and throws AssertionError(32).
                val instance: Any = when (id) {
                    0 -> {
                        // The cast only succeeds because id 1 returns SharedPreferences. If id 1 changes
                        // its return type, this cast and the one in id 18 will fail at runtime, not
                        // at compile time.
                        val encryptedPrefs = singletonComponent.encryptedPrefsProvider.get() as SharedPreferences
                        // TokenStore here and SessionPreferences in id 18 wrap preferences from
                        // the same encryptedPrefsProvider field. Both therefore work on the one
                        // encrypted file opened in id 1.
                        TokenStore(encryptedPrefs)
                    }
                    1 -> {
                        // Master key in the Android keystore, then encrypted shared preferences on top of it
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule)
                        context.applicationContext
                        // The spec asks for a 256-bit key with GCM block mode and no padding. The
                        // purposes value 3 is what the check below reports as PURPOSE_ENCRYPT |
                        // PURPOSE_DECRYPT.
                        val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                            .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256)
                            .build()
                        if (spec == null) {
                            throw NullPointerException("KeyGenParameterSpec was null after build() check")
                        }
                        // These checks make any edit to the builder fail before a key is
                        // generated. For example, changing setKeySize to 128 throws "want 256 bits
                        // got 128 bits".
                        if (spec.keySize != 256) {
                            throw IllegalArgumentException("invalid key size, want 256 bits got " + spec.keySize + " bits")
                        }
                        // Arrays.equals compares the arrays element by element. A spec listing GCM
                        // and CBC, or CBC alone, fails this check.
                        if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
                            throw IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.blockModes))
                        }
                        if (spec.purposes != 3) {
                            throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes)
                        }
                        if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
                            throw IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings))
                        }
                        // The builder never enables user authentication, so this check passes as
                        // written. It only throws if setUserAuthenticationRequired(true) is added
                        // with a validity duration below 1 second.
                        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
                            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
                        }
                        // Locking on the class object means two threads building this binding at
                        // the same time cannot both find the alias absent and both generate a key.
                        synchronized(SwitchingProvider::class.java) {
                            val keystoreAlias = spec.keystoreAlias
                            val keyStore = KeyStore.getInstance("AndroidKeyStore")
                            // The Android keystore must be loaded, with a null parameter, before
                            // containsAlias can be queried.
                            keyStore.load(null)
                            // If the alias already exists, the stored key is reused, so
                            // preferences written on earlier runs can still be decrypted. A key is
                            // generated only when the alias is missing.
                            if (!keyStore.containsAlias(keystoreAlias)) {
                                try {
                                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                                    keyGenerator.init(spec)
                                    keyGenerator.generateKey()
                                } catch (e: ProviderException) {
                                    // Failures raised as the unchecked ProviderException are
                                    // rethrown as the checked GeneralSecurityException, keeping
                                    // the same message and cause.
                                    throw GeneralSecurityException(e.message, e)
                                }
                            }
                        }
                        // The alias is read again outside the lock. It is the fixed string passed
                        // to the builder, so it is the same alias checked and created above.
                        val keystoreAlias = spec.keystoreAlias
                        val applicationContext = context.applicationContext
                        // Preference names are encrypted with the deterministic AES256_SIV keyset,
                        // so the same name always encrypts to the same stored key and lookups by
                        // name still work. Values use the randomized AES256_GCM keyset. The file
                        // name must stay the same from one release to the next.
                        Preconditions.checkNotNullFromProvides(EncryptedSharedPreferences.create("omrg_secure_prefs", keystoreAlias, applicationContext,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM))
                    }
                    2 -> {
                        // The database provider is asked once per DAO. Whether the two get() calls
                        // return the same AppDatabase depends on how the component holds
                        // appDatabaseProvider, not on this branch.
                        val database = singletonComponent.appDatabaseProvider.get() as AppDatabase
                        val scoreDao = Preconditions.checkNotNullFromProvides(database.scoreDao())
                        val database1 = singletonComponent.appDatabaseProvider.get() as AppDatabase
                        val lineupDao = Preconditions.checkNotNullFromProvides(database1.lineupDao())
                        val networkMonitor = singletonComponent.networkMonitorProvider.get() as NetworkMonitor
                        val scoreSyncService = singletonComponent.scoreSyncServiceProvider.get() as ScoreSyncService
                        val lineupSyncService = singletonComponent.lineupSyncServiceProvider.get() as LineupSyncService
                        // SyncManager shares its score DAO with RefereeRepository (id 28) and its
                        // lineup DAO with LeaderRepository (id 27), so local rows written by those
                        // repositories are visible to it.
                        SyncManager(scoreDao, lineupDao, networkMonitor, scoreSyncService, lineupSyncService)
                    }
                    3 -> {
                        // Room database "omrg_database" with its migrations 2->6
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule)
                        // Room opens the file lazily, so migrations run on the first database
                        // access, not here. A file at version 3 runs the 3_4, 4_5 and 5_6
                        // migrations in that order. No destructive fallback is set, so a file
                        // version with no migration path, such as 1, makes Room throw rather than
                        // wipe the data.
                        val database = Room.databaseBuilder(context, AppDatabase::class.java, "omrg_database")
                            .addMigrations(AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6)
                            .build()
                        Preconditions.checkNotNullFromProvides(database)
                    }
                    4 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule)
                        NetworkMonitor(context)
                    }
                    5 -> {
                        val api = singletonComponent.refereeApiProvider.get() as RefereeApi
                        val gson = singletonComponent.gsonProvider.get() as Gson
                        // ScoreSyncService and RefereeRepository (id 28) both use RefereeApi and
                        // the shared Gson, so score JSON is parsed with the same SportScore
                        // deserializer on both paths.
                        ScoreSyncService(api, gson)
                    }
                    6 -> {
                        val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
                        // retrofit.create returns a proxy for the interface. RefereeApi calls
                        // therefore use the Retrofit from retrofitProvider and resolve their paths
                        // against ApiClient.BASE_URL.
                        Preconditions.checkNotNullFromProvides(retrofit.create(RefereeApi::class.java))
                    }
                    7 -> {
                        val client = singletonComponent.okHttpClientProvider.get() as OkHttpClient
                        val gson = singletonComponent.gsonProvider.get() as Gson
                        // Relative paths in the API interfaces are resolved against BASE_URL.
                        // Retrofit throws IllegalArgumentException at baseUrl() if that URL does
                        // not end in "/".
                        val retrofit = Retrofit.Builder().baseUrl(ApiClient.BASE_URL)
                            .client(client).addConverterFactory(GsonConverterFactory.create(gson))
                            .build()
                        Preconditions.checkNotNullFromProvides(retrofit)
                    }
                    8 -> {
                        val authInterceptor = singletonComponent.authInterceptorProvider.get() as AuthInterceptor
                        val loggingInterceptor = singletonComponent.loggingInterceptorProvider.get() as HttpLoggingInterceptor
                        val builder = OkHttpClient.Builder()
                        val unit = TimeUnit.SECONDS
                        // The 30-second limits apply separately to connect, read and write, so one
                        // call can take longer than 30 seconds in total. Application interceptors
                        // run in the order they are added: AuthInterceptor runs first, so the
                        // logger sees each request after the auth interceptor has handled it.
                        Preconditions.checkNotNullFromProvides(builder.connectTimeout(30L, unit).readTimeout(30L, unit)
                            .writeTimeout(30L, unit).addInterceptor(authInterceptor).addInterceptor(loggingInterceptor).build())
                    }
                    9 -> {
                        val tokenStore = singletonComponent.provideSessionStoreProvider.get() as TokenStore
                        // AuthInterceptor reads from the TokenStore built in id 0, which sits on
                        // the encrypted preferences. The first request through the OkHttp client
                        // can therefore be the point where the keystore key is created.
                        AuthInterceptor(tokenStore)
                    }
                    10 -> {
                        val interceptor = HttpLoggingInterceptor()
                        // BASIC logs only the request line, response status, timing and body size,
                        // not headers or bodies. Header values such as tokens are therefore not
                        // printed.
                        interceptor.level = HttpLoggingInterceptor.Level.BASIC
                        Preconditions.checkNotNullFromProvides(interceptor)
                    }
                    11 -> {
                        val gson = GsonBuilder().disableHtmlEscaping().setLenient()
                            .registerTypeAdapter(SportScore::class.java, SportScoreDeserializer).create()
                        Preconditions.checkNotNullFromProvides(gson)
                    }
                    12 -> {
                        val api = singletonComponent.leaderApiProvider.get() as LeaderApi
                        val gson = singletonComponent.gsonProvider.get() as Gson
                        LineupSyncService(api, gson)
                    }
                    13 -> {
                        val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(LeaderApi::class.java))
                    }
                    14 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule)
                        TabPreferenceStore(context)
                    }
                    15 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(SplashCache(context))
                    }
                    16 -> {
                        val api = singletonComponent.authApiProvider.get() as AuthApi
                        val tokenStore = singletonComponent.provideSessionStoreProvider.get() as TokenStore
                        val userPreferences = singletonComponent.userPreferencesProvider.get() as SessionPreferences
                        val database = singletonComponent.appDatabaseProvider.get() as AppDatabase
                        // checkNotNullFromProvides throws NullPointerException if the DAO accessor
                        // returns null, so AuthRepository never receives a null DAO.
                        val userDao = Preconditions.checkNotNullFromProvides(database.userInfoDao())
                        val gson = singletonComponent.gsonProvider.get() as Gson
                        // AuthRepository is the most widely shared binding. ViewModel ids 0, 1, 2,
                        // 3, 6, 8, 10 and 11 all pull it through authRepositoryProvider.
                        AuthRepository(api, tokenStore, userPreferences, userDao, gson)
                    }
                    17 -> {
                        val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(AuthApi::class.java))
                    }
                    18 -> {
                        val encryptedPrefs = singletonComponent.encryptedPrefsProvider.get() as SharedPreferences
                        // SessionPreferences reads the same encrypted preferences as the
                        // TokenStore in id 0. A key name used by both classes would refer to the
                        // same stored entry.
                        SessionPreferences(encryptedPrefs)
                    }
                    19 -> {
                        val api = singletonComponent.checkinApiProvider.get() as CheckinApi
                        CheckinRepository(api)
                    }
                    20 -> {
                        val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(CheckinApi::class.java))
                    }
                    21 -> {
                        val api = singletonComponent.announcementApiProvider.get() as AnnouncementApi
                        val database = singletonComponent.appDatabaseProvider.get() as AppDatabase
                        val announcementDao = Preconditions.checkNotNullFromProvides(database.announcementDao())
                        AnnouncementRepository(api, announcementDao)
                    }
                    22 -> {
                        // AnnouncementApi is the only interface here created from
                        // publicRetrofitProvider. Its paths resolve against PUBLIC_BASE_URL
                        // instead of BASE_URL.
                        val retrofit = singletonComponent.publicRetrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(AnnouncementApi::class.java))
                    }
                    23 -> {
                        val client = singletonComponent.okHttpClientProvider.get() as OkHttpClient
                        val gson = singletonComponent.gsonProvider.get() as Gson
                        // Uses the same OkHttp client and Gson as id 7. Public requests therefore
                        // still pass through AuthInterceptor, logging and the 30-second timeouts;
                        // only the base URL differs.
                        val retrofit = Retrofit.Builder()
                            .baseUrl(ApiClient.PUBLIC_BASE_URL).client(client)
                            .addConverterFactory(GsonConverterFactory.create(gson)).build()
                        Preconditions.checkNotNullFromProvides(retrofit)
                    }
                    24 -> {
                        val api = singletonComponent.homeApiProvider.get() as HomeApi
                        val database = singletonComponent.appDatabaseProvider.get() as AppDatabase
                        val homeCacheDao = Preconditions.checkNotNullFromProvides(database.homeCacheDao())
                        val profileCache = singletonComponent.profileCacheProvider.get() as ProfileCache
                        val gson = singletonComponent.gsonProvider.get() as Gson
                        // The concrete HomeRepositoryImpl is built here, while ViewModel id 5
                        // casts homeRepositoryProvider to the HomeRepository interface. The cast
                        // succeeds only if HomeRepositoryImpl implements HomeRepository.
                        HomeRepositoryImpl(api, homeCacheDao, profileCache, gson)
                    }
                    25 -> {
                        val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(HomeApi::class.java))
                    }
                    26 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule)
                        val gson = singletonComponent.gsonProvider.get() as Gson
                        // ProfileCache needs the shared Gson as well as the context. It is passed
                        // into HomeRepositoryImpl in id 24.
                        ProfileCache(context, gson)
                    }
                    27 -> {
                        val api = singletonComponent.leaderApiProvider.get() as LeaderApi
                        val database = singletonComponent.appDatabaseProvider.get() as AppDatabase
                        val lineupDao = Preconditions.checkNotNullFromProvides(database.lineupDao())
                        val gson = singletonComponent.gsonProvider.get() as Gson
                        // LeaderRepository uses LeaderApi, like LineupSyncService in id 12, and
                        // shares the lineup DAO with SyncManager in id 2.
                        LeaderRepository(api, lineupDao, gson)
                    }
                    28 -> {
                        val api = singletonComponent.refereeApiProvider.get() as RefereeApi
                        val database = singletonComponent.appDatabaseProvider.get() as AppDatabase
                        val scoreDao = Preconditions.checkNotNullFromProvides(database.scoreDao())
                        val gson = singletonComponent.gsonProvider.get() as Gson
                        // RefereeRepository pairs RefereeApi with the score DAO, the same DAO type
                        // SyncManager reads in id 2.
                        RefereeRepository(api, scoreDao, gson)
                    }
                    29 -> {
                        val database = singletonComponent.appDatabaseProvider.get() as AppDatabase
                        val formDraftDao = Preconditions.checkNotNullFromProvides(database.formCacheDao())
                        val gson = singletonComponent.gsonProvider.get() as Gson
                        // FormStorage is built from the formCacheDao accessor and Gson. It is
                        // handed to both apply ViewModels, ids 6 and 8 of the ViewModel table.
                        FormStorage(formDraftDao, gson)
                    }
                    30 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule)
                        val api = singletonComponent.scoringLockApiProvider.get() as ScoringLockApi
                        // ScoringLockManager gets the application context and the lock API from id
                        // 31. Only RefereeViewModel (id 9 of the ViewModel table) receives it.
                        ScoringLockManager(context, api)
                    }
                    31 -> {
                        val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(ScoringLockApi::class.java))
                    }
                    else -> throw AssertionError(id)
                }
                return instance
            }
            else -> {
                // ViewModel bindings
                val component = singletonComponent
                // Handles ids 0 to 11. Each ViewModel receives its dependencies through the same
                // component, so it gets whatever the singleton table's providers return.
                val viewModel: ViewModel = when (id) {
                    0 -> {
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        val userPreferences = component.userPreferencesProvider.get() as SessionPreferences
                        LoginViewModel(authRepository, userPreferences)
                    }
                    1 -> {
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        ChangePhoneViewModel(authRepository)
                    }
                    2 -> {
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        ChangePasswordViewModel(authRepository)
                    }
                    3 -> {
                        val checkinRepository = component.checkinRepositoryProvider.get() as CheckinRepository
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        // ApplyViewModel is an import alias for app.ui.apply.CheckinViewModel.
                        // That is a different class from checkin.CheckinViewModel, which id 4
                        // builds, so changing either import changes which class these ids produce.
                        ApplyViewModel(checkinRepository, authRepository)
                    }
                    4 -> {
                        val checkinRepository = component.checkinRepositoryProvider.get() as CheckinRepository
                        CheckinViewModel(checkinRepository)
                    }
                    5 -> {
                        val networkMonitor = component.networkMonitorProvider.get() as NetworkMonitor
                        val syncManager = component.bindSyncManagerProvider.get() as SyncManagerInterface
                        val announcementRepository = component.announcementRepositoryProvider.get() as AnnouncementRepository
                        val homeRepository = component.homeRepositoryProvider.get() as HomeRepository
                        val leaderRepository = component.leaderRepositoryProvider.get() as LeaderRepository
                        val refereeDataSource = component.refereeDataSourceProvider.get() as RefereeDataSource
                        // HomeViewModel needs six dependencies. Creating it can build the network
                        // monitor, SyncManager, announcement, home and leader repositories and the
                        // referee data source, with everything those require.
                        HomeViewModel(networkMonitor, syncManager, announcementRepository, homeRepository, leaderRepository, refereeDataSource)
                    }
                    6 -> {
                        val api = component.leaderApiProvider.get() as LeaderApi
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        val formStorage = component.formStorageProvider.get() as FormStorage
                        // LeaderApplyViewModel takes LeaderApi directly instead of
                        // LeaderRepository, alongside AuthRepository and FormStorage.
                        LeaderApplyViewModel(api, authRepository, formStorage)
                    }
                    7 -> {
                        val leaderRepository = component.leaderRepositoryProvider.get() as LeaderRepository
                        LineupEditViewModel(leaderRepository)
                    }
                    8 -> {
                        val api = component.refereeApiProvider.get() as RefereeApi
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        val formStorage = component.formStorageProvider.get() as FormStorage
                        // RefereeApplyViewModel mirrors id 6 but with RefereeApi, and it shares
                        // the same FormStorage binding.
                        RefereeApplyViewModel(api, authRepository, formStorage)
                    }
                    9 -> {
                        val refereeDataSource = component.refereeDataSourceProvider.get() as RefereeDataSource
                        // The same bindSyncManagerProvider is cast to SyncManagerInterface in id 5
                        // but to the concrete SyncManager here. Both casts hold only because id 2
                        // of the singleton table constructs a SyncManager.
                        val syncManager = component.bindSyncManagerProvider.get() as SyncManager
                        val networkMonitor = component.networkMonitorProvider.get() as NetworkMonitor
                        val scoringLockManager = component.scoringLockManagerProvider.get() as ScoringLockManager
                        // RefereeViewModel is the only ViewModel given the ScoringLockManager. It
                        // also receives the network monitor and the concrete SyncManager.
                        RefereeViewModel(refereeDataSource, syncManager, networkMonitor, scoringLockManager)
                    }
                    10 -> {
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        AuthViewModel(authRepository)
                    }
                    11 -> {
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        // ResetPasswordViewModel, like ids 1, 2 and 10, depends on AuthRepository
                        // alone.
                        ResetPasswordViewModel(authRepository)
                    }
                    else -> throw AssertionError(id)
                }
                return viewModel
            }
        }
    }
}
