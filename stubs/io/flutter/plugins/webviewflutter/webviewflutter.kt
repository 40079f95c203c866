// Stand-in for webview_flutter's JavaScript channel: keeps the messages posted to it.
package io.flutter.plugins.webviewflutter

class JavaScriptChannel(@JvmField val name: String) {
    @JvmField
    val messages = ArrayList<String>()

    companion object {
        @JvmStatic
        fun b(channel: JavaScriptChannel, message: String) {
            channel.messages.add(message)
        }
    }
}
