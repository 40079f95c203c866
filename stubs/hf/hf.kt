// Stand-in for a library's small callbacks, as the renamed package hf: kind 6 takes a listener off a constraint tracker.
package hf

class c_2(private val kind: Int, private val a: Any?, private val b: Any?) : () -> Unit {
    override fun invoke() {
        val tracker = (a as v5.b).a
        synchronized(tracker.c) {
            if (tracker.d.remove(b) && tracker.d.isEmpty()) tracker.stop()
        }
    }
}
