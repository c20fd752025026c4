/*
 * Checks the app's local storage under Robolectric: Room DAOs for scores, lineups, announcements,
 * forms, the user and the home cache, then the encrypted token store and the tab DataStore. Each
 * test instance opens its own Room database, which is closed after each test.
 */
package app.cache

import android.app.Application
import android.util.Base64
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.test.core.app.ApplicationProvider
import app.navigation.TabPreferenceStore
import app.navigation.persistTabSelection
import app.navigation.tabDataStore
import androidx.datastore.preferences.core.edit
import com.example.omrg.data.local.AnnouncementEntity
import com.example.omrg.data.local.AppDatabase
import com.example.omrg.data.local.CachedLineup
import com.example.omrg.data.local.CachedScore
import com.example.omrg.data.local.FormCache
import com.example.omrg.data.local.HomeCacheEntity
import com.example.omrg.data.local.UserInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStorageTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Room's main-thread check is turned off, so the raw db.query and the DAO calls can run on the
     * test thread.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "omrg_database")
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Each insert passes row id 0, and later status calls use the id that insert returns; only the
     * match id and creation time vary.
     */
    private fun score(matchId: String, createdAt: Long) =
        CachedScore(0, matchId, "e1", "football", "{\"side1\":2}", null, "2:1", SyncStatus.PENDING, createdAt, 0)

    @Test
    fun cachedScoresMoveThroughSyncStates() = runBlocking {
        val dao = db.scoreDao()
        val first = dao.insert(score("m1", 1))
        val second = dao.insert(score("m2", 2))
        assertEquals(2, dao.getPendingCount().first())
        dao.setSyncStatus(first, SyncStatus.SYNCED)
        assertEquals(1, dao.getPendingCount().first())
        dao.markSyncFailed(second)
        dao.markSyncFailed(second)
        // Two failures leave the row FAILED with retryCount 2; it is returned while 2 is below
        // maxRetries 3 and dropped at maxRetries 2.
        val retry = dao.getPendingForRetry(maxRetries = 3, limit = 100).single()
        assertEquals(SyncStatus.FAILED, retry.syncStatus)
        assertEquals(2, retry.retryCount)
        assertEquals("2:1", retry.finalScore)
        assertTrue(dao.getPendingForRetry(maxRetries = 2, limit = 100).isEmpty())
    }

    @Test
    fun cachedLineupsKeepErrorAndRetryCount() = runBlocking {
        val dao = db.lineupDao()
        val id = dao.insert(CachedLineup(0, "m1", "t1", "[]", false, SyncStatus.PENDING, null, 1, 1, 0))
        dao.insert(CachedLineup(0, "m2", "t1", "[]", true, SyncStatus.PENDING, null, 2, 2, 0))
        dao.setSyncStatus(id, SyncStatus.SYNCING)
        // The SYNCING row is left out of the retry list, so only m2 remains, even though it is a
        // draft.
        assertEquals(listOf("m2"), dao.getPendingForRetry(3, 100).map { it.matchId })
        // This overload also stores the error text and the update time, 99, which the next
        // assertions read back.
        dao.markSyncFailed(id, "服务器错误", 99)
        // With limit 1 the row returned must be m1, the one created first.
        val failed = dao.getPendingForRetry(3, 1).single()
        assertEquals("m1", failed.matchId)
        assertEquals("服务器错误", failed.errorMessage)
        assertEquals(1, failed.retryCount)
        assertEquals(99, failed.updatedAt)
        // The pending count takes in FAILED rows too: m1 failed plus m2 pending gives 2.
        assertEquals(2, dao.getPendingCount().first())
    }

    @Test
    fun announcementsFormsUserAndHomeCacheReadBack() = runBlocking {
        db.announcementDao().insertAll((1..3).map { AnnouncementEntity("a$it", "标题$it", "内容", "2024-05-0$it 10:00:00", false, 0) })
        // Limit 2 on three rows keeps the two with the latest time text, newest first.
        assertEquals(listOf("a3", "a2"), db.announcementDao().getRecentAnnouncements(2).map { it.id })

        val forms = db.formCacheDao()
        forms.insert(FormCache("leader_apply_form", "{\"name\":\"张三\"}", 5))
        assertEquals("{\"name\":\"张三\"}", forms.getByKey("leader_apply_form")!!.formData)
        forms.deleteByKey("leader_apply_form")
        assertNull(forms.getByKey("leader_apply_form"))

        val users = db.userInfoDao()
        assertNull(users.observeUser().first())
        users.insertOrUpdate(UserInfo("u1", null, "13800138000", "张三", null, null, true, false, "referee", "web", 7))
        val user = users.observeUser().first()!!
        assertEquals("张三", user.name)
        assertTrue(user.isReferee)
        assertNull(user.openid)

        // The home cache is written through UpsertAdapter and read back by raw SQL on data_json.
        UpsertAdapter(db).insert(HomeCacheEntity("u1", "{\"events\":[]}", 9))
        db.query("SELECT data_json FROM home_cache WHERE user_id = ?", arrayOf("u1")).use { assertTrue(it.moveToFirst()); assertEquals("{\"events\":[]}", it.getString(0)) }
    }

    private fun jwt(expSeconds: Long): String {
        // URL-safe Base64 without padding or wrapping, as JWT segments use; the signature is fixed
        // text, so only the payload's exp varies.
        fun part(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return part("{\"alg\":\"HS256\"}") + "." + part("{\"exp\":$expSeconds}") + ".sig"
    }

    @Test
    fun savedTokenIsValidUntilItsExpiry() {
        // Runs before MasterKey is built, because MasterKey.Builder creates its key through the
        // Android keystore.
        AndroidKeyStoreStandIn.install()
        val masterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        val prefs = EncryptedSharedPreferences.create(
            context, "omrg_secure_prefs", masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val store: SessionStore = TokenStore(prefs)
        assertFalse(store.isTokenValid())
        // exp is in seconds: plus 3600 is an hour ahead, and minus 1 has just passed.
        store.saveToken(jwt(System.currentTimeMillis() / 1000 + 3600))
        assertTrue(store.isTokenValid())
        store.saveToken(jwt(System.currentTimeMillis() / 1000 - 1))
        assertFalse(store.isTokenValid())
        // Text that is not three Base64 parts must read as invalid; an exception would fail the
        // test.
        store.saveToken("not-a-jwt")
        assertFalse(store.isTokenValid())
    }

    @Test
    fun selectedTabSurvivesANewStore() = runBlocking {
        assertEquals(2, TabPreferenceStore(context).getSelectedTabIndex())
        // A new store instance reads the value written straight to the DataStore, so the index is
        // not held per instance.
        context.tabDataStore.edit { persistTabSelection(it, 4) }
        assertEquals(4, TabPreferenceStore(context).getSelectedTabIndex())
    }
}
