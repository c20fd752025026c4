package app.di

import android.app.ActivityManager
import android.security.keystore.KeyGenParameterSpec
import androidx.lifecycle.ViewModel
import apply.ApplyViewModel
import apply.LeaderApplyViewModel
import apply.RefereeApplyViewModel
import app.ui.auth.LoginViewModel
import auth.RegisterViewModel
import app.ui.auth.ResetPasswordViewModel
import cache.MatchCache
import cache.MatchFileCache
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
import local.AppPreferences
import app.cache.FormStorage
import app.cache.TokenStore
import local.TokenStoreImpl
import local.UserPreferences
import app.navigation.TabPreferenceStore
import data.sync.NetworkMonitor
import app.ui.profile.ChangePasswordViewModel
import profile.ProfileViewModel
import app.auth.AnnouncementRepository
import app.auth.AuthRepository
import app.auth.CheckinRepository
import app.auth.LeaderRepository
import repository.MatchApi
import repository.MatchDataSource
import repository.MatchRepository
import app.auth.RefereeDataSource
import app.auth.RefereeRepository
import scoring.ScoringViewModel

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.BitSet
import java.util.concurrent.TimeUnit

import javax.crypto.KeyGenerator

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One provider per binding: the component creates an instance with a fixed providerType and id,
 * and get() switches on that pair. The ids in each branch must match the ones the component wires
 * to each field of initializers.
 */
class SwitchingProvider(singletonComponentImpl: SingletonComponentImpl, id: Int, providerType: Int) : Provider<Any> {
    // 0 selects the singleton bindings, anything else the ViewModel bindings
    val providerType: Int = providerType
    val initializers: SingletonComponentImpl = singletonComponentImpl
    val id: Int = id

    /**
     * Every call builds a new object from the providers it reads. Nothing in this method keeps the
     * result, so any reuse has to come from whoever wraps this provider.
     */
    override fun get(): Any {
        when (providerType) {
            0 -> {
                val instance: Any = when (id) {
                    0 -> {
                        // The cast only succeeds because id 1 returns a c0.b_2. If id 1 changes
                        // its return type, this cast, the one in id 18 and the one in ViewModel
                        // building will fail at runtime, not at compile time.
                        val encryptedPrefs = initializers.encryptedPrefsProvider.get() as c0.b_2
                        TokenStoreImpl(encryptedPrefs)
                    }
                    1 -> {
                        // Master key in the Android keystore, then encrypted shared preferences on top of it
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(initializers.applicationContextModule)
                        context.applicationContext
                        // Purposes 3 is the value the check below requires, which its message
                        // names as PURPOSE_ENCRYPT | PURPOSE_DECRYPT. The alias is also what the
                        // key URI below is built from.
                        val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                            .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256)
                            .build()
                        // These checks reject any spec whose size, mode, purposes or padding
                        // differ from what the rest of this block expects. With the builder values
                        // above they all pass, so they only fire if the builder is edited.
                        if (spec == null) {
                            throw NullPointerException("KeyGenParameterSpec was null after build() check")
                        }
                        if (spec.keySize != 256) {
                            throw IllegalArgumentException("invalid key size, want 256 bits got " + spec.keySize + " bits")
                        }
                        if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
                            throw IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.blockModes))
                        }
                        if (spec.purposes != 3) {
                            throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes)
                        }
                        if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
                            throw IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings))
                        }
                        // Requiring user authentication is allowed only with a validity window of
                        // at least 1 second. A zero or negative window would demand authentication
                        // on every single use.
                        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
                            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
                        }
                        // The shared lock makes check-then-generate atomic, so two threads can't
                        // both find the alias missing and both generate. Generating only when the
                        // alias is absent keeps the key that was used to encrypt existing data.
                        synchronized(c0.c_2.a) {
                            val keystoreAlias = spec.keystoreAlias
                            val keyStore = KeyStore.getInstance("AndroidKeyStore")
                            // AndroidKeyStore must be loaded before use. It takes no stream or
                            // password, hence null.
                            keyStore.load(null)
                            if (!keyStore.containsAlias(keystoreAlias)) {
                                try {
                                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                                    keyGenerator.init(spec)
                                    keyGenerator.generateKey()
                                } catch (e: ProviderException) {
                                    // ProviderException is unchecked. Wrapping it gives callers a
                                    // single checked GeneralSecurityException for key-generation
                                    // failures.
                                    throw GeneralSecurityException(e.message, e)
                                }
                            }
                        }
                        val keystoreAlias = spec.keystoreAlias
                        // read for its static initialization
                        Y0.a_2.a
                        T0.n.h(Y0.c_2.b)
                        // This registration runs only while the flag is false. Once it is set,
                        // later calls skip it.
                        if (!X0.a_2.b.get()) {
                            val keyTypeEntries = arrayOf(U0.f_2(T0.c_2::class.java, 9))
                            T0.n.f(U0.h_2(e1.F_2::class.java, keyTypeEntries, 8), true)
                        }
                        U0.a_2.a()
                        val applicationContext = context.applicationContext
                        val keyKeysetBuilder = Z0.a_2()
                        // Preference names are encrypted with the deterministic AES256_SIV keyset,
                        // so the same name always encrypts to the same stored key and lookups by
                        // name still work. Values use the randomized AES256_GCM keyset below.
                        keyKeysetBuilder.f = T0.b_2.a("AES256_SIV")
                        // This check has to come before the context is stored in either builder.
                        if (applicationContext == null) {
                            throw IllegalArgumentException("need an Android context")
                        }
                        keyKeysetBuilder.a_3 = applicationContext
                        // The keyset names and the file name must stay the same from one release
                        // to the next, because entries written earlier can only be read with the
                        // keysets stored under them. The same file name is reused for the
                        // preferences opened below.
                        keyKeysetBuilder.b = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
                        keyKeysetBuilder.c = "omrg_secure_prefs"
                        val keyUri = androidx.compose.foundation.text.b_2.A("android-keystore://", keystoreAlias)
                        if (!keyUri.startsWith("android-keystore://")) {
                            throw IllegalArgumentException("key URI must start with android-keystore://")
                        }
                        keyKeysetBuilder.d = keyUri
                        val keyKeysetManager = keyKeysetBuilder.a()
                        // The keyset handle is read while holding the manager's lock, so
                        // concurrent readers of the same manager see one consistent keyset.
                        val keyKeysetHandle = synchronized(keyKeysetManager) {
                            keyKeysetManager.a.c()
                        }
                        val valueKeysetBuilder = Z0.a_2()
                        valueKeysetBuilder.f = T0.b_2.a("AES256_GCM")
                        valueKeysetBuilder.a_3 = applicationContext
                        valueKeysetBuilder.b = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
                        valueKeysetBuilder.c = "omrg_secure_prefs"
                        val valueUri = androidx.compose.foundation.text.b_2.A("android-keystore://", keystoreAlias)
                        if (!valueUri.startsWith("android-keystore://")) {
                            throw IllegalArgumentException("key URI must start with android-keystore://")
                        }
                        valueKeysetBuilder.d = valueUri
                        val valueKeysetManager = valueKeysetBuilder.a()
                        val valueKeysetHandle = synchronized(valueKeysetManager) {
                            valueKeysetManager.a.c()
                        }
                        // The deterministic primitive comes from the name keyset and the AEAD from
                        // the value keyset. Swapping them would break name lookups.
                        val deterministicAead = keyKeysetHandle.o(T0.c_2::class.java) as T0.c_2
                        val aead = valueKeysetHandle.o(T0.a_2::class.java) as T0.a_2
                        val sharedPreferences = applicationContext.getSharedPreferences("omrg_secure_prefs", 0)
                        // checkNotNullFromProvides throws NullPointerException on null, so this
                        // binding never hands out null.
                        Preconditions.checkNotNullFromProvides(c0.b_2(sharedPreferences, aead, deterministicAead))
                    }
                    2 -> {
                        val database = initializers.appDatabaseProvider.get() as AppDatabase
                        val scoreDao = Preconditions.checkNotNullFromProvides(database.scoreDao())
                        val database1 = initializers.appDatabaseProvider.get() as AppDatabase
                        val lineupDao = Preconditions.checkNotNullFromProvides(database1.lineupDao())
                        val networkMonitor = initializers.networkMonitorProvider.get() as NetworkMonitor
                        val scoreSyncService = initializers.scoreSyncServiceProvider.get() as ScoreSyncService
                        val lineupSyncService = initializers.lineupSyncServiceProvider.get() as LineupSyncService
                        SyncManager(scoreDao, lineupDao, networkMonitor, scoreSyncService, lineupSyncService)
                    }
                    3 -> {
                        // Room database builder, spelled out
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(initializers.applicationContextModule)
                        if (C1.i_2.j0("omrg_database")) {
                            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                        }
                        val callbacks = ArrayList<Any>()
                        val typeConverters = ArrayList<Any>()
                        val autoMigrationSpecs = ArrayList<Any>()
                        val migrationContainer = Y.t_2(0)
                        val migrationsNotRequiredFrom = LinkedHashSet<Int>()
                        // All four migrations are listed here. The loops below use the literal 4,
                        // so adding a migration means changing the array and both counts together.
                        val migrations = arrayOf(AppDatabase.FIRST_MIGRATION, AppDatabase.SECOND_MIGRATION, AppDatabase.THIRD_MIGRATION, AppDatabase.FOURTH_MIGRATION)
                        val migrationVersions = HashSet<Int>()
                        // Both the start and end version of each migration go into the set, so the
                        // conflict check below covers either end.
                        for (i in 0 until 4) {
                            val migration = migrations[i]
                            migrationVersions.add(migration.a)
                            migrationVersions.add(migration.b)
                        }
                        migrationContainer.a(*Arrays.copyOf(migrations, 4))
                        for (version in migrationVersions) {
                            if (migrationsNotRequiredFrom.contains(version)) {
                                val message = androidx.compose.foundation.text.b_2.k(version,
                                    "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: ")
                                    .toString()
                                throw IllegalArgumentException(message)
                            }
                        }
                        val openHelperFactory = C0.r(23)
                        val manager = context.getSystemService("activity") as? ActivityManager
                        // Low-RAM devices, and devices where the ActivityManager can't be
                        // obtained, get mode 2. Everything else gets mode 3, which is the value
                        // that turns on write-ahead logging further down.
                        val journalMode = if (manager != null && !manager.isLowRamDevice) 3 else 2
                        val configuration = Y.h_2(context, openHelperFactory, migrationContainer, callbacks, journalMode,
                            migrationsNotRequiredFrom, typeConverters, autoMigrationSpecs)
                        // The implementation class is looked up by name in AppDatabase's own
                        // package with an _Impl suffix. The generated class must therefore live in
                        // that package, and an empty package means the bare name is loaded.
                        val fullPackage = AppDatabase::class.java.getPackage()!!.name
                        var canonicalName = AppDatabase::class.java.canonicalName!!
                        if (fullPackage.length != 0) {
                            canonicalName = canonicalName.substring(fullPackage.length + 1)
                        }
                        val implName = C1.p_2.U(canonicalName, '.', '_') + "_Impl"
                        val implInstance: Any
                        try {
                            val implClass = Class.forName(if (fullPackage.length == 0) implName else "$fullPackage.$implName", true,
                                AppDatabase::class.java.classLoader)
                            // A public no-argument constructor is required. A missing class or an
                            // unusable constructor surfaces here as a RuntimeException while the
                            // database is being built.
                            implInstance = implClass.getDeclaredConstructor().newInstance()
                        } catch (e: ClassNotFoundException) {
                            throw RuntimeException("Cannot find implementation for " + AppDatabase::class.java.canonicalName + ". " + implName + " does not exist")
                        } catch (e: IllegalAccessException) {
                            throw RuntimeException(q.b_2.e(AppDatabase::class.java, StringBuilder("Cannot access the constructor ")))
                        } catch (e: InstantiationException) {
                            throw RuntimeException(q.b_2.e(AppDatabase::class.java, StringBuilder("Failed to create an instance of ")))
                        }
                        val database = implInstance as AppDatabase
                        database.d = database.g(configuration)
                        // match every required auto migration spec with a provided one
                        val usedSpecs = BitSet()
                        val autoMigrationSpecMap = database.g
                        val providedSpecs = configuration.f
                        for (specClass in database.k()) {
                            var foundIndex = -1
                            for (index in providedSpecs.size - 1 downTo 0) {
                                if (specClass.isAssignableFrom(providedSpecs[index].javaClass)) {
                                    usedSpecs.set(index)
                                    foundIndex = index
                                    break
                                }
                            }
                            // If nothing is provided, any required spec fails here.
                            if (foundIndex < 0) {
                                throw IllegalArgumentException("A required auto migration spec (" + specClass.canonicalName + ") is missing in the database configuration.")
                            }
                            autoMigrationSpecMap.put(specClass, providedSpecs[foundIndex])
                        }
                        // A provided spec that no required class claimed is rejected. Extra specs
                        // are an error, not something silently ignored.
                        for (index in providedSpecs.size - 1 downTo 0) {
                            if (!usedSpecs.get(index)) {
                                throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                            }
                        }
                        // An auto migration is added only when no migration with the same start
                        // and end version is already registered. This lets the manually supplied
                        // migrations above take precedence.
                        for (migration in database.i(autoMigrationSpecMap)) {
                            val start = migration.a
                            val container = configuration.b
                            val byStart = container.a
                            val containsKey = if (byStart.containsKey(start)) {
                                val byEnd = (byStart.get(start) as Map<*, *>?) ?: emptyMap<Any, Any>()
                                byEnd.containsKey(migration.b)
                            } else {
                                false
                            }
                            if (!containsKey) {
                                container.a(migration)
                            }
                        }
                        AppDatabase.r(Y.x_2::class.java, database.j())
                        AppDatabase.r(Y.a_2::class.java, database.j())
                        // Only journal mode 3 enables write-ahead logging, so low-RAM devices run
                        // without it.
                        val writeAheadLogging = configuration.d == 3
                        database.j().setWriteAheadLoggingEnabled(writeAheadLogging)
                        database.f = configuration.c
                        database.b = h.a_2.c
                        database.c = Y.A_2()
                        // match every required type converter with a provided one
                        val usedConverters = BitSet()
                        val providedConverters = configuration.e
                        for (entry in database.l().entries) {
                            val daoClass = entry.key
                            for (converterClass in entry.value) {
                                var foundIndex = -1
                                for (index in providedConverters.size - 1 downTo 0) {
                                    if (converterClass.isAssignableFrom(providedConverters[index].javaClass)) {
                                        usedConverters.set(index)
                                        foundIndex = index
                                        break
                                    }
                                }
                                if (foundIndex < 0) {
                                    throw IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                            + daoClass.canonicalName + " is missing in the database configuration.")
                                }
                                database.k.put(converterClass, providedConverters[foundIndex])
                            }
                        }
                        for (index in providedConverters.size - 1 downTo 0) {
                            if (!usedConverters.get(index)) {
                                throw IllegalArgumentException("Unexpected type converter " + providedConverters[index]
                                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
                            }
                        }
                        Preconditions.checkNotNullFromProvides(database)
                    }
                    4 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(initializers.applicationContextModule)
                        NetworkMonitor(context)
                    }
                    5 -> {
                        val api = initializers.refereeApiProvider.get() as RefereeApi
                        val gson = initializers.gsonProvider.get() as Gson
                        ScoreSyncService(api, gson)
                    }
                    6 -> {
                        val retrofit = initializers.retrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(RefereeApi::class.java))
                    }
                    7 -> {
                        val client = initializers.okHttpClientProvider.get() as OkHttpClient
                        val gson = initializers.gsonProvider.get() as Gson
                        // Retrofit rejects a base URL that doesn't end in '/', so BASE_URL must
                        // keep its trailing slash or building fails here.
                        val retrofit = Retrofit.Builder().baseUrl(ApiClient.BASE_URL)
                            .client(client).addConverterFactory(GsonConverterFactory.create(gson))
                            .build()
                        Preconditions.checkNotNullFromProvides(retrofit)
                    }
                    8 -> {
                        val authInterceptor = initializers.authInterceptorProvider.get() as AuthInterceptor
                        val loggingInterceptor = initializers.loggingInterceptorProvider.get() as HttpLoggingInterceptor
                        val builder = OkHttpClient.Builder()
                        val unit = TimeUnit.SECONDS
                        // Connect, read and write each time out after 30 seconds. Application
                        // interceptors run in the order they are added, so the logger sees each
                        // request after the auth interceptor has changed it.
                        Preconditions.checkNotNullFromProvides(builder.connectTimeout(30L, unit).readTimeout(30L, unit)
                            .writeTimeout(30L, unit).addInterceptor(authInterceptor).addInterceptor(loggingInterceptor).build())
                    }
                    9 -> {
                        // Building the HTTP client pulls in the token store, and through it the
                        // encrypted preferences in id 1. The first API object created therefore
                        // also sets up the keystore key.
                        val tokenStore = initializers.tokenStoreProvider.get() as TokenStore
                        AuthInterceptor(tokenStore)
                    }
                    10 -> {
                        val interceptor = HttpLoggingInterceptor()
                        // BASIC logs only the request and response lines, not headers or bodies.
                        interceptor.level = HttpLoggingInterceptor.Level.BASIC
                        Preconditions.checkNotNullFromProvides(interceptor)
                    }
                    11 -> {
                        val gson = GsonBuilder().disableHtmlEscaping().setLenient().create()
                        Preconditions.checkNotNullFromProvides(gson)
                    }
                    12 -> {
                        val api = initializers.leaderApiProvider.get() as LeaderApi
                        val gson = initializers.gsonProvider.get() as Gson
                        LineupSyncService(api, gson)
                    }
                    13 -> {
                        val retrofit = initializers.retrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(LeaderApi::class.java))
                    }
                    14 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(initializers.applicationContextModule)
                        TabPreferenceStore(context)
                    }
                    15 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(initializers.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(AppPreferences(context))
                    }
                    16 -> {
                        val api = initializers.authApiProvider.get() as AuthApi
                        val tokenStore = initializers.tokenStoreProvider.get() as TokenStore
                        val userPreferences = initializers.userPreferencesProvider.get() as UserPreferences
                        val database = initializers.appDatabaseProvider.get() as AppDatabase
                        val userDao = Preconditions.checkNotNullFromProvides(database.userDao())
                        val gson = initializers.gsonProvider.get() as Gson
                        AuthRepository(api, tokenStore, userPreferences, userDao, gson)
                    }
                    17 -> {
                        val retrofit = initializers.retrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(AuthApi::class.java))
                    }
                    18 -> {
                        val encryptedPrefs = initializers.encryptedPrefsProvider.get() as c0.b_2
                        UserPreferences(encryptedPrefs)
                    }
                    19 -> {
                        val api = initializers.checkinApiProvider.get() as CheckinApi
                        CheckinRepository(api)
                    }
                    20 -> {
                        val retrofit = initializers.retrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(CheckinApi::class.java))
                    }
                    21 -> {
                        val api = initializers.announcementApiProvider.get() as AnnouncementApi
                        val database = initializers.appDatabaseProvider.get() as AppDatabase
                        val announcementDao = Preconditions.checkNotNullFromProvides(database.announcementDao())
                        AnnouncementRepository(api, announcementDao)
                    }
                    22 -> {
                        // Announcements go through the public Retrofit instance. Its base URL is
                        // PUBLIC_BASE_URL, but it shares the same client, so the auth interceptor
                        // still runs on these calls.
                        val retrofit = initializers.publicRetrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(AnnouncementApi::class.java))
                    }
                    23 -> {
                        val client = initializers.okHttpClientProvider.get() as OkHttpClient
                        val gson = initializers.gsonProvider.get() as Gson
                        // Same client and Gson as id 7; only the base URL differs.
                        val retrofit = Retrofit.Builder()
                            .baseUrl(ApiClient.PUBLIC_BASE_URL).client(client)
                            .addConverterFactory(GsonConverterFactory.create(gson)).build()
                        Preconditions.checkNotNullFromProvides(retrofit)
                    }
                    24 -> {
                        val api = initializers.matchApiProvider.get() as MatchApi
                        val database = initializers.appDatabaseProvider.get() as AppDatabase
                        val matchDao = Preconditions.checkNotNullFromProvides(database.matchDao())
                        val matchCache = initializers.matchCacheProvider.get() as MatchCache
                        val gson = initializers.gsonProvider.get() as Gson
                        MatchRepository(api, matchDao, matchCache, gson)
                    }
                    25 -> {
                        val retrofit = initializers.retrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(MatchApi::class.java))
                    }
                    26 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(initializers.applicationContextModule)
                        val gson = initializers.gsonProvider.get() as Gson
                        MatchFileCache(context, gson)
                    }
                    27 -> {
                        val api = initializers.leaderApiProvider.get() as LeaderApi
                        val database = initializers.appDatabaseProvider.get() as AppDatabase
                        val lineupDao = Preconditions.checkNotNullFromProvides(database.lineupDao())
                        val gson = initializers.gsonProvider.get() as Gson
                        LeaderRepository(api, lineupDao, gson)
                    }
                    28 -> {
                        val api = initializers.refereeApiProvider.get() as RefereeApi
                        val database = initializers.appDatabaseProvider.get() as AppDatabase
                        val scoreDao = Preconditions.checkNotNullFromProvides(database.scoreDao())
                        val gson = initializers.gsonProvider.get() as Gson
                        RefereeRepository(api, scoreDao, gson)
                    }
                    29 -> {
                        val database = initializers.appDatabaseProvider.get() as AppDatabase
                        val formDraftDao = Preconditions.checkNotNullFromProvides(database.formDraftDao())
                        val gson = initializers.gsonProvider.get() as Gson
                        FormStorage(formDraftDao, gson)
                    }
                    30 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(initializers.applicationContextModule)
                        val api = initializers.scoringLockApiProvider.get() as ScoringLockApi
                        ScoringLockManager(context, api)
                    }
                    31 -> {
                        val retrofit = initializers.retrofitProvider.get() as Retrofit
                        Preconditions.checkNotNullFromProvides(retrofit.create(ScoringLockApi::class.java))
                    }
                    else -> throw AssertionError(id)
                }
                return instance
            }
            else -> {
                // ViewModel bindings
                val component = initializers
                // Each id here returns a new ViewModel built from the singleton bindings above.
                // Keeping it across configuration changes is left to the ViewModel store that asks
                // for it.
                val viewModel: ViewModel = when (id) {
                    0 -> {
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        val userPreferences = component.userPreferencesProvider.get() as UserPreferences
                        LoginViewModel(authRepository, userPreferences)
                    }
                    1 -> {
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        ProfileViewModel(authRepository)
                    }
                    2 -> {
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        ChangePasswordViewModel(authRepository)
                    }
                    3 -> {
                        val checkinRepository = component.checkinRepositoryProvider.get() as CheckinRepository
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        ApplyViewModel(checkinRepository, authRepository)
                    }
                    4 -> {
                        val checkinRepository = component.checkinRepositoryProvider.get() as CheckinRepository
                        CheckinViewModel(checkinRepository)
                    }
                    5 -> {
                        val networkMonitor = component.networkMonitorProvider.get() as NetworkMonitor
                        // The same provider is cast to SyncManagerInterface here and to
                        // SyncManager in id 9. Both succeed because id 2 builds a SyncManager, so
                        // changing that concrete type breaks the cast in id 9.
                        val syncManager = component.syncManagerProvider.get() as SyncManagerInterface
                        val announcementRepository = component.announcementRepositoryProvider.get() as AnnouncementRepository
                        val matchDataSource = component.matchDataSourceProvider.get() as MatchDataSource
                        val leaderRepository = component.leaderRepositoryProvider.get() as LeaderRepository
                        val refereeDataSource = component.refereeDataSourceProvider.get() as RefereeDataSource
                        HomeViewModel(networkMonitor, syncManager, announcementRepository, matchDataSource, leaderRepository, refereeDataSource)
                    }
                    6 -> {
                        val api = component.leaderApiProvider.get() as LeaderApi
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        val formStorage = component.formStorageProvider.get() as FormStorage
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
                        RefereeApplyViewModel(api, authRepository, formStorage)
                    }
                    9 -> {
                        val refereeDataSource = component.refereeDataSourceProvider.get() as RefereeDataSource
                        val syncManager = component.syncManagerProvider.get() as SyncManager
                        val networkMonitor = component.networkMonitorProvider.get() as NetworkMonitor
                        val scoringLockManager = component.scoringLockManagerProvider.get() as ScoringLockManager
                        ScoringViewModel(refereeDataSource, syncManager, networkMonitor, scoringLockManager)
                    }
                    10 -> {
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        RegisterViewModel(authRepository)
                    }
                    11 -> {
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        ResetPasswordViewModel(authRepository)
                    }
                    else -> throw AssertionError(id)
                }
                return viewModel
            }
        }
    }
}
