/*
 * One Function1 class serves eleven numbered callbacks plus a collection-printing fallback. The
 * constructor fixes captured and kind, and invoke casts both to the types that kind expects. Most
 * branches write into or call the captured object and return Unit. Kinds 1, 2, 4 and 8 and the
 * fallback return a value.
 */
package ff

import android.content.Context
import android.content.Intent

import io.flutter.plugins.urllauncher.UrlLauncher

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement

import mf.q0_2
import mf.v_2

import n4.p_2

import of.o_2

import t0.f0_2
import t0.i0_2
import t0.z_2

import vf.n_2

/** Several one-argument callbacks sharing one class; [kind] selects the body, [captured] is the captured value. */
class UnaryCallbacks(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 0 only; the waiter is not stored, and only the lock is kept as the captured value.
     */
    constructor(lock: Mutex, waiter: MutexWaiter) : this(lock, 0)

    /**
     * Kinds outside 0 to 10 render one element of a collection. The collection itself prints as
     * "(this Collection)", so a collection that holds itself does not recurse while printing.
     */
    override fun invoke(value: Any?): Any? {
        // A captured value or argument of the wrong type for its kind fails its cast with
        // ClassCastException before any effect.
        when (kind) {
            // Kind 0 comes from the Mutex constructor or from any direct construction with 0.
            0 -> {
                val lock = captured as Mutex
                // unlock(null) releases the lock without naming an owner; the argument is ignored.
                lock.unlock(null)
                return Unit
            }
            // Returns whatever UrlLauncher.a gives for the captured Context and the argument cast
            // to Intent.
            1 -> return UrlLauncher.a(captured as Context, value as Intent)
            2 -> {
                val descriptor = captured as kf.e_2
                val index = value as Int
                // Formats the element at the index as name, a colon and the result of a(). For
                // example, a name "id" gives "id: " followed by that text.
                return descriptor.f[index] + ": " + descriptor.g[index].a()
            }
            3 -> {
                val holder = captured as v_2
                val builder = value as ClassSerialDescriptorBuilder
                // Replaces the builder's annotations with the holder's list. If c is not a List, the
                // cast throws ClassCastException.
                builder.annotations = holder.c as List<Annotation>
                return Unit
            }
            4 -> {
                val descriptor = captured as q0_2
                val index = value as Int
                // Same format as kind 2, but the name comes from e and the value from i(index).
                // For example, index 1 with e[1] "name" gives "name: " followed by that text.
                return descriptor.e[index] + ": " + descriptor.i(index).a()
            }
            5 -> {
                val target = captured as p_2
                target.g = value as x4.b
                // Stores the argument in the captured target's g field, replacing any earlier
                // value.
                return Unit
            }
            6 -> {
                val encoder = captured as o_2
                val element = value as JsonElement
                // The key is the last entry of the encoder's a.
                encoder.N(encoder.a.last(), element)
                return Unit
            }
            7 -> {
                val result = captured as Ref.ObjectRef<Any?>
                // Stores the element in the shared ref so the caller can read it after this
                // callback returns.
                result.element = value as JsonElement
                return Unit
            }
            8 -> {
                val action = captured as dd.c_2
                // The argument is ignored, and the captured action's own result is returned.
                return action.invoke()
            }
            9 -> {
                val owner = captured as z_2
                // A null error means normal completion, so only a failure is reported to h.
                val error = value as Throwable?
                if (error != null) {
                    owner.h.c(i0_2(error))
                }
                // Only close the resource if it was ever created.
                if (owner.j.isInitialized()) {
                    (owner.j.value as f0_2).close()
                }
                // The error is reported before closing, so it is passed on even if close throws.
                return Unit
            }
            10 -> {
                val player = captured as n_2
                // True pauses the current player if one exists. False calls d() whether or not a
                // player exists.
                if (value as Boolean) {
                    val current = player.e
                    if (current != null) {
                        current.pause()
                    }
                } else {
                    player.d()
                }
                return Unit
            }
            else -> return if (value === captured as AbstractCollection<*>) "(this Collection)" else value.toString()
        }
    }
}
