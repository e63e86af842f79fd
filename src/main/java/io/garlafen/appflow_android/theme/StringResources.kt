package io.garlafen.appflow_android.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.garlafen.mobileapp.MR

object StringResources {

    /**
     * From here on, each accessor returns the localized text for one key in the generated
     * MR.strings table. resourceId turns that entry into the Android resource id that
     * stringResource expects.
     */
    @Composable
    fun getDone(): String = stringResource(MR.strings.done.resourceId)

    @Composable
    fun getNext(): String = stringResource(MR.strings.next.resourceId)

    @Composable
    fun getSave(): String = stringResource(MR.strings.save.resourceId)

    @Composable
    fun getSkip(): String = stringResource(MR.strings.skip.resourceId)

    @Composable
    fun getCancel(): String = stringResource(MR.strings.cancel.resourceId)

    @Composable
    fun getClear(): String = stringResource(MR.strings.clear.resourceId)

    @Composable
    fun getClose(): String = stringResource(MR.strings.close.resourceId)

    @Composable
    fun getOkay(): String = stringResource(MR.strings.okay.resourceId)

    @Composable
    fun getAdd(): String = stringResource(MR.strings.add.resourceId)

    @Composable
    fun getSuccess(): String = stringResource(MR.strings.success.resourceId)

    @Composable
    fun getDelivered(): String = stringResource(MR.strings.label_delivered.resourceId)

    @Composable
    fun getUndelivered(): String = stringResource(MR.strings.label_undelivered.resourceId)

    @Composable
    fun getFail(): String = stringResource(MR.strings.fail.resourceId)

    @Composable
    fun getEdit(): String = stringResource(MR.strings.edit.resourceId)

    @Composable
    fun getUpdate(): String = stringResource(MR.strings.update.resourceId)

    /**
     * From here down, method names follow the resource key's spelling with a get prefix. Renaming
     * a key in the generated table breaks only the matching accessor's compile, not its callers.
     */
    @Composable
    fun getLabel_qty_to_be_delivered(): String =
        stringResource(MR.strings.label_qty_to_be_delivered.resourceId)

    @Composable
    fun getLabel_reciever_details(): String =
        stringResource(MR.strings.label_reciever_details.resourceId)

    @Composable
    fun getLabel_reciever_relation(): String =
        stringResource(MR.strings.label_reciever_relation.resourceId)

    @Composable
    fun getLabel_reciever_name(): String = stringResource(MR.strings.label_reciever_name.resourceId)

    @Composable
    fun getLabel_date_name(): String =
        stringResource(MR.strings.label_date_name.resourceId)

    @Composable
    fun getLabel_select(): String =
        stringResource(MR.strings.label_select.resourceId)

    @Composable
    fun getLabel_reason_screen(): String =
        stringResource(MR.strings.label_reason_screen.resourceId)


    @Composable
    fun getLabel_pod_screen(): String =
        stringResource(MR.strings.label_pod_screen.resourceId)

    @Composable
    fun getLabel_kyc_screen(): String =
        stringResource(MR.strings.label_kyc_screen.resourceId)

    @Composable
    fun getLabel_signature_screen(): String =
        stringResource(MR.strings.label_signature_screen.resourceId)

    @Composable
    fun getLabel_attempt_proof(): String =
        stringResource(MR.strings.label_add_attempt_proof.resourceId)

    @Composable
    fun getLabel_capture_photo(): String =
        stringResource(MR.strings.label_capture_photo.resourceId)

    @Composable
    fun getLabel_task_details(): String =
        stringResource(MR.strings.label_task_details.resourceId)

    @Composable
    fun getLabel_failure_reason(): String =
        stringResource(MR.strings.label_failure_reason.resourceId)

    @Composable
    fun getLabel_receiver_screen(): String =
        stringResource(MR.strings.label_reciver_screen.resourceId)

    @Composable
    fun getLabel_comment_screen(): String =
        stringResource(MR.strings.label_comment_screen.resourceId)

    @Composable
    fun getLabel_otp_screen(): String =
        stringResource(MR.strings.label_otp_screen.resourceId)

    @Composable
    fun getLabel_edit_cn_count(): String =
        stringResource(MR.strings.label_edit_cn_count.resourceId)

    @Composable
    fun getLabel_adhoc_pickup_address(): String =
        stringResource(MR.strings.label_adhoc_pickup_address.resourceId)

    @Composable
    fun getLabel_edit_cn_list(): String =
        stringResource(MR.strings.label_edit_cn_list.resourceId)

    @Composable
    fun getLabel_clicked_image(): String =
        stringResource(MR.strings.label_edit_cn_list.resourceId)


    @Composable
    fun getLabel_scanner_screen(): String =
        stringResource(MR.strings.label_scanner_screen.resourceId)

    @Composable
    fun getLabel_od_screen(): String =
        stringResource(MR.strings.label_od_screen.resourceId)

    @Composable
    fun getLabel_payment_screen(): String =
        stringResource(MR.strings.label_payment_screen.resourceId)

    @Composable
    fun getLabel_resend_smile_code(): String =
        stringResource(MR.strings.label_resend_smile_code.resourceId)

    @Composable
    fun getLabel_alternate_phone_number(): String =
        stringResource(MR.strings.label_alternate_phone_number.resourceId)

    @Composable
    fun getLabel_risk_covid(): String =
        stringResource(MR.strings.label_risk_covid.resourceId)

    @Composable
    fun getLabel_risk_covid_2(): String =
        stringResource(MR.strings.label_risk_covid_2.resourceId)

    @Composable
    fun getLabel_no_signature_required(): String =
        stringResource(MR.strings.label_no_signature_required.resourceId)

    @Composable
    fun getLabel_otp_sent_message(): String =
        stringResource(MR.strings.label_otp_sent_message.resourceId)

    @Composable
    fun getLabel_nothing_pending_on_picked_up(): String =
        stringResource(MR.strings.label_nothing_pending_on_picked_up.resourceId)

    @Composable
    fun getLabel_no_picked_up(): String =
        stringResource(MR.strings.label_no_picked_up.resourceId)

    @Composable
    fun getError_catpure_atleast_photo(): String =
        stringResource(MR.strings.error_catpure_atleast_photo.resourceId)

    @Composable
    fun getLabel_retake_picture(): String =
        stringResource(MR.strings.label_retake_picture.resourceId)

    @Composable
    fun getLabel_take_picture(): String =
        stringResource(MR.strings.label_take_picture.resourceId)

    @Composable
    fun getLabel_enter_otp(): String =
        stringResource(MR.strings.label_enter_otp.resourceId)

    @Composable
    fun getLabel_resend_otp(): String =
        stringResource(MR.strings.label_resend_otp.resourceId)

    @Composable
    fun getLabel_verify_otp(): String =
        stringResource(MR.strings.label_verify_otp.resourceId)

    @Composable
    fun getError_invalid_otp(): String =
        stringResource(MR.strings.error_invalid_otp.resourceId)

    /**
     * This accessor and getLabel_submit fit on one line; the layout has no other meaning.
     */
    @Composable
    fun getLabel_retry(): String = stringResource(MR.strings.label_retry.resourceId)

    @Composable
    fun getError_invalid_phone_number(): String =
        stringResource(MR.strings.error_invalid_phone_number.resourceId)

    @Composable
    fun getError_invalid_amount(): String =
        stringResource(MR.strings.error_invalid_amount.resourceId)

    @Composable
    fun getError_invalid_photo_constrain(): String =
        stringResource(MR.strings.error_invalid_photo_constrain.resourceId)

    @Composable
    fun getLabel_phone_number(): String =
        stringResource(MR.strings.label_phone_number.resourceId)

    @Composable
    fun getLabel_phone(): String =
        stringResource(MR.strings.label_phone.resourceId)

    @Composable
    fun getLabel_address_type(): String =
        stringResource(MR.strings.label_address_type.resourceId)

    @Composable
    fun getGeneric_error(): String =
        stringResource(MR.strings.generic_error.resourceId)

    @Composable
    fun getLoading(): String =
        stringResource(MR.strings.loading.resourceId)

    @Composable
    fun getError_Signature(): String =
        stringResource(MR.strings.error_Signature.resourceId)

    @Composable
    fun getLabel_consignment_number(): String =
        stringResource(MR.strings.label_consignment_number.resourceId)

    @Composable
    fun getParent_reference_number(): String =
        stringResource(MR.strings.parent_reference_number.resourceId)

    @Composable
    fun getQuantity(): String =
        stringResource(MR.strings.quantity.resourceId)

    @Composable
    fun getTask_details(): String =
        stringResource(MR.strings.task_details.resourceId)

    @Composable
    fun getLabel_kyc_type(): String =
        stringResource(MR.strings.label_kyc_type.resourceId)

    @Composable
    fun getLabel_kyc_document_number(): String =
        stringResource(MR.strings.label_kyc_document_number.resourceId)

    @Composable
    fun getLabel_kyc_document_name(): String =
        stringResource(MR.strings.label_kyc_document_name.resourceId)

    @Composable
    fun getLabel_validate(): String =
        stringResource(MR.strings.label_validate.resourceId)

    @Composable
    fun getLabel_date_view(): String =
        stringResource(MR.strings.label_date_view.resourceId)

    @Composable
    fun getLabel_comment(): String =
        stringResource(MR.strings.label_comment.resourceId)

    @Composable
    fun getLabel_pay_amount(): String =
        stringResource(MR.strings.label_pay_amount.resourceId)

    @Composable
    fun getLabel_enter_amount(): String =
        stringResource(MR.strings.label_enter_amount.resourceId)

    @Composable
    fun getLabel_continue_scanning(): String =
        stringResource(MR.strings.label_continue_scanning.resourceId)

    @Composable
    fun getLabel_piece_reference(): String =
        stringResource(MR.strings.label_piece_reference.resourceId)

    @Composable
    fun getLabel_qty(): String =
        stringResource(MR.strings.label_qty.resourceId)

    @Composable
    fun getLabel_cod_amount(): String =
        stringResource(MR.strings.label_cod_amount.resourceId)

    @Composable
    fun getLabel_description(): String =
        stringResource(MR.strings.label_description.resourceId)

    @Composable
    fun getLabel_efficacy_rate(): String =
        stringResource(MR.strings.label_efficacy_rate.resourceId)

    @Composable
    fun getError_reason_select(): String =
        stringResource(MR.strings.error_reason_select.resourceId)

    @Composable
    fun getError_reason_empty(): String =
        stringResource(MR.strings.error_reason_empty.resourceId)

    @Composable
    fun getError_payment(): String =
        stringResource(MR.strings.error_payment.resourceId)

    @Composable
    fun getError_payment_failed(): String =
        stringResource(MR.strings.error_payment_failed.resourceId)

    @Composable
    fun getError_payment_cancelled(): String =
        stringResource(MR.strings.error__payment_cancelled.resourceId)

    @Composable
    fun getError_max_image_count(): String =
        stringResource(MR.strings.error_max_image_count.resourceId)

    @Composable
    fun getLabel_reschedule_screen(): String =
        stringResource(MR.strings.label_reschedule_screen.resourceId)

    @Composable
    fun getLabel_fetch_customer_address(): String =
        stringResource(MR.strings.label_fetch_customer_address.resourceId)

    @Composable
    fun getError_fetch_customer_data(): String =
        stringResource(MR.strings.error_fetch_customer_data.resourceId)

    @Composable
    fun getLabel_reschedule_slots(): String =
        stringResource(MR.strings.label_reschedule_slots.resourceId)

    @Composable
    fun getLabel_available_customer(): String =
        stringResource(MR.strings.label_available_customer.resourceId)

    @Composable
    fun getLabel_available_address(): String =
        stringResource(MR.strings.label_available_address.resourceId)

    @Composable
    fun getLabel_reference_image(): String =
        stringResource(MR.strings.label_reference_image.resourceId)

    @Composable
    fun getLabel_remove(): String =
        stringResource(MR.strings.cancel.resourceId)

    @Composable
    fun getLabel_invalid_consignments(): String =
        stringResource(MR.strings.error_invalid_photo_constrain.resourceId)

    @Composable
    fun getLabel_submit(): String =
        stringResource(MR.strings.label_submit.resourceId)


    // Maps a known label (case-insensitive) to its localized text; unknown labels are returned unchanged.
    @Composable
    fun StringResources(str: String?): String? {
        // Null in gives null out, so callers can pass an optional label straight through without
        // checking it first.
        if (str == null) {
            return null
        }
        // String.lowercase() uses the root locale, so matching does not depend on the device
        // language. Every key below must therefore be written in lowercase, or it can never match.
        // The whole string is compared with no trimming, so "Add Attempt Proof" matches but " add
        // attempt proof" falls through to the unchanged return. "failed" and "fail" both resolve
        // to the same text. A new label needs a key here and an accessor above; without the key it
        // is shown untranslated.
        when (str.lowercase()) {
            "success" -> return getSuccess()
            "cancel" -> return getCancel()
            "add attempt proof" -> return getLabel_attempt_proof()
            "update" -> return getUpdate()
            "failed" -> return getFail()
            "fail" -> return getFail()
            "add" -> return getAdd()
            "okay" -> return getOkay()
            "next" -> return getNext()
            "done" -> return getDone()
            "save" -> return getSave()
            "skip" -> return getSkip()
            "clear" -> return getClear()
            "close" -> return getClose()
            "edit" -> return getEdit()
            "signature" -> return getLabel_signature_screen()
            "failure reason" -> return getLabel_failure_reason()
            "scanner" -> return getLabel_scanner_screen()
            "payment" -> return getLabel_payment_screen()

        }
        // An unmatched label comes back exactly as passed in, with its original casing rather than
        // the lowercased copy. Callers always get text to show, even when no localized entry
        // exists for it.
        return str
    }


    /**
     * These two builders are plain functions, not composables, and take nothing from the string
     * resources. The wording is fixed English in every locale. For example,
     * labelGenerateCode("OTP") gives "Generate OTP Code" and labelResendCode("OTP") gives "Resend
     * OTP Code". codeType is inserted as given, with no change of case or trimming.
     */
    fun labelGenerateCode(codeType: String): String = "Generate ${codeType} Code"
    fun labelResendCode(codeType: String): String = "Resend ${codeType} Code"
}
