// Stand-in for a state holder: keeps the last state set.
package state

class StateHolder {
    @JvmField
    var state = 0

    fun update(i: Int) {
        state = i
    }
}
