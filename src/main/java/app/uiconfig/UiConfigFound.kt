/*
 * Wraps a located UI config part as the successful UiConfigResult case.
 */
package app.uiconfig

import app.core.UiConfigPart

data class UiConfigFound(
    val uiConfig: UiConfigPart,
) : UiConfigResult {
    override fun toString(): String = "Found(uiConfig=$uiConfig)"
}
