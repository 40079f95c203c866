// JSON tree type of the merged remote config helpers.
package jsontree

typealias JsonTree = kotlinx.serialization.json.JsonElement
