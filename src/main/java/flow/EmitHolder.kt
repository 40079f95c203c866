package flow

import functions.TriFunction

/**
 * Exposes the shared emit reference typed only as TriFunction.
 */
object EmitHolder {
    @JvmField
    val emitFunction: TriFunction = EmitFunctionReference.emitReference
}
