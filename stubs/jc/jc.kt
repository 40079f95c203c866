// Stand-in for the purchases SDK's device-lock check.
package jc

import android.content.Context
import android.os.UserManager

object a_2 {
    @JvmStatic
    fun z(context: Context): Boolean = context.getSystemService(UserManager::class.java)!!.isUserUnlocked
}
