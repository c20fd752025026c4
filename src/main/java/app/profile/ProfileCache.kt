/*
 * Reads and writes one JSON file in the app's files directory; loading returns null when the file
 * is absent.
 */
package app.profile

import android.content.Context
import com.example.omrg.data.model.UserRoleContext
import com.google.gson.Gson
import java.io.File

/** The last role context, kept as Gson JSON in a file so the home screen can fall back to it. */
class ProfileCache(context: Context, private val gson: Gson) {
    private val file = File(context.filesDir, "role_context_cache.json")

    /**
     * The file is always read as UserRoleContext.Success, the only type cacheRoleContext writes.
     */
    fun cachedRoleContext(): UserRoleContext? =
        if (file.exists()) gson.fromJson(file.readText(), UserRoleContext.Success::class.java) else null

    fun cacheRoleContext(context: UserRoleContext.Success) = file.writeText(gson.toJson(context))

    fun clearRoleContext() {
        // If the file is missing, delete returns false and that result is ignored.
        file.delete()
    }
}
