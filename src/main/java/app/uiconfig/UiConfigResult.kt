package app.uiconfig

/** What a UI config lookup gives: [UiConfigFound] or one of the outcomes without a config. */
interface UiConfigResult
