/*
 * Another name for RequestListener in the listeners package.
 */
package app.listeners

typealias ErrorCallback = app.core.RequestListener
