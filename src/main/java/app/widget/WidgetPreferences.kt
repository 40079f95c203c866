/*
 * updateData clears every key before it writes the transform's result, so any key the transform
 * drops is deleted. For example, stored {a=[x]} with a result {b=[y]} leaves only b.
 */
package app.widget

import android.content.SharedPreferences

/** String sets by key, replaced as a whole by each update. */
class WidgetPreferences(private val preferences: SharedPreferences) {
    @Suppress("UNCHECKED_CAST")
    suspend fun updateData(transform: suspend (Map<String, Set<String>>) -> Map<String, Set<String>>): Map<String, Set<String>> {
        val data = transform(preferences.all as Map<String, Set<String>>)
        val editor = preferences.edit().clear()
        for ((key, value) in data) editor.putStringSet(key, value)
        editor.apply()
        return data
    }
}
