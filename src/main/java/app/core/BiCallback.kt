/*
 * Names the callback type that takes two untyped arguments and returns nothing.
 */
package app.core

typealias BiCallback = (Any?, Any?) -> Unit
