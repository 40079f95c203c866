package ff

/** Owner of the semaphore's createSegment function. */
class k_2
