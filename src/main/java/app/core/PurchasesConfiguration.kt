/*
 * Setup options for the purchases client. Every field except context and apiKey has a default: the
 * Play Store, verification disabled, pending purchases on, diagnostics off and PRODUCTION for
 * galaxyMode. ConfiguredMessage logs a null appUserId as anonymous.
 */
package app.core

import android.content.Context
import java.util.concurrent.ExecutorService

class PurchasesConfiguration(
    @JvmField val context: Context,
    @JvmField val apiKey: String,
    @JvmField val store: Store = Store.PLAY_STORE,
    @JvmField val appUserId: String? = null,
    @JvmField val purchasesCompletedBy: fa.t2_2? = fa.t2_2.REVENUECAT,
    @JvmField val options: fa.m0_2 = fa.m0_2(),
    @JvmField val verificationMode: VerificationMode = VerificationMode.DISABLED,
    @JvmField val e: Any? = null,
    @JvmField val executor: ExecutorService? = null,
    @JvmField val diagnosticsEnabled: Boolean = false,
    @JvmField val pendingPurchases: Boolean = true,
    @JvmField val l: Any? = null,
    @JvmField val galaxyMode: nb.c_2 = nb.c_2.PRODUCTION,
)
