/*
 * Another name for RequestListener, the single-method error callback.
 */
package app.core

typealias FailureHandler = RequestListener
