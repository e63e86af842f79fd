/*
 * Reads the stored JSON list of KYC document types from local storage and returns it as a mutable
 * list. If no value is stored, "[]" is used instead. A stored empty string or an empty array gives
 * an empty output, and malformed JSON makes the decoding exception propagate to the caller.
 */
package io.garlafen.mobileapp.interactor.usecase.kyc

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.domain.model.appconfiguration.GenericIdName
import io.garlafen.appflow.interactor.steps.kyc.FetchKycTypesUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class FetchKycTypesUseCaseImpl(
    private val localStore: LocalStore,
) : FetchKycTypesUseCase {

    override fun invoke(): FetchKycTypesUseCase.Output {
        val validateKycDelivery = localStore.getValue("validate_kyc_delivery", "[]")

        println("KYC DATA " + validateKycDelivery)

        if (validateKycDelivery.isNotEmpty()){
            val data: List<GenericIdName> = Json.decodeFromString(ListSerializer(GenericIdName.serializer()), validateKycDelivery)
            println("KYC DATA " + data)
            return if (data.isNotEmpty()){
                FetchKycTypesUseCase.Output(data.toMutableList())
            }else{
                FetchKycTypesUseCase.Output(arrayListOf())
            }
        }else{
            return FetchKycTypesUseCase.Output(arrayListOf())
        }
    }
}
