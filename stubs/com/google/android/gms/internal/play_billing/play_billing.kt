// Stand-in for Play Billing's internal failure reasons.
package com.google.android.gms.internal.play_billing

enum class zzjd {
    MISSING_RESULT_FROM_EXECUTE_ASYNC,
}
