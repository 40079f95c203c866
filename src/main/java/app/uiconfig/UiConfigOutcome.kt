/*
 * NOT_LOADED, ABSENT and UNAVAILABLE are the lookup results that carry no config.
 */
package app.uiconfig

enum class UiConfigOutcome : UiConfigResult {
    NOT_LOADED,
    ABSENT,
    UNAVAILABLE,
}
