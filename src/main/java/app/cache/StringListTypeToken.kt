/*
 * Captures List<String> as a Gson TypeToken, keeping its generic type at runtime.
 */
package app.cache

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
