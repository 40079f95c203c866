// Stand-in for AndroidX's FileProvider, as the renamed package a0: a content URI naming the file under the authority.
package a0

import android.content.Context
import android.net.Uri
import java.io.File

object f_2 {
    @JvmStatic
    fun getUriForFile(context: Context, authority: String, file: File): Uri =
        Uri.Builder().scheme("content").authority(authority).appendPath(file.parentFile?.name ?: "").appendPath(file.name).build()
}
