/*
 * Reads the customer list stored as a JSON array under "SHARED_CUSTOMERS_INFORMATION" and decodes
 * it into PickupCustomer objects. When nothing is stored, the default "[]" decodes to an empty
 * list. Malformed JSON makes decodeFromString throw, and this method does not catch it.
 */
package io.garlafen.mobileapp.domain.usecase.task.adhoc

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.appflow.domain.model.fetchAddress.PickupCustomer
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.FetchAllCustomerUseCase

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class FetchAllCustomerUseCaseImpl(private val localStore: LocalStore) : FetchAllCustomerUseCase {
    override suspend fun invoke(): List<PickupCustomer> {
        val customerList = Json.decodeFromString(
            ListSerializer(PickupCustomer.serializer()),
            localStore.getValue("SHARED_CUSTOMERS_INFORMATION", "[]")
        )
        // The whole decoded list goes to standard output on every call.
        println("FetchAllCustomerUseCaseImpl: $customerList" )
        return customerList


    }

}
