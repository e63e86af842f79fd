/*
 * Stores a virtual number for a reference number through OrderDetailRepo.updatePhoneInDB and
 * returns true when that call completes.
 */
package com.garlafen.dtdc.riderapp.usecase.updatevirtualnumber

import com.garlafen.dtdc.riderapp.root.repo.OrderDetailRepo
import com.garlafen.dtdc.riderapp.utils.reportException

class UpdateVirtualNumberUseCaseImpl(private val orderDetailRepo: OrderDetailRepo) :
    UpdateVirtualNumberUseCase {

    override fun invoke(input: UpdateVirtualNumberUseCase.Input): Boolean {
        try {
            orderDetailRepo.updatePhoneInDB(
                input.virtualNumber,
                input.referenceNumber
            )
        } catch (e: Exception) {
            // Any Exception is reported, then surfaces to callers only as false.
            e.reportException()
            return false
        }
        return true
    }
}
