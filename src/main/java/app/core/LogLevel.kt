/*
 * Log severities, declared from the most verbose to the most severe.
 */
package app.core

enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
