package ff

import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to `createSegment`, building the next [SemaphoreSegment]. */
class h_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (Long, SemaphoreSegment?) -> Any? {

    /**
     * Builds a new segment with the given id, linked to previous. The third argument is always 0.
     */
    override fun invoke(id: Long, previous: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, previous, 0)
    }

    companion object {
        /**
         * Shared instance. The signature string must match createSegment's JVM descriptor.
         */
        @JvmField
        val a = h_2(
            2,
            k_2::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1,
        )
    }
}
