/*
 * Holds one card payment receipt as a value object that kotlinx.serialization decodes from JSON
 * and that Parcelize lets Android pass between components as a Parcelable, with no logic beyond
 * the generated serializer, parcel writer and data class methods.
 */
package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key id fills receipt_id. Under the default Json configuration, every property without a
 * default value must appear when decoding. When absent, created_at and updated_at fall back to an
 * empty string, and customer_reference_number and vas_data fall back to null.
 */
@Parcelize
@Serializable
data class TransactionReceipt(
	@SerialName("id") val receipt_id: String,
	val transaction_uuid: String,
	val merchant: Merchant,
	val start_date: String,
	val start_time: String,
	val card_scheme_sponsor: String,
	val tid: String,
	val system_trace_audit_number: String,
	val pos_software_version_number: String,
	val retrieval_reference_number: String,
	val card_scheme: NameField<String>,
	val transaction_type: NameField<String>,
	val pan: String,
	val card_expiration: String,
	val amount_authorized: LabelField<String>,
	val amount_other: LabelField<String>,
	val currency: LocalizationField,
	val status_message: LocalizationField,
	val is_approved: Boolean,
	val is_refunded: Boolean,
	val is_reversed: Boolean,
	val approval_code: LabelField<String>?,
	val verification_method: LocalizationField,
	val end_date: String,
	val end_time: String,
	val receipt_line_one: LocalizationField,
	val receipt_line_two: LocalizationField,
	val thanks_message: LocalizationField,
	val save_receipt_message: LocalizationField,
	val entry_mode: String,
	val action_code: String,
	val application_identifier: String,
	val terminal_verification_result: String,
	val transaction_state_information: String,
	val cardholader_verfication_result: String,
	val cryptogram_information_data: String,
	val application_cryptogram: String,
	val kernel_id: String,
	val payment_account_reference: String?,
	val pan_suffix: String?,
	val created_at: String? = "",
	val updated_at: String? = "",
	val qr_code: String,
	val customer_reference_number: String? = null,
	val vas_data: String? = null
) : Parcelable
