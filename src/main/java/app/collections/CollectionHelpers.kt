/*
 * Returns a read-only copy, so later changes to the source list never show through.
 */
package app.collections

import java.util.Collections

object CollectionHelpers {
    @JvmStatic
    fun <T> wrap(items: List<T>): List<T> = Collections.unmodifiableList(ArrayList(items))
}
