/*
 * Wraps a SharedPreferences instance as a read-only property.
 */
package app.cache

class SessionPreferences(val preferences: android.content.SharedPreferences)
