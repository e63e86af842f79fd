/*
 * Loads the COD reconciliation payment methods saved in LocalStore as a JSON array string and
 * decodes them with kotlinx.serialization; invoke only returns getPaymentModes.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.codsettlement

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.CodReconPaymentMethod
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.FetchCODSettlementPaymentModes
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class FetchCODSettlementPaymentModesImpl(
    val localStore: LocalStore
) : FetchCODSettlementPaymentModes {
    override operator fun invoke(): List<CodReconPaymentMethod> {
        return getPaymentModes()
    }

    private fun getPaymentModes(): List<CodReconPaymentMethod> {
        val paymentModesJson = localStore.getValue(
            "SHARED_PREF_COD_RECON_PAYMENT_METHODS", ""
        )
        // An empty string yields an empty list without decoding; any other text must be a valid
        // array or Json.decodeFromString throws.
        if (paymentModesJson.isNotEmpty()) {
            return Json.decodeFromString(
                ListSerializer(CodReconPaymentMethod.serializer()),
                paymentModesJson
            )
        } else return emptyList()

    }
}
