package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** The UI config decoded from the parts of the ui_config topic. */
@Serializable
data class UiConfigPart(
    val app: JsonElement,
    val localizations: Map<String, Map<String, String>> = emptyMap(),
    @SerialName("variable_config") val variableConfig: JsonElement? = null,
    @SerialName("custom_variables") val customVariables: JsonElement? = null,
)
