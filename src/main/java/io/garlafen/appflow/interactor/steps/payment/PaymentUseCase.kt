/*
 * Defines the contract for a payment step. A serializable Config and Ui, with snake_case names,
 * set up the step, and the step produces an Output that serializes itself to a string.
 * Intermediate inputs either ask for charge amounts to be computed for tasks or ask for one task's
 * payment record to be stored. A computation is answered with a ComputedResult that wraps
 * ComputedData. Every serializable property except Output.taskId has a default value, so fields
 * missing from the input are filled with those defaults.
 */
package io.garlafen.appflow.interactor.steps.payment

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.domain.model.payment.BankData
import io.garlafen.appflow.domain.model.payment.PaymentMethod
import io.garlafen.appflow.domain.steps.payment.PaymentOutput
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.StringFormat

interface PaymentUseCase : StepUseCase<PaymentUseCase.Config, PaymentUseCase.Ui, PaymentUseCase.Output> {
    @Serializable
    data class Ui(
        @SerialName("pretty_name") val title: String? = null,
    )

    /**
     * By default, partial payment is allowed, online status checks are off, there is no precision
     * value, and the TDS ratio, payment method and bank lists are empty; TDS ratios are held as
     * strings.
     */
    @Serializable
    data class Config(
        @SerialName("partial_payment_supported") val partialPaymentSupported: Boolean = true,
        @SerialName("tds_ratio_list") val tdsRatioList: List<String> = ArrayList(),
        @SerialName("check_online_payment_status") val checkOnlinePaymentStatus: Boolean = false,
        @SerialName("available_payment_options") val availablePaymentMethod: List<PaymentMethod> = ArrayList(),
        @SerialName("available_banks") val availableBanks: List<BankData> = emptyList(),
        @SerialName("precision_value") val precisionValue: Int? = null
    )

    interface PaymentIntermediateInput {
        /**
         * Takes several task ids, while the selected TDS item and the subtotal may both be null.
         */
        data class ComputeData(
            val taskIds :List<String>,
            val selectedTdsItem : String?,
            val subTotalAmount: String?,
        ) : PaymentIntermediateInput

        /**
         * Targets a single task; qrExpiryTime is required, but qrExpiryTimeSeconds may be null.
         */
        data class UpdateDatabase(
            val taskId :String,
            val paymentMode :String,
            val paymentStatus :String,
            val qrExpiryTime:Long,
            val qrExpiryTimeSeconds:Long?,
            val isPickupCompleteAllowed:Boolean,
            val paymentReferenceId :String
        ) :PaymentIntermediateInput
    }

    interface PaymentIntermediateResult {
        data class ComputedResult(val computeData : ComputedData) : PaymentIntermediateResult
    }

    /**
     * All amounts are strings that default to empty rather than null, and every flag defaults to
     * false, so a default instance shows no charges and reports the payment as not completed.
     */
    @Serializable
    data class ComputedData(
        @SerialName("shipping_charge_amount") val shippingChargeAmount: String? = "",
        @SerialName("duty_charge_amount") val dutyChargeAmount: String? = "",
        @SerialName("vat_charge_amount") val vatChargeAmount: String? = "",
        @SerialName("fod_charge_amount") val fodAmount: String? = "",
        @SerialName("net_total_amount") val paymentNetTotal: String? = "",
        @SerialName("pending_balance_amount") val paymentBalance: String? = "",
        @SerialName("amount_with_gst") val isAmountWithGSTValue: String? = "",
        @SerialName("tds_amount") val tdsAmount: String? = "",
        @SerialName("cod_amount") val codAmount: String? = "",
        @SerialName("is_payment_completed") val isPaymentCompleted: Boolean = false,
        @SerialName("is_shipping_charge_visible") val isShippingChargeVisible: Boolean = false,
        @SerialName("is_duty_charge_visible") val isDutyChargeVisible: Boolean = false,
        @SerialName("is_vat_charge_visible") val isVatChargeVisible: Boolean = false,
        @SerialName("is_cod_amount_visible") val isCodAmountVisible: Boolean = false,
        @SerialName("is_fod_amount_visible") val isFodAmountVisible: Boolean = false,
        @SerialName("is_amount_with_gst_visible") val isAmountWithGSTVisible: Boolean = false
    )

    /**
     * Has no SerialName annotations, so its keys are the camelCase property names, unlike the
     * other classes here.
     */
    @Serializable
    data class Output(
        val taskId: String,
        val paymentModes: List<PaymentOutput>? = null,
        val tanNumber: String? = null,
    ) : OutputSerialization {
        override fun convertToString(): String {
            // Uses the shared JsonHelper format, so every encoding setting comes from that object.
            val json: StringFormat = JsonHelper.json
            return json.encodeToString(Output.serializer(), this)
        }
    }
}
