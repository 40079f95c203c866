package ff

/** A coroutine waiting for an [e_2] lock. */
class d_2
