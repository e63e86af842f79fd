/*
 * Binds BaseUseCase to an Input holding a virtual and reference number, with a Boolean result.
 */
package com.garlafen.dtdc.riderapp.usecase.updatevirtualnumber

import com.garlafen.dtdc.riderapp.usecase.base.BaseUseCase

interface UpdateVirtualNumberUseCase :
    BaseUseCase<UpdateVirtualNumberUseCase.Input, Boolean> {

    data class Input(
        val virtualNumber: String,
        val referenceNumber: String,
    )
}
