// Stand-in for the media library's RTSP header builder and the purchases SDK's callback store.
package p0

class f_2(kind: Int = 0) {
    @JvmField
    var a: Any? = null
}
