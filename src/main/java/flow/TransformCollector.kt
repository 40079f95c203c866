/*
 * Packs three emit behaviours into one collector whose untyped fields each branch casts back, so
 * fields not matching state throw ClassCastException on the first emit.
 */
package flow

import app.config.SuspendPredicate
import app.config.SuspendTask
import base.Routine
import com.google.crypto.tink.shaded.protobuf.h1_2
import db.Store
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import support.ContextElements
import work.StoreAction

/**
 * [state] selects the behaviour: 0 emits inside [source]'s context, 1 runs a store query for each
 * emitted set and passes the result on, any other value skips values until the predicate first fails.
 */
class TransformCollector(
    @JvmField val source: Any?,
    @JvmField val context: Any?,
    @JvmField val flow: Routine,
    @JvmField val state: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (state) {
            0 ->
                runInContext(source as CoroutineContext, value, context, flow as SuspendTask)
            1 -> {
                val downstream = source as FlowCollector<Any?>
                // Only checks that the value is a Set; the set itself is not passed on.
                value as Set<*>
                val result = h1_2.H(context as Store, true, flow as StoreAction)
                downstream.emit(result)
            }
            else -> {
                val downstream = context as FlowCollector<Any?>
                val flag = source as Ref.BooleanRef
                // Once the flag is set, every later value skips the predicate.
                if (flag.element) {
                    downstream.emit(value)
                    return
                }
                val result = (flow as SuspendPredicate).invoke(value)
                // Example: predicate results true, false, true forward only the second and third
                // values.
                if (!(result as Boolean)) {
                    flag.element = true
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * State-0 form: the context as source, its countOf result as context, and downstream wrapped
     * in a SuspendTask.
     */
    constructor(downstream: FlowCollector<Any?>, source: CoroutineContext) : this(source, ContextElements.countOf(source), SuspendTask(downstream, 5), 0)
}
