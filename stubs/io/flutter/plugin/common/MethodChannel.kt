// Stand-in for Flutter's platform channels: the messenger keeps each channel's handler, lets a caller acting as Dart send a method call and read the reply, and records what the app sends to Dart.
// Also the event channel's sink.
package io.flutter.plugin.common

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> arguments(): T? = arguments as T?
}

class BinaryMessenger {
    val handlers = HashMap<String, MethodChannel.MethodCallHandler>()
    val sentToDart = ArrayList<String>()

    fun send(channel: String, call: MethodCall): Reply {
        val reply = Reply()
        // With no handler, the reply text becomes "no handler"; Flutter's messenger sends back an
        // empty reply instead, which Dart reports as a missing plugin.
        val handler = handlers[channel] ?: return reply.also { it.text = "no handler" }
        handler.onMethodCall(call, reply)
        return reply
    }

    /** Like the engine's reply, it takes one answer and refuses a second. */
    class Reply : MethodChannel.Result {
        var text: String? = null
            set(value) {
                check(field == null) { "Reply already submitted" }
                field = value
            }

        override fun success(result: Any?) {
            text = "success($result)"
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            text = "error($errorCode, $errorMessage, $errorDetails)"
        }

        override fun notImplemented() {
            text = "notImplemented"
        }
    }
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }

    fun setMethodCallHandler(handler: MethodCallHandler) {
        messenger.handlers[name] = handler
    }

    fun invokeMethod(method: String, arguments: Any?) {
        // This stub only records the call as text; Flutter's MethodChannel encodes the call and
        // sends it to Dart.
        messenger.sentToDart.add("$name $method($arguments)")
    }
}

class EventChannel {
    fun interface EventSink {
        fun success(event: Any?)
    }
}
