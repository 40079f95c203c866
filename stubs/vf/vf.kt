// Stand-in for the audio player plugin's player, as the renamed package vf: it plays nothing.
package vf

interface Player {
    fun pause()
    fun start()
}

/** A wrapped player: [e] is the current player, if one was made; [d] starts it. */
class n_2(@JvmField var e: Player?) {
    fun d() {
        e?.start()
    }
}
