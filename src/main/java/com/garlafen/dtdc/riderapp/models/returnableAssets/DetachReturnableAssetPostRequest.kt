/*
 * Request body for detaching returnable assets, which pairs a hub QR code with the list of asset
 * details.
 */
package com.garlafen.dtdc.riderapp.models.returnableAssets

import com.google.gson.annotations.SerializedName
import com.garlafen.dtdc.riderapp.models.HUDetail

data class DetachReturnableAssetPostRequest(
    @SerializedName("hub_qr_code")
    val huCode: String,
    @SerializedName("returnable_assets")
    var huDetails: ArrayList<HUDetail>
)
