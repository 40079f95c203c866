// Stand-in for the media library's crypto info holder.
package v1

import android.media.MediaCodec

class a_2 {
    @JvmField
    val i = MediaCodec.CryptoInfo()
}
