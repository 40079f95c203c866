package app.core

import android.content.Context
import java.util.concurrent.ExecutorService

class w2_2(
    @JvmField val a: Context,
    @JvmField val b_3: String,
    @JvmField val g: Store = Store.PLAY_STORE,
    private val appUserId: String? = null,
    @JvmField val d: fa.t2_2? = fa.t2_2.REVENUECAT,
    @JvmField val i: fa.m0_2 = fa.m0_2(),
    @JvmField val j: VerificationMode = VerificationMode.DISABLED,
    @JvmField val e: Any? = null,
    @JvmField val f: ExecutorService? = null,
    @JvmField val h: Boolean = false,
    @JvmField val k: Boolean = true,
    @JvmField val l: Any? = null,
    @JvmField val n: nb.c_2 = nb.c_2.PRODUCTION,
) {
    fun a(): String? = appUserId
}
