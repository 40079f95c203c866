package flow

/**
 * Exposes the shared emit reference typed only as a three-argument function.
 */
object EmitHolder {
    @JvmField
    val emitFunction: (Any?, Any?, Any?) -> Any? = EmitFunctionReference.emitReference
}
