/*
 * A logging sink with one method per level. Only error takes a throwable, and it takes no tag.
 */
package app.core

interface Logger {
    fun warn(tag: String, message: String?)

    fun error(message: String?, throwable: Throwable?)

    fun verbose(tag: String, message: String?)

    fun debug(tag: String, message: String?)

    fun info(tag: String, message: String?)
}
