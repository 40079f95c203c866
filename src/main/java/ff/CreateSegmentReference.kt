/*
 * This class is both a callable reference and a (Long, SemaphoreSegment?) function. One shared
 * instance can therefore be passed wherever segments are created and still report the
 * createSegment name and signature through FunctionReferenceImpl. invoke ignores that metadata and
 * always builds a fresh segment, so two calls with the same id give distinct objects.
 */
package ff

import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to `createSegment`, building the next [SemaphoreSegment]. */
class CreateSegmentReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (Long, SemaphoreSegment?) -> Any? {

    /**
     * Each call builds a new segment with the given id, linked to previous, and passes 0 as the
     * third argument.
     */
    override fun invoke(id: Long, previous: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, previous, 0)
    }

    companion object {
        /**
         * Shared instance. Arity 2 matches (id, previous). The signature string must match
         * createSegment's JVM descriptor.
         */
        @JvmField
        val instance = CreateSegmentReference(
            2,
            SemaphoreKt::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1,
        )
    }
}
