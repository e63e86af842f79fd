/*
 * Maps four server flags that turn actual-weight entry and its proof on and mark each as required,
 * all false by default.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class ActualWeightConfig(
    @SerializedName("allow_actual_weight")
    val isActualWeightInputEnabled: Boolean = false,
    @SerializedName("actual_weight_required")
    val isActualWeightInputMandatory: Boolean = false,
    @SerializedName("allow_proof")
    val isActualWeightProofEnabled: Boolean = false,
    @SerializedName("proof_required")
    val isActualWeightProofMandatory: Boolean = false,
)
