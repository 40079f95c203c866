// Stand-in for the media library's HLS playlist tracker: the loaders by playlist uri and the events that name them.
package playlist

import android.net.Uri
import app.purchases.PurchasesHost
import loading.PlaylistLoader

class PlaylistHolder(@JvmField val host: PurchasesHost)

class PlaylistEvent(@JvmField val uri: Uri)

class PlaylistTracker {
    @JvmField
    val entries = HashMap<Uri, PlaylistLoader>()
}

class PlaylistSource {
    @JvmField
    val tracker = PlaylistTracker()
}
