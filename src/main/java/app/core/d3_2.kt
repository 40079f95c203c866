package app.core

import kotlin.jvm.internal.Ref

class d3_2(private val ref: Ref.ObjectRef<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ref.element
}
