/*
 * Holds a step's action settings decoded from JSON, with defaults so that missing keys still yield
 * a mandatory button labelled Next and Skip; the flags below compare visibility and actionType
 * case-insensitively.
 */
package io.garlafen.appflow.interactor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActionData(
    val visibility: String = "MANDATORY",
    val labelPositive: String = "Next",
    val labelSkip: String = "Skip",
    @SerialName("action_type") val actionType: String = "button",
    @SerialName("main_color") val mainColor: String? = null,
    @SerialName("skip_confirmation_message") val skipConfirmationMessage: String? = null,
    ) {
    /**
     * Stored at construction, unlike the getters below; an unrecognized visibility such as
     * "SOMETIMES" leaves every visibility flag false.
     */
    val isMandatory: Boolean = visibility.equals("MANDATORY", ignoreCase = true)

    val isHidden: Boolean
        get() = visibility.equals("HIDDEN", ignoreCase = true)

    val isConditional: Boolean
        get() = visibility.equals("CONDITIONAL", ignoreCase = true)

    val isOptional: Boolean
        get() = visibility.equals("OPTIONAL", ignoreCase = true)

    val isSlider: Boolean
        get() = actionType.equals("slider", ignoreCase = true)

    val isButton: Boolean
        get() = actionType.equals("button", ignoreCase = true)
}
