/*
 * Takes any number of untyped constructor arguments.
 */
package app.core

class PostReceiptHelper(vararg parts: Any?)
