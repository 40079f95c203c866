/*
 * A top-level lambda that returns the key "ui_config" on every call.
 */
package app.uiconfig

val UiConfigKeyProvider: () -> String = {
    "ui_config"
}
