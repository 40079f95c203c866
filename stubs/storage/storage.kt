// Preference entries of the merged purchases helpers: the store and the keys of the entitlement mappings.
package storage

import android.content.SharedPreferences

class EntryStore(
    @JvmField val preferences: SharedPreferences,
    @JvmField val mappingsKey: Lazy<String>,
    @JvmField val mappingsTimeKey: Lazy<String>,
)
