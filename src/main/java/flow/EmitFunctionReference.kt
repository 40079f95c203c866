package flow

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function reference of arity 3 to FlowCollector.emit: receiver, value and continuation. The
 * suspending emit takes its continuation as a trailing argument, so callers pass it third.
 */
class EmitFunctionReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {

    companion object {
        /**
         * [emitReference] is the single shared instance; the reference itself holds no state.
         */
        @JvmField
        val emitReference = EmitFunctionReference(3, FlowCollector::class.java, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
    }

    // Calls the suspending emit with the continuation passed in as the third argument.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (FlowCollector<Any?>::emit as (FlowCollector<Any?>, Any?, Continuation<Any?>) -> Any?).invoke(p1 as FlowCollector<Any?>, p2, p3 as Continuation<Any?>)
}
