package ff

/** Owner of the semaphore's createSegment function. */
class SemaphoreKt
