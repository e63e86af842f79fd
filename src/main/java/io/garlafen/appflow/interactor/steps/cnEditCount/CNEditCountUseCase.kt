package io.garlafen.appflow.interactor.steps.cnEditCount

import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface CNEditCountUseCase :  StepUseCase<CNEditCountUseCase.Config,CNEditCountUseCase.Ui,CNEditCountUseCase.Output>{

    /**
     * Without is_edit_enabled in the config, editing defaults to off.
     */
    @Serializable
    data class Config(
        @SerialName("is_edit_enabled")
        val isEditEnabled: Boolean = false // Whether the count may be edited
    )

    @Serializable
    data class Ui(
        @SerialName("pretty_name")
        val title: String? = null     // Title shown in the UI
    )

    /**
     * A missing picked_consignment_count decodes as 0, indistinguishable from picking none.
     */
    @Serializable
    data class Output(
        @SerialName("picked_consignment_count")
        val pickedConsignmentCount: Int = 0 // Number of picked consignments
    )
}
