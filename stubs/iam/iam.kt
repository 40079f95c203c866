// IAM token store of the merged helpers: tokens by name, load listeners and queued writes, persisted as one file per token.
package iam

import android.content.Context
import db.StorageException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class IamTokenStore {
    @JvmField val tokens = HashMap<String, String>()
    @JvmField var persistent = false
    @JvmField var loaded = false
    @JvmField val loadListeners = ArrayList<(Boolean) -> Unit>()
    @JvmField val pendingWrites = Channel<TokenWrite>(Channel.UNLIMITED)

    class TokenWrite(@JvmField val key: String, @JvmField val value: String?)

    companion object {
        /** The storage [name] in the app's files, or null when it can't be made. */
        suspend fun openStorage(context: Context, name: String, ioDispatcher: CoroutineDispatcher, workDispatcher: CoroutineDispatcher): TokenStorage? =
            withContext(ioDispatcher) {
                val primary = File(context.filesDir, name)
                if (!primary.isDirectory && !primary.mkdirs()) return@withContext null
                TokenStorage(TokenDir(primary), TokenDir(File(context.noBackupFilesDir, name)))
            }
    }
}

/** Tokens are written to [primary]; [secondary] holds tokens kept from earlier installs. */
class TokenStorage(@JvmField val primary: TokenDir, @JvmField val secondary: TokenDir) {
    fun read(name: String): ByteArray? = primary.read(name) ?: secondary.read(name)

    fun write(name: String, bytes: ByteArray?) = primary.write(name, bytes)
}

class TokenDir(@JvmField val dir: File) {
    /** The token files by name; a missing directory holds none. */
    val map: Map<String, File>
        get() {
            if (!dir.exists()) return emptyMap()
            val files = dir.listFiles() ?: throw StorageException("Cannot list $dir")
            return files.associateBy { it.name }
        }

    fun read(name: String): ByteArray? = try {
        File(dir, name).takeIf { it.isFile }?.readBytes()
    } catch (e: IOException) {
        throw StorageException("Cannot read $name", e)
    }

    fun write(name: String, bytes: ByteArray?) = try {
        if (bytes == null) File(dir, name).delete() else File(dir, name).writeBytes(bytes)
        Unit
    } catch (e: IOException) {
        throw StorageException("Cannot write $name", e)
    }
}
