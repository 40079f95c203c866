/*
 * Keeps one decoded part tagged with a generation, with every write synchronized. update and
 * invalidate ignore a lower generation but apply an equal one. Example: after update(3, v),
 * invalidate(2) leaves v, while invalidate(3) clears it. The starting -1 lets generation 0 apply.
 */
package app.config

import app.core.UiConfigPart

/** The decoded UI config with the topic generation it was loaded for; an older generation changes nothing. */
class PartCache {
    private var generation = -1

    @Volatile
    var value: UiConfigPart? = null
        private set

    @Synchronized
    fun update(generation: Int, value: UiConfigPart) {
        if (generation < this.generation) return
        this.generation = generation
        this.value = value
    }

    @Synchronized
    fun invalidate(generation: Int) {
        if (generation < this.generation) return
        this.generation = generation
        value = null
    }

    @Synchronized
    fun isCurrent(generation: Int): Boolean = this.generation == generation
}
