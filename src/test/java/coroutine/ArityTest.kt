/*
 * Checks how `ArityLambda` and `ArityContinuation` subclasses print and report their arity. With a
 * null completion they print as their function type followed by nothing else. Once given a
 * completion they print as "Continuation at" plus the class name.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test

class ArityTest {
    /**
     * Implementing `(Any?) -> Any?` gives the lambda-style `toString` a `Function1` type to print.
     * The 1 passed up is the arity that is read back.
     */
    class L(c: Continuation<Any?>?) : ArityLambda(1, c), (Any?) -> Any? {
        override fun invokeSuspend(result: Any?) = result
        override fun invoke(p1: Any?) = p1
    }

    class C(c: Continuation<Any?>?) : ArityContinuation(2, c), (Any?, Any?) -> Any? {
        override fun invokeSuspend(result: Any?) = result
        override fun invoke(p1: Any?, p2: Any?) = p1
    }

    @Test fun printsAsLambdaWithoutCompletionElseAsContinuation() {
        // A completion that ignores its result. It only has to be non-null to switch the printed
        // form.
        val done = Continuation<Any?>(EmptyCoroutineContext) {}
        assertEquals("Function1<java.lang.Object, java.lang.Object> 1", L(null).let { "$it ${it.arity}" })
        assertEquals("Function2<java.lang.Object, java.lang.Object, java.lang.Object> 2", C(null).let { "$it ${it.arity}" })
        assertEquals("Continuation at coroutine.ArityTest\$L", L(done).toString())
        assertEquals("Continuation at coroutine.ArityTest\$C", C(done).toString())
    }
}
