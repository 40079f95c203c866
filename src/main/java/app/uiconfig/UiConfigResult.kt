package app.uiconfig

interface UiConfigResult
