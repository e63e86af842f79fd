/*
 * Supplies localized UI text to Jetpack Compose screens. Most properties are getters that pass a
 * resource id from the shared `MR.strings` table to `stringResource`, and the last four read the
 * app module's own `R.string` entries. The getters are `@Composable` and have no backing field. So
 * each read looks the text up again through the current composition's resources and locale, and
 * can only happen inside composable code. A composable mapper turns free-form label text into one
 * of these properties. Two plain helpers build text with string templates and use no resources.
 */
package io.garlafen.appflow_android.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.garlafen.appflow_android.R
import io.garlafen.mobileapp.MR

/**
 * The object holds no state. Every property is a computed getter, so adding a string means adding
 * another getter with the same shape, not a stored value.
 */
object StringResources {

    /**
     * `MR.strings.<key>.resourceId` gives the Android integer id for a shared string.
     * `stringResource` resolves that id to text for the current configuration, so switching the
     * device language changes the result on the next recomposition.
     */
    val done: String
        @Composable get() = stringResource(MR.strings.done.resourceId)

    val next: String
        @Composable get() = stringResource(MR.strings.next.resourceId)

    val save: String
        @Composable get() = stringResource(MR.strings.save.resourceId)

    val skip: String
        @Composable get() = stringResource(MR.strings.skip.resourceId)

    val cancel: String
        @Composable get() = stringResource(MR.strings.cancel.resourceId)

    val clear: String
        @Composable get() = stringResource(MR.strings.clear.resourceId)

    val close: String
        @Composable get() = stringResource(MR.strings.close.resourceId)

    val okay: String
        @Composable get() = stringResource(MR.strings.okay.resourceId)

    val add: String
        @Composable get() = stringResource(MR.strings.add.resourceId)

    val success: String
        @Composable get() = stringResource(MR.strings.success.resourceId)

    /**
     * The property name differs from the resource key here, since `delivered` reads
     * `label_delivered`. When renaming or searching, follow the key passed to `MR.strings`, not
     * the property name.
     */
    val delivered: String
        @Composable get() = stringResource(MR.strings.label_delivered.resourceId)

    val undelivered: String
        @Composable get() = stringResource(MR.strings.label_undelivered.resourceId)

    /**
     * `fail` is the target for two mapper inputs, "failed" and "fail". Both spellings end up
     * showing this one localized string.
     */
    val fail: String
        @Composable get() = stringResource(MR.strings.fail.resourceId)

    val edit: String
        @Composable get() = stringResource(MR.strings.edit.resourceId)

    val update: String
        @Composable get() = stringResource(MR.strings.update.resourceId)

    /**
     * This getter only wraps onto a second line. It behaves exactly like the single-line getters
     * above.
     */
    val label_qty_to_be_delivered: String
        @Composable get() =
        stringResource(MR.strings.label_qty_to_be_delivered.resourceId)

    val label_reciever_details: String
        @Composable get() =
        stringResource(MR.strings.label_reciever_details.resourceId)

    val label_reciever_relation: String
        @Composable get() =
        stringResource(MR.strings.label_reciever_relation.resourceId)

    val label_reciever_name: String
        @Composable get() = stringResource(MR.strings.label_reciever_name.resourceId)

    val label_date_name: String
        @Composable get() =
        stringResource(MR.strings.label_date_name.resourceId)

    val label_select: String
        @Composable get() =
        stringResource(MR.strings.label_select.resourceId)

    val label_reason_screen: String
        @Composable get() =
        stringResource(MR.strings.label_reason_screen.resourceId)


    val label_pod_screen: String
        @Composable get() =
        stringResource(MR.strings.label_pod_screen.resourceId)

    val label_kyc_screen: String
        @Composable get() =
        stringResource(MR.strings.label_kyc_screen.resourceId)

    /**
     * `StringResources(str)` returns this text for the input "signature". Changing this key
     * changes what that mapped label shows.
     */
    val label_signature_screen: String
        @Composable get() =
        stringResource(MR.strings.label_signature_screen.resourceId)

    /**
     * The property is `label_attempt_proof`, but the key read is `label_add_attempt_proof`. The
     * mapper returns this text for the input "add attempt proof".
     */
    val label_attempt_proof: String
        @Composable get() =
        stringResource(MR.strings.label_add_attempt_proof.resourceId)

    val label_capture_photo: String
        @Composable get() =
        stringResource(MR.strings.label_capture_photo.resourceId)

    /**
     * This key is separate from `task_details` further down. The two are distinct resources and
     * can hold different text, so pick the one the screen actually expects.
     */
    val label_task_details: String
        @Composable get() =
        stringResource(MR.strings.label_task_details.resourceId)

    /**
     * The mapper returns this text for the input "failure reason".
     */
    val label_failure_reason: String
        @Composable get() =
        stringResource(MR.strings.label_failure_reason.resourceId)

    /**
     * The property is spelled `label_receiver_screen`, but the key read is `label_reciver_screen`.
     * The two spellings must stay as they are unless the resource key is renamed too.
     */
    val label_receiver_screen: String
        @Composable get() =
        stringResource(MR.strings.label_reciver_screen.resourceId)

    val label_comment_screen: String
        @Composable get() =
        stringResource(MR.strings.label_comment_screen.resourceId)

    val label_otp_screen: String
        @Composable get() =
        stringResource(MR.strings.label_otp_screen.resourceId)

    val label_edit_cn_count: String
        @Composable get() =
        stringResource(MR.strings.label_edit_cn_count.resourceId)

    val label_adhoc_pickup_address: String
        @Composable get() =
        stringResource(MR.strings.label_adhoc_pickup_address.resourceId)

    val label_edit_cn_list: String
        @Composable get() =
        stringResource(MR.strings.label_edit_cn_list.resourceId)

    val label_clicked_image: String
        @Composable get() =
        stringResource(MR.strings.label_clicked_image.resourceId)


    /**
     * The mapper returns this text for the input "scanner".
     */
    val label_scanner_screen: String
        @Composable get() =
        stringResource(MR.strings.label_scanner_screen.resourceId)

    val label_od_screen: String
        @Composable get() =
        stringResource(MR.strings.label_od_screen.resourceId)

    /**
     * The mapper returns this text for the input "payment".
     */
    val label_payment_screen: String
        @Composable get() =
        stringResource(MR.strings.label_payment_screen.resourceId)

    val label_resend_smile_code: String
        @Composable get() =
        stringResource(MR.strings.label_resend_smile_code.resourceId)

    val label_alternate_phone_number: String
        @Composable get() =
        stringResource(MR.strings.label_alternate_phone_number.resourceId)

    val label_risk_covid: String
        @Composable get() =
        stringResource(MR.strings.label_risk_covid.resourceId)

    val label_risk_covid_2: String
        @Composable get() =
        stringResource(MR.strings.label_risk_covid_2.resourceId)

    val label_no_signature_required: String
        @Composable get() =
        stringResource(MR.strings.label_no_signature_required.resourceId)

    val label_otp_sent_message: String
        @Composable get() =
        stringResource(MR.strings.label_otp_sent_message.resourceId)

    val label_nothing_pending_on_picked_up: String
        @Composable get() =
        stringResource(MR.strings.label_nothing_pending_on_picked_up.resourceId)

    val label_no_picked_up: String
        @Composable get() =
        stringResource(MR.strings.label_no_picked_up.resourceId)

    /**
     * The property name matches its resource key exactly. Renaming either side alone breaks the
     * reference at compile time.
     */
    val error_catpure_atleast_photo: String
        @Composable get() =
        stringResource(MR.strings.error_catpure_atleast_photo.resourceId)

    val label_retake_picture: String
        @Composable get() =
        stringResource(MR.strings.label_retake_picture.resourceId)

    val label_take_picture: String
        @Composable get() =
        stringResource(MR.strings.label_take_picture.resourceId)

    val label_enter_otp: String
        @Composable get() =
        stringResource(MR.strings.label_enter_otp.resourceId)

    val label_resend_otp: String
        @Composable get() =
        stringResource(MR.strings.label_resend_otp.resourceId)

    val label_verify_otp: String
        @Composable get() =
        stringResource(MR.strings.label_verify_otp.resourceId)

    val error_invalid_otp: String
        @Composable get() =
        stringResource(MR.strings.error_invalid_otp.resourceId)

    val label_retry: String
        @Composable get() = stringResource(MR.strings.label_retry.resourceId)

    val error_invalid_phone_number: String
        @Composable get() =
        stringResource(MR.strings.error_invalid_phone_number.resourceId)

    val error_invalid_amount: String
        @Composable get() =
        stringResource(MR.strings.error_invalid_amount.resourceId)

    val error_invalid_photo_constrain: String
        @Composable get() =
        stringResource(MR.strings.error_invalid_photo_constrain.resourceId)

    val label_phone_number: String
        @Composable get() =
        stringResource(MR.strings.label_phone_number.resourceId)

    val label_phone: String
        @Composable get() =
        stringResource(MR.strings.label_phone.resourceId)

    val label_address_type: String
        @Composable get() =
        stringResource(MR.strings.label_address_type.resourceId)

    val generic_error: String
        @Composable get() =
        stringResource(MR.strings.generic_error.resourceId)

    val loading: String
        @Composable get() =
        stringResource(MR.strings.loading.resourceId)

    val error_Signature: String
        @Composable get() =
        stringResource(MR.strings.error_Signature.resourceId)

    val label_consignment_number: String
        @Composable get() =
        stringResource(MR.strings.label_consignment_number.resourceId)

    val parent_reference_number: String
        @Composable get() =
        stringResource(MR.strings.parent_reference_number.resourceId)

    val quantity: String
        @Composable get() =
        stringResource(MR.strings.quantity.resourceId)

    /**
     * This is a different key from `label_task_details`. Both properties exist side by side and
     * resolve independently.
     */
    val task_details: String
        @Composable get() =
        stringResource(MR.strings.task_details.resourceId)

    val label_kyc_type: String
        @Composable get() =
        stringResource(MR.strings.label_kyc_type.resourceId)

    val label_kyc_document_number: String
        @Composable get() =
        stringResource(MR.strings.label_kyc_document_number.resourceId)

    val label_kyc_document_name: String
        @Composable get() =
        stringResource(MR.strings.label_kyc_document_name.resourceId)

    val label_validate: String
        @Composable get() =
        stringResource(MR.strings.label_validate.resourceId)

    val label_date_view: String
        @Composable get() =
        stringResource(MR.strings.label_date_view.resourceId)

    val label_comment: String
        @Composable get() =
        stringResource(MR.strings.label_comment.resourceId)

    val label_pay_amount: String
        @Composable get() =
        stringResource(MR.strings.label_pay_amount.resourceId)

    val label_enter_amount: String
        @Composable get() =
        stringResource(MR.strings.label_enter_amount.resourceId)

    val label_continue_scanning: String
        @Composable get() =
        stringResource(MR.strings.label_continue_scanning.resourceId)

    val label_piece_reference: String
        @Composable get() =
        stringResource(MR.strings.label_piece_reference.resourceId)

    val label_qty: String
        @Composable get() =
        stringResource(MR.strings.label_qty.resourceId)

    val label_cod_amount: String
        @Composable get() =
        stringResource(MR.strings.label_cod_amount.resourceId)

    val label_description: String
        @Composable get() =
        stringResource(MR.strings.label_description.resourceId)

    val label_efficacy_rate: String
        @Composable get() =
        stringResource(MR.strings.label_efficacy_rate.resourceId)

    val error_reason_select: String
        @Composable get() =
        stringResource(MR.strings.error_reason_select.resourceId)

    val error_reason_empty: String
        @Composable get() =
        stringResource(MR.strings.error_reason_empty.resourceId)

    val error_payment: String
        @Composable get() =
        stringResource(MR.strings.error_payment.resourceId)

    val error_payment_failed: String
        @Composable get() =
        stringResource(MR.strings.error_payment_failed.resourceId)

    /**
     * The property has one underscore after `error`, but the key read, `error__payment_cancelled`,
     * has two. Keep the key as written when editing.
     */
    val error_payment_cancelled: String
        @Composable get() =
        stringResource(MR.strings.error__payment_cancelled.resourceId)

    val error_max_image_count: String
        @Composable get() =
        stringResource(MR.strings.error_max_image_count.resourceId)

    val label_reschedule_screen: String
        @Composable get() =
        stringResource(MR.strings.label_reschedule_screen.resourceId)

    val label_fetch_customer_address: String
        @Composable get() =
        stringResource(MR.strings.label_fetch_customer_address.resourceId)

    val error_fetch_customer_data: String
        @Composable get() =
        stringResource(MR.strings.error_fetch_customer_data.resourceId)

    val label_reschedule_slots: String
        @Composable get() =
        stringResource(MR.strings.label_reschedule_slots.resourceId)

    val label_available_customer: String
        @Composable get() =
        stringResource(MR.strings.label_available_customer.resourceId)

    val label_available_address: String
        @Composable get() =
        stringResource(MR.strings.label_available_address.resourceId)

    val label_reference_image: String
        @Composable get() =
        stringResource(MR.strings.label_reference_image.resourceId)

    val label_remove: String
        @Composable get() =
        stringResource(MR.strings.label_remove.resourceId)

    val label_invalid_consignments: String
        @Composable get() =
        stringResource(MR.strings.label_invalid_consignments.resourceId)

    val label_submit: String
        @Composable get() =
        stringResource(MR.strings.label_submit.resourceId)


    // Maps a known label (case-insensitive) to its localized text; unknown labels are returned unchanged.
    @Composable
    fun StringResources(str: String?): String? {
        // A null label is passed straight through as null. This lets callers hand over optional
        // labels without checking them first.
        if (str == null) {
            return null
        }
        // The input is lowercased and must match a case entry as a whole string, with no trimming.
        // "Add Attempt Proof" becomes "add attempt proof" and returns `label_attempt_proof`. "
        // Save", with a leading space, matches nothing and is returned unchanged. Kotlin's
        // `lowercase()` ignores the device locale, so matching does not depend on the user's
        // language. The `when` has no `else` branch, so an unmatched input falls through to the
        // final return. New mappings must be written in lowercase here or they will never match.
        when (str.lowercase()) {
            "success" -> return success
            "cancel" -> return cancel
            "add attempt proof" -> return label_attempt_proof
            "update" -> return update
            "failed" -> return fail
            "fail" -> return fail
            "add" -> return add
            "okay" -> return okay
            "next" -> return next
            "done" -> return done
            "save" -> return save
            "skip" -> return skip
            "clear" -> return clear
            "close" -> return close
            "edit" -> return edit
            "signature" -> return label_signature_screen
            "failure reason" -> return label_failure_reason
            "scanner" -> return label_scanner_screen
            "payment" -> return label_payment_screen

        }
        // The original string is returned, not the lowercased copy, so an unknown label keeps its
        // casing. "Pickup Note" comes back as "Pickup Note". Only the listed keywords are
        // translated; everything else is shown exactly as given.
        return str
    }


    /**
     * This helper is not composable and reads no resource, so it can be called anywhere. The
     * surrounding words stay in English in every locale. `codeType` is inserted verbatim, so
     * `labelGenerateCode("OTP")` gives "Generate OTP Code".
     */
    fun labelGenerateCode(codeType: String): String = "Generate ${codeType} Code"
    /**
     * This works the same way as `labelGenerateCode`, with a fixed English template.
     * `labelResendCode("Smile")` gives "Resend Smile Code".
     */
    fun labelResendCode(codeType: String): String = "Resend ${codeType} Code"

    /**
     * From here on, the getters read the app module's `R.string` entries with an `appflow_`
     * prefix, not the shared `MR` table. New text for these entries belongs in this module's
     * resources.
     */
    val label_confirm: String
        @Composable get() = stringResource(R.string.appflow_label_confirm)

    val label_partial: String
        @Composable get() = stringResource(R.string.appflow_label_partial)

    val label_continue: String
        @Composable get() = stringResource(R.string.appflow_label_continue)

    val text_verify: String
        @Composable get() = stringResource(R.string.appflow_text_verify)
}
