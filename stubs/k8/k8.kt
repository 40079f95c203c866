// Stand-in for the analytics library: consent types, its app, preferences, event recorder and log.
package k8

import android.os.Bundle
import android.util.Log

enum class b2_2 { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

enum class h_2(@JvmField val a: Char) { UNSET('0'), API('1'), MANIFEST('2'), INITIALIZATION('3'), TCF('4') }

enum class z1_2(@JvmField val code: Char) { UNINITIALIZED('-'), DENIED('0'), GRANTED('1') }

object c2_2 {
    @JvmStatic
    fun e(code: Char): z1_2 = z1_2.values().firstOrNull { it.code == code } ?: z1_2.UNINITIALIZED
}

interface r4_2 {
    fun zza(eventName: String?, value: String?, bundle: Bundle?)
}

class b0(kind: Int)

class c0_2(kind: Int)

class t0_2(private val priority: Int, private val prefix: String) {
    fun a(s: String?) = log("$s")

    fun b(o: Any?, s: String?) = log("$s: $o")

    fun c(o: Any?, o2: Any?, s: String?) = log("$s: $o, $o2")

    fun d(s: String?, o: Any?, o2: Any?, o3: Any?) = log("$s: $o, $o2, $o3")

    private fun log(message: String) {
        Log.println(priority, "Analytics", prefix + message)
    }
}

class v0_2 {
    @JvmField val f = t0_2(Log.ERROR, "")
    @JvmField val g = t0_2(Log.ERROR, "monitor: ")
    @JvmField val h = t0_2(Log.ERROR, "client: ")
    @JvmField val i = t0_2(Log.WARN, "")
    @JvmField val j = t0_2(Log.WARN, "monitor: ")
    @JvmField val k = t0_2(Log.WARN, "client: ")
    @JvmField val l = t0_2(Log.DEBUG, "")
    @JvmField val m = t0_2(Log.VERBOSE, "")
    @JvmField val n = t0_2(Log.INFO, "")
}

class e1_2 {
    class V {
        @JvmField
        var value: Any? = null

        fun a(): Boolean = value == true

        fun b(flag: Boolean) {
            value = flag
        }

        fun d(time: Long) {
            value = time
        }

        fun h(): String? = value as String?
    }

    @JvmField val l = V()
    @JvmField val p = V()
    @JvmField val q = V()
    @JvmField val v = V()

    fun B(time: Long): Boolean = time - (p.value as Long? ?: 0L) > 1_800_000L
}

/**
 * Unlike the analytics library, which records events and user properties with their origin and
 * time for upload, this stub only appends a text line to events and ignores the origin, the time
 * and the two flags.
 */
class t2_2 {
    @JvmField
    val events = ArrayList<String>()

    fun C(time: Long, value: Any?, origin: String, name: String) {
        events.add("property $name=$value")
    }

    fun z(bundle: Bundle, origin: String, name: String, time: Long) {
        events.add("event $name $bundle")
    }

    fun w(origin: String, name: String, bundle: Bundle?, z: Boolean, z2: Boolean, time: Long) {
        events.add("event $name $bundle")
    }

    fun w() {
        events.add("session expired")
    }
}

class p1_2(@JvmField val e: e1_2, @JvmField val f: v0_2, @JvmField val m: t2_2) {
    @JvmField
    var enabled = true

    fun f(): Boolean = enabled

    fun q(): t2_2 = m

    companion object {
        @JvmStatic
        fun j(component: Any?) = checkNotNull(component) { "Component not created" }

        @JvmStatic
        fun k(component: Any?) = checkNotNull(component) { "Component not created" }

        @JvmStatic
        fun l(component: Any?) = checkNotNull(component) { "Component not created" }
    }
}

class j1_2(@JvmField val a: Any?)

class w3_2(@JvmField val a: Any?) {
    fun r() {}

    fun v() {}
}
