// Stand-in for a file logger library, as the renamed package ia: it opens the log file at a path and reports a failure through its callback.
// Also the rewarded ad response under its shrunk name.
package ia

import android.util.Log
import java.io.File
import java.io.IOException

open class q_2 {
    fun logFailureToLogcat(message: String, fatal: Boolean) {
        Log.e("FileLogger", message)
    }

    fun d(path: String, options: bf.u_2, mode: n_2, level: Int, maxFiles: Int, onFailure: (String, Boolean) -> Any?): File? = try {
        File(path).apply { parentFile?.mkdirs(); createNewFile() }
    } catch (e: IOException) {
        onFailure("Cannot open log file $path: ${e.message}", false)
        null
    }

    companion object {
        @JvmField
        val a = q_2()
    }
}

class v_2(@JvmField val e: Any?)

class n_2(kind: Int, value: Any?)

object k_2 {
    @JvmField
    val a = Log.INFO
}

typealias u_2 = app.retry.RewardResponse

class o_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String, Boolean) -> Any? {
    override fun invoke(message: String, fatal: Boolean) = (boundReceiver as q_2).logFailureToLogcat(message, fatal)
}
