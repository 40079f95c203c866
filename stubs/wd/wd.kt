// Stand-in for the Kotlin runtime's lazy values, as the renamed package wd.
package wd

interface l {
    val value: Any?
}

/** Marks a lazy value not computed yet. */
class s_2 private constructor() {
    companion object {
        @JvmField
        val a = s_2()
    }
}

/** A value computed by [initializer] on first use; [b] holds it, or [s_2.a] before. */
class LazyValue(private val initializer: () -> Any?) : l {
    @JvmField
    var b: Any? = s_2.a

    override val value: Any?
        get() = synchronized(this) {
            if (b === s_2.a) b = initializer()
            b
        }
}

typealias i_2<A, B> = Pair<A, B>
