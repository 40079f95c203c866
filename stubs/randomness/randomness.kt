// Stand-in for the Kotlin runtime's default random source, as the package randomness.
package randomness

import java.util.Random

object Sources {
    @JvmField
    val random = RandomSource(Random())
}

class RandomSource(@JvmField var source: Random) {
    fun generator(): Random = source
}
