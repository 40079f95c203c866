// Stand-in for AndroidX's ArrayMap (renamed).
package v

/**
 * Iterates in insertion order, unlike AndroidX ArrayMap, which orders its entries by key hash.
 */
class e_2<K, V>(capacity: Int) : LinkedHashMap<K, V>(capacity)
