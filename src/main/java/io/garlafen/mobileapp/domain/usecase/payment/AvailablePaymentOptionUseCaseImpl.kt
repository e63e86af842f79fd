/*
 * Builds a map from payment option codes to display labels for a task, starting from a map that
 * holds cash. A stored flag picks the route. When the flag is off, the first consignment's service
 * type and collection mode go to the V1 flow use case together with the cash map, and that use
 * case's map is returned as it is. When the flag is on, two stored JSON strings decide which extra
 * options are added: a list of selected reference ids and the payment master config. The result is
 * a HashMap, so its iteration order does not follow the order in which options were added.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.domain.model.payment.PaymentMethod
import io.garlafen.mobileapp.interactor.usecase.payment.AvailablePaymentOptionUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.PaymentModeOptionV1FlowUseCase
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class AvailablePaymentOptionUseCaseImpl(
    private val localStore: LocalStore,
    private val paymentModeOptionV1FlowUseCase: PaymentModeOptionV1FlowUseCase
) :AvailablePaymentOptionUseCase{
    override suspend fun invoke(input: AvailablePaymentOptionUseCase.Input): Map<String, String> {

        // A missing flag reads as false, so the V1 route is the default.
        val isPaymentFlowV2: Boolean = localStore.getValue(
            key = "use_payment_flow_v2",
            defaultValue = false
        )

        val availablePaymentOptions: HashMap<String, String> = hashMapOf()


        // Cash is added before the flag is checked, so the V1 use case receives it as its default
        // options and the V2 route always returns at least this entry.
        availablePaymentOptions["CASH"] = "Payment By Cash"

        println("Payment isPaymentFlowV2: $isPaymentFlowV2")

        if (!isPaymentFlowV2) {
            // Only the first consignment is read; with no consignments, both fields are passed as
            // null.
            val availablePaymentsOptions =
                paymentModeOptionV1FlowUseCase(
                    PaymentModeOptionV1FlowUseCase.Input(
                        serviceTypeName = input.taskModel.consignments?.getOrNull(
                            0
                        )?.service_type_name,
                        consignmentCollectionMode = input.taskModel.consignments?.getOrNull(0)?.cod_collection_mode,
                        defaultPaymentOptions = availablePaymentOptions
                    )
                )
            return availablePaymentsOptions.availablePaymentOptions

        } else {
            // A missing value becomes an empty string, which the check below treats the same as
            // having no configuration.
            val defaultDeliveryPaymentReferenceIds = localStore.getValue<String?>(
                "default_delivery_payment_reference_ids",
                null
            ) as String? ?: ""
            val paymentConfig =
                localStore.getValue<String?>("PAYMENT_MASTER_CONFIG", null) as String? ?: ""

            // If either string is empty, only cash is offered.
            if (defaultDeliveryPaymentReferenceIds.isEmpty() || paymentConfig.isEmpty()) {
                return availablePaymentOptions
            } else {
                try {
                    val paymentSelectionList = Json.decodeFromString<List<String>>(
                        defaultDeliveryPaymentReferenceIds
                    )
                    val paymentConfigList = Json.decodeFromString<List<PaymentMethod>>(
                        paymentConfig
                    )
                    // For each selected id, the first config entry with the same referenceId is
                    // found, and its delivery payment flow is searched, ignoring case, for six
                    // substrings in turn. For example, a flow of "NEFT,QR" adds NEFT and QR,
                    // giving CASH, NEFT and QR. An id with no matching entry adds nothing, and
                    // because entries are map keys, repeated ids or tokens add each option only
                    // once.
                    for (referenceId in paymentSelectionList) {
                        val newDateTime = paymentConfigList.find {
                            it.referenceId == referenceId
                        }
                        if (newDateTime?.getDeliveryPaymentFlow()?.contains("dd", true) == true) {
                            availablePaymentOptions["DD"] =
                                "Payment By DD"
                        }
                        val newDate = paymentConfigList.find {
                            it.referenceId == referenceId
                        }
                        if (newDate?.getDeliveryPaymentFlow()?.contains("neft", true) == true) {
                            availablePaymentOptions["NEFT"] =
                                "Payment By Neft"
                        }
                        val newTime = paymentConfigList.find {
                            it.referenceId == referenceId
                        }
                        if (newTime?.getDeliveryPaymentFlow()?.contains("rtgs", true) == true) {
                            availablePaymentOptions["RTGS"] =
                                "Payment By Rtgs"
                        }
                        val paymentTime = paymentConfigList.find {
                            it.referenceId == referenceId
                        }
                        if (paymentTime?.getDeliveryPaymentFlow()?.contains("qr", true) == true) {
                            availablePaymentOptions["QR"] =
                                "Payment By QR Code"
                        }
                        val comment = paymentConfigList.find {
                            it.referenceId == referenceId
                        }
                        if (comment?.getDeliveryPaymentFlow()?.contains("Cheque", true) == true) {
                            availablePaymentOptions["CHEQUE"] =
                                "Payment By Cheque"
                        }
                        val dd = paymentConfigList.find {
                            it.referenceId == referenceId
                        }
                        if (dd?.getDeliveryPaymentFlow()?.contains("card", true) == true){
                            availablePaymentOptions["CARD"] = "Payment By Card"
                        }

                    }

                } catch (e: Exception) {
                    // Any exception from decoding or scanning is printed, and the options added up
                    // to that point are returned; when decoding fails, that is cash alone.
                    e.printStackTrace()
                    return availablePaymentOptions
                }
            }
        }
        return availablePaymentOptions
    }
}
