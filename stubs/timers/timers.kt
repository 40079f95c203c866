// Stand-in for a network client's timeout timers, as the package timers: it queues what it is given.
package timers

class TimerQueue {
    @JvmField
    val scheduled = ArrayList<Pair<Long?, ke.l>>()

    fun schedule(id: Long?, handler: ke.l) {
        scheduled.add(id to handler)
    }
}
