/*
 * Serialises any value to JSON with Gson, stores it in form_cache through FormCacheDao, and reads
 * it back into the class the caller asks for.
 */
package app.cache

import com.example.omrg.data.local.FormCache
import com.google.gson.Gson

/**
 * Form drafts kept as JSON in the form_cache table, one row per key; a new save replaces the old.
 */
class FormStorage(val store: FormCacheDao, private val gson: Gson) {

    /** The form saved under [key] read back as [type], or null when none is saved. */
    suspend fun <T> load(key: String, type: Class<T>): T? =
        store.getByKey(key)?.let { gson.fromJson(it.formData, type) }

    suspend fun save(key: String, value: Any) {
        // The timestamp is the wall-clock time of the save in epoch milliseconds.
        store.insert(FormCache(key, gson.toJson(value), System.currentTimeMillis()))
    }

    /** The raw row saved under [key], or null. */
    suspend fun getAllCached(key: String): FormCache? = store.getByKey(key)
}
