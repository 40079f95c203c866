/*
 * Pairs the success and error callbacks that a KeyFetcher fetch reports to.
 */
package app.core

class FetchListener(val onSuccess: (Any?) -> Unit, val onError: (Any?) -> Unit, val kind: Int)
