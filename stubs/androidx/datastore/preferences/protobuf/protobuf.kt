// Stand-in for the media library's RTSP playback exception (renamed into this package).
package androidx.datastore.preferences.protobuf

import java.io.IOException

class k_2 : IOException {
    constructor(cause: Throwable) : super(cause)

    constructor(message: String) : super(message)
}
