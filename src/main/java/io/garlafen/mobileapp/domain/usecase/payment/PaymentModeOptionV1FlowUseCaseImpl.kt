/*
 * Fills the caller's mutable map of payment mode keys to display labels from a JSON payment mode
 * configuration held in the local store. The configuration is decoded once, then up to three
 * passes run in order. The first uses entries matched by service type or payment type, the second
 * the top-level default list matched by payment type alone, and the third a fixed list of six
 * modes. Each later pass runs only when the map holds exactly one entry after the pass before it.
 * Every write is a keyed put, so a mode enabled by several entries or passes appears once.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.appconfiguration.PaymentModeConfig
import io.garlafen.mobileapp.domain.model.appconfiguration.PaymentModeOption
import io.garlafen.mobileapp.interactor.usecase.payment.PaymentModeOptionV1FlowUseCase

import kotlinx.serialization.json.Json

class PaymentModeOptionV1FlowUseCaseImpl(
    private val localStore: LocalStore
) : PaymentModeOptionV1FlowUseCase {
    override suspend fun invoke(input: PaymentModeOptionV1FlowUseCase.Input): PaymentModeOptionV1FlowUseCase.Output {
        println("Payment PaymentModeOptionV1FlowUseCaseImpl: ${input.serviceTypeName} ,  ${input.consignmentCollectionMode}")
        // Payment default section started
        val paymentModeConfigsStr = localStore.getValue("PAYMENT_MODE_CONFIGS", "{}")
        println("Payment paymentModeConfigsStr: $paymentModeConfigsStr")
        // The stored value defaults to "{}", so this check fails only when a zero-length string
        // was saved, in which case no pass runs and the map comes back unchanged.
        if (paymentModeConfigsStr.isNotEmpty()) {
            // Malformed JSON makes decodeFromString throw, and nothing here catches it; with the
            // default Json instance, keys not declared on PaymentModeConfig also cause a throw.
            val paymentModeConfigs: PaymentModeConfig =
                Json.decodeFromString(PaymentModeConfig.serializer(), paymentModeConfigsStr)
            println("Payment paymentModeConfigs: $paymentModeConfigs")
            // A null serviceTypeConfig short-circuits the whole chain, so this pass adds nothing.
            paymentModeConfigs.serviceTypeConfig?.filter {
                // The match is an OR, so an entry whose paymentType equals the collection mode is
                // kept even when its serviceType is a different one, and the reverse also holds.
                it.serviceType == input.serviceTypeName || it.paymentType == input.consignmentCollectionMode
            }?.map {
                PaymentModeOption(
                    paymentType = it.paymentType,
                    optionCash = it.optionCash,
                    optionDD = it.optionDD,
                    optionRtgs = it.optionRtgs,
                    optionCheque = it.optionCheque,
                    optionCard = it.optionCard,
                    optionKnet = it.optionKnet,
                    optionUPI = it.optionUPI,
                    optionPaymentLink = it.optionPaymentLink,
                    serviceType = it.serviceType
                )
            }?.forEach {
                println("Payment PaymeModeOption: $it")
                // Each flag is a nullable Boolean compared with true, so null counts as disabled;
                // note that UPI is stored under the key QR.
                if (it.optionCard == true) {
                    input.defaultPaymentOptions.put(
                        "CARD",
                        "Payment By Card",
                    )
                }
                if (it.optionRtgs == true) {
                    input.defaultPaymentOptions.put(
                        "RTGS",
                        "Payment By Rtgs",
                    )
                }
                if (it.optionDD == true) {
                    input.defaultPaymentOptions.put(
                        "DD",
                        "Payment By DD",
                    )
                }
                if (it.optionCheque == true) {
                    input.defaultPaymentOptions["CHEQUE"] = "Payment By Cheque"
                }
                if (it.optionCash == true) {
                    input.defaultPaymentOptions["CASH"] = "Payment By Cash"
                }
                if (it.optionKnet == true) {
                    input.defaultPaymentOptions["KNET"] = "Payment By Knet"
                }
                if (it.optionUPI == true) {
                    input.defaultPaymentOptions["QR"] = "Payment By UPI"
                }
                if (it.optionPaymentLink == true) {
                    input.defaultPaymentOptions["PAYMENT_LINK"] = "Payment By Payment Link"
                }
            }
            println("Payment defaultPaymentOptions: ${input.defaultPaymentOptions}")
            // Only a size of exactly one triggers this fallback, and zero or two or more entries
            // skip it. For example, a map passed in as {CASH} whose single matching entry enables
            // only CASH still has one entry, because put replaces the CASH label.
            if (input.defaultPaymentOptions.size == 1) {
                // Unlike the first pass, serviceType is ignored here, and a null default list adds
                // nothing.
                paymentModeConfigs.defaultPaymentOptions?.filter {
                    it.paymentType == input.consignmentCollectionMode
                }?.forEach { it ->
                    println("Payment PaymeModeOption: $it")
                    if (it.optionCard == true) {
                        input.defaultPaymentOptions.put(
                            "CARD",
                            "Payment By Card",
                        )
                    }
                    if (it.optionRtgs == true) {
                        input.defaultPaymentOptions.put(
                            "RTGS",
                            "Payment By Rtgs",
                        )
                    }
                    if (it.optionDD == true) {
                        input.defaultPaymentOptions.put(
                            "DD",
                            "Payment By DD",
                        )
                    }
                    if (it.optionCheque == true) {
                        input.defaultPaymentOptions["CHEQUE"] = "Payment By Cheque"
                    }
                    if (it.optionCash == true) {
                        input.defaultPaymentOptions["CASH"] = "Payment By Cash"
                    }
                    if (it.optionKnet == true) {
                        input.defaultPaymentOptions["KNET"] = "Payment By Knet"
                    }
                    if (it.optionUPI == true) {
                        input.defaultPaymentOptions["QR"] = "Payment By UPI"
                    }
                    if (it.optionPaymentLink == true) {
                        input.defaultPaymentOptions["PAYMENT_LINK"] = "Payment By Payment Link"
                    }
                }
            }
            println("Payment defaultPaymentOptions: ${input.defaultPaymentOptions}")
            // This is the last resort, again only at exactly one entry. NEFT is added by no other
            // pass, while CASH, KNET and PAYMENT_LINK are never added here. For example, starting
            // from {CASH} with no configuration match, the map ends with seven entries.
            if (input.defaultPaymentOptions.size == 1) {
                input.defaultPaymentOptions.put(
                    "DD",
                    "Payment By DD",
                )
                input.defaultPaymentOptions.put(
                    "CHEQUE",
                    "Payment By Cheque",
                )
                input.defaultPaymentOptions["QR"] = "Payment By UPI"
                input.defaultPaymentOptions["RTGS"] = "Payment By Rtgs"
                input.defaultPaymentOptions["NEFT"] = "Payment By NEFT"
                input.defaultPaymentOptions["CARD"] = "Payment By Card"
            }
            println("Payment default: ${input.defaultPaymentOptions}")
        }
        // The caller's own map has been mutated by the passes above, so the added modes are
        // visible through its reference too.
        return PaymentModeOptionV1FlowUseCase.Output(
            input.defaultPaymentOptions
        )
    }
}
