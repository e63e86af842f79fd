/*
 * Use case contract that returns a Boolean from an Input holding one flag.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.logout

import com.garlafen.ondemand.core.domain.BaseUseCase

interface ClearUserConfigUseCase : BaseUseCase<ClearUserConfigUseCase.Input,Boolean>{
    data class Input(
            val keepLoginData: Boolean
    )
}
