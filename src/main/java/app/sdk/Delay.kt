/*
 * Delays in milliseconds: NONE is 0 and DEFAULT is 5000, which is five seconds.
 */
package app.sdk

enum class Delay(val millis: Long) {
    NONE(0),
    DEFAULT(5000),
}
