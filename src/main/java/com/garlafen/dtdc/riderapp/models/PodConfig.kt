/*
 * Gson fills image-count bounds and a gallery-upload flag from snake_case keys, and any absent key
 * keeps its default here.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class PodConfig(
    @SerializedName("restrict_gallery_upload")
    val restrictGalleryUpload: Boolean = false,
    @SerializedName("min_images")
    val minImages: Int = 1,
    @SerializedName("max_images")
    val maxImages: Int = 5
)
