// Stand-in for Flutter's DartExecutor: holds the messenger that the channels use.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger

/**
 * Flutter's DartExecutor is itself a BinaryMessenger built on the engine's JNI; this stub only
 * holds a messenger.
 */
class DartExecutor {
    val binaryMessenger = BinaryMessenger()
}
