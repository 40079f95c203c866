// Stand-in for the media library's MediaCodec adapter interface.
package f2

import android.os.Bundle

interface m_2 {
    fun c(bundle: Bundle)

    fun d(i: Int, cryptoData: v1.a_2, j: Long, i2: Int)

    fun f(i: Int, i2: Int, j: Long, i3: Int)

    fun flush()

    fun shutdown()

    fun start()
}
