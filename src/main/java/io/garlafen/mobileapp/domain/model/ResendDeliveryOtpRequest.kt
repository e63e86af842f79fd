/*
 * Serializable request body for resending a delivery OTP, in which only the reference number and
 * task id are required.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResendDeliveryOtpRequest(
	@SerialName("reference_number")
	val referenceNumber: String,

	@SerialName("piece_reference_number")
	val pieceReferenceNumber: String? = null,

	@SerialName("task_id")
	val taskId: String,

	@SerialName("action")
	val action: String? = null

) {
	/**
	 * Values meant for the action field.
	 */
	companion object {
		const val ACTION_DELIVERY = "delivery"
		const val ACTION_UNDELIVERY = "undelivery"
	}
}
