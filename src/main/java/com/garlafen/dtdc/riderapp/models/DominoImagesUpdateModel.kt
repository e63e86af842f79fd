/*
 * Wraps a list of proof entries for Gson under worker_id_proofs.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class DominoImagesUpdateModel(
    @SerializedName("worker_id_proofs")
    var proofs:ArrayList<DominoProofModel>
) {
}
