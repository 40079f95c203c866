// Stand-in for Flutter's engine: no Dart VM, only the executor whose messenger carries the channels.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * The context is unused in this stub, while Flutter's FlutterEngine needs it to load and start its
 * native library.
 */
class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
}
