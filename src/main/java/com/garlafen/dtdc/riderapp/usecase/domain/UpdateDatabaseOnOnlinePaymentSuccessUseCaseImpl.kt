/*
 * Writes an online payment result into the current-order table of the app database. When the input
 * carries qrExpiryTimeSeconds, that value is wrapped in a one-field JSON object whose string form
 * goes to the updatePaymentStatus overload that takes metadata. Otherwise the overload without
 * metadata is called.
 */
package com.garlafen.dtdc.riderapp.usecase.domain

import com.google.gson.JsonObject
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase

import io.garlafen.appflow.interactor.steps.payment.UpdateDatabaseOnOnlinePaymentSuccessUseCase

class UpdateDatabaseOnOnlinePaymentSuccessUseCaseImpl(
    val appDatabase: AppDatabase
) : UpdateDatabaseOnOnlinePaymentSuccessUseCase {

    override fun invoke(input: UpdateDatabaseOnOnlinePaymentSuccessUseCase.Input) {
        appDatabase.currentOrderDAO()
            .apply {
                // Any non-null value takes this branch, and only a null value falls through to run
                // below.
                input.qrExpiryTimeSeconds?.let {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("qrExpiryTimeSeconds", it)
                    val metaData = jsonObject.toString()
                    updatePaymentStatus(
                        input.taskId,
                        input.paymentMode,
                        input.paymentStatus,
                        metaData,
                        input.qrExpiryTime,
                        input.paymentReferenceId
                    )
                } ?: kotlin.run {
                    // qrExpiryTime is still stored here, even though no seconds-based metadata
                    // exists.
                    updatePaymentStatus(
                        input.taskId,
                        input.paymentMode,
                        input.paymentStatus,
                        input.qrExpiryTime,
                        input.paymentReferenceId
                    )
                }
            }
    }

}
