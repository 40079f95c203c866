// Decode failure type of the merged remote config helpers.
package serial

typealias SerializationFailure = kotlinx.serialization.SerializationException
