/*
 * Names the callback type that receives a map with untyped keys and values.
 */
package app.core

typealias MapCallback = (Map<*, *>) -> Unit
