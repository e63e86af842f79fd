/*
 * Holds one quality-check record for kotlinx.serialization, mapping snake_case keys such as
 * qc_status and is_cnv_done onto properties, with defaults for captured images and flags.
 */
package io.garlafen.appflow.models

/**
 * Under default Json settings the three defaulted fields may be absent from input, while the
 * nullable fields without defaults must still appear, even as null.
 */
@kotlinx.serialization.Serializable
data class QCData(
    @kotlinx.serialization.SerialName("reference_number") val referenceNumber: String?,
    val name: String?,
    val referenceImage: String?,
    val referenceImageList: List<String>?,
    @kotlinx.serialization.SerialName("quality_check_image_list") var clickedImages: List<String> = emptyList(),
    @kotlinx.serialization.SerialName("qc_status") var isQcPicClicked: Boolean = false,
    @kotlinx.serialization.SerialName("is_cnv_done") val isCnvDone: Boolean = false

)
