// Stand-in for Google Play services' internal Handler.
package com.google.android.gms.internal.common

import android.os.Handler
import android.os.Looper

class zzg(looper: Looper) : Handler(looper)
