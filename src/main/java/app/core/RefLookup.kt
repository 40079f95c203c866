/*
 * Reads the ref's element on every call, so it sees later assignments.
 */
package app.core

import kotlin.jvm.internal.Ref

class RefLookup(private val ref: Ref.ObjectRef<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ref.element
}
